/*
 * Describes one download task: a game's identity, URL, size and version, plus a state code and a
 * 0–100 progress that change while the task runs. copyInfo builds a task from a GameInfo, and
 * getApkName derives the installer file name from the alias and version.
 */
package com.dranoren.dkwgames.info;

/**
 * 下载任务信息
 * state：0 下载中，1 暂停，2 停止，3 完成，1001 失败；由 GameInfo 复制来时沿用其 4/5/6
 */
public class GameDownloadInfo {

    private String alias;//游戏别名
    private String downloadUrl;//下载地址
    private String gameIconUrl;//图标
    private String gameName;//名称
    private String gameSize;//大小（字节）
    private String gameType;//类型
    private String packageName;//包名
    private String versionName;//版本名称
    /**
     * Volatile only makes each write visible to the other thread; a read followed by a write on
     * two threads is not atomic.
     */
    private volatile int state;//下载状态（下载线程读取，点击时在主线程改写）
    private int progress;//下载进度 0-100

    /**
     * 由游戏信息生成下载信息（状态一并复制）
     */
    public static GameDownloadInfo copyInfo(GameInfo gameInfo) {
        GameDownloadInfo info = new GameDownloadInfo();
        info.alias = gameInfo.getAlias();
        info.downloadUrl = gameInfo.getDownloadUrl();
        info.gameIconUrl = gameInfo.getGameIconUrl();
        info.gameName = gameInfo.getGameName();
        info.gameSize = gameInfo.getGameSize();
        info.gameType = gameInfo.getGameType();
        info.packageName = gameInfo.getPackageName();
        info.versionName = gameInfo.getVersionName();
        // Progress is not copied, so a new task always starts at 0.
        info.state = gameInfo.getState();
        return info;
    }

    /**
     * 安装包文件名（不含 .apk）
     */
    public String getApkName() {
        // Alias "abc" and version "1.2" give "abc1.2"; a null field appears as the text "null" in
        // the name.
        return alias + versionName;
    }

    public String getAlias() {
        return alias;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getGameIconUrl() {
        return gameIconUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameSize() {
        return gameSize;
    }

    public String getGameType() {
        return gameType;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        // Only alias, name, state and progress are printed.
        return "GameDownloadInfo{alias='" + alias + "', gameName='" + gameName + "', state=" + state
                + ", progress=" + progress + "}";
    }
}
