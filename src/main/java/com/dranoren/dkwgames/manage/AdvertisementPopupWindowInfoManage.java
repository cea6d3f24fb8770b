/*
 * Holds two popup advert records in one shared object: one for the first launch and one for
 * ordinary launches. Each slot is null until its setter runs, and the next call replaces it rather
 * than merging into it, so readers must handle null.
 */
package com.dranoren.dkwgames.manage;

import com.dranoren.dkwgames.info.AdvertisementPopupWindowInfo;

/**
 * 弹窗广告管理：首次打开与每次打开的广告
 */
public class AdvertisementPopupWindowInfoManage {

    private static AdvertisementPopupWindowInfoManage manage;

    private AdvertisementPopupWindowInfo firstAdvertisementPopupWindowInfo;
    private AdvertisementPopupWindowInfo routineAdvertisementPopupWindowInfo;

    private AdvertisementPopupWindowInfoManage() {
    }

    /**
     * Lazily created; every later call returns the same object, so both slots are visible across
     * the app.
     */
    public static AdvertisementPopupWindowInfoManage getInstance() {
        if (manage == null) {
            manage = new AdvertisementPopupWindowInfoManage();
        }
        return manage;
    }

    public AdvertisementPopupWindowInfo getFirstAdvertisementPopupWindowInfo() {
        return firstAdvertisementPopupWindowInfo;
    }

    public void setFirstAdvertisementPopupWindowInfo(AdvertisementPopupWindowInfo info) {
        this.firstAdvertisementPopupWindowInfo = info;
    }

    public AdvertisementPopupWindowInfo getRoutineAdvertisementPopupWindowInfo() {
        return routineAdvertisementPopupWindowInfo;
    }

    public void setRoutineAdvertisementPopupWindowInfo(AdvertisementPopupWindowInfo info) {
        this.routineAdvertisementPopupWindowInfo = info;
    }
}
