/*
 * Checks the game detail screen against Backend: the game name loads by alias, following toggles
 * both the button label and the server record, a download ends in an install intent, and a
 * logged-out follow leads to the login screen. open puts the alias under the "gameAlias" extra,
 * and text reads a TextView's current string. All three tests use both helpers, and each test
 * starts Backend first.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.UserLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GameDetailsActivityTest {

    private GameDetailsActivity open(String alias) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class).putExtra("gameAlias", alias);
        return Backend.open(GameDetailsActivity.class, intent);
    }

    private static String text(GameDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGameAndFollowingFlipsTheState() {
        BackendServer backend = Backend.start();
        Accounts.registerAndLogin();
        // The user id is taken before opening, because backend.games.isFollowing is keyed by user
        // id and alias.
        String userId = UserLoginInfo.getInstance().getUserId();
        GameDetailsActivity activity = open("xianxia");
        // Awaiting the name means the follow label below is read only after the game has loaded.
        Backend.await(() -> "云岫仙途".equals(text(activity, R.id.tv_game_name)));
        assertEquals(activity.getString(R.string.gb_follow), text(activity, R.id.tv_follow_game));

        // Each click flips the state. The test checks the label and the server record after the
        // first and the second click, so both directions are covered.
        activity.findViewById(R.id.tv_follow_game).performClick();
        Backend.await(() -> activity.getString(R.string.gb_followed).equals(text(activity, R.id.tv_follow_game)));
        assertTrue(backend.games.isFollowing(userId, "xianxia"));

        activity.findViewById(R.id.tv_follow_game).performClick();
        Backend.await(() -> activity.getString(R.string.gb_follow).equals(text(activity, R.id.tv_follow_game)));
        assertFalse(backend.games.isFollowing(userId, "xianxia"));
    }

    @Test
    public void aDownloadCompletesAndOffersInstall() throws Exception {
        // No login here: the test shows a download needs no account.
        Backend.start();
        GameDetailsActivity activity = open("qiju");
        Backend.await(() -> "棋局风云".equals(text(activity, R.id.tv_game_name)));

        activity.findViewById(R.id.btn_download_game).performClick();
        // The button's label changing to the install text marks the end of the download.
        Backend.await(() -> "安装".equals(text(activity, R.id.btn_download_game)));

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        String apk = install.getData().getLastPathSegment();
        // Passing apk as the message makes a failure show the actual file name.
        assertTrue(apk, apk.startsWith("qiju") && apk.endsWith(".apk"));
        // Reading one byte proves the content URI resolves to a file that is not empty.
        // try-with-resources closes the stream.
        try (InputStream bytes = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
            assertTrue(bytes.read() != -1);
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void followingWhileLoggedOutAsksForALogin() {
        Backend.start();
        // clearState leaves the app logged out, so following must not reach the server.
        UserLoginInfo.getInstance().clearState();
        GameDetailsActivity activity = open("lieguo");
        Backend.await(() -> "烽烟列国".equals(text(activity, R.id.tv_game_name)));

        activity.findViewById(R.id.tv_follow_game).performClick();

        // The toast is checked straight after the click with no await, so the logged-out path must
        // answer at once.
        assertEquals(activity.getString(R.string.gb_not_login), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

}
