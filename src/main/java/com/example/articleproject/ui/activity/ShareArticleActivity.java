/*
 * Receives text shared from another app, lets the user pick a subtitle under one of the
 * collections and saves the shared link as an article. init reads Intent.EXTRA_TEXT, loads every
 * MainSetBean through the presenter into a two-column staggered grid and registers with EventBus.
 * The subtitle choice arrives as a DialogChoice event, and a DismissDiag event tells the adapter
 * to close its dialog. Saving extracts the URL with RegexUtils, stores the article, recounts the
 * subtitle's articles and leaves the screen about a second later.
 */
package com.example.articleproject.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.articleproject.R;
import com.example.articleproject.adapter.ShareMainTitleAdapter;
import com.example.articleproject.contract.MainSetContract;
import com.example.articleproject.event.DialogChoice;
import com.example.articleproject.event.DismissDiag;
import com.example.articleproject.event.NotifyMainSet;
import com.example.articleproject.modle.bean.ArticalBean;
import com.example.articleproject.modle.bean.MainSetBean;
import com.example.articleproject.modle.bean.SubTitleBean;
import com.example.articleproject.presenter.MainSetPresenter;
import com.example.articleproject.utils.RegexUtils;
import com.example.articleproject.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class ShareArticleActivity extends BaseActivity implements MainSetContract.View {
    @BindView(R.id.title_content)
    EditText titleContent;
    @BindView(R.id.share_main_title)
    RecyclerView shareMainTitle;

    @BindView(R.id.sava)
    TextView sava;

    @BindView(R.id.erroes)
    TextView erroes;

    private StaggeredGridLayoutManager layoutManager;
    private ShareMainTitleAdapter mainSetAdapter;
    private MainSetPresenter mPresenter;
    private List<MainSetBean> mainSetBeans = new ArrayList<>();
    /**
     * Raw shared text. The URL that gets saved is whatever RegexUtils.matchShareUrl extracts from
     * it when save is tapped.
     */
    private String text_other;
    /**
     * Set only by the DialogChoice handler. It stays null until a subtitle is picked, and saving
     * is refused while it is null.
     */
    private SubTitleBean chosenSubTitle;

    @Override
    public void init() {
        super.init();
        StatusBarUtil.setStatusBarColor(getWindow(), Color.rgb(54,173,238));
        Intent intent = getIntent();
        text_other = intent.getStringExtra(Intent.EXTRA_TEXT);
        mPresenter = new MainSetPresenter();
        mPresenter.takeView(this);
        // Two vertical columns whose items may differ in height.
        layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        mainSetAdapter = new ShareMainTitleAdapter(this);
        mainSetAdapter.setData(mainSetBeans);
        shareMainTitle.setLayoutManager(layoutManager);
        shareMainTitle.setAdapter(mainSetAdapter);
        mPresenter.loadMainSet();

        EventBus.getDefault().register(this);
    }


    @OnClick(R.id.sava)
    public void onViewClicked() {
        String title = titleContent.getText().toString();
        String shareUrl = RegexUtils.matchShareUrl(text_other);
        if(!TextUtils.isEmpty(title)){
                // A missing URL and a missing subtitle both produce the same prompt to choose a
                // label.
                if(TextUtils.isEmpty(shareUrl)|| chosenSubTitle ==null){
                    Toast.makeText(ShareArticleActivity.this,"请选择标签！",Toast.LENGTH_SHORT).show();
                }else {
                    ArticalBean articalBean = new ArticalBean();
                    articalBean.setUrl(shareUrl);
                    articalBean.setCreateTime(new Date());
                    articalBean.setTitle(title);
                    articalBean.setSubTitleName(chosenSubTitle.getSubTitleName());
                    // When save() returns false, no toast is shown and the screen stays open.
                    if(articalBean.save()){
                        Toast.makeText(this,"保存成功",Toast.LENGTH_SHORT).show();
                            //更新SubTitleBean 对应的文章数量
                        List<SubTitleBean> subTitles = LitePal.where("subTitleName=?", chosenSubTitle.getSubTitleName()).find(SubTitleBean.class);
                        // The count is recomputed from all ArticalBean rows with that subtitle
                        // name, so 2 earlier articles plus this one gives 3. updateAll writes it
                        // to every matching SubTitleBean row, and nothing is written if no row
                        // matches.
                        if(subTitles.size()>0){
                            List<ArticalBean> articles = LitePal.where("subTitleName=?", chosenSubTitle.getSubTitleName())
                                    .find(ArticalBean.class);
                            SubTitleBean subTitleBean = subTitles.get(0);
                            subTitleBean.setArticleCount(articles.size());
                            subTitleBean.updateAll("subTitleName=?",chosenSubTitle.getSubTitleName());
                        }
                        hideSoftKeyboard();
                        bask();
                    }
                }
        }else {
            Toast.makeText(ShareArticleActivity.this,"标题不能为空！",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Closes the screen 1000 ms after a save. runOnUiThread makes onBackPressed run on the main
     * thread whatever thread postDelay uses for the task.
     */
    private void bask() {
        postDelay(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                });
            }
        }, 1000L);
    }

    @Override
    public void onSuccess(List<MainSetBean> mainSetBeanList) {
        // The list is refilled in place so the adapter keeps the same list. An empty result shows
        // erroes and a toast asking the user to create labels in the app first.
        mainSetBeans.clear();
        mainSetBeans.addAll(mainSetBeanList);

        if(mainSetBeanList.size()==0) {
            erroes.setVisibility(View.VISIBLE);
            Toast.makeText(ShareArticleActivity.this,"请先去应用创建标签！",Toast.LENGTH_SHORT).show();
        }else {
            erroes.setVisibility(View.GONE);
        }
        mainSetAdapter.setData(mainSetBeans);
    }

    @Override
    public void onFaleir(String eroInfo) {
        // Any load failure gets the same empty-state view and prompt as an empty result.
        erroes.setVisibility(View.VISIBLE);
        Toast.makeText(ShareArticleActivity.this,"请先去应用创建标签!",Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(DialogChoice dialogChoice){
        // Overwrites any earlier choice, so the last subtitle picked is the one saved.
        chosenSubTitle = dialogChoice.getSubTitleBean();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(DismissDiag dismissDiag){
        Log.i("TAG","dissmiss");
        // Asks the adapter to close the dialog it opened.
        mainSetAdapter.disMiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handle(NotifyMainSet notifyMainSet){
        mPresenter.loadMainSet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and both click handlers to this activity after the superclass
        // onCreate.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bask)
    public void onClicked() {
        // Opens MainActivity without finishing this one.
        startActivity(new Intent(this,MainActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_share_layout;
    }
}
