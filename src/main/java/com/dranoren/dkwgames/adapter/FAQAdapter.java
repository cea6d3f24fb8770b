/*
 * Renders an FAQ chat in which each FAQMultipleBean picks its layout by FAQEnum type. convert
 * fills time stamps, left-side answers with the app icon as avatar, right-side user messages,
 * nested question lists and text that can be copied with a long press. Left answers that name a
 * jump page get a trailing tappable link, which opens that page's class resolved by reflection.
 * Question lists are built as a nested RecyclerView whose FAQItemAdapter receives the listener set
 * through setQuestionItemClickListener.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.FAQMultipleBean;
import com.dranoren.dkwgames.bean.enums.FAQEnum;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.ReflectUtils;
import com.dranoren.dkwgames.utils.StringUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.MyClickableSpan;

import java.util.List;

public class FAQAdapter extends BaseMultiItemQuickAdapter<FAQMultipleBean, BaseViewHolder> {

    private OnItemClickListener clickListener;

    public FAQAdapter(List<FAQMultipleBean> data) {
        super(data);
        addItemType(FAQEnum.ITEM_TIME.getType(), R.layout.item_faq_time);
        addItemType(FAQEnum.ITEM_LEFT_TEXT.getType(), R.layout.item_faq_left_text);
        addItemType(FAQEnum.ITEM_RIGHT_TEXT.getType(), R.layout.item_faq_right_text);
        addItemType(FAQEnum.ITEM_LEFT_QUESTION_LIST.getType(), R.layout.item_faq_left_question_list);
        // Copyable text reuses the plain left-text layout; only the long-press handler set in
        // convert differs.
        addItemType(FAQEnum.ITEM_LEFT_COPY_TEXT.getType(), R.layout.item_faq_left_text);

    }

    @Override
    protected void convert(BaseViewHolder helper, FAQMultipleBean item) {
        // The view type is the FAQEnum value registered with addItemType, so getByValue returns
        // the same constant.
        switch (FAQEnum.getByValue(helper.getItemViewType())) {
            case ITEM_TIME:
                helper.setText(R.id.tv_time, item.getContent());
                break;
            case ITEM_LEFT_TEXT:
                if (!TextUtils.isEmpty(item.getJumpPage())) {
                    // The suffix is four spaces plus a three-character label, seven characters in
                    // all, and the span covers exactly those. For content "abc" the text is 10
                    // characters long and the link runs from 3 to 10.
                    String content = item.getContent() + "    去看看";
                    // jumpPage is treated as a class name relative to the application package. The
                    // package name, a dot and jumpPage are joined and reflected into the Class
                    // that the link starts.
                    SpannableString spSchool = getClickableSpan(getContext(),
                            helper.getView(R.id.tv_left_text),
                            content,
                            content.length() - 7,
                            content.length(),
                            (Class<?>) ReflectUtils.reflect(LeaderApplication.getInstance().getPackageName() + "." + item.getJumpPage()).get());
                    helper.setText(R.id.tv_left_text, spSchool);
                } else {
                    helper.setText(R.id.tv_left_text, item.getContent());
                }
                //头像
                GlideUtils.loadLocalImage(getContext(), helper.getView(R.id.iv_avatar), R.mipmap.icon_gamebox,
                        GlideUtils.getCornerOption(getContext(), helper.getView(R.id.iv_avatar)));
                break;
            case ITEM_RIGHT_TEXT:
                helper.setText(R.id.tv_right_text, item.getContent());
                // Logged-in users get their own icon as avatar; anyone else gets the bundled
                // default portrait.
                if (UserLoginInfo.getInstance().isLoginState()) {
                    GlideUtils.setBitmapImageByOptions(getContext(), helper.getView(R.id.iv_avatar), UserLoginInfo.getInstance().getUserIcon(),
                            GlideUtils.getCornerOption(getContext(), helper.getView(R.id.iv_avatar)));
                } else {
                    GlideUtils.loadLocalImage(getContext(), helper.getView(R.id.iv_avatar), R.drawable.default_head_portrait,
                            GlideUtils.getCornerOption(getContext(), helper.getView(R.id.iv_avatar)));
                }
                break;
            case ITEM_LEFT_QUESTION_LIST:
                GlideUtils.loadLocalImage(getContext(), helper.getView(R.id.iv_avatar), R.mipmap.icon_gamebox,
                        GlideUtils.getCornerOption(getContext(), helper.getView(R.id.iv_avatar)));
                // 常见问题、具体问题
                helper.setText(R.id.tv_left_list_top_text, item.getQuestionLevel() == FAQEnum.QUESTION_LEVEL_1.getType() ? "常见问题" : "具体问题");
                RecyclerView rvCommon = helper.getView(R.id.rv_common);
                rvCommon.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                // A fresh inner adapter and layout manager are made on every bind, so the nested
                // list always shows this item's beans.
                FAQItemAdapter faqItemAdapter = new FAQItemAdapter();
                rvCommon.setAdapter(faqItemAdapter);
                faqItemAdapter.setList(item.getBeanList());
                // The listener is read at bind time, so setQuestionItemClickListener must run
                // before these rows bind for them to get it.
                faqItemAdapter.setOnItemClickListener(clickListener);
                break;
            case ITEM_LEFT_COPY_TEXT:
                TextView tv_left_text = helper.getView(R.id.tv_left_text);
                tv_left_text.setText(item.getContent());
                tv_left_text.setOnLongClickListener(v -> {
                    // The long press copies jumpPage, not the shown content. Concatenating with ""
                    // turns a null jumpPage into the text "null".
                    StringUtils.copyStrToClipboard(item.getJumpPage() + "");
                    ToastUtil.showToast(getContext(), "已复制到粘贴板");
                    // Returning false leaves the long press unconsumed.
                    return false;
                });
                //头像
                GlideUtils.loadLocalImage(getContext(), helper.getView(R.id.iv_avatar), R.mipmap.icon_gamebox,
                        GlideUtils.getCornerOption(getContext(), helper.getView(R.id.iv_avatar)));
                break;
        }
    }

    public static SpannableString getClickableSpan(
            Context context,
            TextView tv,
            String richText,
            int startIndex,
            int endIndex,
            Class<?> cls) {
        SpannableString sp = new SpannableString(richText);
        // Tapping the linked range starts cls with an explicit Intent from the given context.
        MyClickableSpan centreNumClick = new MyClickableSpan(v -> {
            Intent dialogIntent = new Intent(
                    context,
                    cls);
            context.startActivity(dialogIntent);
        });
        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start index joins the span, but text
        // inserted at the end index does not.
        sp.setSpan(centreNumClick, startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the span. The transparent
        // highlight hides the press color. Both calls change tv itself, not only the returned
        // text.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
        return sp;
    }

    public void setQuestionItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
