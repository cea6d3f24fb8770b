/*
 * Uploads error reports to the server, tagged with the current user id (empty if there is none)
 * and the name of the failing interface. Both methods are static and need no attached view.
 * Neither tracks its subscription, and both ignore upload failures, so an unsent report is dropped
 * without notice. The Throwable overload also sends an analytics event when an HTTP error
 * description is given.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.AppModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 错误日志记录
 */
public class RecordErrorsLogPresenter {
    /**
     * Builds one string per detail: the http code and message first when rp is present, then the
     * throwable's text, localized message, cause and stack trace. For rp.code 404, the list starts
     * with "httpCode:404" and the analytics key is "http_code_404". e must not be null, since
     * toString is called on it.
     */
    public static void recordErrorsLog(Throwable e, ExceptionHandle.ResponeThrowable rp, String interfaceName) {
        List<String> errorList = new ArrayList<>();
        if (rp != null) {
            errorList.add("httpCode:" + rp.code);
            errorList.add("httpMessage:" + rp.message);
        }
        errorList.add("errorStr:" + e.toString());
        errorList.add("LocalizedMessage:" + e.getLocalizedMessage());
        errorList.add("Cause:" + e.getCause());
        errorList.add("StackTrace:" + Arrays.toString(e.getStackTrace()));

        if (rp != null) {
            HashMap<String,Object> events = new HashMap<>();
            events.put("http_code_"+rp.code,"interfaceName："+interfaceName
                    +" （"+rp.message+"）");
            // The event value joins the interface name with rp.message in full-width parentheses.
            // It is sent under "http_error" with the delay argument 3000.
            UmengEventManager.getInstance().onUmengDelayEvent("http_error",events,3000L);
        }

        // A missing user id is sent as an empty string rather than blocking the upload.
        String userId = UserLoginInfo.getInstance().getUserId();
        if (userId == null) {
            userId = "";
        }
        AppModul.getInstance()
                .recordErrorsLog(userId, errorList, interfaceName)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean != null) {
                            LogUtil.e("上传成功" + "  code:" + baseBean.getCode() + "  message:" + baseBean.getMessage());
                        }
                    }

                    // Left empty, so a failed upload raises no further report or message.
                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable rp) {

                    }
                });
    }

    /**
     * Sends a caller-built error string as is, with no analytics event.
     */
    public static void recordErrorsLog(String err, String interfaceName) {
        String userId = UserLoginInfo.getInstance().getUserId();
        if (userId == null) {
            userId = "";
        }
        AppModul.getInstance()
                .recordErrorsLog(userId, err, interfaceName)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean != null) {
                            LogUtil.e("上传成功" + "  code:" + baseBean.getCode() + "  message:" + baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable rp) {

                    }
                });
    }
}
