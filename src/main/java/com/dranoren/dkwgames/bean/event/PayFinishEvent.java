package com.dranoren.dkwgames.bean.event;

/**
 * RxBus 事件：支付完成（由支付结果页发出，收到后刷新购买状态）
 */
public class PayFinishEvent {
}
