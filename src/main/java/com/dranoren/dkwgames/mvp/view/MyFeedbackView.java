/*
 * Callbacks for the user's feedback list, the empty state and the submit outcome.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.MyFeedbacksBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 我的反馈与提交反馈
 */
public interface MyFeedbackView extends BaseView {
    void myFeedbackResult(List<MyFeedbacksBean.DataBean.RowsBean> rows);

    /**
     * true 时显示无数据
     */
    void noDate(boolean showNoDate);

    /**
     * 提交结果：15 成功，2013 及其他为服务端的失败码
     */
    void submitFeedbackResult(int code, boolean status);
}
