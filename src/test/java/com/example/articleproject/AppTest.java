/*
 * Base for the Robolectric screen tests. start builds an activity, records its controller and runs
 * pending main-looper work. tapRow, click, row, longPress and choose drive taps against those
 * screens. collection, subTitle and article save LitePal rows so each test can build its data
 * before starting a screen. After each test, closeScreens destroys any screen still alive and
 * clears sticky events on the shared bus.
 */
package com.example.articleproject;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.articleproject.modle.bean.ArticalBean;
import com.example.articleproject.modle.bean.MainSetBean;
import com.example.articleproject.modle.bean.SubTitleBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts screens as Android would and does the user's taps; each test has a new database. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Holds every controller that start built, in start order, so that closeScreens can tear each
     * one down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Sticky events outlive the screens on the shared default bus; clearing them keeps one
        // test's posts out of the next.
        EventBus.getDefault().removeAllStickyEvents();
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Taps the row, then starts the screen that the tap asked for, with the intent it gave. */
    Activity tapRow(Activity from, int listId, int position) throws ClassNotFoundException {
        click(row(from.findViewById(listId), position));
        // A started activity is only recorded on the shadow and is not launched, so the helper
        // starts it by hand. If the tap started nothing, next is null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The class is loaded from the intent's component name, so the helper works for any target
        // screen.
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    static void idle() {
        // Runs every task due now on the main looper, so posted UI work finishes before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row at this position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        idle();
        // A RecyclerView in a test has no real window size. Measuring it at 1000 by 3000 pixels
        // and laying it out gives the rows room, so the holder at the position gets bound. A row
        // below that height would not be bound, and findViewHolderForAdapterPosition would return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Holds a finger on the view past the long-press time and lifts it; the lift opens no screen. */
    static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advances the looper clock by twice the long-press timeout, so the pending long-press
        // callback fires while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        // A click on release would have recorded a started activity, so a null here shows the long
        // press swallowed the lift.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Long-presses the row and picks delete or rename in the dialog that opens. */
    static AlertDialog choose(RecyclerView list, int position, int choice) {
        longPress(row(list, position));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.findViewById(choice));
        return dialog;
    }

    static MainSetBean collection(String name, int childTitleCount) {
        MainSetBean bean = new MainSetBean();
        bean.setName(name);
        bean.setChildTitleCount(childTitleCount);
        bean.setDate(new Date());
        // The row is saved at once, so a screen started afterwards reads it from the database.
        bean.save();
        return bean;
    }

    static SubTitleBean subTitle(String name, String mainSetName, int articleCount) {
        SubTitleBean bean = new SubTitleBean();
        bean.setSubTitleName(name);
        bean.setMainSetName(mainSetName);
        bean.setArticleCount(articleCount);
        bean.setSubTitleTime(new Date());
        bean.save();
        return bean;
    }

    static ArticalBean article(String title, String url, String subTitleName, long createTime) {
        ArticalBean bean = new ArticalBean();
        bean.setTitle(title);
        bean.setUrl(url);
        bean.setSubTitleName(subTitleName);
        // createTime is milliseconds since the epoch, so tests order articles by passing small
        // values such as one DAY.
        bean.setCreateTime(new Date(createTime));
        bean.save();
        return bean;
    }
}
