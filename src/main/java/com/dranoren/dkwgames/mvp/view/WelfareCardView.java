/*
 * View contract for the saving-card page: the presenter delivers the user's card state, the month
 * card list, the super card list and card detail, plus a claim outcome; three setters get null on
 * failure.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.WelfareCardInfoBean;
import com.dranoren.dkwgames.bean.WelfareCardUserBean;
import com.dranoren.dkwgames.bean.WelfareMonthCardListBean;
import com.dranoren.dkwgames.bean.WelfareSuperCardBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 省钱卡（超值卡、周卡、月卡）
 */
public interface WelfareCardView extends BaseView {
    void setWelfareCardUserData(WelfareCardUserBean welfareCardUserBean);

    /**
     * 失败时为 null
     */
    void setWelfareMonthCardList(WelfareMonthCardListBean welfareMonthCardListBean);

    /**
     * Receives the claim outcome as true or false and carries no data, unlike the setters.
     */
    void getWelfareCardGiftResult(boolean result);

    /**
     * 失败时为 null
     */
    void setWelfareSuperCardList(WelfareSuperCardBean welfareSuperCardBean);

    /**
     * 失败时为 null
     */
    void setWelfareCardDetailData(WelfareCardInfoBean welfareCardInfoBean);
}
