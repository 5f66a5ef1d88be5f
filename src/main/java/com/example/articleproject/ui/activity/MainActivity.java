/*
 * Main screen that lists every MainSetBean collection in a two-column grid and lets the user
 * create new ones. init sets up the toolbar, status bar colour, presenter, adapter and list, asks
 * the presenter for the collections and registers with EventBus. Results come back through
 * onSuccess or onFaleir. The add dialog saves a new MainSetBean with LitePal, appends it locally
 * and posts a sticky NotifyMainSet, which this screen also handles by reloading from the
 * presenter. onDestroy detaches the presenter's view before unregistering.
 */
package com.example.articleproject.ui.activity;

import android.app.AlertDialog;
import android.graphics.Color;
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
import butterknife.OnClick;

import com.example.articleproject.R;
import com.example.articleproject.adapter.MainSetAdapter;
import com.example.articleproject.contract.MainSetContract;
import com.example.articleproject.event.NotifyMainSet;
import com.example.articleproject.modle.bean.MainSetBean;
import com.example.articleproject.presenter.MainSetPresenter;
import com.example.articleproject.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements MainSetContract.View {
    @BindView(R.id.too_bar)
    Toolbar tooBar;

    @BindView(R.id.main_set_list)
    RecyclerView mainSetList;

    @BindView(R.id.erro)
    TextView erro;


    private MainSetAdapter mainSetAdapter;
    private  GridLayoutManager layoutManager;
    private MainSetPresenter mPresenter;

    /**
     * A single list shared with the adapter: onSuccess refills it in place and the add dialog
     * appends to it.
     */
    private List<MainSetBean> mainSetBeans = new ArrayList<>();

    @Override
    public void init() {
        super.init();
        setSupportActionBar(tooBar);
        StatusBarUtil.setStatusBarColor(getWindow(),Color.rgb(54,173,238));
        mPresenter = new MainSetPresenter();
        mPresenter.takeView(this);
        // A span count of 2 puts two collections on each row.
        layoutManager = new GridLayoutManager(this,2);
        mainSetAdapter = new MainSetAdapter(this);
        mainSetAdapter.setData(mainSetBeans);
        mainSetList.setLayoutManager(layoutManager);
        mainSetList.setAdapter(mainSetAdapter);
        mPresenter.loadMainSet();
        tooBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.add_article:

                        break;
                }
                return false;
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSuccess(List<MainSetBean> mainSetBeanList) {
            // Cleared and refilled rather than replaced, so the adapter keeps pointing at the same
            // list; an empty result shows the erro view.
            mainSetBeans.clear();
            mainSetBeans.addAll(mainSetBeanList);
        if(mainSetBeans.size()==0) {
            Log.i("TAG","dd");
            erro.setVisibility(View.VISIBLE);
        }else {
            erro.setVisibility(View.GONE);
        }
        mainSetAdapter.setData(mainSetBeans);
    }

    @Override
    public void onFaleir(String eroInfo) {
        // Any load failure shows the same empty-state view as an empty result.
        erro.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.add_main_sign)
    public void onViewClicked() {
        View view = LayoutInflater.from(this).inflate(R.layout.add_mainset_layout,null);
        EditText text = view.findViewById(R.id.text_edit_text);
        TextView cancle = view.findViewById(R.id.cancle);
        TextView sure = view.findViewById(R.id.sure);
        text.setHint("输入文集名");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        // Cancelable, so back or a tap outside also closes the dialog without saving.
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
        sure.setOnClickListener(v->{
            String s = text.getText().toString();
            if(TextUtils.isEmpty(s)){
                Toast.makeText(this,"内容不能为空！",Toast.LENGTH_SHORT).show();
            }else {
                MainSetBean mainSetBean = new MainSetBean();
                // A new collection starts with zero articles, and its child title count is taken
                // from getSubTitleBeans() on the fresh, unsaved bean.
                mainSetBean.setArticlecount(0);
                mainSetBean.setName(s);
                mainSetBean.setChildTitleCount(mainSetBean.getSubTitleBeans().size());
                mainSetBean.setDate(new Date());
                // When save() returns false, the dialog stays open and a toast says the label
                // cannot be repeated.
                if(mainSetBean.save()){
                    Toast.makeText(this,"添加成功",Toast.LENGTH_SHORT).show();
                    erro.setVisibility(View.GONE);
                    if(mainSetBeans==null){
                        mainSetBeans = new ArrayList<>();
                    }
                        mainSetBeans.add(mainSetBean);
                        mainSetAdapter.setData(mainSetBeans);
                        dialog.dismiss();
                        // This screen is itself a NotifyMainSet subscriber, so the post triggers
                        // handleData and a full reload from the presenter right after the local
                        // append.
                        EventBus.getDefault().postSticky(new NotifyMainSet());
                }else {
                    Toast.makeText(this,"标签不能重复",Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancle.setOnClickListener(v->{
            dialog.dismiss();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(NotifyMainSet notifyMainSet){
        mPresenter.loadMainSet();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dropView detaches this activity from the presenter when one has been created.
        if(mPresenter!=null){
            mPresenter.dropView();
        }
        EventBus.getDefault().unregister(this);
    }
}
