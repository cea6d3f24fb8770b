/*
 * Lists task-center missions, each with an icon, title, reward text, a bracketed description and
 * an action button. The button's background, label, text colour and enabled state follow the task
 * status string: unfinished and unclaimed tasks get an active highlighted button, and claimed ones
 * get a grey disabled button.
 */
package com.dranoren.dkwgames.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CommunityTaskListBean;
import com.dranoren.dkwgames.utils.GlideUtils;

/**
 * 任务中心
 */

public class MissionAdapter extends BaseQuickAdapter<CommunityTaskListBean.DataBean, BaseViewHolder> {

    /**
     * Statuses are matched as strings with equals, so a value differs from these constants on any
     * extra character, and a value such as " 2" matches no case.
     */
    private static final String INCOMPLETE = "2";// 未完成

    private static final String UNCLAIMED = "0";// 未领取

    private static final String RECEIVED = "1";// 已领取

    public MissionAdapter() {
        super(R.layout.item_mission_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityTaskListBean.DataBean item) {
        GlideUtils.setPictureWithNoPlaceholder(getContext(), (ImageView) helper.getView(R.id.iv_icon), item.getPic(),
                ImageView.ScaleType.FIT_CENTER);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_sub_title, item.getReward());
        helper.setText(R.id.tv_max_get_num, "（" + item.getDesc() + "）");

        // Any status outside the three constants sets no button state, so a reused row keeps
        // whatever the previously bound item left on it.
        switch (item.getStatus()) {
            // Unfinished tasks show the server-supplied button text, while the other two states
            // use fixed labels.
            case INCOMPLETE:
                helper.setBackgroundResource(R.id.btn_get, R.drawable.bg_circle_ffab57_to_gb_blue);
                helper.setText(R.id.btn_get, item.getBtn_text());
                helper.setTextColor(R.id.btn_get, getContext().getResources().getColor(R.color.white));
                helper.setEnabled(R.id.btn_get, true);
                break;
            case UNCLAIMED:
                helper.setBackgroundResource(R.id.btn_get, R.drawable.bg_circle_ffab57_to_gb_blue);
                helper.setText(R.id.btn_get, "领取");
                helper.setTextColor(R.id.btn_get, getContext().getResources().getColor(R.color.white));
                helper.setEnabled(R.id.btn_get, true);
                break;
            case RECEIVED:
                helper.setBackgroundResource(R.id.btn_get, R.drawable.bg_circle_f4f4f4);
                helper.setText(R.id.btn_get, "已领取");
                helper.setTextColor(R.id.btn_get, getContext().getResources().getColor(R.color.gray99));
                helper.setEnabled(R.id.btn_get, false);
                break;
        }
    }
}
