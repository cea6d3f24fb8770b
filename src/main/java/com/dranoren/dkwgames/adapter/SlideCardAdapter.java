/*
 * Pager adapter that shows one badge card per list entry, inflating item_viewpager_badge for each
 * page. A non-empty time marks an earned badge, which gets the earned picture and the date it was
 * obtained; an entry without time gets the not-earned picture and its sketch text. Each page's
 * root view is both added to the container and returned as the page key, which isViewFromObject
 * and destroyItem depend on.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CommunityBadgeListBean;
import com.dranoren.dkwgames.utils.DateUtils;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.NumberUtils;

import java.util.List;

public class SlideCardAdapter extends PagerAdapter {
    private Context context;
    /**
     * Stored as passed; getCount reads its size on each call, so a change to the list needs
     * notifyDataSetChanged on this adapter.
     */
    private List<CommunityBadgeListBean.DataBean.TypeDataBean> list;
    private LayoutInflater inflater;
    /**
     * These three fields hold the views of the most recently instantiated page only; each
     * instantiateItem call overwrites them.
     */
    private ImageView img_icon;
    private TextView tv_condition;
    private TextView tv_date;


    public SlideCardAdapter(Context context, List<CommunityBadgeListBean.DataBean.TypeDataBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View contentView = inflater.inflate(R.layout.item_viewpager_badge, container, false);

        img_icon = contentView.findViewById(R.id.img_icon);
        tv_condition = contentView.findViewById(R.id.tv_condition);
        tv_date = contentView.findViewById(R.id.tv_date);

        if (!TextUtils.isEmpty(list.get(position).getTime())){
            GlideUtils.setPictureWithNoBg(context, img_icon, list.get(position).getBadge_pic(), ImageView.ScaleType.FIT_XY);
            tv_condition.setText(list.get(position).getName());
            // The time is parsed as seconds and multiplied by 1000 to give milliseconds for
            // DateUtils, e.g. "1600000000" becomes 1600000000000, formatted as year-month-day
            // followed by "获得".
            tv_date.setText(DateUtils.getYMD(NumberUtils.parseLong(list.get(position).getTime()) * 1000) +"获得");
        } else {
            GlideUtils.setPictureWithNoBg(context, img_icon, list.get(position).getNot_badge_pic(), ImageView.ScaleType.FIT_XY);
            tv_condition.setText(list.get(position).getName());
            tv_date.setText(list.get(position).getSketch());
        }

        container.addView(contentView);

        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Delegates to PagerAdapter, whose default returns null, so pages carry no titles.
        return super.getPageTitle(position);
    }

}
