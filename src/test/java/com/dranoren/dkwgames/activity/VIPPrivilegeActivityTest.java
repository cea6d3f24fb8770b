/*
 * Checks the member privilege screen for a newly registered user. The default page shows the level
 * name and a count of 4, and tapping the fourth privilege row reopens the same activity with
 * jump_page_flag 4. Opened at that page, the screen shows an upgrade-gift fragment, and tapping
 * the sixth privilege row adds a holiday-gift fragment. One gift is claimed from each, and the
 * balance must reach 15. Reopening the screen shows the claim was kept by the backend.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.fragment.VipHolidayGiftFragment;
import com.dranoren.dkwgames.fragment.VipPrivilegeFragment01;
import com.dranoren.dkwgames.info.UserLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VIPPrivilegeActivityTest {

    /**
     * A negative page leaves the extra out, so the activity opens on its default page. Any other
     * value is passed as jump_page_flag.
     */
    private static VIPPrivilegeActivity open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VIPPrivilegeActivity.class);
        if (page >= 0) {
            intent.putExtra("jump_page_flag", page);
        }
        return Backend.open(VIPPrivilegeActivity.class, intent);
    }

    /** Lays the list out and returns the view of that row. */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition finds only laid-out positions, so every call runs the
        // fixed layout pass first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the gift rows of the shown page and claims the first one; returns its button. */
    private static TextView claimFirstGift(Fragment page) {
        RecyclerView rv = page.requireView().findViewById(R.id.rv);
        Backend.await(() -> rv.getAdapter().getItemCount() > 0);
        TextView receive = row(rv, 0).findViewById(R.id.tv_receive);
        assertEquals("领取", receive.getText().toString());
        receive.performClick();
        // Polls until the first row's label reads 已领取, then checks the success toast.
        Backend.await(() -> "已领取".contentEquals(((TextView) row(rv, 0).findViewById(R.id.tv_receive)).getText()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The label is fetched after the change, so callers check the state of the claimed button.
        return row(rv, 0).findViewById(R.id.tv_receive);
    }

    @Test
    public void showsTheLevelPrivilegesAndOpensTheUpgradeGiftPage() {
        Backend.start();
        Accounts.registerAndLogin();
        VIPPrivilegeActivity activity = open(-1);
        assertEquals("普通会员", ((TextView) activity.findViewById(R.id.tv_vip_leve_name)).getText().toString());
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());

        // Position 3, the fourth privilege row, must start this same activity on page 4.
        row(activity.findViewById(R.id.rv_02), 3).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(VIPPrivilegeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(4, page.getIntExtra("jump_page_flag", -1));
    }

    @Test
    public void claimsAnUpgradeGiftAndAHolidayGiftOnce() {
        Backend.start();
        Accounts.registerAndLogin();
        VIPPrivilegeActivity activity = open(4);

        // Fragments are read by index: index 0 is the upgrade-gift page at open, and the holiday
        // page becomes index 1 once row 5 is tapped.
        Fragment upgrade = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(VipPrivilegeFragment01.class, upgrade.getClass());
        assertFalse(claimFirstGift(upgrade).isEnabled());

        row(activity.findViewById(R.id.rv_privilege), 5).performClick();
        Fragment holiday = activity.getSupportFragmentManager().getFragments().get(1);
        assertEquals(VipHolidayGiftFragment.class, holiday.getClass());
        assertFalse(claimFirstGift(holiday).isEnabled());
        // the L1 upgrade gift's 10 KB and the L1 holiday gift's 5 KB
        assertEquals(15, UserLoginInfo.getInstance().getAmount());

        // the stand-in kept the claim: opened again, the upgrade gift shows as claimed
        RecyclerView again = open(4).getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rv);
        Backend.await(() -> again.getAdapter().getItemCount() > 0);
        assertEquals("已领取", ((TextView) row(again, 0).findViewById(R.id.tv_receive)).getText().toString());
    }
}
