/*
 * Wraps the game discussion endpoints: the grade summary, comment lists, posting a comment or
 * reply with optional images, liking or disliking a comment, and submitting a review. Plain
 * requests are signed form-data maps sent through getFormDataMap. submitDiscuss instead turns the
 * signed map into a multipart builder and appends image parts before building the body. One lazily
 * created instance owns the DiscussApi service that every method uses.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.GameDiscussListBean;
import com.dranoren.dkwgames.bean.GameGradeBean;
import com.dranoren.dkwgames.bean.SubmitCommentBean;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.DiscussApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 游戏评论http接口：评分、评论与回复、点赞/踩、点评
 */
public class DiscussModul implements BaseModul {

    private DiscussApi discussApi;
    private static DiscussModul discussModul;

    private DiscussModul() {
        discussApi = RetrofitUtil.getApi(DiscussApi.class);
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards, so the
     * DiscussApi service is built only once.
     */
    public static DiscussModul getInstance() {
        if (discussModul == null) {
            discussModul = new DiscussModul();
        }
        return discussModul;
    }

    /**
     * 游戏的平均分与各星级评分人数
     */
    public Observable<GameGradeBean> getGameGrade(String alias) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("alias", alias);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取游戏评分:\n" + map.toString());
        return discussApi.getGameGrade(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 评论列表。pid 为 "0" 时取游戏的评论，为评论 id 时取这条评论和它的回复
     *
     * @param userName 当前用户，用于返回点赞状态，未登录为空
     * @param type     评论类型，如 "comment"
     */
    public Observable<GameDiscussListBean> getDiscussList(String userName, String alias, String page, String limit,
                                                          String type, String pid) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("username", userName);
        map.put("alias", alias);
        // page and limit arrive as strings and are sent unchanged, unlike the int paging
        // parameters in CircleModul and GiftModul.
        map.put("page", page);
        map.put("limit", limit);
        map.put("type", type);
        map.put("pid", pid);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取游戏评论:\n" + map.toString());
        return discussApi.getDiscussList(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 发表评论或回复（pid 为被回复的评论 id，"0" 为直接评论游戏）。图片为本地路径，依次作为 pic1..picN 上传，
     * 不在签名内；为空时不带图片
     */
    public Observable<BaseBean> submitDiscuss(String userName, String alias, String gameName, String type,
                                              String content, String grade, String pid, List<String> pics) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("username", userName);
        map.put("alias", alias);
        map.put("game_name", gameName);
        map.put("type", type);
        map.put("content", content);
        map.put("grade", grade);
        map.put("pid", pid);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("提交游戏评论:\n" + map.toString());

        // getMultipartBody starts the builder from the already signed map. The image parts are
        // appended to this same builder, so build() must come after the loop or the pictures would
        // be lost.
        MultipartBody.Builder multipartBody = HttpPostParameter.getMultipartBody(map);
        if (pics != null) {
            // The loop counts from 1 so that each part name matches the picture's position in the
            // list. For pics ["/a/1.jpg", "", "/a/3.jpg"] the parts sent are pic1 and pic3,
            // because an empty path is skipped without renumbering the ones after it.
            for (int index = 1; index <= pics.size(); index++) {
                String path = pics.get(index - 1);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                File file = new File(path);
                multipartBody.addFormDataPart("pic" + index, file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        return discussApi.submitDiscuss(multipartBody.build());
    }

    /**
     * 评论点赞或踩
     *
     * @param type 1 点赞，0 踩
     */
    public Observable<BaseBean> likeDiscuss(String userName, String id, int type) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("username", userName);
        map.put("id", id);
        // The int type is sent as its decimal string, so a like goes out as "1" and a dislike as
        // "0".
        map.put("type", String.valueOf(type));
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("评论点赞:\n" + map.toString());
        return discussApi.likeDiscuss(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 提交游戏点评（打分与点评内容），成功时 message 为“感谢您的参与”
     *
     * @param pid 回复的点评 id，直接点评游戏时为空
     */
    public Observable<SubmitCommentBean> submitReview(String alias, String grade, String content, String userName, String pid) {
        // Unlike getDiscussList and submitDiscuss, this request carries no type or game_name
        // field. It goes to the separate submitReview endpoint, which is parsed as a
        // SubmitCommentBean.
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("alias", alias);
        map.put("grade", grade);
        map.put("content", content);
        map.put("username", userName);
        map.put("pid", pid);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("提交游戏点评:\n" + map.toString());
        return discussApi.submitReview(HttpPostParameter.getFormDataMap(map));
    }
}
