/*
 * Hosts CategoryFragment in a plain activity and checks its two lists. The first category is
 * chosen on start, which fills the games list with three games. Tapping the second category row
 * replaces them with that category's single game. Games are compared by alias through the aliases
 * helper.
 */
package com.dranoren.dkwgames.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.RowsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    @Test
    public void listsTheChosenCategorysGames() {
        Backend.start();
        AppCompatActivity host = Backend.open(AppCompatActivity.class);
        CategoryFragment fragment = new CategoryFragment();
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView categories = fragment.getView().findViewById(R.id.rv_category);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<RowsBean, ?> games = (BaseQuickAdapter<RowsBean, ?>) ((RecyclerView) fragment.getView()
                .findViewById(R.id.rv_games)).getAdapter();
        // the first category (角色扮演) is chosen at once
        Backend.await(() -> games.getData().size() == 3);
        // The three games are compared as sets, so their order does not matter.
        assertEquals(new java.util.HashSet<>(List.of("xianxia", "tianqiong", "jianghu")), new java.util.HashSet<>(aliases(games)));

        // The category list gets a 300x1920 layout so its rows exist; child 1 is the second
        // category row.
        categories.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        categories.layout(0, 0, 300, 1920);
        categories.getChildAt(1).performClick(); // 策略
        // Here the order counts: the list must be exactly the single game lieguo.
        Backend.await(() -> aliases(games).equals(List.of("lieguo")));
    }

    /**
     * Copies each row's alias from the adapter's current data into a new list, keeping the
     * adapter's order.
     */
    private static List<String> aliases(BaseQuickAdapter<RowsBean, ?> adapter) {
        List<String> aliases = new ArrayList<>();
        adapter.getData().forEach(row -> aliases.add(row.getAlias()));
        return aliases;
    }
}
