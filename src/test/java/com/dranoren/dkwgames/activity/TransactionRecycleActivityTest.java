/*
 * Follows one sub-account through recycling and redemption. A new user picks the lieguo
 * sub-account on the recycle screen, pays through the SMS-code dialog, finds it among the
 * to-redeem records, then buys it back with platform coin. Afterwards the backend is queried
 * directly for the recovery record, the user's sub-accounts and the coin spending log. The fields
 * backend and phone are assigned at the start of the test and read by payWithTheSmsCode, so the
 * helper only works after that.
 */
package com.dranoren.dkwgames.activity;

import static com.dranoren.dkwgames.activity.TransactionSellAccountActivityTest.layout;
import static com.dranoren.dkwgames.activity.TransactionSellAccountActivityTest.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.TransactionRecycleRecordAdapter;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.bean.CoinRecordBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.TransactionModul;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TransactionRecycleActivityTest {

    private BackendServer backend;
    private String phone;

    /** In the dialog shown last: asks for the SMS code, types it, pays and confirms. */
    private void payWithTheSmsCode() {
        Dialog dialog = shownDialog();
        dialog.findViewById(R.id.btn_verification_code).performClick();
        Backend.await(() -> backend.accounts.sentSmsCode(phone) != null);
        ((EditText) dialog.findViewById(R.id.et_verification_code)).setText(backend.accounts.sentSmsCode(phone));
        dialog.findViewById(R.id.btn_pay).performClick();
        shownDialog().findViewById(R.id.tv_dialog_confirm).performClick();
    }

    @Test
    public void recyclesASubAccountSeesItInTheRecordsThenRedeemsIt() {
        backend = Backend.start();
        phone = Accounts.registerAndLogin();
        String userId = UserLoginInfo.getInstance().getUserId();
        TransactionRecycleActivity activity = Backend.open(TransactionRecycleActivity.class);
        RecyclerView games = activity.findViewById(R.id.rv);
        Backend.await(() -> games.getAdapter().getItemCount() == 2); // 云岫 and 列国
        // Rows exist only after layout. The second pass is needed because expanding 列国 inserts a
        // new row below it.
        layout(games);
        games.getChildAt(1).performClick(); // 列国: opens its sub-account
        layout(games);
        // After the expansion, the child at index 2 is the list of 列国's sub-accounts. It needs its
        // own layout pass before its first row can be tapped.
        RecyclerView subs = games.getChildAt(2).findViewById(R.id.rv_sub);
        layout(subs);
        subs.getChildAt(0).findViewById(R.id.btn_selete_sub_account).performClick();
        payWithTheSmsCode();
        Backend.await(() -> games.getAdapter().getItemCount() == 1); // 列国's only sub-account is gone

        activity.findViewById(R.id.view_recycle_record).performClick();
        // The record screen is opened by hand from the intent that the click started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        TransactionRecycleRecordActivity records = Backend.open(TransactionRecycleRecordActivity.class, next);
        VPFAdapter tabs = (VPFAdapter) ((ViewPager) records.findViewById(R.id.vp)).getAdapter();
        // The first tab lists recycled sub-accounts still waiting to be redeemed, and it fills
        // asynchronously.
        RecyclerView toRedeem = tabs.fragments.get(0).getView().findViewById(R.id.rv);
        TransactionRecycleRecordAdapter rows = (TransactionRecycleRecordAdapter) toRedeem.getAdapter();
        Backend.await(() -> rows.getData().size() == 1);
        // 33 is the recycle price shown on the row. Redeeming charges that amount, so the 50
        // credited below covers it.
        assertEquals("列国小号 33", rows.getData().get(0).getsNickName() + " " + rows.getData().get(0).getRecycle());

        // redeeming costs the recycle price in platform coin, after the SMS check
        backend.trading.creditCoin(userId, 50, "测试入账");
        layout(toRedeem);
        toRedeem.getChildAt(0).findViewById(R.id.btn_buy).performClick();
        payWithTheSmsCode();
        // The row leaves the to-redeem list once the redemption has gone through.
        Backend.await(() -> rows.getData().isEmpty());
        TransactionModul trading = TransactionModul.getInstance();
        assertEquals(1, trading.recoveryRecord(userId, "2").blockingFirst().getData().size());
        assertEquals(2, trading.getSubUser(userId, "", "").blockingFirst().getData().size()); // 列国's is back
        // The newest spending row must name the redeemed sub-account and carry the 33 paid.
        CoinRecordBean.RowsBean spent = trading.getCoinRecord(userId, "1", "10", "2").blockingFirst().getData().getRows().get(0);
        assertEquals("赎回小号：列国小号 33", spent.getTitle() + " " + spent.getCoin());
        UserLoginInfo.getInstance().clearState();
    }
}
