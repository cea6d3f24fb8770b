package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.ArticleListBean;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.GameTaskBean;
import com.dranoren.dkwgames.bean.KbLimitedBean;
import com.dranoren.dkwgames.bean.OpenServerListBean;
import com.dranoren.dkwgames.net.HttpConstants;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 游戏相关接口：充值福利、开服列表、试玩任务、攻略文章
 */
public interface GameRelatedApi {
    //游戏内充值福利
    @Multipart
    @POST(HttpConstants.GAME_PAY_WELFARE)
    Observable<KbLimitedBean> gamePayWelfare(@PartMap Map<String, RequestBody> params);

    //开服列表
    @Multipart
    @POST(HttpConstants.GET_SERVERES)
    Observable<OpenServerListBean> getServers(@PartMap Map<String, RequestBody> params);

    //试玩任务
    @Multipart
    @POST(HttpConstants.GET_GAME_TASK)
    Observable<GameTaskBean> getGameTask(@PartMap Map<String, RequestBody> params);

    //领取试玩任务或任务奖励
    @Multipart
    @POST(HttpConstants.GAME_TASK)
    Observable<BaseBean> gameTask(@PartMap Map<String, RequestBody> params);

    //攻略文章列表
    @Multipart
    @POST(HttpConstants.ARTICLE_LIST)
    Observable<ArticleListBean> getArticleList(@PartMap Map<String, RequestBody> params);
}
