/*
 * Has an invited friend claim an invite reward that needs no recharge. The inviter registers first
 * and gives a user id and an invitation code. A friend then registers with that code through
 * LoginRelatedModul and becomes the logged-in user. The welfare screen opens with the inviter's
 * id, and the first of three rewards is claimed until its status and the friend's balance change.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.InviteFriendWelfareAdapter;
import com.dranoren.dkwgames.hander.SaveUserLoginStateHandler;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.LoginRelatedModul;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendsWelfareActivityTest {

    @Test
    public void theInvitedFriendClaimsTheRewardThatNeedsNoRecharge() {
        Backend.start();
        Accounts.registerAndLogin();
        // Both values are read now, because saving the friend's login below replaces the
        // UserLoginInfo state.
        String inviterId = UserLoginInfo.getInstance().getUserId();
        String inviteCode = UserLoginInfo.getInstance().getInvitationCode();
        // a friend registers with the inviter's code and logs in
        String phone = Accounts.newPhone();
        LoginRelatedModul modul = LoginRelatedModul.getInstance();
        // blockingFirst waits for each request's first result, so these steps run in order.
        modul.getVerificationCode(phone, "regist").blockingFirst();
        // The SMS code comes from the server's account store for this phone. The invite code ties
        // the friend to the inviter.
        modul.userRegist(phone, Accounts.PASSWORD, Backend.start().accounts.sentSmsCode(phone), inviteCode).blockingFirst();
        // Saving this login makes the welfare screen act for the friend.
        SaveUserLoginStateHandler.saveUserLogin(modul.userLogin(phone, Accounts.PASSWORD).blockingFirst());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteFriendsWelfareActivity.class)
                .putExtra("inviterId", inviterId).putExtra("friendName", "老友");
        InviteFriendsWelfareActivity activity = Backend.open(InviteFriendsWelfareActivity.class, intent);
        assertEquals("老友", ((TextView) activity.findViewById(R.id.tv_friend_name)).getText().toString());
        RecyclerView rv = activity.findViewById(R.id.rv_welfare);
        InviteFriendWelfareAdapter rewards = (InviteFriendWelfareAdapter) rv.getAdapter();
        Backend.await(() -> rewards.getData().size() == 3);
        // Only the first reward is claimable at the start; the second is not yet achieved.
        assertEquals(InviteFriendWelfareAdapter.RECEVIE, rewards.getData().get(0).getStatus());
        assertEquals(InviteFriendWelfareAdapter.NOT_ACHIEVED, rewards.getData().get(1).getStatus());

        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition finds the holder only after the layout above.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_state).performClick();
        Backend.await(() -> rewards.getData().get(0).getStatus() == InviteFriendWelfareAdapter.RECEVIED);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // the reward's 10 KB reach the account, as the refreshed user info shows
        Backend.await(() -> UserLoginInfo.getInstance().getAmount() == 10);
    }
}
