/*
 * Callback that receives the blind-box list for the home page.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.BlindBoxListBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 盲盒首页：盲盒列表
 */
public interface BlindBoxMainView extends BaseView {
    void setList(List<BlindBoxListBean.ListBean> list);
}
