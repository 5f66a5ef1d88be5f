/*
 * Wraps one SubTitleBean, given at construction and replaceable through the setter; the getter
 * returns whichever bean was set last, possibly null.
 */
package com.example.articleproject.event;

import com.example.articleproject.modle.bean.SubTitleBean;

public class DialogChoice {
    SubTitleBean subTitleBean;
    public  DialogChoice (SubTitleBean subTitleBean){
        this.subTitleBean=subTitleBean;
    }

    public SubTitleBean getSubTitleBean() {
        return subTitleBean;
    }

    public void setSubTitleBean(SubTitleBean subTitleBean) {
        this.subTitleBean = subTitleBean;
    }
}
