/*
 * Loads all themes through MainSetModle and passes the list or the failure message to the bound
 * view, logging each outcome; takeView and dropView set and clear that view.
 */
package com.example.articleproject.presenter;

import android.util.Log;

import com.example.articleproject.contract.MainSetContract;
import com.example.articleproject.modle.Callback;
import com.example.articleproject.modle.bean.MainSetBean;
import com.example.articleproject.modle.data.MainSetModle;

import java.util.List;

public class MainSetPresenter implements MainSetContract.Presenter {
    MainSetContract.View view;
    @Override
    public void loadMainSet() {
        MainSetModle.getData(new Callback() {
            @Override
            public void onSuccess(Object data) {
                Log.i("TAG","success");
                // A dropped view leaves the result undelivered rather than throwing.
                if (view != null) {
                    // The raw Callback hands over an Object, so this cast depends on the model
                    // returning MainSetBean items.
                    view.onSuccess((List<MainSetBean>) data);
                }

            }

            @Override
            public void onFailure(String msg) {
                Log.i("TAG","onFailure");
                if (view != null){
                    // The model's message is passed through unchanged.
                    view.onFaleir(msg);
                }

            }
        });
    }

    @Override
    public void takeView(MainSetContract.View view) {
        this.view = view;

    }

    @Override
    public void dropView() {
       view =null;
    }
}
