/*
 * Lazily created singleton holding share data: a fixed title and text, plus a share link, a
 * home-page share link and a WeChat share image that are set at runtime.
 */
package com.dranoren.dkwgames.info;

/**
 * 游戏盒分享信息
 */
public class GameBoxShareInfo {

    private static GameBoxShareInfo gameBoxShareInfo;

    /**
     * Title and text are constants, so only the links and the image can change.
     */
    private static final String SHARE_TITLE = "DKW游戏盒";
    private static final String SHARE_BOX_TEXT = "海量好玩的游戏，福利天天领，快来一起玩吧！";

    private String shareUrl;//分享链接
    private String index_app_share_url;//首页分享链接
    private String app_wx_share_img;//微信分享图标

    private GameBoxShareInfo() {
    }

    /**
     * Created on the first call and returned by every later call; the null check is not
     * synchronized.
     */
    public static GameBoxShareInfo getInstance() {
        if (gameBoxShareInfo == null) {
            gameBoxShareInfo = new GameBoxShareInfo();
        }
        return gameBoxShareInfo;
    }

    public String getShareTitle() {
        return SHARE_TITLE;
    }

    public String getShareBoxText() {
        return SHARE_BOX_TEXT;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setIndex_app_share_url(String index_app_share_url) {
        this.index_app_share_url = index_app_share_url;
    }

    public String getApp_wx_share_img() {
        return app_wx_share_img;
    }

    public void setApp_wx_share_img(String app_wx_share_img) {
        this.app_wx_share_img = app_wx_share_img;
    }
}
