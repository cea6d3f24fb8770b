/*
 * Single callback that hands the view a list of mall goods items.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.MallGoodsBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

public interface CommunityMallRecordView extends BaseView {
    void setList(List<MallGoodsBean.DataBean> list);
}
