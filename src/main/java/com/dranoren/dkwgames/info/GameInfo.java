/*
 * Carries one game's data for a download button: its identity (alias, package name, version), the
 * download address, display fields and an int state. DownloadManage.downloadOnClick branches on
 * that state. A value of 5 launches the installed package, and 6 installs the file named alias +
 * versionName from the download directory. Any other value goes to the download task for the
 * alias. ApkInstallUpdataManage stores these objects by package name and counts the ones in state
 * 4. No setter checks its input, and every field starts as null or 0.
 */
package com.dranoren.dkwgames.info;

/**
 * 下载按钮对应的游戏信息
 * state：4 需要更新，5 已安装（打开），6 安装包已下载（安装），其它为未下载
 */
public class GameInfo {

    private String alias;//游戏别名
    private String downloadUrl;//下载地址
    private String gameIconUrl;//图标
    private String gameName;//名称
    private String gameSize;//大小（字节）
    private String gameType;//类型
    private String packageName;//包名
    private String versionCode;//版本号
    private String versionName;//版本名称，安装包文件名为 alias + versionName
    private String mini_game_url;//小游戏链接
    private String is_lateral;//是否横屏
    /**
     * Starts at 0, so an object whose state is never set counts as not downloaded, and a click on
     * it goes down the download path.
     */
    private int state;//按钮状态

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getGameIconUrl() {
        return gameIconUrl;
    }

    public void setGameIconUrl(String gameIconUrl) {
        this.gameIconUrl = gameIconUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameSize() {
        return gameSize;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getMini_game_url() {
        return mini_game_url;
    }

    public void setMini_game_url(String mini_game_url) {
        this.mini_game_url = mini_game_url;
    }

    public void setIs_lateral(String is_lateral) {
        this.is_lateral = is_lateral;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Prints only identity, version, URL and state; the icon, size, type, mini-game link and
        // orientation flag are left out.
        return "GameInfo{alias='" + alias + "', gameName='" + gameName + "', packageName='" + packageName
                + "', versionName='" + versionName + "', versionCode='" + versionCode + "', downloadUrl='" + downloadUrl
                + "', state=" + state + "}";
    }
}
