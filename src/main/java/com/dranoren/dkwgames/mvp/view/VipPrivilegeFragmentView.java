/*
 * View contract for the VIP privilege page: the presenter switches the shown page with setType and
 * pushes gift rows into the setters; the two gift setters get null when loading fails.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.VipLevelGiftBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * VIP 特权页（升级礼包、节日礼包、文字特权）
 */
public interface VipPrivilegeFragmentView extends BaseView {

    /**
     * 切换显示的特权（VIPPrivilegeActivity 的页序号）
     */
    void setType(int type);

    /**
     * Receives rows of the same row type as the two gift setters below.
     */
    void setKaCoinUseData(List<VipLevelGiftBean.DataBean.RowsBean> list);

    /**
     * 升级礼包；失败时为 null
     */
    void setUpdateGiftData(List<VipLevelGiftBean.DataBean.RowsBean> list);

    /**
     * 节日礼包；失败时为 null
     */
    void setHolidayGiftData(List<VipLevelGiftBean.DataBean.RowsBean> list);
}
