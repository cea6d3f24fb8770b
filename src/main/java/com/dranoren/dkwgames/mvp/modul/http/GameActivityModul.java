/*
 * Sends the requests for game activity applications: listing a user's applications and submitting
 * a new one. Each method puts its fields into the public parameter map and adds a sign computed
 * from them last. It then logs the map and passes it as form data to GameActivityApi. A lazily
 * created single instance holds the GameActivityApi service that both methods share.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.MyApplyActivitysBean;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.GameActivityApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 游戏活动申请http接口
 */
public class GameActivityModul implements BaseModul {

    private GameActivityApi gameActivityApi;
    private static GameActivityModul gameActivityModul;

    private GameActivityModul() {
        gameActivityApi = RetrofitUtil.getApi(GameActivityApi.class);
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards, so the
     * service is built only once.
     */
    public static GameActivityModul getInstance() {
        if (gameActivityModul == null) {
            gameActivityModul = new GameActivityModul();
        }
        return gameActivityModul;
    }

    /**
     * 用户的活动申请列表
     *
     * @param status 申请状态，空为全部
     */
    public Observable<MyApplyActivitysBean> getUserActivityApplys(String userId, int limit, int page, String status) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("limit", String.valueOf(limit));
        map.put("page", String.valueOf(page));
        map.put("status", status);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("活动申请列表 " + map.toString());
        return gameActivityApi.getActivityApply(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 提交活动申请
     *
     * @param id         活动id
     * @param screenShot 截图地址
     */
    public Observable<BaseBean> submitActivityApply(String account, String serverId, String roleName,
                                                    String gameId, String gameName, String id,
                                                    String userName, String screenShot, String worldLevel) {
        // All nine fields are strings and all are signed. screenShot is sent as a text value
        // rather than uploaded as a file part, unlike the pictures in FeedbackModul and
        // DiscussModul.
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("account", account);
        map.put("serverId", serverId);
        map.put("roleName", roleName);
        map.put("gameId", gameId);
        map.put("gameName", gameName);
        map.put("id", id);
        // The user is sent under the key username here, while getUserActivityApplys identifies the
        // user with userId.
        map.put("username", userName);
        map.put("screenShot", screenShot);
        map.put("worldLevel", worldLevel);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("提交活动申请 " + map.toString());
        return gameActivityApi.submitActivityApply(HttpPostParameter.getFormDataMap(map));
    }
}
