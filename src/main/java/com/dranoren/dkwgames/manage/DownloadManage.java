/*
 * Runs game downloads keyed by alias and routes a button click to open, install, start, pause or
 * resume. The click handler checks the game state first and the task state second. Starting a
 * download sets the task to 0, asks for the bytes after those the temp file already holds, and
 * appends them until the body ends or the state leaves 0. A finished body is renamed to .apk, set
 * to state 3 and installed, while an error sets state 1001. Every state and progress change is
 * posted to the main thread for all registered callbacks.
 */
package com.dranoren.dkwgames.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dranoren.dkwgames.callback.DownloadCallBack;
import com.dranoren.dkwgames.info.GameDownloadInfo;
import com.dranoren.dkwgames.info.GameInfo;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.net.interceptor.DownloadInterceptor;
import com.dranoren.dkwgames.retrofit_api.DownloadApi;
import com.dranoren.dkwgames.utils.FileUtils;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.MyAppUtils;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * 游戏下载管理：下载、暂停、继续、安装、打开
 * 下载中的文件为 下载目录/alias + versionName + ".temp"，完成后改名为 .apk（MyAppUtils 按此名查找）
 */
public class DownloadManage {

    private static DownloadManage downloadManage;

    private static final int TIME_OUT = 15;

    //下载任务，key 为游戏 alias
    private final HashMap<String, GameDownloadInfo> downloadInfoHashMap = new HashMap<>();

    //下载回调
    private final ArrayList<DownloadCallBack> downloadCallBacks = new ArrayList<>();

    /**
     * Posting through this handler makes every callback run on the main thread, whichever thread
     * reported the change.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadManage() {
    }

    public static DownloadManage getInstance() {
        if (downloadManage == null) {
            downloadManage = new DownloadManage();
        }
        return downloadManage;
    }

    /**
     * 注册下载回调，同一回调只注册一次
     */
    public void setDownloadCallback(DownloadCallBack downloadCallBack) {
        // contains uses equals, so registering the same listener twice still yields one
        // notification per change.
        if (!downloadCallBacks.contains(downloadCallBack)) {
            downloadCallBacks.add(downloadCallBack);
        }
    }

    /**
     * 移除下载回调
     */
    public void removeDownloadCallback(DownloadCallBack downloadCallBack) {
        downloadCallBacks.remove(downloadCallBack);
    }

    /**
     * Null when no task for this alias was started in this process; nothing here removes a task,
     * so a finished one stays in state 3 and a later click installs it again.
     */
    public GameDownloadInfo getDownloadInfoByAlias(String alias) {
        return downloadInfoHashMap.get(alias);
    }

    public HashMap<String, GameDownloadInfo> getDownloadInfoHashMap() {
        return downloadInfoHashMap;
    }

    /**
     * 点击下载按钮：按游戏状态打开或安装，否则按下载状态开始、暂停、继续或安装
     *
     * @param gameDownloadInfo 调用方收到过的下载信息，没有时为 null，按 alias 查找
     */
    public void downloadOnClick(Context context, GameInfo gameInfo, GameDownloadInfo gameDownloadInfo) {
        switch (gameInfo.getState()) {
            case 5: //已安装，打开游戏
                openGame(context, gameInfo.getPackageName());
                return;
            case 6: //安装包已下载，安装
                installApk(gameInfo.getAlias() + gameInfo.getVersionName());
                return;
        }
        // The caller may hold no task object; the map is the fallback, so the click acts on the
        // existing task instead of starting a second one.
        if (gameDownloadInfo == null) {
            gameDownloadInfo = downloadInfoHashMap.get(gameInfo.getAlias());
        }
        //没有下载任务，新建并开始下载
        if (gameDownloadInfo == null) {
            gameDownloadInfo = GameDownloadInfo.copyInfo(gameInfo);
            downloadInfoHashMap.put(gameInfo.getAlias(), gameDownloadInfo);
            startDownload(gameDownloadInfo);
            return;
        }
        switch (gameDownloadInfo.getState()) {
            case 0: //下载中，暂停
                // Setting 1 is the whole pause: writeApkFile sees it before its next read, stops,
                // and leaves the temp file in place.
                gameDownloadInfo.setState(1);
                notifyStateChange(gameDownloadInfo);
                break;
            case 3: //下载完成，安装
                installApk(gameDownloadInfo.getApkName());
                break;
            default: //暂停、停止、失败，从已下载处继续
                // Resumes from the temp file's current length, so a paused or failed task
                // continues rather than restarting.
                startDownload(gameDownloadInfo);
                break;
        }
    }

