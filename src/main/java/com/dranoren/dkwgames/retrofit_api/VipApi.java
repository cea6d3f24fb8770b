package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.VipLevelGiftBean;
import com.dranoren.dkwgames.net.HttpConstants;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * VIP 礼包接口
 */
public interface VipApi {
    //VIP 升级礼包列表
    @Multipart
    @POST(HttpConstants.GET_MEMBER_ORDER)
    Observable<VipLevelGiftBean> getMemberOrder(@PartMap Map<String, RequestBody> params);

    //节日礼包列表
    @Multipart
    @POST(HttpConstants.GET_FESTIVAL)
    Observable<VipLevelGiftBean> getFestival(@PartMap Map<String, RequestBody> params);

    //领取升级礼包
    @Multipart
    @POST(HttpConstants.SUBMIT_MEMBER_ORDER)
    Observable<BaseBean> submitMemberOrder(@PartMap Map<String, RequestBody> params);

    //领取节日礼包
    @Multipart
    @POST(HttpConstants.RECEIVE_FESTIVAL)
    Observable<BaseBean> receiveFestival(@PartMap Map<String, RequestBody> params);
}
