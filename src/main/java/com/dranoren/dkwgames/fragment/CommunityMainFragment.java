/*
 * Builds the community home screen: a collapsible header with an activity banner, an activity
 * list, official posts, a plaza grid and entry tiles, above a tabbed pager of post lists. initView
 * finds the views, initData attaches a CommunityMainPresenter and registers on RxBus before
 * requesting data, and the presenter pushes results back through the CommunityMainView setters
 * below. Pull-to-refresh repeats the presenter requests, and RxBus events refresh the avatar or
 * the user record. onOffsetChanged fades the compact search toolbar in as the header collapses. A
 * set of scroll and height helpers positions the header for the first-run guide.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.CommunityActivitysActivity;
import com.dranoren.dkwgames.activity.CommunityCreatorCenterActivity;
import com.dranoren.dkwgames.activity.CommunityMallActivity;
import com.dranoren.dkwgames.activity.CommunityOfficialActivity;
import com.dranoren.dkwgames.activity.CommunityPlazaActivity;
import com.dranoren.dkwgames.activity.CreatorCheckActivity;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.activity.MainActivity;
import com.dranoren.dkwgames.activity.MissionCenterActivity;
import com.dranoren.dkwgames.adapter.CommunityActivityLinearAdapter;
import com.dranoren.dkwgames.adapter.CommunityOfficialAdapter;
import com.dranoren.dkwgames.adapter.CommunityPlazaIndexAdapter;
import com.dranoren.dkwgames.adapter.GameCardBannerAdapter;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.CommunityGameCardBean;
import com.dranoren.dkwgames.bean.CommunityMainMyBean;
import com.dranoren.dkwgames.bean.CommunityPlazaBean;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.bean.GameInfoBean;
import com.dranoren.dkwgames.bean.IndexPostsBean;
import com.dranoren.dkwgames.bean.LoginUserBean;
import com.dranoren.dkwgames.bean.OfficialPostsBean;
import com.dranoren.dkwgames.bean.PostsTypeBean;
import com.dranoren.dkwgames.bean.SelectItemBean;
import com.dranoren.dkwgames.bean.event.ChangeSortEvent;
import com.dranoren.dkwgames.bean.event.EarningEvent;
import com.dranoren.dkwgames.bean.event.LoginEvent;
import com.dranoren.dkwgames.bean.event.LogoutEvent;
import com.dranoren.dkwgames.bean.event.PortraitFrameChangeEvent;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.dranoren.dkwgames.mvp.presenter.CommunityMainPresenter;
import com.dranoren.dkwgames.mvp.view.CommunityMainView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.umeng.UmengVerifyHelper;
import com.dranoren.dkwgames.umeng.UmengVerifyLoginCallback;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;
import com.dranoren.dkwgames.utils.GlideCornerTransform;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.GotoPageUtil;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.utils.StatusBarUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LengthChangeIndicator;
import com.dranoren.dkwgames.view.dialog.PromptIconTopDialog;
import com.dranoren.dkwgames.view.divider.GridItemDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 社区首页
 */
public class CommunityMainFragment extends BaseFragment implements CommunityMainView, AppBarLayout.OnOffsetChangedListener {

    // 标识，初始化请求
    public static final String INIT = "init";

    // 标识，点击加号
    public static final String CLICK_POST = "click_post";
    private int SPAN_COUNT = 4;
    //热帖数据最小显示数量
    private int hotPostsMinCount = 5;
    private SwipeRefreshLayout srl_community;
    private View v_empty, v_toolbar_bg;
    public View view_status_bar;
    private View view_status_bar_inner;
    public Toolbar toolbar_title;
    private AppBarLayout appBarLayout;
    private LinearLayout ll_search, ll_search_toolbar;
    private ConstraintLayout cl_search_toolbar;
    public ConstraintLayout cl_community_square;
    public Banner banner_game_card;
    private RecyclerView rv_activity_grid, rv_activity_linear,rv_official_explosion,rv_recommend;
    private RecyclerView rv_square;
    private ImageView iv_user_icon, iv_portrait_frame, iv_user_icon_toolbar, iv_portrait_frame_toolbar, img_posts_edit;
    private TextView tv_day, tv_hour, tv_minutes;
    private CheckBox cb_change;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private CommunityMainPresenter presenter;
    private GameCardBannerAdapter gameCardBannerAdapter;
    private CommunityActivityLinearAdapter activityLinearAdapter;
    private CommunityOfficialAdapter explosionAdapter;
    private CommunityPlazaIndexAdapter plazaIndexAdapter;
    private List<IndexPostsBean.DataBean> todayHotList;
    /**
     * Starts true so the first dimissLoading delays hiding the cover view by 1500 ms; the flag is
     * cleared inside that delayed task, so later calls stop the spinner at once.
     */
    private boolean isFirstRefresh = true;
    /**
     * Sort key sent to the post list pages in ChangeSortEvent and written into each new list
     * page's arguments by initVp; it is "index" after load or pull-to-refresh and "indexHot" after
     * the change checkbox is toggled.
     */
    private String indexListSwitchType = "index";
    private HashMap<String, Object> eventCardMap = new HashMap<>();
    private ConstraintLayout cl_creator,cl_task,cl_mall, ll_enter;

