package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.GameTaskBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 试玩任务
 */
public interface GameTaskView extends BaseView {
    /**
     * Null when the request failed.
     */
    void setList(GameTaskBean bean);
}
