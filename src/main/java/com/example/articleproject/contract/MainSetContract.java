/*
 * Pairs a theme-list view, which is told of loaded MainSetBean records or a failure message, with
 * a presenter that loads them without arguments, bound through takeView and dropView.
 */
package com.example.articleproject.contract;

import com.example.articleproject.modle.bean.MainSetBean;
import com.example.articleproject.presenter.BasePresenter;
import com.example.articleproject.ui.View.BaseView;

import java.util.List;

public interface MainSetContract {
    interface View extends BaseView {
        void onSuccess(List<MainSetBean> list);
        void onFaleir(String msg);
    }
    interface Presenter extends BasePresenter<View>{
         void loadMainSet();
    }
}
