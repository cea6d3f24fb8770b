/*
 * Robolectric test of SubscribeGameFragment's header reserve button. The test first starts logged
 * out and checks that a click asks for a login. It then logs in and checks that the same button
 * reserves the game and disables itself. Finally it opens a fresh fragment to see that the
 * reservation was kept.
 */
package com.dranoren.dkwgames.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.adapter.SubscribeGameAdapter;
import com.dranoren.dkwgames.info.UserLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SubscribeGameFragmentTest {

    /**
     * Each call creates a new activity and a new fragment, so the second call at the end reloads
     * the list from the backend instead of reusing the first view.
     */
    private static SubscribeGameFragment open() {
        AppCompatActivity host = Backend.open(AppCompatActivity.class);
        SubscribeGameFragment fragment = new SubscribeGameFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Doubles as a wait: it returns only once the button's text equals the given text, which is
     * how the test knows the header's state has changed.
     */
    private static TextView reserveButton(SubscribeGameFragment fragment, String text) {
        TextView button = fragment.getView().findViewById(R.id.btn_header_subscribe);
        Backend.await(() -> text.contentEquals(button.getText()));
        return button;
    }

    @Test
    public void reservingAsksForLoginThenTheGameShowsAsReserved() {
        Backend.start();
        UserLoginInfo.getInstance().clearState();
        SubscribeGameFragment fragment = open();
        RecyclerView rv = fragment.getView().findViewById(R.id.rv);
        // The header is read only after the list has data, because its text depends on the loaded
        // games.
        Backend.await(() -> ((SubscribeGameAdapter) rv.getAdapter()).getData().size() > 0);
        TextView header = reserveButton(fragment, "预 约");

        header.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // The click after registerAndLogin goes through the same button. It now reserves instead
        // of starting LoginActivity.
        Accounts.registerAndLogin();
        header.performClick();
        reserveButton(fragment, "已预约");
        assertFalse(header.isEnabled());
        assertNotNull(ShadowDialog.getLatestDialog());
        // the stand-in keeps it: the list loaded again shows it reserved
        assertFalse(reserveButton(open(), "已预约").isEnabled());
        // Logs out again so the account made here is no longer the logged-in one.
        UserLoginInfo.getInstance().clearState();
    }
}
