/*
 * Shows two tabbed child pages, recent new games and new-game reservations, by pairing a title
 * array with a fragment list in one pager adapter and then linking the tab strip to that pager.
 */
package com.dranoren.dkwgames.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页“新游”子页：最近新游与新游预约两个标签
 */
public class NewGameMainFragment extends BaseFragment {

    private TabLayout tab_new_game;
    private ViewPager vp_new_game;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_game_main;
    }

    @Override
    public void initView() {
        tab_new_game = rootView.findViewById(R.id.tab_new_game);
        vp_new_game = rootView.findViewById(R.id.vp_new_game);
    }

    @Override
    public void initData() {
        // Titles are matched to pages by index, so this order must follow the order in which
        // fragments are added below.
        String[] titles = {"最近新游", "新游预约"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FragmentFactory.getFragemnt(FragmentFactory.Type.SERVER_RECENTLY));
        fragments.add(FragmentFactory.getFragemnt(FragmentFactory.Type.CATEGORY_SUBSCRIBE_GAME));
        // The child fragment manager nests both pages in this fragment, so their lifecycle follows
        // this fragment rather than the activity.
        vp_new_game.setAdapter(new VPFAdapter(getChildFragmentManager(), fragments, mContext, titles));
        // The tab strip builds its tabs from the pager's adapter and takes their labels from its
        // page titles.
        tab_new_game.setupWithViewPager(vp_new_game);
    }

    @Override
    public void initViewListener() {
    }

    @Override
    public void setViewClick(int viewId) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dimissLoading() {
    }
}
