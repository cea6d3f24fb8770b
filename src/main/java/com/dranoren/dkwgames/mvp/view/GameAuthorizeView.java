package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 一键登录授权
 */
public interface GameAuthorizeView extends BaseView {
    //登录成功返回 token_sign，失败为 null
    void autoLoginResult(String tokenSign);
}
