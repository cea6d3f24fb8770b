/*
 * Reports a creator check as status, type, auth id and message, and a real-name result as code and
 * message.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.mvp.base.BaseView;

public interface CreatorCheckView extends BaseView {
    void checkResult(int status, String type, String authId, String msg);
    void realNameResult(int code, String msg);
}
