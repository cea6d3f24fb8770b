/*
 * Builds signed form requests for the game list, home page, category, new-server, reservation and
 * navigation endpoints and passes them to a GameInfoApi held by a single shared instance. Each
 * method starts from SignInfoUtil's public parameter map, adds its own fields, signs the map
 * sorted by ascending key and adds the result under "sign". It then converts the map to form data
 * and returns the Observable from the matching GameInfoApi call. Most methods log the final map
 * first. getIndexGame and getPlatformActivity read the user id from the UserLoginInfo singleton;
 * the other methods that send a user id take it as an argument.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.CategoryBean;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.bean.GameAppointmentBean;
import com.dranoren.dkwgames.bean.GameInfoBean;
import com.dranoren.dkwgames.bean.GamesListBean;
import com.dranoren.dkwgames.bean.IndexGamesBean;
import com.dranoren.dkwgames.bean.IndexHotBean;
import com.dranoren.dkwgames.bean.IndexInfoBean;
import com.dranoren.dkwgames.bean.KbLimitedBean;
import com.dranoren.dkwgames.bean.NavigationBean;
import com.dranoren.dkwgames.bean.NewServerBean;
import com.dranoren.dkwgames.bean.RecentlyNewGameBean;
import com.dranoren.dkwgames.bean.SearchRecommendBean;
import com.dranoren.dkwgames.bean.StrongRecommendGameBean;
import com.dranoren.dkwgames.bean.SubscribeGameBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.GameInfoApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 游戏接口，包括游戏搜索，列表页，详细介绍
 */
public class GameInfoModul implements BaseModul {

    /**
     * Assigned once in the constructor from RetrofitUtil. Many methods check it for null before
     * building any parameters.
     */
    private GameInfoApi gameInfoApi;
    /**
     * Stays null until getInstance first runs.
     */
    private static GameInfoModul gameInfoModul;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private GameInfoModul() {
        gameInfoApi = RetrofitUtil.getApi(GameInfoApi.class);
    }

    /**
     * The first call creates the instance and every later call returns the same object.
     */
    public static GameInfoModul getInstance() {
        if (gameInfoModul == null) {
            gameInfoModul = new GameInfoModul();
        }
        return gameInfoModul;
    }

