package com.dranoren.dkwgames.bean.event;

/**
 * RxBus 事件：用户的余额或礼包状态变了，“我的”页需要重新读取用户信息
 */
public class MyUnReadUserInfoEvent {
}
