/*
 * Tests the bottom navigation of the blind-box home screen, whose pages are fragments in the one
 * container fl_main. The first test selects each tab in turn and requires exactly one visible
 * fragment there, of that tab's class, and five fragments in all once every tab was visited. The
 * second selects the mall tab, recreates the activity as a rotation does, and requires that only
 * the two fragments made before come back, one of them visible.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.BlindBoxListAdapter;
import com.dranoren.dkwgames.fragment.BlindBoxMainDepositoryFragment;
import com.dranoren.dkwgames.fragment.BlindBoxMainExchangeFragment;
import com.dranoren.dkwgames.fragment.BlindBoxMainFragment;
import com.dranoren.dkwgames.fragment.BlindBoxMainMallFragment;
import com.dranoren.dkwgames.fragment.BlindBoxMainResellFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BlindBoxMainActivityTest {

    @Test
    public void eachBottomTabShowsItsOwnPageOnly() {
        Backend.start();
        Accounts.registerAndLogin();
        BlindBoxMainActivity activity = Backend.open(BlindBoxMainActivity.class);
        Fragment boxes = activity.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        assertTrue(boxes instanceof BlindBoxMainFragment);
        BlindBoxListAdapter list = (BlindBoxListAdapter) ((RecyclerView) boxes.getView().findViewById(R.id.rv)).getAdapter();
        // The box list loads asynchronously; waiting confirms the first page has data before the
        // tabs are switched.
        Backend.await(() -> !list.getData().isEmpty());
        assertEquals("仙途周边盲盒", list.getData().get(0).getBox_name());

        BottomNavigationView tabs = activity.findViewById(R.id.btnnv_bottom);
        // menu[i] and pages[i] pair by index; the home tab is last, so the loop ends where it
        // started after visiting every tab once.
        int[] menu = {R.id.menu_blind_box_mall, R.id.menu_blind_box_resell, R.id.menu_blind_box_depository,
                R.id.menu_blind_box_exchange, R.id.menu_blind_box_main};
        Class<?>[] pages = {BlindBoxMainMallFragment.class, BlindBoxMainResellFragment.class,
                BlindBoxMainDepositoryFragment.class, BlindBoxMainExchangeFragment.class, BlindBoxMainFragment.class};
        for (int i = 0; i < menu.length; i++) {
            tabs.setSelectedItemId(menu[i]);
            List<Fragment> shown = activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getId() == R.id.fl_main && !f.isHidden()).collect(Collectors.toList());
            assertEquals(1, shown.size());
            assertEquals(pages[i], shown.get(0).getClass());
        }
        // Five means each tab made its fragment once and reselecting the home tab reused the
        // first.
        assertEquals(5, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fl_main).count());
    }

    @Test
    public void afterRotatingOnAnotherTabOnlyOnePageIsShown() {
        Backend.start();
        Accounts.registerAndLogin();
        // Uses a controller of its own because recreate is called on it below.
        ActivityController<BlindBoxMainActivity> controller = Robolectric.buildActivity(BlindBoxMainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.btnnv_bottom)).setSelectedItemId(R.id.menu_blind_box_mall);

        BlindBoxMainActivity activity = controller.recreate().get();
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fl_main).collect(Collectors.toList());
        assertEquals(1, pages.stream().filter(f -> !f.isHidden()).count());
        // The home page made at start and the mall page; after recreate each must come back once,
        // not be added again.
        assertEquals(2, pages.size());
    }
}
