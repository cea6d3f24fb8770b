package com.dranoren.dkwgames.mvp.view;

/**
 * 盲盒主页面：切换到寄售中心，position 为寄售中心内的标签（0 寄售中心，1 我的成交）
 */
public interface BLindBoxView {
    void jumpToResell(int position);
}
