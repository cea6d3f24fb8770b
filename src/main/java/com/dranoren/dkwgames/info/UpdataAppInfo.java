/*
 * Holds the app update details read from the runtime configuration in one shared object, so every
 * reader sees the same values. Size, URL, notice and date are kept as plain strings. versionCode
 * and updateType are ints that stay 0 until set, so an object that was never filled reports
 * version 0 and an update type other than 1.
 */
package com.dranoren.dkwgames.info;

/**
 * 应用更新信息（来自运行时配置）
 */
public class UpdataAppInfo {

    private static UpdataAppInfo updataAppInfo;

    private String updataSize;//更新包大小
    private String updataUrl;//更新包地址
    private String updateNotice;//更新说明
    private String updateDate;//发布日期
    private int versionCode;//版本号
    private String versionName;//版本名称
    private int updateType;//更新类型，1 为强制更新

    private UpdataAppInfo() {
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards, so values set
     * once stay visible to every later reader.
     */
    public static UpdataAppInfo getInstance() {
        if (updataAppInfo == null) {
            updataAppInfo = new UpdataAppInfo();
        }
        return updataAppInfo;
    }

    public String getUpdataSize() {
        return updataSize;
    }

    public void setUpdataSize(String updataSize) {
        this.updataSize = updataSize;
    }

    public String getUpdataUrl() {
        return updataUrl;
    }

    public void setUpdataUrl(String updataUrl) {
        this.updataUrl = updataUrl;
    }

    public String getUpdateNotice() {
        return updateNotice;
    }

    public void setUpdateNotice(String updateNotice) {
        this.updateNotice = updateNotice;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    @Override
    public String toString() {
        // Lists every field, so the whole update configuration can be logged on one line.
        return "UpdataAppInfo{" +
                "updataSize='" + updataSize + '\'' +
                ", updataUrl='" + updataUrl + '\'' +
                ", updateNotice='" + updateNotice + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", updateType=" + updateType +
                '}';
    }
}
