/*
 * Shows the sub-titles stored under one main set, whose name arrives as the "main_set_name" intent
 * extra, in a three-column grid. The presenter loads the list and calls back onSuccess or
 * onFaleir, which refill the shared subTitleBeans list behind the adapter and toggle the erro
 * view. The floating button opens a dialog that saves a new SubTitleBean through LitePal, recounts
 * the main set's sub-titles and posts a sticky NotifyMainSet. Three EventBus subscriptions reload
 * the list whenever related data changes, and they stay registered from init until onDestroy.
 */
package com.example.articleproject.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.example.articleproject.adapter.SubTitleSetAdapter;
import com.example.articleproject.contract.SubTitleSetContract;
import com.example.articleproject.event.ArticleEvent;
import com.example.articleproject.event.DeleSubTitle;
import com.example.articleproject.event.NotifyArticle;
import com.example.articleproject.event.NotifyMainSet;
import com.example.articleproject.modle.bean.MainSetBean;
import com.example.articleproject.modle.bean.SubTitleBean;
import com.example.articleproject.presenter.SubTitleSetPresenter;
import com.example.articleproject.utils.StatusBarUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class SubTitleActivity extends BaseActivity implements SubTitleSetContract.View {

    @BindView(R.id.sub_title_toobar)
    Toolbar subTitleToobar;
    @BindView(R.id.sub_title_list)
    RecyclerView subTitleList;
    @BindView(R.id.add_sub_title)
    FloatingActionButton addSubTitle;
    @BindView(R.id.erro)
    TextView erro;
    /**
     * The one list instance handed to the adapter; onSuccess and the add dialog change it in place
     * and then pass it to setData again.
     */
    private List<SubTitleBean> subTitleBeans = new ArrayList<>();
    private SubTitleSetAdapter subTitleAdapter;
    private SubTitleSetPresenter mPresenter;
    private GridLayoutManager layoutManager;
    /**
     * Set once in init from the intent and used both as the presenter's query key and as the owner
     * name written into new sub-titles.
     */
    String mainSetName;

    @Override
    public void init() {
        super.init();
        setSupportActionBar(subTitleToobar);
        //获取actionbar
        if (getSupportActionBar() != null) {
            //使返回键变得可用
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        StatusBarUtil.setStatusBarColor(getWindow(), Color.rgb(74,166,231));

        if (getIntent() != null) {
            Intent intent = getIntent();
            // getStringExtra gives null when the extra is missing, and that null then flows into
            // the list query and into any saved sub-title.
            mainSetName = intent.getStringExtra("main_set_name");
            initTitle(mainSetName);
        }
        // Registered here and unregistered in onDestroy, so the three subscriber methods below
        // only receive events while the activity exists.
        EventBus.getDefault().register(this);
    }

    private void initTitle(String mainSetName) {
        // The presenter has to hold this view before loadSubTitleList runs, because its result
        // comes back through onSuccess or onFaleir.
        mPresenter = new SubTitleSetPresenter();
        mPresenter.takeView(this);
        subTitleAdapter = new SubTitleSetAdapter(this);
        subTitleAdapter.setData(subTitleBeans);
        // Three cells per row, so for example seven sub-titles fill two full rows and one cell of
        // a third.
        layoutManager = new GridLayoutManager(this, 3);
        subTitleList.setLayoutManager(layoutManager);
        subTitleList.setAdapter(subTitleAdapter);

        mPresenter.loadSubTitleList(mainSetName);
    }


    @OnClick(R.id.add_sub_title)
    public void onViewClicked() {
        //加载对话框布局
        View view = LayoutInflater.from(this).inflate(R.layout.add_mainset_layout, null);
        //获取对话框中的EditText
        EditText editText = view.findViewById(R.id.text_edit_text);
        editText.setHint("输入标签名");
        //获取取消按钮
        TextView cancle = view.findViewById(R.id.cancle);
        //获取确定按钮
        TextView sure = view.findViewById(R.id.sure);
        //获取builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //将布局添加到builder
        builder.setView(view);
        //设置点击外部关闭
        builder.setCancelable(true);
        //获取dialog
        AlertDialog dialog = builder.create();
        //显示dialog
        dialog.show();
        //设置确定事件
        sure.setOnClickListener(v -> {
            //获取editText中的内容
            String s = editText.getText().toString();
            // Only an empty entry is rejected here; a name made of spaces still passes and is
            // saved as typed.
            if (TextUtils.isEmpty(s)) {
                Toast.makeText(this, "内容不能为空！", Toast.LENGTH_SHORT).show();
            } else {
                SubTitleBean subTitleBean = new SubTitleBean();
                subTitleBean.setArticleCount(0);
                Log.i("TAG", mainSetName);
                subTitleBean.setMainSetName(mainSetName);
                subTitleBean.setSubTitleName(s);
                subTitleBean.setSubTitleTime(new Date());
                // The new row gets an article count of zero and the current time; a false result
                // from save is reported to the user as a duplicate name.
                boolean save = subTitleBean.save();

                //成功
                if (save) {
                    Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
                    erro.setVisibility(View.GONE);
                    if (subTitleBeans == null) {
                        subTitleBeans = new ArrayList<>();
                    }
                    // Appends locally rather than reloading, so the grid shows the new sub-title
                    // without another presenter round trip.
                    subTitleBeans.add(subTitleBean);
                    subTitleAdapter.setData(subTitleBeans);

                    // 让 Main设置的标签数量也同步
                    List<MainSetBean> mainSetBeans = LitePal.where("name=?", mainSetName).find(MainSetBean.class);
                    // The count is read back from the database rather than incremented. For
                    // example, two stored sub-titles plus the new one give childTitleCount 3.
                    if (mainSetBeans.size() > 0) {
                        MainSetBean mainSetBean = mainSetBeans.get(0);
                        List<SubTitleBean> subTitles = LitePal.where("mainSetName=?", mainSetName).find(SubTitleBean.class);
                        int size = subTitles.size();
                        mainSetBean.setChildTitleCount(size);
                        mainSetBean.updateAll("name=?", mainSetBean.getName());
                    }
                    // 通知 Main更新
                    EventBus.getDefault().postSticky(new NotifyMainSet());
                    dialog.dismiss();
                } else {
                    // The dialog stays open on failure, so the user can change the name and try
                    // again.
                    Toast.makeText(this, "标签不能重复", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancle.setOnClickListener(v ->
                dialog.dismiss());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(NotifyArticle notifyArticle) {
        // Each of the three handlers reloads the whole list for the current main set; none of them
        // reads fields from its event.
        mPresenter.loadSubTitleList(mainSetName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDatas(DeleSubTitle deleSubTitle) {
        mPresenter.loadSubTitleList(mainSetName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(ArticleEvent event) {
        mPresenter.loadSubTitleList(mainSetName);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so every menu selection counts as handled here, not only
        // the home arrow.
        return true;
    }

    @Override
    public void onSuccess(List<SubTitleBean> subTitleBeanList) {
        // Cleared and refilled in place instead of replaced, so the adapter and the add dialog
        // keep working on the same list object.
        subTitleBeans.clear();
        subTitleBeans.addAll(subTitleBeanList);
        subTitleAdapter.setData(subTitleBeans);
        // An empty result shows the erro view as an empty-state notice, for example when a main
        // set has no sub-titles yet.
        if (subTitleBeanList.size() == 0) {
            erro.setVisibility(View.VISIBLE);
        } else {
            erro.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFaleir(String e) {
        // The failure message is ignored; the only feedback is the same erro view used for an
        // empty list.
        erro.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the add button's click handler to the layout that the
        // base class supplies through getContentViewId.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_sub_title;
    }
}
