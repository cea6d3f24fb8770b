/*
 * Checks that the all-prizes screen of box b1 lists all six prizes in the tab with an empty rarity
 * flag, and only the matching prizes in the tabs for flags 4 and 2. prizes finds the tab fragment
 * by its jump_page_flag argument, takes the adapter of its list and waits for the expected count,
 * since the data arrives asynchronously.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.BlindBoxDetailAdapter;
import com.dranoren.dkwgames.bean.BlindBoxInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BlindBoxDetailAllGoodsActivityTest {

    private BlindBoxDetailAllGoodsActivity activity;

    /** The names of the prizes the tab of that rarity flag lists, once they have arrived. */
    private List<String> prizes(String level, int count) {
        // findFirst().get() throws if no fragment with that flag exists yet, so the tab must
        // already have been created.
        BlindBoxDetailAdapter adapter = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> level.equals(f.getArguments().getString("jump_page_flag")))
                .map(f -> (BlindBoxDetailAdapter) ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter())
                .findFirst().get();
        Backend.await(() -> adapter.getData().size() == count);
        return adapter.getData().stream().map(BlindBoxInfoBean.GoodsListBean::getGoods_name).collect(Collectors.toList());
    }

    @Test
    public void listsEveryPrizeOfTheBoxAndThoseOfEachRarity() {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlindBoxDetailAllGoodsActivity.class)
                .putExtra("blindBoxId", "b1");
        activity = Backend.open(BlindBoxDetailAllGoodsActivity.class, intent);

        assertEquals(6, prizes("", 6).size());
        assertEquals("仙途周边盲盒", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(List.of("限定机械键盘"), prizes("4", 1));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(3);
        assertEquals(List.of("主题手办", "角色抱枕"), prizes("2", 2));
    }
}
