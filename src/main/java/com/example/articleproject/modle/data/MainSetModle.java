package com.example.articleproject.modle.data;

import com.example.articleproject.modle.Callback;
import com.example.articleproject.modle.bean.MainSetBean;

import java.util.List;

import org.litepal.LitePal;

public class MainSetModle {
    public static void getData(Callback callback) {
        // Every stored main set; an empty result still goes to onSuccess.
        List<MainSetBean> list = LitePal.findAll(MainSetBean.class);
        if (list != null) {
            callback.onSuccess(list);
        } else {
            callback.onFailure("暂无数据");
        }
    }
}
