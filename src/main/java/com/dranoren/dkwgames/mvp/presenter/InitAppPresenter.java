/*
 * Drives the entry screen's startup. initApp posts the init request, and on a response with code
 * 15 it copies the fields into the shared singletons (UpdataAppInfo, GameBoxShareInfo,
 * CustomerServiceInfo, UserLoginInfo, AdvertisementPopupWindowInfoManage) and into shared
 * preferences, then reports to the view. getSplashADImages fetches the splash image from
 * DictionariesManage after a one-second delay and works separately from initApp. attachView must
 * run before initApp, because it creates the CompositeDisposable that the request subscription is
 * added to. detachView drops the view and disposes that composite, and the view calls check for a
 * null view, so results that arrive late are ignored.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.InitAppBean;
import com.dranoren.dkwgames.info.AdvertisementPopupWindowInfo;
import com.dranoren.dkwgames.info.CustomerServiceInfo;
import com.dranoren.dkwgames.info.GameBoxShareInfo;
import com.dranoren.dkwgames.info.UpdataAppInfo;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.AdvertisementPopupWindowInfoManage;
import com.dranoren.dkwgames.manage.DictionariesManage;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.AppModul;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.dranoren.dkwgames.mvp.view.InitAppView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.NumberUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 入口页 初始化App
 */
