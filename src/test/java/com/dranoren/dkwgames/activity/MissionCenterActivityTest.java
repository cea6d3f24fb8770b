/*
 * Tests MissionCenterActivity with a newly registered, logged-in user. open() starts the backend,
 * logs in, opens the screen and waits for four task rows. tapTask lays the list out, taps the
 * claim button of one row and returns the text of the dialog that follows. The tests cover a
 * check-in reward, an unfinished task's tip and the logged-out path through LoginActivity.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.UserLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MissionCenterActivityTest {

    /**
     * Set by open(); tapTask reads it, so open() must run before any tap.
     */
    private MissionCenterActivity activity;

    private void open() {
        Backend.start();
        Accounts.registerAndLogin();
        activity = Backend.open(MissionCenterActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_community_task);
        // Four rows is the full task list the tests index into, with row 0 being check-in and row
        // 1 an unfinished task.
        Backend.await(() -> rv.getAdapter().getItemCount() == 4);
    }

    /** Taps the button of the task in that row and returns the text of the dialog it opens. */
    private String tapTask(int row) {
        RecyclerView rv = activity.findViewById(R.id.rv_community_task);
        // A RecyclerView only binds view holders once measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null for the row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_get).performClick();
        // The claim answer arrives asynchronously, so the test waits for a showing dialog before
        // reading its prompt.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_content)).getText().toString();
    }

    @Test
    public void showsLevelAndTasksAndClaimingTheCheckInGivesItsReward() {
        open();
        TextView points = activity.findViewById(R.id.tv_integral_num);
        // the points read "0" in the layout already: the level shows once the user's data has come
        Backend.await(() -> "1".contentEquals(((TextView) activity.findViewById(R.id.tv_level)).getText()));
        assertEquals("0", points.getText().toString());

        // Row 0 is the check-in task; its dialog states a reward of 10 points and 5 growth.
        assertEquals("积分+10，成长值+5", tapTask(0));
        // Points move from 0 to 10 only after the claim's answer is applied.
        Backend.await(() -> "10".contentEquals(points.getText()));
        assertEquals("10/100", ((TextView) activity.findViewById(R.id.tv_level_progress)).getText().toString());
    }

    @Test
    public void anUnfinishedTaskShowsItsTipAndGivesNothing() {
        open();
        assertEquals("在个人信息里修改默认昵称后即可领取", tapTask(1));
        ShadowDialog.getLatestDialog().dismiss();
        // After the tip is dismissed the points must stay "0": an unfinished task adds nothing.
        Backend.await(() -> "0".contentEquals(((TextView) activity.findViewById(R.id.tv_integral_num)).getText()));
    }

    @Test
    public void aLoggedOutUserIsSentToLoginOnceAndComingBackStillLoggedOutClosesTheScreen() {
        Backend.start();
        // Logs out before the screen is built, so its first start sees no user.
        UserLoginInfo.getInstance().clearState();
        ActivityController<MissionCenterActivity> controller = Robolectric.buildActivity(MissionCenterActivity.class).setup();
        ShadowActivity screen = shadowOf(controller.get());
        // The first start sends the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());

        // Stopping and resuming the same activity stands for coming back from login; still logged
        // out, it starts nothing further and finishes.
        controller.pause().stop().restart().start().resume();
        assertNull(screen.getNextStartedActivity());
        assertTrue(controller.get().isFinishing());
    }
}
