/*
 * Tests the plaza board screen opened with jump_page_flag "1": following the board, listing a
 * category's posts by hot or newest sort, and a logged-out follow. It also provides pageRows and
 * titles, which other tests use. pageRows polls a ViewPager page's post list until it has rows,
 * and titles maps those rows to post titles.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.info.UserLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityPlazaDetailActivityTest {

    /**
     * Opens the board selected by a jump_page_flag of "1".
     */
    private static CommunityPlazaDetailActivity openBoard1() {
        Intent intent = new Intent().putExtra("jump_page_flag", "1");
        return Backend.open(CommunityPlazaDetailActivity.class, intent);
    }

    /** The rows of a ViewPager page's post list (R.id.vp / R.id.rv), once it has some; shared. */
    public static List<?> pageRows(Activity activity, int page) {
        // Starts the view lookups from the activity's content view.
        return pageRows(activity.findViewById(android.R.id.content), page);
    }

    public static List<?> pageRows(View root, int page) {
        // A one-slot array lets the lambda pass the list it found back out, since a lambda can
        // only capture effectively final locals.
        List<?>[] rows = new List<?>[1];
        Backend.await(() -> {
            ViewPager vp = root.findViewById(R.id.vp);
            // The pager's adapter or the page's view may not exist yet. Either case yields null,
            // and the wait polls again.
            View view = vp.getAdapter() == null ? null : ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(page).getView();
            rows[0] = view == null ? null : ((BaseQuickAdapter<?, ?>) ((RecyclerView) view.findViewById(R.id.rv)).getAdapter()).getData();
            // Only a non-empty list ends the wait.
            return rows[0] != null && !rows[0].isEmpty();
        });
        return rows[0];
    }

    public static List<String> titles(List<?> rows) {
        List<String> titles = new ArrayList<>();
        for (Object row : rows) {
            // Every row must be a CommunityPostsDetailBean.DataBean, or the cast throws
            // ClassCastException.
            titles.add(((CommunityPostsDetailBean.DataBean) row).getTitle());
        }
        return titles;
    }

    private static List<String> firstTabTitles(Activity activity) {
        // Reads the titles of tab 0, waiting until that tab has rows.
        return titles(pageRows(activity, 0));
    }

    @Test
    public void followsTheBoardAndListsACategoryByTheChosenSort() {
        Backend.start();
        PostsDetailActivityTest.loginRealNamed();
        // The two posts go to different categories: the first tab shows the category-11 post but
        // not the category-12 one.
        PostsDetailActivityTest.publish("1", "11", "闲聊新帖");
        PostsDetailActivityTest.publish("1", "12", "求助新帖");
        CommunityPlazaDetailActivity activity = openBoard1();
        TextView follow = activity.findViewById(R.id.tv_follow_game);
        Backend.await(() -> "关注社区".contentEquals(follow.getText()));
        follow.performClick();
        Backend.await(() -> "已关注".contentEquals(follow.getText()));

        List<String> hot = firstTabTitles(activity);
        // The category-12 post is absent from the first tab. In the default hot order, the seed
        // post 新人报到，求带 ranks above the new post.
        assertFalse(hot.contains("求助新帖"));
        assertTrue(hot.indexOf("新人报到，求带") < hot.indexOf("闲聊新帖"));
        // Opening the sort control shows a popup window. Its menu list needs a measure and layout
        // before any of its children exist to tap.
        activity.findViewById(R.id.ll_sort_type).performClick();
        RecyclerView menu = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_menu);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        // Child 1 is the second menu item, and tapping it sets the sort label to 最新.
        menu.getChildAt(1).performClick();
        assertEquals("最新", ((TextView) activity.findViewById(R.id.tv_sort_type)).getText().toString());
        // Under the newest sort, the just-published post comes before the seed post. The list
        // reloads after the sort changes, so the new order is waited for.
        Backend.await(() -> firstTabTitles(activity).indexOf("闲聊新帖") < firstTabTitles(activity).indexOf("新人报到，求带"));
    }

    @Test
    public void aLoggedOutFollowGoesToLogin() {
        Backend.start();
        // Clearing the login state makes the follow tap a logged-out one.
        UserLoginInfo.getInstance().clearState();
        CommunityPlazaDetailActivity activity = openBoard1();
        TextView follow = activity.findViewById(R.id.tv_follow_game);
        Backend.await(() -> "关注社区".contentEquals(follow.getText()));

        follow.performClick();
        assertEquals(activity.getString(R.string.gb_not_login), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The label is unchanged after the refused follow.
        assertEquals("关注社区", follow.getText().toString());
    }
}
