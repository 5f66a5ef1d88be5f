/*
 * Shows the articles filed under one subtitle, named by the "sub_title_name" intent extra, and
 * lets the user add new ones. init sets up the toolbar and status bar, then creates the presenter
 * and a one-column RecyclerView backed by the shared articalBeans list. It asks the presenter to
 * load that subtitle's articles and registers with EventBus, and the presenter answers through
 * onSuccess or onFaleir. Adding an article saves it with LitePal, appends it locally, recomputes
 * the subtitle's stored article count and posts a sticky NotifyArticle. A DeleArticle event
 * reloads the list from the presenter, and onDestroy unregisters from EventBus.
 */
package com.example.articleproject.ui.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.articleproject.R;
import com.example.articleproject.adapter.ArticleListAdapter;
import com.example.articleproject.contract.ArticleListContract;
import com.example.articleproject.event.DeleArticle;
import com.example.articleproject.event.NotifyArticle;
import com.example.articleproject.modle.bean.ArticalBean;
import com.example.articleproject.modle.bean.SubTitleBean;
import com.example.articleproject.presenter.ArticleListPresenter;
import com.example.articleproject.utils.RegexUtils;
import com.example.articleproject.utils.StatusBarUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class ArticleListActivity extends BaseActivity implements ArticleListContract.View {

    @BindView(R.id.article_list_toolbar)
    Toolbar articleListToolbar;

    @BindView(R.id.article_list)
    RecyclerView articleList;

    @BindView(R.id.add_article)
    FloatingActionButton addArticle;

    @BindView(R.id.erro)
    TextView erro;

    private GridLayoutManager layoutManager;
    private ArticleListPresenter mPresenter;
    private ArticleListAdapter adapter;
    /**
     * A single list instance shared with the adapter: onSuccess refills it in place and the add
     * dialog appends to it, so both paths hand the same object to adapter.setData.
     */
    private List<ArticalBean> articalBeans = new ArrayList<>();
    /**
     * Subtitle key read from the intent. It scopes the presenter's query, is written into each new
     * article and selects the SubTitleBean whose count is refreshed.
     */
    private String subTitleName;

    @Override
    public void init() {
        super.init();
        setSupportActionBar(articleListToolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        StatusBarUtil.setStatusBarColor(getWindow(), Color.rgb(74, 166, 231));
        // initView runs only when an intent is present, and it is the only place the presenter and
        // adapter are created.
        if(getIntent()!=null){
            subTitleName = getIntent().getStringExtra("sub_title_name");
            initView(subTitleName);
        }
        // Registered last, after initView has created mPresenter, because the DeleArticle handler
        // calls the presenter.
        EventBus.getDefault().register(this);
    }

    private void initView(String subTitle) {
        mPresenter = new ArticleListPresenter();
        mPresenter.takeView(this);
        adapter = new ArticleListAdapter(this);
        adapter.setData(articalBeans);
        // A span count of 1 makes the grid lay out as a single-column list.
        layoutManager = new GridLayoutManager(this,1);
        articleList.setLayoutManager(layoutManager);
        articleList.setAdapter(adapter);
        // The result comes back later through this view's onSuccess or onFaleir.
        mPresenter.loadArticleList(subTitle);

    }

    @OnClick(R.id.add_article)
    public void onViewClicked() {
        View view = LayoutInflater.from(this).inflate(R.layout.add_article_layout,null);
        EditText text = view.findViewById(R.id.tv_discrp);
        EditText textUrl = view.findViewById(R.id.tv_url);
        TextView cancle = view.findViewById(R.id.tv_cancle);
        TextView sure = view.findViewById(R.id.tv_sure);
        text.setHint("输入文章标题");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        // Not cancelable, so the dialog closes only through the cancel button or a successful
        // save.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        sure.setOnClickListener(v->{
            String s = text.getText().toString();
            String shareUrl = textUrl.getText().toString();
            // Checks run in order: empty title, empty URL, then a URL that RegexUtils does not
            // match. Each failure shows a toast and leaves the dialog open for correction.
            if(TextUtils.isEmpty(s)){
                Toast.makeText(this,"描述信息不能为空！",Toast.LENGTH_SHORT).show();
            }else if (TextUtils.isEmpty(shareUrl)){
                Toast.makeText(this,"文章URL地址不能为空！",Toast.LENGTH_SHORT).show();
            }else {

                // Only whether the match is empty matters here; the URL text as typed is what gets
                // stored.
                if(TextUtils.isEmpty(RegexUtils.matchShareUrl(shareUrl))){
                    Toast.makeText(this,"URL错误！",Toast.LENGTH_SHORT).show();
                    return;
                }

                    ArticalBean articalBean = new ArticalBean();
                    articalBean.setSubTitleName(subTitleName);
                    articalBean.setTitle(s);
                    articalBean.setCreateTime(new Date());
                    articalBean.setUrl(shareUrl);

                    // When save() returns false, only a failure toast is shown and neither the
                    // list nor the counts change.
                    if(articalBean.save()){
                        Toast.makeText(this,"添加成功",Toast.LENGTH_SHORT).show();
                        erro.setVisibility(View.GONE);
                        if(articalBeans==null){
                            articalBeans = new ArrayList<>();
                        }
                        articalBeans.add(articalBean);
                        adapter.setData(articalBeans);
                        // The count is recomputed rather than incremented: it becomes the number
                        // of ArticalBean rows with this subtitle name, so 4 existing articles plus
                        // the new one gives 5. updateAll writes it to every SubTitleBean row with
                        // that name, and nothing is written if no SubTitleBean matches.
                        List<SubTitleBean> subTitles = LitePal.where("subTitleName=?", subTitleName).find(SubTitleBean.class);
                        if(subTitles.size()>0){
                            SubTitleBean subTitleBean = subTitles.get(0);
                            List<ArticalBean> articles = LitePal.where("subTitleName=?", subTitleName)
                                    .find(ArticalBean.class);
                            subTitleBean.setArticleCount(articles.size());
                            subTitleBean.updateAll("subTitleName=?",subTitleBean.getSubTitleName());
                        }

                        dialog.dismiss();
                        // A sticky post goes to current subscribers and is also kept for ones that
                        // register later with sticky delivery.
                        EventBus.getDefault().postSticky(new NotifyArticle());
                    }else {
                        Toast.makeText(this,"保存失败",Toast.LENGTH_SHORT).show();
                    }

            }
        });
        cancle.setOnClickListener(v->{
            dialog.dismiss();
        });
    }

    @Override
    public void onSuccess(List<ArticalBean> articalBeanlist) {
        // The list is refilled in place so the adapter's reference stays valid, and an empty
        // result shows the erro view.
        articalBeans.clear();
        articalBeans.addAll(articalBeanlist);
        adapter.setData(articalBeans);
        if(articalBeans.size()==0){
            erro.setVisibility(View.VISIBLE);
        }else {
            erro.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFaleir(String eroInfo) {
        // Any load failure just shows the erro view; eroInfo is not displayed.
        erro.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled by returning true, and only the home/up arrow acts,
        // closing this screen.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(DeleArticle deleArticle){
        mPresenter.loadArticleList(subTitleName);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the add_article click to this activity after the
        // superclass onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_article_list;
    }
}