    private ImageView iv_mall_new;
    private TextView tv_creator_new;

    @Override
    public void initView() {
        srl_community = rootView.findViewById(R.id.srl_community);
        v_empty = rootView.findViewById(R.id.v_empty);
        v_toolbar_bg = rootView.findViewById(R.id.v_toolbar_bg);

        view_status_bar = rootView.findViewById(R.id.view_status_bar);
        view_status_bar_inner = rootView.findViewById(R.id.view_status_bar_inner);

        appBarLayout = rootView.findViewById(R.id.app_bar_layout);

        ll_search = rootView.findViewById(R.id.ll_search);
        ll_search_toolbar = rootView.findViewById(R.id.ll_search_toolbar);

        ll_enter = rootView.findViewById(R.id.ll_enter);

        cl_search_toolbar = rootView.findViewById(R.id.cl_search_toolbar);
        cl_community_square = rootView.findViewById(R.id.cl_community_square);

        banner_game_card = rootView.findViewById(R.id.banner_game_card);
        rv_activity_grid = rootView.findViewById(R.id.rv_activity_grid);
        rv_activity_linear = rootView.findViewById(R.id.rv_activity_linear);
        rv_official_explosion = rootView.findViewById(R.id.rv_official_explosion);
        rv_recommend = rootView.findViewById(R.id.rv_recommend);
        rv_square = rootView.findViewById(R.id.rv_square);

        toolbar_title = rootView.findViewById(R.id.toolbar_title);

        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.vp);

        cl_creator = rootView.findViewById(R.id.cl_creator);
        cl_task = rootView.findViewById(R.id.cl_task);
        cl_mall = rootView.findViewById(R.id.cl_mall);
        iv_user_icon = rootView.findViewById(R.id.iv_user_icon);
        iv_portrait_frame = rootView.findViewById(R.id.iv_portrait_frame);

        iv_user_icon_toolbar = rootView.findViewById(R.id.iv_user_icon_toolbar);
        iv_portrait_frame_toolbar = rootView.findViewById(R.id.iv_portrait_frame_toolbar);
        img_posts_edit = rootView.findViewById(R.id.img_posts_edit);

        tv_day = rootView.findViewById(R.id.tv_day);
        tv_hour = rootView.findViewById(R.id.tv_hour);
        tv_minutes = rootView.findViewById(R.id.tv_minutes);
        cb_change = rootView.findViewById(R.id.cb_change);

        iv_mall_new = rootView.findViewById(R.id.iv_mall_new);
        tv_creator_new = rootView.findViewById(R.id.tv_creator_new);

