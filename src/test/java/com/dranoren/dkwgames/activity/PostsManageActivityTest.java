/*
 * Checks that the posts-management screen splits the current user's content across its two pages.
 * A real-named user is logged in against the test backend, publishes one post and collects an
 * existing one before the screen opens. Page 0 must then list only the published title, and page 1
 * only the collected post's title. Login and publishing come from PostsDetailActivityTest, and row
 * reading comes from CommunityPlazaDetailActivityTest.
 */
package com.dranoren.dkwgames.activity;

import static com.dranoren.dkwgames.activity.CommunityPlazaDetailActivityTest.pageRows;
import static com.dranoren.dkwgames.activity.CommunityPlazaDetailActivityTest.titles;
import static org.junit.Assert.assertEquals;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PostsManageActivityTest {

    @Test
    public void listsMyPostsAndMyCollections() {
        Backend.start();
        PostsDetailActivityTest.loginRealNamed();
        PostsDetailActivityTest.publish("2", "21", "我的攻略");
        // The collection goes straight through the model, and blockingFirst waits for the reply,
        // so the backend holds it before the screen's first load.
        CommunityModul.getInstance().communityPostsCollection(UserLoginInfo.getInstance().getUserId(), "1", "2", "").blockingFirst();

        // The screen opens only after all setup, so its first requests already see both the post
        // and the collection.
        PostsManageActivity activity = Backend.open(PostsManageActivity.class);

        assertEquals(List.of("我的攻略"), titles(pageRows(activity, 0)));
        assertEquals(List.of("新人报到，求带"), titles(pageRows(activity, 1)));
    }
}
