package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.FAQBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 智能客服
 */
public interface FAQView extends BaseView {
    /**
     * type 为请求时的类型（FAQEnum）；没有结果或请求失败时 faqValue 为 null
     */
    void faqResult(int type, FAQBean faqValue);
}
