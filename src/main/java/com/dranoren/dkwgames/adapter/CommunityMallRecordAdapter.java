/*
 * Binds each mall record to an exchange-record row: its source label, optional finish time, goods
 * name, record code, points, a status badge and the goods image. The pageType given to the
 * constructor fixes the source label for every row, and the adapter supports load-more paging.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.MallGoodsBean;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.TimeUtils;

public class CommunityMallRecordAdapter extends BaseQuickAdapter<MallGoodsBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    private Context context;
    private String pageType;

    public CommunityMallRecordAdapter(Context context,String pageType) {
        super(R.layout.item_exchange_record);
        this.context = context;
        this.pageType = pageType;
    }


    @Override
    protected void convert(BaseViewHolder holder, MallGoodsBean.DataBean item) {
        // Only the exact string "2" gives the exchange source; any other value gives the purchase
        // source.
        if(pageType.equals("2")){
            holder.setText(R.id.tv_type,"来源："+"兑换");
        }else{
            holder.setText(R.id.tv_type,"来源："+"购买");
        }
        // finish_time holds seconds, so it is multiplied by 1000 before formatting, e.g. "60"
        // becomes 60000 ms. When it is empty, tv_sub_title is left untouched.
        if(!TextUtils.isEmpty(item.getFinish_time())){
            holder.setText(R.id.tv_sub_title,"兑换时间："+TimeUtils.cusSimpleDate(Long.parseLong(item.getFinish_time())* 1000L) );

        }

        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(item.getGoods_name());
        holder.setText(R.id.tv_code, item.getRecord_code());
        holder.setText(R.id.tv_point, item.getPoint());

        // The badge shows only when status is exactly "1".
        holder.setVisible(R.id.iv_status, item.getStatus().equals("1"));

        GlideUtils.setPictureWithNoBg(context, holder.getView(R.id.iv_icon), item.getGoods_img(), ImageView.ScaleType.FIT_CENTER);

    }
}
