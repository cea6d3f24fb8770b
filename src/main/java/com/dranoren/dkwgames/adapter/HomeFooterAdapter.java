/*
 * Footer row of the home list that shows the end-of-list layout and binds no data of its own.
 */
package com.dranoren.dkwgames.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;

/**
 * 首页列表的底部：提示已经到底
 */
public class HomeFooterAdapter extends BaseHomeAdapter<String, BaseViewHolder> {

    public HomeFooterAdapter(Activity activity) {
        super(R.layout.layout_home_footer, activity);
    }
}
