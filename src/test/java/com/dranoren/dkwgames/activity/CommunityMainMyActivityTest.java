/*
 * Tests a user's community profile page, opened with the jumpUserId extra. One test follows and
 * then unfollows a seed author, checking both the button label and the backend's is_follow flag
 * after each tap. The other covers viewing one's own page and tapping follow while logged out.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommunityMainMyActivityTest {

    /** A seed post author, who has no account. */
    private static final String AUTHOR = "dkw900001";

    /**
     * Opens the profile of the given user id, which the screen reads from the jumpUserId extra.
     */
    private static CommunityMainMyActivity openPageOf(String userId) {
        Intent intent = new Intent().putExtra("jumpUserId", userId);
        return Backend.open(CommunityMainMyActivity.class, intent);
    }

    /**
     * Asks the backend directly, blocking until it answers, whether the logged-in user follows
     * AUTHOR. It returns the is_follow string, which the assertions below expect to be "1" after
     * following and "0" after unfollowing.
     */
    private static String isFollowedAtTheBackend() {
        return CommunityModul.getInstance().getCommunityUser(UserLoginInfo.getInstance().getUserId(), AUTHOR)
                .blockingFirst().getData().getIs_follow();
    }

    @Test
    public void followsAndUnfollowsAUser() {
        Backend.start();
        Accounts.registerAndLogin();
        CommunityMainMyActivity activity = openPageOf(AUTHOR);
        TextView button = activity.findViewById(R.id.tv_text);
        // Once the profile has loaded, the label starts in the not-followed state.
        Backend.await(() -> "未关注".contentEquals(button.getText()));

        button.performClick();
        Backend.await(() -> "已关注".contentEquals(button.getText()));
        assertEquals("1", isFollowedAtTheBackend());
        button.performClick();
        Backend.await(() -> "未关注".contentEquals(button.getText()));
        // Unfollowing also shows a toast confirming the cancel, alongside the label change.
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals("0", isFollowedAtTheBackend());
    }

    @Test
    public void ownPageHasNoFollowButtonAndALoggedOutFollowGoesToLogin() {
        Backend.start();
        Accounts.registerAndLogin();
        CommunityMainMyActivity own = openPageOf(UserLoginInfo.getInstance().getUserId());
        // On one's own page the follow button ends up hidden, so the wait ends when it is no
        // longer shown.
        Backend.await(() -> !own.findViewById(R.id.tv_text).isShown());

        // Clearing the login state makes the next tap a logged-out follow. The app refuses it with
        // a toast and starts LoginActivity.
        UserLoginInfo.getInstance().clearState();
        CommunityMainMyActivity other = openPageOf(AUTHOR);
        other.findViewById(R.id.tv_text).performClick();
        assertEquals("未登录，请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }
}
