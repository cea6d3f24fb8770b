/*
 * Callback that receives the user's rune records, one DataBean per entry.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.BlindBoxRecordBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 符石记录
 */
public interface BlindBoxRecordView extends BaseView {
    void setList(List<BlindBoxRecordBean.DataBean> list);
}
