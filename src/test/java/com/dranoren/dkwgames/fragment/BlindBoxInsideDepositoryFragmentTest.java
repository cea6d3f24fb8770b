/*
 * Exercises the blind-box warehouse tab: a logged-in user draws a prize, lists it for resale from
 * its row, then cancels the resale from the resell tab. The static helpers are also used by the
 * resell test. warehouse reads one warehouse page straight from BlindBoxModul, and drawOnePrize
 * credits coin and draws from box b3. shownPage switches the bottom tab and returns the pager's
 * current page, and rowOf lays out that page's list and returns a prize's row. Each UI action is
 * then checked against warehouse pages 1 and 6.
 */
package com.dranoren.dkwgames.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.BlindBoxMainActivity;
import com.dranoren.dkwgames.adapter.BlindBoxDepositoryAdapter;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.bean.BlindBoxDepositoryListBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.BlindBoxModul;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlindBoxInsideDepositoryFragmentTest {

    /**
     * Blocks on the first answer of warehouseList for the given page value, with the other
     * arguments fixed. As the checks below show, page 1 holds prizes the user still owns, page 6
     * the user's resale listings, and page 5 the prizes on sale.
     */
    static List<BlindBoxDepositoryListBean.DataBean> warehouse(String page) {
        return BlindBoxModul.getInstance().warehouseList(page, "1", "", "", "1").blockingFirst().getData();
    }

    /** The logged-in user draws one prize of box b3 with a gold rune bought with platform coin; returns its rid. */
    static String drawOnePrize() {
        // Credits one unit of coin to the current user so the draw can be paid for, which means a
        // user must already be logged in.
        Backend.start().trading.creditCoin(UserLoginInfo.getInstance().getUserId(), 1, "测试入账");
        BlindBoxModul.getInstance().draw("b3", "gold", "1", "1").blockingFirst();
        // The first row of page 1 is taken as the prize just drawn, which holds only when the
        // account had no prizes before.
        return warehouse("1").get(0).getRid();
    }

    /** The blind-box main screen on one bottom tab; returns the page its tab bar shows now. */
    static Fragment shownPage(BlindBoxMainActivity activity, int menuId) {
        ((BottomNavigationView) activity.findViewById(R.id.btnnv_bottom)).setSelectedItemId(menuId);
        // Hidden fragments of earlier tabs can stay in the fragment manager, so the filter keeps
        // only the visible one in fl_main.
        Fragment tab = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fl_main && !f.isHidden()).findFirst().get();
        ViewPager pager = tab.getView().findViewById(R.id.viewPager);
        Fragment page = ((VPFAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // The page is taken from the pager's adapter by index, and its view may be created later,
        // so the helper waits for it.
        Backend.await(() -> page.getView() != null);
        return page;
    }

    /** The row of the prize rid once the page lists it. */
    static View rowOf(Fragment page, String rid) {
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        BlindBoxDepositoryAdapter adapter = (BlindBoxDepositoryAdapter) rv.getAdapter();
        // The page loads its list asynchronously, so this waits until the prize's rid is in the
        // adapter's data.
        Backend.await(() -> adapter.getData().stream().anyMatch(item -> rid.equals(item.getRid())));
        // Measuring and laying out creates the row views; without this, findViewByPosition would
        // return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (rid.equals(adapter.getData().get(i).getRid())) {
                // The adapter can put header rows before the data, so the layout position is the
                // data index plus the header count; for example, with one header, data index 0 is
                // at position 1.
                return rv.getLayoutManager().findViewByPosition(i + adapter.getHeaderLayoutCount());
            }
        }
        throw new AssertionError(rid);
    }

    private static void awaitToast(String text) {
        // Polls until the latest toast shows the expected text, since toasts appear only after the
        // server answers.
        Backend.await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void resellsAPrizeAndCancelsTheResaleFromMyDeals() {
        Backend.start();
        Accounts.registerAndLogin();
        String rid = drawOnePrize();
        BlindBoxMainActivity activity = Backend.open(BlindBoxMainActivity.class);

        // Opens the resell dialog from the prize's row on the depository tab and enters a price of
        // 100.
        rowOf(shownPage(activity, R.id.menu_blind_box_depository), rid).findViewById(R.id.tv_btn_resell).performClick();
        Dialog resell = ShadowDialog.getLatestDialog();
        ((EditText) resell.findViewById(R.id.et_resell_price)).setText("100");
        resell.findViewById(R.id.btn_resell).performClick();
        awaitToast("寄售成功");
        // After a successful resale the prize has left page 1 and appears on page 6 with resell
        // type 1 and price 100.
        assertTrue(warehouse("1").isEmpty());
        BlindBoxDepositoryListBean.DataBean listed = warehouse("6").get(0);
        assertEquals(rid, listed.getRid());
        assertEquals("1", listed.getResell_type());
        assertEquals("100", listed.getS_price());

        // the screen went on to "my deals" of the resell tab, where the resale is cancelled
        rowOf(shownPage(activity, R.id.menu_blind_box_resell), rid).findViewById(R.id.tv_btn_cancel_apply).performClick();
        // After the cancel dialog is confirmed, the prize is back on page 1 and page 6 is empty
        // again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        awaitToast("已取消寄售");
        assertEquals(rid, warehouse("1").get(0).getRid());
        assertTrue(warehouse("6").isEmpty());
    }
}