public class InitAppPresenter implements BasePresenter {
    /**
     * Set in attachView and nulled in detachView. Callbacks that run after a detach find it null
     * and skip the view call.
     */
    private InitAppView initAppView;
    /**
     * Holds the initApp subscription so that detachView can cancel it. The delayed post in
     * getSplashADImages is not tracked here.
     */
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        // A new composite is made on each attach because a disposed CompositeDisposable disposes
        // anything added to it later, so one reused after detachView would cancel new requests at
        // once.
        disposable = new CompositeDisposable();
        initAppView = (InitAppView) view;//初始化，入口页
    }

    @Override
    public void detachView() {
        if (initAppView != null) {
            initAppView = null;
        }
        // clear cancels the held subscriptions and dispose then closes the composite. The
        // isDisposed check keeps a second detach from repeating the work. attachView must have run
        // first, since the composite is created there.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    //初始化App
    public void initApp() {
        // The request is retried under the RxJavaRetryWhere policy and is scheduled through
        // RxSchedulers.observableIO2Main before the observer below subscribes.
        AppModul.getInstance().postInitApp()
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering the subscription lets detachView cancel an init request that
                        // is still running.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // A response that is not an InitAppBean is ignored entirely: nothing is
                        // stored and the view gets no callback.
                        if (baseBean instanceof InitAppBean) {
                            InitAppBean initAppBean = (InitAppBean) baseBean;
                            // Only code 15 counts as success. Any other code reports false,
                            // together with the bean, to the view and stores nothing.
                            if (initAppBean == null || initAppBean.getCode() != 15) {
                                LogUtil.e("初始化失败");
                                if (initAppView != null) {
                                    initAppView.initAppResult(false, initAppBean);
                                }
                                return;
                            }
                            LogUtil.d("初始化成功");
                            // The update fields are written into the shared UpdataAppInfo
                            // singleton, so later readers see the values of the latest successful
                            // init.
                            UpdataAppInfo updataAppInfo = UpdataAppInfo.getInstance();

                            //设置下载包大小
                            updataAppInfo.setUpdataSize(initAppBean.getData().getApp_update_size());

                            //设置下载包url
                            updataAppInfo.setUpdataUrl(initAppBean.getData().getApp_update_url());

                            //设置更新说明
                            updataAppInfo.setUpdateNotice(initAppBean.getData().getApp_update_info());

                            //设置发布日期
                            updataAppInfo.setUpdateDate(initAppBean.getData().getApp_update_date());

                            //设置版本号
                            String version = initAppBean.getData().getApp_update_versions_code();
                            // An empty version code falls back to 1. Otherwise the text is trimmed
                            // before NumberUtils.parseInt reads it, so " 23 " is passed on as
                            // "23".
                            if (!TextUtils.isEmpty(version)) {
                                updataAppInfo.setVersionCode(NumberUtils.parseInt(version.trim()));
                            } else {
                                updataAppInfo.setVersionCode(1);
                            }

                            //设置版本号对应的版本名称
                            updataAppInfo.setVersionName(initAppBean.getData().getApp_update_versions());

                            //设置更新类型
                            String updateType = initAppBean.getData().getApp_update_type();
                            // Empty text or the literal string "null" gives update type 0, and
                            // anything else goes to NumberUtils.parseInt. Unlike the version code,
                            // the type is not trimmed before parsing.
                            if (TextUtils.isEmpty(updateType) || "null".equals(initAppBean.getData().getApp_update_type())) {
                                updataAppInfo.setUpdateType(0);
                            } else {
                                updataAppInfo.setUpdateType(NumberUtils.parseInt(initAppBean.getData().getApp_update_type()));
                            }

                            LogUtil.d(updataAppInfo.toString());

                            // The three share values are copied into GameBoxShareInfo with no
                            // empty checks.
                            GameBoxShareInfo.getInstance().setShareUrl(initAppBean.getData().getApp_share_url());
                            GameBoxShareInfo.getInstance().setIndex_app_share_url(initAppBean.getData().getIndex_app_share_url());
                            GameBoxShareInfo.getInstance().setApp_wx_share_img(initAppBean.getData().getApp_wx_share_img());

                            // The popup ad config is stored before the view is told of success, so
                            // it is already in AdvertisementPopupWindowInfoManage when
                            // initAppResult runs.
                            setAdPopupWindowInfo(initAppBean);

                            //联系电话
                            CustomerServiceInfo.getInstance().setContactCustomerService(initAppBean.getData().getTelephone());

                            //联系微信
                            CustomerServiceInfo.getInstance().setWxCustomerService(initAppBean.getData().getWechat());

                            //联系客服
                            UserLoginInfo.getInstance().setCustomer_service(initAppBean.getData().getCustomer_service());

                            //设置复制口令
                            UserLoginInfo.getInstance().setCopy_text(initAppBean.getData().getCopy_text());

                            //保存微信客服参数
                            SharedPerferenceModul.saveWechatServiceParam(initAppBean.getData().getWechat_service_param());

                            // Success reaches the view only after all of the singletons and the
                            // WeChat service preference above have been written.
                            if (initAppView != null) {
                                initAppView.initAppResult(true, initAppBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.e("初始化失败");
                        // A request error is only logged and recorded under the "getRuntimeConf"
                        // tag. The view gets no initAppResult call on this path.
                        RecordErrorsLogPresenter.recordErrorsLog(throwable, responeThrowable, "getRuntimeConf");
                    }
                });
    }

    //获取应用启动广告图片
    public void getSplashADImages() {
        // new Handler() binds to the calling thread's Looper, and the dictionary lookup is posted
        // to run after 1000 ms. The post is not in the composite, so detachView does not cancel
        // it, and only the null view check stops the callback.
        new Handler().postDelayed(() -> DictionariesManage.getInstance().getDictionariesImage("init", data -> {
            if (initAppView != null) {
                //设置图片URL
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    LogUtil.e(data.getData().get(0).getImg_src());
                    initAppView.setSplashADImagesResult(data.getData().get(0).getImg_src(), data.getData().get(0).getGame());
                } else {
                    initAppView.setSplashADImagesResult(null, "");
                }

            }
        }, true), 1000);
    }

    //保存弹框广告数据
    public void setAdPopupWindowInfo(InitAppBean initAppBean) {
        // Each of the two ad configs is stored only when both its type and its image are
        // non-empty. When a check fails, the manager's setter is not called for that ad.
        InitAppBean.DataBean.AppOpenFirstBean first = initAppBean.getData().getApp_open_first();
        //首次打开应用
        if (first != null && !TextUtils.isEmpty(first.getType()) && !TextUtils.isEmpty(first.getImage())) {
            AdvertisementPopupWindowInfo firstAd = new AdvertisementPopupWindowInfo();
            firstAd.setAdAction(first.getType());
            // The first-open ad always gets frequency 1, whatever the server sends.
            firstAd.setAdFrequency(1);
            firstAd.setAdImageUrl(first.getImage());
            firstAd.setAdParam(first.getAddress());
            AdvertisementPopupWindowInfoManage.getInstance().setFirstAdvertisementPopupWindowInfo(firstAd);
        }
        InitAppBean.DataBean.AppOpenAfterBean after = initAppBean.getData().getApp_open_after();
        //每次打开应用
        if (after != null && !TextUtils.isEmpty(after.getType()) && !TextUtils.isEmpty(after.getImage())) {
            AdvertisementPopupWindowInfo routineAd = new AdvertisementPopupWindowInfo();
            routineAd.setAdParam(after.getAddress());
            routineAd.setAdImageUrl(after.getImage());
            // Only the every-open ad carries the is_hide flag.
            routineAd.setIs_hide(after.getIs_hide());
            // An empty frequency defaults to 1. Otherwise the text, for example "3", is handed to
            // NumberUtils.parseInt.
            if (TextUtils.isEmpty(after.getFrequency())) {
                routineAd.setAdFrequency(1);
            } else {
                routineAd.setAdFrequency(NumberUtils.parseInt(after.getFrequency()));
            }
            routineAd.setAdAction(after.getType());
            AdvertisementPopupWindowInfoManage.getInstance().setRoutineAdvertisementPopupWindowInfo(routineAd);
        }
    }

}
