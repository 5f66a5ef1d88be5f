/*
 * Tests the article list screen that is reached from a collection's sub-titles. open starts
 * SubTitleActivity for the collection 读书 and taps a sub-title row to reach ArticleListActivity.
 * Because of that, each test saves its collection, sub-titles and articles first. The checks cover
 * row order and dates, the empty marker erro, the add dialog's refusals, deletion keeping the
 * stored count in step, opening a row in WebViewActivity, and the up button of three screens.
 */
package com.example.articleproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.articleproject.modle.bean.ArticalBean;
import com.example.articleproject.modle.bean.SubTitleBean;
import com.example.articleproject.ui.activity.ArticleListActivity;
import com.example.articleproject.ui.activity.SubTitleActivity;
import com.example.articleproject.ui.activity.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowAlertDialog;

/** The articles of a sub-title, the reader, and the up button. */
public class ArticleScreenTest extends AppTest {
    /**
     * One day in milliseconds, used as creation times so that dates differ by whole days.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /** Opens the collection's sub-titles, then the sub-title at this position, as the user taps it. */
    private ArticleListActivity open(int position) throws ClassNotFoundException {
        SubTitleActivity subTitles = start(SubTitleActivity.class,
                new Intent().putExtra("main_set_name", "读书"));
        // The cast holds only if the tapped sub-title row starts ArticleListActivity.
        return (ArticleListActivity) tapRow(subTitles, R.id.sub_title_list, position);
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.article_list);
    }

    private static int storedCount(String subTitleName) {
        // Reads the article count stored on the first sub-title with this name; the tests expect
        // the screen to update it on add and delete.
        return LitePal.where("subTitleName=?", subTitleName).find(SubTitleBean.class).get(0).getArticleCount();
    }

    @Test
    public void opensTheArticlesOfTheTappedSubTitleByCreationTime() throws Exception {
        collection("读书", 2);
        subTitle("小说", "读书", 2);
        subTitle("历史", "读书", 0);
        // The newer article is saved first, so the asserts below show the list sorts by createTime
        // ascending, not by insertion order.
        article("球状闪电", "https://a.com/2", "小说", 20 * DAY);
        article("三体", "https://a.com/1", "小说", 10 * DAY);
        ArticleListActivity screen = open(0);

        assertEquals(2, list(screen).getAdapter().getItemCount());
        View first = row(list(screen), 0);
        assertEquals("三体", text(first, R.id.article_title));
        // Formatted yy-MM-dd in the default time zone, as the row shows it; ten days after the
        // epoch is 70-01-11 in UTC.
        assertEquals(new SimpleDateFormat("yy-MM-dd").format(new Date(10 * DAY)), text(first, R.id.create_time));
        assertEquals("球状闪电", text(row(list(screen), 1), R.id.article_title));
        assertEquals(View.GONE, screen.findViewById(R.id.erro).getVisibility());
    }

    @Test
    public void showsErroForASubTitleWithoutArticles() throws Exception {
        collection("读书", 1);
        subTitle("小说", "读书", 0);
        assertEquals(View.VISIBLE, open(0).findViewById(R.id.erro).getVisibility());
    }

    @Test
    public void addsArticleRefusingMissingTitleOrUrl() throws Exception {
        collection("读书", 1);
        subTitle("小说", "读书", 0);
        ArticleListActivity screen = open(0);
        click(screen.findViewById(R.id.add_article));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View title = dialog.findViewById(R.id.tv_discrp);
        View url = dialog.findViewById(R.id.tv_url);
        View sure = dialog.findViewById(R.id.tv_sure);

        // The checks run in turn: an empty title, then an empty address, then an address that is
        // not a URL. The dialog stays open and nothing is saved until all three pass.
        click(sure);
        assertEquals("描述信息不能为空！", toast());
        type(title, "三体");
        click(sure);
        assertEquals("文章URL地址不能为空！", toast());
        type(url, "没有地址");
        click(sure);
        assertEquals("URL错误！", toast());
        assertTrue(dialog.isShowing());
        assertEquals(0, LitePal.findAll(ArticalBean.class).size());

        // A valid add closes the dialog and files the article under the open sub-title. It also
        // raises the stored count from 0 to 1 and shows the new row.
        type(url, "https://a.com/1");
        click(sure);
        assertEquals("添加成功", toast());
        assertFalse(dialog.isShowing());
        ArticalBean saved = LitePal.findAll(ArticalBean.class).get(0);
        assertEquals("https://a.com/1", saved.getUrl());
        assertEquals("小说", saved.getSubTitleName());
        assertEquals(1, storedCount("小说"));
        assertEquals("三体", text(row(list(screen), 0), R.id.article_title));
    }

    @Test
    public void deleteRecountsAndShowsErroWhenTheLastIsGone() throws Exception {
        collection("读书", 1);
        subTitle("小说", "读书", 2);
        article("三体", "https://a.com/1", "小说", DAY);
        article("球状闪电", "https://a.com/2", "小说", 2 * DAY);
        ArticleListActivity screen = open(0);

        // Row 0 is 三体, the older article at one day. Confirming with the positive button deletes
        // it, which leaves 球状闪电 and a count of 1.
        longPress(row(list(screen), 0));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("球状闪电", LitePal.findAll(ArticalBean.class).get(0).getTitle());
        assertEquals(1, LitePal.findAll(ArticalBean.class).size());
        assertEquals(1, storedCount("小说"));
        assertEquals(View.GONE, screen.findViewById(R.id.erro).getVisibility());

        // Deleting the last article drops the count to 0 and brings back erro.
        longPress(row(list(screen), 0));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(0, LitePal.findAll(ArticalBean.class).size());
        assertEquals(0, storedCount("小说"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.erro).getVisibility());
    }

    @Test
    public void tappedArticleOpensInTheWebView() throws Exception {
        collection("读书", 1);
        subTitle("小说", "读书", 1);
        article("三体", "https://a.com/1", "小说", DAY);
        ArticleListActivity screen = open(0);

        WebViewActivity reader = (WebViewActivity) tapRow(screen, R.id.article_list, 0);
        WebView webView = reader.findViewById(R.id.tcWebView);
        // Robolectric's WebView shadow records the URL passed to loadUrl without fetching
        // anything.
        assertEquals("https://a.com/1", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void upButtonClosesTheSubTitleArticleAndWebScreens() {
        // Each screen is started directly with only its name extra and no stored data, so the up
        // button has to work even on empty screens.
        Activity[] screens = {
                start(SubTitleActivity.class, new Intent().putExtra("main_set_name", "读书")),
                start(ArticleListActivity.class, new Intent().putExtra("sub_title_name", "小说")),
                start(WebViewActivity.class, new Intent().putExtra("acticle_url", "https://a.com/1"))};
        // WebViewActivity uses the sub_title_toobar id, so the first and third ids are the same.
        int[] toolbars = {R.id.sub_title_toobar, R.id.article_list_toolbar, R.id.sub_title_toobar};
        for (int i = 0; i < screens.length; i++) {
            Toolbar toolbar = screens[i].findViewById(toolbars[i]);
            for (int child = 0; child < toolbar.getChildCount(); child++) {
                // The up arrow is an ImageButton child of the Toolbar; clicking every ImageButton
                // reaches it without knowing its index.
                if (toolbar.getChildAt(child) instanceof ImageButton) {
                    click(toolbar.getChildAt(child));
                }
            }
            assertTrue(screens[i].isFinishing());
        }
    }
}
