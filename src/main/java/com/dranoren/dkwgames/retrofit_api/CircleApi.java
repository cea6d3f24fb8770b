/*
 * Declares Retrofit calls for the circle feature: recommended and followed circles, circle lists,
 * following a circle, post lists, post likes, comment lists and submitting posts and comments. All
 * methods target one PHP entry point and select the server action with the a query parameter. Most
 * send plain form fields as a part map. Post submission instead takes a prebuilt multipart body,
 * which lets the caller include file parts.
 */
package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.CircleRecommendBean;
import com.dranoren.dkwgames.bean.CirclesBean;
import com.dranoren.dkwgames.bean.MyFollowsBean;
import com.dranoren.dkwgames.bean.PostCommentsBean;
import com.dranoren.dkwgames.bean.PostsListBean;
import com.dranoren.dkwgames.bean.SubmitCommentBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface CircleApi {
    //gameDKW_圈子推荐列表
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getCirclesRecommend")
    Observable<CircleRecommendBean> getCircleRecommend(@PartMap Map<String, RequestBody> params);

    //gameDKW_关注圈子列表
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=followCircleList")
    Observable<MyFollowsBean> getUserFollows(@PartMap Map<String, RequestBody> params);

    //gameDKW_提交圈子帖子
    @POST("/pgame_api/index.php?m=index&a=submitCirclePosts")
    Observable<SubmitCommentBean> submitCirclePost(@Body MultipartBody body);

    //gameDKW_帖子点赞接口
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=submitPostsLike")
    Observable<BaseBean> postLike(@PartMap Map<String, RequestBody> params);

    //gameDKW_圈子列表
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=circles")
    Observable<CirclesBean> getCircles(@PartMap Map<String, RequestBody> params);

    //gameDKW_关注/取消关注圈子
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=followCircle")
    Observable<BaseBean> followCircle(@PartMap Map<String, RequestBody> params);

    //gameDKW_帖子列表
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=postsList")
    Observable<PostsListBean> getPosts(@PartMap Map<String, RequestBody> params);

    //gameDKW_帖子评论列表
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=postsComments")
    Observable<PostCommentsBean> getPostComments(@PartMap Map<String, RequestBody> params);

    //gameDKW_发布帖子评论
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=submitPostsComments")
    Observable<BaseBean> submitPostComment(@PartMap Map<String, RequestBody> params);


}
