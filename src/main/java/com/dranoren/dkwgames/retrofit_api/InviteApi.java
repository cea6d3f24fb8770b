package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.InviteBenefitsBean;
import com.dranoren.dkwgames.net.HttpConstants;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 邀请好友福利接口
 */
public interface InviteApi {
    //被邀请者的福利列表
    @Multipart
    @POST(HttpConstants.GET_INVITE_BENEFITS)
    Observable<InviteBenefitsBean> getInviteBenefits(@PartMap Map<String, RequestBody> params);

    //领取被邀请者的福利
    @Multipart
    @POST(HttpConstants.SUBMIT_INVITED_BENEFITS)
    Observable<BaseBean> submitInviteBenefits(@PartMap Map<String, RequestBody> params);
}
