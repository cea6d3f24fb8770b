/*
 * Opens MoreGameActivity for the "choiceness" listing with a page title. The test waits for the
 * first page from the backend and checks the three game aliases in order. It then checks that
 * load-more stopped because the page was short, and that tapping the second row starts an activity
 * carrying that game's alias.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.RowsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreGameActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void listsTheTypesGamesEndsPagingAndOpensAGame() {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreGameActivity.class)
                .putExtra("jump_page_flag", "choiceness").putExtra("page_title", "精选");
        MoreGameActivity activity = Backend.open(MoreGameActivity.class, intent);
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The adapter's item type is not visible through getAdapter(), so it is cast; the
        // method-level SuppressWarnings covers the unchecked cast.
        BaseQuickAdapter<RowsBean, ?> adapter = (BaseQuickAdapter<RowsBean, ?>) rv.getAdapter();
        // Rows arrive asynchronously from the backend, so the assertions only start once data is
        // present.
        Backend.await(() -> !adapter.getData().isEmpty());

        List<String> aliases = new ArrayList<>();
        for (RowsBean row : adapter.getData()) {
            aliases.add(row.getAlias());
        }
        assertEquals(Arrays.asList("xianxia", "jifeng", "tianqiong"), aliases);
        // a short page is the last one: no further page is asked for
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        // Measuring and laying out creates the child rows; child 1 is the second row, "jifeng",
        // whose alias the started intent must carry.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(1).performClick();
        assertEquals("jifeng", shadowOf(activity).getNextStartedActivity().getStringExtra("gameAlias"));
    }
}
