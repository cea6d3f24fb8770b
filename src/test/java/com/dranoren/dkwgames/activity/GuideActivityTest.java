/*
 * Walks from the guide screen's last banner page through a failed one-key login into SMS login,
 * ending on the main screen. The test first scrolls the banner, lays out the window and finds the
 * visible "btn" to click. It then checks the fallback toast and the login screen started for a
 * result. That login screen is driven with a new phone, the SMS code read from the server, the
 * password and the agreement box.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void oneKeyLoginFallsBackToSmsLoginWhichLandsOnMain() {
        BackendServer backend = Backend.start();
        UserLoginInfo.getInstance().clearState();
        GuideActivity guide = Backend.open(GuideActivity.class);
        Banner<?, ?> banner = guide.findViewById(R.id.banner);
        // The banner's adapter is set later, and getRealCount needs it.
        Backend.await(() -> banner.getAdapter() != null);
        // Passing false jumps to the page without smooth scrolling, so no animation must run
        // first.
        banner.setCurrentItem(banner.getRealCount(), false);
        View decor = guide.getWindow().getDecorView();
        // Touchables exist only after the window is measured and laid out.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        View lastPageButton = null;
        // Several pages may hold a view with id btn. The last visible one found wins, and if none
        // is visible lastPageButton stays null and the click throws.
        for (View button : decor.getTouchables()) {
            if (button.getId() == R.id.btn && button.getVisibility() == View.VISIBLE) {
                lastPageButton = button;
            }
        }
        lastPageButton.performClick();
        // Work posted by the click runs here, before the toast is read.
        ShadowLooper.idleMainLooper();

        assertEquals("本机无法使用一键登录，请使用验证码登录", ShadowToast.getTextOfLatestToast());
        Intent smsLogin = shadowOf(guide).getNextStartedActivityForResult().intent;
        assertEquals(CodeLoginActivity.class.getName(), smsLogin.getComponent().getClassName());

        // setup drives the login screen through create, start and resume so its views exist.
        ActivityController<CodeLoginActivity> controller = Robolectric.buildActivity(CodeLoginActivity.class, smsLogin).setup();
        CodeLoginActivity login = controller.get();
        String phone = Accounts.newPhone();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_get_code).performClick();
        // The code is read back from the server's record of sent SMS codes, so it matches what was
        // sent.
        Backend.await(() -> backend.accounts.sentSmsCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(backend.accounts.sentSmsCode(phone));
        ((EditText) login.findViewById(R.id.et_password)).setText(Accounts.PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_read)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        Backend.await(login::isFinishing);

        assertTrue(UserLoginInfo.getInstance().isLoginState());
        // A finished login sets RESULT_OK for the guide and starts MainActivity itself.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
