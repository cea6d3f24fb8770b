/*
 * Logs the user back in at startup using the WeChat openid stored locally. The id is read from the
 * user database, the login call runs synchronously on the worker thread, and on success the login
 * state is saved and a LoginEvent is posted so subscribers can refresh.
 */
package com.dranoren.dkwgames.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.dranoren.dkwgames.bean.WxUserInfoBean;
import com.dranoren.dkwgames.bean.event.LoginEvent;
import com.dranoren.dkwgames.hander.SaveUserLoginStateHandler;
import com.dranoren.dkwgames.mvp.modul.db.UserInfoDBModul;
import com.dranoren.dkwgames.mvp.modul.http.LoginRelatedModul;
import com.dranoren.dkwgames.utils.LogUtil;
import com.hwangjr.rxbus.RxBus;

/**
 * 启动时后台自动登录：用本地保存的微信 openid 重新登录（退出登录会清除它）
 */
public class InitAppService extends JobIntentService {

    private static final int JOB_ID = 1002;

    public static void enqueueWork(Context context) {
        enqueueWork(context, InitAppService.class, JOB_ID, new Intent(context, InitAppService.class));
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String openId = UserInfoDBModul.getInstance().getWXOpenId();
        // No saved id (never logged in, or logged out) means there is nothing to do.
        if (TextUtils.isEmpty(openId)) {
            return;
        }
        try {
            // Blocking is acceptable because onHandleWork already runs off the main thread;
            // network errors surface here as a RuntimeException.
            WxUserInfoBean bean = LoginRelatedModul.getInstance().wxLogin(openId).blockingFirst();
            // Only code 15 with non-null data counts as a successful login; any other response is
            // dropped without saving or posting anything.
            if (bean.getCode() == 15 && bean.getData() != null) {
                SaveUserLoginStateHandler.saveWxUserLogin(bean);
                RxBus.get().post(new LoginEvent());
            }
        } catch (RuntimeException e) {
            // A failed automatic login is only logged, so startup continues as a logged-out
            // session.
            LogUtil.e("自动登录失败：" + e.getMessage());
        }
    }
}
