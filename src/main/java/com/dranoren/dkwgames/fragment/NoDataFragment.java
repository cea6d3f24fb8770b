/*
 * Empty fragment that only inflates R.layout.fragment_h5_game: every hook is a no-op and the
 * lifecycle overrides just call through to the superclass.
 */
package com.dranoren.dkwgames.fragment;

import com.dranoren.dkwgames.R;

public class NoDataFragment extends BaseFragment {
    @Override
    public int getFragmentLayoutId() {
        // Reuses the layout named fragment_h5_game; nothing in it is bound or filled here.
        return R.layout.fragment_h5_game;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewListener() {

    }

    @Override
    public void setViewClick(int viewId) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
