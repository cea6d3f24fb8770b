/*
 * Tests the rows of the settings screen against a fresh backend started before each test. clickRow
 * opens the screen once per test and lays out its list. It clicks the row whose adapter data
 * equals the given text, idles a second and returns the latest dialog. The tests cover changing
 * the password, the real-name check, clearing the cache and logging out, the login redirect for
 * password change, and the update check through to the APK install intent.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.UpdataAppInfo;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.LoginRelatedModul;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Null until the first clickRow; each test gets a new instance, so every test starts a new
     * screen.
     */
    private SettingActivity activity;

    @Before
    public void setUp() {
        Backend.start();
    }

    /** Starts the screen and clicks the row with this text; returns the dialog it opened, if any. */
    private Dialog clickRow(String row) {
        // The screen is reused on later calls, so the update test clicks twice on the same screen.
        if (activity == null) {
            activity = Backend.open(SettingActivity.class);
        }
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Rows are matched on their text in the adapter data. A missing text gives -1, no view
        // holder, and a NullPointerException on the next line.
        int position = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().indexOf(row);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling lets any dialog or toast posted by the click show before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // If the click opened no dialog, this returns whatever dialog was shown last.
        return ShadowDialog.getLatestDialog();
    }

    private static void text(Dialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    @Test
    public void changesThePasswordAndLogsOut() {
        String phone = Accounts.registerAndLogin();
        Dialog dialog = clickRow("修改密码");
        text(dialog, R.id.et_old_password, Accounts.PASSWORD);
        text(dialog, R.id.et_new_password, "newpass456");
        text(dialog, R.id.et_rep_password, "newpass456");
        dialog.findViewById(R.id.btn_define).performClick();
        // The screen finishes once the server accepts the change.
        Backend.await(activity::isFinishing);

        assertFalse(UserLoginInfo.getInstance().isLoginState());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Logging in again with the new password must return user data, which shows the backend
        // stored it.
        assertTrue(LoginRelatedModul.getInstance().userLogin(phone, "newpass456").blockingFirst().getData() != null);
    }

    @Test
    public void realNameCheckPassesAndARefusalShowsTheServersMessage() {
        Accounts.registerAndLogin();
        Dialog dialog = clickRow("实名认证");
        text(dialog, R.id.et_user_real_name, "张三");
        text(dialog, R.id.et_user_card_id, "110105194912310021");
        dialog.findViewById(R.id.btn_define).performClick();
        // The first ID number is refused by the server, and its message is shown while the dialog
        // stays open for another try.
        Backend.await(() -> "身份证号码有误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        // The corrected number differs only in its last character.
        text(dialog, R.id.et_user_card_id, "11010519491231002X");
        dialog.findViewById(R.id.btn_define).performClick();
        Backend.await(() -> !dialog.isShowing());
        assertTrue(UserLoginInfo.getInstance().isRealName());
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearsTheCacheAndLogsOut() {
        Accounts.registerAndLogin();
        clickRow("清理缓存");
        // Only the prefix is checked, because the freed amount follows it.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已清理"));

        activity.findViewById(R.id.btn_logout_user).performClick();
        // No await is needed: logout clears the state and finishes the screen in the click itself.
        assertFalse(UserLoginInfo.getInstance().isLoginState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordChangeNeedsALogin() {
        // Cleared so the row is pressed while logged out.
        UserLoginInfo.getInstance().clearState();
        clickRow("修改密码");
        assertEquals(activity.getString(R.string.gb_not_login), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkForUpdateTellsTheAppIsLatestOrDownloadsTheApk() throws Exception {
        UpdataAppInfo info = UpdataAppInfo.getInstance();
        // Version code 0 is treated as no newer version, so a toast appears instead of a dialog.
        info.setVersionCode(0);
        clickRow("检查更新");
        assertEquals("已经是最新的版本了", ShadowToast.getTextOfLatestToast());

        // With a higher version code the same row opens the update dialog.
        info.setVersionCode(999);
        info.setVersionName("9.9");
        info.setUpdateNotice("修复已知问题");
        info.setUpdateDate("2026-12-01");
        info.setUpdataSize("234");
        // The download URL points at the test backend's host, read from the system property
        // RetrofitUtil names.
        info.setUpdataUrl(System.getProperty(RetrofitUtil.HOST_PROPERTY) + "/static/dkw.apk");
        Dialog update = clickRow("检查更新");
        update.findViewById(R.id.tv_updata).performClick();
        // The download runs asynchronously, so the test waits for the application to start an
        // activity.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the installer gets a content link it may read, not a file link into the app's storage
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening the URI through the ContentResolver and reading one byte shows it resolves to a
        // non-empty file.
        try (InputStream apk = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
            assertTrue(apk.read() != -1);
        }
    }
}
