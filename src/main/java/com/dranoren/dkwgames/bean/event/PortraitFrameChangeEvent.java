package com.dranoren.dkwgames.bean.event;

/**
 * RxBus 事件：佩戴的头像框已变更
 */
public class PortraitFrameChangeEvent {
}
