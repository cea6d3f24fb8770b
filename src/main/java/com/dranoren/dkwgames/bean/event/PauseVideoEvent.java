/*
 * Immutable event whose single field, set once in the constructor, is the navigation position
 * being left.
 */
package com.dranoren.dkwgames.bean.event;

/**
 * RxBus 事件：离开底部导航的某一页时暂停该页正在播放的视频；preNvPosition 为离开的导航位置（1 为首页）
 */
public class PauseVideoEvent {

    private final int preNvPosition;

    public PauseVideoEvent(int preNvPosition) {
        this.preNvPosition = preNvPosition;
    }

    public int getPreNvPosition() {
        return preNvPosition;
    }
}
