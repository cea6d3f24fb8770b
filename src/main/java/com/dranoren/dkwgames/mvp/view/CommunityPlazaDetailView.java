/*
 * Receives a plaza's detail bean, a message after a focus request, and the community user info
 * paired with a login flag.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.CommunityMainMyBean;
import com.dranoren.dkwgames.bean.CommunityPlazaDetailBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

public interface CommunityPlazaDetailView extends BaseView {
    void setPlazaInfo(CommunityPlazaDetailBean bean);

    void focusPlazaResult(String msg);

    void setCommunityUserInfo(boolean isLogin, CommunityMainMyBean.DataBean bean);
}
