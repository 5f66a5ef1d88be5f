package com.example.articleproject.event;

/**
 * 删除Article后自动刷新
 */
public class DeleArticle {
}
