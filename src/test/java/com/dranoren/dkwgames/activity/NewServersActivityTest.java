/*
 * Opens NewServersActivity and finds each day's tab by the jump_page_flag argument of its
 * fragment. servers() waits for that list's data and renders each row as alias, space, server
 * name. The test checks today's and tomorrow's lists in order, then the time-and-server text of
 * today's first row.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.SubCategoryAdapter;
import com.dranoren.dkwgames.bean.RowsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewServersActivityTest {

    /** The list of the tab whose fragment asked for this date ("date_1" today, "date_2" tomorrow). */
    private static RecyclerView list(NewServersActivity activity, String date) {
        // The first fragment whose argument matches wins; if none matches, an AssertionError names
        // the missing date.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (date.equals(fragment.requireArguments().getString("jump_page_flag"))) {
                // requireView throws if the fragment has no view yet, so the tab's view must
                // already exist.
                return fragment.requireView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no tab for " + date);
    }

    private static List<String> servers(RecyclerView rv) {
        SubCategoryAdapter adapter = (SubCategoryAdapter) rv.getAdapter();
        // Each tab loads on its own, so each list is awaited separately.
        Backend.await(() -> !adapter.getData().isEmpty());
        List<String> names = new ArrayList<>();
        for (RowsBean row : adapter.getData()) {
            // Builds entries such as "xianxia 云岫99服" from one row.
            names.add(row.getAlias() + " " + row.getServer_name());
        }
        return names;
    }

    @Test
    public void todayAndTomorrowListTheGamesOpeningAServerThatDay() {
        Backend.start();
        NewServersActivity activity = Backend.open(NewServersActivity.class);

        RecyclerView today = list(activity, "date_1");
        assertEquals(Arrays.asList("xianxia 云岫99服", "lieguo 列国S211", "jifeng 疾风3区", "tianqiong 剑歌6服"), servers(today));
        // Tomorrow's list is read from its fragment without selecting its tab.
        assertEquals(Arrays.asList("xianxia 云岫100服", "jifeng 疾风4区", "tianqiong 剑歌7服", "jianghu 听雨1服"),
                servers(list(activity, "date_2")));

        // Laying out creates child 0, whose bound text is checked next.
        today.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        today.layout(0, 0, 1080, 1920);
        String shown = ((TextView) today.getChildAt(0).findViewById(R.id.tv_recom_game_content)).getText().toString();
        // The date and time part changes from run to run, so only its shape is matched: two
        // digits, dash, two digits, space, hh:mm, two spaces, then the server name.
        assertTrue(shown, shown.matches("\\d\\d-\\d\\d \\d\\d:\\d\\d  云岫99服"));
    }
}
