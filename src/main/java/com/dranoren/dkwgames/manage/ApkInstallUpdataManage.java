/*
 * Tracks installed and downloaded games by package name and tells one listener when the number of
 * games needing an update changes. Each record goes through setInstallUpdataGameInfo, which
 * replaces any earlier record for that package and compares the old and new states against 4. The
 * listener is optional: without it, records are still stored but no count is sent, and none is
 * replayed when a listener registers later.
 */
package com.dranoren.dkwgames.manage;

import com.dranoren.dkwgames.info.GameInfo;

import java.util.HashMap;

/**
 * 已安装（可打开 / 可更新）与已下载待安装的游戏，按包名记录；可更新数量变化时回调（首页“我的”小红点）
 */
public class ApkInstallUpdataManage {

    private static ApkInstallUpdataManage apkInstallUpdataManage;

    //key 为包名
    private final HashMap<String, GameInfo> gameInfoHashMap = new HashMap<>();

    private ApkUpdataInfoCallback apkUpdataInfoCallback;

    private ApkInstallUpdataManage() {
    }

    public static ApkInstallUpdataManage getInstance() {
        if (apkInstallUpdataManage == null) {
            apkInstallUpdataManage = new ApkInstallUpdataManage();
        }
        return apkInstallUpdataManage;
    }

    /**
     * 记录游戏（状态 4 更新，5 打开，6 安装），可更新的增减时回调数量
     */
    public void setInstallUpdataGameInfo(GameInfo gameInfo) {
        GameInfo oldGameInfo = gameInfoHashMap.put(gameInfo.getPackageName(), gameInfo);
        if (apkUpdataInfoCallback == null) {
            return;
        }
        // Example: an old record in state 4 replaced by one in state 5 fires onUpdataRemove with
        // the count after the swap. Going from 5 to 4 fires onUpdataAdd, and going from 4 to 4 or
        // from 5 to 6 fires neither, but setUpadataState runs in every case.
        boolean wasUpdata = oldGameInfo != null && oldGameInfo.getState() == 4;
        if (gameInfo.getState() == 4 && !wasUpdata) {
            apkUpdataInfoCallback.onUpdataAdd(getUpdataCount());
        } else if (gameInfo.getState() != 4 && wasUpdata) {
            apkUpdataInfoCallback.onUpdataRemove(getUpdataCount());
        }
        apkUpdataInfoCallback.setUpadataState();
    }

    /**
     * 需要更新的游戏数量
     */
    private int getUpdataCount() {
        int count = 0;
        for (GameInfo gameInfo : gameInfoHashMap.values()) {
            if (gameInfo.getState() == 4) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the live map; entries put through it bypass the count comparison and the callback.
     */
    public HashMap<String, GameInfo> getGameInfoHashMap() {
        return gameInfoHashMap;
    }

    public void setApkUpdataInfoCallback(ApkUpdataInfoCallback apkUpdataInfoCallback) {
        this.apkUpdataInfoCallback = apkUpdataInfoCallback;
    }

    public void removeApkUpdataInfoCallback() {
        apkUpdataInfoCallback = null;
    }

    /**
     * 可更新游戏的变化回调
     */
    public interface ApkUpdataInfoCallback {

        void onUpdataAdd(int count);

        void onUpdataRemove(int count);

        //游戏记录的状态已更新
        void setUpadataState();
    }
}
