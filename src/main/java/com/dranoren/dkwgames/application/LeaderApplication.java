/*
 * Runs process-wide setup once when the app process starts, then serves the results through static
 * getters. onCreate first stores the instance and application context, then starts the UmengHelper
 * and X5 setup, caches display size and the tablet flag, and configures toasts, the crash handler,
 * the RxJava error handler and the video player. The static fields stay null, 0 or false until
 * onCreate has run, so getters read earlier return those defaults.
 */
package com.dranoren.dkwgames.application;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.dranoren.dkwgames.hander.ExceptionHander;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.dranoren.dkwgames.service.InitX5Service;
import com.dranoren.dkwgames.umeng.UmengHelper;
import com.dranoren.dkwgames.utils.IPadUtils;
import com.hjq.toast.ToastUtils;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import me.jessyan.autosize.AutoSizeConfig;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class LeaderApplication extends MultiDexApplication {

    /**
     * Set only in onCreate, so getInstance returns null if called before the application has been
     * created.
     */
    private static LeaderApplication mApplication;
    private static Context applicationContext;

    private static int widthPixels;
    private static int heightPixels;
    private static boolean isIpad;

    public static LeaderApplication getInstance() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MultiDex.install(this);


        applicationContext = getApplicationContext();

        mApplication = this;

        AutoSizeConfig.getInstance().setCustomFragment(true);

        initUmengSDK();
        initX5SDK();

        // Pixel size is read once at startup and never refreshed, so it reflects the orientation
        // and display at launch, not after rotation.
        widthPixels = getResources().getDisplayMetrics().widthPixels;
        heightPixels = getResources().getDisplayMetrics().heightPixels;
        isIpad = IPadUtils.isIPad(this);

        ToastUtils.init(this);
        // The 50dp bottom offset is converted to pixels for the current density; at a density of
        // 3.0 it becomes 150 px.
        ToastUtils.setGravity(Gravity.BOTTOM, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));

        ExceptionHander.getInstance().init(this);


        // Replaces RxJava's default handling of undeliverable errors, which passes them to the
        // thread's uncaught-exception handler and can crash the app; here they are only printed.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                e.printStackTrace();
            }
        });

        initVideoPlayer();
    }

    private void initVideoPlayer() {
        //设置ExoPlayer为播放器内核
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build());
    }


    /**
     * Queues the work to InitX5Service instead of running it inside onCreate.
     */
    private void initX5SDK() {
        InitX5Service.enqueueWork(this);
    }

    /**
     * preInit always runs; push initialization only happens once the stored privacy-agreement flag
     * is true, otherwise it is left for a later call.
     */
    private void initUmengSDK() {
        UmengHelper.preInit(getApplicationContext());
        if (SharedPerferenceModul.getAgreePrivacyAgreement())
            UmengHelper.initPushSDK(getApplicationContext());

    }

    public static Context getContext() {
        return applicationContext;
    }

    public static int getWidthPixels() {
        return widthPixels;
    }

    public static int getHeightPixels() {
        return heightPixels;
    }

    public static boolean isIsIpad() {
        return isIpad;
    }
}
