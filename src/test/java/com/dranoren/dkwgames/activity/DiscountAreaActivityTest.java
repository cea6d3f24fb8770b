/*
 * Tests the discount zone. Its list of activities loads, and tapping the first one starts
 * DiscountDetailActivity. That screen, opened with the same intent, lists the activity's games,
 * checked in order by alias.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.SubCategoryAdapter;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiscountAreaActivityTest {

    /**
     * Gives the list a 1080 by 1920 size and lays it out, so its rows exist as child views that
     * can be clicked.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aGameListActivityOpensItsGames() {
        Backend.start();
        DiscountAreaActivity zone = Backend.open(DiscountAreaActivity.class);
        RecyclerView rv = zone.findViewById(R.id.rv_common);
        BaseQuickAdapter<DiscountAreaBean.DataBean, ?> activities = (BaseQuickAdapter<DiscountAreaBean.DataBean, ?>) rv.getAdapter();
        Backend.await(() -> !activities.getData().isEmpty());
        assertEquals("新服冲级赛", activities.getData().get(0).getTitle());

        layout(rv);
        // Child 0 is the first row laid out, the 新服冲级赛 activity.
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(zone).getNextStartedActivity();
        assertEquals(DiscountDetailActivity.class.getName(), next.getComponent().getClassName());

        // Opening the detail with the started intent passes on whatever extras the zone set.
        DiscountDetailActivity detail = Backend.open(DiscountDetailActivity.class, next);
        SubCategoryAdapter games = (SubCategoryAdapter) ((RecyclerView) detail.findViewById(R.id.rv_common)).getAdapter();
        Backend.await(() -> !games.getData().isEmpty());
        List<String> aliases = new ArrayList<>();
        for (RowsBean row : games.getData()) {
            aliases.add(row.getAlias());
        }
        // The aliases must match exactly, in this order.
        assertEquals(Arrays.asList("xianxia", "tianqiong", "jifeng"), aliases);
    }
}
