/*
 * Exercises the game community screen, which picks its game from a gameAlias extra in the intent.
 * With an alias, the screen loads the game's name and post list and lets a logged-in user follow
 * the game. Without one, it shows a failure toast and finishes.
 */
package com.dranoren.dkwgames.activity;

import static com.dranoren.dkwgames.activity.CommunityPlazaDetailActivityTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityGameActivityTest {

    @Test
    public void showsTheGameAndItsPostsAndFollowsIt() {
        Backend.start();
        Accounts.registerAndLogin();
        Intent intent = new Intent().putExtra("gameAlias", "xianxia");
        CommunityGameActivity activity = Backend.open(CommunityGameActivity.class, intent);
        TextView follow = activity.findViewById(R.id.tv_follow_game);
        // The post list sits inside the fl_posts container, so rv is looked up there instead of
        // from the activity root.
        RecyclerView posts = activity.findViewById(R.id.fl_posts).findViewById(R.id.rv);
        // The adapter's data list is taken once here and checked again in the wait below until it
        // has rows.
        List<?> rows = ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData();
        // Both the header name and the post rows must have loaded before the assertions below can
        // run.
        Backend.await(() -> "云岫仙途".contentEquals(((TextView) activity.findViewById(R.id.tv_game_name)).getText()) && !rows.isEmpty());
        assertTrue(titles(rows).contains("云岫仙途新手门派怎么选"));
        assertEquals("关注社区", follow.getText().toString());

        // The follow label changes only after the backend answers, so the new label is waited for,
        // not asserted at once.
        follow.performClick();
        Backend.await(() -> "已关注".contentEquals(follow.getText()));
    }

    @Test
    public void withoutAGameItClosesWithAMessage() {
        Backend.start();
        // No gameAlias extra is given, so the screen has no game to load.
        CommunityGameActivity activity = Backend.open(CommunityGameActivity.class);

        assertEquals("游戏社区信息获取失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
