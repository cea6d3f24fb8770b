/*
 * Tests the community tab of MainActivity. openTab marks the first-run guide as done, opens the
 * main screen, switches the bottom bar to community and runs the main looper; rows returns an
 * adapter's data once it is non-empty. One test checks that each section gets data from the
 * backend. The other checks that a logged-in but unverified user who taps the post button is
 * prompted and then sent to CreatorCheckActivity.
 */
package com.dranoren.dkwgames.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.CommunityPlazaDetailActivityTest;
import com.dranoren.dkwgames.activity.CreatorCheckActivity;
import com.dranoren.dkwgames.activity.MainActivity;
import com.dranoren.dkwgames.bean.CommunityPlazaBean;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.bean.OfficialPostsBean;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityMainFragmentTest {

    /** The main screen of a returning user (first-run guide done) on its community tab. */
    private static MainActivity openTab() {
        // The guide state is saved before the activity opens, so the main screen starts as it
        // would for a returning user.
        SharedPerferenceModul.saveFirstOpenGuideState();
        MainActivity main = Backend.open(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.btnnv_bottom)).setSelectedItemId(R.id.nv_community);
        // Idling the main looper runs the work queued by the tab switch, so the community fragment
        // has its view before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static List<?> rows(View tab, int rvId) {
        List<?> data = ((BaseQuickAdapter<?, ?>) ((RecyclerView) tab.findViewById(rvId)).getAdapter()).getData();
        Backend.await(() -> !data.isEmpty());
        return data;
    }

    @Test
    public void showsActivitiesOfficialPostsBoardsAndPosts() {
        Backend.start();
        View host = openTab().communityMainFragment.getView();

        assertFalse(((DiscountAreaBean.DataBean) rows(host, R.id.rv_activity_linear).get(0)).getTitle().isEmpty());
        assertEquals("《云岫仙途》新版本前瞻", ((OfficialPostsBean.DataBean) rows(host, R.id.rv_official_explosion).get(0)).getTitle());
        assertEquals("综合讨论", ((CommunityPlazaBean.DataBean) rows(host, R.id.rv_square).get(0)).getName());
        // The first page of posts is read through the helpers of the plaza detail test.
        assertTrue(CommunityPlazaDetailActivityTest.titles(CommunityPlazaDetailActivityTest.pageRows(host, 0)).contains("新人报到，求带"));
    }

    @Test
    public void anUnverifiedUserWhoPostsIsSentToTheCreatorCheck() {
        Backend.start();
        Accounts.registerAndLogin();
        MainActivity main = openTab();
        View tab = main.communityMainFragment.getView();
        // Activities started while the screen opened are cleared, so the next recorded start is
        // the one caused by the tap.
        shadowOf(main).clearNextStartedActivities();
        tab.findViewById(R.id.img_posts_edit).performClick();
        // The prompt dialog may appear only after an asynchronous step, so the wait requires it to
        // be showing and to hold its confirm button.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_confirm).performClick();
        assertEquals(CreatorCheckActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
