/*
 * Declares the Retrofit calls behind the community section. They cover the home page and its game
 * cards, post types and feeds, searches and rankings, and the plaza with its banners, activities
 * and follows. They also cover post details, submission, comments, reports, likes and collections,
 * tasks, experience records and the mall, plus user profiles, badges, portrait frames, fans, and
 * creator check-in and earnings. Each method posts to one PHP entry point, selects the server
 * action through the a query parameter, and returns an RxJava Observable of a response bean.
 */
package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.CommunityBadgeListBean;
import com.dranoren.dkwgames.bean.CommunityFansFollowBean;
import com.dranoren.dkwgames.bean.CommunityGameCardBean;
import com.dranoren.dkwgames.bean.CommunityGameInfoBean;
import com.dranoren.dkwgames.bean.CommunityIndexBean;
import com.dranoren.dkwgames.bean.CommunityMainMyBean;
import com.dranoren.dkwgames.bean.CommunityMallListBean;
import com.dranoren.dkwgames.bean.CommunityPlazaBean;
import com.dranoren.dkwgames.bean.CommunityPlazaDetailBean;
import com.dranoren.dkwgames.bean.CommunityPostListBean;
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.bean.CommunitySearchInfoBean;
import com.dranoren.dkwgames.bean.CommunityTaskBean;
import com.dranoren.dkwgames.bean.CommunityTaskListBean;
import com.dranoren.dkwgames.bean.CommunityTaskReceiveBean;
import com.dranoren.dkwgames.bean.CommunityUserInfoBean;
import com.dranoren.dkwgames.bean.CreatorCheckBean;
import com.dranoren.dkwgames.bean.CreatorEarningInfoBean;
import com.dranoren.dkwgames.bean.CreatorEarningMainBean;
import com.dranoren.dkwgames.bean.CreatorEarningRecordBean;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.bean.ExperienceRecordBean;
import com.dranoren.dkwgames.bean.FocusResultBean;
import com.dranoren.dkwgames.bean.GainEarningsBean;
import com.dranoren.dkwgames.bean.IndexPostsBean;
import com.dranoren.dkwgames.bean.MallGoodsBean;
import com.dranoren.dkwgames.bean.MyCommunityBean;
import com.dranoren.dkwgames.bean.MyGameBean;
import com.dranoren.dkwgames.bean.OfficialPostsBean;
import com.dranoren.dkwgames.bean.PortraitFrameBean;
import com.dranoren.dkwgames.bean.PostsCommentBean;
import com.dranoren.dkwgames.bean.PostsSubmitInfoBean;
import com.dranoren.dkwgames.bean.PostsTypeBean;
import com.dranoren.dkwgames.bean.ReportBean;
import com.dranoren.dkwgames.bean.RewardBean;
import com.dranoren.dkwgames.bean.SearchRankingBean;
import com.dranoren.dkwgames.bean.SearchResultGameBean;
import com.dranoren.dkwgames.bean.SearchResultUserBean;
import com.dranoren.dkwgames.bean.SubmitResultBean;
import com.dranoren.dkwgames.bean.UploadResultBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface CommunityApi {
    //gameDKW_社区主页
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityIndex")
    Observable<CommunityIndexBean> communityIndex(@PartMap Map<String, RequestBody> params);
    //gameDKW_社区商城列表
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityMallList")
    Observable<CommunityMallListBean> communityMallList(@PartMap Map<String, RequestBody> params);
    //gameDKW_社区首页游戏卡片
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityIndexGame")
    Observable<CommunityGameCardBean> communityIndexGame(@PartMap Map<String, RequestBody> params);
    //gameDKW_社区首页帖子类型
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityIndexPostsType")
    Observable<PostsTypeBean> communityIndexPostsType(@PartMap Map<String, RequestBody> params);
    //gameDKW_社区首页帖子
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityIndexPosts")
    Observable<IndexPostsBean> communityIndexPosts(@PartMap Map<String, RequestBody> params);

    //gameDKW_社区帖子合辑
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityHotList")
    Observable<IndexPostsBean> communityHotList(@PartMap Map<String, RequestBody> params);

    //gameDKW_搜索功能
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communitySearchInfo")
    Observable<CommunitySearchInfoBean> communitySearchInfo(@PartMap Map<String, RequestBody> params);

    //gameDKW_搜索用户
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communitySearchUser")
    Observable<SearchResultUserBean> communitySearchUser(@PartMap Map<String, RequestBody> params);

    //gameDKW_搜索游戏
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communitySearchGame")
    Observable<SearchResultGameBean> communitySearchGame(@PartMap Map<String, RequestBody> params);

    //gameDKW_游戏信息
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityGameInfo")
    Observable<CommunityGameInfoBean> communityGameInfo(@PartMap Map<String, RequestBody> params);

    //gameDKW_游戏排行榜
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityGameRanking")
    Observable<SearchRankingBean> communityGameRanking(@PartMap Map<String, RequestBody> params);

    //gameDKW_广场列表信息
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityPlaza")
    Observable<CommunityPlazaBean> getCommunityPlaza(@PartMap Map<String, RequestBody> params);

    //gameDKW_社区帖子举报枚举
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=complaintList")
    Observable<ReportBean> complaintList(@PartMap Map<String, RequestBody> params);

    //gameDKW_社区帖子举报提交
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=complaintSubmit")
    Observable<BaseBean> complaintSubmit(@PartMap Map<String, RequestBody> params);

    //gameDKW_帖子点击
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityPostsClick")
    Observable<BaseBean> communityPostsClick(@PartMap Map<String, RequestBody> params);

    //gameDKW_官方帖子列表
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityOfficialList")
    Observable<OfficialPostsBean> communityOfficialList(@PartMap Map<String, RequestBody> params);

    //gameDKW_帖子评论连表回复
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityPostsComment")
    Observable<PostsCommentBean> communityPostsComment(@PartMap Map<String, RequestBody> params);

    //gameDKW_获取我玩过的游戏/关注游戏
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=myGameList")
    Observable<MyGameBean> myGameList(@PartMap Map<String, RequestBody> params);

    //gameDKW_关注/取消关注社区
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=followCommunity")
    Observable<BaseBean> followCommunity(@PartMap Map<String, RequestBody> params);

    //gameDKW_创作者入驻准备
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=creatorCheck")
    Observable<CreatorCheckBean> creatorCheck(@PartMap Map<String, RequestBody> params);


    //gameDKW_社区信息
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getMyCommunity")
    Observable<MyCommunityBean> getMyCommunity(@PartMap Map<String, RequestBody> params);

    //gameDKW_帖子详情
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityPostsInfo")
    Observable<CommunityPostsDetailBean> communityPostsInfo(@PartMap Map<String, RequestBody> params);

    //gameDKW_删除帖子
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityPostsRemove")
    Observable<BaseBean> communityPostsRemove(@PartMap Map<String, RequestBody> params);

    //gameDKW_创作者收益记录
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getEarningsRecord")
    Observable<CreatorEarningRecordBean> getEarningsRecord(@PartMap Map<String, RequestBody> params);

    //gameDKW_发帖信息
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityPostsSubmitInfo")
    Observable<PostsSubmitInfoBean> communityPostsSubmitInfo(@PartMap Map<String, RequestBody> params);

    //gameDKW_帖子提交
    @POST("/pgame_api/index.php?m=index&a=communityPostsSubmit")
    Observable<BaseBean> communityPostsSubmit(@Body MultipartBody body);

    //gameDKW_帖子评论提交
    @POST("/pgame_api/index.php?m=index&a=communityPostsCommentSubmit")
    Observable<BaseBean> communityPostsCommentSubmit(@Body MultipartBody body);
    //gameDKW_删除帖子评论
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityPostsCommentDel")
    Observable<BaseBean> communityPostsCommentDel(@PartMap Map<String, RequestBody> params);

    //gameDKW_关注/取消关注用户
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=followUser")
    Observable<BaseBean> followUser(@PartMap Map<String, RequestBody> params);

    //gameDKW_获取礼物列表
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getCommunityReward")
    Observable<RewardBean> getCommunityReward(@PartMap Map<String, RequestBody> params);

    //gameDKW_获取社区任务信息
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getCommunityTask")
    Observable<CommunityTaskBean> getCommunityTask(@PartMap Map<String, RequestBody> params);

    //gameDKW_领取任务奖励
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityTaskReceive")
    Observable<CommunityTaskReceiveBean> communityTaskReceive(@PartMap Map<String, RequestBody> params);

    //gameDKW_任务列表
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityTaskList")
    Observable<CommunityTaskListBean> getCommunityTaskList(@PartMap Map<String, RequestBody> params);

    //gameDKW_体验记录
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityTaskRecord")
    Observable<ExperienceRecordBean> communityTaskRecord(@PartMap Map<String, RequestBody> params);

    //gameDKW_社区详情页
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getCommunityUser")
    Observable<CommunityMainMyBean> getCommunityUser(@PartMap Map<String, RequestBody> params);

    //gameDKW_用户信息
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getCommunityUser")
    Observable<CommunityUserInfoBean> getCommunityUserInfo(@PartMap Map<String, RequestBody> params);

    //gameDKW_头像框申请列表
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getPortraitFrame")
    Observable<PortraitFrameBean> getPortraitFrame(@PartMap Map<String, RequestBody> params);

    //gameDKW_徽章列表
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getBadge")
    Observable<CommunityBadgeListBean> getBadge(@PartMap Map<String, RequestBody> params);


    //gameDKW_粉丝关注列表
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getFansFollerList")
    Observable<CommunityFansFollowBean> getFansFollerList(@PartMap Map<String, RequestBody> params);

    //gameDKW_创作者收益主页
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getCommunityCreatorEarnings")
    Observable<CreatorEarningMainBean> getCreatorEarnings(@PartMap Map<String, RequestBody> params);

    //gameDKW_创作者收益信息
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getEarningsInfo")
    Observable<CreatorEarningInfoBean> getEarningsInfo(@PartMap Map<String, RequestBody> params);

    //gameDKW_社区经验值兑换商城
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=exchangeCommunityMall")
    Observable<OfficialPostsBean> exchangeCommunityMall(@PartMap Map<String, RequestBody> params);


    //gameDKW_创作者申请收益
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getEarnings")
    Observable<BaseBean> getEarnings(@PartMap Map<String, RequestBody> params);

    //gameDKW_社区帖子列表
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityPostList")
    Observable<CommunityPostListBean> getCommunityPostList(@PartMap Map<String, RequestBody> params);

    //gameDKW_广场详情
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityPlazaInfo")
    Observable<CommunityPlazaDetailBean> getCommunityPlazaInfo(@PartMap Map<String, RequestBody> params);

    //gameDKW_商城兑换记录
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityMallRecord")
    Observable<MallGoodsBean> communityMallRecord(@PartMap Map<String, RequestBody> params);

    //gameDKW_广场活动
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityActivity")
    Observable<DiscountAreaBean> communityActivity(@PartMap Map<String, RequestBody> params);

    //gameDKW_广场轮播图
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getBanner")
    Observable<DiscountAreaBean> getBanner(@PartMap Map<String, RequestBody> params);

    //gameDKW_广场关注
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityPlazaFocus")
    Observable<FocusResultBean> communityPlazaFocus(@PartMap Map<String, RequestBody> params);


    //gameDKW_创作者提现
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getUserEarnings")
    Observable<GainEarningsBean> getUserEarnings(@PartMap Map<String, RequestBody> params);

    //gameDKW_发帖类型
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityPostsSubmitType")
    Observable<PostsSubmitInfoBean> communityPostsSubmitType(@PartMap Map<String, RequestBody> params);

    //gameDKW_帖子收藏
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityPostsCollection")
    Observable<SubmitResultBean> communityPostsCollection(@PartMap Map<String, RequestBody> params);

    //gameDKW_游戏经验记录
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=communityExRecord")
    Observable<ExperienceRecordBean> communityExRecord(@PartMap Map<String, RequestBody> params);

    //gameDKW_上传文件
    @POST("/pgame_api/index.php?m=index&a=uploadingFiles")
    Observable<UploadResultBean> uploadingFiles(@Body MultipartBody body);
}
