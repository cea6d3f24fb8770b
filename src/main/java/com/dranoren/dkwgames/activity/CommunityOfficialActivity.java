/*
 * Sets up the shared CommunityTabsActivity screen through setTabs, with a title string, a tab-name
 * array and three fragment types.
 */
package com.dranoren.dkwgames.activity;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.manage.FragmentFactory;

/**
 * 官方爆料：家族滴滴、游戏滴滴、游戏攻略三个标签页
 */
public class CommunityOfficialActivity extends CommunityTabsActivity {

    @Override
    public void initData() {
        setTabs(R.string.community_official_title, R.array.community_official_tabs,
                FragmentFactory.Type.COMMUNITY_WINNING,
                FragmentFactory.Type.COMMUNITY_GAME,
                FragmentFactory.Type.COMMUNITY_STRATEGY);
    }
}
