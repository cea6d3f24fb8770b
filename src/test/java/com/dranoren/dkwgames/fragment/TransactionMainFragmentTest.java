/*
 * Robolectric test of TransactionMainFragment's listings. It checks the default money type,
 * sorting by price, the filter by the other money type, and a title search. Each step changes the
 * fragment through a click, then polls the adapter through listings until the shown data matches
 * the expected state.
 */
package com.dranoren.dkwgames.fragment;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.TransactionShelveListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class TransactionMainFragmentTest {

    /**
     * Set by the test before listings is called; listings reads it and would throw a
     * NullPointerException while it is still null.
     */
    private TransactionMainFragment fragment;

    /** The listings shown, once they satisfy the condition. */
    @SuppressWarnings("unchecked")
    private List<TransactionShelveListBean.DataBean> listings(Predicate<List<TransactionShelveListBean.DataBean>> done) {
        // An empty list never passes the check, because all() is true on an empty list (allMatch
        // of nothing). Without the isEmpty check, a cleared list during a reload would end the
        // wait too early.
        Backend.await(() -> {
            RecyclerView rv = fragment.getView().findViewById(R.id.rv);
            List<TransactionShelveListBean.DataBean> data = ((BaseQuickAdapter<TransactionShelveListBean.DataBean, ?>) rv.getAdapter()).getData();
            return !data.isEmpty() && done.test(data);
        });
        RecyclerView rv = fragment.getView().findViewById(R.id.rv);
        return ((BaseQuickAdapter<TransactionShelveListBean.DataBean, ?>) rv.getAdapter()).getData();
    }

    private static boolean all(List<TransactionShelveListBean.DataBean> list, String moneyType) {
        return list.stream().allMatch(listing -> moneyType.equals(listing.getMoneyType()));
    }

    @Test
    public void listsSortsAndFiltersTheListings() {
        Backend.start();
        AppCompatActivity host = Backend.open(AppCompatActivity.class);
        fragment = new TransactionMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // RMB listings first, the newest first
        List<TransactionShelveListBean.DataBean> rmb = listings(list -> all(list, "1"));
        assertTrue(rmb.stream().anyMatch(listing -> "xianxia".equals(listing.getAlias())));

        // sort: cheapest first
        fragment.getView().findViewById(R.id.cs_type).performClick();
        // The sort choices show in a popup window whose content is a ListView. Position 1, the
        // second choice, is expected to sort cheapest first.
        ListView sorts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sorts.performItemClick(null, 1, 1);
        // Only the first and last prices are compared, so this checks the ends of the order, not
        // every pair. Prices are parsed as long, so a price that is not a number throws.
        listings(list -> all(list, "1") && list.get(0).getAlias().equals("jifeng")
                && Long.parseLong(list.get(0).getPrice()) <= Long.parseLong(list.get(list.size() - 1).getPrice()));

        // KB listings only, then a search by words of the title
        fragment.getView().findViewById(R.id.rb_trans_kb).performClick();
        listings(list -> all(list, "0") && list.stream().anyMatch(listing -> "lieguo".equals(listing.getAlias())));
        ((EditText) fragment.getView().findViewById(R.id.et_search_order)).setText("橙装");
        fragment.getView().findViewById(R.id.img_search_order).performClick();
        // Searching "橙装" must leave exactly one listing.
        List<TransactionShelveListBean.DataBean> found = listings(list -> list.size() == 1);
        assertEquals("tianqiong", found.get(0).getAlias());
    }
}
