/*
 * Tests the avatar frame screen for a new account, which owns the first frame but not the second.
 * One test wears and takes off the owned frame, checking each state again on a freshly opened
 * screen. The other selects the unowned frame, which shows a snackbar whose tap leads to the
 * mission center.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CommunityPortraitFrameActivityTest {

    /**
     * Each test starts with a fresh backend and a newly registered, logged-in account.
     */
    @Before
    public void setUp() {
        Backend.start();
        Accounts.registerAndLogin(); // a new account owns the newcomer frame, the first one
    }

    /** Opens the screen, waits for the frames and returns the wear / take-off button. */
    private static TextView open() {
        CommunityPortraitFrameActivity activity = Backend.open(CommunityPortraitFrameActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The frame list is ready once all three frames from the backend have loaded.
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 3);
        return activity.findViewById(R.id.btn_change);
    }

    @Test
    public void wearsAndTakesOffTheOwnedFrame() {
        TextView button = open();
        // The labels come from string resources, so the assertions follow the app's own wording.
        String wear = button.getContext().getString(R.string.gb_adorn);
        String takeOff = button.getContext().getString(R.string.gb_take_down);
        assertEquals(wear, button.getText().toString());

        button.performClick();
        Backend.await(() -> takeOff.contentEquals(button.getText()));
        // Reopening the screen confirms that the worn state was saved at the backend, not just
        // shown on this screen.
        assertEquals("the stand-in keeps the frame worn", takeOff, open().getText().toString());

        button.performClick();
        Backend.await(() -> wear.contentEquals(button.getText()));
        assertEquals(wear, open().getText().toString());
    }

    @Test
    public void aFrameNotObtainedCannotBeWorn() {
        TextView button = open();
        RecyclerView rv = button.getRootView().findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Adapter position 1 is the frame the new account has not obtained. The list is laid out
        // first so that its view holder exists.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        button.performClick();
        // Runs pending main-looper work so that the snackbar is showing before its text is looked
        // up.
        ShadowLooper.idleMainLooper();

        // the frame earned by missions: a tip whose tap opens where it is earned
        TextView tip = button.getRootView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("您暂未获得该头像框，点击前往获取", tip.getText().toString());
        ((View) tip.getParent().getParent()).performClick();
        // The tap on the snackbar's outer view, two levels above its text, starts
        // MissionCenterActivity.
        assertEquals(MissionCenterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A reopened screen still offers to wear, so the refused attempt wore nothing.
        assertEquals(button.getContext().getString(R.string.gb_adorn), open().getText().toString());
    }
}
