/*
 * Callbacks for listing portrait frames and for changing the frame in use.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.PortraitFrameBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 头像框
 */
public interface CommunityPortraitFrameView extends BaseView {
    //null 为获取失败
    void setList(PortraitFrameBean bean);

    /**
     * Only a flag is passed, with no message.
     */
    void changeResult(boolean success);
}
