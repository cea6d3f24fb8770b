/*
 * Runs the two-step account deletion end to end. The declaration screen loads its text from the
 * backend, and ticking the box and pressing next starts step two. Step two is opened with that
 * same intent. The SMS code is read from the backend's record for the phone and entered, and
 * removal must finish the screen, log out locally and delete the backend user.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.UserLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RemoveAccount02ActivityTest {

    @Test
    public void removesTheAccountWithTheSmsCode() {
        BackendServer backend = Backend.start();
        String phone = Accounts.registerAndLogin();
        String userId = UserLoginInfo.getInstance().getUserId();
        // the declaration comes from the stand-in's dictionary; going on needs the box ticked
        RemoveAccount01Activity declaration = Backend.open(RemoveAccount01Activity.class);
        TextView content = declaration.findViewById(R.id.tv_content);
        // The text arrives asynchronously, so its expected start marks the declaration as loaded.
        Backend.await(() -> content.getText().toString().startsWith("注销后"));
        declaration.findViewById(R.id.ll_accept).performClick();
        declaration.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(declaration).getNextStartedActivity();
        // Passing the started intent gives step two whatever extras step one put in it.
        RemoveAccount02Activity activity = Backend.open(RemoveAccount02Activity.class, next);

        activity.findViewById(R.id.btn_get_code).performClick();
        // The code request is asynchronous, so the test waits until the backend has recorded a
        // code for this phone.
        Backend.await(() -> backend.accounts.sentSmsCode(phone) != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(backend.accounts.sentSmsCode(phone));
        activity.findViewById(R.id.btn_remove).performClick();
        // Finishing is the screen's signal that removal completed.
        Backend.await(activity::isFinishing);

        assertFalse(UserLoginInfo.getInstance().isLoginState());
        // A null user shows the account was deleted on the backend, not only logged out locally.
        assertNull(backend.accounts.user(userId));
    }
}
