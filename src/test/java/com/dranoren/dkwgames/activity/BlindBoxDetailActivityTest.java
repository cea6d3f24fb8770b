/*
 * Tests drawing from a blind box on its detail screen. openBoxWithSilverRunes registers and logs
 * in a new user, sets that user's silver rune balance on the backend account object by reflection,
 * opens box b3, waits for its price 10 and taps the left button, then waits for a showing dialog
 * that has a title. A balance of 10 leads to the draw confirmation and one prize in the warehouse;
 * a balance of 0 leads to the exchange offer, whose confirm the backend refuses.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.BlindBoxDepositoryListBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.BlindBoxModul;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BlindBoxDetailActivityTest {

    /** Opens box b3 (silver runes, 10 a draw) for a new user holding that many silver runes. */
    private BlindBoxDetailActivity openBoxWithSilverRunes(long runes) throws Exception {
        BackendServer backend = Backend.start();
        Accounts.registerAndLogin();
        // The account object is untyped here, so runeSilver is reached by reflection; the field
        // must keep that name and a long type.
        Object user = backend.accounts.user(UserLoginInfo.getInstance().getUserId());
        Field silver = user.getClass().getDeclaredField("runeSilver");
        silver.setAccessible(true);
        silver.setLong(user, runes);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlindBoxDetailActivity.class)
                .putExtra("blindBoxId", "b3");
        BlindBoxDetailActivity activity = Backend.open(BlindBoxDetailActivity.class, intent);
        TextView price = activity.findViewById(R.id.tv_btn_left_num);
        // Waiting for the price shows that the box detail has loaded before the button is tapped.
        Backend.await(() -> "10".contentEquals(price.getText()));
        activity.findViewById(R.id.ml_btn_left).performClick();
        // Requiring the title view keeps an earlier or different dialog without one from passing
        // the wait.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title) != null);
        return activity;
    }

    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString();
    }

    @Test
    public void drawsOnePrizeIntoTheWarehouse() throws Exception {
        BlindBoxDetailActivity activity = openBoxWithSilverRunes(10);
        assertEquals("抽奖确认", dialogTitle());

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        TextView silver = activity.findViewById(R.id.tv_rune_num_silver);
        // The balance falling from 10 to 0 shows that one draw at price 10 went through and the
        // screen refreshed it.
        Backend.await(() -> "0".contentEquals(silver.getText()));

        List<BlindBoxDepositoryListBean.DataBean> held =
                BlindBoxModul.getInstance().warehouseList("1", "1", "", "", "1").blockingFirst().getData();
        assertEquals(1, held.size());
        assertEquals("抽奖", held.get(0).getSource());
    }

    @Test
    public void tooFewRunesOffersTheExchangeAndShowsTheShortfall() throws Exception {
        openBoxWithSilverRunes(0);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("符石兑换", dialogTitle());

        // no KB to buy the missing silver runes with: the server's refusal reaches the user
        offer.findViewById(R.id.tv_dialog_confirm).performClick();
        // String.valueOf turns a missing toast into the text null, so the check stays false until
        // the refusal toast appears.
        Backend.await(() -> "咖币不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refused exchange must not have led to a draw.
        assertTrue(BlindBoxModul.getInstance().warehouseList("1", "1", "", "", "1").blockingFirst().getData().isEmpty());
    }
}
