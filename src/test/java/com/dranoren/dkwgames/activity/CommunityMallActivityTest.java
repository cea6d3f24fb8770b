/*
 * Tests the points mall in three cases: redeeming a coupon with enough points, being refused with
 * too few, and an ended time-limited coupon. A shared helper sets a new user's point balance by
 * reflection on the backend's account object, opens the mall, switches the members' tab to coupons
 * and taps through to the exchange dialog. Each test then reads the points label, the toasts or
 * the records screen. The third test wraps the backend's communityMallList handler and puts the
 * original back in a finally block.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CommunityMallAdapter;
import com.dranoren.dkwgames.adapter.CommunityMallRecordAdapter;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityMallActivityTest {

    /**
     * Set by the helper or by the third test, so each test can keep reading the screen after the
     * helper returns.
     */
    private CommunityMallActivity activity;

    /** A new user with these points on the members' tab, coupons kind; taps exchange on its only item, m2 (50 points). */
    private void exchangeTheCouponWith(long points) throws Exception {
        // Backend.start returns the server, whose accounts hold the user object that the balance
        // is written into.
        BackendServer backend = Backend.start();
        Accounts.registerAndLogin();
        Object user = backend.accounts.user(UserLoginInfo.getInstance().getUserId());
        // Reflection writes the private point field before the mall opens, so the screen loads
        // this balance rather than a new account's default.
        Field point = user.getClass().getDeclaredField("point");
        point.setAccessible(true);
        point.setLong(user, points);
        activity = Backend.open(CommunityMallActivity.class);
        // The mall's tab fragments are told apart by their jump_page_flag argument, and "0" is the
        // members' tab. If no fragment matches, get() throws.
        Fragment members = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "0".equals(f.getArguments().getString("jump_page_flag"))).findFirst().get();
        RecyclerView rv = members.getView().findViewById(R.id.rv);
        CommunityMallAdapter goods = (CommunityMallAdapter) rv.getAdapter();
        // Waits for the default kind's list, whose first item is the 10-coin item, before
        // switching to the coupon kind.
        Backend.await(() -> !goods.getData().isEmpty() && "10 咖币".equals(goods.getData().get(0).getGoods_name()));

        members.getView().findViewById(R.id.rb_coupon).performClick();
        // After coupons are chosen, the list holds exactly one item, the 5-yuan coupon.
        Backend.await(() -> goods.getData().size() == 1 && "5 元代金券".equals(goods.getData().get(0).getGoods_name()));
        // A measure and layout at 1080 by 1920 create the row views. Without them,
        // findViewHolderForAdapterPosition would return null and the tap below could not happen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_button).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming in the dialog sends the exchange request to the backend.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exchange).performClick();
    }

    @Test
    public void redeemingSpendsPointsAndShowsInTheRecords() throws Exception {
        exchangeTheCouponWith(80);
        TextView points = activity.findViewById(R.id.tv_points_num);
        // 80 points minus the 50-point coupon leaves 30, and the label updates only after the
        // backend answers.
        Backend.await(() -> "30".contentEquals(points.getText()));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_buy_record).performClick();
        // The records screen is opened with the very intent the tap started, so it receives
        // whatever extras the mall passed.
        Intent started = shadowOf(activity).getNextStartedActivity();
        MallRecordListActivity records = Backend.open(MallRecordListActivity.class, started);
        CommunityMallRecordAdapter rows = (CommunityMallRecordAdapter) ((RecyclerView) records.findViewById(R.id.rv)).getAdapter();
        // The new user has made just this one redemption, so exactly one record is expected.
        Backend.await(() -> rows.getData().size() == 1);
        assertEquals("5 元代金券", rows.getData().get(0).getGoods_name());
    }

    @Test
    public void tooFewPointsIsRefusedWithTheServersMessage() throws Exception {
        exchangeTheCouponWith(49);
        // 49 is one point below the 50-point price, so the server refuses the exchange.
        // String.valueOf keeps the comparison from throwing while no toast has been shown yet.
        Backend.await(() -> "积分不足，完成社区任务可获得积分".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused exchange leaves the balance at its starting value.
        assertEquals("49", ((TextView) activity.findViewById(R.id.tv_points_num)).getText().toString());
    }

    @Test
    public void anEndedTimeLimitedCouponOpensNoPurchase() {
        BackendServer backend = Backend.start();
        Accounts.registerAndLogin();
        // The handler returned here is kept for two uses: to build each answer from, and to be
        // restored in the finally block.
        Function<Map<String, String>, JsonObject> list = backend.on("communityMallList", null);
        backend.on("communityMallList", form -> {
            JsonObject answer = list.apply(form);
            if ("2".equals(form.get("goods_type"))) { // the time-limited coupon ended a minute ago
                // end_time is in epoch seconds, hence currentTimeMillis is divided by 1000. Only
                // the first item of that list is changed.
                answer.getAsJsonArray("list").get(0).getAsJsonObject().addProperty("end_time", String.valueOf(System.currentTimeMillis() / 1000 - 60));
            }
            return answer;
        });
        try {
            activity = Backend.open(CommunityMallActivity.class);
            // A jump_page_flag of "1" selects the time-limited tab.
            Fragment limited = activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> "1".equals(f.getArguments().getString("jump_page_flag"))).findFirst().get();
            RecyclerView rv = limited.getView().findViewById(R.id.rv);
            CommunityMallAdapter goods = (CommunityMallAdapter) rv.getAdapter();
            Backend.await(() -> !goods.getData().isEmpty() && "限时 50 咖币".equals(goods.getData().get(0).getGoods_name()));
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920); // the row is bound to the running coins offer

            // Switching to coupons reloads the list, and its first item should carry the backdated
            // end_time.
            limited.getView().findViewById(R.id.rb_coupon).performClick();
            Backend.await(() -> "限时 10 元代金券".equals(goods.getData().get(0).getGoods_name()));
            // The layout is redone so the visible row is rebound to the coupon instead of the
            // coins offer.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            View row = rv.findViewHolderForAdapterPosition(0).itemView;
            // The row's status label reads that the event has ended.
            assertEquals("活动结束", ((TextView) row.findViewById(R.id.tv_exchange)).getText().toString());
            row.findViewById(R.id.tv_button).performClick();
            Dialog purchase = ShadowDialog.getLatestDialog();
            // The expected value is null, so the assertion passes only if no dialog exists. If one
            // opened, the failure message names its goods.
            assertEquals("purchase opened for", null, purchase == null ? null : ((TextView) purchase.findViewById(R.id.tv_goods_name)).getText().toString());
        } finally {
            // Restores the original handler even when an assertion above fails, so later tests see
            // the unmodified list.
            backend.on("communityMallList", list);
        }
    }
}
