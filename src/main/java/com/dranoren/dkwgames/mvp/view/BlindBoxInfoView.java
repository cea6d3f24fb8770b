/*
 * Callbacks for the blind-box detail screen: box and user info, prizes, recommended boxes, and the
 * draw check followed by the draw result.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.BlindBoxDrawBean;
import com.dranoren.dkwgames.bean.BlindBoxDrawCheckBean;
import com.dranoren.dkwgames.bean.BlindBoxInfoBean;
import com.dranoren.dkwgames.bean.BlindBoxListBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 盲盒详情：盲盒信息、符石、奖品、推荐盲盒与抽奖
 */
public interface BlindBoxInfoView extends BaseView {
    void setList(List<BlindBoxInfoBean.GoodsListBean> list);

    void setRecommendList(List<BlindBoxListBean.ListBean> list);

    /**
     * notRefreshState 为请求时传入的 "1"（首次加载）或 "2"（刷新）
     */
    void setBoxInfo(BlindBoxInfoBean.BlindBoxBean blindBoxBean, String notRefreshState);

    void setUserInfo(BlindBoxInfoBean.UserBean userBean);

    /**
     * 符石不足
     */
    void notAllowDraw(BlindBoxDrawCheckBean.DataBean data);

    /**
     * Counterpart of notAllowDraw; both receive the same check DataBean.
     */
    void allowDraw(BlindBoxDrawCheckBean.DataBean data);

    void drawSuccess(BlindBoxDrawBean bean);

    /**
     * Only the numeric code is passed, with no message.
     */
    void drawFailed(int code);
}
