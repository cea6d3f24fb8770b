package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.KabiBean;
import com.dranoren.dkwgames.bean.NewIsReadBean;
import com.dranoren.dkwgames.bean.NewsListBean;
import com.dranoren.dkwgames.net.HttpConstants;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 消息与待领取福利接口
 */
public interface NewsApi {
    //是否有未读消息
    @Multipart
    @POST(HttpConstants.CLIENT_MSG_IS_READ)
    Observable<NewIsReadBean> clientMsgIsRead(@PartMap Map<String, RequestBody> params);

    //消息列表
    @Multipart
    @POST(HttpConstants.CLIENT_MSG_LIST)
    Observable<NewsListBean> clientMsgList(@PartMap Map<String, RequestBody> params);

    //消息已读 / 删除
    @Multipart
    @POST(HttpConstants.CLIENT_MSG_READ)
    Observable<BaseBean> clientMsgRead(@PartMap Map<String, RequestBody> params);

    //待领取的福利
    @Multipart
    @POST(HttpConstants.WAIT_RECEIVE)
    Observable<KabiBean> waitReceive(@PartMap Map<String, RequestBody> params);

    //领取待领取的福利
    @Multipart
    @POST(HttpConstants.GET_WAIT_RECEIVE)
    Observable<BaseBean> getWaitReceive(@PartMap Map<String, RequestBody> params);
}
