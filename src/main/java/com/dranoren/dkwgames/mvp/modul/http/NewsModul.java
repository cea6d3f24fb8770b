/*
 * Builds signed form requests for the message center and for pending rewards, and returns the
 * Retrofit Observables unsubscribed, so nothing is sent until a caller subscribes. Each method
 * starts from the shared public parameter map, adds its own fields, then signs. The sign is
 * computed from the map as it stands at that moment, so every field must be put before the "sign"
 * line. The two reward calls take the user id from UserLoginInfo, while the message calls take it
 * from the caller.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.KabiBean;
import com.dranoren.dkwgames.bean.NewIsReadBean;
import com.dranoren.dkwgames.bean.NewsListBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.NewsApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 消息与待领取福利http接口
 */
public class NewsModul implements BaseModul {

    private NewsApi newsApi;
    private static NewsModul newsModul;

    private NewsModul() {
        // The API proxy is created once, when the singleton is first built, and every call reuses
        // it.
        newsApi = RetrofitUtil.getApi(NewsApi.class);
    }

    public static NewsModul getInstance() {
        if (newsModul == null) {
            newsModul = new NewsModul();
        }
        return newsModul;
    }

    /**
     * 是否有未读消息
     */
    public Observable<NewIsReadBean> newsIsRead(String userId) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        // Signing comes last because getAscendingMap is given the map as filled so far; a field
        // put after this line would be sent but not covered by the sign.
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("是否有未读消息 " + map.toString());
        return newsApi.clientMsgIsRead(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 消息列表，每页 pageSize 条
     *
     * @param msgType 消息类型：1 系统，2 活动，3 其他
     */
    public Observable<NewsListBean> newsList(String userId, int msgType, int page, int pageSize) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("msgType", String.valueOf(msgType));
        map.put("page", String.valueOf(page));
        // The page size travels under the server key "limit"; for example, page 2 with pageSize 20
        // sends page=2 and limit=20.
        map.put("limit", String.valueOf(pageSize));
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("消息列表 " + map.toString());
        return newsApi.clientMsgList(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 标记消息已读或删除消息
     *
     * @param id      消息id，空为全部
     * @param type    0 标记已读，1 删除
     * @param msgType 消息类型
     */
    public Observable<BaseBean> newsRead(String userId, String id, int type, int msgType) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("id", id);
        map.put("type", String.valueOf(type));
        map.put("msgType", String.valueOf(msgType));
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("消息已读/删除 " + map.toString());
        return newsApi.clientMsgRead(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 当前用户待领取的福利
     *
     * @param type 福利类型，如 "coin"
     */
    public Observable<KabiBean> waitReceive(String type) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        // With no logged-in user, the id is sent as "" rather than null.
        map.put("userId", userIdOrEmpty());
        map.put("type", type);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("待领取福利 " + map.toString());
        return newsApi.waitReceive(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 领取当前用户待领取的福利
     *
     * @param type 福利类型，如 "coin"
     */
    public Observable<BaseBean> getWaitReceive(String type) {
        // Takes the same parameters as waitReceive; only the endpoint differs, and this one claims
        // the rewards instead of listing them.
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userIdOrEmpty());
        map.put("type", type);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("领取待领取福利 " + map.toString());
        return newsApi.getWaitReceive(HttpPostParameter.getFormDataMap(map));
    }

    private static String userIdOrEmpty() {
        String userId = UserLoginInfo.getInstance().getUserId();
        return userId == null ? "" : userId;
    }
}
