/*
 * Callback that receives the gift records the user has claimed.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.MyGiftsRecordBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 我领取的礼包
 */
public interface MyGiftsView extends BaseView {
    void setMyGiftsRecordData(List<MyGiftsRecordBean.DataBean.RowsBean> rows);
}
