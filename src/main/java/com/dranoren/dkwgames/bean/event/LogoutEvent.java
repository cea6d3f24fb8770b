package com.dranoren.dkwgames.bean.event;

/**
 * RxBus 事件：退出登录
 */
public class LogoutEvent {
}
