package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.OpenServerListBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 游戏开服列表
 */
public interface GameOpenServerView extends BaseView {
    /**
     * The rows with their opening time relabelled for display; null when the request failed.
     */
    void setOpenServerData(List<OpenServerListBean.DataBean.RowsBean> list);
}
