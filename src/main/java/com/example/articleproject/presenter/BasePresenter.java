package com.example.articleproject.presenter;

/**
 * The presenters shown deliver results only between takeView and dropView.
 */
public interface BasePresenter<T> {
    /**
     * 绑定 view 接口和实体
      */
    void takeView(T view);

    /**
     * 解绑定当view 接口为null 是调用此方法
     */
    void dropView();
}
