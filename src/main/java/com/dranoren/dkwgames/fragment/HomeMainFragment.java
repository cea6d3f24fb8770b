/*
 * Builds the home tab. The presenter returns the navigation list, and each entry becomes a
 * ViewPager page with a matching tab. The presenter also supplies the search hint game and the
 * unread-message count. Search opens with the recommended game when one has arrived. The news
 * entry requires login. The unread dot is refreshed in onResume and on a login event, and hidden
 * on a logout event. RxBus registration spans initData to onDestroy.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.GameSearchActivity;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.activity.NewsActivity;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.bean.NewIsReadBean;
import com.dranoren.dkwgames.bean.SearchRecommendBean;
import com.dranoren.dkwgames.bean.event.LoginEvent;
import com.dranoren.dkwgames.bean.event.LogoutEvent;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.HomeMainPresenter;
import com.dranoren.dkwgames.mvp.view.HomeMainView;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.List;

/**
 * 首页（底部导航第一页）：顶部搜索框与消息入口，下面是按服务端导航列表生成的子页
 */
public class HomeMainFragment extends BaseFragment implements HomeMainView {

    private LinearLayout ll_top;
    private TextView tv_search;
    private View v_news_dot;
    private TabLayout tab_home;
    private ViewPager vp_home;

    private HomeMainPresenter presenter;
    /**
     * “推荐”子页，导航列表里有推荐页时才有
     */
    public HomePageFragment homePageFragment;
    /**
     * Stays null until a reply has a non-empty name. Until then, search opens without extras.
     */
    private SearchRecommendBean.DataBean recommendGame;//搜索框推荐的游戏

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_home_main;
    }

    @Override
    public void initView() {
        ll_top = rootView.findViewById(R.id.ll_top);
        tv_search = rootView.findViewById(R.id.tv_search);
        v_news_dot = rootView.findViewById(R.id.v_news_dot);
        tab_home = rootView.findViewById(R.id.tab_home);
        vp_home = rootView.findViewById(R.id.vp_home);
    }

    @Override
    public void initData() {
        presenter = new HomeMainPresenter();
        presenter.attachView(this);
        // Registration makes the @Subscribe methods below receive login and logout events. It is
        // undone in onDestroy.
        RxBus.get().register(this);
        presenter.getNavigationList();
        presenter.getRecommendGame();
    }

    @Override
    public void initViewListener() {
        tv_search.setOnClickListener(this);
        rootView.findViewById(R.id.fl_news).setOnClickListener(this);
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.tv_search) {
            Intent intent = new Intent(mContext, GameSearchActivity.class);
            // Passes the hint game's name and alias only when a recommendation has been received.
            if (recommendGame != null) {
                intent.putExtra("jump_page_flag", recommendGame.getName());
                intent.putExtra("gameAlias", recommendGame.getAlias());
            }
            startActivity(intent);
        } else if (viewId == R.id.fl_news) {
            // The news center needs login. Otherwise the user gets a toast and the login screen.
            if (UserLoginInfo.getInstance().isLoginState()) {
                startActivity(new Intent(mContext, NewsActivity.class));
            } else {
                ToastUtil.showToast(mContext, getResources().getString(R.string.gb_not_login));
                LoginActivity.gotoLoginActivity(mContext);
            }
        }
    }

    /**
     * 顶部搜索栏的高度（首页新手引导按它计算滚动位置）
     */
    public int getFragmentTopMargin() {
        // Gives 0 before initView has run. A view also reports height 0 until it has been laid
        // out.
        return ll_top == null ? 0 : ll_top.getHeight();
    }

    @Override
    public void setNavigationList(String[] navigationTabText, List<Fragment> fragmentList) {
        // If the list holds more than one HomePageFragment, the last one is kept. The field stays
        // null if there are none.
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof HomePageFragment) {
                homePageFragment = (HomePageFragment) fragment;
            }
        }
        VPFAdapter adapter = new VPFAdapter(getChildFragmentManager(), fragmentList, mContext, navigationTabText);
        vp_home.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // recreate them.
        vp_home.setOffscreenPageLimit(fragmentList.size());
        tab_home.setupWithViewPager(vp_home);
    }

    @Override
    public void setRecommendGameData(SearchRecommendBean bean) {
        if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getName())) {
            recommendGame = bean.getData();
            tv_search.setText(recommendGame.getName());
        }
    }

    @Override
    public void newIsReadResult(NewIsReadBean readBean) {
        // The count string is parsed as an int. For example, "3" shows the dot and "0" hides it.
        v_news_dot.setVisibility(NumberUtils.parseInt(readBean.getData().getCount()) > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从消息中心回来后刷新未读红点
        if (presenter != null) {
            // presenter is null until initData has run, so an early onResume makes no request.
            presenter.newsIsRead();
        }
    }

    @Subscribe
    public void loginSuccCallback(LoginEvent event) {
        // After login the unread count is queried again from the server.
        presenter.newsIsRead();
    }

    @Subscribe
    public void logoutSuccCallback(LogoutEvent event) {
        // Logout hides the dot at once without a request.
        v_news_dot.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dimissLoading() {
    }
}
