package com.dranoren.dkwgames.callback;

import com.dranoren.dkwgames.info.GameDownloadInfo;

/**
 * 游戏下载回调：所有下载任务的状态与进度都会回调给每个注册者，由注册者按 alias 过滤
 */
public interface DownloadCallBack {

    /**
     * 下载状态变化（主线程）：0 下载中，1 暂停，2 停止，3 完成，1001 失败
     */
    void onDownloadStateChange(GameDownloadInfo gameDownloadInfo);

    /**
     * 下载进度变化（主线程），进度为 0-100
     */
    void onDownloadProgressChange(GameDownloadInfo gameDownloadInfo);
}
