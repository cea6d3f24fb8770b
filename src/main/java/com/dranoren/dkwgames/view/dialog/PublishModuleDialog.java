/*
 * Shows a bottom sheet with a title and a RecyclerView of SelectItemBean options. Tapping an
 * option marks it as the only selected bean in the caller's list, reports its position and bean,
 * and then closes the dialog; the close icon only dismisses. OptionAdapter colours each row by its
 * selected flag and is also reused by SelectGameDialog.
 */
package com.dranoren.dkwgames.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.SelectItemBean;

import java.util.List;

/**
 * 底部单选列表（发布模块、参与活动）：点一项即选中它并关闭
 */
public final class PublishModuleDialog {

    public interface OnSelectListener {
        void onSelect(int position, Object data);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final OnSelectListener listener;

        public Builder(Context context, String title, List<SelectItemBean> list, OnSelectListener listener) {
            super(context);
            this.listener = listener;
            setContentView(R.layout.dialog_publish_module);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);

            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText(title);
            RecyclerView rvComments = findViewById(R.id.rv_comments);
            rvComments.setLayoutManager(new LinearLayoutManager(context));
            OptionAdapter adapter = new OptionAdapter();
            rvComments.setAdapter(adapter);
            adapter.setList(list);
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                // The flags are written into the caller's own list, so the choice stays marked if
                // that list is passed in again. For example, tapping position 2 of 4 sets index 2
                // to true and 0, 1 and 3 to false.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(i == position);
                }
                // The listener runs before the dialog is dismissed.
                this.listener.onSelect(position, list.get(position));
                dismiss();
            });
            setOnClickListener(findViewById(R.id.iv_close));
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.iv_close) {
                dismiss();
            }
        }
    }

    /**
     * 一个选项，选中的为蓝字
     */
    static class OptionAdapter extends BaseQuickAdapter<SelectItemBean, BaseViewHolder> {

        /**
         * Every row inflates item_select_option, which must contain tv_name.
         */
        OptionAdapter() {
            super(R.layout.item_select_option);
        }

        @Override
        protected void convert(BaseViewHolder holder, SelectItemBean item) {
            // The colour is read when each row binds: gb_blue when isSelect is true, gray33
            // otherwise.
            holder.setText(R.id.tv_name, item.getName())
                    .setTextColor(R.id.tv_name, getContext().getResources().getColor(item.isSelect() ? R.color.gb_blue : R.color.gray33));
        }
    }
}