    /**
     * pageIndex and limit become decimal strings; for example pageIndex 2 and limit 20 are sent as
     * "2" and "20". type, name, page, limit and category are covered by the sign.
     */
    public Observable<GamesListBean> getGamesByType(String name, String type, int pageIndex,
                                                    int limit, String category, String getType, String param) {
        // Throws at once, with a message that names the field, when the proxy could not be
        // created, before any parameters are built or logged.
        if (gameInfoApi == null) {
            throw new NullPointerException("gameInfoApi == null");
        }

        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("type", type);
        map.put("name", name);
        map.put("page", String.valueOf(pageIndex));
        map.put("limit", String.valueOf(limit));
        map.put("category", category);
        // getType and param are added after signing, so they are not part of the sign
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        // Added after signing, so they appear in the log and the form data but not in the sign
        // input.
        map.put("getType", getType);
        map.put("param", param);
        LogUtil.d("获取游戏:\n" + map.toString());

        return gameInfoApi.getGames(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * Sends the same fields as getGamesByType with type and name empty and limit fixed at "10".
     * page is passed through as a string rather than converted from an int.
     */
    public Observable<GamesListBean> getAllGames(String page, String category) {
        if (gameInfoApi == null) {
            throw new NullPointerException("gameInfoApi == null");
        }

        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        // The empty strings are still map entries, so they take part in the sign and are sent.
        map.put("type", "");
        map.put("page", page);
        map.put("name", "");
        map.put("limit", "10");
        map.put("category", category);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取全部游戏post参数:\n" + map.toString());
        return gameInfoApi.getGames(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * Takes the user id from the logged-in user state, not from an argument, under the key
     * "userId".
     */
    public Observable<IndexGamesBean> getIndexGame() {
        if (gameInfoApi == null) {
            throw new NullPointerException("gameInfoApi == null");
        }

        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", UserLoginInfo.getInstance().getUserId());
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取首页全部游戏列表post参数:\n" + map.toString());
        return gameInfoApi.getIndexGame(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * Signs only the public parameters, since no fields of its own are added.
     */
    public Observable<DiscountAreaBean> indexSlideMsg() {
        if (gameInfoApi == null) {
            throw new NullPointerException("gameInfoApi == null");
        }

        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取首页跑马灯活动:\n" + map.toString());
        return gameInfoApi.indexSlideMsg(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * page and length are passed as strings and signed unchanged.
     */
    public Observable<RecentlyNewGameBean> getNewGameList(String userId, String page, String length) {
        if (gameInfoApi == null) {
            throw new NullPointerException("gameInfoApi == null");
        }

        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("page", page);
        map.put("length", length);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取新游列表post参数:\n" + map.toString());
        return gameInfoApi.getNewGameList(HttpPostParameter.getFormDataMap(map));
    }

    public Observable<IndexInfoBean> getIndexInfo(String userId) {
        if (gameInfoApi == null) {
            throw new NullPointerException("gameInfoApi == null");
        }

        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取首页标新接口post参数:\n" + map.toString());
        return gameInfoApi.getIndexInfo(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * Has no null check on the proxy. The user is sent under the key "username", next to the game
     * alias.
     */
    public Observable<GameInfoBean> getGameInfo(String alias, String userName) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("alias", alias);
        map.put("username", userName);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取单一游戏详情请求参数：" + map.toString());
        return gameInfoApi.getGameInfo(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * Sends only the public parameters and the sign, and logs nothing.
     */
    public Observable<GamesListBean> getRecommendGames() {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        return gameInfoApi.getRecommendGames(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * The log line carries only a label, not the parameter map.
     */
    public Observable<StrongRecommendGameBean> getStrongRecommend(String userid) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userid);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取重磅推荐游戏信息 ");
        return gameInfoApi.getStrongRecommend(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * Like getStrongRecommend, this logs only a label.
     */
    public Observable<SearchRecommendBean> getSearch() {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取首页搜索框推荐 ");
        return gameInfoApi.getSearch(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * Builds the same fields as getGameInfo, alias and username, but calls the share-record
     * endpoint and does no logging.
     */
    public Observable<BaseBean> shareRecord(String alias, String userName) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("alias", alias);
        map.put("username", userName);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        return gameInfoApi.shareRecord(HttpPostParameter.getFormDataMap(map));
    }

    public Observable<CategoryBean> getCategoryList() {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取分类列表 " + map.toString());
        return gameInfoApi.getCategoryList(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * Builds the same map as getAllGames (empty type and name, limit "10") but sends it to the
     * category games endpoint instead of getGames.
     */
    public Observable<GamesListBean> getGamesByCategory(String page, String category) {
        if (gameInfoApi == null) {
            throw new NullPointerException("gameInfoApi == null");
        }

        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("type", "");
        map.put("page", page);
        map.put("name", "");
        map.put("limit", "10");
        map.put("category", category);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("根据分类获取游戏列表: " + map.toString());
        return gameInfoApi.getCategoryGames(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * searchDate is signed and sent as given; its format is not checked here.
     */
    public Observable<NewServerBean> getNewServer(String searchDate) {
        if (gameInfoApi == null) {
            throw new NullPointerException("gameInfoApi == null");
        }

        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("search_date", searchDate);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));

        LogUtil.d("获取新游新服列表:\n" + map.toString());
        return gameInfoApi.getNewServer(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * Adds type and the logged-in user id from UserLoginInfo, using the lowercase key "userid",
     * unlike getIndexGame's "userId". Since key strings are both sent and signed, changing their
     * case changes the request and the sign.
     */
    public Observable<DiscountAreaBean> getPlatformActivity(String type) {
        if (gameInfoApi == null) {
            throw new NullPointerException("gameInfoApi == null");
        }

        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("type", type);
        map.put("userid", UserLoginInfo.getInstance().getUserId());
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));

        LogUtil.d("获取优惠专区列表:\n" + map.toString());
        return gameInfoApi.getPlatformActivity(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * userid and type are both signed; the response is parsed as a SubscribeGameBean.
     */
    public Observable<SubscribeGameBean> subscribeNewGame(String userId, String type) {
        if (gameInfoApi == null) {
            throw new NullPointerException("gameInfoApi == null");
        }

        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userid", userId);
        map.put("type", type);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));

        LogUtil.d("获取预约新游列表接口post参数:\n" + map.toString());
        return gameInfoApi.subscribeNewGame(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * Sends userid and the game alias; the reply is read as a plain BaseBean.
     */
    public Observable<BaseBean> reserveUpcomingGame(String userId, String alias) {
        if (gameInfoApi == null) {
            throw new NullPointerException("gameInfoApi == null");
        }

        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userid", userId);
        map.put("alias", alias);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));

        LogUtil.d("预约游戏接口post参数:\n" + map.toString());
        return gameInfoApi.reserveUpcomingGame(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * Signs only the public parameters and returns the same DiscountAreaBean type as indexSlideMsg
     * and getPlatformActivity.
     */
    public Observable<DiscountAreaBean> getFlashGift() {
        if (gameInfoApi == null) {
            throw new NullPointerException("gameInfoApi == null");
        }

        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));

        LogUtil.d("首页气泡弹窗post参数:\n" + map.toString());
        return gameInfoApi.getFlashGift(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * position and alias are both signed and are sent to GameInfoApi.navigationList.
     */
    public Observable<NavigationBean> getNavigationList(String position, String alias) {
        if (gameInfoApi == null) {
            throw new NullPointerException("gameInfoApi == null");
        }

        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("position", position);
        map.put("alias", alias);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));

        LogUtil.d("游戏导航post参数:\n" + map.toString());
        return gameInfoApi.navigationList(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * page and sort are strings passed through unchanged into the signed map.
     */
    public Observable<IndexHotBean> indexHotList(String page, String sort) {
        if (gameInfoApi == null) {
            throw new NullPointerException("gameInfoApi == null");
        }

        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("page", page);
        map.put("sort", sort);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));

        LogUtil.d("首页热门列表参数:\n" + map.toString());
        return gameInfoApi.indexHotList(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * Has no null check on the proxy. userId uses camel case here, while type and page are
     * lowercase keys like elsewhere.
     */
    public Observable<KbLimitedBean> gamePayWelfare(String userId, String type, String page) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("type", type);
        map.put("page", page);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));

        LogUtil.d("充值返利列表  " + map.toString());
        return gameInfoApi.gamePayWelfare(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * Signs userid alone on top of the public parameters and returns the downloadable
     * reserved-game list as a GameAppointmentBean.
     */
    public Observable<GameAppointmentBean> gameAppointment(String userId) {
        if (gameInfoApi == null) {
            throw new NullPointerException("gameInfoApi == null");
        }

        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userid", userId);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));

        LogUtil.d("预约游戏可下载列表参数:\n" + map.toString());
        return gameInfoApi.gameAppointment(HttpPostParameter.getFormDataMap(map));
    }
}
