package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.WelfareBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 新人福利
 */
public interface NewUserWelfareView extends BaseView {
    /**
     * 请求失败时为 null
     */
    void setList(WelfareBean welfareBean);

    /**
     * 领取结果：15 成功，-1 请求失败，其他为服务端的失败码与提示
     */
    void getCouponResult(int code, String msg);
}
