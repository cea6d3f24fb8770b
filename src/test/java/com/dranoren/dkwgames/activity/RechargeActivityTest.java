/*
 * Checks that the recharge screen hands payment to a web page and does not change the balance
 * itself. A new account is credited 5 coins on the backend, and the screen must show that balance
 * and six amount choices. The test then picks the third amount and WeChat and presses pay, which
 * must start WebviewActivity with a purchase URL in "request_url". A fresh copy of the screen must
 * still read 5 after a second.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.UserLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Test
    public void paysTheChosenAmountInTheH5PageAndTheBalanceStaysUnpaid() {
        BackendServer backend = Backend.start();
        Accounts.registerAndLogin();
        String userId = UserLoginInfo.getInstance().getUserId();
        backend.trading.creditCoin(userId, 5, "测试入账");
        RechargeActivity activity = Backend.open(RechargeActivity.class);
        TextView balance = activity.findViewById(R.id.tv_balance);
        RecyclerView amounts = activity.findViewById(R.id.rv_amount);
        // Balance and amount list load separately and asynchronously, so both are awaited before
        // any click.
        Backend.await(() -> "5".contentEquals(balance.getText()) && amounts.getAdapter().getItemCount() == 6);

        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(2) would return null without this.
        amounts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        amounts.layout(0, 0, 1080, 1920);
        amounts.getChildAt(2).performClick(); // 68元
        activity.findViewById(R.id.cl_wechat).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), pay.getComponent().getClassName());
        String url = pay.getStringExtra("request_url");
        // The URL must carry the user id, the chosen amount 68 and the "weixin" pay type picked by
        // the two clicks above.
        assertTrue(url, url.contains("a=purchaseCoin&userid=" + userId) && url.contains("&isDiy=0&coin=68&payType=weixin"));

        // nothing completes the payment: the balance read again is still 5
        TextView again = Backend.open(RechargeActivity.class).findViewById(R.id.tv_balance);
        // Waiting on the clock keeps Backend.await processing work for a full second, so a late
        // balance update would have time to show before the check.
        long end = System.currentTimeMillis() + 1000;
        Backend.await(() -> System.currentTimeMillis() > end);
        assertEquals("5", again.getText().toString());
        // The login state is shared across tests, so it is cleared here.
        UserLoginInfo.getInstance().clearState();
    }
}
