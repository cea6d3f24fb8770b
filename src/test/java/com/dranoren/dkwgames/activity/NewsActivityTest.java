/*
 * Tests the system-message tab of NewsActivity for a logged-in user. openSystemMessages takes the
 * first fragment's list. rows() lays that list out on every check until the adapter's current list
 * meets a condition, then returns it. The tests cover marking read and deleting in edit mode, a
 * long-press delete, and actions with nothing ticked; @After logs the user out.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.NewsAdapter;
import com.dranoren.dkwgames.bean.NewsListBean;
import com.dranoren.dkwgames.fragment.NewsListFragment;
import com.dranoren.dkwgames.info.UserLoginInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    /**
     * Set by openSystemMessages; rows() and the taps read it, so open must come first in each
     * test.
     */
    private RecyclerView rv;

    /** The system messages' list, laid out, once it shows rows matching the condition. */
    private List<NewsListBean.DataBean.RowsBean> rows(Predicate<List<NewsListBean.DataBean.RowsBean>> done) {
        NewsAdapter adapter = (NewsAdapter) rv.getAdapter();
        Backend.await(() -> {
            // Laying out inside the condition gives every check child views for the current list;
            // the later getChildAt taps depend on that.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            // getCurrentList is checked for null before the condition sees it.
            return adapter.getCurrentList() != null && done.test(adapter.getCurrentList());
        });
        return adapter.getCurrentList();
    }

    private void openSystemMessages() {
        Backend.start();
        Accounts.registerAndLogin();
        NewsActivity activity = Backend.open(NewsActivity.class);
        // The first fragment is taken to be the system-message list.
        NewsListFragment system = (NewsListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        rv = system.getView().findViewById(R.id.rv);
    }

    @After
    public void logOut() {
        UserLoginInfo.getInstance().clearState();
    }

    @Test
    public void listsMarksReadAndDeletesMessages() {
        openSystemMessages();
        List<NewsListBean.DataBean.RowsBean> list = rows(l -> l.size() == 2);
        assertEquals("0", list.get(0).getIs_read());
        // The second message's title is kept so the single-row delete below can prove the other
        // message survived.
        String kept = list.get(1).getMsg_title();

        // edit mode: tick the first message and mark it read
        rv.getRootView().findViewById(R.id.tv_text).performClick();
        rv.getChildAt(0).findViewById(R.id.check_box_delete_news).performClick();
        rv.getRootView().findViewById(R.id.btn_mark_read_checked).performClick();
        // Only the ticked first message turns read; the second stays unread.
        rows(l -> l.size() == 2 && "1".equals(l.get(0).getIs_read()) && "0".equals(l.get(1).getIs_read()));

        // a long press asks, then deletes that message alone
        rv.getChildAt(0).findViewById(R.id.ll_item).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_window_confirm).performClick();
        // After confirming, one row remains, and it is the message kept above.
        assertEquals(kept, rows(l -> l.size() == 1).get(0).getMsg_title());
    }

    @Test
    public void deleteAndMarkReadWithNothingTickedLeaveTheMessages() {
        openSystemMessages();
        rows(l -> l.size() == 2);

        // edit mode: delete and mark read with nothing ticked, then tick the first message and mark it read
        rv.getRootView().findViewById(R.id.tv_text).performClick();
        // With nothing ticked, delete and mark-read should leave both messages as they were.
        rv.getRootView().findViewById(R.id.btn_delete_checked).performClick();
        rv.getRootView().findViewById(R.id.btn_mark_read_checked).performClick();
        rv.getChildAt(0).findViewById(R.id.check_box_delete_news).performClick();
        rv.getRootView().findViewById(R.id.btn_mark_read_checked).performClick();
        // The condition also ends on any size change, so a wrong deletion fails the size check
        // below instead of waiting in vain.
        List<NewsListBean.DataBean.RowsBean> list = rows(l -> l.size() != 2 || "1".equals(l.get(0).getIs_read()));
        assertEquals(2, list.size());
        // Only the ticked first message may turn read; the second stays "0".
        assertEquals("0", list.get(1).getIs_read());
    }

}
