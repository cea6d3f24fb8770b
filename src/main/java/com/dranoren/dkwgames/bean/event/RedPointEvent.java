package com.dranoren.dkwgames.bean.event;

/**
 * 盲盒仓库列表刷新后发出，订阅方据此更新红点
 */
public class RedPointEvent {
}
