package com.example.articleproject.event;

/**
 *  刷新Article list的event，如果Article数据库数据发生变化调用此对象
 */
public class NotifyArticle {
}
