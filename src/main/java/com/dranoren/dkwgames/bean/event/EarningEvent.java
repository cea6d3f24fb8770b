package com.dranoren.dkwgames.bean.event;

/**
 * RxBus 事件：创作者收益已查看或已提取，社区首页重新读取收益更新时间
 */
public class EarningEvent {
}
