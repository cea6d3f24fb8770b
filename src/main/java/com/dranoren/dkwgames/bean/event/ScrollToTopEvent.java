/*
 * Immutable event whose only field, set at construction, is the tapped bottom-navigation position.
 */
package com.dranoren.dkwgames.bean.event;

/**
 * RxBus 事件：再次点击底部导航时把对应页的列表滚回顶部；position 为导航位置（1 为首页）
 */
public class ScrollToTopEvent {

    private final int position;

    public ScrollToTopEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
