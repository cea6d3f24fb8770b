/*
 * Binds recommended-game rows with a name, icon, tag strip, blurb and a fixed reservation button
 * label. Each bind builds a fresh horizontal GameTagAdapter for the row's labels and hides the
 * strip when there are none.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.LabelLisBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.utils.GlideUtils;

import java.util.List;

public class OrderNewGameAdapter extends BaseQuickAdapter<RowsBean, BaseViewHolder> {
    public OrderNewGameAdapter( ) {
        super(R.layout.item_recom_game_select);

    }

    @Override
    protected void convert(BaseViewHolder holder, RowsBean item) {
        //赋值游戏名称
        if(TextUtils.isEmpty(item.getShorttitle())){
            holder.setText(R.id.tv_recom_game_name,item.getName());
        }else{
            holder.setText(R.id.tv_recom_game_name,item.getName()+"-"+item.getShorttitle());
        }
        //赋值游戏图片
        GlideUtils.setGameIcon(getContext(), (ImageView) holder.getView(R.id.iv_recom_game_img), item.getIcon());

        //赋值游戏标签
        List<LabelLisBean> label_lis = item.getLabel_lis();
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_game_tag);

        if(label_lis!=null&&label_lis.size()>0){
            //如果有可用标签就显示  否则隐藏
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            GameTagAdapter gameTagAdapter = new GameTagAdapter(false, true, -1, -1);
            recyclerView.setAdapter(gameTagAdapter);
            gameTagAdapter.setList(label_lis);

            recyclerView.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.rv_game_tag,true);
        }else{
            // A null or empty label list hides the strip.
            holder.setVisible(R.id.rv_game_tag,false);
        }

        //赋值 游戏简介
        holder.setText(R.id.tv_recom_game_content, item.getGeneralize());

        //预约按钮
        holder.setText(R.id.btn_download_game,"预 约");

    }
}
