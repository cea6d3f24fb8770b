/*
 * Callback reporting uploaded bytes, total bytes and whether the upload has finished.
 */
package com.dranoren.dkwgames.callback;

/**
 * 上传进度回调
 */
public interface UploadRequestListener {

    void onProgress(long uploadedSize, long totalSize, boolean isDone);
}
