/*
 * Callbacks for submitting an activity application.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.TransactionSubUserBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 提交活动申请
 */
public interface SubmitActivityApplyView extends BaseView {
    /**
     * Only a flag is passed for the submit outcome.
     */
    void setSubmitResult(boolean status);

    /**
     * 该游戏下的小号；没有时为 null
     */
    void setSubUserDate(List<TransactionSubUserBean.DataBean.SubBean> subList);
}
