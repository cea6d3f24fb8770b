/*
 * Horizontal row of text tabs where one position is highlighted. Each item view shares this
 * adapter as its click listener; a click maps the view back to its position through the
 * RecyclerView, moves the highlight, then tells the listener with the position and that tab's
 * text.
 */
package com.dranoren.dkwgames.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 一排可选的文字标签；点中的一项高亮，点击交给监听（data 为该项文字）
 */
public class TextViewAdapter extends RecyclerView.Adapter<TextViewAdapter.TextViewHolder> implements View.OnClickListener {

    /**
     * Needed to turn a clicked item view back into its adapter position.
     */
    private final RecyclerView recyclerView;
    /**
     * Own list, copied in setTexts, so later changes to the caller's list do not affect the rows.
     */
    private final List<String> texts = new ArrayList<>();
    /**
     * May point past the end; then no tab is highlighted.
     */
    private int selectPosition;
    private OnRecycleItemClickListener onRecycleItemClickListener;

    /**
     * @param selectPosition 初始高亮的一项
     */
    public TextViewAdapter(RecyclerView recyclerView, int selectPosition) {
        this.recyclerView = recyclerView;
        this.selectPosition = selectPosition;
    }

    public void setTexts(List<String> texts) {
        // Clearing first makes a null argument leave an empty row rather than stale tabs.
        this.texts.clear();
        if (texts != null) {
            this.texts.addAll(texts);
        }
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh is used, so both the old and the new highlighted tab are redrawn.
        notifyDataSetChanged();
    }

    public void setOnRecycleItemClickListener(OnRecycleItemClickListener onRecycleItemClickListener) {
        this.onRecycleItemClickListener = onRecycleItemClickListener;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_tab, parent, false);
        // One shared listener serves every row; the position is worked out at click time, so it
        // stays right after items move.
        view.setOnClickListener(this);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        holder.tv_text.setText(texts.get(position));
        // The selected flag is what drives the highlight, e.g. with selectPosition 2 only the
        // third tab is selected.
        holder.tv_text.setSelected(position == selectPosition);
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    @Override
    public void onClick(View v) {
        int position = recyclerView.getChildAdapterPosition(v);
        // NO_POSITION comes from a view no longer bound to an item, such as one being removed; the
        // click is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The highlight moves before the listener runs, so the listener already sees the new
        // selection.
        setSelectPosition(position);
        if (onRecycleItemClickListener != null) {
            onRecycleItemClickListener.onItemClick(v, position, texts.get(position));
        }
    }

    /**
     * Holds the tab's text view looked up once when the row is created.
     */
    protected static class TextViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_text;

        public TextViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
        }
    }
}
