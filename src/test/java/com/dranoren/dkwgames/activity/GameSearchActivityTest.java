/*
 * Searches games by name on the search screen, checks the result list and the search history, and
 * opens a result. History is cleared first and then fed two searches. The test expects newest
 * first and the same list on a second screen instance. Clicking the result row must start a screen
 * with the game's alias.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.adapter.SearchGamesAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameSearchActivityTest {

    @Test
    public void findsAGameByNameKeepsTheHistoryAndOpensTheGame() {
        Backend.start();
        GameSearchActivity activity = Backend.open(GameSearchActivity.class);
        // History saved by earlier runs would otherwise sit in the list asserted below.
        activity.findViewById(R.id.tv_clear_history).performClick();
        RecyclerView result = activity.findViewById(R.id.rv_search_result);
        SearchGamesAdapter adapter = (SearchGamesAdapter) result.getAdapter();

        ((EditText) activity.findViewById(R.id.et_search)).setText("剑歌");
        activity.findViewById(R.id.tv_search).performClick();
        // This first search only needs some result. Its role is to put "剑歌" into history.
        Backend.await(() -> !adapter.getData().isEmpty());
        ((EditText) activity.findViewById(R.id.et_search)).setText("列国");
        activity.findViewById(R.id.tv_search).performClick();
        // The adapter still holds the first search's results until the second answers, so the wait
        // is on the alias rather than on non-empty data.
        Backend.await(() -> "lieguo".equals(adapter.getData().get(0).getAlias()));

        assertEquals(1, adapter.getData().size());
        assertEquals(View.VISIBLE, result.getVisibility());
        RecyclerView history = activity.findViewById(R.id.rv_history);
        // "列国" was searched last and is listed first.
        assertEquals(Arrays.asList("列国", "剑歌"), ((BaseQuickAdapter<?, ?>) history.getAdapter()).getData());
        // A new instance showing the same history means it is stored outside the activity.
        GameSearchActivity again = Backend.open(GameSearchActivity.class);
        RecyclerView kept = again.findViewById(R.id.rv_history);
        assertEquals(Arrays.asList("列国", "剑歌"), ((BaseQuickAdapter<?, ?>) kept.getAdapter()).getData());

        result.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        result.layout(0, 0, 1080, 1920);
        result.getChildAt(0).performClick();
        assertEquals("lieguo", shadowOf(activity).getNextStartedActivity().getStringExtra("gameAlias"));
    }
}
