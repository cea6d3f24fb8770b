/*
 * Robolectric test that hosts RecentlyNewGameFragment and checks its paging. It waits for the
 * first page of five games, then lays the list out until a sixth game arrives from the second
 * page.
 */
package com.dranoren.dkwgames.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.RecentlyNewGameBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecentlyNewGameFragmentTest {

    @Test
    public void listsTheNewGamesPageByPage() {
        Backend.start();
        AppCompatActivity host = Backend.open(AppCompatActivity.class);
        RecentlyNewGameFragment fragment = new RecentlyNewGameFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rv = fragment.getView().findViewById(R.id.rv);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<RecentlyNewGameBean.DataBean, ?> adapter = (BaseQuickAdapter<RecentlyNewGameBean.DataBean, ?>) rv.getAdapter();
        // Five is the page size, so a size of exactly 5 means only the first page has arrived.
        Backend.await(() -> adapter.getData().size() == 5);
        // the latest opening first: the upcoming 孤岛 (in 3 days) heads the list
        assertEquals("gudao", adapter.getData().get(0).getAlias());

        // scrolling to the end of the first page (5 a page) loads the second: the sixth recent game
        Backend.await(() -> {
            // The list is measured and laid out 20000 pixels tall, which puts every row of the
            // first page on screen. Doing this inside the wait repeats the layout on each poll
            // until the appended page brings the size to 6.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 20000);
            return adapter.getData().size() == 6;
        });
        assertEquals("lieguo", adapter.getData().get(5).getAlias());
    }
}
