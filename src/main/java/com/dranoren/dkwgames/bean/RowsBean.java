/*
 * Describes one game as it appears in many lists, with display text, images, install details,
 * server-opening info and labels. Search results, search rankings and the strong recommendation
 * all reuse this type, so changing a field affects each of them. Server fields have getters only.
 * The three gameType fields are the only ones with setters, so group data is attached after the
 * object exists.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 游戏列表中的一款游戏（games、getGamesRecommend、indexGame、myGameList、newServer 等列表共用）
 * gameTypeId、gameTypeName、gameTypeImg 不是服务端字段，由首页给每个分组的第一项填上分组信息
 */
public class RowsBean {

    private String alias;//游戏别名
    private String name;//游戏名
    private String shorttitle;//副标题
    private String icon;//图标
    private String picture;//横图
    private String generalize;//一句话介绍
    private String type;//游戏类型
    private String size;//安装包大小
    private String version;//版本名称
    /**
     * The version code is a String, so comparing it numerically with another version code needs
     * parsing first. For example, "10" sorts before "9" as text.
     */
    private String version_code;//版本号
    private String package_name;//包名
    private String link;//下载地址
    private String mini_game_url;//H5 小游戏地址
    /**
     * This flag is kept as text, not a boolean, so checks compare string values.
     */
    private String is_lateral;//是否横屏
    private String mv_url;//视频地址
    private String date;//开服时间（新服列表）
    private String server_name;//区服名（新服列表）
    /**
     * This is a nested object, not plain text, so callers reach the server text through
     * getServer_date().getServer() and must handle a null outer object first.
     */
    private ServerDateBean server_date;//最近开服，没有时为动态开服
    private List<LabelLisBean> label_lis;//标签

    /**
     * These three fields stay null unless their setters are called, so an item that was never
     * given group data returns null from all three getters.
     */
    private String gameTypeId;
    private String gameTypeName;
    private String gameTypeImg;

    public String getAlias() {
        return alias;
    }

    public String getName() {
        return name;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public String getIcon() {
        return icon;
    }

    public String getPicture() {
        return picture;
    }

    public String getGeneralize() {
        return generalize;
    }

    public String getType() {
        return type;
    }

    public String getSize() {
        return size;
    }

    public String getVersion() {
        return version;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getLink() {
        return link;
    }

    public String getMini_game_url() {
        return mini_game_url;
    }

    public String getIs_lateral() {
        return is_lateral;
    }

    public String getMv_url() {
        return mv_url;
    }

    public String getDate() {
        return date;
    }

    public String getServer_name() {
        return server_name;
    }

    public ServerDateBean getServer_date() {
        return server_date;
    }

    public List<LabelLisBean> getLabel_lis() {
        return label_lis;
    }

    public String getGameTypeId() {
        return gameTypeId;
    }

    public void setGameTypeId(String gameTypeId) {
        this.gameTypeId = gameTypeId;
    }

    public String getGameTypeName() {
        return gameTypeName;
    }

    public void setGameTypeName(String gameTypeName) {
        this.gameTypeName = gameTypeName;
    }

    public String getGameTypeImg() {
        return gameTypeImg;
    }

    public void setGameTypeImg(String gameTypeImg) {
        this.gameTypeImg = gameTypeImg;
    }

    /**
     * Wraps a single text field, so the opening time and server name arrive already combined, not
     * as separate values.
     */
    public static class ServerDateBean {
        private String server;//开服时间与区服

        public String getServer() {
            return server;
        }
    }
}
