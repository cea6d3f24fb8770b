/*
 * Walks a seller from choosing a sub-account to a listing on sale. On the way it checks that the
 * sell form refuses a price under 10, a title under five characters and fewer than three
 * screenshots, each through the toast shown after tapping sell. The form then shows a warning
 * dialog and, once it is confirmed, an SMS verification screen whose OK result is handed back to
 * the form, which must finish. The listing is finally looked up through TransactionModul. The
 * static helpers layout, shownDialog and screenshots are shared with the other trading tests.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.TransactionShelveListBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.TransactionModul;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TransactionSellAccountActivityTest {

    /** Measures and lays out a list so its rows exist. */
    static void layout(RecyclerView rv) {
        // A RecyclerView has no children until measured and laid out. A fixed exact 1080 by 1920
        // area is enough for the rows these tests tap.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** The dialog on show, once there is one. */
    static Dialog shownDialog() {
        // The wait also requires isShowing, so an earlier dialog that has already been dismissed
        // is never returned.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Paths of this many small PNG screenshots. */
    static ArrayList<String> screenshots(int count) throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Files are named by index in the application cache, so repeated calls overwrite
            // shot0.png, shot1.png and so on, each an 8 by 8 PNG.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /** The picker's answer with this many screenshots. */
    private static Intent picked(int count) throws IOException {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String path : screenshots(count)) {
            LocalMedia media = new LocalMedia();
            // Only the path field is filled on each LocalMedia.
            media.setPath(path);
            picked.add(media);
        }
        return new Intent().putParcelableArrayListExtra("extra_result_media", picked);
    }

    /**
     * Taps sell and returns the latest toast text. String.valueOf turns a missing toast into the
     * text "null".
     */
    private static String refusal(TransactionSellAccountActivity sell) {
        sell.findViewById(R.id.btn_sell).performClick();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormRefusesBadInputThenTheListingGoesOnSaleAfterTheSmsCheck() throws IOException {
        BackendServer backend = Backend.start();
        String phone = Accounts.registerAndLogin();
        TransactionSelSellSubAccountActivity pick = Backend.open(TransactionSelSellSubAccountActivity.class);
        RecyclerView games = pick.findViewById(R.id.rv_common);
        Backend.await(() -> games.getAdapter().getItemCount() == 2); // 云岫 and 列国
        layout(games);
        games.getChildAt(1).performClick(); // 列国: opens its sub-accounts
        layout(games);
        RecyclerView subs = games.getChildAt(2).findViewById(R.id.rv_sub);
        layout(subs);
        subs.getChildAt(0).findViewById(R.id.btn_selete_sub_account).performClick();
        Intent form = shadowOf(pick).getNextStartedActivity();
        TransactionSellAccountActivity sell = Backend.open(TransactionSellAccountActivity.class, form);

        ((EditText) sell.findViewById(R.id.et_server)).setText("一区");
        ((EditText) sell.findViewById(R.id.et_role_name)).setText("北境骑兵");
        ((EditText) sell.findViewById(R.id.et_describe)).setText("主城十六级，骑兵全部成型");
        sell.findViewById(R.id.rb_sell_kb).performClick();
        ((EditText) sell.findViewById(R.id.et_sell_money)).setText("9");
        ((EditText) sell.findViewById(R.id.et_title)).setText("列国好号出");
        // The title here is five characters, so only the price of 9, below the minimum of 10, can
        // cause this refusal.
        assertEquals("请调整价格，最低10", refusal(sell));
        ((EditText) sell.findViewById(R.id.et_sell_money)).setText("150");
        ((EditText) sell.findViewById(R.id.et_title)).setText("列国好号");
        // With the price at 150, a four-character title is one short of the minimum of five.
        assertEquals("标题不可少于5个字", refusal(sell));
        ((EditText) sell.findViewById(R.id.et_title)).setText("列国骑兵号出");
        // Two screenshots are one short of the required three.
        sell.onActivityResult(2013, Activity.RESULT_OK, picked(2));
        assertEquals("请上传3张以上的游戏截图", refusal(sell));
        sell.onActivityResult(2013, Activity.RESULT_OK, picked(3));
        // With every check passing, tapping sell first shows the warning dialog rather than
        // starting verification directly.
        sell.findViewById(R.id.btn_sell).performClick();
        shownDialog().findViewById(R.id.tv_dialog_confirm).performClick(); // the authenticity warning

        Intent check = shadowOf(sell).getNextStartedActivity();
        VerificationActivity verify = Backend.open(VerificationActivity.class, check);
        verify.findViewById(R.id.btn_get_verification_code).performClick();
        Backend.await(() -> backend.accounts.sentSmsCode(phone) != null);
        ((EditText) verify.findViewById(R.id.et_verification_code)).setText(backend.accounts.sentSmsCode(phone));
        verify.findViewById(R.id.btn_define).performClick();
        Backend.await(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // The verification result is delivered back to the sell form by hand, after which the form
        // must be finishing.
        shadowOf(sell).receiveResult(check, Activity.RESULT_OK, null);
        assertTrue(sell.isFinishing());

        List<TransactionShelveListBean.DataBean> onSale = TransactionModul.getInstance()
                .getShelvesList(UserLoginInfo.getInstance().getUserId(), 1, 1, 1, "列国骑兵号出", "kabi").blockingFirst().getData();
        assertEquals(1, onSale.size());
        // Price, alias and server are joined to check all three in one assertion.
        assertEquals("150 lieguo 一区", onSale.get(0).getPrice() + " " + onSale.get(0).getAlias() + " " + onSale.get(0).getServer());
        UserLoginInfo.getInstance().clearState();
    }
}
