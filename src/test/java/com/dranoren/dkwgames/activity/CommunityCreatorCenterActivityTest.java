/*
 * Checks that the creator center adds up what a real-named user's own post has earned. The test
 * publishes a post through the test helpers, adds one like and one comment through CommunityModul,
 * and only then opens the screen and reads its totals.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CommunityCreatorCenterActivityTest {

    @Test
    public void showsTheEarningsOfTheCreatorsPosts() {
        Backend.start();
        PostsDetailActivityTest.loginRealNamed();
        String userId = UserLoginInfo.getInstance().getUserId();
        String postId = PostsDetailActivityTest.publish("1", "13", "晒图帖");
        // a like earns 1 coin, a comment 2
        CommunityModul.getInstance().communityPostsCollection(userId, "2", postId, "").blockingFirst();
        CommunityModul.getInstance().communityPostsCommentSubmit(userId, postId, "0", "不错", new ArrayList<>()).blockingFirst();

        CommunityCreatorCenterActivity activity = Backend.open(CommunityCreatorCenterActivity.class);
        TextView coin = activity.findViewById(R.id.tv_total_coin);
        // 1 coin for the like plus 2 for the comment gives the 3 waited for here. The test waits
        // rather than asserting at once, because the totals arrive after the screen has opened.
        Backend.await(() -> "3".contentEquals(coin.getText()));

        // Only coins were earned, so the points total stays at 0 and the yesterday's-earnings line
        // shows zero coins and zero points.
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_total_point)).getText().toString());
        assertEquals("昨日收益：0 咖币，0 积分", ((TextView) activity.findViewById(R.id.tv_yesterday)).getText().toString());
    }
}
