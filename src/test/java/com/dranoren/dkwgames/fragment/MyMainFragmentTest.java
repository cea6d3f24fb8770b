/*
 * Robolectric tests that host MyMainFragment in a plain AppCompatActivity and check two things:
 * what it shows for a logged-in user, and which screen each of its entries starts. The first test
 * registers and logs in. It waits for the user's data to appear, then clicks every entry and reads
 * back the activity it started. The second test clears the login first, so entries that need an
 * account lead to the login screen.
 */
package com.dranoren.dkwgames.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.DownloadManageActivity;
import com.dranoren.dkwgames.activity.FAQActivity;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.activity.MyActivitysActivity;
import com.dranoren.dkwgames.activity.MyCouponsListActivity;
import com.dranoren.dkwgames.activity.MyFeedbackActivity;
import com.dranoren.dkwgames.activity.MyGiftsActivity;
import com.dranoren.dkwgames.activity.NewsActivity;
import com.dranoren.dkwgames.activity.SettingActivity;
import com.dranoren.dkwgames.activity.UserInfoManageActivity;
import com.dranoren.dkwgames.info.UserLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {

    /**
     * Uses commitNow, not commit, so the fragment's view is attached before the caller looks up
     * views by id in the activity.
     */
    private static MyMainFragment host(AppCompatActivity activity) {
        MyMainFragment fragment = new MyMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * getNextStartedActivity takes the oldest started intent off the shadow's queue, so each call
     * checks only what its own click started. If the click starts nothing, it returns null and
     * getComponent throws.
     */
    private static void assertOpens(Activity activity, int view, Class<?> screen) {
        activity.findViewById(view).performClick();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheUsersAssetsAndOpensEachFunction() {
        Backend.start();
        Accounts.registerAndLogin();
        AppCompatActivity activity = Backend.open(AppCompatActivity.class);
        host(activity);
        TextView level = activity.findViewById(R.id.tv_level_name);
        // The level name is used as the sign that the user's data has loaded. The two balances
        // below are read only after it shows, which is why this wait comes first.
        Backend.await(() -> "普通会员".contentEquals(level.getText()));
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_coin)).getText().toString());

        // The two arrays are parallel: views[i] must open screens[i]. The loop is bounded by
        // views.length, so an extra view without a screen throws ArrayIndexOutOfBoundsException,
        // and an extra screen is never checked.
        int[] views = {R.id.cl_user, R.id.tv_setting, R.id.fl_news, R.id.v_activities, R.id.v_gift, R.id.v_coupons,
                R.id.v_download, R.id.v_feedback, R.id.v_kefu};
        Class<?>[] screens = {UserInfoManageActivity.class, SettingActivity.class, NewsActivity.class, MyActivitysActivity.class,
                MyGiftsActivity.class, MyCouponsListActivity.class, DownloadManageActivity.class, MyFeedbackActivity.class, FAQActivity.class};
        for (int i = 0; i < views.length; i++) {
            assertOpens(activity, views[i], screens[i]);
        }
    }

    @Test
    public void theUsersFunctionsNeedALogin() {
        Backend.start();
        // Logging out before the fragment is created makes the gift entry start LoginActivity.
        // Download management still opens without an account.
        UserLoginInfo.getInstance().clearState();
        AppCompatActivity activity = Backend.open(AppCompatActivity.class);
        host(activity);

        assertOpens(activity, R.id.v_gift, LoginActivity.class);
        assertOpens(activity, R.id.v_download, DownloadManageActivity.class);
    }
}
