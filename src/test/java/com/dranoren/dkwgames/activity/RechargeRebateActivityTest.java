package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.KbLimitedBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RechargeRebateActivityTest {

    @Test
    public void listsTheRunningRebateGamesAndOpensOne() {
        Backend.start();
        RechargeRebateActivity activity = Backend.open(RechargeRebateActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_limited);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<KbLimitedBean.DataBean, ?> adapter = (BaseQuickAdapter<KbLimitedBean.DataBean, ?>) rv.getAdapter();
        Backend.await(() -> adapter.getData().size() > 0);

        List<String> rows = new ArrayList<>();
        adapter.getData().forEach(row -> rows.add(row.getAlias() + " " + row.getWelfare_txt()));
        assertEquals(List.of("xianxia 充值返利 20%", "lieguo 首充双倍", "jifeng 充值送限定赛车", "guoyuan 累充返咖币"), rows);

        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("lieguo", detail.getStringExtra("gameAlias"));
    }
}
