/*
 * Tests the community search screen. A keyword yields three result pages (posts, games and users),
 * and the first hit on each page is checked. A blank keyword is refused with a toast, the results
 * stay hidden and no pages are created.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.bean.SearchResultUserBean;
import com.dranoren.dkwgames.bean.RowsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunitySearchActivityTest {

    /**
     * Opens a fresh search screen, types the keyword and taps search.
     */
    private static CommunitySearchActivity searchFor(String keyword) {
        CommunitySearchActivity activity = Backend.open(CommunitySearchActivity.class);
        ((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
        activity.findViewById(R.id.tv_search).performClick();
        return activity;
    }

    /** The rows of each result page ("动态", "游戏", "用户"), once all three have answered. */
    private static List<?>[] results(CommunitySearchActivity activity) {
        // The lambda fills this array's slots, because it may write to an array it captures but
        // cannot reassign a local variable.
        List<?>[] rows = new List<?>[3];
        Backend.await(() -> {
            List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
            // Pages are matched to result kinds by their order in the fragment manager. A page not
            // yet added, or one without a view, counts as not answered.
            for (int i = 0; i < 3; i++) {
                rows[i] = i < pages.size() && pages.get(i).getView() != null
                        ? ((BaseQuickAdapter<?, ?>) ((RecyclerView) pages.get(i).getView().findViewById(R.id.rv)).getAdapter()).getData()
                        : null;
            }
            // The wait ends only when every one of the three pages has a non-empty list.
            return rows[0] != null && !rows[0].isEmpty() && rows[1] != null && !rows[1].isEmpty() && rows[2] != null && !rows[2].isEmpty();
        });
        return rows;
    }

    @Test
    public void findsPostsGamesAndUsers() {
        Backend.start();
        // 云 matches post 1, the xianxia game and the seed user dkw900001.
        List<?>[] rows = results(searchFor("云"));

        assertEquals("1", ((CommunityPostsDetailBean.DataBean) rows[0].get(0)).getPid());
        assertEquals("xianxia", ((RowsBean) rows[1].get(0)).getAlias());
        assertEquals("dkw900001", ((SearchResultUserBean.DataBean) rows[2].get(0)).getUsername());
    }

    @Test
    public void anEmptyKeywordIsRefusedWithoutSearching() {
        Backend.start();
        // A keyword of only whitespace counts as empty, as the toast asserted below shows.
        CommunitySearchActivity activity = searchFor("  ");

        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.ll_result).isShown());
        // No fragments exist, which shows that no result pages were created.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
