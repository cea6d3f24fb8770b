/*
 * Builds signed form requests for the ad list and appends the current user id to activity page
 * addresses.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import com.dranoren.dkwgames.bean.AdListBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.AdListApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 广告http接口
 */
public class AdListModul implements BaseModul {

    private AdListApi adListApi;
    private static AdListModul adListModul;

    private AdListModul() {
        adListApi = RetrofitUtil.getApi(AdListApi.class);
    }

    public static AdListModul getInstance() {
        if (adListModul == null) {
            adListModul = new AdListModul();
        }
        return adListModul;
    }

    /**
     * 首页banner广告，成功码为 17
     */
    public Observable<AdListBean> getAdList() {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        // The sign is computed from the public parameters gathered so far and put last, so it is
        // not part of its own input.
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("首页广告 " + map.toString());
        return adListApi.advList(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 活动页地址拼上当前用户id，未登录时为空值
     */
    public String getActivitySplitUrl(String url) {
        String userId = UserLoginInfo.getInstance().getUserId();
        if (userId == null) {
            userId = "";
        }
        // Uses "&" when the address already has a query. Example: user 42 turns "page?id=3" into
        // "page?id=3&userId=42" and "page" into "page?userId=42"; with no login, "page" becomes
        // "page?userId=".
        return url + (url.contains("?") ? "&" : "?") + "userId=" + userId;
    }
}
