package com.dranoren.dkwgames.bean.event;

/**
 * RxBus 事件：用户的平台币或咖币余额变了，收到的页面重新获取账号信息
 */
public class MyUserInfoEvent {
}
