/*
 * Pairs an article-list view, which is told of loaded articles or a failure message, with a
 * presenter that loads them by sub-title name and adds articles, bound through takeView and
 * dropView.
 */
package com.example.articleproject.contract;

import com.example.articleproject.modle.bean.ArticalBean;
import com.example.articleproject.presenter.BasePresenter;
import com.example.articleproject.ui.View.BaseView;

import java.util.List;

public interface ArticleListContract {
    interface View extends BaseView{
        void onSuccess(List<ArticalBean> list);
        void onFaleir(String msg);
    }
    interface Presenter extends BasePresenter<View> {
        void loadArticleList(String subTitleName);
        void addArticle(String title,String content);

    }

}
