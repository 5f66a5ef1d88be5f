/*
 * Loads a sub-title's articles, oldest createTime first, and reports them to the callback before
 * returning.
 */
package com.example.articleproject.modle.data;

import com.example.articleproject.modle.Callback;
import com.example.articleproject.modle.bean.ArticalBean;

import java.util.List;

import org.litepal.LitePal;

public class ArticleListModle  {
    public static void getData(String name ,Callback callback){
        List<ArticalBean> list =  LitePal.where("subTitleName=?",name).order("createTime").find(ArticalBean.class);
        // An empty list still counts as success; only a null result reaches onFailure.
        if (list !=null){
            callback.onSuccess(list);
        }else {
            callback.onFailure("暂无数据");
        }

    }
}
