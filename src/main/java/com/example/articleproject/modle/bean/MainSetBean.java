/*
 * LitePal-stored theme record with a name, a creation date and two stored counters; its sub-titles
 * are read from the SubTitleBean table where mainSetName equals this name, then kept in memory.
 */
package com.example.articleproject.modle.bean;

import java.util.Date;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class MainSetBean extends LitePalSupport {
    /**
     * Unique and not nullable at the database level, so saving a second theme with the same name,
     * or with none, fails.
     */
    @Column(unique = true, nullable = false)
    private String name;                    //主题名称 String 类型
    private Date date;                      //创建时间 Date 类型
    /**
     * Neither counter is computed from the sub-title or article lists here; callers must keep them
     * in step.
     */
    private int articlecount;                     //文章数目
    private int childTitleCount;            //子标签数目
    /**
     * Starts as null, so the first call below looks the sub-titles up.
     */
    private List<SubTitleBean> subTitleBeans;

    public List<SubTitleBean> getSubTitleBeans() {
        if (subTitleBeans == null){
            // Fetched once and then cached; sub-titles saved later stay invisible until
            // setSubTitleBeans(null) clears the cache.
            subTitleBeans = LitePal.where( "mainSetName=?", name).find(SubTitleBean.class) ;
        }
        return subTitleBeans;
    }

    public void setSubTitleBeans(List<SubTitleBean> subTitleBeans) {
        this.subTitleBeans = subTitleBeans;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getArticlecount() {
        return articlecount;
    }

    public void setArticlecount(int articlecount) {
        this.articlecount = articlecount;
    }

    public int getChildTitleCount() {
        return childTitleCount;
    }

    public void setChildTitleCount(int childTitleCount) {
        this.childTitleCount = childTitleCount;
    }
}
