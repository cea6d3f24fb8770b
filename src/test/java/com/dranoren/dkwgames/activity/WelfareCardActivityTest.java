/*
 * Drives the welfare card screen against the backend for a logged-in user who owns card w1. It
 * waits for the super card list and the week/month status, then taps buy on the first super card
 * and confirms in the dialog. The dialog's pay button starts WebviewActivity with the H5 purchase
 * URL. Nothing completes that page, so the card list read straight from WelfareCardModul must
 * still show the card as not bought.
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
import com.dranoren.dkwgames.adapter.WelfareSuperCardAdapter;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.WelfareCardModul;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelfareCardActivityTest {

    @Test
    public void showsTheOwnedWeekCardAndBuyingASuperCardOpensTheH5PayPageAndStaysUnpaid() {
        // The backend must be running before an account can be registered and logged in; the later
        // Backend.start() call is used only to reach its welfare part once the user id exists.
        Backend.start();
        Accounts.registerAndLogin();
        String userId = UserLoginInfo.getInstance().getUserId();
        Backend.start().welfare.grantCard(userId, "w1");

        WelfareCardActivity activity = Backend.open(WelfareCardActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv);
        WelfareSuperCardAdapter cards = (WelfareSuperCardAdapter) rv.getAdapter();
        TextView weekMonth = activity.findViewById(R.id.tv_week_month_overtime);
        // The screen loads both areas asynchronously, so the wait needs two super cards in the
        // adapter and the week/month line in its active state before any check runs.
        Backend.await(() -> cards.getData().size() == 2 && weekMonth.getText().toString().startsWith("周/月卡生效中"));
        assertEquals(activity.getString(R.string.gb_ex_card_never_buy),
                ((TextView) activity.findViewById(R.id.tv_extra_value_overtime)).getText().toString());
        // Owning w1 hides the week card's new badge, while the month card, which was not granted,
        // keeps its badge.
        assertEquals(View.GONE, activity.findViewById(R.id.img_week_new).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_month_new).getVisibility());

        // RecyclerView creates no row views until it is measured and laid out, so the list gets an
        // exact 1080x1920 size; without this, findViewHolderForAdapterPosition(0) would return
        // null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        TextView buy = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_btn);
        assertEquals("立即购买", buy.getText().toString());
        buy.performClick();
        assertEquals("确认购买", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_top)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay).performClick();

        // Robolectric records started activities instead of launching them, so the pay Intent is
        // read back from the activity's shadow.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), pay.getComponent().getClassName());
        // No pay type is chosen in the dialog, and the URL carries card s1 with payType=alipay.
        assertTrue(pay.getStringExtra("request_url").endsWith(
                "/h5/index.php?m=pay&a=purchaseWelfareCard&userId=" + userId + "&cardId=s1&payType=alipay"));
        // the H5 pay page never completes here: the card is still not bought
        assertEquals("0", WelfareCardModul.getInstance().getWelfareSuperCardList(userId).blockingFirst()
                .getList().get(0).getBuyStatus());
    }
}
