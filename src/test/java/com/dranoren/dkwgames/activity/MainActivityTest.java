/*
 * Drives MainActivity under Robolectric against a BackendServer that is started before each test.
 * startFromSplash sets the privacy and guide flags and binds the emulator check service. It then
 * opens SplashActivity with an optional link, skips it, and opens MainActivity from the intent the
 * splash started. The tests check four things: bottom-tab fragment reuse, which popup the
 * getRuntimeConf version leads to, what an early close leaves behind, and the deep-link and
 * floating-ball routes. startFromSplashWithAnUpdate swaps the getRuntimeConf handler and puts it
 * back in a finally block, so every later start sees the original answer.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.broadcast.RecentlyReceiver;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.FloatBallManager;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.snail.antifake.jni.EmulatorCheckService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The Robolectric application; shadowOf(app) is used both to wire service binding and to
     * inspect registered receivers.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void setUp() {
        // A fresh server handle per test; only startFromSplashWithAnUpdate uses it, to replace a
        // handler for one start.
        backend = Backend.start();
    }

    /** A later start (privacy agreed, guide seen): the splash initialises from the stand-in and hands over to MainActivity. */
    private MainActivity startFromSplash(Uri link) {
        // Both preferences are written before the splash is opened, so they are already stored
        // when it starts.
        SharedPerferenceModul.setAgreePrivacyAgreement(true);
        SharedPerferenceModul.saveFirstOpenGuideState();
        // Maps the EmulatorCheckService component to the binder of a new instance, so a
        // bindService call for that component connects under Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EmulatorCheckService.class),
                new EmulatorCheckService().onBind(null));
        SplashActivity splash = Backend.open(SplashActivity.class, new Intent(Intent.ACTION_VIEW, link));
        // The lambda taps skip and reports whether the splash is finishing, and Backend.await
        // takes it as the condition to reach.
        Backend.await(() -> {
            splash.findViewById(R.id.ll_skip).performClick();
            return splash.isFinishing();
        });
        // The link only reaches MainActivity through the intent the splash started, which is why
        // that intent is used here and not a new one.
        return Backend.open(MainActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theFourTabsSwitchAndKeepTheirFragments() {
        MainActivity main = startFromSplash(null);
        BottomNavigationView nav = main.findViewById(R.id.btnnv_bottom);
        FragmentManager fm = main.getSupportFragmentManager();
        // tags and items are parallel: index i pairs a bottom-nav item with the fragment tag it
        // should show.
        String[] tags = {"find", "category", "community", "my"};
        int[] items = {R.id.nv_find, R.id.nv_category, R.id.nv_community, R.id.nv_my};
        Fragment[] first = new Fragment[4];
        // Round 0 records each tab's fragment, and round 1 demands the same instance, so a tab
        // switch that recreated its fragment would fail here.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < 4; i++) {
                nav.setSelectedItemId(items[i]);
                // Runs the pending fragment transaction from the selection before the tag lookup.
                ShadowLooper.idleMainLooper();
                Fragment shown = fm.findFragmentByTag(tags[i]);
                assertNotNull(tags[i], shown);
                assertTrue(tags[i], shown.isVisible());
                if (round == 0) {
                    first[i] = shown;
                } else {
                    assertSame("the tab keeps its fragment", first[i], shown);
                }
            }
        }
        // After eight selections, exactly four fragments carry a tab tag, so no tab added a second
        // fragment.
        assertEquals(4, fm.getFragments().stream().filter(f -> java.util.Arrays.asList(tags).contains(f.getTag())).count());
    }

    @Test
    public void theUpdatePopupShowsOnlyWhenTheStandInsVersionIsNewer() {
        // the stand-in reports the app's own version: no update, the day's first-open ad shows
        startFromSplash(null);
        // Advances three seconds of main-looper time so the delayed first-open dialog has appeared
        // before it is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.iv_ad));

        startFromSplashWithAnUpdate();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_updata));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The size label of the update dialog is checked as the app formats it.
        assertEquals("更新大小：234.00B", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_updata_size)).getText().toString());
    }

    /** A start while the stand-in reports a newer version of the app. */
    private void startFromSplashWithAnUpdate() {
        // on(name, null) hands back the handler that was in place; it is kept both to build the
        // changed answer and to be restored.
        Function<Map<String, String>, JsonObject> conf = backend.on("getRuntimeConf", null);
        backend.on("getRuntimeConf", form -> {
            // deepCopy keeps the added property off the object the original handler returned.
            JsonObject answer = conf.apply(form).deepCopy();
            // A version code of 999 is what makes this start see a newer app version.
            answer.getAsJsonObject("data").addProperty("app_update_versions_code", "999");
            return answer;
        });
        try {
            startFromSplash(null);
        } finally {
            backend.on("getRuntimeConf", conf);
        }
    }

    @Test
    public void closingMainBeforeItsUpdatePopupShowsNoDialogAndLeavesNoReceiver() {
        startFromSplashWithAnUpdate();
        // The dialog is captured before the screens end; assertSame below then proves no newer
        // dialog appeared afterwards.
        Dialog shown = ShadowDialog.getLatestDialog();
        Backend.settle(); // the system ends the screens before the popup's 3 s have passed
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertSame(shown, ShadowDialog.getLatestDialog());
        // No RecentlyReceiver may stay registered on the application once the screens are gone.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(registered -> registered.getBroadcastReceiver() instanceof RecentlyReceiver));
    }

    @Test
    public void aDeepLinkOpensItsTarget() {
        // The link carries action=gift and param=42; the expected route is GiftDetailActivity with
        // cardId "42".
        MainActivity main = startFromSplash(Uri.parse("dkwgames://box?action=gift&param=42"));

        Intent target = shadowOf(main).getNextStartedActivity();
        assertEquals(GiftDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("42", target.getStringExtra("cardId"));
    }

    @Test
    public void theFloatingBallOpensTheFaq() {
        Accounts.registerAndLogin();
        // Recycling first lets MainActivity create the ball itself, as it would in a fresh
        // process.
        FloatBallManager.getInstance().recycleFloat(); // a new process has no ball yet
        MainActivity main = Backend.open(MainActivity.class);

        View ball = null;
        // The ball lives in its own window, not in the activity's view tree, so every window root
        // is searched; the ternary keeps the first match.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            ball = ball != null ? ball : window.findViewById(R.id.cl_float);
        }
        ball.performClick();
        assertEquals(FAQActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Login state is held by the UserLoginInfo singleton, so it is cleared to keep later tests
        // logged out.
        UserLoginInfo.getInstance().clearState();
    }
}
