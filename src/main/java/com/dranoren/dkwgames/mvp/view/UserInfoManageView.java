/*
 * Callback for editing the user's profile.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.ModifyUserInfoBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 修改个人信息
 */
public interface UserInfoManageView extends BaseView {
    /**
     * Receives the whole response bean.
     */
    void modifyResult(ModifyUserInfoBean modifyUserInfoBean);
}
