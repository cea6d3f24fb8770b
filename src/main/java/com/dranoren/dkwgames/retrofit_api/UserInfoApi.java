package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.AddressListBean;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.ChangePasswordBean;
import com.dranoren.dkwgames.bean.ModifyUserInfoBean;
import com.dranoren.dkwgames.bean.UserInfoBean;
import com.dranoren.dkwgames.net.HttpConstants;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 个人信息、密码、实名认证与收货地址
 */
public interface UserInfoApi {
    //获取个人信息
    @Multipart
    @POST(HttpConstants.GET_USER_INFO)
    Observable<UserInfoBean> getUserInfo(@PartMap Map<String, RequestBody> params);

    //修改个人信息
    @Multipart
    @POST(HttpConstants.EDIT_USER_INFO)
    Observable<ModifyUserInfoBean> editUserInfo(@PartMap Map<String, RequestBody> params);

    //修改密码
    @Multipart
    @POST(HttpConstants.CHANGE_PASSWORD)
    Observable<ChangePasswordBean> changePassword(@PartMap Map<String, RequestBody> params);

    //实名认证
    @Multipart
    @POST(HttpConstants.CHECK_REAL_NAME)
    Observable<BaseBean> userRealName(@PartMap Map<String, RequestBody> params);

    //获取收货地址
    @Multipart
    @POST(HttpConstants.GET_ADDRESS)
    Observable<AddressListBean> getAddress(@PartMap Map<String, RequestBody> params);
}
