/*
 * Claims a gift code from a game's gift list and then opens that gift's detail screen to check the
 * code it shows. The game bean passed to the list screen carries only an alias and a name. The
 * list lives in the activity's first fragment, whose adapter data is read directly to see claim
 * state. The detail intent the row click starts is captured and opened through Backend.open.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.GameGiftListAdapter;
import com.dranoren.dkwgames.bean.GameInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameGiftListActivityTest {

    @Test
    public void claimsAGiftCodeAndItsDetailShowsTheCode() {
        Backend.start();
        Accounts.registerAndLogin();
        // Only the alias and name are set. The screen receives the bean under the
        // "jump_page_data_extra" key.
        GameInfoBean.DataBean game = new GameInfoBean.DataBean();
        game.setAlias("xianxia");
        game.setName("云岫仙途");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameGiftListActivity.class).putExtra("jump_page_data_extra", game);
        GameGiftListActivity activity = Backend.open(GameGiftListActivity.class, intent);
        // requireView throws if the fragment's view has not been created yet.
        Fragment list = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = list.requireView().findViewById(R.id.rv);
        GameGiftListAdapter adapter = (GameGiftListAdapter) rv.getAdapter();
        // Two gifts are expected, and row 0 holds card "g101".
        Backend.await(() -> adapter.getData().size() == 2);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        rv.getChildAt(0).findViewById(R.id.tv_get).performClick();
        // is_get turning to "1" marks the gift as claimed. The toast is checked only after that.
        Backend.await(() -> "1".equals(adapter.getData().get(0).getIs_get()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The code is kept to compare with the detail screen's text.
        String code = adapter.getData().get(0).getCode();
        assertEquals("g101", adapter.getData().get(0).getCardid());

        // Measuring and laying out again makes row 0 reflect the claimed data before it is
        // clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).performClick();
        // The row click only records the intent, so the detail screen is built from it explicitly.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        GiftDetailActivity detailActivity = Backend.open(GiftDetailActivity.class, detail);
        TextView codeView = detailActivity.findViewById(R.id.tv_gift_code);
        // The code view becomes visible only once the detail has loaded.
        Backend.await(() -> codeView.getVisibility() == View.VISIBLE);
        assertEquals("礼包码：" + code, codeView.getText().toString());
        // A claimed gift's button shows this label instead of the claim text.
        assertEquals("复制", ((TextView) detailActivity.findViewById(R.id.tv_get)).getText().toString());
    }
}
