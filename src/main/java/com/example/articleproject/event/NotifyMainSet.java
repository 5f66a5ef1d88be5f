package com.example.articleproject.event;

/**
 *  刷新MainSet list的event，如果MainSet数据库数据发生变化调用此对象
 */
public class NotifyMainSet {
}
