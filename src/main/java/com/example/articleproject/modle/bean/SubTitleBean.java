/*
 * LitePal-stored sub-title record tied to its theme by the mainSetName string; its articles come
 * from the ArticalBean table where subTitleName matches.
 */
package com.example.articleproject.modle.bean;

import java.util.Date;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class SubTitleBean extends LitePalSupport {
    /**
     * Unique across the whole table, not per theme, so two themes cannot hold sub-titles of the
     * same name.
     */
    @Column(unique = true)
    private String subTitleName;              //子标签名 String 类型
    private Date subTitleTime;              //创建时间 Date 类型
    /**
     * A stored count only; it is not derived from the queried article list.
     */
    private int articleCount;               //文章数目
    /**
     * Matched against MainSetBean's name by MainSetBean.getSubTitleBeans.
     */
    private String mainSetName;             //所属主题名称
    private List<ArticalBean> articalBeans;

    public List<ArticalBean> getArticalBeans() {

            // Queries afresh on every call, unlike the cached theme getter, and overwrites
            // whatever setArticalBeans stored.
            articalBeans = LitePal.where( "subTitleName=?", subTitleName).find(ArticalBean.class) ;

        return articalBeans;
    }

    public void setArticalBeans(List<ArticalBean> articalBeans) {
        this.articalBeans = articalBeans;
    }

    public Date getSubTitleTime() {
        return subTitleTime;
    }

    public void setSubTitleTime(Date subTitleTime) {
        this.subTitleTime = subTitleTime;
    }

    public String getMainSetName() {
        return mainSetName;
    }

    public void setMainSetName(String mainSetName) {
        this.mainSetName = mainSetName;
    }

    public String getSubTitleName() {
        return subTitleName;
    }

    public void setSubTitleName(String subTitleName) {
        this.subTitleName = subTitleName;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }
}
