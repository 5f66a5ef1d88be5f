/*
 * Drives the sub-title screen as a user would: each test seeds the database, opens the main screen
 * and taps a collection row, then works the add, rename or delete dialog. It checks the toasts,
 * the grid rows, the rows stored through LitePal and the counts on the main screen. The main
 * activity stays open in a field, so a test can read its list after the sub-title screen has
 * changed the data.
 */
package com.example.articleproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.articleproject.modle.bean.ArticalBean;
import com.example.articleproject.modle.bean.MainSetBean;
import com.example.articleproject.modle.bean.SubTitleBean;
import com.example.articleproject.ui.activity.MainActivity;
import com.example.articleproject.ui.activity.SubTitleActivity;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowAlertDialog;

/** The sub-titles of a collection. */
public class SubTitleScreenTest extends AppTest {
    /**
     * Kept from open so that tests can read the main screen's collection list after edits made on
     * the sub-title screen.
     */
    private MainActivity main;

    /** Opens the main screen, then the collection at this position, as the user taps it. */
    private SubTitleActivity open(int position) throws ClassNotFoundException {
        main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // The cast holds only if tapping a collection row starts SubTitleActivity; the tests tap
        // row 0 and expect the first seeded collection there.
        return (SubTitleActivity) tapRow(main, R.id.main_set_list, position);
    }

    private static RecyclerView list(SubTitleActivity screen) {
        return screen.findViewById(R.id.sub_title_list);
    }

    private static int storedCount(String mainSetName) {
        // get(0) throws IndexOutOfBoundsException when no collection has this name, because find
        // gives an empty list.
        return LitePal.where("name=?", mainSetName).find(MainSetBean.class).get(0).getChildTitleCount();
    }

    @Test
    public void opensTheSubTitlesOfTheTappedCollectionInThreeColumns() throws Exception {
        collection("读书", 2);
        collection("技术", 1);
        subTitle("小说", "读书", 0);
        subTitle("安卓", "技术", 0);
        // Only 读书's two sub-titles should show, 小说 then 历史, so row 1 carries 历史's article count of
        // 3.
        subTitle("历史", "读书", 3);
        SubTitleActivity screen = open(0);

        assertEquals("读书", screen.getIntent().getStringExtra("main_set_name"));
        assertEquals(3, ((GridLayoutManager) list(screen).getLayoutManager()).getSpanCount());
        assertEquals(2, list(screen).getAdapter().getItemCount());
        assertEquals("小说", text(row(list(screen), 0), R.id.sub_title_name));
        assertEquals("文章总数：3", text(row(list(screen), 1), R.id.articles_count));
        // The erro view stays hidden while the collection has sub-titles.
        assertEquals(View.GONE, screen.findViewById(R.id.erro).getVisibility());
    }

    @Test
    public void showsErroForACollectionWithoutSubTitles() throws Exception {
        // A collection with no sub-titles should show the erro view instead of rows.
        collection("读书", 0);
        assertEquals(View.VISIBLE, open(0).findViewById(R.id.erro).getVisibility());
    }

    @Test
    public void addsSubTitleAndRecountsTheCollection() throws Exception {
        collection("读书", 0);
        collection("技术", 1);
        // 安卓 belongs to 技术, yet adding 安卓 under 读书 is refused below, so the test expects sub-title
        // names to be unique across all collections.
        subTitle("安卓", "技术", 0);
        SubTitleActivity screen = open(0);

        click(screen.findViewById(R.id.add_sub_title));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.findViewById(R.id.sure));
        assertEquals("内容不能为空！", toast());
        type(dialog.findViewById(R.id.text_edit_text), "安卓");
        click(dialog.findViewById(R.id.sure));
        assertEquals("标签不能重复", toast());
        // A refused name leaves the dialog open for another try; only a successful add closes it.
        assertTrue(dialog.isShowing());

        type(dialog.findViewById(R.id.text_edit_text), "小说");
        click(dialog.findViewById(R.id.sure));
        assertEquals("添加成功", toast());
        assertFalse(dialog.isShowing());
        assertEquals("读书", LitePal.where("subTitleName=?", "小说").find(SubTitleBean.class).get(0).getMainSetName());
        // The stored count goes from the seeded 0 to 1.
        assertEquals(1, storedCount("读书"));
        assertEquals("小说", text(row(list(screen), 0), R.id.sub_title_name));
        // The main screen, still open underneath, is expected to show the new count without being
        // reopened.
        assertEquals("子标签数：1", text(row(main.findViewById(R.id.main_set_list), 0), R.id.sign_count));
    }

    @Test
    public void renameCarriesTheArticles() throws Exception {
        collection("读书", 1);
        subTitle("小说", "读书", 1);
        // The article is filed under 小说, so the rename must carry it over to the new name.
        article("三体", "https://a.com/1", "小说", 1);
        SubTitleActivity screen = open(0);

        AlertDialog dialog = choose(list(screen), 0, R.id.dialog_update);
        click(dialog.findViewById(R.id.dialog_sure));
        // This dialog's empty-input toast has no trailing ！, unlike the add dialog's.
        assertEquals("内容不能为空", toast());
        type(dialog.findViewById(R.id.dialog_iput), "科幻");
        click(dialog.findViewById(R.id.dialog_sure));

        assertFalse(dialog.isShowing());
        assertEquals("读书", LitePal.where("subTitleName=?", "科幻").find(SubTitleBean.class).get(0).getMainSetName());
        assertEquals("科幻", LitePal.findAll(ArticalBean.class).get(0).getSubTitleName());
        assertEquals("科幻", text(row(list(screen), 0), R.id.sub_title_name));

        // A name already taken is refused, and the row keeps the stored name.
        subTitle("历史", "读书", 0);
        // A fresh dialog is needed because the first one closed after the successful rename.
        dialog = choose(list(screen), 0, R.id.dialog_update);
        type(dialog.findViewById(R.id.dialog_iput), "历史");
        click(dialog.findViewById(R.id.dialog_sure));
        assertEquals("科幻", text(row(list(screen), 0), R.id.sub_title_name));
    }

    @Test
    public void deleteRecountsTheCollectionAndRefreshesTheMainScreen() throws Exception {
        collection("读书", 2);
        subTitle("小说", "读书", 0);
        subTitle("历史", "读书", 0);
        SubTitleActivity screen = open(0);

        // Deleting needs no typed input, only confirmation; row 0 holds 小说.
        click(choose(list(screen), 0, R.id.dialog_dele).findViewById(R.id.dialog_sure));

        assertEquals(1, LitePal.findAll(SubTitleBean.class).size());
        // 历史 moves up to row 0 once 小说 is gone.
        assertEquals("历史", text(row(list(screen), 0), R.id.sub_title_name));
        assertEquals(1, storedCount("读书"));
        assertEquals("子标签数：1", text(row(main.findViewById(R.id.main_set_list), 0), R.id.sign_count));

        click(choose(list(screen), 0, R.id.dialog_dele).findViewById(R.id.dialog_sure));
        // Two deletes take the stored count from 2 to 1 to 0.
        assertEquals(0, storedCount("读书"));
        assertEquals("子标签数：0", text(row(main.findViewById(R.id.main_set_list), 0), R.id.sign_count));
    }
}
