/*
 * Sends signed form requests for runtime configuration, customer-service binding, page-time logs,
 * error logs and the FAQ assistant. Each method starts from SignInfoUtil's public parameter map,
 * adds its own fields, and puts sign last, computed from the ascending map of the fields before
 * it. Every method except clientActionLog returns the request observable for the caller to
 * subscribe to. clientActionLog subscribes itself on the io scheduler and only logs failures.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.FAQBean;
import com.dranoren.dkwgames.bean.InitAppBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.AppApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 应用配置、客服与日志上报 http接口
 */
public class AppModul implements BaseModul {

    private static AppModul appModul;
    private AppApi appApi;

    private AppModul() {
        appApi = RetrofitUtil.getApi(AppApi.class);
    }

    public static AppModul getInstance() {
        if (appModul == null) {
            appModul = new AppModul();
        }
        return appModul;
    }

    /**
     * 获取运行时配置
     */
    public Observable<InitAppBean> postInitApp() {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取运行时配置 " + map.toString());
        return appApi.initApp(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 绑定53客服账号
     */
    public Observable<BaseBean> bind53kf(String kfAccount) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        // userId is read from UserLoginInfo when the method runs, not passed in.
        map.put("userId", UserLoginInfo.getInstance().getUserId());
        map.put("kfAccount", kfAccount);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("绑定53客服 " + map.toString());
        return appApi.bind53kf(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 上报页面显示时长（毫秒），结果不需要处理
     */
    public void clientActionLog(long runTime, String page) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", UserLoginInfo.getInstance().getUserId());
        map.put("page", page);
        // runTime is sent as a decimal string of milliseconds, so 1500 becomes "1500".
        map.put("runTime", String.valueOf(runTime));
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("客户端行为上报 " + map.toString());
        // subscribeOn moves the request off the calling thread. onSuccess ignores the response,
        // and nothing is returned to the caller.
        appApi.clientActionLog(HttpPostParameter.getFormDataMap(map))
                .subscribeOn(Schedulers.io())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.e("客户端行为上报失败：" + e.getMessage());
                    }
                });
    }

    /**
     * 上报错误日志：错误信息逐条成行
     */
    public Observable<BaseBean> recordErrorsLog(String userId, List<String> errorList, String interfaceName) {
        // Joins the items with newlines, so ["timeout", "bad json"] becomes "timeout\nbad json".
        // An empty list sends an empty error string.
        return recordErrorsLog(userId, String.join("\n", errorList), interfaceName);
    }

    /**
     * Unlike the other methods, userId comes from the caller. Only the interface name is logged,
     * not the error text.
     */
    public Observable<BaseBean> recordErrorsLog(String userId, String error, String interfaceName) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("interface", interfaceName);
        map.put("error", error);
        // The error text is part of the sign input, so the full joined list is signed with the
        // rest.
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("错误日志上报 " + interfaceName);
        return appApi.recordErrorsLog(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 智能客服：id 为上级问题 id（取二级问题时），question 为用户输入的关键字，type 为问题级别或关键字检索
     */
    public Observable<FAQBean> getReply(String id, String question, int type) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("id", id);
        map.put("question", question);
        // type is sent as its decimal string, so 2 becomes "2"; id and question are put as given.
        map.put("type", String.valueOf(type));
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("智能客服 " + map.toString());
        return appApi.getReply(HttpPostParameter.getFormDataMap(map));
    }
}
