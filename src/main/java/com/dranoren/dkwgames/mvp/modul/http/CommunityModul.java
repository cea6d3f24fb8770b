/*
 * Builds signed request parameters for the community screens (posts, comments, follows, growth
 * tasks, mall, creator earnings, plaza, search) and passes them to CommunityApi, returning the
 * Observable it produces. Nearly every request method runs the same steps. It takes the public
 * parameter map from SignInfoUtil, adds its own fields, computes a sign over an ascending-key
 * copy, stores it under "sign", logs the map, and wraps it as form data or a multipart body. Two
 * lazily created singletons share this class: the default one fills only communityApi, and the
 * timeout/interceptor one fills only communityApiLong, which only uploadingFiles uses.
 * handlePostsDetail is the one method that makes no request; it turns a loaded post's content
 * pieces into a flat list of display items.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import android.text.TextUtils;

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
import com.dranoren.dkwgames.bean.PostsDetailMultipleBean;
import com.dranoren.dkwgames.bean.PostsSubmitInfoBean;
import com.dranoren.dkwgames.bean.PostsTypeBean;
import com.dranoren.dkwgames.bean.ReportBean;
import com.dranoren.dkwgames.bean.RewardBean;
import com.dranoren.dkwgames.bean.SearchRankingBean;
import com.dranoren.dkwgames.bean.SearchResultGameBean;
import com.dranoren.dkwgames.bean.SearchResultUserBean;
import com.dranoren.dkwgames.bean.SubmitResultBean;
import com.dranoren.dkwgames.bean.UploadResultBean;
import com.dranoren.dkwgames.bean.enums.PostsDetailEnum;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.CommunityApi;
import com.dranoren.dkwgames.utils.FileUtils;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.PictureUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;
import com.dranoren.dkwgames.utils.StringUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each instance fills exactly one of its two API fields, chosen by the constructor that built it.
 * Every public request method checks the field it needs and throws NullPointerException when
 * called on the other singleton. Use getInstance() for everything except uploadingFiles, which
 * needs getInstance(read, write, interceptor).
 */
public class CommunityModul implements BaseModul {
    /**
     * Client built by RetrofitUtil with its default settings. Only the no-argument constructor
     * sets it, and every request method except uploadingFiles reads it.
     */
    private CommunityApi communityApi;
    /**
     * Client built with caller-supplied read/write timeouts and an interceptor. Only the
     * three-argument constructor sets it, and only uploadingFiles reads it.
     */
    private CommunityApi communityApiLong;
    /**
     * Cached default instance, created on the first getInstance() call and returned on every call
     * after that.
     */
    private static CommunityModul gameInfoModul;
    /**
     * Cached long-timeout instance, kept separate from gameInfoModul so the two configurations
     * never overwrite each other.
     */
    private static CommunityModul gameInfoModulLong;

    private CommunityModul() {
        communityApi = RetrofitUtil.getApi(CommunityApi.class);
    }

    private CommunityModul(long readTimeLong, long writeTimeLong, Interceptor interceptor) {
        communityApiLong = RetrofitUtil.getApi(CommunityApi.class, readTimeLong, writeTimeLong, interceptor);
    }

    /**
     * Lazy creation: the first call builds the default instance and later calls return the same
     * object.
     */
    public static CommunityModul getInstance() {
        if (null == gameInfoModul) {
            gameInfoModul = new CommunityModul();
        }
        return gameInfoModul;
    }

    /**
     * The timeout and interceptor arguments only matter on the first call. Once gameInfoModulLong
     * exists, later calls return it unchanged even if they pass different values.
     */
    public static CommunityModul getInstance(long readTimeLong, long writeTimeLong, Interceptor interceptor) {
        if (null == gameInfoModulLong) {
            gameInfoModulLong = new CommunityModul(readTimeLong, writeTimeLong, interceptor);
        }
        return gameInfoModulLong;
    }


