/*
 * Tests PostsDetailActivity, opened with a post id in jump_page_flag. Setup runs through the modul
 * calls, each blocking on its first result, so users and posts exist before the screen loads. The
 * tests cover commenting, which comment row takes the row tap, saving the share poster, a
 * logged-out like and menu, a missing post, and liking, collecting and deleting one's own post.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CommentAdapter;
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.modul.http.UserInfoManageModul;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PostsDetailActivityTest {

    private static PostsDetailActivity open(String postId) {
        Intent intent = new Intent().putExtra("jump_page_flag", postId);
        return Backend.open(PostsDetailActivity.class, intent);
    }

    /** Logs in a new real-named user; the community tests of this package share it. */
    static void loginRealNamed() {
        String phone = Accounts.registerAndLogin();
        // Blocking makes the real-name step finish before the user publishes.
        UserInfoManageModul.getInstance().userRealName(phone, "11010519491231002X", "张三").blockingFirst();
    }

    /** The logged-in user publishes a post on a board's category; returns its id. */
    static String publish(String board, String type, String title) {
        String userId = UserLoginInfo.getInstance().getUserId();
        CommunityModul modul = CommunityModul.getInstance();
        // Publishes with no pictures (empty list) and the remaining options empty or "0".
        modul.communityPostsSubmit(userId, board, type, title, "正文", "", "", "0", "", "", "", new ArrayList<>()).blockingFirst();
        // Index 0 of the user's first "new"-sorted page is taken as the post just published.
        return modul.getCommunityPostList(userId, userId, "dynamic", "1", "10", "new", "", "", "", "", "", false)
                .blockingFirst().getData().get(0).getPid();
    }

    @Test
    public void aCommentShowsUnderThePost() {
        Backend.start();
        loginRealNamed();
        PostsDetailActivity activity = open(publish("1", "1", "评论测试的帖子"));
        RecyclerView rv = activity.findViewById(R.id.rv);
        // tv_like shows once the post's details have loaded.
        Backend.await(() -> activity.findViewById(R.id.tv_like).isShown());

        ((EditText) activity.findViewById(R.id.et_comment)).setText("第一条评论");
        activity.findViewById(R.id.tv_send).performClick();
        Backend.await(() -> {
            // 1 << 30 is MeasureSpec.EXACTLY, so 1080 | (1 << 30) is an exact 1080-pixel width,
            // the same as makeMeasureSpec used elsewhere.
            rv.measure(1080 | (1 << 30), 1920 | (1 << 30));
            rv.layout(0, 0, 1080, 1920);
            // findViewById on the list returns the first tv_comment among its laid-out rows.
            TextView content = rv.findViewById(R.id.tv_comment);
            return content != null && "第一条评论".contentEquals(content.getText());
        });
    }

    /** The laid-out comment row that shows this text, or null. */
    private static View commentRow(RecyclerView rv, String text) {
        rv.measure(1080 | (1 << 30), 1920 | (1 << 30));
        rv.layout(0, 0, 1080, 1920);
        // Only laid-out children are searched; a row beyond the 1920-pixel height is not found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView content = rv.getChildAt(i).findViewById(R.id.tv_comment);
            if (content != null && text.contentEquals(content.getText())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aCommentWithoutPicturesAboveOneWithPicturesTakesTheRowTap() throws Exception {
        Backend.start();
        loginRealNamed();
        String postId = publish("1", "1", "带图评论的帖子");
        // An 8×8 PNG in the cache dir serves as the comment's picture file.
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "comment.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picture comment is posted before the screen opens, so it appears in the first load.
        CommunityModul.getInstance().communityPostsCommentSubmit(UserLoginInfo.getInstance().getUserId(), postId, "0",
                "带图的评论", new ArrayList<>(List.of(shot.getPath()))).blockingFirst();
        PostsDetailActivity activity = open(postId);
        RecyclerView rv = activity.findViewById(R.id.rv);
        Backend.await(() -> commentRow(rv, "带图的评论") != null);

        ((EditText) activity.findViewById(R.id.et_comment)).setText("不带图的评论");
        activity.findViewById(R.id.tv_send).performClick();
        Backend.await(() -> commentRow(rv, "不带图的评论") != null);
        // The picture-less comment row shows its view_click overlay.
        assertEquals(View.VISIBLE, commentRow(rv, "不带图的评论").findViewById(R.id.view_click).getVisibility());
    }

    @Test
    public void thePostsPosterSavesToTheGallery() {
        Backend.start();
        loginRealNamed();
        PostsDetailActivity activity = open(publish("1", "1", "海报分享的帖子"));
        Backend.await(() -> activity.findViewById(R.id.tv_like).isShown());

        activity.findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_poster).performClick();
        // The poster screen is opened from the intent the share option started, so it receives the
        // post's data.
        PostsDetailPosterShareActivity poster = Backend.open(PostsDetailPosterShareActivity.class,
                shadowOf(activity).getNextStartedActivity());
        assertEquals("海报分享的帖子", ((TextView) poster.findViewById(R.id.tv_poster_title)).getText().toString());
        poster.findViewById(R.id.tv_save).performClick();
        assertEquals("海报已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutLikeGoesToLoginAndAnotherUsersPostCannotBeDeleted() {
        Backend.start();
        UserLoginInfo.getInstance().clearState();
        // Post "2" is opened while logged out; the test title treats it as another user's post.
        PostsDetailActivity activity = open("2");
        Backend.await(() -> activity.findViewById(R.id.tv_like).isShown());

        activity.findViewById(R.id.tv_like).performClick();
        assertEquals(activity.getString(R.string.gb_not_login), ShadowToast.getTextOfLatestToast());
        // A logged-out like shows the not-logged-in toast and then starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_more_action).performClick();
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.ll_items);
        // Two menu items only: the delete entry, the third item on an own post, is absent.
        assertEquals(2, items.getChildCount());
    }

    @Test
    public void aMissingPostShowsTheRefusal() {
        Backend.start();
        PostsDetailActivity activity = open("999999");
        TextView fail = activity.findViewById(R.id.tv_fail);
        Backend.await(fail::isShown);

        assertEquals("帖子不存在或已删除", fail.getText().toString());
        assertFalse(activity.findViewById(R.id.ll_bottom).isShown());
    }

    @Test
    public void likeCollectAndDeleteOwnPost() {
        Backend.start();
        loginRealNamed();
        String userId = UserLoginInfo.getInstance().getUserId();
        String postId = publish("1", "1", "点赞收藏删除的帖子");
        PostsDetailActivity activity = open(postId);
        TextView like = activity.findViewById(R.id.tv_like);
        TextView collect = activity.findViewById(R.id.tv_collection);
        Backend.await(like::isShown);
        // A new post starts at zero likes.
        assertEquals("点赞 0", like.getText().toString());

        like.performClick();
        collect.performClick();
        // Both labels update only after their answers arrive, so the test waits for both together.
        Backend.await(() -> "已赞 1".contentEquals(like.getText()) && "已收藏".contentEquals(collect.getText()));
        CommunityPostsDetailBean.DataBean atServer =
                CommunityModul.getInstance().communityPostsInfo(userId, postId).blockingFirst().getData();
        assertEquals("1", atServer.getPraise());
        assertEquals("1", atServer.getIs_like());
        assertEquals("1", atServer.getIs_collection());

        activity.findViewById(R.id.tv_more_action).performClick();
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.ll_items);
        assertEquals("删除帖子", ((TextView) items.getChildAt(2)).getText().toString());
        // The third item is the delete entry, confirmed in a second dialog.
        items.getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        // A successful delete finishes the screen.
        Backend.await(activity::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals(15, CommunityModul.getInstance().communityPostsInfo(userId, postId).blockingFirst().getCode());
    }
}
