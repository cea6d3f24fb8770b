/*
 * Tests the FAQ chat. The chat opens with four items, the last being a list of question topics.
 * Tapping a question appends either the next question list or an answer, and typing a question
 * appends that text followed by the matching questions. open and tapQuestion share the activity
 * and the chat list through fields.
 */
package com.dranoren.dkwgames.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.FAQAdapter;
import com.dranoren.dkwgames.bean.FAQMultipleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FAQActivityTest {

    private FAQActivity activity;
    /**
     * The adapter's data list, taken once in open. The assertions poll its size as items are
     * appended.
     */
    private List<FAQMultipleBean> chat;

    private void open() {
        Backend.start();
        activity = Backend.open(FAQActivity.class);
        chat = ((FAQAdapter) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter()).getData();
        // Four items make up the initial chat, and the last of them holds the topic list.
        Backend.await(() -> chat.size() == 4);
    }

    /** Taps the question in that row of the chat's last question list. */
    private void tapQuestion(int row) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The height is measured AT_MOST 1920 and the list laid out at its measured height, so the
        // rows are bound and the last item's holder exists.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // The last chat item holds the current question list, in its own rv_common.
        RecyclerView questions = rv.findViewHolderForAdapterPosition(chat.size() - 1).itemView.findViewById(R.id.rv_common);
        questions.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void answersAChosenQuestion() {
        open();
        assertEquals("账号与登录", chat.get(3).getBeanList().get(0).getProblem());

        // Tapping topic 0, 账号与登录, appends its questions as item 4.
        tapQuestion(0);
        Backend.await(() -> chat.size() == 5);
        assertEquals("收不到验证码怎么办？", chat.get(4).getBeanList().get(0).getProblem());

        // Tapping question 0 of that list appends its answer as item 5.
        tapQuestion(0);
        Backend.await(() -> chat.size() == 6);
        assertEquals("请确认手机号填写正确、信号良好，60秒后可重新获取；仍收不到请联系客服。", chat.get(5).getContent());
    }

    @Test
    public void answersATypedQuestionWithTheMatchingQuestions() {
        open();
        ((EditText) activity.findViewById(R.id.et_input)).setText("怎么注销");
        // Submitting appends two items, the typed text and then the matches, which brings the size
        // to 6.
        activity.findViewById(R.id.btn_submit).performClick();
        Backend.await(() -> chat.size() == 6);

        assertEquals("怎么注销", chat.get(4).getContent());
        assertEquals(1, chat.get(5).getBeanList().size());
        assertEquals("如何注销账号？", chat.get(5).getBeanList().get(0).getProblem());
    }
}
