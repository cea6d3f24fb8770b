/*
 * Lists PlazaSortEnum values as sort-menu entries, each labelled with the text returned by the
 * enum constant's getDesc.
 */
package com.dranoren.dkwgames.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.enums.PlazaSortEnum;

public class MenuSortTypeAdapter extends BaseQuickAdapter<PlazaSortEnum, BaseViewHolder> {

    public MenuSortTypeAdapter() {
        super(R.layout.item_menu_sort_type);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PlazaSortEnum plazaSortEnum) {
        baseViewHolder.setText(R.id.tv_menu, plazaSortEnum.getDesc());
    }
}
