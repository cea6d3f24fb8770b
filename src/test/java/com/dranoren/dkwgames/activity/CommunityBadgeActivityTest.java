/*
 * Checks that tapping the second badge of the first badge group opens BadgeViewPagerActivity on
 * page 1, with one page per badge of that group. The lists are measured and laid out by hand with
 * layOut, so that their child views exist to be read and clicked.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CommunityBadgeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityBadgeActivityTest {

    private static void layOut(View view) {
        // EXACTLY specs force a 1080 × 1920 size whatever the content, so the RecyclerView lays
        // out rows for the children read below.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aTappedBadgeOpensThePreviewOnIt() {
        Backend.start();
        Accounts.registerAndLogin();
        CommunityBadgeActivity activity = Backend.open(CommunityBadgeActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv);
        CommunityBadgeAdapter adapter = (CommunityBadgeAdapter) rv.getAdapter();
        Backend.await(() -> !adapter.getData().isEmpty());
        layOut(rv);
        RecyclerView badges = rv.getChildAt(0).findViewById(R.id.rv_badge);
        layOut(badges);

        // Child 1 is the second badge, so the preview must open on index 1.
        badges.getChildAt(1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(BadgeViewPagerActivity.class.getName(), preview.getComponent().getClassName());
        // The started intent is only recorded, so the preview is opened from it by hand to read
        // its pager.
        ViewPager pager = Backend.open(BadgeViewPagerActivity.class, preview).findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(adapter.getData().get(0).getType_data().size(), pager.getAdapter().getCount());
    }
}
