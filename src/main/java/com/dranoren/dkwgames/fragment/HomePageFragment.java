/*
 * Shows the home page as one vertical list made by chaining per-section adapters into a
 * ConcatAdapter, and fills it from HomePagePresenter callbacks. The presenter first calls the setX
 * methods, each of which builds one section's adapter. Then requestDataCompletePart1 creates the
 * ConcatAdapter from the top sections, and requestDataCompletePart2 appends the remaining sections
 * and stops the refresh spinner; Part2 depends on the concatAdapter that Part1 created. A floating
 * time-limited gift bubble is driven by two chained CountDownTimers and a per-user close count
 * kept in shared preferences. RxBus events and lifecycle callbacks pause or resume list videos,
 * re-request index info and scroll the list to the top.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.GameDetailsActivity;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.activity.MoreGameActivity;
import com.dranoren.dkwgames.adapter.HomeDkwChoiceNessAdapter;
import com.dranoren.dkwgames.adapter.HomeEntranceAdapter;
import com.dranoren.dkwgames.adapter.HomeFooterAdapter;
import com.dranoren.dkwgames.adapter.HomeGameAdapter;
import com.dranoren.dkwgames.adapter.HomeKbLimitedAdapter;
import com.dranoren.dkwgames.adapter.HomeMarqueeAdapter;
import com.dranoren.dkwgames.adapter.HomeNewWelfareAdapter;
import com.dranoren.dkwgames.adapter.HomeRecommendGameAdapter;
import com.dranoren.dkwgames.adapter.HomeTopBannerAdapter;
import com.dranoren.dkwgames.adapter.HomeYouMayLikeAdapter;
import com.dranoren.dkwgames.bean.AdListBean;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.bean.IndexGamesBean;
import com.dranoren.dkwgames.bean.KbLimitedBean;
import com.dranoren.dkwgames.bean.MyGameBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.bean.StrongRecommendGameBean;
import com.dranoren.dkwgames.bean.SubscribeGameBean;
import com.dranoren.dkwgames.bean.event.HomePageEvent;
import com.dranoren.dkwgames.bean.event.LoginEvent;
import com.dranoren.dkwgames.bean.event.LogoutEvent;
import com.dranoren.dkwgames.bean.event.PauseVideoEvent;
import com.dranoren.dkwgames.bean.event.ScrollToTopEvent;
import com.dranoren.dkwgames.bean.event.SubscribeEvent;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.ValueAnimatorManager;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.dranoren.dkwgames.mvp.presenter.HomePagePresenter;
import com.dranoren.dkwgames.mvp.view.FragmentInit;
import com.dranoren.dkwgames.mvp.view.HomePageView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.DateUtils;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.GotoPageUtil;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.utils.VideoViewConcatListHelper;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 备注：首页综合
 */
public class HomePageFragment extends BaseFragment implements HomePageView {

    private HomePagePresenter homePagePresenter;
    private RecyclerView rc_recom_game;

    private String KB_LIMITED_TYPE = "index";
    private String recommendGameAlias;//强推游戏的alias
    private ImageView img_flash_gift_img, img_flash_gift_close;
    private LinearLayout ll_flash_gift;
    private TextView tv_flash_gift_time;
    private String flashGiftName;
    private String flashGiftStartTime;
    private ConcatAdapter concatAdapter;
    public HomeEntranceAdapter entranceAdapter;
    private FragmentInit fragmentInit;
    //界面内容适配器
    public HomeTopBannerAdapter topBannerAdapter;
    private HomeRecommendGameAdapter recommendGameAdapter;
    public HomeMarqueeAdapter marqueeAdapter;
    private HomeNewWelfareAdapter newWelfareAdapter;
    private HomeDkwChoiceNessAdapter dkwChoiceNessAdapter;
    private HomeYouMayLikeAdapter youMayLikeAdapter;
    private HomeGameAdapter homeGameAdapter;

