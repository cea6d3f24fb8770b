package com.dranoren.dkwgames.retrofit_api;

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
import com.dranoren.dkwgames.net.HttpConstants;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 游戏接口：游戏列表、详情、首页各区块、新服与预约
 */
public interface GameInfoApi {
    //游戏列表
    @Multipart
    @POST(HttpConstants.GAMES)
    Observable<GamesListBean> getGames(@PartMap Map<String, RequestBody> params);

    //按分类获取游戏列表
    @Multipart
    @POST(HttpConstants.INDEX + "getCategoryGames")
    Observable<GamesListBean> getCategoryGames(@PartMap Map<String, RequestBody> params);

    //游戏分类列表
    @Multipart
    @POST(HttpConstants.GET_CATEGORY_LIST)
    Observable<CategoryBean> getCategoryList(@PartMap Map<String, RequestBody> params);

    //首页游戏分组
    @Multipart
    @POST(HttpConstants.INDEX_GAME)
    Observable<IndexGamesBean> getIndexGame(@PartMap Map<String, RequestBody> params);

    //首页跑马灯
    @Multipart
    @POST(HttpConstants.INDEX_SLIDE_MSG)
    Observable<DiscountAreaBean> indexSlideMsg(@PartMap Map<String, RequestBody> params);

    //首页入口红点
    @Multipart
    @POST(HttpConstants.GET_INDEX_INFO)
    Observable<IndexInfoBean> getIndexInfo(@PartMap Map<String, RequestBody> params);

    //首页热门列表
    @Multipart
    @POST(HttpConstants.GET_INDEX_HOT_LIST)
    Observable<IndexHotBean> indexHotList(@PartMap Map<String, RequestBody> params);

    //首页气泡弹窗
    @Multipart
    @POST(HttpConstants.GET_FLASH_GIFT)
    Observable<DiscountAreaBean> getFlashGift(@PartMap Map<String, RequestBody> params);

    //重磅推荐
    @Multipart
    @POST(HttpConstants.GET_STRONG_RECOMMEND)
    Observable<StrongRecommendGameBean> getStrongRecommend(@PartMap Map<String, RequestBody> params);

    //首页搜索框推荐
    @Multipart
    @POST(HttpConstants.GET_SEARCH)
    Observable<SearchRecommendBean> getSearch(@PartMap Map<String, RequestBody> params);

    //最近新游
    @Multipart
    @POST(HttpConstants.GET_NEW_GAME_LIST)
    Observable<RecentlyNewGameBean> getNewGameList(@PartMap Map<String, RequestBody> params);

    //单个游戏详情
    @Multipart
    @POST(HttpConstants.GAMES_INFO)
    Observable<GameInfoBean> getGameInfo(@PartMap Map<String, RequestBody> params);

    //游戏推荐
    @Multipart
    @POST(HttpConstants.GET_GAME_RECOMMEND)
    Observable<GamesListBean> getRecommendGames(@PartMap Map<String, RequestBody> params);

    //分享记录
    @Multipart
    @POST(HttpConstants.SHARE_RECORD)
    Observable<BaseBean> shareRecord(@PartMap Map<String, RequestBody> params);

    //新服列表
    @Multipart
    @POST(HttpConstants.GET_NEW_SERVER)
    Observable<NewServerBean> getNewServer(@PartMap Map<String, RequestBody> params);

    //平台活动
    @Multipart
    @POST(HttpConstants.GET_PLATFORM_ACTIVITY)
    Observable<DiscountAreaBean> getPlatformActivity(@PartMap Map<String, RequestBody> params);

    //预约新游列表
    @Multipart
    @POST(HttpConstants.SUBSCRIBE_NEW_GAME)
    Observable<SubscribeGameBean> subscribeNewGame(@PartMap Map<String, RequestBody> params);

    //预约游戏
    @Multipart
    @POST(HttpConstants.RESERVE_UPCOMING_GAME)
    Observable<BaseBean> reserveUpcomingGame(@PartMap Map<String, RequestBody> params);

    //导航列表
    @Multipart
    @POST(HttpConstants.GET_NAVIGATION_LIST)
    Observable<NavigationBean> navigationList(@PartMap Map<String, RequestBody> params);

    //游戏内充值福利
    @Multipart
    @POST(HttpConstants.GAME_PAY_WELFARE)
    Observable<KbLimitedBean> gamePayWelfare(@PartMap Map<String, RequestBody> params);

    //已预约且可下载的游戏
    @Multipart
    @POST(HttpConstants.GAME_APPOINTMENT)
    Observable<GameAppointmentBean> gameAppointment(@PartMap Map<String, RequestBody> params);
}
