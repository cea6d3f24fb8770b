/*
 * Covers the welfare card detail screen, which takes the card id from the jump_page_flag extra and
 * fills a day-by-day gift list and a description. One test checks what the backend returns for
 * card s1. Another feeds a twelve-day card straight into setWelfareCardDetailData and scrolls down
 * and back to check that the rows shown again have a plain color background. A third checks that
 * an unknown id closes the screen with the error toast.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.WelfareCardInfoAdapter;
import com.dranoren.dkwgames.bean.WelfareCardInfoBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelfareCardInfoActivityTest {

    /**
     * The backend is started before the activity opens so that the screen's load request has
     * something to answer it.
     */
    private static WelfareCardInfoActivity open(String giftId) {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelfareCardInfoActivity.class)
                .putExtra("jump_page_flag", giftId);
        return Backend.open(WelfareCardInfoActivity.class, intent);
    }

    @Test
    public void showsTheSuperCardsGiftsDayByDay() {
        WelfareCardInfoActivity activity = open("s1");
        WelfareCardInfoAdapter gifts = (WelfareCardInfoAdapter) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        // Waits for the first load to fill the adapter; for s1 it brings four days, the fourth
        // marked last and carrying the coupon.
        Backend.await(() -> !gifts.getData().isEmpty());

        List<WelfareCardInfoBean.DataBean> days = gifts.getData();
        assertEquals(4, days.size());
        assertEquals("10咖币", days.get(0).getKbContent());
        assertEquals("1", days.get(3).getIsLast());
        assertEquals("满100减20代金券", days.get(3).getCouponContent());
        assertEquals("开通后30天内每天自动发放，最后一天额外赠送大礼包。",
                ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void scrollingBackFromTheLastDayShowsTheOtherDaysPlain() {
        WelfareCardInfoActivity activity = open("s1");
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Waits for the screen's own s1 load to finish before its data is replaced by hand.
        Backend.await(() -> !((WelfareCardInfoAdapter) rv.getAdapter()).getData().isEmpty());
        // a card with twelve gift days, the last one marked
        StringBuilder days = new StringBuilder();
        // Builds the JSON of days 1 to 12, comma-separated, with isLast 1 only on day 12; for
        // example, day 2 appends ,{"day":"2","only":"0","isLast":"0",...}.
        for (int day = 1; day <= 12; day++) {
            days.append(day == 1 ? "" : ",").append("{\"day\":\"").append(day).append("\",\"only\":\"0\",\"isLast\":\"")
                    .append(day == 12 ? 1 : 0).append("\",\"coinContent\":\"10金币\",\"kbContent\":\"\",\"couponContent\":\"\"}");
        }
        // Gson parses the text into the same bean type the screen gets from the backend, and it is
        // handed over as if it had arrived from the network.
        activity.setWelfareCardDetailData(new Gson().fromJson("{\"code\":15,\"content\":\"说明\",\"data\":[" + days + "]}",
                WelfareCardInfoBean.class));
        // The list is only 800 pixels tall, so just a few rows exist at a time. Forty steps of 200
        // pixels (8000 in all) scroll as far down as the list allows, recycling rows through day
        // 12, and the same distance back returns to the top.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 800);
        for (int step = 0; step < 40; step++) {
            rv.scrollBy(0, 200);
        }
        for (int step = 0; step < 40; step++) {
            rv.scrollBy(0, -200);
        }

        // Every row still attached after scrolling back must be one of the first eleven (adapter
        // positions 0 to 10) and have a ColorDrawable top background, so a view reused after
        // showing day 12 must come back plain.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            assertTrue(rv.getChildAdapterPosition(row) < 11);
            assertTrue(row.findViewById(R.id.cl_top).getBackground() instanceof ColorDrawable);
        }
    }

    @Test
    public void anUnknownGiftClosesTheScreenWithAnError() {
        WelfareCardInfoActivity activity = open("nope");
        // An unknown id makes the screen finish itself, so the wait is on isFinishing; then the
        // latest toast must be the welfare card error string.
        Backend.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.gb_get_welfare_card_error), ShadowToast.getTextOfLatestToast());
    }
}
