/*
 * Tests replying to and liking one seed comment. openComment passes the comment's id, game and
 * type in a Bundle under "discussInfo". It waits until the total-reply count text starts with "共",
 * which marks the thread as loaded. The tests cover a reply appearing and clearing the input, a
 * second like being refused, a logged-out like sending the user to login, and a one-character
 * reply being refused before any request.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.ReplyToCommentAdapter;
import com.dranoren.dkwgames.info.UserLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReplyToCommentsActivityTest {

    /** The first seed comment on 云岫仙途 (xianxia). */
    private ReplyToCommentsActivity openComment() {
        Bundle info = new Bundle();
        info.putString("parentId", "1");
        info.putString("alias", "xianxia");
        info.putString("gameName", "云岫仙途");
        info.putString("type", "comment");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplyToCommentsActivity.class).putExtra("discussInfo", info);
        ReplyToCommentsActivity activity = Backend.open(ReplyToCommentsActivity.class, intent);
        // The count text is filled only after the thread loads, so its prefix is used as the ready
        // signal.
        Backend.await(() -> text(activity, R.id.tv_all_reply_num).startsWith("共"));
        return activity;
    }

    /**
     * Reads the text of the view with this id on the screen.
     */
    private static String text(ReplyToCommentsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void replyShowsInTheThreadAndALikeCountsOnce() {
        Backend.start();
        Accounts.registerAndLogin();
        ReplyToCommentsActivity activity = openComment();
        // The count is parsed so the test can expect exactly one more after the first like.
        int likes = Integer.parseInt(text(activity, R.id.tv_good_num));

        ((EditText) activity.findViewById(R.id.et_reply_content)).setText("同意楼上的看法，很有帮助");
        activity.findViewById(R.id.btn_reply).performClick();
        // The success toast is awaited first, then the list, because the reply shows only after
        // the thread is read again.
        Backend.await(() -> activity.getString(R.string.gb_reply_succeed).equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView rv = activity.findViewById(R.id.rv_reply);
        // The reply is looked up by content, because its position in the thread is not fixed.
        Backend.await(() -> ((ReplyToCommentAdapter) rv.getAdapter()).getData().stream()
                .anyMatch(reply -> "同意楼上的看法，很有帮助".equals(reply.getContent())));
        // A successful reply must also empty the input box.
        assertEquals("", text(activity, R.id.et_reply_content));

        activity.findViewById(R.id.img_give_good).performClick();
        Backend.await(() -> text(activity, R.id.tv_good_num).equals(String.valueOf(likes + 1)));
        // The second click on the same comment must bring the already-liked toast and leave the
        // count at likes + 1.
        activity.findViewById(R.id.img_give_good).performClick();
        Backend.await(() -> activity.getString(R.string.gb_already_islike).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(likes + 1), text(activity, R.id.tv_good_num));
    }

    @Test
    public void likingWhileLoggedOutAsksForALogin() {
        Backend.start();
        // The login state is cleared before the screen opens, so the screen starts logged out.
        UserLoginInfo.getInstance().clearState();
        ReplyToCommentsActivity activity = openComment();
        String likes = text(activity, R.id.tv_good_num);

        activity.findViewById(R.id.img_give_good).performClick();

        // No await is needed: the refusal and the login redirect happen in the click itself.
        assertEquals(activity.getString(R.string.gb_not_login), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(likes, text(activity, R.id.tv_good_num));
    }

    @Test
    public void aReplyUnderFiveCharactersIsRefusedBeforeSending() {
        Backend.start();
        Accounts.registerAndLogin();
        ReplyToCommentsActivity activity = openComment();
        String count = text(activity, R.id.tv_all_reply_num);

        ((EditText) activity.findViewById(R.id.et_reply_content)).setText("好");
        activity.findViewById(R.id.btn_reply).performClick();

        assertEquals(activity.getString(R.string.gb_reply_must_more_than_five), ShadowToast.getTextOfLatestToast());
        // The refusal must leave the reply button enabled, so the user can edit and send again.
        assertTrue(activity.findViewById(R.id.btn_reply).isEnabled());
        assertEquals(count, text(activity, R.id.tv_all_reply_num));
    }
}
