/*
 * Tests the home tab inside MainActivity. startHome opens the main screen and waits until the tab
 * bar has tabs. Logged out, one test checks the five sub-tab names and page classes in order, and
 * that the message bell leads to login. Logged in, the other waits for the unread dot and checks
 * that the bell opens the message list.
 */
package com.dranoren.dkwgames.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.activity.MainActivity;
import com.dranoren.dkwgames.activity.NewsActivity;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMainFragmentTest {

    /** The home tab in its real host, once its sub-tabs are built. */
    private static HomeMainFragment startHome() {
        MainActivity activity = Backend.open(MainActivity.class);
        // The sub-tabs are built after the navigation list arrives, so the wait is on the tab
        // count as well as on the view.
        Backend.await(() -> activity.homePageFragment.getView() != null
                && ((TabLayout) activity.homePageFragment.getView().findViewById(R.id.tab_home)).getTabCount() > 0);
        return activity.homePageFragment;
    }

    @Test
    public void buildsItsSubTabsFromTheNavigationList() {
        Backend.start();
        // Clears the login state held in the UserLoginInfo singleton, so the screen opens logged
        // out.
        UserLoginInfo.getInstance().clearState();
        HomeMainFragment home = startHome();

        TabLayout tabs = home.getView().findViewById(R.id.tab_home);
        ViewPager pager = home.getView().findViewById(R.id.vp_home);
        String[] names = {"推荐", "热门", "新游", "预约", "排行"};
        Class<?>[] pages = {HomePageFragment.class, HomeHotFragment.class, NewGameMainFragment.class,
                SubscribeGameFragment.class, TopGameFragment.class};
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
            // The fragment the pager adapter holds at each index must be the expected page class
            // for that tab.
            assertEquals(pages[i], ((com.dranoren.dkwgames.adapter.VPFAdapter) pager.getAdapter()).fragments.get(i).getClass());
        }
        assertTrue(home.homePageFragment != null);

        // the message bell is behind the login gate
        home.getView().findViewById(R.id.fl_news).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreadMessagesShowTheDotAndTheBellOpensTheMessages() {
        Backend.start();
        Accounts.registerAndLogin();
        HomeMainFragment home = startHome();

        View dot = home.getView().findViewById(R.id.v_news_dot);
        Backend.await(() -> dot.getVisibility() == View.VISIBLE);
        home.getView().findViewById(R.id.fl_news).performClick();
        assertEquals(NewsActivity.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
        // UserLoginInfo is a singleton reached through getInstance, so the login this test made is
        // cleared before it ends.
        UserLoginInfo.getInstance().clearState();
    }
}
