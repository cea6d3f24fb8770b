/*
 * Shows a game's header above a ViewPager with a single GameGiftListFragment tab. The header has a
 * background, icon, name and description, taken from the GameInfoBean.DataBean passed as
 * "jump_page_data_extra". initData reads the extras and closes the screen when the data is
 * missing; otherwise it fills the header and then builds the pager and tab. The tab listener
 * restyles selected and unselected tabs. onOffsetChanged fades the header overlay out and the
 * toolbar title in as the app bar collapses. This class never sets the public isForResult flag,
 * but when it is true onDestroy reports RESULT_OK.
 */
package com.dranoren.dkwgames.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.bean.GameInfoBean;
import com.dranoren.dkwgames.fragment.GameGiftListFragment;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏礼包列表界面
 */

public class GameGiftListActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    private AppBarLayout app_bar_layout;
    private View view_01;
    private LinearLayout ll_return;
    private ImageView img_bg;
    private ImageView img_game_icon;
    private TextView tv_toolbar_title;
    private TextView tv_game_name;
    private TextView tv_game_desc;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Read from the intent in initData, and null closes the screen before anything uses it.
     */
    private GameInfoBean.DataBean dataBean;
    // 默认展示第几个 viewpager
    private int currViewPagerPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_gift_list;
    }

    @Override
    public void initView() {
        app_bar_layout = findViewById(R.id.app_bar_layout);
        view_01 = findViewById(R.id.view_01);
        ll_return = findViewById(R.id.ll_return);
        img_bg = findViewById(R.id.img_bg);
        img_game_icon = findViewById(R.id.img_game_icon);
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_game_name = findViewById(R.id.tv_game_name);
        tv_game_desc = findViewById(R.id.tv_game_desc);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.vp);

    }

    @Override
    public void initData() {

        tv_toolbar_title.setText("超值礼包");

        dataBean = (GameInfoBean.DataBean) getIntent().getSerializableExtra("jump_page_data_extra");
        currViewPagerPosition = getIntent().getIntExtra("jump_viewpager_flag", 0);

        // The return stops setup, so the header and pager are never built from a null bean.
        if (dataBean == null) {
            ToastUtil.showToast(this, "游戏别名为空，请联系客服");
            finish();
            return;
        }

        if (!TextUtils.isEmpty(dataBean.getPicture())) {
            GlideUtils.setHorizontalPicture(this, img_bg, dataBean.getPicture(), ImageView.ScaleType.CENTER_CROP);
        }
        if (!TextUtils.isEmpty(dataBean.getIcon())) {
            GlideUtils.setGameIcon(this, img_game_icon, dataBean.getIcon());
        }
        // Adding "" turns a null name or description into the text "null" rather than passing null
        // to setText.
        tv_game_name.setText(dataBean.getName() + "");
        tv_game_desc.setText(dataBean.getGeneralize() + "");

        initViewPager();

    }

    @Override
    public void initListener() {
        ll_return.setOnClickListener(this);
        // The app bar listener drives the fades in onOffsetChanged, and the tab listener restyles
        // tabs as they change.
        app_bar_layout.addOnOffsetChangedListener(this);
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.ll_return) {
            finish();
        }
    }

    /**
     * 初始化礼包导航
     */
    private void initViewPager() {

        GameGiftListFragment gameGiftListFragment = new GameGiftListFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the game alias and the page flag "2" through its arguments bundle.
        bundle.putString("gameAlias", dataBean.getAlias());
        bundle.putString("jump_page_flag", "2");
        gameGiftListFragment.setArguments(bundle);

        String[] titles = {
                "游戏礼包"
        };
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(gameGiftListFragment);
        // titles and fragmentList must match by index, because the loop below reads titles[i] for
        // every adapter page.
        VPFAdapter vpfAdapter = new VPFAdapter(getSupportFragmentManager(), fragmentList, this, titles);
        viewPager.setAdapter(vpfAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Each tab gets the item_tablayout_arc2 custom view, and only the tab at index 0 starts
        // with text1 and iv selected.
        for (int i = 0; i < vpfAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tablayout_arc2);
            tab.getCustomView().findViewById(R.id.text1).setSelected(i == 0);
            tab.getCustomView().findViewById(R.id.iv).setSelected(i == 0);
            TextView tab_text_01 = tab.getCustomView().findViewById(R.id.text1);
            tab_text_01.setText(titles[i]);
            tab_text_01.setSelected(i == 0);
        }

        // Gives tab 0 the same 16 dp bold text that onTabSelected applies, so the starting tab
        // matches a tab selected by the user.
        TextView tab_text_01 = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.text1);
        tab_text_01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        tab_text_01.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tab_text_01.invalidate();

        setViewPagerItem(currViewPagerPosition);

    }

    /**
     * A selected tab gets 16 dp bold text and an unselected one 15 dp bold. Both update the
     * selected state of text1 and iv, so their selectors switch together.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tab.getCustomView().findViewById(R.id.text1).setSelected(true);
            tab.getCustomView().findViewById(R.id.iv).setSelected(true);
            TextView tab_text_01 = tab.getCustomView().findViewById(R.id.text1);
            tab_text_01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            tab_text_01.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tab_text_01.invalidate();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.getCustomView().findViewById(R.id.text1).setSelected(false);
            tab.getCustomView().findViewById(R.id.iv).setSelected(false);
            TextView tab_text_01 = tab.getCustomView().findViewById(R.id.text1);
            tab_text_01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            tab_text_01.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tab_text_01.invalidate();
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * 是否需要返回结果
     */
    public boolean isForResult;

    /**
     * RESULT_OK is set only when another class has set isForResult to true.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isForResult) {
            setResult(RESULT_OK);
        }
    }

    /**
     * 设置 viewpager 默认展示的位置
     */
    private void setViewPagerItem(int position) {
        // ViewPager keeps the index inside its page range, so any flag value lands on the only
        // page.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 when expanded to minus the scroll range when collapsed. With
        // a range of 300 and an offset of -150, both alphas are 0.5. At -300, view_01 is hidden
        // and the title is fully shown.
        int scrollRange = appBarLayout.getTotalScrollRange();
        float scale = Math.abs(verticalOffset * 1.0f);
        float alpha = Math.abs(verticalOffset) * 1.0f / scrollRange;
        view_01.setAlpha(1f - scale / scrollRange);
        tv_toolbar_title.setAlpha(alpha);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

}
