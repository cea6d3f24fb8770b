/*
 * Plain data holder for a popup ad: its image URL, jump type and parameter, how many times a day
 * it may show, and a hide flag. Each field is read and written through its own accessor.
 */
package com.dranoren.dkwgames.info;

/**
 * 弹窗广告信息
 */
public class AdvertisementPopupWindowInfo {

    private String adAction;//跳转类型
    /**
     * Stays 0 until it is set.
     */
    private int adFrequency;//每天弹出次数
    private String adImageUrl;//广告图片
    private String adParam;//跳转参数
    /**
     * Kept as the raw string it is given.
     */
    private String is_hide;

    public String getAdAction() {
        return adAction;
    }

    public void setAdAction(String adAction) {
        this.adAction = adAction;
    }

    public int getAdFrequency() {
        return adFrequency;
    }

    public void setAdFrequency(int adFrequency) {
        this.adFrequency = adFrequency;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public String getAdParam() {
        return adParam;
    }

    public void setAdParam(String adParam) {
        this.adParam = adParam;
    }

    public void setIs_hide(String is_hide) {
        this.is_hide = is_hide;
    }
}
