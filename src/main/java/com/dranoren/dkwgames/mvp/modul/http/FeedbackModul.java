/*
 * Sends the user's feedback history query and new feedback submissions. The history query is a
 * plain signed form-data map. A submission signs its text fields, turns the map into a multipart
 * builder, and appends one part per picture path before building the body. A lazily created single
 * instance keeps the FeedbackApi service that both methods use.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.MyFeedbacksBean;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.FeedbackApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 问题反馈http接口
 */
public class FeedbackModul implements BaseModul {

    private FeedbackApi feedbackApi;
    private static FeedbackModul feedbackModul;

    private FeedbackModul() {
        feedbackApi = RetrofitUtil.getApi(FeedbackApi.class);
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards, so the
     * FeedbackApi service is built only once.
     */
    public static FeedbackModul getInstance() {
        if (feedbackModul == null) {
            feedbackModul = new FeedbackModul();
        }
        return feedbackModul;
    }

    /**
     * 用户提交过的反馈
     */
    public Observable<MyFeedbacksBean> getFeedbacks(String userId, int limit, int page) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        // The user is identified by userId here, not by username as in the circle and discussion
        // requests.
        map.put("userId", userId);
        map.put("limit", String.valueOf(limit));
        map.put("page", String.valueOf(page));
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("我的反馈 " + map.toString());
        return feedbackApi.getFeedback(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 提交反馈。图片按顺序作为 pic1..picN 上传，空路径发送空字段；图片不参与签名
     */
    public Observable<BaseBean> submitQuestions(String userId, int type, String name, String contact,
                                                String phone, String remark, String content,
                                                String platform, ArrayList<String> picturePaths) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("type", String.valueOf(type));
        map.put("name", name);
        map.put("contact", contact);
        map.put("phone", phone);
        map.put("remark", remark);
        map.put("content", content);
        map.put("platform", platform);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        // The picture list is logged separately because its paths are never put into the signed
        // map.
        LogUtil.d("提交反馈 " + map.toString() + " 图片 " + picturePaths);

        MultipartBody.Builder multipartBody = HttpPostParameter.getMultipartBody(map);
        if (picturePaths != null) {
            // Unlike submitDiscuss, an empty path still produces a part, with an empty value, so
            // the numbering has no gaps. Paths ["/p/a.png", "", "/p/c.png"] send pic1 as a file,
            // pic2 as an empty text field and pic3 as a file.
            for (int index = 1; index <= picturePaths.size(); index++) {
                String picName = "pic" + index;
                String path = picturePaths.get(index - 1);
                if (TextUtils.isEmpty(path)) {
                    multipartBody.addFormDataPart(picName, "");
                    continue;
                }
                File file = new File(path);
                multipartBody.addFormDataPart(picName, file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        return feedbackApi.submitFeedback(multipartBody.build());
    }
}
