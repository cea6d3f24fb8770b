package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.GameDiscussListBean;
import com.dranoren.dkwgames.bean.GameGradeBean;
import com.dranoren.dkwgames.bean.SubmitCommentBean;
import com.dranoren.dkwgames.net.HttpConstants;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 游戏评论接口：评分、评论与回复、点赞/踩、点评
 */
public interface DiscussApi {
    //游戏评分
    @Multipart
    @POST(HttpConstants.GET_GAME_GRADE)
    Observable<GameGradeBean> getGameGrade(@PartMap Map<String, RequestBody> params);

    //游戏评论列表（pid 为评论 id 时为该评论的回复）
    @Multipart
    @POST(HttpConstants.GET_DISCUSS_LIST)
    Observable<GameDiscussListBean> getDiscussList(@PartMap Map<String, RequestBody> params);

    //提交游戏评论或回复，可带图片
    @POST(HttpConstants.SUBMIT_DISCUSS)
    Observable<BaseBean> submitDiscuss(@Body MultipartBody body);

    //评论点赞/踩
    @Multipart
    @POST(HttpConstants.LIKE_DISCUSS)
    Observable<BaseBean> likeDiscuss(@PartMap Map<String, RequestBody> params);

    //提交游戏点评
    @Multipart
    @POST(HttpConstants.SUBMIT_REVIEW)
    Observable<SubmitCommentBean> submitReview(@PartMap Map<String, RequestBody> params);
}
