/*
 * Presenter contract: attachView receives a BaseView, and detachView takes no arguments.
 */
package com.dranoren.dkwgames.mvp.base;

/**
 * Presenter 基类：绑定与解绑视图
 */
public interface BasePresenter {

    void attachView(BaseView view);

    void detachView();
}
