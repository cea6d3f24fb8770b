/*
 * Checks the goods detail screen for two kinds of goods loaded by id. open starts Backend, opens
 * the screen with the "goodsId" extra and waits until the name is not empty, so every assertion
 * reads loaded data.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    private GoodsDetailActivity open(String goodsId) {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("goodsId", goodsId);
        GoodsDetailActivity activity = Backend.open(GoodsDetailActivity.class, intent);
        // Waiting on a non-empty name guards the other fields, which load in the same response.
        Backend.await(() -> text(activity, R.id.tv_goods_name).length() > 0);
        return activity;
    }

    private static String text(GoodsDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAPrizeWithItsReferencePrice() {
        // "g3" is a prize: it shows a reference price and hides the exchange area.
        GoodsDetailActivity activity = open("g3");
        assertEquals("蓝牙耳机", text(activity, R.id.tv_goods_name));
        assertEquals("低延迟游戏模式", text(activity, R.id.tv_goods_subhead));
        assertEquals("参考价：¥199", text(activity, R.id.tv_price));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_exchange).getVisibility());
    }

    @Test
    public void mallGoodsShowTheirPointsAndNoReferencePrice() {
        // "m2" is a mall good: its subhead carries the points cost and the price view is hidden.
        GoodsDetailActivity activity = open("m2");
        assertEquals("5 元代金券", text(activity, R.id.tv_goods_name));
        assertEquals("50 积分兑换", text(activity, R.id.tv_goods_subhead));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_price).getVisibility());
    }
}
