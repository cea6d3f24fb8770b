package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.WelfareCardInfoAdapter;
import com.dranoren.dkwgames.bean.WelfareCardInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelfareCardInfoActivityTest {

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
    public void anUnknownGiftClosesTheScreenWithAnError() {
        WelfareCardInfoActivity activity = open("nope");
        Backend.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.gb_get_welfare_card_error), ShadowToast.getTextOfLatestToast());
    }
}
