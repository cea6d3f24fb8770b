/*
 * Checks that the invitation screen shows its title and that only the first of two visits posts a
 * HomePageEvent on RxBus. HomePage collects every event it receives, and it is registered before
 * the screens open and unregistered in finally.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.event.HomePageEvent;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvitationActivityTest {

    public static class HomePage {
        final List<HomePageEvent> events = new ArrayList<>();

        @Subscribe
        public void on(HomePageEvent event) {
            events.add(event);
        }
    }

    @Test
    public void showsTheInviteRulesAndOnlyTheFirstVisitClearsTheHomeRedDot() {
        HomePage home = new HomePage();
        // RxBus.get() is a shared bus, so unregistering in finally keeps this subscriber out of
        // later tests.
        RxBus.get().register(home);
        try {
            InvitationActivity activity = Backend.open(InvitationActivity.class);
            assertEquals("邀请有礼", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            // A second visit. The looper is idled so any event it posts would arrive before the
            // count is checked.
            Robolectric.buildActivity(InvitationActivity.class).setup();
            ShadowLooper.idleMainLooper();
            assertEquals(1, home.events.size());
        } finally {
            RxBus.get().unregister(home);
        }
    }
}