        // Both status bar spacer views are resized to the system status bar height so the header
        // content starts below it; the casts require both views to carry LinearLayout parameters.
        if (view_status_bar != null){
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) view_status_bar.getLayoutParams();
            LinearLayout.LayoutParams paramsInner= (LinearLayout.LayoutParams) view_status_bar_inner.getLayoutParams();
            if (params != null){
                params.height= StatusBarUtils.getStatusBarHeight(LeaderApplication.getContext());
                paramsInner.height=StatusBarUtils.getStatusBarHeight(LeaderApplication.getContext());
                view_status_bar.setLayoutParams(params);
                view_status_bar_inner.setLayoutParams(paramsInner);
            }
        }
    }

    @Override
    public void initData() {
        // The spinner starts scaled at -20 px and settles 100 px down; showLoading then shows it
        // while the first requests run.
        srl_community.setProgressViewOffset(true , -20, 100);
        srl_community.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.refresh_color)); // 设置数据刷新颜色
        showLoading();

        // attachView gives this fragment to the presenter as its CommunityMainView, and
        // registering on RxBus enables the @Subscribe handlers below; both happen before any
        // request is sent.
        presenter = new CommunityMainPresenter();
        presenter.attachView(this);
        RxBus.get().register(this);

        // initBanner and initRecyclerView create the adapters that the list setters and
        // initViewListener use, so they run before requestAllData.
        initUserIcon();
        initBanner();
        initRecyclerView();

        requestAllData();
    }

    /**
     * Initial load: asks the presenter for the "index" data, the community index and the user
     * record with the INIT flag, then builds the tab row locally through setTypeList(null), which
     * ignores its argument.
     */
    private void requestAllData() {
        presenter.requestAllData("index");
        presenter.getCommunityIndex();
        presenter.getCommunityUser(INIT);
        //获取帖子分类标签
        setTypeList(null);

    }


    /**
     * Pull-to-refresh path: the same three presenter requests as requestAllData, without
     * rebuilding the tabs. It resets the sort to "index" and broadcasts a ChangeSortEvent so the
     * existing list pages switch to that order.
     */
    private void requestRefreshData() {
        presenter.requestAllData("index");
        presenter.getCommunityIndex();
        presenter.getCommunityUser(INIT);
        indexListSwitchType = "index";
        RxBus.get().post(new ChangeSortEvent("来自社区首页", indexListSwitchType));
    }

    @Override
    public void initViewListener() {
        srl_community.setOnRefreshListener(this::requestRefreshData);
        appBarLayout.addOnOffsetChangedListener(this);

        ll_search_toolbar.setOnClickListener(this);
        iv_user_icon_toolbar.setOnClickListener(this);
        img_posts_edit.setOnClickListener(this);

        cl_task.setOnClickListener(this);
        cl_creator.setOnClickListener(this);
        cl_mall.setOnClickListener(this);

        rootView.findViewById(R.id.tv_more_square).setOnClickListener(this);
        rootView.findViewById(R.id.tv_more_official).setOnClickListener(this);

        if (tabLayout != null){
            tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        }
        // gameCardBannerAdapter is null-checked, but the three adapters below are used directly,
        // so initRecyclerView must have run before this method.
        if (gameCardBannerAdapter != null) {
            gameCardBannerAdapter.setOnBannerListener(new OnBannerListener<DiscountAreaBean.DataBean>() {
                @Override
                public void OnBannerClick(DiscountAreaBean.DataBean data, int position) {
                    LogUtil.d("banner点击事件");
                    new GotoPageUtil().gotoNextPage(mActivity, data, "community_activity_click");
                }
            });
        }

        // This list holds activity entries after the first two (see setCommunityActivityList);
        // GotoPageUtil picks the destination from the bean and tags it with the analytics key.
        activityLinearAdapter.setOnItemClickListener((adapter, view, position) -> {
            DiscountAreaBean.DataBean dataBean= (DiscountAreaBean.DataBean) adapter.getItem(position);
            new GotoPageUtil().gotoNextPage(mActivity, dataBean, "community_activity_click");
        });

        // The footer added in initRecyclerView opens the full activities page and logs a click
        // event.
        activityLinearAdapter.getFooterLayout().setOnClickListener(view -> {
            startActivity(new Intent(mContext, CommunityActivitysActivity.class));
            UmengEventManager.getInstance().onUmengEventObject("community_main_click",
                    "用户点击跳转 - 更多活动页");
        });

        explosionAdapter.setOnItemClickListener((adapter, view, position) -> {
            DiscountAreaBean.DataBean dataBean = (DiscountAreaBean.DataBean) adapter.getItem(position);
            new GotoPageUtil().gotoNextPage(mActivity, dataBean, "community_popular_click");
        });

        // Type "0" opens the plaza detail page and any other value, null included, opens the game
        // community page; both are keyed by the item id.
        plazaIndexAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommunityPlazaBean.DataBean data = (CommunityPlazaBean.DataBean) adapter.getItem(position);
            if ("0".equals(data.getType())) {
                ActivityRouteUtils.gotoCommunityPlazaDetailActivity(mContext, data.getId());
            } else {
                ActivityRouteUtils.gotoCommunityGameActivity(mContext, data.getId());
            }
        });

        // Every toggle, on or off, collapses the header and sets the sort to "indexHot"; the
        // checked state is not read, so a second toggle does not switch back to "index".
        cb_change.setOnCheckedChangeListener((buttonView, isChecked) -> {
            appBarLayout.setExpanded(false);
            indexListSwitchType = "indexHot";
            RxBus.get().post(new ChangeSortEvent("来自社区首页", indexListSwitchType));
        });
    }

    /**
     * Copies name, icon, alias and picture from a game card into a new GameInfoBean and maps the
     * subhead title into the generalize field; every other field keeps its default.
     */
    private GameInfoBean.DataBean getGameInfoBean(CommunityGameCardBean.DataBean bean){
        GameInfoBean.DataBean dataBean=new GameInfoBean.DataBean();
        dataBean.setName(bean.getName());
        dataBean.setIcon(bean.getIcon());
        dataBean.setAlias(bean.getAlias());
        dataBean.setPicture(bean.getPicture());
        dataBean.setGeneralize(bean.getSubhead_title());
        return  dataBean;
    }

    @Override
    public void setViewClick(int type) {
        // Switches on the id of a clicked view registered in initViewListener. The toolbar avatar
        // and the creator tile share one branch. When logged out, creator, task and mall go to the
        // Umeng one-key login through gotoLoginActivity, while the post button and plaza link show
        // a toast and open LoginActivity. Search and the official link need no login.
        switch (type) {
            case R.id.iv_user_icon_toolbar:
            case R.id.cl_creator:
                if (UserLoginInfo.getInstance().isLoginState()) {
                    startActivity(new Intent(mContext, CommunityCreatorCenterActivity.class));
                    UmengEventManager.getInstance().onUmengEventObject("community_main_click",
                            "用户点击顶部头像跳转 - 创作者中心页");
                } else {
                    gotoLoginActivity();
                }
                break;
            case R.id.cl_task:
                if (UserLoginInfo.getInstance().isLoginState()) {
                    startActivity(new Intent(mContext, MissionCenterActivity.class));
                    UmengEventManager.getInstance().onUmengEventObject("community_main_click",
                            "用户点击跳转 - 成长任务页");
                } else {
                    gotoLoginActivity();
                }
                break;
            case R.id.cl_mall:
                if (UserLoginInfo.getInstance().isLoginState()) {
                    startActivity(new Intent(mContext, CommunityMallActivity.class));
                    UmengEventManager.getInstance().onUmengEventObject("community_main_click",
                            "用户点击跳转 - 积分宝库页");
                } else {
                    gotoLoginActivity();
                }
                break;
            case R.id.ll_search_toolbar:
                ActivityRouteUtils.gotoCommunitySearchActivity(mContext, "");
                UmengEventManager.getInstance().onUmengEventObject("community_main_click",
                        "用户点击跳转 - 搜索页");
                break;
            case R.id.img_posts_edit:
                if (UserLoginInfo.getInstance().isLoginState()) {
                    // The editor is not opened here; the user record is requested with the
                    // CLICK_POST flag, which tells this request apart from the INIT requests made
                    // on load, refresh and EarningEvent.
                    presenter.getCommunityUser(CLICK_POST);
                } else {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.gb_not_login));
                    LoginActivity.gotoLoginActivity(mContext);
                }

                break;
            case R.id.tv_more_official:
                startActivity(new Intent(mContext, CommunityOfficialActivity.class));
                break;
            case R.id.tv_more_square:
                if (UserLoginInfo.getInstance().isLoginState()) {
                    startActivity(new Intent(mContext, CommunityPlazaActivity.class));
                    UmengEventManager.getInstance().onUmengEventObject("community_main_click",
                            "用户点击跳转 - 活动广场页");
                } else {
                    ToastUtil.showToast("未登录，请先登录");
                    LoginActivity.gotoLoginActivity(getContext());
                }
                break;
            default:
                break;
        }
    }


    /**
     * Starts the Umeng one-key login: the SDK is set up with a callback whose success and failure
     * methods do nothing here, then a login token is requested for this context.
     */
    private void gotoLoginActivity() {
        UmengVerifyHelper.getInstance().verifySdkInit(new UmengVerifyLoginCallback() {
            @Override
            public void onULoginSuccess(LoginUserBean data) {

            }

            @Override
            public void onUloginFail(String errorCode, String errorData) {

            }
        }, null, false);
        UmengVerifyHelper.getInstance().getLoginToken(mContext);
    }

    /**
     * Sets the header avatar and its toolbar copy together, so both pairs of icon and frame always
     * show the same state.
     */
    private void initUserIcon() {
        if (UserLoginInfo.getInstance().isLoginState()) {
            // An empty icon URL, or one equal to either of the two hard-coded URLs, gets the
            // bundled default portrait; any other value is loaded through GlideUtils.
            if (TextUtils.isEmpty(UserLoginInfo.getInstance().getUserIcon())
                    || UserLoginInfo.getInstance().getUserIcon().equals("http://test.static.example/")
                    || "http://cdn.static.example/".equals(UserLoginInfo.getInstance().getUserIcon())) {
                iv_user_icon.setImageResource(R.drawable.default_head_portrait);
                iv_user_icon_toolbar.setImageResource(R.drawable.default_head_portrait);

            } else {
                GlideUtils.setUserIcon(mContext, iv_user_icon, UserLoginInfo.getInstance().getUserIcon());
                GlideUtils.setUserIcon(mContext, iv_user_icon_toolbar, UserLoginInfo.getInstance().getUserIcon());
            }
            // The frame uses the opposite test: it is shown and loaded only when its URL is
            // non-empty and matches neither URL. Otherwise it is set INVISIBLE, so the layout
            // keeps its space.
            if (!TextUtils.isEmpty(UserLoginInfo.getInstance().getPortraitFrame())
                    && !UserLoginInfo.getInstance().getPortraitFrame().equals("http://test.static.example/")
                    && !"http://cdn.static.example/".equals(UserLoginInfo.getInstance().getPortraitFrame())) {
                iv_portrait_frame.setVisibility(View.VISIBLE);
                iv_portrait_frame_toolbar.setVisibility(View.VISIBLE);
                GlideUtils.setPictureWithNoPlaceholder(mContext, iv_portrait_frame, UserLoginInfo.getInstance().getPortraitFrame(), ImageView.ScaleType.CENTER_INSIDE);
                GlideUtils.setPictureWithNoPlaceholder(mContext, iv_portrait_frame_toolbar, UserLoginInfo.getInstance().getPortraitFrame(), ImageView.ScaleType.CENTER_INSIDE);
            } else {
                iv_portrait_frame.setVisibility(View.INVISIBLE);
                iv_portrait_frame_toolbar.setVisibility(View.INVISIBLE);
            }
        } else {
            // Logged out: the default portrait is loaded with a corner transform of 100,
            // resource-only disk caching and no animation, sized to the icon's current width and
            // height, and both frames are hidden.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.default_head_portrait)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new GlideCornerTransform(mContext, 100))
                    .override(iv_user_icon.getWidth(), iv_user_icon.getHeight())
                    .dontAnimate();
            GlideUtils.setBitmapImageByOptions(mContext, iv_user_icon, R.drawable.default_head_portrait, requestOptions);
            GlideUtils.setBitmapImageByOptions(mContext, iv_user_icon_toolbar, R.drawable.default_head_portrait, requestOptions);
            iv_portrait_frame.setVisibility(View.INVISIBLE);
            iv_portrait_frame_toolbar.setVisibility(View.INVISIBLE);
        }
    }

    private void initBanner() {
        // The banner turns every 5000 ms with a 618 ms slide; its items arrive later through
        // setCommunityActivityList.
        gameCardBannerAdapter = new GameCardBannerAdapter(mContext);

        banner_game_card.setAdapter(gameCardBannerAdapter)
                .setLoopTime(5000)
                .setScrollTime(618)
                .setIndicator(new LengthChangeIndicator(mContext));
    }
    private void initRecyclerView() {
        // The activity list gets a footer view before the adapter is attached; initViewListener
        // makes that footer open the full activities page.
        activityLinearAdapter = new CommunityActivityLinearAdapter();
        rv_activity_linear.setLayoutManager(new LinearLayoutManager(mContext));
        activityLinearAdapter.addFooterView(getLayoutInflater().inflate(R.layout.item_footer_community_activity, rv_activity_linear, false));
        rv_activity_linear.setAdapter(activityLinearAdapter);

        explosionAdapter = new CommunityOfficialAdapter();
        rv_official_explosion.setLayoutManager(new LinearLayoutManager(mContext));
        rv_official_explosion.setAdapter(explosionAdapter);

        // The plaza is a two-column grid spaced by GridItemDecoration with 13 dp and 10 dp gaps.
        rv_square.setLayoutManager(new GridLayoutManager(mContext,2));
        rv_square.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(13),SizeUtils.dp2px(10)));
        plazaIndexAdapter = new CommunityPlazaIndexAdapter(mContext);
        rv_square.setAdapter(plazaIndexAdapter);
    }


    /**
     * Builds one post list page per type. A type with a non-empty alias and a name other than the
     * browse-all label gets sort "new", its alias and ptype "6"; any other type gets an unfiltered
     * page with empty arguments. setTypeList passes only the browse-all entry, so a single
     * unfiltered tab is built.
     */
    private void initTabLayout(List<PostsTypeBean.DataBean> types, String[] tabTitleArray) {
        fragments = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            PostsTypeBean.DataBean bean = types.get(i);
            if (!"".equals(bean.getAlias()) && !"随便看看".equals(bean.getName())) {
                fragments.add(initVp("new", bean.getAlias(), "6"));
            } else {
                fragments.add(initVp("", "", ""));
            }
        }
        VPFAdapter adapter = new VPFAdapter(getChildFragmentManager(), fragments, mContext, tabTitleArray);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);//缓存页数
        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views must be
        // applied after it. getTabAt(i) and tabTitleArray[i] need at least as many titles and tabs
        // as adapter pages; only the first starts selected.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab itemAt = tabLayout.getTabAt(i);
            itemAt.setCustomView(R.layout.item_tablayout_arc2);//设置自定义tab样式
            itemAt.getCustomView().findViewById(R.id.text1).setSelected(i == 0);
            itemAt.getCustomView().findViewById(R.id.iv).setSelected(i == 0);
            TextView text = (TextView) itemAt.getCustomView().findViewById(R.id.text1);
            text.setText(tabTitleArray[i]);
            text.setSelected(i==0);
        }
        // The first tab starts selected, so it gets the same 17 dp bold style that onTabSelected
        // applies.
        TextView text = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.text1);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        text.invalidate();
    }

    /**
     * Wraps the list arguments in a Bundle. indexListSwitchType is read at creation time, so a
     * page built later carries whatever sort is current then.
     */
    private Fragment initVp(String sort, String gameAlias, String ptype) {
        CommunityMainPostsListFragment fragment = new CommunityMainPostsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("jump_page_flag", indexListSwitchType);
        bundle.putString("jumpUserId", "");
        bundle.putString("sort", sort);
        bundle.putString("gameAlias", gameAlias);
        bundle.putString("ptype", ptype);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Collapses the header before switching pages, so the chosen list opens under the toolbar.
     */
    public void setViewPagerItem(int position) {
        appBarLayout.setExpanded(false);
        viewPager.setCurrentItem(position);
    }

    /**
     * Selecting a tab marks its text and indicator image selected and sets the text to 17 dp bold;
     * unselecting returns it to 15 dp normal. Reselecting changes nothing.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getCustomView() != null) {
                tab.getCustomView().findViewById(R.id.text1).setSelected(true);
                tab.getCustomView().findViewById(R.id.iv).setSelected(true);
                TextView text = (TextView) tab.getCustomView().findViewById(R.id.text1);
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                text.invalidate();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() != null) {
                tab.getCustomView().findViewById(R.id.text1).setSelected(false);
                tab.getCustomView().findViewById(R.id.iv).setSelected(false);
                TextView text = (TextView) tab.getCustomView().findViewById(R.id.text1);
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                text.invalidate();
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs an analytics event each time the fragment is shown again; hiding it logs nothing.
        if (!hidden) {
            UmengEventManager.getInstance().onUmengEventObject("community_main_click",
                    "用户点击底部导航栏进入 - 社区首页");
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_main_community;
    }

    @Override
    public void showLoading() {
        srl_community.setRefreshing(true);
    }

    @Override
    public void dimissLoading() {
        // First call: after 1500 ms the cover view is removed and the spinner stops, then the flag
        // clears. Later calls only stop the spinner.
        if (isFirstRefresh){
            new Handler().postDelayed(() -> {
                v_empty.setVisibility(View.GONE);
                srl_community.setRefreshing(false);
                isFirstRefresh=false;
            },1500);
        }else {
            srl_community.setRefreshing(false);
        }
        //引导页
        boolean firstOpenCommunityGuide = SharedPerferenceModul.isFirstOpenCommunityGuide();
        if (firstOpenCommunityGuide){
            SharedPerferenceModul.saveFirstOpenCommunityGuideState();
            guidePageForCommunity();
        }
    }

    /**
     * The cast needs the host context to be MainActivity; nothing happens when its guideUtils is
     * null.
     */
    private void guidePageForCommunity() {
        if (((MainActivity) mContext).guideUtils != null){
            ((MainActivity) mContext).guideUtils.guidePageForCommunity01();
        }
    }

    /**
     * The empty body replaces the superclass handling of the visibility hint, so the hint has no
     * effect here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    public void scrollToTop() {
        // Resets only the app bar view's own scroll position; the collapse state set by
        // setExpanded is left as it is.
        appBarLayout.scrollTo(0, 0);
    }

    public void scrollToTopAndExpanded() {
        // Expands the header first, then clears the scroll position set by the guide helpers.
        appBarLayout.setExpanded(true);
        appBarLayout.scrollTo(0, 0);
    }

    /**
     * 新手引导-第一页
     * @return
     */
    public int scrollTo01(){
        // Returns the banner's top in pixels within its parent without scrolling, for the first
        // guide page.
        return  banner_game_card.getTop();
    }

    /**
     * 新手引导-第二页
     * @return
     */
    public int scrollTo02(){
        // Scrolls the app bar view so the entry tiles sit 600 px below its top and returns 600 so
        // the caller knows that offset. If the tiles' top is under 600 px, the scroll value is
        // negative.
        int i=600;
        appBarLayout.scrollTo(0, ll_enter.getTop()-i);
        return i;
    }

    /**
     * 新手引导-第三页
     * @return
     */
    public int scrollTo03(){
        // The offset is the status bar height plus 18 dp. For example, a 66 px status bar at
        // density 2.75 gives 66 + 50 = 116, so the plaza block's top ends 116 px below the app
        // bar's top.
        int i= StatusBarUtils.getStatusBarHeight(mActivity)+ dip2px(18);
        appBarLayout.scrollTo(0, cl_community_square.getTop()-i);
        return i;
    }

    /**
     * 新手引导-第五页
     * @return
     */
    public int scrollTo05(){
        // The toolbar height is read and returned for the fifth guide page; the header then
        // collapses.
        int i=toolbar_title.getHeight();
        appBarLayout.setExpanded(false);
        return i;
    }

    /**
     * Pixel heights of the entry tiles, banner and plaza block for the guide overlays; they are 0
     * before layout.
     */
    public int getCommunityEnterHeight(){
        return ll_enter.getHeight();
    }

    public int getCommunityBannerHeight(){
        return banner_game_card.getHeight();
    }

    public int getCommunitySquareHeight(){
        return  cl_community_square.getHeight();
    }

    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 18 dp at density 2.75 gives 49.5 + 0.5, truncated to 50.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void setIsCreator() {
        // The creator label shows the reward text when logged out, or when logged in without
        // real-name verification; verified users have it hidden.
        if (UserLoginInfo.getInstance().isLoginState()) {
            tv_creator_new.setVisibility(UserLoginInfo.getInstance().isRealName() ? View.GONE : View.VISIBLE);
            tv_creator_new.setText("创作有奖励");
        } else {
            tv_creator_new.setVisibility(View.VISIBLE);
            tv_creator_new.setText("创作有奖励");
        }

    }

    @Override
    public void setMallToNew(boolean isNew) {
        iv_mall_new.setVisibility(isNew ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEarningsPrompt(long updateTimeStamp) {
        // Only logged-in users are affected. A timestamp of 0 is stored as the last seen time and
        // the label is left alone. A newer timestamp than the stored one shows the
        // earnings-updated text (stored 1000, update 1500 shows it); otherwise the label becomes
        // INVISIBLE. Either way it can overwrite what setIsCreator set.
        if (UserLoginInfo.getInstance().isLoginState()) {
            if (updateTimeStamp == 0){
                SharedPerferenceModul.saveEarningsLastTime(updateTimeStamp);
            }else if (updateTimeStamp > SharedPerferenceModul.getEarningsLastTime()) {
                tv_creator_new.setVisibility(View.VISIBLE);
                tv_creator_new.setText("收益有更新");
            } else {
                tv_creator_new.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Subscribe
    public void getEarningsTime(EarningEvent event) {
        // An EarningEvent re-requests the user record with the INIT flag.
        presenter.getCommunityUser(INIT);
        LogUtil.d("CommunityMainFragment getEarningsTime:");
    }

    @Override
    public void setTodayHotList(List<IndexPostsBean.DataBean> datas) {

    }

    @Override
    public void setTodayHotTag(List<SelectItemBean> indexHotTagList) {

    }

    @Override
    public void setTypeList(List<PostsTypeBean.DataBean> typeList) {
        // 社区首页置顶数据分类
        String[] tabTitleArray = new String[]{"随便看看"};

        // 帖子置顶分类list，当前固定为随便看看
        List<PostsTypeBean.DataBean> aliasList = new ArrayList<>();
        PostsTypeBean.DataBean bean = new PostsTypeBean.DataBean();
        bean.setAlias("");
        bean.setName("随便看看");
        aliasList.add(bean);
        initTabLayout(aliasList, tabTitleArray);
    }

    @Override
    public void setCommunityActivityList(List<DiscountAreaBean.DataBean> activityList) {
        // More than two items: the first two go to the banner and the rest to the list. For five
        // items, the banner gets indexes 0 and 1 and the list gets 2 to 4. Two or fewer go to the
        // banner and the list is hidden. A null list hides both. subList returns views of
        // activityList, not copies.
        if (activityList != null) {
            if (activityList.size() > 2)  {
                List<DiscountAreaBean.DataBean> bannerList = activityList.subList(0,2);
                List<DiscountAreaBean.DataBean> linearList = activityList.subList(2,activityList.size());
                if (banner_game_card != null && gameCardBannerAdapter != null) {
                    gameCardBannerAdapter.setDatas(bannerList);
                    gameCardBannerAdapter.notifyDataSetChanged();
                }

                if (rv_activity_linear != null && activityLinearAdapter != null) {
                    activityLinearAdapter.setList(linearList);
                    rv_activity_linear.setVisibility(View.VISIBLE);
                }
            } else {
                if (banner_game_card != null && gameCardBannerAdapter != null) {
                    gameCardBannerAdapter.setDatas(activityList);
                    gameCardBannerAdapter.notifyDataSetChanged();
                }
                rv_activity_linear.setVisibility(View.GONE);
            }
        } else {
            banner_game_card.setVisibility(View.GONE);
            rv_activity_linear.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOfficialList(List<OfficialPostsBean.DataBean> officialList) {
        // A null list leaves the existing items in place; the same holds for setPlazaList.
        if (officialList != null) {
            if (explosionAdapter != null) {
                explosionAdapter.setList(officialList);
            }

        }
    }

    @Override
    public void setPlazaList(List<CommunityPlazaBean.DataBean> plazaList) {
        if (plazaList != null) {
            if (plazaIndexAdapter != null) {
                plazaIndexAdapter.setList(plazaList);
            }
        }
    }


    @Override
    public void setCommunityUserInfo(boolean isSuccess, CommunityMainMyBean.DataBean dataBean) {
        // On success, a real-name user goes to the post submit screen with the block chooser
        // shown; anyone else gets a prompt. Failure shows a toast.
        if (isSuccess) {
            if (UserLoginInfo.getInstance().isRealName()) {
                ActivityRouteUtils.gotoSubmitPostsInfoMainActivity(mContext, "type_show_choose_block", "");
            } else {
                PromptIconTopDialog.Builder builder = new PromptIconTopDialog.Builder(mContext, "未认证创作者",
                        "未认证创作者无法进行创作者模式发帖是否前往<font color='#FF8D44'>创作者中心认证</font>", "是", "否");
                // Confirming the prompt opens CreatorCheckActivity.
                builder.setListener(dialog -> startActivity(new Intent(mContext, CreatorCheckActivity.class)))
                        .show();
            }
        } else {
            ToastUtil.showToast("请求失败，请联系客服");
        }

    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports 0 when fully expanded and negative values while collapsing, so
        // pull-to-refresh only works at the top.
        srl_community.setEnabled(verticalOffset >= 0);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll_search.getLayoutParams();
        // searchUIHeight is how far the header must scroll before the search bar is gone and the
        // toolbar starts to fade in.
        int searchUIHeight = ll_search.getHeight() + layoutParams.topMargin;//搜索框UI消失，中部标题显示时 需要偏移的高度
        boolean isTitleVisible = Math.abs(verticalOffset) > searchUIHeight;//搜索框和中部几个UI
        float distancePercent = Math.abs(verticalOffset * 1f);
        float f = getVisibleValue(isTitleVisible, distancePercent);
        float offsetSearchUIPercent = f > 0 ? f - searchUIHeight : f;
        // Alpha grows over the rest of the scroll range. With searchUIHeight 100, range 300 and
        // offset -200, f is 200, 200 - 100 = 100 and alpha is 100 / 200 = 0.5; at -300 it reaches
        // 1. At -50 the title is not visible, so alpha is 0.
        float alphaValue = offsetSearchUIPercent / (totalScrollRange - searchUIHeight);//透明度变化比例
        cl_search_toolbar.setAlpha(getVisibleValue(isTitleVisible, alphaValue));
        v_toolbar_bg.setAlpha(getVisibleValue(isTitleVisible, alphaValue));
        view_status_bar.setAlpha(getVisibleValue(isTitleVisible, alphaValue));
    }

    @Subscribe
    public void changePortraitFrameSuccCallback(PortraitFrameChangeEvent event) {
        LogUtil.d("CommunityMainFragment changePortraitFrameSuccCallback");
        initUserIcon();
    }

    @Subscribe
    public void loginSuccCallback(LoginEvent event) {
        LogUtil.d("CommunityMainFragment loginSuccCallback");
        refreshAfterLogin();
    }

    @Subscribe
    public void logoutSuccCallback(LogoutEvent event) {
        LogUtil.d("CommunityMainFragment logoutSuccCallback");
        refreshAfterLogin();
    }

    /**
     * Login and logout both only redraw the avatars; the feeds are not reloaded here.
     */
    private void refreshAfterLogin() {
        initUserIcon();
    }

    @Override
    public void onDestroy() {
        // Detaching the presenter and unregistering from RxBus undo the setup in initData, so no
        // results or events reach this fragment after it is destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * 获取appbar滑动过程中不同View各自的显示/隐藏状态
     *
     * @param isVisible       true：显示 false：隐藏
     * @param valueWhileShown 显示时对应的值
     */
    private float getVisibleValue(boolean isVisible, float valueWhileShown) {
        // Returns the given value when visible and 0 otherwise; onOffsetChanged uses it for the
        // scroll distance and for each toolbar alpha.
        return isVisible ? valueWhileShown : 0;
    }


}
