/*
 * Feeds a dropdown from a string list. Each row gets a fixed background color, and the row at
 * selectPosition gets a light blue text color. setData swaps the list and redraws; until it is
 * called, the adapter reports zero rows.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranoren.dkwgames.R;

import java.util.List;

public class CustomSpinnerAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> typeList;
    private int selectPosition = 0;
    /**
     * A color resource id, resolved through the context's resources on each getView call.
     */
    private int backgroundColorRes;

    public CustomSpinnerAdapter(Context context, int backgroundColorRes) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.backgroundColorRes = backgroundColorRes;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested before setData.
        return typeList == null ? 0 : typeList.size();
    }

    @Override
    public String getItem(int i) {
        // Returns "" when no list is set. With a list, an index outside it throws from List.get.
        return typeList == null ? "" : typeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row with no parent on every call and does not reuse convertView.
        View viewItem = inflater.inflate(R.layout.custom_spiner_item,
                null);
        TextView tv_spiner = (TextView) viewItem.findViewById(R.id.tv_spiner);
        RelativeLayout rl_item = (RelativeLayout) viewItem.findViewById(R.id.rl_item);
        tv_spiner.setText(getItem(position));
        rl_item.setBackgroundColor(context.getResources().getColor(backgroundColorRes));
        // 修改点击时字体样式
        if (selectPosition == position) {
            tv_spiner.setTextColor(Color.parseColor("#87CEFA"));
        } else {
            tv_spiner.setTextColor(Color.parseColor("#333333"));
        }
        return viewItem;
    }

    /**
     * Does not notify the view, so the new highlight appears only on the next redraw, such as the
     * one setData triggers.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setData(List<String> typeList) {
        this.typeList = typeList;
        notifyDataSetChanged();
    }
}
