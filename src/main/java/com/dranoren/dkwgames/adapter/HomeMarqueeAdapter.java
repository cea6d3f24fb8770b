/*
 * Single home-list row holding a vertical ticker of platform activity titles, each clickable to
 * open its activity. convert clears and rebuilds the ticker's children from the bound item and
 * then starts flipping through checkSlideMsgList. The page can stop or restart the ticker later
 * through stopFlipping and checkSlideMsgList, which act on the view kept from the last bind.
 */
package com.dranoren.dkwgames.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.utils.GotoPageUtil;
import com.gongwen.marqueen.MarqueeView;

import java.util.List;

/**
 * 首页跑马灯：一行，逐条翻动显示平台活动的标题，点击一条进入该活动；没有活动时不显示
 */
public class HomeMarqueeAdapter extends BaseHomeAdapter<DiscountAreaBean, BaseViewHolder> {

    /**
     * Passed to setFlipInterval on every rebuild.
     */
    private static final int FLIP_INTERVAL = 3000;

    /**
     * Reassigned on every bind; null until the first bind.
     */
    public LinearLayout ll_mv;
    /**
     * Kept from the last bind so checkSlideMsgList and stopFlipping can act on it later; both skip
     * when it is still null.
     */
    private MarqueeView marqueeView;

    public HomeMarqueeAdapter(Activity activity) {
        super(R.layout.layout_home_marquee, activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountAreaBean item) {
        ll_mv = helper.getView(R.id.ll_mv);
        marqueeView = helper.getView(R.id.mv);
        // Stopping and removing the old children first keeps a rebind from stacking duplicate
        // titles or flipping a stale list.
        marqueeView.stopFlipping();
        marqueeView.removeAllViews();

        List<DiscountAreaBean.DataBean> list = item.getData();
        // A null or empty list hides the container and leaves the ticker empty and stopped.
        if (list == null || list.isEmpty()) {
            ll_mv.setVisibility(View.GONE);
            return;
        }
        ll_mv.setVisibility(View.VISIBLE);
        for (DiscountAreaBean.DataBean dataBean : list) {
            TextView textView = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_home_marquee, marqueeView, false);
            textView.setText(dataBean.getTitle());
            textView.setOnClickListener(v -> {
                // Clicks arriving after the activity has gone are dropped instead of starting a
                // new page.
                if (isActivityLive()) {
                    new GotoPageUtil().gotoNextPage(getActivity(), dataBean, "box_main_click");
                }
            });
            marqueeView.addView(textView);
        }
        marqueeView.setFlipInterval(FLIP_INTERVAL);
        checkSlideMsgList();
    }

    /**
     * 有两条以上消息时开始翻动
     */
    public void checkSlideMsgList() {
        // A single title stays still; flipping starts only with two or more children.
        if (marqueeView != null && marqueeView.getChildCount() > 1) {
            marqueeView.startFlipping();
        }
    }

    public void stopFlipping() {
        if (marqueeView != null) {
            marqueeView.stopFlipping();
        }
    }

    @Override
    public int getItemCount() {
        // At most one row, so only the first DiscountAreaBean is ever bound, however many the data
        // list holds.
        return getData().isEmpty() ? 0 : 1;
    }
}
