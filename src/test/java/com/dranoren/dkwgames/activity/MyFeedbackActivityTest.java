/*
 * submit() starts the backend, logs a user in, opens MyFeedbackActivity, waits for the empty-list
 * view, types the content and taps submit. The first test expects the entry listed, a thanks toast
 * and a cleared field. The second test swaps submitFeedback for a handler answering code 2013,
 * expects the daily-limit toast with the text kept in the field, and restores the handler in
 * finally.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Accounts;
import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.MyFeedbackAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyFeedbackActivityTest {

    private MyFeedbackActivity submit(String content) {
        Backend.start();
        Accounts.registerAndLogin();
        MyFeedbackActivity activity = Backend.open(MyFeedbackActivity.class);
        // Waiting for the empty view means the initial load has finished, so a later list change
        // can only come from the submit.
        Backend.await(() -> activity.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.et_content)).setText(content);
        activity.findViewById(R.id.btn_submit).performClick();
        return activity;
    }

    @Test
    public void aSubmittedFeedbackIsListed() {
        MyFeedbackActivity activity = submit("下载总是中断");
        MyFeedbackAdapter list = (MyFeedbackAdapter) ((RecyclerView) activity.findViewById(R.id.rv_feedback)).getAdapter();
        // Exactly one entry: the submitted feedback, and nothing else, was listed.
        Backend.await(() -> list.getData().size() == 1);

        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("下载总是中断", list.getData().get(0).getContent());
        // A successful submit empties the input field.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void theDailyLimitIsToldToTheUser() {
        BackendServer backend = Backend.start();
        Function<Map<String, String>, JsonObject> real =
                backend.on("submitFeedback", form -> backend.answer(2013, "今日反馈次数已达上限", null));
        try {
            MyFeedbackActivity activity = submit("第六条反馈");
            // String.valueOf makes a String of the toast text, so equals compares content instead
            // of failing on a non-String CharSequence.
            Backend.await(() -> "今日反馈次数已达上限，请明天再来".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            // On refusal the typed text stays in the field.
            assertEquals("第六条反馈", ((EditText) activity.findViewById(R.id.et_content)).getText().toString());
        } finally {
            backend.on("submitFeedback", real);
        }
    }
}
