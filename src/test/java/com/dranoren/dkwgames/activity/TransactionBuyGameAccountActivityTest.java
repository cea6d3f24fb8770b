/*
 * Exercises the detail screen of an account listing from three sides: a buyer paying in platform
 * coin after an SMS code, a buyer choosing a WeChat H5 payment that is never completed, and the
 * seller withdrawing the listing. Each test first has a new seller put their lieguo sub-account on
 * sale through TransactionModul. It then logs in a buyer where needed and opens the listing,
 * waiting until the button is enabled and shows the expected label. Results are checked on screen
 * and by querying the local backend again. The fields detail and purchase are set by
 * openTheListingOf and read afterwards, so that call must come first.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.bean.TransactionShelveListBean;
import com.dranoren.dkwgames.info.SellAccountInfo;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.LoginRelatedModul;
import com.dranoren.dkwgames.mvp.modul.http.NewsModul;
import com.dranoren.dkwgames.mvp.modul.http.TransactionModul;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TransactionBuyGameAccountActivityTest {

    /**
     * Shorthand for the trading module singleton used for every direct backend query here.
     */
    private static TransactionModul trading() {
        return TransactionModul.getInstance();
    }

    /**
     * Set by openTheListingOf and null until it runs; purchase is taken from this screen.
     */
    private TransactionBuyGameAccountActivity detail;
    private Button purchase;

    /**
     * A new seller, left logged in, puts their 列国 sub-account on sale ("kabi" or "rmb") as the
     * sell screens do; returns the seller's id.
     */
    private static String aNewSellerListsTheirSubAccount(String moneyType) throws IOException {
        // The server object is kept to read the SMS code sent to the seller's phone below.
        BackendServer backend = Backend.start();
        String phone = Accounts.registerAndLogin();
        String userId = UserLoginInfo.getInstance().getUserId();
        SellAccountInfo info = SellAccountInfo.getInstance();
        info.setmUserId(userId);
        // Uses the first sub-account of the seller's first lieguo entry, so a new account must
        // already own one. The same SellAccountInfo singleton the sell screens fill is populated
        // here.
        info.setsUserId(trading().getSubUser(userId, "lieguo", "").blockingFirst().getData().get(0).getSub().get(0).getsUserId());
        info.setSgame("lieguo");
        info.setServer("二区");
        info.setRoleName("南境弓手");
        info.setRoleId("");
        info.setPwdTwo("8642");
        info.setTitle("列国弓手号出售");
        info.setDesc("主城十二级，弓手已经成型");
        info.setPrice("120");
        info.setMoneyType(moneyType);
        info.setAllAmount("328");
        // Three screenshots are supplied. The sell-form test shows that two are refused.
        info.setPicturePaths(TransactionSellAccountActivityTest.screenshots(3));
        // A code for the "pay" purpose is requested first, so the backend has one recorded for
        // this phone when the listing is submitted.
        LoginRelatedModul.getInstance().getVerificationCode(phone, "pay").blockingFirst();
        // Any code other than 15 fails setup here, rather than later when the listing is looked
        // up.
        assertEquals(15, trading().putShelves(info, backend.accounts.sentSmsCode(phone)).blockingFirst().getCode());
        return userId;
    }

    /** Opens the seller's listing, as the trading list does, and waits for its button to read this. */
    private void openTheListingOf(String sellerId, String button) {
        // Takes the first row of the seller's shelf list and passes its alias and shelvesId, as
        // the trading list does when opening a listing.
        TransactionShelveListBean.DataBean listing = trading().getShelvesList(sellerId, 1, 2, 1, "", "").blockingFirst().getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionBuyGameAccountActivity.class)
                .putExtra("alias", listing.getAlias()).putExtra("shelvesId", listing.getShelvesId());
        detail = Backend.open(TransactionBuyGameAccountActivity.class, intent);
        purchase = detail.findViewById(R.id.btn_purchase);
        // the layout's own text is "立即购买" too: the button is enabled once the listing has come
        Backend.await(() -> purchase.isEnabled() && button.contentEquals(purchase.getText()));
    }

    /** Taps buy (or cancel) and returns the dialog it opens. */
    private Dialog tapTheButton() {
        // A buyer gets a payment dialog and the seller a confirm dialog. shownDialog waits for
        // whichever is showing.
        purchase.performClick();
        return TransactionSellAccountActivityTest.shownDialog();
    }

    @Test
    public void buyingWithKbAfterTheSmsCheckMovesTheAccountToTheBuyer() throws IOException {
        BackendServer backend = Backend.start();
        String seller = aNewSellerListsTheirSubAccount("kabi");
        String phone = Accounts.registerAndLogin();
        String buyer = UserLoginInfo.getInstance().getUserId();
        // Credits 200 KB to the buyer, which covers the price of 120 the seller set.
        backend.trading.addReward(buyer, "kb", "测试咖币", 200);
        NewsModul.getInstance().getWaitReceive("kb").blockingFirst();
        openTheListingOf(seller, "立即购买");

        Dialog pay = tapTheButton();
        pay.findViewById(R.id.btn_verification_code).performClick();
        // The code exists only after the request has gone through, so the backend is polled until
        // one is recorded for the buyer's phone.
        Backend.await(() -> backend.accounts.sentSmsCode(phone) != null);
        ((EditText) pay.findViewById(R.id.et_verification_code)).setText(backend.accounts.sentSmsCode(phone));
        pay.findViewById(R.id.btn_pay).performClick();
        // The label turns to 交易成功 once the purchase completes, and the toast is checked only after
        // that wait.
        Backend.await(() -> "交易成功".contentEquals(purchase.getText()));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // the buyer now owns it: its second password shows, and it is among the buyer's sub-accounts
        assertEquals("8642", ((TextView) detail.findViewById(R.id.tv_pwd_two)).getText().toString());
        // Two sub-accounts are expected: the one the new buyer already had, plus the one just
        // bought.
        assertEquals(2, trading().getSubUser(buyer, "lieguo", "").blockingFirst().getData().get(0).getSub().size());

        TransactionRecordActivity records = Backend.open(TransactionRecordActivity.class);
        VPFAdapter tabs = (VPFAdapter) ((ViewPager) records.findViewById(R.id.vp)).getAdapter();
        // The first tab of the records pager is reached through VPFAdapter's fragments list. Its
        // rows fill asynchronously.
        RecyclerView bought = tabs.fragments.get(0).getView().findViewById(R.id.rv);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<TransactionShelveListBean.DataBean, ?> rows = (BaseQuickAdapter<TransactionShelveListBean.DataBean, ?>) bought.getAdapter();
        Backend.await(() -> !rows.getData().isEmpty());
        // Title and status name are joined so a single assertion shows both on failure.
        assertEquals("列国弓手号出售 交易成功", rows.getData().get(0).getTitle() + " " + rows.getData().get(0).getStatusName());
        // Clears the login singleton so the next test does not start logged in as this buyer.
        UserLoginInfo.getInstance().clearState();
    }

    @Test
    public void buyingWithRmbOpensTheH5PaymentAndStaysUnpaid() throws IOException {
        // No explicit Backend.start is needed here, because aNewSellerListsTheirSubAccount starts
        // it.
        String seller = aNewSellerListsTheirSubAccount("rmb");
        Accounts.registerAndLogin();
        String buyer = UserLoginInfo.getInstance().getUserId();
        openTheListingOf(seller, "立即购买");

        Dialog pay = tapTheButton();
        // Choosing WeChat starts a web page instead of the SMS flow. The page address travels in
        // the request_url extra.
        pay.findViewById(R.id.cl_wechat).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("request_url");
        // The URL must name the purchase action and the buyer id, and must end with the WeChat pay
        // type. Passing url as the message prints it on failure.
        assertTrue(url, url.contains("a=purchaseSubAccount&userid=" + buyer + "&shelvesId=") && url.endsWith("&payType=weixin"));
        // nothing completes the payment: the listing is still on sale and nothing was bought
        assertEquals("2", trading().getShelvesList(seller, 1, 2, 1, "", "").blockingFirst().getData().get(0).getStatus());
        assertEquals(0, trading().getShelvesList(buyer, 1, 3, 1, "", "").blockingFirst().getData().size());
        UserLoginInfo.getInstance().clearState();
    }

    @Test
    public void theSellerCancelsTheirOwnListing() throws IOException {
        String seller = aNewSellerListsTheirSubAccount("rmb");
        // The seller is still logged in from creating the listing, so the same button reads 撤销出售.
        openTheListingOf(seller, "撤销出售");

        // For the seller, tapping the button leads only to a confirm dialog, and no SMS code is
        // entered.
        tapTheButton().findViewById(R.id.tv_dialog_confirm).performClick();
        Backend.await(() -> "已撤销".contentEquals(purchase.getText()));
        assertEquals("已撤销出售", ShadowToast.getTextOfLatestToast());
        // the sub-account is the seller's to sell again
        assertEquals(1, trading().getSubUser(seller, "lieguo", "").blockingFirst().getData().get(0).getSub().size());
        UserLoginInfo.getInstance().clearState();
    }
}
