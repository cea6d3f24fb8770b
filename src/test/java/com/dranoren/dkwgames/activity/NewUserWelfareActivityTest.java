/*
 * A logged-in user opens NewUserWelfareActivity, waits for the day list, and checks it shows day 1
 * with the first entry in state 1. Tapping that entry's right-hand area should move it to state 2
 * and show a dialog containing close_block.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.NewUserWelfareAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewUserWelfareActivityTest {

    @Test
    public void claimsTheFirstDaysCouponPack() {
        Backend.start();
        Accounts.registerAndLogin();
        NewUserWelfareActivity activity = Backend.open(NewUserWelfareActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_common);
        NewUserWelfareAdapter days = (NewUserWelfareAdapter) rv.getAdapter();
        Backend.await(() -> !days.getData().isEmpty());
        assertEquals("第1天", ((TextView) activity.findViewById(R.id.tv_day)).getText().toString());
        // String.valueOf compares the state as text whatever type getState returns; state 1 is the
        // claimable state before the tap.
        assertEquals("1", String.valueOf(days.getData().get(0).getState()));

        // Measure and layout bind the view holder for position 0, without which the tap target
        // cannot be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_right).performClick();
        // The claim answer arrives asynchronously; state 2 marks the first day as claimed.
        Backend.await(() -> "2".equals(String.valueOf(days.getData().get(0).getState())));
        // Any dialog that is still showing and contains close_block is accepted, since other
        // dialogs may have been shown before it.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && d.findViewById(R.id.close_block) != null));
    }
}
