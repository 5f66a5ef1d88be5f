package com.example.articleproject.event;

/**
 * 删除子标题后自动刷新
 */
public class DeleSubTitle {
}
