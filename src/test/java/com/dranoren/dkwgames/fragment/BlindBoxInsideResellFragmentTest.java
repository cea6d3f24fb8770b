/*
 * Checks buying another user's resold prize from the resell tab. One account draws a prize and
 * lists it for 100, then a second account logs in and taps buy on that prize's row. The buy dialog
 * says payment is completed on the web, and choosing WeChat and paying starts WebviewActivity with
 * the purchaseResell URL. The payment page is never completed, so the prize stays on sale and out
 * of the buyer's warehouse.
 */
package com.dranoren.dkwgames.fragment;

import static com.dranoren.dkwgames.fragment.BlindBoxInsideDepositoryFragmentTest.rowOf;
import static com.dranoren.dkwgames.fragment.BlindBoxInsideDepositoryFragmentTest.shownPage;
import static com.dranoren.dkwgames.fragment.BlindBoxInsideDepositoryFragmentTest.warehouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.BlindBoxMainActivity;
import com.dranoren.dkwgames.activity.WebviewActivity;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.BlindBoxModul;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BlindBoxInsideResellFragmentTest {

    @Test
    public void buyingAResoldPrizeOpensItsH5PaymentAndLeavesItUnpaid() {
        Backend.start();
        Accounts.registerAndLogin();
        String rid = BlindBoxInsideDepositoryFragmentTest.drawOnePrize();
        // The seller lists the prize for 100 through the model directly, with no UI involved.
        BlindBoxModul.getInstance().warehouseResell(rid, "100").blockingFirst();
        // A second registration makes a new account the current user, and that account is the
        // buyer.
        Accounts.registerAndLogin();
        String buyer = UserLoginInfo.getInstance().getUserId();
        BlindBoxMainActivity activity = Backend.open(BlindBoxMainActivity.class);

        rowOf(shownPage(activity, R.id.menu_blind_box_resell), rid).findViewById(R.id.tv_btn_buy).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        TextView payDesc = buy.findViewById(R.id.tv_pay_desc);
        // Waits for the dialog to fill in its pay description, which arrives after the dialog
        // opens.
        Backend.await(() -> payDesc.getText().toString().startsWith("购买寄售物品在网页中完成支付"));
        // Choosing the WeChat row is what makes the URL end in payType=weixin.
        buy.findViewById(R.id.cl_wechat).performClick();
        buy.findViewById(R.id.btn_pay).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), pay.getComponent().getClassName());
        // The URL doubles as the assertion message, so a mismatch prints the whole address.
        assertTrue(pay.getStringExtra("request_url"), pay.getStringExtra("request_url").endsWith(
                "/h5/index.php?m=pay&a=purchaseResell&userId=" + buyer + "&resellId=" + rid + "&payType=weixin"));
        // Opens the recorded Intent as an activity to check the title of the pay page.
        WebviewActivity page = Backend.open(WebviewActivity.class, pay);
        assertEquals("购买", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        // nothing completes the payment: the prize is still on sale and not in the buyer's warehouse
        assertTrue(warehouse("5").stream().anyMatch(item -> rid.equals(item.getRid())));
        assertTrue(warehouse("1").isEmpty());
    }
}
