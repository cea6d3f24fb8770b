/*
 * Checks the hot post ranking once at least three rows have loaded. Each row's number must equal
 * its position counting from 1. Only the first three rows may be flagged hot, and heat must never
 * rise going down the list.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CommunityHotListAdapter;
import com.dranoren.dkwgames.bean.IndexPostsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityPostHotActivityTest {

    @Test
    public void listsTheHottestPostsFirstWithTheTopThreeMarked() {
        Backend.start();
        CommunityPostHotActivity activity = Backend.open(CommunityPostHotActivity.class);
        CommunityHotListAdapter adapter = (CommunityHotListAdapter) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        Backend.await(() -> adapter.getData().size() >= 3);

        List<IndexPostsBean.DataBean> rows = adapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            // getNo holds the 1-based rank as a string, so row 0 must read "1".
            assertEquals(String.valueOf(i + 1), rows.get(i).getNo());
            assertEquals(i < 3 ? "1" : "0", rows.get(i).getIs_hot());
            // Heat is parsed as an int, so a non-numeric value would throw NumberFormatException.
            // Row 0 has no predecessor, so it is skipped.
            assertTrue(i == 0 || Integer.parseInt(rows.get(i - 1).getHeat()) >= Integer.parseInt(rows.get(i).getHeat()));
        }
    }
}
