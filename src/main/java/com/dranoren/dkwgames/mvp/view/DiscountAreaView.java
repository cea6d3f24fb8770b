/*
 * Single callback delivering the list of DiscountAreaBean items to the view.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

public interface DiscountAreaView extends BaseView {
    void setList(List<DiscountAreaBean.DataBean> list);
}
