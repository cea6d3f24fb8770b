/*
 * Callbacks for the two steps of account removal: sending the code, then removing.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 注销账号
 */
public interface RemoveAccountView extends BaseView {
    void getCodeResult(boolean success);

    void removeResult(boolean success);
}
