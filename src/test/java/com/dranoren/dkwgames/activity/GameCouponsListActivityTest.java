/*
 * Exercises the coupon list screen for the game alias "xianxia", tapping a row's claim button and
 * checking the toast or dialog that follows. Each test calls Backend.start and
 * Accounts.registerAndLogin before openAndTap, so a logged-in account exists when the screen
 * loads. The first test claims the free coupon twice, opening a new screen each time. The second
 * test taps the priced coupon and confirms its dialog.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameCouponsListActivityTest {

    /** Opens 云岫仙途's coupons: c101 free, c102 costs 10 KB; taps the claim button of row `row`. */
    private static GameCouponsListActivity openAndTap(int row) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameCouponsListActivity.class).putExtra("gameAlias", "xianxia");
        GameCouponsListActivity activity = Backend.open(GameCouponsListActivity.class, intent);
        RecyclerView rv = activity.findViewById(R.id.rv_common);
        // Both coupons must be in the adapter before layout, or getChildAt(1) would have no row to
        // return.
        Backend.await(() -> rv.getAdapter().getItemCount() == 2);
        // A RecyclerView creates row views only during layout. Without this exact 1080x1920
        // measure and layout, getChildAt returns null and the click throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(row).findViewById(R.id.iv_click_collect).performClick();
        return activity;
    }

    @Test
    public void claimsAFreeCouponOnceAndTheStandInKeepsIt() {
        Backend.start();
        Accounts.registerAndLogin();
        // This call only taps. The success toast is awaited separately, so the second open below
        // starts from a coupon already held by this account.
        openAndTap(0);
        Backend.await(() -> "领取成功，可以在我的卡券页面查看".equals(ShadowToast.getTextOfLatestToast()));

        // claiming again is refused, and the server's reason reaches the user
        openAndTap(0);
        Backend.await(() -> "您已领取过该代金券".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCouponCostingCoinsAsksFirstAndAnEmptyBalanceIsRefused() {
        Backend.start();
        Accounts.registerAndLogin();
        // Toasts from registration or earlier tests are cleared, so the zero count on the
        // assertion below reflects only this tap.
        ShadowToast.reset();
        openAndTap(1);

        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("兑换代金券", ((TextView) ask.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertTrue(((TextView) ask.findViewById(R.id.tv_message)).getText().toString().contains("10咖币"));
        // No toast yet: tapping a priced coupon only asks, and no exchange result has arrived.
        assertEquals(0, ShadowToast.shownToastCount());

        // The test expects the new account to hold no coins, so confirming yields the
        // balance-shortfall toast.
        ask.findViewById(R.id.tv_dialog_confirm).performClick();
        Backend.await(() -> "咖币余额不足".equals(ShadowToast.getTextOfLatestToast()));
    }
}
