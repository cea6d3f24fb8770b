/*
 * Binds each CommunityTaskBean.ActiveTask to an item_active_task row: reward amount, reward name,
 * and a status text with a coin image. The item's state string picks the status: "1" shows 可领取 and
 * "2" shows 已领取, both with the gold coin. "0" shows the active count with the gray coin.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CommunityTaskBean;

public class ActiveTaskAdapter extends BaseQuickAdapter<CommunityTaskBean.ActiveTask, BaseViewHolder> {


    public ActiveTaskAdapter() {
        super(R.layout.item_active_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityTaskBean.ActiveTask item) {
        helper.setText(R.id.tv_coin_num,item.getNum());
        helper.setText(R.id.tv_coin_desc,item.getRname());
        // This default text stays for any state other than "1", "2" or "0", because the switch has
        // no default branch.
        helper.setText(R.id.tv_num, item.getActive()+"");
        // An unmatched state, such as "3", leaves iv_coin with whatever image the layout or an
        // earlier bind gave it.
        switch (item.getState()){
            case "1":
                //可领取
                helper.setText(R.id.tv_num,"可领取");
                helper.setImageResource(R.id.iv_coin,R.drawable.bg_gold_coin);
                break;
            case "2":
                //已领取
                helper.setText(R.id.tv_num,"已领取");
                helper.setImageResource(R.id.iv_coin,R.drawable.bg_gold_coin);
                break;
            case "0":
                //未完成
                helper.setText(R.id.tv_num, item.getActive()+"");
                helper.setImageResource(R.id.iv_coin,R.drawable.bg_gray_coin);
                break;
        }

    }
}
