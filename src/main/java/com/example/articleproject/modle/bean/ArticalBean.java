/*
 * LitePal-persisted record of one saved article: its title, its address, its creation time and the
 * name of the sub-title it is filed under. An article is tied to its sub-title only by that name
 * string, so a sub-title's articles are found by matching subTitleName.
 */
package com.example.articleproject.modle.bean;

import java.util.Date;

import org.litepal.crud.LitePalSupport;

public class ArticalBean extends LitePalSupport {
    private String title;                   //文章标题
    private String url;                     //文章地址
    private Date createTime;                //创建时间
    private String subTitleName;            //所属子标签名称

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getSubTitleName() {
        return subTitleName;
    }

    public void setSubTitleName(String subTitleName) {
        this.subTitleName = subTitleName;
    }
}
