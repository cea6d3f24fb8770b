/*
 * Tests the real-name creator application form. A valid name and ID card is accepted: the user is
 * marked real-named and the screen closes, after which a newly opened form shows the review lock.
 * An ID card the server refuses leaves the screen open and shows the server's reason in the toast.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.UserLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreatorCheckActivityTest {

    /** Fills the form on a new screen, submits and confirms; returns the screen. */
    private static CreatorCheckActivity submit(String name, String idCard) {
        CreatorCheckActivity activity = Backend.open(CreatorCheckActivity.class);
        ((CheckBox) activity.findViewById(R.id.cb_read)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_real_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_idcard)).setText(idCard);
        // The read-agreement box is ticked first. Submitting opens a confirmation dialog, and its
        // confirm button sends the form.
        activity.findViewById(R.id.btn_submit).performClick();
        // The latest dialog is the confirmation that the submit tap just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        return activity;
    }

    @Test
    public void submitsNameAndIdCardThenLocksTheFormUnderReview() {
        Backend.start();
        Accounts.registerAndLogin();
        CreatorCheckActivity first = submit("张三", "11010519491231002X");
        // Success closes the screen, so waiting for it to finish also waits for the backend's
        // answer.
        Backend.await(first::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserLoginInfo.getInstance().isRealName());

        // The second submission, with another name, goes through a new screen. Once that screen
        // has loaded the under-review state, the button and both fields are disabled.
        CreatorCheckActivity again = submit("李四", "11010519491231002X");
        Button button = again.findViewById(R.id.btn_submit);
        Backend.await(() -> !button.isEnabled());
        assertEquals("审核中", button.getText().toString());
        assertFalse(again.findViewById(R.id.et_real_name).isEnabled());
        assertFalse(again.findViewById(R.id.et_idcard).isEnabled());
        assertFalse(again.isFinishing());
    }

    @Test
    public void aRefusedIdCardShowsTheServersReason() {
        Backend.start();
        Accounts.registerAndLogin();
        // This ID card differs from the accepted one only in its last character.
        CreatorCheckActivity activity = submit("张三", "110105194912310021");
        Backend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("提交失败"));

        // The toast joins the 提交失败 prefix directly to the server's message, with no separator.
        assertEquals("提交失败身份证号码有误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