    private HomeFooterAdapter footerAdapter;
    private VideoViewConcatListHelper videoViewListHelper;
    /**
     * True until the first refresh spinner is dismissed; only that first dismissal is delayed.
     */
    private boolean isFirstRefresh = true;
    ValueAnimatorManager paddingManager;
    private CountDownTimer flashStartTimer;
    private CountDownTimer flashEndTimer;
    private HomeKbLimitedAdapter kbLimitedAdapter;
    private SwipeRefreshLayout src_recom;
    /**
     * True from the gift's start time until its end timer finishes. It is set by the two timers
     * and decides whether a bubble click opens the activity or shows a "not yet open" toast.
     */
    private boolean isOpen = false;
    /**
     * How many times the user closed the current gift's bubble. It is loaded from preferences in
     * setFlashGift, and a value of 2 or more keeps the bubble hidden.
     */
    private int closeTime;//活动关闭次数
    /**
     * Last non-empty gift payload; only the first element of its data list is ever read.
     */
    private DiscountAreaBean flashGiftData;
    private Boolean fromMyPage;
    /**
     * True while the screen is in landscape, updated in onConfigurationChanged.
     */
    private boolean mFull = false;
    /**
     * Shared across clicks: each event puts the single "entrance_to_trigger" key again,
     * overwriting the previous text before the map is sent.
     */
    private HashMap<String, Object> homePageClickEventMap = new HashMap<>();


    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_main_home_page;
    }


    @Override
    public void initView() {
        src_recom = rootView.findViewById(R.id.src_recom);
        rc_recom_game = rootView.findViewById(R.id.rc_recom_game);

        //限时活动礼包
        ll_flash_gift = rootView.findViewById(R.id.ll_flash_gift);
        img_flash_gift_close = rootView.findViewById(R.id.img_flash_gift_close);
        img_flash_gift_img = rootView.findViewById(R.id.img_flash_gift_img);
        tv_flash_gift_time = rootView.findViewById(R.id.tv_flash_gift_time);
    }

    @Override
    public void initData() {
        // The presenter is attached before any request is made, so that its callbacks have a view
        // to reach.
        homePagePresenter = new HomePagePresenter();
        homePagePresenter.attachView(this);
        RxBus.get().register(this);
        // The host activity must implement FragmentInit; otherwise this cast throws
        // ClassCastException.
        fragmentInit = (FragmentInit) getActivity();
        // The layout manager and video helper must exist before data arrives, because the adapters
        // are attached to this RecyclerView.
        initIndexGamesView();
        initIndexData();
        src_recom.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refresh_color));
        // setRefreshing(true) does not fire the refresh listener, so the spinner is shown here by
        // hand for the request started above.
        src_recom.setRefreshing(true);
    }

    private void initIndexData() {
        homePagePresenter.getHomeData1();
    }

    @Override
    public void initViewListener() {
        src_recom.setOnRefreshListener(onRefreshListener);
        ll_flash_gift.setOnClickListener(this);
        img_flash_gift_close.setOnClickListener(this);
        rc_recom_game.addOnScrollListener(onScrollListener);
    }

    /**
     * 控制限时活动礼包动画效果
     */
    boolean isScrolling;
    /**
     * Drives the gift bubble: the first DRAGGING state starts the slide-aside padding animation,
     * and IDLE restores the default padding. isScrolling stops repeated DRAGGING reports in one
     * gesture from restarting the animation.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                LogUtil.d("ScrollView", "状态：停止");
                setGiftViewDefaultPadding();
                isScrolling = false;
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                LogUtil.d("ScrollView", "状态：手动拖拽");
                if (!isScrolling) {
                    startGiftViewPaddingAnimation();
                }
                isScrolling = true;
            } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                LogUtil.d("ScrollView", "状态：SETTLING");
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // canScrollVertically(-1) is false only when the list is already at its very top.
            boolean isTop = !recyclerView.canScrollVertically(-1);

            /**
             * 没到最顶部禁止刷新，容易和内部组件滑动冲突
             */
            src_recom.setEnabled(isTop);
        }
    };

    /**
     * 开始播放动画
     */
    private void startGiftViewPaddingAnimation() {
        if (paddingManager == null) {
            // Created lazily, because either the animation or the reset may run first.
            paddingManager = new ValueAnimatorManager(ll_flash_gift);
        }
        // Pads the bubble by half its own width; a 120px-wide bubble gets 60px of right padding.
        paddingManager.paddingRight(ll_flash_gift.getWidth() / 2);
    }

    /**
     * 关闭动画，回复动画默认效果
     */
    private void setGiftViewDefaultPadding() {
        if (paddingManager == null) {
            paddingManager = new ValueAnimatorManager(ll_flash_gift);
        }
        paddingManager.setDefaultPadding();
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // requireContext throws IllegalStateException when the fragment is detached, so a
            // refresh from a detached fragment stops before the request is sent.
            requireContext();
            initIndexData();
        }
    };


    /**
     * 运营位更多游戏跳转
     *
     * @param pageFlag  页面标志flag
     * @param pageTitle 页面标题
     */
    private void moreGameJumpEvent(String pageFlag, String pageTitle) {
        Intent intent = new Intent(getContext(), MoreGameActivity.class);
        // MoreGameActivity reads these two extras to pick the list and its title.
        intent.putExtra("jump_page_flag", pageFlag);//设置标识
        intent.putExtra("page_title", pageTitle);//设置标题
        homePageClickEventMap.put("entrance_to_trigger", "用户点击进入 - 查看更多 - " + pageTitle);
        UmengEventManager.getInstance().onUmengMultiEvent("box_main_click", homePageClickEventMap);
        startActivity(intent);
    }


    @Override
    public void setViewClick(int viewId) {//点击
        if (viewId == R.id.img_flash_gift_close) {//关闭
            // Closing hides the bubble only for now; the count is saved under the gift id so that
            // setFlashGift can keep it hidden on later loads once it reaches 2.
            ll_flash_gift.setVisibility(View.GONE);
            closeTime += 1;
            if (flashGiftData != null) {
                SharedPerferenceModul.saveFlashGiftStatus(flashGiftData.getData().get(0).getId(), closeTime);
            }
            ToastUtil.showToast("关闭后可在《活动专区》查看具体活动详情");
        } else if (viewId == R.id.ll_flash_gift) {//礼包直接跳转
            // Login is checked first; a logged-out user is sent to login whether or not the gift
            // has started.
            if (UserLoginInfo.getInstance().isLoginState()) {
                if (isOpen) {
                    if (flashGiftData != null) {
                        DiscountAreaBean.DataBean dataBean = flashGiftData.getData().get(0);
                        new GotoPageUtil().gotoNextPage(mActivity, dataBean, "flash_gift");
                        homePageClickEventMap.put("entrance_to_trigger", "用户点击进入 - 活动气泡");
                        UmengEventManager.getInstance().onUmengMultiEvent("box_main_click", homePageClickEventMap);
                    }
                } else {
                    // flashGiftStartTime holds the month-day text formatted in setFlashGift.
                    ToastUtil.showToast(flashGiftName + "将在" + flashGiftStartTime + "开启，敬请期待");
                }

            } else {
                ToastUtil.showToast(mContext, getResources().getString(R.string.gb_not_login));
                LoginActivity.gotoLoginActivity(getContext());
            }
        }


    }


    /**
     * 游戏列表初始化
     */
    @Override
    public void initIndexGamesView() {
        LinearLayoutManager indexLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rc_recom_game.setLayoutManager(indexLayoutManager);
        // The helper keeps a reference to the RecyclerView and later plays, pauses and resumes
        // videos for list rows.
        videoViewListHelper = new VideoViewConcatListHelper(mActivity, rc_recom_game);
    }

    @Override
    public void setRecommendGameData(List<StrongRecommendGameBean> list) {
        // An adapter is built only for a non-empty list; requestDataCompletePart1 includes the
        // section only when this field is non-null.
        if (list != null && list.size() > 0) {
            recommendGameAdapter = new HomeRecommendGameAdapter(mActivity);
            recommendGameAdapter.setList(list);
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {//切换横竖屏监听
        super.onConfigurationChanged(newConfig);
        mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }


    @Override
    public void setBannerAdData(List<AdListBean.DataBean> list) {
        // Only null is rejected here, so an empty list still creates a banner adapter and its
        // section.
        if (list != null) {
            topBannerAdapter = new HomeTopBannerAdapter(mActivity);
            topBannerAdapter.setList(list);
        }

    }

    @Override
    public void setNewWelfareData(List<String> list) {
        // No check is made on the list, so this section is always created when the presenter calls
        // this method.
        newWelfareAdapter = new HomeNewWelfareAdapter(mActivity);
        newWelfareAdapter.setList(list);
    }

    @Override
    public void cancelRefreshAnimation() {
        if (isFirstRefresh) {
            // The first dismissal waits 500 ms, posted through a Handler on the calling thread's
            // looper. Later dismissals happen at once.
            new Handler().postDelayed(() -> {
                src_recom.setRefreshing(false);
                isFirstRefresh = false;
            }, 500);
        } else {
            src_recom.setRefreshing(false);
        }
    }


    @Override
    public void setIndexGames(List<RowsBean> list) {
        if (list != null) {
            homeGameAdapter = new HomeGameAdapter(mActivity);
            homeGameAdapter.setList(list);
            homeGameAdapter.setOnItemClickListener(gameClickListener);
            // Only taps on these two child ids reach itemChildClickListener; other taps go to
            // gameClickListener.
            homeGameAdapter.addChildClickViewIds(R.id.tv_more, R.id.player_container);//绑定监听事件
            homeGameAdapter.setOnItemChildClickListener(itemChildClickListener);
            footerAdapter = new HomeFooterAdapter(mActivity);
            // The footer gets one empty-string item, so it renders exactly one row.
            footerAdapter.setList(Arrays.asList(""));
        }
    }

    @Override
    public void setDkwChoiceGames(List<IndexGamesBean> list) {
        if (list != null && list.size() > 0) {
            dkwChoiceNessAdapter = new HomeDkwChoiceNessAdapter(mActivity);
            dkwChoiceNessAdapter.setList(list);
        }
    }

    @Override
    public void setMyGameList(List<MyGameBean> list) {
        if (list != null && list.size() > 0) {
            youMayLikeAdapter = new HomeYouMayLikeAdapter(mActivity);
            youMayLikeAdapter.setList(list);
        }
    }

    @Override
    public void setMarqueeData(List<DiscountAreaBean> list) {
        if (list != null && list.size() > 0) {
            marqueeAdapter = new HomeMarqueeAdapter(mActivity);
            marqueeAdapter.setList(list);
        }
    }

    @Override
    public void setEntranceView(List<String> list) {
        // The entrance adapter is built only once; later calls keep the first adapter and ignore
        // the new list.
        if (entranceAdapter == null) {
            entranceAdapter = new HomeEntranceAdapter(mActivity);
            entranceAdapter.setList(list);
        }
    }

    @Override
    public void setIndexInfo(int kb, int welfare_num, int welfare_enable, int vip) {
        // isInit shows that the adapter has been attached to the RecyclerView; values that arrive
        // before that are dropped, and a later getIndexInfo call supplies them again.
        if (entranceAdapter != null && entranceAdapter.isInit) {
            entranceAdapter.setIndexInfo(kb, welfare_num, welfare_enable, vip);
        }
    }

    @Override
    public void setFlashGift(DiscountAreaBean data) {
        // An empty or missing payload hides the bubble and leaves flashGiftData at its previous
        // value.
        if (data == null || data.getData() == null || data.getData().size() == 0) {
            ll_flash_gift.setVisibility(View.GONE);
        } else {
            flashGiftData = data;
            // Server times are in seconds and are turned into milliseconds to compare with
            // System.currentTimeMillis; 1700000000 becomes 1700000000000.
            Long start_time = Long.valueOf(data.getData().get(0).getStart_time()) * 1000;
            Long end_time = Long.valueOf(data.getData().get(0).getEnd_time()) * 1000;
            String id = data.getData().get(0).getId();
            // The stored status is parsed as "<userId>_<giftId>:<closeCount>"; for example,
            // "7_42:1" means user "7" closed gift "42" once.
            String mStatus = SharedPerferenceModul.getFlashGiftStatus();//用户点击关闭次数。判断当前礼包显示状态。
            flashGiftStartTime = DateUtils.getMD(start_time);
            flashGiftName = data.getData().get(0).getTitle();
            // A pending start timer from an earlier load is stopped before a new one may be set.
            cancelCountDownTimer(flashStartTimer);

            if (end_time - System.currentTimeMillis() < 0) {//当前时间大于活动结束时间，隐藏控件
                ll_flash_gift.setVisibility(View.GONE);
                return;
            }

            String mId = UserLoginInfo.getInstance().getUserId();//获取本地用户id判断
            if (TextUtils.isEmpty(mId)) {
                // A logged-out user compares as the empty string, so a status whose user part is
                // empty matches them.
                mId = "";
            }

            // A match needs both the gift id and the user id to equal the stored ones. With
            // "7_42:2", gift "42" and user "7", closeTime is 2 and the bubble is hidden; with
            // "7_42:1" it is shown.
            if (!mStatus.equals("") && id.equals(mStatus.substring(mStatus.indexOf("_") + 1, mStatus.indexOf(":"))) && mId.equals(mStatus.substring(0, mStatus.indexOf("_")))) {
                //相等
                closeTime = NumberUtils.parseInt(mStatus.substring(mStatus.indexOf(":") + 1));
                if (closeTime >= 2) {
                    ll_flash_gift.setVisibility(View.GONE);
                } else {
                    ll_flash_gift.setVisibility(View.VISIBLE);
                }
            } else {//不相等
                // A different gift or user starts over: the count is reset and 0 is stored for
                // this gift id, replacing the previous status.
                ll_flash_gift.setVisibility(View.VISIBLE);
                closeTime = 0;
                SharedPerferenceModul.saveFlashGiftStatus(id, 0);
            }

            String gifUrl = flashGiftData.getData().get(0).getImg();
            if (!TextUtils.isEmpty(gifUrl)) {
                // The choice between animated and static loading rests only on whether the URL
                // contains ".gif".
                if (!TextUtils.isEmpty(gifUrl) && gifUrl.contains(".gif")) {
                    GlideUtils.loadGif(getContext(), img_flash_gift_img, flashGiftData.getData().get(0).getImg());//设置gif动图
                } else {
                    GlideUtils.setHorizontalPictureChangeHolder(getContext(), img_flash_gift_img, flashGiftData.getData().get(0).getImg(), R.drawable.img_limit_gift, R.drawable.img_limit_gift, ImageView.ScaleType.CENTER_INSIDE);//设置静态图
                }
            }
            // A future start time runs the start timer, which hands over to the end timer when it
            // finishes; an activity that has already started goes straight to the end countdown.
            if (start_time - System.currentTimeMillis() > 0) {
                setFlashStartTimer(start_time, end_time);//距离开始时间倒计时
            } else {
                if (start_time - System.currentTimeMillis() <= 0) {//活动已开始
                    setFlashEndTimer(end_time);//距离结束时间倒计时
                }
            }
        }
    }

    private void setFlashStartTimer(long start_time, long end_time) {
        // The bubble stays closed to clicks until this timer finishes.
        isOpen = false;
        tv_flash_gift_time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        cancelCountDownTimer(flashStartTimer);
        flashStartTimer = new CountDownTimer(start_time - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick writes the same "<date> opens" text; the label does not count down
                // before the start.
                tv_flash_gift_time.setText(flashGiftStartTime + "开启");
            }

            @Override
            public void onFinish() {
                // Chains into the end countdown at the moment the activity opens.
                setFlashEndTimer(end_time);
            }
        };
        startCountDownTimer(flashStartTimer);
    }

    private void setFlashEndTimer(long end_time) {
        isOpen = true;
        cancelCountDownTimer(flashEndTimer);
        flashEndTimer = new CountDownTimer(end_time - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are split into days, hours, minutes and seconds by
                // subtracting each unit in turn. 90061000 ms gives 1 day, 1 hour, 1 minute and 1
                // second.
                long days = millisUntilFinished / (24 * 60 * 60 * 1000);
                millisUntilFinished -= days * (24 * 60 * 60 * 1000);

                long hours = millisUntilFinished / (60 * 60 * 1000);
                millisUntilFinished -= hours * (60 * 60 * 1000);

                long minute = millisUntilFinished / (60 * 1000);
                millisUntilFinished -= minute * (60 * 1000);

                long sec = millisUntilFinished / (1000);

                // A day or more shows "1天1时1分" at 13dp. Less than a day shows zero-padded HH:MM:SS
                // at 15dp; 3723000 ms shows "01:02:03".
                if (days >= 1) {
                    tv_flash_gift_time.setText(days + "天" + hours + "时" + minute + "分");
                    tv_flash_gift_time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
                } else {
                    tv_flash_gift_time.setText(
                            (hours < 10 ? "0" + hours : String.valueOf(hours)) + ":"
                                    + (minute < 10 ? "0" + minute : String.valueOf(minute)) + ":"
                                    + (sec < 10 ? "0" + sec : String.valueOf(sec)));
                    tv_flash_gift_time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                }
            }

            @Override
            public void onFinish() {
                tv_flash_gift_time.setText("活动结束");
                // At the end time the bubble is hidden and clicks no longer open the activity.
                ll_flash_gift.setVisibility(View.GONE);
                isOpen = false;
            }
        };
        startCountDownTimer(flashEndTimer);
    }

    /**
     * Null-safe wrappers, because either timer field may not exist yet.
     */
    private void startCountDownTimer(CountDownTimer mCountDownTimer) {
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }

    private void cancelCountDownTimer(CountDownTimer mCountDownTimer) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public void checkSlideMsgList() {
        // Forwarded only after the marquee adapter has been attached to the list.
        if (marqueeAdapter != null && marqueeAdapter.isInit) {
            marqueeAdapter.checkSlideMsgList();
        }
    }

    //刷新福利
    private void refreshUserWelfare() {
        if (newWelfareAdapter != null && newWelfareAdapter.isInit) {
            newWelfareAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner is restarted only if it was attached; onStop stops both it and the marquee
        // flipping.
        if (topBannerAdapter != null && topBannerAdapter.isInit) {
            topBannerAdapter.start();
        }
        checkSlideMsgList();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (topBannerAdapter != null) {
            topBannerAdapter.stop();
        }
        if (marqueeAdapter != null) {
            marqueeAdapter.stopFlipping();
        }
    }

    @Override
    public void onDestroyView() {
        // The view and the game adapter are dropped with the view. The KB-limited section's inner
        // adapter has its download callbacks and timer cleared so that they stop touching old
        // holders.
        rc_recom_game.setItemViewCacheSize(0);
        rc_recom_game = null;
        homeGameAdapter = null;

        if (kbLimitedAdapter != null && kbLimitedAdapter.kbLimitedAdapter != null) {
            kbLimitedAdapter.kbLimitedAdapter.clearHolderDownloadCallback();
            kbLimitedAdapter.kbLimitedAdapter.timerCancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (homePagePresenter != null) {
            homePagePresenter.detachView();
        }
        // rc_recom_game may already be null after onDestroyView; the check prevents a
        // NullPointerException here.
        if (rc_recom_game != null) {
            rc_recom_game.removeOnScrollListener(onScrollListener);
        }
        // This matches the register in initData. The gift timers are cancelled so that their ticks
        // stop updating views.
        RxBus.get().unregister(this);
        cancelCountDownTimer(flashStartTimer);
        cancelCountDownTimer(flashEndTimer);
    }

    @Override
    public void dimissLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //当前显示的是游戏盒子界面
        if (!hidden) {
            LogUtil.i("--------------------------onHiddenChanged--------------------------");
            refreshAfterLogin();
        }
    }

    private void refreshAfterLogin() {
        refreshUserWelfare();
        // Guards calls that arrive before initData has created the presenter.
        if (homePagePresenter == null) {
            return;
        }
        // Index info is user-specific and is requested only when logged in; the AD/MV activity
        // request is made in both cases.
        if (UserLoginInfo.getInstance().isLoginState()) {
            homePagePresenter.getIndexInfo();
        }
        homePagePresenter.getADMVActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoViewListHelper != null) {
            videoViewListHelper.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn only after the game adapter is attached, so rows can reflect changes made on
        // other screens.
        if (homeGameAdapter != null && homeGameAdapter.isInit) {
            homeGameAdapter.notifyDataSetChanged();
        }
        // Read from the host activity's intent each time; while that extra stays true, every
        // resume scrolls the list back to the top.
        fromMyPage = getActivity().getIntent().getBooleanExtra("from", false);
        if (fromMyPage) {
            rc_recom_game.smoothScrollToPosition(0);
        }
        // Unlike refreshAfterLogin, this requests index info on every resume without checking
        // login state.
        homePagePresenter.getIndexInfo();

    }

    /**
     * 游戏列表item的点击事件
     **/
    private final OnItemClickListener gameClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // The item is cast to RowsBean, so this listener belongs only on homeGameAdapter; its
            // alias and package name open the details screen.
            RowsBean model = (RowsBean) adapter.getItem(position);
            Intent intent = new Intent(mContext, GameDetailsActivity.class);
            intent.putExtra("gameAlias", model.getAlias());
            intent.putExtra("packageName", model.getPackage_name());//游戏详情页获取包名
            startActivity(intent);
            String gamename = model.getName();
            UmengEventManager.getInstance().onUmengMultiEvent("all_game_list_game_on_click", "goto_game_detail", "用户点击'全部游戏'游戏列表中的 - " + gamename);
        }
    };

    /**
     * 新游预约列表item的点击事件
     **/
    private final OnItemClickListener subscribeClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // Same flow as gameClickListener, but for SubscribeGameBean items; it also sends the
            // "new game reservation" click event.
            SubscribeGameBean.DataBean model = (SubscribeGameBean.DataBean) adapter.getItem(position);
            Intent intent = new Intent(mContext, GameDetailsActivity.class);
            intent.putExtra("gameAlias", model.getAlias());
            intent.putExtra("packageName", model.getPackage_name());//游戏详情页获取包名
            startActivity(intent);
            String gamename = model.getName();
            UmengEventManager.getInstance().onUmengMultiEvent("all_game_list_game_on_click", "goto_game_detail", "用户点击'全部游戏'游戏列表中的 - " + gamename);
            homePageClickEventMap.put("entrance_to_trigger", "用户点击进入 - 游戏列表 - 新游预约");
            UmengEventManager.getInstance().onUmengMultiEvent("box_main_click", homePageClickEventMap);
        }
    };


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Videos follow the fragment's visibility as reported by the pager: resumed when visible,
        // paused when not.
        if (isVisibleToUser) {//VISIBLE
            if (videoViewListHelper != null) {
                videoViewListHelper.resume();
            }
        } else {//GONE
            if (videoViewListHelper != null) {
                videoViewListHelper.pause();
            }
        }
    }


    @Override
    public void setKbLimitedData(List<KbLimitedBean> list) {
        // Built only for a non-empty list; requestDataCompletePart2 appends it only when non-null.
        if (list != null && list.size() > 0) {
            kbLimitedAdapter = new HomeKbLimitedAdapter(mActivity);
            kbLimitedAdapter.setList(list);
        }
    }


    /**
     * 游戏列表子控件的点击事件
     */
    private OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        RowsBean model = (RowsBean) adapter.getItem(position);
        if (view.getId() == R.id.tv_more) {//浏览全部游戏
            moreGameJumpEvent(model.getGameTypeId(), model.getGameTypeName());
        } else if (view.getId() == R.id.player_container) {
            // position is local to homeGameAdapter. The helper converts it against that adapter
            // before playing the row's video.
            videoViewListHelper.startPlay(videoViewListHelper.convertLocalToGlobalPosition(homeGameAdapter, position), model.getMv_url(), model.getName());
        }
    };


    public void moveTotop() {
        // A zero delay queues the scroll behind pending layout work instead of running it at once.
        rc_recom_game.postDelayed(new Runnable() {
            @Override
            public void run() {
                rc_recom_game.smoothScrollToPosition(0);
            }
        }, 0);
    }

    public int getMarqueeHeight() {
        if (marqueeAdapter != null) {
            // Returns 0 when there is no marquee section, and also while its view has not been
            // laid out.
            return marqueeAdapter.ll_mv.getHeight();
        } else {
            return 0;
        }
    }


    public int getNewWelfareHeight() {
        if (newWelfareAdapter != null) {
            return newWelfareAdapter.cl_root.getHeight();
        } else {
            return 0;
        }
    }

    private int getSearchTabHeight() {
        // The parent must be a HomeMainFragment; with no parent, the tab offset counts as 0.
        HomeMainFragment homeMainFragment = (HomeMainFragment) getParentFragment();
        if (homeMainFragment == null) {
            return 0;
        }
        return homeMainFragment.getFragmentTopMargin();
    }


    /**
     * Jumps so that the welfare section sits at the top. It returns the search tab height plus the
     * welfare height, an offset that callers can use for positioning.
     */
    public int scrollTo01() {
        scrollToNewWelfareAdapter();
        return getSearchTabHeight() + getNewWelfareHeight();
    }

    private void scrollToNewWelfareAdapter() {
        int position = calculateStartPosition(newWelfareAdapter);
        // -1 means the welfare section is not in the list, so no scroll happens.
        if (position != -1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rc_recom_game.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /**
     * Adds up the item counts of the adapters placed before the target, matching by identity. With
     * banner, recommend and marquee at 1 item each, the welfare section starts at 3. It needs
     * concatAdapter from requestDataCompletePart1, and returns -1 when the target is absent or
     * null.
     */
    private int calculateStartPosition(RecyclerView.Adapter<?> targetAdapter) {
        int startPosition = 0;
        for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter : concatAdapter.getAdapters()) {
            // 找到正确的适配器
            if (adapter == targetAdapter) {
                return startPosition; // 找到了，返回其起始位置
            }
            // 累加当前适配器的itemCount到startPosition
            startPosition += adapter.getItemCount();
        }
        // 如果没有找到匹配的适配器，返回-1
        return -1;
    }


    @Override
    public void requestDataCompletePart1() {
        //我们可以调用 adapter 的 isInit 字段判断当前是否 attach 过 recyclerView
        //请求完成后再添加适配器到 concatAdapter，保证请求完成过程中不添加和删除操作。
        List<RecyclerView.Adapter<?>> mAdapters = new ArrayList<>();
        if (topBannerAdapter != null) {
            mAdapters.add(topBannerAdapter);
        }
        if (recommendGameAdapter != null) {
            mAdapters.add(recommendGameAdapter);
        }
        if (marqueeAdapter != null) {
            mAdapters.add(marqueeAdapter);
        }
        if (newWelfareAdapter != null) {
            mAdapters.add(newWelfareAdapter);
        }
        if (entranceAdapter != null) {
            mAdapters.add(entranceAdapter);
        }
        // Isolated view types keep each section's view type ids separate, so equal ids from
        // different adapters do not share holders.
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build();
        // A new ConcatAdapter replaces any earlier one on each refresh. The order of mAdapters is
        // the on-screen order of these top sections.
        concatAdapter = new ConcatAdapter(config, mAdapters);
        rc_recom_game.setAdapter(concatAdapter);
        rc_recom_game.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 500 ms the host is told that page 1 has finished initialising, and index
                // info is requested for the entrance section that has now been attached.
                fragmentInit.getFragInitResult(1, true);
                homePagePresenter.getIndexInfo();
            }
        }, 500);
    }

    @Override
    public void requestDataCompletePart2() {
        // These sections are added after those from Part1, in this order, and appear below them on
        // screen.
        if (kbLimitedAdapter != null) {
            concatAdapter.addAdapter(kbLimitedAdapter);
        }
        if (dkwChoiceNessAdapter != null) {
            concatAdapter.addAdapter(dkwChoiceNessAdapter);
        }
        if (youMayLikeAdapter != null) {
            concatAdapter.addAdapter(youMayLikeAdapter);
        }
        if (homeGameAdapter != null) {
            concatAdapter.addAdapter(homeGameAdapter);
            // The video helper gets the video info from the game rows so that it can play them by
            // position.
            videoViewListHelper.setVideos(VideoViewConcatListHelper.getVideoInfo1(homeGameAdapter.getData()));//添加视频url
        }
        if (footerAdapter != null) {
            concatAdapter.addAdapter(footerAdapter);
        }
        // The refresh spinner is stopped only after the whole list has been assembled.
        cancelRefreshAnimation();
    }

    @Subscribe
    public void loginSuccCallback(LoginEvent event) {
        LogUtil.d("HomePageFragment loginSuccCallback");
        refreshAfterLogin();
    }


    @Subscribe
    public void subscribeCallback(SubscribeEvent subscribeEvent) {
        LogUtil.d("HomePageFragment subscribeCallback");
        if (!TextUtils.isEmpty(subscribeEvent.getAlias())) {
            subscribeEvent.getAlias().equals(recommendGameAlias);
        }
    }

    @Subscribe
    public void logoutSuccCallback(LogoutEvent homePageEvent) {
        LogUtil.d("HomePageFragment logoutSuccCallback");
        refreshAfterLogin();
    }

    @Subscribe
    public void indexInfoCallback(HomePageEvent homePageEvent) {
        LogUtil.d("HomePageFragment indexInfoCallback");
        // Only events that ask for it trigger a new index info request.
        if (homePageEvent.isInvokeIndexNewGame()) {
            homePagePresenter.getIndexInfo();
        }
    }

    @Subscribe
    public void scrollToTopCallback(ScrollToTopEvent scrollToTopEvent) {
        LogUtil.d("HomePageFragment scrollToTopCallback");
        // Position 1 identifies this page among the host's tabs; other positions are ignored.
        if (scrollToTopEvent.getPosition() == 1) {
            rc_recom_game.smoothScrollToPosition(0);
        }
    }

    @Subscribe
    public void pauseVideoCallback(PauseVideoEvent pauseVideoEvent) {
        // Only a pause aimed at page 1 stops this list's video.
        if (pauseVideoEvent.getPreNvPosition() == 1) {
            LogUtil.d("HomePageFragment pauseVideoCallback");
            if (videoViewListHelper != null) {
                videoViewListHelper.pause();
            }
        }
    }
}
