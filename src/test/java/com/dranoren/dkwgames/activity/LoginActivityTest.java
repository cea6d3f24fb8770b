/*
 * Checks phone registration with an SMS code, password login, refusal of a wrong code or password,
 * and the account exposed through a content provider. setUp starts Backend, logs out and clears
 * the user database's static keeper before each test. registerForm fills every register field
 * except the code, so each test decides which code to enter. providedCallNum reads the phone
 * number the provider returns.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.db.UserInfoDBModul;
import com.dranoren.dkwgames.mvp.modul.provider.DkwFileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The URI queried and inserted into below, served once DkwFileProvider is set up.
     */
    private static final Uri PROVIDER = Uri.parse("content://com.yw.ywgames.DkwUserInfoProvider/ywBoxUserInfo");
    /**
     * Each setUp reassigns this, and registerForm reads SMS codes from it.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        UserLoginInfo.getInstance().clearState();
        // a new process: the user database's keeper opens this test's database
        try {
            // A reflection failure becomes an AssertionError, so the test fails in setup instead
            // of running on a database from another test.
            Field keeper = UserInfoDBModul.class.getDeclaredField("userInfoDBModul");
            keeper.setAccessible(true);
            keeper.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The tv_text click comes before the register fields are filled. The method waits until the
     * server has recorded a code for the phone, so callers can read it at once.
     */
    private LoginActivity registerForm(String phone) {
        LoginActivity activity = Backend.open(LoginActivity.class);
        activity.findViewById(R.id.tv_text).performClick();
        ((CheckBox) activity.findViewById(R.id.cb_read)).setChecked(true);
        text(activity, R.id.et_phone, phone);
        activity.findViewById(R.id.btn_get_code).performClick();
        Backend.await(() -> backend.accounts.sentSmsCode(phone) != null);
        text(activity, R.id.et_regist_password, Accounts.PASSWORD);
        return activity;
    }

    private static void text(LoginActivity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * The query must return exactly one row. getColumnIndexOrThrow fails if "callNum" is absent,
     * and try-with-resources closes the cursor.
     */
    private static String providedCallNum() {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(PROVIDER, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow("callNum"));
        }
    }

    @Test
    public void registersWithTheSmsCodeThenLogsInWithThePassword() {
        String phone = Accounts.newPhone();
        LoginActivity register = registerForm(phone);
        text(register, R.id.et_code, backend.accounts.sentSmsCode(phone));
        register.findViewById(R.id.btn_regist).performClick();
        // A successful registration finishes the screen, so isFinishing marks it.
        Backend.await(register::isFinishing);
        String userId = UserLoginInfo.getInstance().getUserId();
        assertTrue(UserLoginInfo.getInstance().isLoginState());
        assertEquals(phone, UserLoginInfo.getInstance().getCallNum());
        assertNotNull(backend.accounts.user(userId));
        // a game asks the provider for the account, and a game SDK's own login replaces it
        Robolectric.setupContentProvider(DkwFileProvider.class);
        assertEquals(phone, providedCallNum());
        ContentValues fromGame = new ContentValues();
        fromGame.put("callNum", "13900000000");
        fromGame.put("userId", "game-user");
        // The count of one, checked again on the next read, shows the insert replaces the row
        // instead of adding one.
        RuntimeEnvironment.getApplication().getContentResolver().insert(PROVIDER, fromGame);
        assertEquals("13900000000", providedCallNum());

        // After logging out, the password login must map back to the same user id.
        UserLoginInfo.getInstance().clearState();
        LoginActivity login = Backend.open(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_read)).setChecked(true);
        text(login, R.id.et_account, phone);
        text(login, R.id.et_password, Accounts.PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        Backend.await(login::isFinishing);
        assertTrue(UserLoginInfo.getInstance().isLoginState());
        assertEquals(userId, UserLoginInfo.getInstance().getUserId());
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithTheServersMessage() {
        String phone = Accounts.newPhone();
        LoginActivity activity = registerForm(phone);
        String code = backend.accounts.sentSmsCode(phone);
        // The code entered always differs from the one sent: "111111" is used only when the real
        // code is "000000".
        text(activity, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.btn_regist).performClick();
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Posted work from the refusal runs here, before the screen is checked to be still open.
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        assertFalse(UserLoginInfo.getInstance().isLoginState());
    }

    @Test
    public void aWrongPasswordIsRefusedAndStaysLoggedOut() {
        // registerAndLogin returns the registered phone, and it is reused as the login account.
        String phone = Accounts.registerAndLogin();
        UserLoginInfo.getInstance().clearState();
        LoginActivity activity = Backend.open(LoginActivity.class);
        ((CheckBox) activity.findViewById(R.id.cb_read)).setChecked(true);
        text(activity, R.id.et_account, phone);
        // The prefix always makes the password differ from the registered one.
        text(activity, R.id.et_password, "wrong-" + Accounts.PASSWORD);
        activity.findViewById(R.id.btn_login).performClick();
        Backend.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        assertFalse(UserLoginInfo.getInstance().isLoginState());
    }
}
