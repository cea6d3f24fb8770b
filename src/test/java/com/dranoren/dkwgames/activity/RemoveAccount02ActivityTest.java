package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.UserLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RemoveAccount02ActivityTest {

    @Test
    public void removesTheAccountWithTheSmsCode() {
        BackendServer backend = Backend.start();
        String phone = Accounts.registerAndLogin();
        String userId = UserLoginInfo.getInstance().getUserId();
        RemoveAccount02Activity activity = Robolectric.buildActivity(RemoveAccount02Activity.class).setup().get();

        activity.findViewById(R.id.btn_get_code).performClick();
        Backend.await(() -> backend.accounts.sentSmsCode(phone) != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(backend.accounts.sentSmsCode(phone));
        activity.findViewById(R.id.btn_remove).performClick();
        Backend.await(activity::isFinishing);

        assertFalse(UserLoginInfo.getInstance().isLoginState());
        assertNull(backend.accounts.user(userId));
    }
}
