/*
 * Callback reporting a download's total size and the bytes read so far.
 */
package com.dranoren.dkwgames.callback;

/**
 * 下载进度回调：总大小与已读取大小
 */
public interface DownloadProgressCallBack {

    void onProgress(long totalSize, long readSize);
}
