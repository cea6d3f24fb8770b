/*
 * Builds signed form-data requests for the circle feature and returns Retrofit Observables for
 * recommendations, followed games, following or unfollowing a game, and a circle's post list.
 * Every method works in the same order. It takes the public parameter map, adds its own fields,
 * puts a sign computed from the map as it stands, and logs the map. It then converts the map with
 * HttpPostParameter.getFormDataMap and calls the matching CircleApi method. A lazily created
 * single instance holds the one CircleApi service that all these calls share.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.CircleRecommendBean;
import com.dranoren.dkwgames.bean.MyFollowsBean;
import com.dranoren.dkwgames.bean.PostsListBean;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.CircleApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 圈子http接口：关注游戏、我的关注、圈子推荐与帖子
 */
public class CircleModul implements BaseModul {

    private CircleApi circleApi;
    private static CircleModul circleModul;

    private CircleModul() {
        circleApi = RetrofitUtil.getApi(CircleApi.class);
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * RetrofitUtil.getApi runs only once for this class.
     */
    public static CircleModul getInstance() {
        if (circleModul == null) {
            circleModul = new CircleModul();
        }
        return circleModul;
    }

    /**
     * 圈子推荐：推荐的游戏与帖子
     */
    public Observable<CircleRecommendBean> getCircleRecommend() {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        // The sign must be put last. It is computed from the parameters already in the map, so a
        // field added after this line would be sent but not covered by the sign.
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取圈子推荐:\n" + map.toString());
        return circleApi.getCircleRecommend(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 我关注的游戏
     */
    public Observable<MyFollowsBean> getUserFollows(String userName, int page, int pageSize) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("username", userName);
        map.put("page", String.valueOf(page));
        // pageSize is sent under the key limit. This method takes page before pageSize, while
        // getPostList takes limit before page, so callers must watch the argument order.
        map.put("limit", String.valueOf(pageSize));
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取我的关注:\n" + map.toString());
        return circleApi.getUserFollows(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 关注/取消关注游戏，结果码 25014 已关注，25015 已取消关注
     *
     * @param action "attention" 关注，"undo" 取消关注
     */
    public Observable<BaseBean> followCircle(String userName, String alias, String action) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("username", userName);
        map.put("alias", alias);
        map.put("type", action);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("关注游戏:\n" + map.toString());
        return circleApi.followCircle(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 圈子的帖子列表
     *
     * @param pid  圈子 id
     * @param sort 排序，空为默认
     */
    public Observable<PostsListBean> getPostList(String userName, String pid, String sort, int limit, int page) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("username", userName);
        map.put("pid", pid);
        map.put("sort", sort);
        map.put("limit", String.valueOf(limit));
        // Both paging values are converted from int with String.valueOf, so page 1 and limit 20
        // are sent as "1" and "20".
        map.put("page", String.valueOf(page));
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取圈子帖子:\n" + map.toString());
        return circleApi.getPosts(HttpPostParameter.getFormDataMap(map));
    }
}
