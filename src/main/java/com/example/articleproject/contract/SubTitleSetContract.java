/*
 * Pairs a presenter that loads SubTitleBean records for one theme name with a view that is told of
 * the list or a failure message; binding goes through takeView and dropView.
 */
package com.example.articleproject.contract;

import com.example.articleproject.modle.bean.SubTitleBean;
import com.example.articleproject.presenter.BasePresenter;
import com.example.articleproject.ui.View.BaseView;

import java.util.List;

public interface SubTitleSetContract {
    interface Presenter extends BasePresenter<View> {
        void loadSubTitleList(String mainSetName);
    }
    interface View extends BaseView {
        void onSuccess(List<SubTitleBean> list);
        void onFaleir(String msg);
    }
}
