/*
 * Immutable event with two flags set at construction. Receivers read the new-game flag through its
 * getter to decide whether to re-request the entrance red dots.
 */
package com.dranoren.dkwgames.bean.event;

/**
 * RxBus 事件：首次进入邀请页或新游页后通知首页刷新入口红点
 */
public class HomePageEvent {

    private final boolean invokeIndexInvite;//来自首次进入邀请页
    private final boolean invokeIndexNewGame;//来自首次进入新游页，首页需重新请求入口红点

    public HomePageEvent(boolean invokeIndexInvite, boolean invokeIndexNewGame) {
        this.invokeIndexInvite = invokeIndexInvite;
        this.invokeIndexNewGame = invokeIndexNewGame;
    }

    public boolean isInvokeIndexNewGame() {
        return invokeIndexNewGame;
    }
}
