/*
 * Tests shipping a drawn prize. The user gets 10 silver runes by reflection on the backend
 * account, draws once from box b3 through the module and gets a default address on the backend;
 * the send screen opens with that prize's rid, waits until the address fills the consignee field,
 * and submits. Afterwards the prize must be gone from the list warehouse returns for "1" and
 * appear in the one for "2".
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.BlindBoxDepositoryListBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.BlindBoxModul;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BlindBoxSendActivityTest {

    private static List<BlindBoxDepositoryListBean.DataBean> warehouse(String page) {
        return BlindBoxModul.getInstance().warehouseList(page, "1", "", "", "1").blockingFirst().getData();
    }

    @Test
    public void shipsADrawnPrizeToTheDefaultAddress() throws Exception {
        BackendServer backend = Backend.start();
        Accounts.registerAndLogin();
        String userId = UserLoginInfo.getInstance().getUserId();
        Object user = backend.accounts.user(userId);
        Field silver = user.getClass().getDeclaredField("runeSilver");
        silver.setAccessible(true);
        silver.setLong(user, 10);
        // Draws through the module, blocking, so the warehouse holds exactly one prize before the
        // screen opens.
        BlindBoxModul.getInstance().draw("b3", "silver", "10", "0").blockingFirst();
        backend.mall.addAddress(userId, "张三", "13900000000", "北京市海淀区一号", true);
        String rid = warehouse("1").get(0).getRid();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlindBoxSendActivity.class)
                .putExtra("jump_page_string_data", rid);
        BlindBoxSendActivity activity = Backend.open(BlindBoxSendActivity.class, intent);
        EditText consignee = activity.findViewById(R.id.et_consignee);
        // Submitting only once the field shows the consignee name ensures the default address has
        // loaded into the form.
        Backend.await(() -> "张三".contentEquals(consignee.getText()));
        activity.findViewById(R.id.btn_submit).performClick();
        Backend.await(activity::isFinishing);

        assertEquals("发货申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(0, warehouse("1").size());
        assertEquals(rid, warehouse("2").get(0).getRid());
    }
}
