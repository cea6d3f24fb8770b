/*
 * Always shows seven item_today_recommend_game rows, with no data bound to them. Each item view
 * stores its position as a tag when bound. A click listener attached at creation reads that tag
 * and reports the position to the OnRcClickListener set on the adapter, if there is one.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.viewholder.RecomTodayGameHodler;
import com.dranoren.dkwgames.listener.OnRcClickListener;

public class RecomTodayGameAdapter extends RecyclerView.Adapter<RecomTodayGameHodler> {

    private Context context;
    public OnRcClickListener onRcClickListener;

    public RecomTodayGameAdapter(Context context) {
        this.context = context;
    }

    public void setOnRcClickListener(OnRcClickListener onRcClickListener) {
        this.onRcClickListener = onRcClickListener;
    }

    @NonNull
    @Override
    public RecomTodayGameHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_today_recommend_game, parent,false);
        // The listener is attached once, when the view is created, and reads the tag at click
        // time. A recycled view therefore reports its latest bound position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRcClickListener != null) {
                    onRcClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return new RecomTodayGameHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecomTodayGameHodler holder, int position) {
        // This tag is the only per-row state, and the click listener above casts it back to
        // Integer.
        holder.view.setTag(position);

    }

    @Override
    public int getItemCount() {
        // A fixed count, because the rows carry no data, only their positions.
        return 7;
    }



}
