/*
 * Tests the recharge-rebate list screen. It checks the server's list order and that clicking a row
 * opens that game's details. Rows built by rebates() are pushed through setRechargeRebateData to
 * check label slots, the ended state and per-row countdowns. openLoaded waits for the screen's own
 * first answer before a test sets its list. laidOut measures the list so rows exist as child views
 * in position order.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.KbLimitedBean;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RechargeRebateActivityTest {

    @Test
    public void listsTheRunningRebateGamesAndOpensOne() {
        Backend.start();
        RechargeRebateActivity activity = Backend.open(RechargeRebateActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_limited);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<KbLimitedBean.DataBean, ?> adapter = (BaseQuickAdapter<KbLimitedBean.DataBean, ?>) rv.getAdapter();
        // The adapter is filled asynchronously, so the test waits for the first rows.
        Backend.await(() -> adapter.getData().size() > 0);

        List<String> rows = new ArrayList<>();
        // Each row is reduced to "alias welfare_txt" so the whole list can be compared in order at
        // once.
        adapter.getData().forEach(row -> rows.add(row.getAlias() + " " + row.getWelfare_txt()));
        assertEquals(List.of("xianxia 充值返利 20%", "lieguo 首充双倍", "jifeng 充值送限定赛车", "guoyuan 累充返咖币"), rows);

        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Child 1 is the second row, so the started intent must carry its alias "lieguo".
        rv.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("lieguo", detail.getStringExtra("gameAlias"));
    }

    /** The rebate page once the stand-in's rows are in, so that its own answer can't replace the list a case sets. */
    private static RechargeRebateActivity openLoaded() {
        Backend.start();
        RechargeRebateActivity activity = Backend.open(RechargeRebateActivity.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_limited)).getAdapter();
        Backend.await(() -> adapter.getData().size() > 0);
        return activity;
    }

    /** A rebate list as the server sends it; each row is a name, its end in seconds from now, and its labels. */
    private static KbLimitedBean rebates(Object[]... rows) {
        // The JSON text is built by hand in the shape KbLimitedBean parses, with the rows inside
        // the "data" array.
        StringBuilder json = new StringBuilder("{\"code\":15,\"data\":[");
        for (Object[] row : rows) {
            // A comma goes before every row except the first, which is found by the builder ending
            // with '['. For two rows this gives "[{…},{…}".
            json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                    .append("{\"alias\":\"").append(row[0]).append("\",\"name\":\"").append(row[0])
                    .append("\",\"end_time\":\"").append(System.currentTimeMillis() / 1000 + (long) row[1])
                    .append("\",\"label_lis\":[");
            // Labels start at index 2, so a row with only a name and a time gets an empty
            // label_lis.
            for (int i = 2; i < row.length; i++) {
                json.append(i == 2 ? "" : ",").append("{\"text\":\"").append(row[i]).append("\"}");
            }
            json.append("]}");
        }
        return new Gson().fromJson(json.append("]}").toString(), KbLimitedBean.class);
    }

    /**
     * Measuring and laying out creates view holders for the visible positions. After this,
     * getChildAt(i) is row i.
     */
    private static RecyclerView laidOut(RechargeRebateActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_limited);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void anEndedRebateShowsItsEndDateAndOnlyThreeLabelsAreShown() {
        RechargeRebateActivity activity = openLoaded();
        // The first row carries four labels, and the third label's text must land in
        // tv_game_type3.
        activity.setRechargeRebateData(rebates(new Object[]{"四个标签", 86400L, "角色", "仙侠", "回合", "放置"},
                new Object[]{"已结束", -60L}));
        RecyclerView rv = laidOut(activity);

        View running = rv.getChildAt(0);
        assertEquals("回合", ((TextView) running.findViewById(R.id.tv_game_type3)).getText().toString());
        assertEquals(View.VISIBLE, running.findViewById(R.id.ll_limited_time).getVisibility());
        View ended = rv.getChildAt(1);
        assertEquals(View.GONE, ended.findViewById(R.id.ll_limited_time).getVisibility());
        assertTrue(((TextView) ended.findViewById(R.id.tv_end_time)).getText().toString().startsWith("结束时间："));
    }

    @Test
    public void eachRowCountsDownItsOwnRebateUntilTheScreenCloses() {
        RechargeRebateActivity activity = openLoaded();
        // The extra half day keeps the whole-day count steady while the test runs. For example,
        // 5*86400+43200 seconds minus a few seconds still floors to 5 days.
        Object[] fiveDays = {"五天后结束", 5 * 86400L + 43200L};
        Object[] twoDays = {"两天后结束", 2 * 86400L + 43200L};
        activity.setRechargeRebateData(rebates(fiveDays, twoDays));
        laidOut(activity);
        // Idling 500 ms lets the countdowns started by the first binding tick once.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // a refreshed answer in another order: the rows are bound again to the other rebate
        activity.setRechargeRebateData(rebates(twoDays, fiveDays));
        RecyclerView rv = laidOut(activity);
        // After the reversed list is bound, 1.7 s more of ticks run. Row 0 must then count down
        // the two-day rebate and row 1 the five-day one, not the rebate each row held before.
        ShadowLooper.idleMainLooper(1700, TimeUnit.MILLISECONDS);

        TextView minutes = rv.getChildAt(0).findViewById(R.id.tv_limited_min);
        assertEquals("2", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_limited_day)).getText().toString());
        assertEquals("5", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_limited_day)).getText().toString());

        String shown = minutes.getText().toString();
        Backend.settle(); // the system ends the screen
        // Two minutes would change any running minute field, so unchanged text shows the countdown
        // stopped when the screen ended.
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertEquals(shown, minutes.getText().toString());
    }
}