    /**
     * 游戏排行
     */
    public Observable<SearchRankingBean> communityGameRanking() {
        // This guard only fires when the method is called on the long-timeout singleton, whose
        // communityApi was never assigned. The same check opens every request method below.
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        // Starts from the shared public parameters; this request adds no fields of its own, so
        // only those fields are signed.
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // The sign is computed over the ascending-key map before "sign" is put into maps, so the
        // sign never covers itself. Any key added to maps after this point would be sent but left
        // out of the signature.
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        // Logs the full map, sign included, before the request object is created.
        LogUtil.d("搜索页面ranking参数:\n" + maps.toString());
        // The signed map is converted to form-data parts here; all parameter building and signing
        // above has already run on the calling thread.
        return communityApi.communityGameRanking(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 获取社区活动列表
     *
     * @param userId
     * @param gameAlias
     * @param page
     * @param limit
     * @return
     */
    public Observable<DiscountAreaBean> communityActivity(String userId, String gameAlias, String page, String limit) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // The gameAlias argument is sent under the key "type", not "gameAlias", so the server
        // reads it as the activity type.
        maps.put("userId", userId);
        maps.put("type", gameAlias);
        // page and limit arrive as strings and are signed exactly as given; no number parsing or
        // range check happens here.
        maps.put("page", page);
        maps.put("limit", limit);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("社区活动参数:\n" + maps.toString());
        return communityApi.communityActivity(HttpPostParameter.getFormDataMap(maps));
    }


    /**
     * 获取Banner广告
     *
     * @param userId
     * @param type
     * @return
     */
    public Observable<DiscountAreaBean> getBanner(String userId, String type) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // Only userId and type join the public fields; both are part of the signed set.
        maps.put("userId", userId);
        maps.put("type", type);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("获取Banner参数:\n" + maps.toString());
        return communityApi.getBanner(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 获取我关注的社区，未关注的社区
     *
     * @param userId
     * @param type
     * @return
     */
    public Observable<MyCommunityBean> getMyCommunity(String userId, String type, int page, int limit) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", userId);
        maps.put("type", type);
        // page and limit are ints here, converted with String.valueOf; for example page 2 and
        // limit 20 are signed and sent as "2" and "20".
        maps.put("page", String.valueOf(page));
        maps.put("limit", String.valueOf(limit));

        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.v("获取关注/未关注社区列表 " + maps.toString());
        return communityApi.getMyCommunity(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 关注和取关社区
     *
     * @param userId
     * @param alias
     * @return
     */
    public Observable<BaseBean> followCommunity(String userId, String alias) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // Follow and unfollow share this one call: only userId and the community alias are sent,
        // so the server decides which one applies.
        maps.put("userId", userId);
        maps.put("alias", alias);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.v("关注/取关社区 " + maps.toString());
        return communityApi.followCommunity(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 帖子详情
     *
     * @param userId
     * @param postsId
     * @return
     */
    public Observable<CommunityPostsDetailBean> communityPostsInfo(String userId, String postsId) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", userId);
        // The post is identified by the key "postsId", the spelling the comment and complaint
        // calls below also use.
        maps.put("postsId", postsId);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.v("帖子详情参数:" + maps.toString());
        return communityApi.communityPostsInfo(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 查询评论列表
     *
     * @param postsId
     * @param userId
     * @param commentId
     * @param page
     * @param sort
     * @return
     */
    public Observable<PostsCommentBean> communityPostsComment(String postsId,
                                                              String userId,
                                                              String commentId,
                                                              String page,
                                                              String sort) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("postsId", postsId);
        maps.put("userId", userId);
        // commentId is sent together with postsId, so one method serves both the top-level list
        // and replies under a given comment, depending on the caller.
        maps.put("commentId", commentId);
        maps.put("page", page);
        maps.put("sort", sort);
        // The ascending copy is named sortMap because the parameter sort is already taken; sort
        // itself is sent under the key "sort".
        Map<String, String> sortMap = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sortMap);
        maps.put("sign", sign);
        LogUtil.v("评论列表参数:" + maps.toString());
        return communityApi.communityPostsComment(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 获取头像框列表
     *
     * @param userId
     * @return
     */
    public Observable<PortraitFrameBean> getPortraitFrame(String userId) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // Signed with only userId besides the public fields.
        maps.put("userId", userId);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.v("获取头像框列表参数:" + maps.toString());
        return communityApi.getPortraitFrame(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 社区个人主页
     *
     * @param fuserId
     * @param tuserId
     * @return
     */
    public Observable<CommunityMainMyBean> getCommunityUser(String fuserId, String tuserId) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // This endpoint uses underscore keys "f_userId" and "t_userId" for the viewer and the
        // viewed user, unlike the "userId" key used elsewhere.
        maps.put("f_userId", fuserId);
        maps.put("t_userId", tuserId);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.v("社区个人中心:" + maps.toString());
        return communityApi.getCommunityUser(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 获取举报列表
     *
     * @return
     */
    public Observable<ReportBean> complaintList() {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        // No request-specific fields are added, so the sign covers the public parameters alone.
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.v("举报选项列表参数:" + maps.toString());
        return communityApi.complaintList(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 举报提交
     *
     * @param userId
     * @param postId
     * @param complaintId
     * @return
     */
    public Observable<BaseBean> complaintSubmit(String userId, String postId, String complaintId) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", userId);
        // The postId argument is sent as "postsId", matching the key used by communityPostsInfo.
        maps.put("postsId", postId);
        // complaintId is meant to be one of the options returned by complaintList.
        maps.put("complaintId", complaintId);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.v("举报选项列表参数:" + maps.toString());
        return communityApi.complaintSubmit(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 获取粉丝和关注人列表
     *
     * @param f_userid
     * @param t_userid
     * @param type
     * @param page
     * @param limit
     * @return
     */
    public Observable<CommunityFansFollowBean> getFansFollerList(String f_userid,
                                                                 String t_userid,
                                                                 String type,
                                                                 String page,
                                                                 String limit) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // These keys are all lowercase ("f_userid"), unlike getCommunityUser's "f_userId". The
        // server sees the exact spelling written here.
        maps.put("f_userid", f_userid);
        // The t_userid argument goes out under the key "b_userid".
        maps.put("b_userid", t_userid);
        maps.put("type", type);
        maps.put("page", page);
        maps.put("limit", limit);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.v("粉丝/关注人列表:" + maps.toString());
        return communityApi.getFansFollerList(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 关注和取消关注用户
     *
     * @param f_userid
     * @param t_userid
     * @return
     */
    public Observable<BaseBean> followUser(String f_userid, String t_userid) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // Uses the same lowercase "f_userid"/"b_userid" pair as getFansFollerList. One call covers
        // both following and unfollowing, so the server decides which happens.
        maps.put("f_userid", f_userid);
        maps.put("b_userid", t_userid);

        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.v("关注用户:" + maps.toString());
        return communityApi.followUser(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * Sends userId and postsId to the click endpoint, signed the same way as communityPostsInfo,
     * and returns a BaseBean observable.
     */
    public Observable<BaseBean> communityPostsClick(String userId, String postsId) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", userId);
        maps.put("postsId", postsId);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.v("帖子点击统计参数:" + maps.toString());
        return communityApi.communityPostsClick(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 获取勋章列表
     *
     * @param userId
     * @return
     */
    public Observable<CommunityBadgeListBean> getBadge(String userId) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // Only userId is added; the badge list is keyed by that user.
        maps.put("userId", userId);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.v("勋章列表:" + maps.toString());
        return communityApi.getBadge(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 收藏、点赞
     *
     * @param user_id
     * @param status
     * @param reply_id
     * @param floor_id
     * @return
     */
    public Observable<SubmitResultBean> communityPostsCollection(String user_id,
                                                                 String status,
                                                                 String reply_id,
                                                                 String floor_id) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // The argument names differ from the wire keys: user_id goes out as "userId", status as
        // "type", reply_id as "pid" and floor_id as "cid".
        maps.put("userId", user_id);
        // One endpoint covers collecting and liking; the "type" value is what tells them apart.
        maps.put("type", status);
        maps.put("pid", reply_id);
        maps.put("cid", floor_id);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.v("收藏、点赞参数:" + maps.toString());
        return communityApi.communityPostsCollection(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 删除发布帖子
     *
     * @param user_id
     * @param post_id
     * @return
     */
    public Observable<BaseBean> communityPostsRemove(String user_id, String post_id) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", user_id);
        // The post to delete is sent under "removeId", not "postsId".
        maps.put("removeId", post_id);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.v("删除帖子:" + maps.toString());
        return communityApi.communityPostsRemove(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 删除评论
     *
     * @param user_id
     * @param reply_id
     * @return
     */
    public Observable<BaseBean> communityPostsCommentDel(String user_id, String reply_id) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", user_id);
        // The comment to delete is sent under "commentId", the same key used for listing and
        // submitting comments.
        maps.put("commentId", reply_id);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.v("删除评论:" + maps.toString());
        return communityApi.communityPostsCommentDel(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 获取社区贴吧列表
     *
     * @param fUserId    f_userId
     * @param tUserId    t_userId
     * @param type
     * @param page
     * @param limit
     * @param sort
     * @param alias
     * @param ptype
     * @param postsPlaza 广场帖子
     * @param plazaType  广场帖子类型
     * @param keyword
     * @param isBoutique 是否精华，true 传 "1"，false 传空字符串
     * @return
     */
    public Observable<CommunityPostListBean> getCommunityPostList(String fUserId,
                                                                  String tUserId,
                                                                  String type,
                                                                  String page,
                                                                  String limit,
                                                                  String sort,
                                                                  String alias,
                                                                  String ptype,
                                                                  String postsPlaza,
                                                                  String plazaType,
                                                                  String keyword,
                                                                  boolean isBoutique) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // All twelve keys are always put, whatever the arguments, so every one of them is part of
        // the signed set. The viewer/target keys use the "f_userId"/"t_userId" spelling.
        maps.put("f_userId", fUserId);
        maps.put("t_userId", tUserId);
        maps.put("type", type);
        maps.put("page", page);
        maps.put("limit", limit);
        maps.put("sort", sort);
        maps.put("alias", alias);
        maps.put("ptype", ptype);
        // The camel-case parameters map to snake-case keys: postsPlaza becomes "posts_plaza" and
        // plazaType becomes "plaza_type".
        maps.put("posts_plaza", postsPlaza);
        maps.put("plaza_type", plazaType);
        maps.put("keyword", keyword);
        // A boolean becomes a string flag: true sends "1" and false sends "", so the key is
        // present and signed either way.
        maps.put("is_boutique", isBoutique ? "1" : "");
        // Named sortMap so it does not clash with the sort parameter already sent under "sort".
        Map<String, String> sortMap = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sortMap);
        maps.put("sign", sign);
        LogUtil.v("帖子列表:" + maps.toString());
        return communityApi.getCommunityPostList(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 获取帖子发布帖子参数
     *
     * @param user_id
     * @return
     */
    public Observable<PostsSubmitInfoBean> communityPostsSubmitInfo(String user_id) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // Returns whatever the publish page needs for this user; only userId is added.
        maps.put("userId", user_id);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("帖子发布页信息参数:\n" + maps.toString());
        return communityApi.communityPostsSubmitInfo(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 获取模块信息
     *
     * @param platform_alias
     * @return
     */
    public Observable<PostsSubmitInfoBean> communityPostsSubmitType(String platform_alias) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // The platform_alias argument is sent as "alias".
        maps.put("alias", platform_alias);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("帖子发布页模块信息:\n" + maps.toString());
        return communityApi.communityPostsSubmitType(HttpPostParameter.getFormDataMap(maps));
    }


    /**
     * 上传文件
     *
     * @return
     */
    public Observable<UploadResultBean> uploadingFiles(String userId, String filePathImgs) {
        // Only the long-timeout singleton passes this check, because this method reads
        // communityApiLong instead of communityApi.
        if (communityApiLong == null) {
            throw new NullPointerException("communityApiLong == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", userId);
        // Only the text fields are signed; the file part is added to the body afterwards and does
        // not affect the sign.
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("上传文件提交  " + maps.toString() + "  文件地址 ：" + filePathImgs);
        // The multipart builder starts out holding the signed text fields, including "sign"; the
        // file part is appended to it.
        MultipartBody.Builder multipartBody = HttpPostParameter.getMultipartBody(maps);
        // With no path, "file1" is sent as an empty plain field and the request still goes out, so
        // the server receives the key with no file.
        if (TextUtils.isEmpty(filePathImgs)) {
            multipartBody.addFormDataPart("file1", "");
        } else {
            File file = new File(filePathImgs);
            // The part keeps the file's own name and the generic binary type. OkHttp reads the
            // file from disk when the body is written, not while this method runs.
            multipartBody.addFormDataPart("file1", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        // Sent through communityApiLong so its custom timeouts and interceptor apply to the
        // upload.
        return communityApiLong.uploadingFiles(multipartBody.build());
    }


    /**
     * 帖子提交
     *
     * @param userId
     * @param platform_alias
     * @param type
     * @param subject
     * @param message
     * @param plazaId
     * @param boutique
     * @param sendPosts
     * @param resourcesId
     * @param configFile
     * @param coverUrl
     * @param filePathImgs
     * @return
     */
    public Observable<BaseBean> communityPostsSubmit(String userId, String platform_alias,
                                                     String type, String subject,
                                                     String message, String plazaId,
                                                     String boutique, String sendPosts,
                                                     String resourcesId, String configFile,
                                                     String coverUrl, ArrayList<String> filePathImgs) {
        // Post submission uses the default client communityApi, even though it may carry several
        // images.
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", userId);
        // platform_alias is sent as "gameAlias", subject as "title" and message as "content".
        maps.put("gameAlias", platform_alias);
        maps.put("type", type);
        maps.put("title", subject);
        maps.put("content", message);
        // plazaId is sent as "activityId" and boutique as "topic".
        maps.put("activityId", plazaId);
        maps.put("topic", boutique);
        // resourcesId goes out as "file_id" and configFile as "file_url"; both are signed text
        // values, not file parts.
        maps.put("file_id", resourcesId);
        maps.put("file_url", configFile);

        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);

        // The signed text fields seed the multipart body, and every image part below is appended
        // after signing, so no image affects the sign.
        MultipartBody.Builder multipartBody = HttpPostParameter.getMultipartBody(maps);


        // The index runs from 1 so part names read "pic1".."picN", while get(index - 1) reads the
        // zero-based list. A list ["a.jpg", "", "b.gif"] yields pic1 compressed from a.jpg, pic2
        // as an empty field and pic3 as raw b.gif. filePathImgs must not be null because size() is
        // called on it.
        for (int index = 1; index <= filePathImgs.size(); index++) {
            //图片上传名称
            String picName = "pic" + index;
            String picUrl = filePathImgs.get(index - 1);
            // An empty entry still takes its slot as an empty field, so later pictures keep their
            // numbers instead of shifting down.
            if (TextUtils.isEmpty(picUrl)) {
                multipartBody.addFormDataPart(picName, "");
                continue;
            }
            File file;
            // contains(".gif") matches anywhere in the path and is case-sensitive, so "x.GIF"
            // takes the compression branch. Matching paths are sent as the original file.
            if (picUrl.contains(".gif")) {
                file = new File(picUrl);
            } else {
                //压缩图片
                String compressPicture = PictureUtil.compressPicture(picUrl, StringUtils.getSuffix(StringUtils.getPicNameFromPath(picUrl)));
                file = new File(compressPicture);
            }
            multipartBody.addFormDataPart(picName, file.getName(), RequestBody.create(MediaType.parse("image/*"), FileUtils.file2Byte(file)));
        }


        // The "cover" key is always present: an empty field when coverUrl is empty, otherwise an
        // image part.
        if (TextUtils.isEmpty(coverUrl)) {
            multipartBody.addFormDataPart("cover", "");
        } else {
            // The cover is always compressed, with no GIF exception like the one in the picture
            // loop above.
            String compressPicture1 = PictureUtil.compressPicture(coverUrl, StringUtils.getSuffix(StringUtils.getPicNameFromPath(coverUrl)));
            File file1 = new File(compressPicture1);
            multipartBody.addFormDataPart("cover", file1.getName(), RequestBody.create(MediaType.parse("image/*"), FileUtils.file2Byte(file1)));
        }
        // Logs only the text fields; the picture and cover parts do not appear in the log.
        LogUtil.d("帖子发布提交参数:\n" + maps.toString());
        // The built body carries the signed fields plus pic1..picN and cover, in that order.
        return communityApi.communityPostsSubmit(multipartBody.build());
    }

    /**
     * 帖子评论提交
     *
     * @param userId
     * @param post_id
     * @param reply_id
     * @param desc
     * @param picList
     * @return
     */
    public Observable<BaseBean> communityPostsCommentSubmit(String userId, String post_id, String reply_id, String desc, ArrayList<String> picList) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // post_id is sent as "postsId", reply_id as "commentId" and desc as "content". These four
        // are the only signed request fields.
        maps.put("userId", userId);
        maps.put("postsId", post_id);
        maps.put("commentId", reply_id);
        maps.put("content", desc);

        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);

        MultipartBody.Builder multipartBody = HttpPostParameter.getMultipartBody(maps);
        // picList.toString() runs here, so picList must be non-null even when no pictures are
        // attached.
        LogUtil.d("帖子评论提交参数  " + maps.toString() + "  截图地址 ：" + picList.toString());
        // Uses the same 1-based "picN" naming as communityPostsSubmit, so ["", "c.png"] gives pic1
        // as an empty field and pic2 as the compressed c.png.
        for (int index = 1; index <= picList.size(); index++) {
            //图片上传名称
            String picName = "pic" + index;
            String picUrl = picList.get(index - 1);
            if (TextUtils.isEmpty(picUrl)) {
                multipartBody.addFormDataPart(picName, "");
                continue;
            }
            //压缩图片
            String compressPicture = PictureUtil.compressPicture(picUrl, StringUtils.getSuffix(StringUtils.getPicNameFromPath(picUrl)));
            File file = new File(compressPicture);
            multipartBody.addFormDataPart(picName, file.getName(), RequestBody.create(MediaType.parse("image/*"), FileUtils.file2Byte(file)));
        }
        // Sent through the default client, like post submission.
        return communityApi.communityPostsCommentSubmit(multipartBody.build());
    }


    /**
     * 社区首页游戏卡片
     *
     * @param userId
     * @return
     */
    public Observable<CommunityGameCardBean> communityIndexGame(String userId) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // Only userId is added; the game cards are keyed by that user.
        maps.put("userId", userId);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("社区首页游戏卡片参数:\n" + maps.toString());
        return communityApi.communityIndexGame(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 社区首页热榜
     *
     * @return
     */
    public Observable<IndexPostsBean> communityIndexPosts() {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        // The hot-list request carries only the public parameters and the sign.
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("社区首页热榜参数:\n" + maps.toString());
        return communityApi.communityIndexPosts(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 社区首页帖子游戏分类
     *
     * @return
     */
    public Observable<PostsTypeBean> communityIndexPostsType(String userId) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // Post categories for the home page are requested per user through userId.
        maps.put("userId", userId);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("社区首页帖子游戏分类参数:\n" + maps.toString());
        return communityApi.communityIndexPostsType(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 成长任务列表
     *
     * @param user_id
     * @return
     */
    public Observable<CommunityTaskBean> getCommunityTask(String user_id) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // The user_id argument is sent as "userId".
        maps.put("userId", user_id);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("成长任务列表参数:\n" + maps.toString());
        return communityApi.getCommunityTask(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 成长任务
     *
     * @param userId
     * @return
     */
    public Observable<CommunityTaskListBean> getCommunityTaskList(String userId) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // Builds the same map as getCommunityTask but calls a different CommunityApi endpoint and
        // returns CommunityTaskListBean.
        maps.put("userId", userId);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("成长任务列表参数:\n" + maps.toString());
        return communityApi.getCommunityTaskList(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 社区用户信息
     *
     * @param fUserId
     * @param tUserId
     * @return
     */
    public Observable<CommunityUserInfoBean> getCommunityUserInfo(String fUserId, String tUserId) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // Same "f_userId"/"t_userId" spelling as getCommunityUser, here for the lighter user-info
        // endpoint.
        maps.put("f_userId", fUserId);
        maps.put("t_userId", tUserId);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("社区用户信息:\n" + maps.toString());
        return communityApi.getCommunityUserInfo(HttpPostParameter.getFormDataMap(maps));
    }


    /**
     * 领取任务奖励
     *
     * @param user_id
     * @param type
     * @param active_num
     * @return
     */
    public Observable<RewardBean> getCommunityReward(String user_id, String type, String active_num) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // This endpoint's user key is "user_id", unlike the "userId" used by most methods in this
        // class.
        maps.put("user_id", user_id);
        maps.put("type", type);
        // active_num keeps its underscore form on the wire; type and active_num are passed through
        // as given.
        maps.put("active_num", active_num);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("领取任务奖励参数:\n" + maps.toString());
        return communityApi.getCommunityReward(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 游戏社区详情
     *
     * @param userId
     * @param platform_alias
     * @return
     */
    public Observable<CommunityGameInfoBean> communityGameInfo(String userId, String platform_alias) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", userId);
        // platform_alias is sent as "gameAlias", the same key communityPostsSubmit uses for the
        // game.
        maps.put("gameAlias", platform_alias);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("游戏社区详情:\n" + maps.toString());
        return communityApi.communityGameInfo(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 成长任务任务经验记录
     *
     * @param user_id
     * @param page
     * @return
     */
    public Observable<ExperienceRecordBean> communityExRecord(String user_id, String page) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", user_id);
        // The page is passed through as a string; no limit key is sent, so page size is left to
        // the server.
        maps.put("page", page);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("成长任务经验记录参数:\n" + maps.toString());
        return communityApi.communityExRecord(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 热榜帖子列表
     *
     * @return
     */
    public Observable<IndexPostsBean> communityHotList() {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        // Same parameter set as communityIndexPosts but a different CommunityApi endpoint.
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("热榜列表:\n" + maps.toString());
        return communityApi.communityHotList(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 官方爆料列表列表
     *
     * @param type
     * @param page
     * @param limit
     * @return
     */
    public Observable<OfficialPostsBean> communityOfficialList(String type, String page, String limit) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // This overload sends "type"; the two-argument overload below omits that key entirely, so
        // its sign covers one field fewer.
        maps.put("type", type);
        maps.put("page", page);
        maps.put("limit", limit);

        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("官方爆料列表列表:\n" + maps.toString());
        return communityApi.communityOfficialList(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 官方爆料列表列表
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    public Observable<OfficialPostsBean> communityOfficialList(String pageNum, String pageSize) {
        // Overload for callers with no type: only page and limit are added, and both overloads hit
        // the same CommunityApi method.
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("page", pageNum);
        maps.put("limit", pageSize);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("官方爆料列表列表:\n" + maps.toString());
        return communityApi.communityOfficialList(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 大咖宝库 列表
     *
     * @param userId
     * @param page
     * @param type
     * @param mid
     * @param goodsType
     * @return
     */
    public Observable<CommunityMallListBean> communityMallList(String userId, String page, String type, String mid, String goodsType) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // Four paging/filter fields join userId: page, type, mid and goodsType, the last sent as
        // "goods_type".
        maps.put("userId", userId);
        maps.put("page", page);
        maps.put("type", type);
        maps.put("mid", mid);
        maps.put("goods_type", goodsType);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("大咖宝库列表:\n" + maps.toString());
        return communityApi.communityMallList(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 大咖宝库 兑换
     *
     * @param userId
     * @param mallId    商品id
     * @param code
     * @param adderssId 地址Id
     * @return
     */
    public Observable<OfficialPostsBean> exchangeCommunityMall(String userId, String mallId, String code, String adderssId) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // mallId goes out as "mallId", code as "code" and adderssId as "addrId".
        maps.put("userId", userId);
        maps.put("mallId", mallId);
        maps.put("code", code);
        maps.put("addrId", adderssId);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("大咖宝库列表兑换:\n" + maps.toString());
        // The response is parsed as OfficialPostsBean, the type CommunityApi declares for this
        // call.
        return communityApi.exchangeCommunityMall(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 创作者认证
     *
     * @param userId
     * @param type
     * @param realname
     * @param idCard
     * @return
     */
    public Observable<CreatorCheckBean> creatorCheck(String userId, String type, String realname, String idCard) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", userId);
        // realname is sent as "realName" and idCard as "idCard", both included in the sign.
        maps.put("type", type);
        maps.put("realName", realname);
        maps.put("idCard", idCard);
        // "callNumber" and "tencentNumber" are always sent as empty strings, yet they still count
        // as signed keys.
        maps.put("callNumber", "");
        maps.put("tencentNumber", "");
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("创作者认证:\n" + maps.toString());
        return communityApi.creatorCheck(HttpPostParameter.getFormDataMap(maps));
    }


    /**
     * 获取创作者收益
     *
     * @param userId
     * @return
     */
    public Observable<CreatorEarningMainBean> getCreatorEarnings(String userId) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // Only userId is added to request the earnings summary.
        maps.put("userId", userId);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("获取创作者收益:\n" + maps.toString());
        return communityApi.getCreatorEarnings(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 获取收益详情
     *
     * @param userId
     * @param sort
     * @param page
     * @param limit
     * @return
     */
    public Observable<CreatorEarningInfoBean> getEarningsInfo(String userId, String sort, String page, String limit) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", userId);
        maps.put("sort", sort);
        maps.put("page", page);
        maps.put("limit", limit);
        // Named maps1 because sort is already the parameter sent under "sort"; it plays the same
        // ascending-copy role as elsewhere.
        Map<String, String> maps1 = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(maps1);
        maps.put("sign", sign);
        LogUtil.d("获取创作者收益详情:\n" + maps.toString());
        return communityApi.getEarningsInfo(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 获取提取额度信息
     *
     * @param userId
     * @param type
     * @return
     */
    public Observable<GainEarningsBean> getUserEarnings(String userId, String type) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", userId);
        // type selects which quota is looked up; it is passed through as given.
        maps.put("type", type);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("获取提取额度信息:\n" + maps.toString());
        return communityApi.getUserEarnings(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 提取收益
     *
     * @param userId
     * @param type
     * @param quota
     * @return
     */
    public Observable<BaseBean> getEarnings(String userId, String type, String quota) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", userId);
        maps.put("type", type);
        // quota is sent as a string exactly as the caller formatted it; no numeric check happens
        // here.
        maps.put("quota", quota);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("提取收益:\n" + maps.toString());
        return communityApi.getEarnings(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 收益记录
     *
     * @param userId
     * @param type
     * @param page
     * @param limit
     * @return
     */
    public Observable<CreatorEarningRecordBean> getEarningsRecord(String userId, String type, String page, String limit) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", userId);
        // type, page and limit are passed through unchanged to filter and page the record list.
        maps.put("type", type);
        maps.put("page", page);
        maps.put("limit", limit);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("收益提取记录:\n" + maps.toString());
        return communityApi.getEarningsRecord(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 社区广场列表
     *
     * @param userId
     * @param position
     * @return
     */
    public Observable<CommunityPlazaBean> getCommunityPlaza(String userId, String position) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", userId);
        // position is passed through as a string alongside userId.
        maps.put("position", position);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("社区广场列表:\n" + maps.toString());
        return communityApi.getCommunityPlaza(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 社区广场详情
     *
     * @param userId
     * @param plazaId
     * @return
     */
    public Observable<CommunityPlazaDetailBean> getCommunityPlazaInfo(String userId, String plazaId) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", userId);
        // plazaId identifies the plaza; the same key is used by communityPlazaFocus.
        maps.put("plazaId", plazaId);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("社区广场详情:\n" + maps.toString());
        return communityApi.getCommunityPlazaInfo(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 关注、取关  广场
     *
     * @param userId
     * @param plazaId
     * @return
     */
    public Observable<FocusResultBean> communityPlazaFocus(String userId, String plazaId) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", userId);
        // One call covers focus and unfocus, and the response is typed FocusResultBean rather than
        // BaseBean.
        maps.put("plazaId", plazaId);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("广场关注、取关:\n" + maps.toString());
        return communityApi.communityPlazaFocus(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 大咖宝库购买纪录
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    public Observable<MallGoodsBean> communityMallRecord(String userId, String pageNum, String pageSize) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", userId);
        // pageNum goes out as "page" and pageSize as "limit".
        maps.put("page", pageNum);
        maps.put("limit", pageSize);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("大咖宝库列表购买纪录:\n" + maps.toString());
        return communityApi.communityMallRecord(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 成长任务领取记录
     *
     * @param user_id
     * @param record
     * @param page
     * @return
     */
    public Observable<ExperienceRecordBean> communityTaskRecord(String user_id, String record, String page) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", user_id);
        // The record argument is sent under "type" and picks which record list is returned.
        maps.put("type", record);
        maps.put("page", page);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("经验、积分记录:\n" + maps.toString());
        return communityApi.communityTaskRecord(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 成长任领取奖励
     *
     * @param user_id
     * @param type_id
     * @return
     */
    public Observable<CommunityTaskReceiveBean> communityTaskReceive(String user_id, String type_id) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("userId", user_id);
        // type_id is sent as "taskId".
        maps.put("taskId", type_id);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("经验、积分记录:\n" + maps.toString());
        return communityApi.communityTaskReceive(HttpPostParameter.getFormDataMap(maps));
    }


    /**
     * 社区信息
     *
     * @param user_id
     * @return
     */
    public Observable<CommunityIndexBean> communityIndex(String user_id) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // Only userId is added; the response is the community index data for that user.
        maps.put("userId", user_id);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("社区信息:\n" + maps.toString());
        return communityApi.communityIndex(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 处理帖子详情
     *
     * @param postContent
     * @param summaryOfPosts
     * @return
     */
    public List<PostsDetailMultipleBean> handlePostsDetail(CommunityPostsDetailBean.DataBean postContent, StringBuffer summaryOfPosts) {
        // Turns the post's content pieces into display items in their original order, with an
        // optional summary text placed first. Each item's first argument is a running counter,
        // starting at 0, that grows by one per item added. For example, content [text "A", img
        // "u", text "B"] with summary "S" gives (0, TEXT, "SA"), (1, IMG, "u"), (2, TEXT, "B").
        // postContent must not be null.
        List<PostsDetailMultipleBean> postMultipleList = new ArrayList<>();
        int type = 0;
        // A null content list yields an empty result; an empty list also falls through the loop to
        // an empty result.
        if (postContent.getContent_arr() == null) {
            return postMultipleList;
        }
        for (int i = 0; i < postContent.getContent_arr().size(); i++) {
            CommunityPostsDetailBean.DataBean.PostsContentBean postsContentBean = postContent.getContent_arr().get(i);
            if (i == 0) {
                // Any type other than "img", null included, is treated as text, because
                // "img".equals(...) is false for it.
                if ("img".equals(postsContentBean.getType())) {
                    // When the post opens with an image, a non-empty summary is added as its own
                    // text item before the image. An empty summary is skipped, so the image takes
                    // counter 0.
                    if (!TextUtils.isEmpty(summaryOfPosts)) {
                        postMultipleList.add(new PostsDetailMultipleBean(type++, PostsDetailEnum.ITEM_TEXT.getType(), summaryOfPosts.toString()));
                    }
                    postMultipleList.add(new PostsDetailMultipleBean(type++, PostsDetailEnum.ITEM_IMG.getType(), postsContentBean.getVal()));
                } else {
                    // When the post opens with text, the summary and that text are merged into a
                    // single item. append() modifies the caller's buffer, which then holds
                    // "summary + first text". The buffer must be non-null on this path.
                    postMultipleList.add(new PostsDetailMultipleBean(type++, PostsDetailEnum.ITEM_TEXT.getType(), summaryOfPosts.append(postsContentBean.getVal()).toString()));
                }
            } else {
                // Pieces after the first map one-to-one to IMG or TEXT items and never touch the
                // summary buffer.
                if ("img".equals(postsContentBean.getType())) {
                    postMultipleList.add(new PostsDetailMultipleBean(type++, PostsDetailEnum.ITEM_IMG.getType(), postsContentBean.getVal()));
                } else {
                    postMultipleList.add(new PostsDetailMultipleBean(type++, PostsDetailEnum.ITEM_TEXT.getType(), postsContentBean.getVal()));
                }
            }
        }
        return postMultipleList;
    }

    /**
     * 搜索页面信息
     *
     * @return
     */
    public Observable<CommunitySearchInfoBean> communitySearchInfo() {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // The search-page request has no fields of its own, so only the public parameters are
        // signed.
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("搜索页面信息:\n" + maps.toString());
        return communityApi.communitySearchInfo(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 搜索结果-游戏
     *
     * @param keyword
     * @param page
     * @return
     */
    public Observable<SearchResultGameBean> communitySearchGame(String keyword, String page) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // keyword and page are signed exactly as given; an empty keyword is still sent.
        maps.put("keyword", keyword);
        maps.put("page", page);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("社区搜索结果-游戏:\n" + maps.toString());
        return communityApi.communitySearchGame(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 搜索结果-用户
     *
     * @param keyword
     * @param page
     * @param user_id
     * @return
     */
    public Observable<SearchResultUserBean> communitySearchUser(String keyword, String page, String user_id) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        maps.put("keyword", keyword);
        maps.put("page", page);
        // The user search also sends the searcher's id as "userId", along with keyword and page.
        maps.put("userId", user_id);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("社区搜索结果-用户:\n" + maps.toString());
        return communityApi.communitySearchUser(HttpPostParameter.getFormDataMap(maps));
    }

    /**
     * 猜你喜欢
     *
     * @param user_id
     * @return
     */
    public Observable<MyGameBean> myGameList(String user_id) {
        if (communityApi == null) {
            throw new NullPointerException("communityApi == null");
        }
        Map<String, String> maps = SignInfoUtil.getPublicParamMap();
        // Only userId is added; the game list is looked up for that user.
        maps.put("userId", user_id);
        Map<String, String> sort = SignInfoUtil.getAscendingMap(maps);
        String sign = SignInfoUtil.getSignStr(sort);
        maps.put("sign", sign);
        LogUtil.d("猜你喜欢:\n" + maps.toString());
        // Returned as-is from CommunityApi; all parameter building and signing above ran before
        // this call.
        return communityApi.myGameList(HttpPostParameter.getFormDataMap(maps));
    }
}
