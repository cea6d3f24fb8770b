/*
 * Reuses the tab screen with the community activities title and tab names. The current-activity
 * fragment type is passed first and the past-activity type second.
 */
package com.dranoren.dkwgames.activity;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.manage.FragmentFactory;

/**
 * 社区活动：本期活动、往期活动两个标签页
 */
public class CommunityActivitysActivity extends CommunityTabsActivity {

    @Override
    public void initData() {
        setTabs(R.string.community_activitys_title, R.array.community_activitys_tabs,
                FragmentFactory.Type.COMMUNITY_ACTIVITY_NOW,
                FragmentFactory.Type.COMMUNITY_ACTIVITY_OLD);
    }
}
