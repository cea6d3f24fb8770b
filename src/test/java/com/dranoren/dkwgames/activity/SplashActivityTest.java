/*
 * Tests the splash screen's first-run flow. setUp starts the backend and clears the
 * privacy-agreement flag so each test is a first run. It also gives EmulatorCheckService a real
 * binder so binding to it works. start opens the screen and idles the two seconds before the
 * agreement dialog. Refusing must finish the screen. Agreeing must lead through skip to
 * MainActivity and skip the dialog on the next start, and a denied phone-state permission must
 * still let skip reach MainActivity.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.snail.antifake.jni.EmulatorCheckService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
        SharedPerferenceModul.setAgreePrivacyAgreement(false);
        // Robolectric returns this binder to any bindService call for the service's component.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EmulatorCheckService.class),
                new EmulatorCheckService().onBind(null));
    }

    /** Starts the splash screen and waits the 2 s after which a first run asks for the privacy agreement. */
    private SplashActivity start() {
        SplashActivity splash = Backend.open(SplashActivity.class);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return splash;
    }

    @Test
    public void refusingThePrivacyAgreementFinishesTheApp() {
        SplashActivity splash = start();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.tv_dialog_cancel).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(SharedPerferenceModul.getAgreePrivacyAgreement());
    }

    @Test
    public void agreeingInitialisesAndTheSkipLandsOnMainThenTheNextStartSkipsTheDialog() {
        // The permission is granted before start, so no permission prompt stands between agreeing
        // and skipping.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        SplashActivity splash = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Skip is pressed on every poll, because it may only work once initialisation has
        // finished.
        Backend.await(() -> {
            splash.findViewById(R.id.ll_skip).performClick();
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The dialog shown last is remembered, to tell whether the second start shows a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        SplashActivity next = start();
        // Either no new dialog was created, or the one created is not showing.
        assertTrue(before == ShadowDialog.getLatestDialog() || !ShadowDialog.getLatestDialog().isShowing());
        Backend.await(() -> {
            next.findViewById(R.id.ll_skip).performClick();
            return next.isFinishing();
        });
    }

    @Test
    public void denyingThePhoneStatePermissionClosesItsDialogAndTheSkipStillLandsOnMain() {
        SplashActivity splash = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog permission = ShadowDialog.getLatestDialog();
        // The last permission request is taken so it can be answered as denied with its own
        // request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Runs the work posted by the result, which closes the permission dialog.
        ShadowLooper.idleMainLooper();

        assertFalse(permission.isShowing());
        Backend.await(() -> {
            splash.findViewById(R.id.ll_skip).performClick();
            return splash.isFinishing();
        });
        boolean main = false; // the system's permission screen is started as well
        // Every started intent is drained and any one naming MainActivity counts. Implicit intents
        // have no component, so that is checked first.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            main |= started.getComponent() != null && MainActivity.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(main);
    }
}
