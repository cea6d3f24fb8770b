/*
 * Drives the strategy-article path end to end under Robolectric. A game's details screen, opened
 * with a current item of 1, loads strategy rows from the local backend. Tapping the first row must
 * start StrategyDetailActivity, and that activity's web view must load the article URL the backend
 * holds for the game. A second test opens the article screen with an empty strategyId and checks
 * that its return button finishes it. Backend.start, Backend.open and Backend.await supply the
 * server, the started activity and polling for asynchronous results.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.ArticleListBean;
import com.dranoren.dkwgames.fragment.GdtStrategiesFragment;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StrategyDetailActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aStrategyInTheGamesTabOpensItsArticleUrl() {
        BackendServer backend = Backend.start();
        // The expected URL comes from the backend's own data for "lieguo", the first entry of its
        // articles array, so the last assertion compares against what the server serves rather
        // than a literal.
        String articleUrl = backend.games.game("lieguo").getAsJsonArray("articles").get(0).getAsJsonObject().get("url").getAsString();
        Intent game = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class)
                .putExtra("gameAlias", "lieguo").putExtra("currentItem", 1);
        GameDetailsActivity details = Backend.open(GameDetailsActivity.class, game);
        // GdtStrategiesFragment is attached only after the activity opens, so it is polled for
        // before it is looked up.
        Backend.await(() -> details.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GdtStrategiesFragment));
        GdtStrategiesFragment strategies = (GdtStrategiesFragment) details.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GdtStrategiesFragment).findFirst().get();
        RecyclerView rv = strategies.requireView().findViewById(R.id.rv);
        BaseQuickAdapter<ArticleListBean.DataBean.RowsBean, ?> adapter = (BaseQuickAdapter<ArticleListBean.DataBean.RowsBean, ?>) rv.getAdapter();
        // Rows arrive asynchronously. The first one must carry aid 2001, which ties the list to
        // the backend's data for this game.
        Backend.await(() -> !adapter.getData().isEmpty());
        assertEquals("2001", adapter.getData().get(0).getAid());

        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would be null without this fixed 1080 by 1920 pass.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).performClick();
        // The started intent is captured on the shadow and opened by hand with Backend.open.
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(StrategyDetailActivity.class.getName(), open.getComponent().getClassName());

        StrategyDetailActivity article = Backend.open(StrategyDetailActivity.class, open);
        LinearLayout page = article.findViewById(R.id.ll_information);
        // The web view is taken as the last child of ll_information, so this depends on the
        // activity adding it after any other view in that layout.
        WebView web = (WebView) page.getChildAt(page.getChildCount() - 1);
        assertEquals(articleUrl, web.getUrl());
    }

    @Test
    public void aStrategyLinkWithoutAnIdOpensAndClosesAgain() {
        // With an empty strategyId and no backend started, the screen only has to build and then
        // close.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StrategyDetailActivity.class).putExtra("strategyId", "");
        ActivityController<StrategyDetailActivity> article = Robolectric.buildActivity(StrategyDetailActivity.class, open).setup();
        article.get().findViewById(R.id.img_return).performClick();
        assertTrue(article.get().isFinishing());
        // Runs the rest of the lifecycle so the activity is torn down after the finishing check.
        article.pause().stop().destroy();
    }
}
