/*
 * Checks that coin records are split into income and expense tabs. A new account gets +50 and -20
 * coin entries on the backend, and the record screen opens on its ViewPager. Page 0 must hold only
 * the income row, and page 1 only the expense row. The expense row shows its amount as 20.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.bean.CoinRecordBean;
import com.dranoren.dkwgames.info.UserLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeRecordActivityTest {

    @Test
    public void showsIncomeAndExpenseOnTheirTabs() {
        BackendServer backend = Backend.start();
        Accounts.registerAndLogin();
        String userId = UserLoginInfo.getInstance().getUserId();
        backend.trading.creditCoin(userId, 50, "活动奖励");
        // The negative credit is recorded as an expense, and its record reports the coin amount
        // without the sign.
        backend.trading.creditCoin(userId, -20, "赎回小号");
        RechargeRecordActivity activity = Backend.open(RechargeRecordActivity.class);
        // The pager adapter's fragments list is read directly to reach each page's RecyclerView.
        VPFAdapter pages = (VPFAdapter) ((ViewPager) activity.findViewById(R.id.vp_gift)).getAdapter();

        String[] expected = {"活动奖励 50", "赎回小号 20"};
        // Index 0 is the income page and index 1 the expense page, matching the order of expected.
        for (int i = 0; i < 2; i++) {
            RecyclerView rv = pages.fragments.get(i).getView().findViewById(R.id.rv);
            @SuppressWarnings("unchecked")
            BaseQuickAdapter<CoinRecordBean.RowsBean, ?> records =
                    (BaseQuickAdapter<CoinRecordBean.RowsBean, ?>) rv.getAdapter();
            // Each page loads its own records, so each one is awaited separately.
            Backend.await(() -> records.getData().size() > 0);
            assertEquals(1, records.getData().size());
            assertEquals(expected[i], records.getData().get(0).getTitle() + " " + records.getData().get(0).getCoin());
        }
        // The login state is shared across tests, so it is cleared here.
        UserLoginInfo.getInstance().clearState();
    }
}
