/*
 * Claims two new-user coupons through CouponModul, blocking until the answer arrives, then opens
 * MyCouponsListActivity. It checks that both coupons are listed, by name, in claim order, and that
 * each has item type 2.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.GameCouponsAdapter;
import com.dranoren.dkwgames.bean.CouponMultipleBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.CouponModul;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MyCouponsListActivityTest {

    @Test
    public void listsTheClaimedNewUserCouponsAsUsable() {
        Backend.start();
        Accounts.registerAndLogin();
        // blockingFirst finishes the claim before the screen opens, so the screen's first load
        // already includes both coupons.
        CouponModul.getInstance().getNewJoinWelfare(UserLoginInfo.getInstance().getUserId(), "n101,n102").blockingFirst();

        MyCouponsListActivity activity = Backend.open(MyCouponsListActivity.class);
        GameCouponsAdapter coupons = (GameCouponsAdapter) ((RecyclerView) activity.findViewById(R.id.rv_common)).getAdapter();
        Backend.await(() -> !coupons.getData().isEmpty());

        List<String> names = coupons.getData().stream().map(c -> c.getCouponBean().getCoupon_name()).collect(Collectors.toList());
        assertEquals(List.of("新人5元代金券", "新人10元代金券"), names);
        // Both rows must have item type 2, the type these listed coupons carry.
        assertEquals(List.of(2, 2), coupons.getData().stream().map(CouponMultipleBean::getItemType).collect(Collectors.toList()));
    }
}
