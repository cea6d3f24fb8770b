/*
 * Gives access to game-side endpoints for in-game top-up rewards, a game's server openings, trial
 * tasks and their claiming, and article lists. Each network method signs a public parameter map
 * holding its own fields and sends it as form data through the shared GameRelatedApi.
 * handleKbLimitedIndex sends nothing. It turns a top-up reward response into row models for the
 * home page block, so a caller subscribes to gamePayWelfare first and then passes the result to
 * it. A lazily created single instance holds the API service.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import com.dranoren.dkwgames.bean.ArticleListBean;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.GameTaskBean;
import com.dranoren.dkwgames.bean.KbLimitedBean;
import com.dranoren.dkwgames.bean.KbLimitedIndexMultipleBean;
import com.dranoren.dkwgames.bean.OpenServerListBean;
import com.dranoren.dkwgames.bean.enums.KbLimitedIndexEnum;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.GameRelatedApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 游戏相关http接口：充值福利、开服列表、试玩任务、攻略文章
 */
public class GameRelatedModul implements BaseModul {

    private GameRelatedApi gameRelatedApi;
    private static GameRelatedModul gameRelatedModul;

    private GameRelatedModul() {
        gameRelatedApi = RetrofitUtil.getApi(GameRelatedApi.class);
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards, so
     * GameRelatedApi is created only once.
     */
    public static GameRelatedModul getInstance() {
        if (gameRelatedModul == null) {
            gameRelatedModul = new GameRelatedModul();
        }
        return gameRelatedModul;
    }

    /**
     * 游戏内充值福利
     *
     * @param type "index" 为首页区块，"list" 为充值返利页
     */
    public Observable<KbLimitedBean> gamePayWelfare(String userId, String type, String page) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("type", type);
        // page is passed through as a string, and no limit field is sent with this request.
        map.put("page", page);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("充值返利列表  " + map.toString());
        return gameRelatedApi.gamePayWelfare(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 首页充值返利区块的行：第一款游戏为头部，其余为普通行。没有数据时为空列表
     */
    public List<KbLimitedIndexMultipleBean> handleKbLimitedIndex(KbLimitedBean kbLimitedBean) {
        // Returns a new list on every call. A null bean, null data or an empty data list each give
        // an empty list, never null.
        List<KbLimitedIndexMultipleBean> list = new ArrayList<>();
        if (kbLimitedBean == null || kbLimitedBean.getData() == null) {
            return list;
        }
        for (KbLimitedBean.DataBean dataBean : kbLimitedBean.getData()) {
            // The row type depends on whether the list is still empty, so only the first entry
            // becomes ITEM_HEADER. For data [A, B, C] the result is HEADER(A), OTHER(B), OTHER(C).
            KbLimitedIndexEnum type = list.isEmpty() ? KbLimitedIndexEnum.ITEM_HEADER : KbLimitedIndexEnum.ITEM_OTHER;
            list.add(new KbLimitedIndexMultipleBean(type, dataBean));
        }
        return list;
    }

    /**
     * 游戏的开服列表
     */
    public Observable<OpenServerListBean> getOpenServersByAlias(String alias) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        // Only the game alias is signed and sent, with no user or paging field.
        map.put("alias", alias);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取开服列表:\n" + map.toString());
        return gameRelatedApi.getServers(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 试玩任务列表，带当前用户的任务状态
     */
    public Observable<GameTaskBean> getGameTask(String userId) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        // Only the user is sent, so the returned task list is not narrowed to one game.
        map.put("userId", userId);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取试玩任务:\n" + map.toString());
        return gameRelatedApi.getGameTask(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 领取试玩任务
     *
     * @param type "1" 领任务，"2" 领奖励
     */
    public Observable<BaseBean> gameTask(String taskId, String userId, String type) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        // A task action needs both the task id and the user id, and both are signed along with
        // type.
        map.put("taskId", taskId);
        map.put("userId", userId);
        map.put("type", type);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("领取试玩任务:\n" + map.toString());
        return gameRelatedApi.gameTask(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 文章列表
     *
     * @param type  文章类型，"1" 为攻略
     * @param alias 游戏别名
     */
    public Observable<ArticleListBean> getArticleList(String type, String alias, String page, String limit) {
        // All four fields are strings passed straight through. The paging values are not converted
        // from int as they are in GiftModul.
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("type", type);
        map.put("alias", alias);
        map.put("page", page);
        map.put("limit", limit);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取文章列表:\n" + map.toString());
        return gameRelatedApi.getArticleList(HttpPostParameter.getFormDataMap(map));
    }
}
