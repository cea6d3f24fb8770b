/*
 * Checks the trial task screen: taking a task, taking its reward once the server marks it
 * complete, and closing the screen when the task list is refused. firstTask opens a new screen
 * into the activity field, and firstRow waits for data, checks the first row is xianxia and lays
 * the list out to return that row. The refusal test swaps the server's "getGameTask" handler and
 * restores the saved one in finally.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.GameTaskAdapter;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GameTaskActivityTest {

    /**
     * firstTask reassigns this on each call, so firstRow always reads the most recently opened
     * screen.
     */
    private GameTaskActivity activity;

    /** Opens the trial tasks and returns the first row (t101 on 云岫仙途), laid out. */
    private View firstTask() {
        activity = Backend.open(GameTaskActivity.class);
        return firstRow();
    }

    private View firstRow() {
        RecyclerView rv = activity.findViewById(R.id.rv);
        GameTaskAdapter adapter = (GameTaskAdapter) rv.getAdapter();
        Backend.await(() -> !adapter.getData().isEmpty());
        assertEquals("xianxia", adapter.getData().get(0).getGameAlias());
        // Without this measure and layout the RecyclerView has no child views and getChildAt(0) is
        // null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(0);
    }

    @Test
    public void takesATaskAndAfterPlayingTakesItsReward() {
        BackendServer backend = Backend.start();
        Accounts.registerAndLogin();
        View row = firstTask();
        row.findViewById(R.id.tv_get).performClick();
        // Taking the task shows the in-progress marker and hides the take button, as checked
        // below.
        Backend.await(() -> row.findViewById(R.id.tv_doing).getVisibility() == View.VISIBLE);
        assertEquals("领取任务成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row.findViewById(R.id.tv_get).getVisibility());

        // completeTask marks t101 done for this user without launching the game. It must return
        // true for the test to go on.
        assertTrue(backend.games.completeTask(UserLoginInfo.getInstance().getUserId(), "t101"));
        // A fresh screen reloads the list, so the row now offers the reward through the same
        // tv_get button.
        View played = firstTask();
        assertEquals(View.VISIBLE, played.findViewById(R.id.tv_get).getVisibility());
        played.findViewById(R.id.tv_get).performClick();
        Backend.await(() -> played.findViewById(R.id.tv_got).getVisibility() == View.VISIBLE);
        assertEquals("领取奖励成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedListClosesTheScreenWithAMessage() {
        BackendServer backend = Backend.start();
        // The replacement answers code 0 with a message. The handler returned here is kept so
        // finally can put it back even if the await fails.
        Function<Map<String, String>, JsonObject> tasks = backend.on("getGameTask", form -> backend.answer(0, "系统维护中", null));
        try {
            GameTaskActivity activity = Backend.open(GameTaskActivity.class);
            Backend.await(activity::isFinishing);
        } finally {
            backend.on("getGameTask", tasks);
        }
        // The toast is the client's own text, not the server's message, so the server's reason is
        // not shown on this path.
        assertEquals("试玩任务获取失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
