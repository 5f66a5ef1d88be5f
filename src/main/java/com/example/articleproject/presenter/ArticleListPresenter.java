/*
 * Presenter for the article list: it asks ArticleListModle for one sub-title's articles and
 * forwards the outcome to the bound view. Because that model answers synchronously, the view hears
 * back before loadArticleList returns.
 */
package com.example.articleproject.presenter;

import com.example.articleproject.contract.ArticleListContract;
import com.example.articleproject.modle.Callback;
import com.example.articleproject.modle.bean.ArticalBean;
import com.example.articleproject.modle.data.ArticleListModle;

import java.util.List;

public class ArticleListPresenter implements ArticleListContract.Presenter {
    ArticleListContract.View mView;

    @Override
    public void addArticle(String title, String content) {


    }

    @Override
    public void loadArticleList(String subTitleName) {
        ArticleListModle.getData(subTitleName, new Callback() {
            @Override
            public void onSuccess(Object data) {
                // Skips delivery when no view is bound, for example after dropView.
                if (mView != null){
                    // The raw Callback gives an Object, so this cast relies on the model passing a
                    // List<ArticalBean>.
                    mView.onSuccess((List<ArticalBean> )data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null){
                    // Shows a fixed message in place of msg.
                    mView.onFaleir("暂无数据");
                }
            }
        });
    }

    @Override
    public void takeView(ArticleListContract.View view) {
        this.mView =view;
    }

    @Override
    public void dropView() {
        mView= null;
    }
}
