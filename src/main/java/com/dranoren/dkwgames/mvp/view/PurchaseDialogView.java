package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.CoinRecordBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 平台币收支记录
 */
public interface PurchaseDialogView extends BaseView {
    /**
     * 请求失败或无数据时为空列表
     */
    void setCoinRecordList(List<CoinRecordBean.RowsBean> list);
}
