/*
 * Shows an app-update prompt built from the UpdataAppInfo singleton, then downloads and installs
 * the new APK. The update button moves through start, pause and resume by flipping pauseUpdata,
 * and once isDownloaded is set it runs installation instead. Downloads go through a Retrofit
 * DownloadApi whose OkHttp interceptor reports progress to downloadProgressCallBack, which
 * throttles the reports and passes them to mainHandler for the UI. The response body is written to
 * dkw.apk on an io thread inside the Rx chain, and completion installs the file and turns the
 * button into an install button. The host should call onDestroy so the stored disposable is
 * released.
 */
package com.dranoren.dkwgames.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.MainActivity;
import com.dranoren.dkwgames.callback.DownloadProgressCallBack;
import com.dranoren.dkwgames.info.UpdataAppInfo;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.interceptor.DownloadInterceptor;
import com.dranoren.dkwgames.retrofit_api.DownloadApi;
import com.dranoren.dkwgames.utils.FileUtils;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.MyAppUtils;
import com.dranoren.dkwgames.utils.StringUtils;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;

public final class UpdateAppDialog {

    /**
     * Registers itself as the click listener of its own buttons through the onClick override, and
     * holds all download state for one dialog.
     */
    public static final class Builder
            extends BaseDialog.Builder<UpdateAppDialog.Builder> {

        private UpdataAppInfo mUpdataInfo;
        private TextView tv_updata;
        private ProgressBar pb_updata;
        private TextView tv_updata_progress;
        /**
         * Set only in onComplete; once it is true, the update button installs the file instead of
         * downloading.
         */
        private boolean isDownloaded;
        private Activity mActivity;

        /**
         * mActivity must be assigned before initView runs, because initView reads it to load the
         * dismiss-button text.
         */
        public Builder(Activity mActivity) {
            super(mActivity);

            setContentView(R.layout.layout_updata_app_window);
            setAnimStyle(R.style.BottomAnimStyle);
            // Provisional: initView sets this again from the update type, and a forced update ends
            // up not cancellable.
            setCancelable(true);

            this.mActivity = mActivity;
            this.mUpdataInfo = UpdataAppInfo.getInstance();
            LogUtil.d("更新信息：" + mUpdataInfo.toString());

            initView();
            initData();
        }

        private void initView() {
            TextView tv_updata_code = findViewById(R.id.tv_updata_code);
            // 更新内容
            EditText et_updata_data = findViewById(R.id.et_updata_data);
            // 更新大小
            TextView tv_updata_size = findViewById(R.id.tv_updata_size);
            // 暂不更新
            TextView tv_updata_clean = findViewById(R.id.tv_updata_clean);
            // 立即更新
            tv_updata = findViewById(R.id.tv_updata);
            pb_updata = findViewById(R.id.pb_updata);
            tv_updata_progress = findViewById(R.id.tv_updata_progress);

            // 是否强制更新
            if (UpdataAppInfo.getInstance().getUpdateType() == 1) {// 强制更新
                // Update type 1 is a forced update, so back and outside taps cannot close the
                // dialog, and the dismiss button uses the exit text; its click in onClick also
                // leaves the current screen.
                this.setCancelable(false);
                tv_updata_clean.setText(mActivity.getString(R.string.gb_clean_updata_exit));
            } else {// 自由更新
                this.setCancelable(true);
                tv_updata_clean.setText(mActivity.getString(R.string.gb_clean_updata));
            }

            String code = "—— " + " 发现新版本 " + mUpdataInfo.getVersionName() + "  ——" + "\n" + mUpdataInfo.getUpdateDate();
            tv_updata_code.setText(code);

            // FROM_HTML_MODE_COMPACT needs API 24 (N), so older devices fall back to the
            // one-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                et_updata_data.setText(Html.fromHtml(mUpdataInfo.getUpdateNotice(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                et_updata_data.setText(Html.fromHtml(mUpdataInfo.getUpdateNotice()));
            }

            // The same reported size is logged next to the local file length when the download
            // completes.
            tv_updata_size.setText("更新大小：" + StringUtils.getSizeByBit(mUpdataInfo.getUpdataSize()));

            // Both buttons go to this Builder's onClick, which picks the action by view id.
            tv_updata_clean.setOnClickListener(this);
            tv_updata.setOnClickListener(this);
            // Scrolling movement with a hidden cursor lets long release notes scroll inside the
            // EditText without showing a caret.
            et_updata_data.setMovementMethod(ScrollingMovementMethod.getInstance());
            et_updata_data.setCursorVisible(false);
        }

