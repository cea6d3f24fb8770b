/*
 * Runs the startup gate for the app. On first launch it shows the privacy agreement dialog, then
 * asks for the phone-state permission, and only then calls the three *AfterAgree methods that
 * later launches call directly from onCreate. It binds the emulator check service, fetches splash
 * data and runs the presenter's init, whose result arrives in initAppResult. A successful init may
 * show an ad with a skip countdown. Three shared flags decide when to navigate: isInit (init
 * succeeded), isWait (nothing left to show) and isJump (a game detail page is open).
 * runToMainActivity opens MainActivity only when all three allow it, and it does so once.
 */
package com.dranoren.dkwgames.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.InitAppBean;
import com.dranoren.dkwgames.callback.NetConnectCallback;
import com.dranoren.dkwgames.info.SchemeJumpBoxInfo;
import com.dranoren.dkwgames.manage.AppInfoManage;
import com.dranoren.dkwgames.manage.DictionariesManage;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.dranoren.dkwgames.mvp.presenter.InitAppPresenter;
import com.dranoren.dkwgames.mvp.view.InitAppView;
import com.dranoren.dkwgames.net.NetState;
import com.dranoren.dkwgames.service.InitAppService;
import com.dranoren.dkwgames.umeng.UmengHelper;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.StatusBarUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.dialog.BaseDialog;
import com.dranoren.dkwgames.view.dialog.MessageDialog;
import com.dranoren.dkwgames.view.dialog.PermissionDialog;
import com.dranoren.dkwgames.wx.WXAPIManage;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.snail.antifake.IEmulatorCheck;
import com.snail.antifake.jni.EmulatorCheckService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity extends BaseActivity implements InitAppView, CancelAdapt {

    private ImageView img_ad;
    private ImageView img_splash;
    private LinearLayout ll_skip;
    private TextView tv_skip;
    private InitAppPresenter presenter;
    private Uri uri;
    /**
     * Starts true and turns false only when initDataAfterAgree finds no network;
     * netConnectCallback then runs initApp on the first reconnect.
     */
    private boolean isNetConnect = true;                                                            // 判断网络是否已经连接
    /**
     * Set whenever the splash has nothing left to show: the countdown ended, skip or an ad without
     * a game was tapped, no ad URL came back, or this is the first open of both guide and index.
     */
    private boolean isWait = false;
    /**
     * Set only on a successful init and cleared by runToMainActivity, so MainActivity is started
     * once; setViewClick also ignores taps while it is false.
     */
    private boolean isInit = false;
    private String jumpGameAlias;
    private boolean isJump;
    /**
     * Each tick shows the value and then decrements it, so the label reads 3, 2, 1, 0 and the tick
     * at -1 navigates, about four seconds after the timer starts.
     */
    private int skipTime = 3;
    /**
     * 跳过倒计时
     */
    private Timer skipTimer;
    private TimerTask skipTimerTask;
    /**
     * The TimerTask runs on the timer thread, so it posts here and the label is updated on the
     * thread that created this Handler, the activity's main thread.
     */
    private Handler skipHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (skipTime < 0) {
                isWait = true;
                runToMainActivity();
            } else {
                tv_skip.setText("跳过" + skipTime);
                skipTime--;
            }
        }
    };
    /**
     * Calls initApp only on the change from offline to online; while the network is still missing
     * each callback shows a toast; when already connected it does nothing.
     */
    private NetConnectCallback netConnectCallback = () -> {
        if (NetState.getInstance().isConnect() && !isNetConnect) {
            isNetConnect = true;
            initApp();
        } else if (!isNetConnect) {
            ToastUtil.showToast(SplashActivity.this, "当前无网络连接，请检查网络");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 28, lets the splash draw into the short-edge display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // Views and data are set up only after the agreement has been saved; otherwise the same
        // three methods run later from the permission callbacks, after the privacy dialog (shown 2
        // s from now) is accepted.
        if (SharedPerferenceModul.getAgreePrivacyAgreement()) {
            initViewAfterAgree();
            initDataAfterAgree();
            initListenerAfterAgree();
        } else {
            new Handler().postDelayed(() -> showPrivacyDialog(), 2000);
        }
    }

    @Override
    public void initData() {
        // 空实现
    }

    @Override
    public void initView() {
        // 空实现
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initListener() {
        // 空实现
    }

    private void initViewAfterAgree() {
        presenter = new InitAppPresenter();
        presenter.attachView(this);
        img_ad = findViewById(R.id.img_ad);
        img_splash = findViewById(R.id.img_splash);
        ll_skip = findViewById(R.id.ll_skip);
        tv_skip = findViewById(R.id.tv_skip);
        // Moves the skip button below the status bar, plus a 30 px margin.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll_skip.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(LeaderApplication.getContext()) + 30;
        ll_skip.setLayoutParams(layoutParams);
    }
    
    private void initDataAfterAgree() {
        if (NetState.getInstance().isConnect()) {
            isNetConnect = true;
            initApp();
        } else {
            isNetConnect = false;
        }
        NetState.getInstance().setNetConnectCallback(netConnectCallback);
        // When an existing task is only being brought to the front, this splash closes at once,
        // even though initApp may already have started above.
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
        }
    }
    
    private void initListenerAfterAgree() {
        img_ad.setOnClickListener(this);
        ll_skip.setOnClickListener(this);
    }

    // 获取启动图片，有则显示，无则不显示
    private void getSplashPic() {
        DictionariesManage.getInstance().getDictionariesImage("screen_pic", result -> {
            // Checks in order for a null or empty list, a null first entry and an empty image
            // source, so the splash image is shown only for a usable first entry.
            if (result.getData() != null && !result.getData().isEmpty() && result.getData().get(0) != null && !TextUtils.isEmpty(result.getData().get(0).getImg_src())) {
                GlideUtils.setPictureWithNoHolder(this, img_splash, result.getData().get(0).getImg_src(), ImageView.ScaleType.CENTER_CROP);
                img_splash.setVisibility(View.VISIBLE);
            }
        });
    }

    // 获取隐私cps来源包ID
    private void getPrivateCpsId() {
        DictionariesManage.getInstance().getDictionariesText("service", result -> {
            // Stores the cps id only when the trimmed first dictionary value equals this build's
            // own cps id.
            if (result != null && result.getData() != null && result.getData().size() >= 1) {
                String message = result.getData().get(0).getDict_value().trim();
                if (!TextUtils.isEmpty(message) && message.equals(AppInfoManage.getCpsId())) {
                    SharedPerferenceModul.savePrivateCpsId(message);
                }
            }
        });
    }

    // 模拟器校验结束之后执行的方法
    private void doAfterCheckEmulator() {
        // The two dictionary requests are asynchronous and independent; the result of
        // presenter.initApp comes back through initAppResult.
        getSplashPic();
        getPrivateCpsId();
        presenter.initApp();
    }

    @Override
    public void setViewClick(int id) {
        if (!isInit) {
            return;
        }
        if (id == R.id.img_ad) {
            if (TextUtils.isEmpty(jumpGameAlias)) {
                isWait = true;
                runToMainActivity();
            } else {
                // Opens game details and sets isJump, which blocks runToMainActivity until onStart
                // sees the return from that page.
                Intent intent = new Intent(this, GameDetailsActivity.class);
                intent.putExtra("gameAlias", jumpGameAlias);
                startActivity(intent);
                isJump = true;
            }
        } else if (id == R.id.ll_skip) {
            isWait = true;
            runToMainActivity();
        }
    }

    @Override
    protected void onStart() {
        // 从游戏详情返回后进入主页
        if (isJump) {
            // Returning from game details clears the jump, marks the splash as done and moves on
            // to MainActivity.
            isJump = false;
            isWait = true;
            runToMainActivity();
        }
        super.onStart();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dimissLoading() {
    }

    @Override
    public void initApp() {
        checkEmulatorAndInit();
    }

    private void checkEmulatorAndInit() {
        // 初始化Emulator
        Intent intent = new Intent(this, EmulatorCheckService.class);
        // The emulator result is only logged; on success, and on a RemoteException, startup goes
        // on to doAfterCheckEmulator.
        bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // 通过服务端的onBind方法返回值获取IEmulatorCheck
                IEmulatorCheck iEmulatorCheck = IEmulatorCheck.Stub.asInterface(service);
                if (iEmulatorCheck != null) {
                    // 使用IEmulatorCheck提供的方法进行操作
                    try {
                        boolean isEmulator = iEmulatorCheck.isEmulator();
                        LogUtil.e("判断用户设备是否模拟器：" + (isEmulator ? "simulator" : "mobile"));
                        unbindService(this);
                        doAfterCheckEmulator();
                    } catch (RemoteException e) {
                        LogUtil.e("判断用户设备是否模拟器 崩溃");
                        doAfterCheckEmulator();
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, BIND_AUTO_CREATE);
    }

    private void showPrivacyDialog() {
        new MessageDialog.Builder(this, R.layout.dialog_common, R.layout.message_dialog)
                .setTitle("用户协议及隐私政策")
                .setMessage(this, "您好，为了更好地保护您的隐私和个人信息安全，根据国家相关法律规定和标准，我们已升级更新《用户协议》及《隐私政策》。请您阅读并同意相关政策条款方可继续使用。",
                        43, 49, 50, 56)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Agreeing saves the choice and starts push, then asks for permissions 1 s
                        // later; cancelling ends the analytics session and closes the splash.
                        SharedPerferenceModul.setAgreePrivacyAgreement(true);
                        UmengHelper.initPushSDK(getApplicationContext());
                        PushAgent.getInstance(SplashActivity.this).onAppStart();
                        new Handler().postDelayed(() -> showPermissionDialog(), 1000);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                        MobclickAgent.onKillProcess(LeaderApplication.getContext());
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void showPermissionDialog() {
        PermissionDialog.Builder builder = new PermissionDialog.Builder(this, "手机状态信息权限使用说明",
                "耀玩正在向你获取“手机状态信息”权限，同意后，将用于手机状态信息");
        builder.show();
        // The explanation dialog stays up during the request, and both permission callbacks
        // dismiss it.
        dynamicGetPermission(builder);
    }

    @Override
    public void runToMainActivity() {
        // Ad, skip, timer ticks and onStart can all call this; it navigates only once init has
        // succeeded, the splash is done waiting and no game detail page is open.
        if (isWait && isInit && !isJump) {
            // Clearing both flags makes any later call a no-op, for example further countdown
            // ticks after navigation.
            isInit = false;
            isWait = false;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void dynamicGetPermission(PermissionDialog.Builder dialog) {
        XXPermissions.with(this)
                .permission("android.permission.READ_PHONE_STATE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        dialog.dismiss();
                        if (!all) {
                            // A partial grant records when it happened, and a full grant stores
                            // -1; startup continues in both cases.
                            SharedPerferenceModul.setRecentPermissionTime(System.currentTimeMillis());
                            ToastUtil.showToast("缺少相关权限可能会影响APP下载及其他功能");
                        } else {
                            SharedPerferenceModul.setRecentPermissionTime(-1);
                        }
                        // 同意协议
                        initViewAfterAgree();
                        initDataAfterAgree();
                        initListenerAfterAgree();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        dialog.dismiss();
                        // The toast is skipped when the denial is marked as permanent;
                        // initialisation runs anyway.
                        if (!never) {
                            ToastUtil.showToast("缺少相关权限可能会影响APP下载及其他功能");
                        }
                        initViewAfterAgree();
                        initDataAfterAgree();
                        initListenerAfterAgree();
                    }
                });
    }

    @Override
    public void userAutoLogin() {
        InitAppService.enqueueWork(this);
    }

    @Override
    public void initAppResult(boolean result, InitAppBean data) {
        if (result) {
            // isInit must be true before gotoGuideOrMain, because that method may call
            // runToMainActivity at once.
            isInit = true;
            gotoGuideOrMain();
            userAutoLogin();
            uri = getIntent().getData();
            SchemeJumpBoxInfo.getInstance().setSchemeStr(uri);
            WXAPIManage.getInstance().registerAppToWX(this);
        } else {
            if (data != null) {
                ToastUtil.showLongToast(data.getMessage());
            }
        }
    }

    @Override
    public void setSplashADImagesResult(String url, String gameAlias) {
        // On the first open of both guide and index the ad is skipped; gotoGuideOrMain has already
        // set isWait and navigated.
        if (SharedPerferenceModul.isFirstOpenGuide() && SharedPerferenceModul.isFirstOpenIndex()) {
            return;
        }
        jumpGameAlias = gameAlias;
        if (!TextUtils.isEmpty(url)) {
            // Loads the ad at the view's current size, and falls back to splash_layer if the load
            // fails.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(img_ad.getWidth(), img_ad.getHeight())
                    .error(R.drawable.splash_layer)
                    .dontAnimate();
            GlideUtils.setBitmapImageByOptionsAndScaleType(this, img_ad, url, ImageView.ScaleType.CENTER_CROP, options);
            img_ad.setVisibility(View.VISIBLE);
            ll_skip.setVisibility(View.VISIBLE);
            skipTimerTask = new TimerTask() {
                @Override
                public void run() {
                    skipHandler.sendEmptyMessage(0);
                }
            };
            skipTimer = new Timer();
            // The first tick fires immediately, then one fires every 1000 ms.
            skipTimer.schedule(skipTimerTask, 0, 1000);
        } else {
            isWait = true;
            runToMainActivity();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no more messages reach the views after destroy, then detaches the
        // presenter and drops the network callback.
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimerTask.cancel();
            skipTimer = null;
            skipTimerTask = null;
        }
        if (presenter != null) {
            presenter.detachView();
        }
        NetState.getInstance().removeNetConnectCallback();
        super.onDestroy();
    }

    public void gotoGuideOrMain() {
        // On the first open of both screens there is nothing to wait for, so runToMainActivity
        // below navigates at once; otherwise it waits for the ad result.
        if (SharedPerferenceModul.isFirstOpenIndex() && SharedPerferenceModul.isFirstOpenGuide()) {
            isWait = true;
        }

        presenter.getSplashADImages();

        runToMainActivity();
    }

}
