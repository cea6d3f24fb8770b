/*
 * Shows a fixed list of VIP privileges for one of three groups, recharge, free benefits or
 * exclusive service, chosen by the type passed to the constructor. Each privilege is a map with
 * the keys img, tv01 and tv02, built once from hard-coded texts and from drawables looked up by
 * name. One click listener on every row reports the row's adapter position together with the group
 * type.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipLevelPrivilegeAdapter extends RecyclerView.Adapter<VipLevelPrivilegeAdapter.VipLevelPrivilegeViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<HashMap<String, Object>> datas;
    /**
     * The list hosting this adapter; onClick uses it to turn a clicked row view into an adapter
     * position.
     */
    private RecyclerView recyclerView;
    /**
     * Group selector, one of RECHARGE, FREE_BENEFITS or SERVICE; it is also passed to the click
     * listener so that one listener can tell the adapters apart.
     */
    private int type;

    public static final int RECHARGE = 0;//充值
    public static final int FREE_BENEFITS = 1;//免费福利
    public static final int SERVICE = 2;//专属服务

    private OnRecycleItemClickListener onRecycleItemClickListener;

    public VipLevelPrivilegeAdapter(Context context, RecyclerView recyclerView, int type) {
        this.mContext = context;
        this.recyclerView = recyclerView;
        this.type = type;
        switch (type) {
            case RECHARGE:
                datas = getRecharge();
                break;
            case FREE_BENEFITS:
                datas = getFreeBenefits();
                break;
            case SERVICE:
                datas = getService();
                break;
        }
    }

    @Override
    public VipLevelPrivilegeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_level_privilege, parent, false);
        // The adapter itself is the click listener for every row, so no listener is created per
        // holder.
        view.setOnClickListener(this);
        return new VipLevelPrivilegeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VipLevelPrivilegeViewHolder holder, int position) {
        // The casts require each map to hold an Integer under img and Strings under tv01 and tv02,
        // as the builder methods below put them.
        holder.img.setImageResource((int) datas.get(position).get("img"));
        holder.tv_01.setText((String) datas.get(position).get("tv01"));
        holder.tv_02.setText((String) datas.get(position).get("tv02"));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped until a listener is set, or when no RecyclerView was given;
        // getChildAdapterPosition returns RecyclerView.NO_POSITION when the view's position is
        // unknown.
        if (onRecycleItemClickListener != null && recyclerView != null) {
            int position = recyclerView.getChildAdapterPosition(v);
            onRecycleItemClickListener.onItemClick(v, position, type);
        }
    }

    public void setOnRecycleItemClickListener(OnRecycleItemClickListener onRecycleItemClickListener) {
        this.onRecycleItemClickListener = onRecycleItemClickListener;
    }

    private List<HashMap<String, Object>> getFreeBenefits() {
        String[] tv01 = {"专属礼包", "每日礼券", "每月礼券", "升级好礼", "节日福利", "会员日礼", "新游体验金"};
        String[] tv02 = {"原石解锁", "原石解锁", "黑铁解锁", "白银解锁", "黑铁解锁", "黄金解锁", "未开放"};

        List<HashMap<String, Object>> list = new ArrayList<>();
        // The loop bound must equal both arrays' lengths, since entry i takes tv01[i - 1] and
        // tv02[i - 1].
        for (int i = 1; i <= 7; i++) {
            HashMap<String, Object> hashMap = new HashMap<>();
            // Builds the names vip_level_free_01 to vip_level_free_07; getIdentifier returns 0
            // when no drawable has that name. The "0" prefix gives two digits only while i stays
            // below 10.
            int resId = mContext.getResources().getIdentifier("vip_level_free_0" + i, "drawable", mContext.getPackageName());
            hashMap.put("img", resId);
            hashMap.put("tv01", tv01[i - 1]);
            hashMap.put("tv02", tv02[i - 1]);

            list.add(hashMap);
        }

        return list;
    }

    private List<HashMap<String, Object>> getRecharge() {
        String[] tv01 = {"线下福利"};
        String[] tv02 = {"原石解锁"};

        List<HashMap<String, Object>> list = new ArrayList<>();

        HashMap<String, Object> hashMap = new HashMap<>();
        // The single recharge entry names its drawable directly instead of building it in a loop.
        int resId = mContext.getResources().getIdentifier("vip_level_recharge_01", "drawable", mContext.getPackageName());
        hashMap.put("img", resId);
        hashMap.put("tv01", tv01[0]);
        hashMap.put("tv02", tv02[0]);

        list.add(hashMap);

        return list;
    }

    private List<HashMap<String, Object>> getService() {
        String[] tv01 = {"客服绿色通道", "专属经理"};
        String[] tv02 = {"黄铜解锁", "铂金解锁"};

        List<HashMap<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            HashMap<String, Object> hashMap = new HashMap<>();
            // Looks up vip_level_service_01 and vip_level_service_02 by name, in the same way as
            // the free-benefit drawables.
            int resId = mContext.getResources().getIdentifier("vip_level_service_0" + i, "drawable", mContext.getPackageName());
            hashMap.put("img", resId);
            hashMap.put("tv01", tv01[i - 1]);
            hashMap.put("tv02", tv02[i - 1]);

            list.add(hashMap);
        }

        return list;
    }

    protected class VipLevelPrivilegeViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView tv_01;
        private TextView tv_02;

        public VipLevelPrivilegeViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            tv_01 = itemView.findViewById(R.id.tv_01);
            tv_02 = itemView.findViewById(R.id.tv_02);
        }
    }
}
