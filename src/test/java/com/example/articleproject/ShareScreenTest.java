/*
 * Tests ShareArticleActivity started by an ACTION_SEND text/plain intent, as another app sharing a
 * link would send it. Tapping a collection row opens a bottom dialog of its sub-titles, and
 * picking one closes the dialog. With a title typed, save then stores the URL found in the text
 * under that sub-title and finishes the screen after a delay. Other tests cover a missing title,
 * choice or address, and the paths to MainActivity when there are no collections or no sub-titles.
 */
package com.example.articleproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.articleproject.modle.bean.ArticalBean;
import com.example.articleproject.modle.bean.SubTitleBean;
import com.example.articleproject.ui.activity.MainActivity;
import com.example.articleproject.ui.activity.ShareArticleActivity;

import java.time.Duration;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;

/** A link shared into the app from another one. */
public class ShareScreenTest extends AppTest {
    private ShareArticleActivity share(String text) {
        return start(ShareArticleActivity.class, new Intent(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, text));
    }

    /** Taps the collection at this position; the bottom dialog of its sub-titles opens. */
    private static Dialog tapCollection(ShareArticleActivity screen, int position) {
        click(row(screen.findViewById(R.id.share_main_title), position));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void savesTheSharedUrlUnderTheChosenSubTitle() {
        collection("读书", 2);
        subTitle("小说", "读书", 0);
        subTitle("历史", "读书", 0);
        ShareArticleActivity screen = share("分享一篇文章 https://a.com/p?id=1看看");

        Dialog dialog = tapCollection(screen, 0);
        RecyclerView subTitles = dialog.findViewById(R.id.sub_dialog_recyclerview);
        assertEquals(2, subTitles.getAdapter().getItemCount());
        // Row 1 is 历史, the second sub-title saved. The tap goes through ShareSubTitleAdapter's
        // events, which close the dialog.
        click(row(subTitles, 1));
        assertFalse(dialog.isShowing());

        type(screen.findViewById(R.id.title_content), "三体");
        click(screen.findViewById(R.id.sava));
        assertEquals("保存成功", toast());
        ArticalBean saved = LitePal.findAll(ArticalBean.class).get(0);
        assertEquals("https://a.com/p?id=1", saved.getUrl());
        assertEquals("历史", saved.getSubTitleName());
        // Saving also raises that sub-title's stored article count from 0 to 1.
        assertEquals(1, LitePal.where("subTitleName=?", "历史").find(SubTitleBean.class).get(0).getArticleCount());
        assertFalse(screen.isFinishing());
        // The screen finishes only after a delay; advancing the looper clock by one second runs
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusesAMissingTitleSubTitleOrUrl() {
        collection("读书", 1);
        subTitle("小说", "读书", 0);
        ShareArticleActivity screen = share("https://a.com/1");
        click(screen.findViewById(R.id.sava));
        assertEquals("标题不能为空！", toast());
        type(screen.findViewById(R.id.title_content), "三体");
        click(screen.findViewById(R.id.sava));
        assertEquals("请选择标签！", toast());

        // This time a sub-title is chosen but the text holds no URL. The same toast as for a
        // missing choice comes back, and nothing is saved.
        screen = share("没有地址");
        click(row(tapCollection(screen, 0).findViewById(R.id.sub_dialog_recyclerview), 0));
        type(screen.findViewById(R.id.title_content), "三体");
        click(screen.findViewById(R.id.sava));
        assertEquals("请选择标签！", toast());
        assertEquals(0, LitePal.findAll(ArticalBean.class).size());
    }

    @Test
    public void withoutCollectionsErroesLeadsToTheApp() {
        ShareArticleActivity screen = share("https://a.com/1");
        View erroes = screen.findViewById(R.id.erroes);
        // With no collections, erro shows at once and a toast appears.
        assertEquals(View.VISIBLE, erroes.getVisibility());
        assertEquals("请先去应用创建标签！", toast());

        click(erroes);
        // The tap only records an intent for MainActivity; the test reads its class name without
        // starting it.
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCollectionWithoutSubTitlesLeadsToTheApp() {
        collection("读书", 0);
        ShareArticleActivity screen = share("https://a.com/1");
        Dialog dialog = tapCollection(screen, 0);
        // A collection with no sub-titles opens a dialog that shows a placeholder title and an add
        // button leading to MainActivity.
        assertEquals("暂无标签", text(dialog.getWindow().getDecorView(), R.id.title_item));
        View add = dialog.findViewById(R.id.add_sub_title_share);
        assertEquals(View.VISIBLE, add.getVisibility());

        click(add);
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
