/*
 * Checks that a daily check-in shows up in both record lists reached from the mission center. The
 * test claims task t1 through CommunityModul, blocking until it completes, then opens the mission
 * center. From there it follows the points count and the growth rule to ExperienceRecordsActivity,
 * checking the title and the single record each time.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.RecordAdapter;
import com.dranoren.dkwgames.bean.ExperienceRecordBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExperienceRecordsActivityTest {

    /** Opens the records the mission center's view of that id leads to; returns the only record. */
    private static ExperienceRecordBean.DataBean onlyRecordFrom(MissionCenterActivity missions, int viewId, String title) {
        // The tap starts an intent from the mission center. The records screen is opened with that
        // intent, so the same screen class shows whichever list the tapped view chose.
        missions.findViewById(viewId).performClick();
        ExperienceRecordsActivity records = Backend.open(ExperienceRecordsActivity.class,
                shadowOf(missions).getNextStartedActivity());
        assertEquals(title, ((TextView) records.findViewById(R.id.tv_title)).getText().toString());
        RecordAdapter list = (RecordAdapter) ((RecyclerView) records.findViewById(R.id.rv)).getAdapter();
        Backend.await(() -> !list.getData().isEmpty());
        // Exactly one row is expected, since the new account has done nothing but the check-in.
        assertEquals(1, list.getData().size());
        return list.getData().get(0);
    }

    @Test
    public void theCheckInShowsInThePointsAndTheExperienceHistory() {
        Backend.start();
        Accounts.registerAndLogin();
        // The check-in is claimed before the mission center opens, so its records already exist
        // when the lists load.
        CommunityModul.getInstance().communityTaskReceive(UserLoginInfo.getInstance().getUserId(), "t1").blockingFirst();
        MissionCenterActivity missions = Backend.open(MissionCenterActivity.class);

        ExperienceRecordBean.DataBean points = onlyRecordFrom(missions, R.id.tv_integral_num,
                missions.getString(R.string.record_integral));
        assertEquals("每日签到", points.getTitle());
        assertEquals("+10积分", points.getCont());

        ExperienceRecordBean.DataBean growth = onlyRecordFrom(missions, R.id.tv_grow_rule,
                missions.getString(R.string.record_experience));
        // The same check-in also adds 5 growth.
        assertEquals("+5成长值", growth.getCont());
    }
}
