/*
 * Shows a swipeable preview of badges passed in through the launching Intent, opening at a
 * requested index. initView binds the pager and close button, and initData needs them already
 * bound because it sets the adapter, page transformer and current page on the pager. The close
 * button's clicks reach setViewClick, which finishes the activity. The loading hooks do nothing.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.SlideCardAdapter;
import com.dranoren.dkwgames.bean.CommunityBadgeListBean;
import com.dranoren.dkwgames.view.ScaleTransformerCardView;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import java.util.List;

/**
 * 绘制头像图章预览
 */
public class BadgeViewPagerActivity extends BaseActivity {
    private SlideCardAdapter adapter;
    private ViewPager viewpager;
    private int position;
    private List<CommunityBadgeListBean.DataBean.TypeDataBean> list;

    private ImageView img_close;

    @Override
    public void initView() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        img_close=findViewById(R.id.img_close);
    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        // The caller must supply the "adapter" extra as a serializable list; without it list is
        // null and the size call below throws.
        list= (List<CommunityBadgeListBean.DataBean.TypeDataBean>) intent.getSerializableExtra("adapter");
        // A missing "position" extra opens the first badge.
        position=intent.getIntExtra("position",0);
        adapter = new SlideCardAdapter(ReflectionUtils.getActivity(), list);
        viewpager.setAdapter(adapter);

        // Using the list size keeps every page attached, so the scaling transformer always has the
        // neighbouring cards to draw.
        viewpager.setOffscreenPageLimit(list.size());
        viewpager.setPageTransformer(false, new ScaleTransformerCardView(ReflectionUtils.getActivity()));
        // Passing true smooth-scrolls from page 0 to the requested page instead of jumping.
        viewpager.setCurrentItem(position,true);
    }

    @Override
    public void initListener() {
        img_close.setOnClickListener(this);
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId){
            case R.id.img_close:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_viewpager_badge;
    }
}
