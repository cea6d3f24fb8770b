/*
 * Home container contract: tab labels paired with their fragments, a search recommendation bean,
 * and an unread-news state in a NewIsReadBean.
 */
package com.dranoren.dkwgames.mvp.view;

import androidx.fragment.app.Fragment;

import com.dranoren.dkwgames.bean.NewIsReadBean;
import com.dranoren.dkwgames.bean.SearchRecommendBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

public interface HomeMainView extends BaseView {
    void setNavigationList(String[] navigationTabText, List<Fragment> fragmentList);
    void setRecommendGameData(SearchRecommendBean bean);
    void newIsReadResult(NewIsReadBean readBean);
}
