package com.dranoren.dkwgames.bean.event;

/**
 * RxBus 事件：登录成功
 */
public class LoginEvent {
}
