/*
 * Checks that the welfare card records screen lists the logged-in user's cards. Card s1 is granted
 * directly on the backend, the screen is opened, and once the adapter has data it must hold
 * exactly one record, typed 30天超值卡 with mode 0.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.WelfareCardRecordAdapter;
import com.dranoren.dkwgames.info.UserLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WelfareCardRecordsActivityTest {

    @Test
    public void listsTheUsersCardPurchases() {
        // The server handle is kept so the card can be granted after login, once the user id
        // exists.
        BackendServer backend = Backend.start();
        Accounts.registerAndLogin();
        // buying happens in the H5 pay page, which never completes here: the stand-in grants the card
        backend.welfare.grantCard(UserLoginInfo.getInstance().getUserId(), "s1");

        WelfareCardRecordsActivity activity = Backend.open(WelfareCardRecordsActivity.class);
        WelfareCardRecordAdapter records = (WelfareCardRecordAdapter) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        Backend.await(() -> !records.getData().isEmpty());

        assertEquals(1, records.getData().size());
        assertEquals("30天超值卡", records.getData().get(0).getC_type());
        assertEquals("0", records.getData().get(0).getC_mode());
    }
}
