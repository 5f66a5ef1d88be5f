package com.example.articleproject.config;

/**
 * Shared string keys; code reading a value must use the same constant.
 */
public class Configer {
    public  static final  String MAIN_SET_NAME = "main_set_name";          //主题名称 String 类型
    public  static final   String SUB_TITLE_NAME = "sub_title_name";        //子标签名称 String 类型
    public  static final   String ARTICLE_URL = "acticle_url";
}
