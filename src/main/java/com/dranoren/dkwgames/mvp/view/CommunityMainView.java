/*
 * Contract for the community home screen, filled one section per setter. The sections are the user
 * info with a login flag, post types, today's hot tags and posts, official posts, the plaza list,
 * activities, an earnings count, a mall flag and a creator marker. The interface fixes no order
 * among these calls.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.CommunityMainMyBean;
import com.dranoren.dkwgames.bean.CommunityPlazaBean;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.bean.IndexPostsBean;
import com.dranoren.dkwgames.bean.OfficialPostsBean;
import com.dranoren.dkwgames.bean.PostsTypeBean;
import com.dranoren.dkwgames.bean.SelectItemBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

public interface CommunityMainView extends BaseView {
    /**
     * The same login-flag-plus-bean pairing is also used by CommunityPlazaDetailView.
     */
    void setCommunityUserInfo(boolean isLogin, CommunityMainMyBean.DataBean bean);

    void setTypeList(List<PostsTypeBean.DataBean> list);

    void setTodayHotTag(List<SelectItemBean> list);

    void setTodayHotList(List<IndexPostsBean.DataBean> list);

    void setMallToNew(boolean status);

    void setOfficialList(List<OfficialPostsBean.DataBean> list);

    void setPlazaList(List<CommunityPlazaBean.DataBean> list);

    void setCommunityActivityList(List<DiscountAreaBean.DataBean> list);

    void setEarningsPrompt(long count);

    void setIsCreator();
}
