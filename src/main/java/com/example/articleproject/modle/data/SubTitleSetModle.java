package com.example.articleproject.modle.data;

import com.example.articleproject.modle.Callback;
import com.example.articleproject.modle.bean.SubTitleBean;

import java.util.List;

import org.litepal.LitePal;

public class SubTitleSetModle {
    public static void getData(String mainSetName, Callback callback) {
        // The sub-titles of one main set; an empty result still goes to onSuccess.
        List<SubTitleBean> list = LitePal.where("mainSetName=?", mainSetName).find(SubTitleBean.class);
        if (list != null) {
            callback.onSuccess(list);
        } else {
            callback.onFailure("暂无数据");
        }
    }
}
