/*
 * Sets up CommunityTabsActivity through setTabs, with the plaza title, its tab-name array and two
 * fragment types.
 */
package com.dranoren.dkwgames.activity;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.manage.FragmentFactory;

/**
 * 社区广场：推荐、关注两个标签页
 */
public class CommunityPlazaActivity extends CommunityTabsActivity {

    @Override
    public void initData() {
        setTabs(R.string.community_plaza_title, R.array.community_plaza_tabs,
                FragmentFactory.Type.COMMUNITY_PLAZA_RECOMMEND,
                FragmentFactory.Type.COMMUNITY_PLAZA_FOCUS);
    }
}
