/*
 * Exercises the phone-binding screen against the test backend. bindScreen opens it with an openid
 * and type 2, enters a phone and taps the code button, then waits until the backend holds an SMS
 * code for that phone; each test types that code and taps bind. The tests cover a bind that logs
 * the user in, a refusal when the openid already belongs to another account, and the code button
 * becoming usable again at once when the backend's code request fails.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BindingPhoneActivityTest {

    /** Opens the binding screen for a WeChat openid, as a WeChat login without a phone does, and asks for a code. */
    private BindingPhoneActivity bindScreen(BackendServer backend, String openid, String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingPhoneActivity.class)
                .putExtra("openid", openid).putExtra("type", 2);
        BindingPhoneActivity activity = Backend.open(BindingPhoneActivity.class, intent);
        ((EditText) activity.findViewById(R.id.et_call_num)).setText(phone);
        activity.findViewById(R.id.btn_verification_code).performClick();
        // The code request is asynchronous; await runs the main looper until the backend has
        // recorded a code for this phone, which the caller then types in.
        Backend.await(() -> backend.accounts.sentSmsCode(phone) != null);
        return activity;
    }

    @Test
    public void bindsAPhoneForAWechatOpenidAndLogsIn() {
        BackendServer backend = Backend.start();
        // Clears any login left in the shared UserLoginInfo singleton, so isLoginState below can
        // only be true because of this bind.
        UserLoginInfo.getInstance().clearState();
        String phone = Accounts.newPhone();
        BindingPhoneActivity activity = bindScreen(backend, "wx-openid-" + phone, phone);
        ((EditText) activity.findViewById(R.id.et_verification_code)).setText(backend.accounts.sentSmsCode(phone));
        activity.findViewById(R.id.btn_binding_phone).performClick();
        // The screen finishes itself after a successful bind, so finishing signals that the answer
        // has been handled.
        Backend.await(activity::isFinishing);

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserLoginInfo.getInstance().isLoginState());
        assertEquals("wx-openid-" + phone, UserLoginInfo.getInstance().getOpenId());
    }

    @Test
    public void anOpenidBoundToAnotherAccountIsRefused() {
        BackendServer backend = Backend.start();
        String first = Accounts.newPhone();
        // Binds the openid to a first phone; the second screen then tries the same openid with a
        // new phone.
        BindingPhoneActivity bound = bindScreen(backend, "wx-taken-" + first, first);
        ((EditText) bound.findViewById(R.id.et_verification_code)).setText(backend.accounts.sentSmsCode(first));
        bound.findViewById(R.id.btn_binding_phone).performClick();
        Backend.await(bound::isFinishing);
        // Logs out after the first bind so the last assertion reflects only the refused attempt.
        UserLoginInfo.getInstance().clearState();

        String second = Accounts.newPhone();
        BindingPhoneActivity activity = bindScreen(backend, "wx-taken-" + first, second);
        ((EditText) activity.findViewById(R.id.et_verification_code)).setText(backend.accounts.sentSmsCode(second));
        // Drops the first bind's toasts so showedToast sees only what the refused attempt
        // produced.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_binding_phone).performClick();
        Backend.await(() -> ShadowToast.showedToast("该微信已绑定其他账号"));

        // On refusal the screen stays open, shows no success toast and leaves the user logged out.
        assertFalse(activity.isFinishing());
        assertFalse(ShadowToast.showedToast("绑定成功"));
        assertFalse(UserLoginInfo.getInstance().isLoginState());
    }

    @Test
    public void aFailedCodeRequestEnablesTheCodeButtonAgainAtOnce() {
        BackendServer backend = Backend.start();
        AtomicBoolean asked = new AtomicBoolean();
        // The handler throws instead of answering; what on returns is kept in sms and handed back
        // in the finally block, so later tests sharing this backend get codes again.
        Function<Map<String, String>, JsonObject> sms = backend.on("getSmsCode", form -> {
            // Lets the test wait until the request has reached the backend instead of guessing a
            // delay.
            asked.set(true);
            throw new IllegalStateException("短信服务故障");
        });
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingPhoneActivity.class)
                    .putExtra("openid", "wx-openid-sms-down").putExtra("type", 2);
            BindingPhoneActivity activity = Backend.open(BindingPhoneActivity.class, intent);
            ((EditText) activity.findViewById(R.id.et_call_num)).setText(Accounts.newPhone());
            Button code = activity.findViewById(R.id.btn_verification_code);
            code.performClick();
            Backend.await(asked::get);
            // Caps the second wait at 2 s: if the button stays disabled, for example while a
            // countdown runs, the wait ends and the assertions fail rather than await timing out
            // after 10 s.
            long end = System.currentTimeMillis() + 2000;
            Backend.await(() -> code.isEnabled() || System.currentTimeMillis() > end);

            assertEquals("重新获取", code.getText().toString());
            assertTrue(code.isEnabled());
        } finally {
            backend.on("getSmsCode", sms);
        }
    }
}
