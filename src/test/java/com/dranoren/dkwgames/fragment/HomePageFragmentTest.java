/*
 * Tests the recommend page inside the home tab, whose list is a ConcatAdapter of section adapters.
 * homeList waits until the page and its footer section exist, and layOut gives the list a tall
 * fixed size so the section views are created. sections lists the adapter classes, and nextStarted
 * reads the next recorded activity start. The first test checks the sections, the three banners
 * and where the entrance grid leads. The second swaps the backend's advList answer for one with no
 * rows and checks that the page still has its banner section and that its bottom area starts
 * nothing.
 */
package com.dranoren.dkwgames.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.DiscountAreaActivity;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.activity.MainActivity;
import com.dranoren.dkwgames.activity.NewServersActivity;
import com.dranoren.dkwgames.adapter.HomeEntranceAdapter;
import com.dranoren.dkwgames.adapter.HomeFooterAdapter;
import com.dranoren.dkwgames.adapter.HomeGameAdapter;
import com.dranoren.dkwgames.adapter.HomeRecommendGameAdapter;
import com.dranoren.dkwgames.adapter.HomeTopBannerAdapter;
import com.dranoren.dkwgames.adapter.HomeYouMayLikeAdapter;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    @Test
    public void showsItsSectionsAndTheEntranceGridOpensItsScreens() {
        Backend.start();
        UserLoginInfo.getInstance().clearState();
        MainActivity activity = Backend.open(MainActivity.class);
        RecyclerView list = homeList(activity);

        List<Class<?>> sections = sections(list);
        for (Class<?> section : new Class<?>[]{HomeTopBannerAdapter.class, HomeRecommendGameAdapter.class,
                HomeEntranceAdapter.class, HomeYouMayLikeAdapter.class, HomeGameAdapter.class}) {
            // The section's simple name is the failure message, naming the section that is
            // missing.
            assertTrue(section.getSimpleName(), sections.contains(section));
        }
        HomePageFragment page = activity.homePageFragment.homePageFragment;
        // The first entry of the top banner data holds the banners, and the backend sends three.
        assertEquals(3, page.topBannerAdapter.getData().get(0).getRows().size());

        layOut(list);
        list.findViewById(R.id.cl_discount).performClick();
        assertEquals(DiscountAreaActivity.class.getName(), nextStarted(activity));
        // Each click is checked right after it, because getNextStartedActivity removes the Intent
        // it returns.
        list.findViewById(R.id.cl_new_server).performClick();
        assertEquals(NewServersActivity.class.getName(), nextStarted(activity));
        // the welfare cards are behind the login gate
        list.findViewById(R.id.cl_welfare_card).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void anEmptyTopBannerStillShowsThePageAndItsBottomAreaOpensNothing() {
        BackendServer backend = Backend.start();
        UserLoginInfo.getInstance().clearState();
        // Gets the handler currently answering advList, which is used to build the altered answer
        // and is put back afterwards.
        Function<Map<String, String>, JsonObject> ads = backend.on("advList", null);
        backend.on("advList", form -> {
            // deepCopy leaves the original handler's answer unchanged; only the copy's data.rows
            // becomes an empty array.
            JsonObject answer = ads.apply(form).deepCopy();
            answer.getAsJsonObject("data").add("rows", new JsonArray());
            return answer;
        });
        // The finally block puts the original advList handler back whether or not the checks pass.
        try {
            MainActivity activity = Backend.open(MainActivity.class);
            RecyclerView list = homeList(activity);
            layOut(list);

            assertTrue(sections(list).contains(HomeTopBannerAdapter.class));
            shadowOf(activity).clearNextStartedActivities(); // what the start itself opened
            list.findViewById(R.id.cl_bottom).performClick();
            // With no banner rows, clicking the bottom area records no activity start at all.
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            backend.on("advList", ads);
        }
    }

    /** The home page's list, once all its sections are there. */
    private static RecyclerView homeList(MainActivity activity) {
        Backend.await(() -> activity.homePageFragment.homePageFragment != null
                && activity.homePageFragment.homePageFragment.getView() != null);
        RecyclerView list = activity.homePageFragment.homePageFragment.getView().findViewById(R.id.rc_recom_game);
        // getAdapter is checked first because sections casts it to ConcatAdapter and would fail on
        // null; the footer section's presence is the signal that the list is assembled.
        Backend.await(() -> list.getAdapter() != null
                && sections(list).contains(HomeFooterAdapter.class));
        return list;
    }

    private static void layOut(RecyclerView list) {
        // A height of 6000 pixels lets the sections lay out, so views such as cl_discount and
        // cl_bottom can be found by id.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    private static List<Class<?>> sections(RecyclerView list) {
        List<Class<?>> classes = new ArrayList<>();
        // getAdapters returns the child adapters in the order they were added, so the classes keep
        // the on-screen section order.
        for (RecyclerView.Adapter<?> adapter : ((ConcatAdapter) list.getAdapter()).getAdapters()) {
            classes.add(adapter.getClass());
        }
        return classes;
    }

    private static String nextStarted(MainActivity activity) {
        // Reads and removes the next recorded start; it returns null, and this throws, if nothing
        // was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
