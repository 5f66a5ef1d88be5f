/*
 * Loads the sub-titles of one theme through SubTitleSetModle and forwards them, or a fixed failure
 * text, to the view bound through takeView until dropView clears it.
 */
package com.example.articleproject.presenter;

import android.util.Log;

import com.example.articleproject.contract.SubTitleSetContract;
import com.example.articleproject.modle.Callback;
import com.example.articleproject.modle.bean.SubTitleBean;
import com.example.articleproject.modle.data.SubTitleSetModle;

import java.util.List;

public class SubTitleSetPresenter implements SubTitleSetContract.Presenter {
    SubTitleSetContract.View mView;
    @Override
    public void loadSubTitleList(String mainSetName) {
        Log.i("TAG",mainSetName+"查询子标签");
        SubTitleSetModle.getData(mainSetName, new Callback() {
            @Override
            public void onSuccess(Object data) {
                // Nothing is delivered when no view is bound.
                if (mView != null){
                    // The cast relies on the model passing a List<SubTitleBean> through the raw
                    // Callback.
                    mView.onSuccess((List<SubTitleBean> )data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null){
                    // Ignores msg and always shows the same text.
                    mView.onFaleir("暂无数据");
                }
            }
        });
    }

    @Override
    public void takeView(SubTitleSetContract.View view) {
        mView=view;
    }

    @Override
    public void dropView() {
        mView =null;
    }



}