        private void initData() {

        }

        /**
         * Subscription of the running download, stored in onSubscribe; disposing it is how both
         * pause and onDestroy stop the transfer.
         */
        private Disposable disposable;

        /**
         * Nothing else in this class stops a running download, so the owner calls this when the
         * dialog's screen goes away.
         */
        public void onDestroy() {
            if (disposable != null) disposable.dispose();
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_updata://立即更新
                    // After a finished download, a tap only installs again and breaks before the
                    // toggle below, so pauseUpdata is left unchanged.
                    if (isDownloaded) {// 已经下载成功，安装
                        MyAppUtils.insertApk(FileUtils.getDownloadPath(), "dkw");
                        break;
                    } else if (!pauseUpdata) {// 开始下载
                        ToastUtil.showLongToast(mActivity, "开始更新应用");

                        updataApp();
                        tv_updata.setText("暂停更新");
                    }
                    else {// 暂停下载
                        // Disposing stops the Rx chain, and writeApkFile's loop also stops writing
                        // once the flag below turns false.
                        if (disposable != null) disposable.dispose();
                        tv_updata.setText("继续更新");
                    }
                    // Flipped after updataApp returns; the io-thread writer checks this flag for
                    // every chunk, so it must be true for bytes to reach the file.
                    pauseUpdata = !pauseUpdata;
                    pb_updata.setVisibility(View.VISIBLE);
                    tv_updata_progress.setVisibility(View.VISIBLE);
                    break;
                case R.id.tv_updata_clean://暂不更新
                    if (isShowing()) {
                        dismiss();
                    }

                    // 强制更新
                    if (UpdataAppInfo.getInstance().getUpdateType() == 1) {
                        // 回到首页
                        Intent intent = new Intent(mActivity, MainActivity.class);
                        // MainActivity receives jump_page_flag -1 and mActivity is finished, so
                        // declining a forced update leaves the current screen.
                        intent.putExtra("jump_page_flag", -1);
                        startActivity(intent);
                        mActivity.finish();
                    }
                    break;
            }
        }

        /**
         * 更新应用
         */
        private void updataApp() {
            LogUtil.d("更新应用下载地址：" + mUpdataInfo.getUpdataUrl());

            // 更新应用
            String urlDomain = StringUtils.getUrlDomain(mUpdataInfo.getUpdataUrl().trim());
            LogUtil.d("更新应用下载地址域名：" + urlDomain);

            // Each start or resume builds a new Retrofit and OkHttp client whose interceptor
            // reports to downloadProgressCallBack; the base URL is only the domain, and the full
            // URL is passed again with every request.
            Retrofit retrofit = RetrofitUtil.getDownloadRetrofit(urlDomain, RetrofitUtil.getDownloadOkhttp(15, new DownloadInterceptor(downloadProgressCallBack)));

            downloadApi = retrofit.create(DownloadApi.class);
            startDownloadTask();
        }

        public void startDownloadTask() {
            // Resets the throttle clock, so the first progress message arrives about a second
            // after the start.
            time = System.currentTimeMillis();

            File apk = new File(FileUtils.getDownloadPath(), "dkw.apk");

            // Any earlier file is removed before each request, so writeApkFile always starts from
            // an empty file.
            if (apk.exists()) apk.delete();

            // The Range header starts at localApkLength; with its value of 0 this is bytes=0-,
            // which asks for the whole file.
            Observable<ResponseBody> downloadApkTask = downloadApi.download("bytes=" + localApkLength + "-",
                    mUpdataInfo.getUpdataUrl());
            // retryWhen comes before map, so only failures of the request itself are retried
            // through RxJavaRetryWhere(5); exceptions thrown while writing go directly to onError.
            downloadApkTask.retryWhen(new RxJavaRetryWhere(5))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(responseBody -> {
                        // Writing happens in map on the io scheduler, so the file is fully written
                        // before onComplete runs on the main thread.
                        if (responseBody != null) writeApkFile(responseBody, apk);
                        return responseBody;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showLongToast("网络请求出错，请稍后重试");
                            LogUtil.e("网络请求出错 errorStr : " + e.toString()
                                    + "\nLocalizedMessage : " + e.getLocalizedMessage()
                                    + "\nCause : " + e.getCause()
                                    + "\nStackTrace : " + e.getStackTrace());


                            // A failed download deletes the partial file, so the next attempt
                            // starts from nothing.
                            apk.delete();
                        }

                        @Override
                        public void onComplete() {
                            LogUtil.d("下载到本地的文件长度：" + apk.length() + "  在服务器文件长度：" + mUpdataInfo.getUpdataSize());

                            // Installation starts by itself here; the button then reads install,
                            // so a later tap can start it again through isDownloaded.
                            MyAppUtils.insertApk(FileUtils.getDownloadPath(), "dkw");

                            isDownloaded = true;
                            tv_updata.setText("安装");

                            // Sets the bar to 100 directly, because the throttled progress
                            // messages may never report the last chunk.
                            pb_updata.setProgress(100);
                            tv_updata_progress.setText("100%");
                        }
                    });
        }

        private DownloadApi downloadApi;

        /**
         * Byte offset used both in the Range header and in the progress formula; this class never
         * changes it from 0.
         */
        private long localApkLength = 0;
        /**
         * True while a download runs (set after a start or resume tap, cleared by pause);
         * writeApkFile stops writing once it turns false.
         */
        private boolean pauseUpdata = false;

        private void writeApkFile(ResponseBody responseBody, File apk) {
            // 获取输入流
            try (RandomAccessFile randomAccessFile = new RandomAccessFile(apk, "rw");
                 InputStream inputStream = responseBody.byteStream()) {
                byte[] bytes = new byte[1024];
                int len;

                // Moves past localApkLength bytes before writing, and logs how many bytes were
                // actually skipped.
                LogUtil.e("准备写入文件，需要跳过的字节数为：" + randomAccessFile.skipBytes((int) localApkLength));

                // The read happens before the flag check, so after a pause one chunk of up to 1024
                // bytes that was already read is dropped.
                while ((len = inputStream.read(bytes)) != -1 && pauseUpdata) {
                    randomAccessFile.write(bytes, 0, len);
                }
                randomAccessFile.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Wrapping the error in RuntimeException lets RxJava's map send it to onError,
                // which shows a toast and deletes the file.
                throw new RuntimeException(e);
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }

        private long time;
        /**
         * Progress reports come from the download side; this handler runs on the main looper, so
         * it can update the views.
         */
        private Handler mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    int progress = bundle.getInt("progress");
                    pb_updata.setProgress(progress);
                    tv_updata_progress.setText(progress + "%");
                }
            }
        };

        /**
         * Limited to one update per second by time. The formula counts count as bytes received and
         * read as the total. Because localApkLength is a long, the sum is computed in long, so
         * multiplying by 100 cannot overflow int. Example with an offset of 0: count 2,500,000 of
         * read 10,000,000 gives 250,000,000 / 10,000,000 = 25%.
         */
        private DownloadProgressCallBack downloadProgressCallBack = (read, count) -> {
            if (System.currentTimeMillis() - time >= 1000) {
                LogUtil.d("gameSize = " + read + "  progress = " + count);

                time = System.currentTimeMillis();
                int progress = (int) ((localApkLength + count) * 100 / (read + localApkLength));

                Message message = mainHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putInt("progress", progress);
                message.setData(bundle);
                mainHandler.sendMessage(message);
            }
        };
    }
}
