/*
 * Sort-type dropdown. The Builder collects the options, an x offset and a listener. showAsDropDown
 * then wraps the caller's content view in a ListPopup, fills its rv_menu with a
 * MenuSortTypeAdapter, and shows it below the anchor. A tap closes the popup first and then
 * reports the position and item. The builder keeps one content view, so each showAsDropDown call
 * reuses it and gives its RecyclerView a new adapter.
 */
package com.dranoren.dkwgames.view;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.MenuSortTypeAdapter;
import com.dranoren.dkwgames.bean.enums.PlazaSortEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择菜单：列出排序方式，点中一项后关闭并回调所选项
 */
public class ListPopup extends BasePopupWindow {

    public interface OnListener {
        void onSelected(BasePopupWindow popupWindow, int position, Object item);
    }

    /**
     * The constructor is private, so popups are created only through Builder.showAsDropDown.
     */
    private ListPopup(View contentView) {
        super(contentView);
    }

    public static class Builder {
        private final Activity activity;
        private final View contentView;
        private final List<PlazaSortEnum> list = new ArrayList<>();
        private int xOffset;
        private OnListener listener;

        /**
         * @param contentView 菜单布局，其中的 rv_menu 放选项
         */
        public Builder(Activity activity, View contentView) {
            this.activity = activity;
            this.contentView = contentView;
        }

        public Builder setList(List<PlazaSortEnum> list) {
            this.list.clear();
            // Clearing first makes repeated calls replace the options rather than append to them.
            // Passing null throws in addAll.
            this.list.addAll(list);
            return this;
        }

        /**
         * 相对锚点的水平偏移（像素）
         */
        public Builder setXOffset(int xOffset) {
            this.xOffset = xOffset;
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 在锚点下方弹出菜单
         */
        public ListPopup showAsDropDown(View anchor) {
            ListPopup popup = new ListPopup(contentView);
            RecyclerView rvMenu = contentView.findViewById(R.id.rv_menu);
            MenuSortTypeAdapter adapter = new MenuSortTypeAdapter();
            rvMenu.setLayoutManager(new LinearLayoutManager(activity));
            rvMenu.setAdapter(adapter);
            adapter.setList(list);
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                // The popup is dismissed before the callback, so the listener sees it already
                // closed. With no listener, a tap just closes the popup.
                popup.dismiss();
                if (listener != null) {
                    listener.onSelected(popup, position, baseQuickAdapter.getItem(position));
                }
            });
            // The y offset is 0, so the menu sits directly below the anchor, shifted only by
            // xOffset.
            popup.showAsDropDown(anchor, xOffset, 0);
            return popup;
        }
    }
}
