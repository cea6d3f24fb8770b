/*
 * Tests buying gold runes with platform coins. exchangeGoldRunes gives a new backend user 20 coins
 * by writing the field directly, then opens the screen. It picks the gold tab by its "2" argument,
 * waits for the balance, enters an amount and presses exchange. It also stores the tab's view in
 * goldTab, which text() reads. Buying 15 must leave 5 coins and 15 runes; asking for 21 must be
 * refused with the server's message.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.UserLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RuneExchangeActivityTest {

    /**
     * Set by exchangeGoldRunes; text() only works after that call.
     */
    private View goldTab;

    /** A new user holding 20 platform coins on the gold tab; exchanges that many gold runes. */
    private void exchangeGoldRunes(String num) throws Exception {
        BackendServer backend = Backend.start();
        Accounts.registerAndLogin();
        Object user = backend.accounts.user(UserLoginInfo.getInstance().getUserId());
        // The backend user's private "coin" field is set by reflection, so no purchase is needed.
        // setLong requires the field to be a long.
        Field coin = user.getClass().getDeclaredField("coin");
        coin.setAccessible(true);
        coin.setLong(user, 20);
        RuneExchangeActivity activity = Backend.open(RuneExchangeActivity.class);
        // The fragment for the gold tab is the one whose "jump_page_flag" argument is "2".
        goldTab = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "2".equals(f.getArguments().getString("jump_page_flag"))).findFirst().get().getView();
        // The balance loads asynchronously, and waiting for 20 also shows the coins set above
        // reached the screen.
        Backend.await(() -> text(R.id.tv_currency).equals("平台币余额：20"));
        ((EditText) goldTab.findViewById(R.id.et_num)).setText(num);
        goldTab.findViewById(R.id.btn_exchange).performClick();
    }

    private String text(int id) {
        return ((TextView) goldTab.findViewById(id)).getText().toString();
    }

    @Test
    public void platformCoinBuysGoldRunes() throws Exception {
        exchangeGoldRunes("15");
        // 20 coins minus the 15 spent leaves 5.
        Backend.await(() -> text(R.id.tv_currency).equals("平台币余额：5"));
        assertEquals("持有金符石：15", text(R.id.tv_rune_num));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tooFewPlatformCoinsIsRefusedWithTheServersMessage() throws Exception {
        exchangeGoldRunes("21");
        // String.valueOf turns a missing toast into "null", so the comparison cannot throw before
        // any toast shows.
        Backend.await(() -> "平台币不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused exchange keeps the typed amount and adds no runes.
        assertEquals("21", text(R.id.et_num));
        assertEquals("持有金符石：0", text(R.id.tv_rune_num));
    }
}