    /**
     * 下载（续传）：RANGE 头从临时文件已有的字节处开始
     */
    private void startDownload(final GameDownloadInfo info) {
        final File tempFile = new File(FileUtils.getDownloadPath(), info.getApkName() + ".temp");
        // File.length returns 0 when the temp file does not exist, so a first download asks for
        // the bytes from 0.
        final long localLength = tempFile.length();
        LogUtil.d("开始下载：" + info.getDownloadUrl() + "  已下载字节数：" + localLength);

        // Must be 0 before the request, since both the write loop and the progress callback act
        // only while the state is 0.
        info.setState(0);
        notifyStateChange(info);

        //进度 = (已下载 + 本次读取) / (已下载 + 本次总长)，暂停后不再回调
        DownloadInterceptor interceptor = new DownloadInterceptor((totalSize, readSize) -> {
            // Example: 40 MB already on disk, a 60 MB response and 15 MB read gives (40 + 15) *
            // 100 / (40 + 60) = 55. The product is a long, so large files do not overflow before
            // the division, and only a change of whole percent is posted.
            int progress = (int) ((localLength + readSize) * 100 / (localLength + totalSize));
            if (progress != info.getProgress() && info.getState() == 0) {
                info.setProgress(progress);
                notifyProgressChange(info);
            }
        });
        DownloadApi downloadApi = RetrofitUtil.getDownloadRetrofit(StringUtils.getUrlDomain(info.getDownloadUrl()),
                RetrofitUtil.getDownloadOkhttp(TIME_OUT, interceptor)).create(DownloadApi.class);

        // The range value asks for everything from byte localLength to the end.
        downloadApi.download("bytes=" + localLength + "-", info.getDownloadUrl())
                .retryWhen(new RxJavaRetryWhere())
                .map(responseBody -> writeApkFile(info, responseBody, tempFile, localLength))
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean finish) {
                        //暂停时未读完，保留临时文件
                        if (finish) {
                            // Renaming before setting state 3 and installing means the installer
                            // finds the finished .apk name, not the .temp one.
                            tempFile.renameTo(new File(FileUtils.getDownloadPath(), info.getApkName() + ".apk"));
                            info.setProgress(100);
                            info.setState(3);
                            notifyStateChange(info);
                            installApk(info.getApkName());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("游戏下载失败：" + info.getAlias() + "  " + e);
                        // 1001 marks failure; the bytes already written stay in the temp file for
                        // the next click.
                        info.setState(1001);
                        notifyStateChange(info);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 写入临时文件，状态不再是下载中（暂停）时停止
     *
     * @return 是否已读完
     */
    private boolean writeApkFile(GameDownloadInfo info, ResponseBody responseBody, File tempFile, long localLength) throws IOException {
        // Mode rw creates the file if it is absent and keeps the existing bytes, which the seek
        // then skips.
        RandomAccessFile randomAccessFile = new RandomAccessFile(tempFile, "rw");
        InputStream inputStream = responseBody.byteStream();
        try {
            randomAccessFile.seek(localLength);
            byte[] bytes = new byte[8192];
            int len;
            // The state is checked before each read, so a pause takes effect after at most one
            // more 8192-byte write.
            while (info.getState() == 0) {
                len = inputStream.read(bytes);
                if (len == -1) {
                    return true;
                }
                randomAccessFile.write(bytes, 0, len);
            }
            return false;
        } finally {
            // The finally block closes the file and the body on every exit, including a thrown
            // IOException, which then reaches onError.
            randomAccessFile.close();
            responseBody.close();
        }
    }

    /**
     * 安装下载目录中的 apkName.apk
     */
    private void installApk(String apkName) {
        MyUtils.showInstallTipsDialog();
        MyAppUtils.insertApk(FileUtils.getDownloadPath(), apkName);
    }

    /**
     * 按包名打开已安装的游戏
     */
    private void openGame(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry; the click then does nothing.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 状态回调在主线程发出；遍历副本，回调中可移除回调
     */
    private void notifyStateChange(GameDownloadInfo info) {
        // The lambda holds the info object itself, so callbacks read its state when they run,
        // which may already be newer than when the update was posted.
        mainHandler.post(() -> {
            for (DownloadCallBack callBack : new ArrayList<>(downloadCallBacks)) {
                callBack.onDownloadStateChange(info);
            }
        });
    }

    private void notifyProgressChange(GameDownloadInfo info) {
        mainHandler.post(() -> {
            for (DownloadCallBack callBack : new ArrayList<>(downloadCallBacks)) {
                callBack.onDownloadProgressChange(info);
            }
        });
    }
}
