/*
 * View contract: showLoading starts the loading indicator, and dimissLoading ends it.
 */
package com.dranoren.dkwgames.mvp.base;

/**
 * View 基类：加载中提示
 */
public interface BaseView {

    void showLoading();

    void dimissLoading();
}
