/*
 * Opens the trading description screen against the local backend and checks that its three text
 * views fill with the trading rules. The sellers' text must have its HTML paragraph tags removed.
 * The await polls until all three views are non-empty, since they are set after an asynchronous
 * load.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionDescriptionActivityTest {

    @Test
    public void showsTheTradingRulesFromTheDictionaries() {
        Backend.start();
        TransactionDescriptionActivity activity = Backend.open(TransactionDescriptionActivity.class);
        TextView description = activity.findViewById(R.id.tv_transaction_description);
        TextView buyers = activity.findViewById(R.id.tv_buyers);
        TextView sellers = activity.findViewById(R.id.tv_sellers);
        Backend.await(() -> description.length() > 0 && buyers.length() > 0 && sellers.length() > 0);

        assertTrue(description.getText().toString().startsWith("小号交易是玩家之间转让游戏小号的服务"));
        assertTrue(buyers.getText().toString().contains("咖币购买需短信验证"));
        // A phrase is checked and the absence of "<p>" is checked, so raw HTML left in the text
        // fails the test.
        assertTrue(sellers.getText().toString().contains("售价最低10，标题不少于5个字") && !sellers.getText().toString().contains("<p>"));
    }
}
