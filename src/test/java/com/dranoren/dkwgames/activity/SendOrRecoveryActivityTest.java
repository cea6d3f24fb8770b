/*
 * Tests recycling every prize held in the blind-box warehouse for silver runes. The backend user
 * gets 45 silver runes by reflection and draws box "b3" with them, which must yield five prizes.
 * The list is passed to the screen with flag "8", and the test selects all, submits and confirms
 * the dialog. Afterwards warehouse("1") must be empty, warehouse("4") must hold five, and the
 * silver balance must equal the sum of the prizes' recycle_rune values.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;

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

import java.lang.reflect.Field;
import java.util.ArrayList;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SendOrRecoveryActivityTest {

    /**
     * Queries the warehouse and blocks for the reply. The data is copied into an ArrayList, as
     * putParcelableArrayListExtra requires.
     */
    private static ArrayList<BlindBoxDepositoryListBean.DataBean> warehouse(String page) {
        return new ArrayList<>(BlindBoxModul.getInstance().warehouseList(page, "1", "", "", "1").blockingFirst().getData());
    }

    @Test
    public void recyclesAllSelectedPrizesForRunes() throws Exception {
        BackendServer backend = Backend.start();
        Accounts.registerAndLogin();
        Object user = backend.accounts.user(UserLoginInfo.getInstance().getUserId());
        // The private "runeSilver" field on the backend user is written directly, so the draw can
        // be paid without earning runes.
        Field silver = user.getClass().getDeclaredField("runeSilver");
        silver.setAccessible(true);
        silver.setLong(user, 45);
        BlindBoxModul.getInstance().draw("b3", "silver", "45", "0").blockingFirst();
        ArrayList<BlindBoxDepositoryListBean.DataBean> held = warehouse("1");
        assertEquals(5, held.size());
        // The expected balance after recycling is the sum of each prize's recycle_rune.
        int runes = held.stream().mapToInt(BlindBoxDepositoryListBean.DataBean::getRecycle_rune).sum();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendOrRecoveryActivity.class)
                .putExtra("jump_page_flag", "8").putParcelableArrayListExtra("jump_page_data_extra", held);
        SendOrRecoveryActivity activity = Backend.open(SendOrRecoveryActivity.class, intent);
        activity.findViewById(R.id.cb_all).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm)).performClick();
        // Recycling is asynchronous, so the test polls until nothing is left under "1".
        Backend.await(() -> warehouse("1").isEmpty());

        assertEquals(5, warehouse("4").size());
        assertEquals(runes, silver.getLong(user));
    }
}
