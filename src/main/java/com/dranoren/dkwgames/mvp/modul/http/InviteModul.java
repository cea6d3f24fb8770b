/*
 * Sends the invited user's benefit requests: listing the benefits and claiming one of them. Both
 * methods sign a public parameter map holding the invited userId and the inviterId and send it as
 * form data through InviteApi. The claim adds the benefit id. A lazily created single instance
 * holds the service.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.InviteBenefitsBean;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.InviteApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 邀请好友福利http接口
 */
public class InviteModul implements BaseModul {

    private InviteApi inviteApi;
    private static InviteModul inviteModul;

    private InviteModul() {
        inviteApi = RetrofitUtil.getApi(InviteApi.class);
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards, so InviteApi
     * is built only once.
     */
    public static InviteModul getInstance() {
        if (inviteModul == null) {
            inviteModul = new InviteModul();
        }
        return inviteModul;
    }

    /**
     * 被邀请者的福利列表
     */
    public Observable<InviteBenefitsBean> getInviteBenefits(String userId, String inviterId) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("inviterId", inviterId);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("被邀请者的福利列表 " + map.toString());
        return inviteApi.getInviteBenefits(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 领取被邀请者的一项福利
     */
    public Observable<BaseBean> submitInviteBenefit(String userId, String inviterId, String id) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("inviterId", inviterId);
        // id picks the benefit to claim. userId and inviterId are the same pair that
        // getInviteBenefits sends.
        map.put("id", id);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("领取被邀请者福利 " + map.toString());
        return inviteApi.submitInviteBenefits(HttpPostParameter.getFormDataMap(map));
    }
}
