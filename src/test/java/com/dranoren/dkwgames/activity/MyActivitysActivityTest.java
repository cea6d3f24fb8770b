/*
 * A logged-in user picks the first game activity in rv_activity, fills account, server and role,
 * and submits. The test then waits for rv_apply to list the application, and checks the
 * confirmation toast and the listed title.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.MyApplyActivitysAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyActivitysActivityTest {

    @Test
    public void appliesForAGameActivityAndListsTheApplication() {
        Backend.start();
        Accounts.registerAndLogin();
        MyActivitysActivity activity = Backend.open(MyActivitysActivity.class);
        RecyclerView choices = activity.findViewById(R.id.rv_activity);
        // The choices load asynchronously; tapping before any row exists would find no view
        // holder.
        Backend.await(() -> choices.getAdapter().getItemCount() > 0);
        // Without measure and layout, no view holder is bound for position 0.
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 1080, 1920);
        // Tapping the first choice selects the activity the form below applies for.
        choices.findViewHolderForAdapterPosition(0).itemView.performClick();

        ((EditText) activity.findViewById(R.id.et_account)).setText("xiaohao1");
        ((EditText) activity.findViewById(R.id.et_server)).setText("双线1服");
        ((EditText) activity.findViewById(R.id.et_role)).setText("剑仙");
        activity.findViewById(R.id.btn_submit).performClick();
        MyApplyActivitysAdapter mine = (MyApplyActivitysAdapter) ((RecyclerView) activity.findViewById(R.id.rv_apply)).getAdapter();
        // The submit's effect is awaited through the application list, and the toast is read only
        // after that.
        Backend.await(() -> !mine.getData().isEmpty());

        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // The first listed application carries the title of the chosen activity.
        assertEquals("新服冲级赛", mine.getData().get(0).getTitle());
    }
}
