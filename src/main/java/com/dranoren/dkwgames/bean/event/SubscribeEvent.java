/*
 * Immutable event carrying just the alias of the reserved game, fixed at construction.
 */
package com.dranoren.dkwgames.bean.event;

/**
 * RxBus 事件：某款游戏被预约，alias 为该游戏的别名
 */
public class SubscribeEvent {

    private final String alias;

    public SubscribeEvent(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
