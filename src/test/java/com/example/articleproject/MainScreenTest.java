/*
 * Tests MainActivity started from a launcher intent: the grid of collections, erro when there are
 * none, and the add dialog refusing empty and duplicate names. It also covers renaming through the
 * long-press dialog and deleting a collection together with its sub-titles and their articles.
 * Each test saves rows through AppTest's helpers before starting the screen, then checks both the
 * LitePal tables and the rows the list shows.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowAlertDialog;

/** The collections on the main screen. */
public class MainScreenTest extends AppTest {
    private MainActivity main() {
        return start(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.main_set_list);
    }

    @Test
    public void showsEveryCollectionInTwoColumns() {
        collection("读书", 2);
        collection("技术", 0);
        MainActivity main = main();

        // The two columns are checked through the grid layout manager's span count.
        assertEquals(2, ((GridLayoutManager) list(main).getLayoutManager()).getSpanCount());
        assertEquals(2, list(main).getAdapter().getItemCount());
        View first = row(list(main), 0);
        assertEquals("读书", text(first, R.id.title));
        // The count shown is the childTitleCount stored on the collection, 2 here, and the date is
        // today's in yy-MM-dd.
        assertEquals("子标签数：2", text(first, R.id.sign_count));
        assertEquals(new SimpleDateFormat("yy-MM-dd").format(new Date()), text(first, R.id.main_set_time));
        assertEquals(View.GONE, main.findViewById(R.id.erro).getVisibility());
    }

    @Test
    public void showsErroWithoutCollections() {
        assertEquals(View.VISIBLE, main().findViewById(R.id.erro).getVisibility());
    }

    @Test
    public void addsCollectionRefusingEmptyAndTakenNames() {
        // A sub-title already names 读书 before that collection exists. The new collection later
        // shows a count of 1, so adding a collection counts the sub-titles already stored for its
        // name.
        subTitle("小说", "读书", 0);
        MainActivity main = main();
        click(main.findViewById(R.id.add_main_sign));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with the field empty shows a toast and leaves the dialog open.
        click(dialog.findViewById(R.id.sure));
        assertEquals("内容不能为空！", toast());
        assertTrue(dialog.isShowing());

        type(dialog.findViewById(R.id.text_edit_text), "读书");
        click(dialog.findViewById(R.id.sure));
        assertEquals("添加成功", toast());
        assertFalse(dialog.isShowing());
        assertEquals("读书", LitePal.findAll(MainSetBean.class).get(0).getName());
        assertEquals("读书", text(row(list(main), 0), R.id.title));
        assertEquals("子标签数：1", text(row(list(main), 0), R.id.sign_count));
        assertEquals(View.GONE, main.findViewById(R.id.erro).getVisibility());

        // Reopening the add dialog and reusing 读书 is refused, so the table keeps a single row.
        click(main.findViewById(R.id.add_main_sign));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        type(dialog.findViewById(R.id.text_edit_text), "读书");
        click(dialog.findViewById(R.id.sure));
        assertEquals("标签不能重复", toast());
        assertTrue(dialog.isShowing());
        assertEquals(1, LitePal.findAll(MainSetBean.class).size());
    }

    @Test
    public void renameCarriesSubTitlesOnlyWhenStored() {
        collection("读书", 1);
        collection("技术", 0);
        subTitle("小说", "读书", 0);
        MainActivity main = main();

        // choose long-presses row 0 and picks rename; the rename dialog shows its text field.
        AlertDialog dialog = choose(list(main), 0, R.id.dialog_update);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_iput).getVisibility());
        click(dialog.findViewById(R.id.dialog_sure));
        assertEquals("内容不能为空", toast());
        assertTrue(dialog.isShowing());
        type(dialog.findViewById(R.id.dialog_iput), "文学");
        click(dialog.findViewById(R.id.dialog_sure));
        assertFalse(dialog.isShowing());
        // The rename updates the collection and also rewrites mainSetName on its sub-titles, which
        // are linked to it by name.
        assertEquals(1, LitePal.where("name=?", "文学").find(MainSetBean.class).size());
        assertEquals("文学", LitePal.where("subTitleName=?", "小说").find(SubTitleBean.class).get(0).getMainSetName());
        assertEquals("文学", text(row(list(main), 0), R.id.title));

        // A name already taken is refused, and the sub-titles stay where they are.
        dialog = choose(list(main), 0, R.id.dialog_update);
        type(dialog.findViewById(R.id.dialog_iput), "技术");
        click(dialog.findViewById(R.id.dialog_sure));
        assertEquals(1, LitePal.where("name=?", "文学").find(MainSetBean.class).size());
        assertEquals("文学", LitePal.where("subTitleName=?", "小说").find(SubTitleBean.class).get(0).getMainSetName());
        assertEquals("文学", text(row(list(main), 0), R.id.title));
    }

    @Test
    public void deleteRemovesCollectionWithItsSubTitlesAndArticles() {
        collection("读书", 1);
        collection("技术", 1);
        subTitle("小说", "读书", 1);
        subTitle("安卓", "技术", 1);
        article("三体", "https://a.com/1", "小说", 1);
        article("布局", "https://a.com/2", "安卓", 2);
        MainActivity main = main();

        // The delete choice hides the text field; the same sure button then confirms.
        AlertDialog dialog = choose(list(main), 0, R.id.dialog_dele);
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_iput).getVisibility());
        click(dialog.findViewById(R.id.dialog_sure));

        // Only the collection at row 0 goes, together with its sub-title 小说 and that sub-title's
        // article. 技术 and its data are untouched, so deletion cascades by name through both
        // levels.
        List<MainSetBean> left = LitePal.findAll(MainSetBean.class);
        assertEquals(1, left.size());
        assertEquals("技术", left.get(0).getName());
        assertEquals("安卓", LitePal.findAll(SubTitleBean.class).get(0).getSubTitleName());
        assertEquals(1, LitePal.findAll(SubTitleBean.class).size());
        assertEquals("布局", LitePal.findAll(ArticalBean.class).get(0).getTitle());
        assertEquals(1, LitePal.findAll(ArticalBean.class).size());
        // The list shrinks to one row without restarting the screen.
        assertEquals(1, list(main).getAdapter().getItemCount());
        assertEquals("技术", text(row(list(main), 0), R.id.title));
    }
}
