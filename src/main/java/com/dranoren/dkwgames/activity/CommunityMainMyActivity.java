/*
 * Shows a user's community profile page: a header with avatar, frame, level icon, status, badge
 * and fan, follow and like counts, plus two post-list tabs, and lets the viewer follow or unfollow
 * that user. initData attaches the presenter, reads the logged-in id and the target id from the
 * intent extra "jumpUserId", and builds the tabs. Each onResume asks the presenter for the
 * profile, which comes back through setData, while follow toggles come back through followResult.
 * The flag self records whether viewers are on their own page and decides which header controls
 * and texts appear. Scrolling the app bar fades in a second, black-styled title bar.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.CommunityMainMyBean;
import com.dranoren.dkwgames.fragment.CommunityPostListFragment;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.CommunityMainMyPresenter;
import com.dranoren.dkwgames.mvp.view.CommunityMainMyView;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.StatusBarUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public class CommunityMainMyActivity extends BaseActivity implements CommunityMainMyView, AppBarLayout.OnOffsetChangedListener {
    private AppBarLayout appBarLayout;
    private ImageView ivUserBackground, ivCommunityBadge;
    private View vFans, vFollow;
    private TabLayout tabLayout;

    private LoadingDialog loadingDialog;
    private TextView tvTextBlack, tvTitleBlack;

    /**
     * Pages for the ViewPager, filled once by initTabLayout in tab order ("dynamic", then
     * "collection"), so fragments index i matches titles[i]; calling initTabLayout again would
     * append duplicates.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private CommunityMainMyPresenter mPresenter;
    private ViewPager vp;
    private ImageView ivPortraitFrame;
    private ImageView ivCLevel;
    private TextView tvStatus;
    private TextView tvTitle;
    private View viewTop;
    /**
     * Id of the logged-in viewer; it is replaced by an empty string when nobody is logged in, so
     * equals calls on it never see null.
     */
    private String fromUserId;
    /**
     * Id of the user whose page is shown, taken from the launching intent; it is null if the extra
     * is absent.
     */
    private String toUserId;
    private TextView tvFans, tvFollow, tvLikes;
    private TextView tvCommunityBadge;
    /**
     * True only when the viewer's id equals the shown user's id; it picks the own-page texts and
     * hides the follow button.
     */
    private boolean self = false;
    private TextView tvText;
    private ImageView imgReturnWhite;
    private ImageView imgReturnBlack;
    private ImageView ivPortrait;
    private TextView tvUserName;
    /**
     * Nickname of the shown user, set in setData only for other users' pages, so it stays null on
     * one's own page when passed to the fans, follow and badge screens.
     */
    private String toUserName;
    private LinearLayout llBadge;

    /**
     * Looks up all header, title-bar and pager views; initListener, initTabLayout and setData use
     * the fields set here.
     */
    @Override
    public void initView() {
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        //滑动
        ivUserBackground = (ImageView) findViewById(R.id.iv_user_background);
        viewTop = findViewById(R.id.view_top);
        ivPortrait = (ImageView) findViewById(R.id.iv_portrait);
        ivPortraitFrame = (ImageView) findViewById(R.id.iv_portrait_frame);
        ivCLevel = (ImageView) findViewById(R.id.iv_c_level);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        llBadge = (LinearLayout) findViewById(R.id.ll_badge);
        ivCommunityBadge = (ImageView) findViewById(R.id.iv_community_badge);
        tvCommunityBadge = (TextView) findViewById(R.id.tv_community_badge);
        vFans = findViewById(R.id.v_fans);
        vFollow = findViewById(R.id.v_follow);
        tvFans = (TextView) findViewById(R.id.tv_fans);
        tvFollow = (TextView) findViewById(R.id.tv_follow);
        tvLikes = (TextView) findViewById(R.id.tv_likes);
        //隐藏
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitleBlack = (TextView) findViewById(R.id.tv_title_black);
        tvText = (TextView) findViewById(R.id.tv_text);
        tvTextBlack = (TextView) findViewById(R.id.tv_text_black);
        imgReturnWhite = (ImageView) findViewById(R.id.img_return_white);
        imgReturnBlack = (ImageView) findViewById(R.id.img_return_black);
        //viewpager
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        vp = (ViewPager) findViewById(R.id.vp);
        // Without the top view there is nothing to size, so the layout listener is never
        // registered.
        if (viewTop == null) {
            return;
        }
        // Size the top bar to the status bar plus the title once the title has been laid out
        tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Height is 0 until the title has been measured; the listener stays attached and
                // retries on the next layout pass, then removes itself so the sizing runs once.
                if (tvTitle.getHeight() != 0) {
                    tvTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewTop.getLayoutParams();
                    if (layoutParams == null) {
                        return;
                    }
                    // Example: a 48 px title and a 72 px status bar give a 120 px top view.
                    layoutParams.height = tvTitle.getHeight() + StatusBarUtils.getStatusBarHeight(LeaderApplication.getContext());
                    viewTop.setLayoutParams(layoutParams);
                }


            }
        });
    }

    @Override
    public void initData() {
        // The presenter must exist before onResume calls refreshData; it is detached again in
        // onDestroy.
        mPresenter = new CommunityMainMyPresenter();
        mPresenter.attachView(this);
        fromUserId = UserLoginInfo.getInstance().getUserId();
        if (TextUtils.isEmpty(fromUserId)) {
            fromUserId = "";
        }
        toUserId = getIntent().getStringExtra("jumpUserId");
        // A null toUserId never equals the viewer's id, so a missing extra is treated as another
        // user's page.
        if (fromUserId.equals(toUserId)) {
            self = true;
        }
        initTabLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Passes the list kind and the shown user's id to the fragment through its arguments bundle.
     */
    private Fragment initVp(String s) {
        CommunityPostListFragment communityPostListFragment = new CommunityPostListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("jump_page_flag", s);
        bundle.putString("jumpUserId", toUserId);
        communityPostListFragment.setArguments(bundle);
        return communityPostListFragment;
    }


    private void initTabLayout() {
        String[] titles = new String[]{"动  态", "收  藏"};
        fragments.add(initVp("dynamic"));
        fragments.add(initVp("collection"));
        VPFAdapter vpAdapter = new VPFAdapter(getSupportFragmentManager(), fragments, this, titles);
        vp.setAdapter(vpAdapter);
        tabLayout.setupWithViewPager(vp);
        // Each tab gets the custom layout, and only index 0 is marked selected, so its text and
        // indicator image start in the selected state.
        for (int i = 0; i < vpAdapter.getCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);//有可能是null
            tabAt.setCustomView(R.layout.item_tablayout_arc2);
            tabAt.getCustomView().findViewById(R.id.text1).setSelected(i == 0);
            tabAt.getCustomView().findViewById(R.id.iv).setSelected(i == 0);
            TextView textView = (TextView) tabAt.getCustomView().findViewById(R.id.text1);
            textView.setText(titles[i]);
            textView.setSelected(i == 0);
        }
        // The tab listener is only added in initListener, so the first tab's bold 17dp style is
        // applied here by hand to match what onTabSelected would set.
        TextView textView = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.text1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.invalidate();
    }


    @Override
    public void initListener() {
        imgReturnBlack.setOnClickListener(this);
        imgReturnWhite.setOnClickListener(this);
        vFans.setOnClickListener(this);
        vFollow.setOnClickListener(this);
        llBadge.setOnClickListener(this);
        tvText.setOnClickListener(this);
        tvTextBlack.setOnClickListener(this);
        // Offset changes drive the fade of the black title bar in onOffsetChanged.
        appBarLayout.addOnOffsetChangedListener(this);
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * Keeps the selected tab bold at 17dp and the others normal at 15dp, toggling the selected
     * state on both text and image so their selectors follow.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tab.getCustomView().findViewById(R.id.text1).setSelected(true);
            tab.getCustomView().findViewById(R.id.iv).setSelected(true);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.text1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.invalidate();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.getCustomView().findViewById(R.id.text1).setSelected(false);
            tab.getCustomView().findViewById(R.id.iv).setSelected(false);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.text1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.invalidate();
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_main_my;
    }

    @Override
    public void setViewClick(int id) {
        // The cases match the views that initListener gives this activity as click listener.
        switch (id) {
            case R.id.img_return_white:
            case R.id.img_return_black:
                finish();
                break;
            case R.id.v_fans:
                Intent intentFans = new Intent(this, CommunityFansFollowActivity.class);
                Bundle bundleFans = new Bundle();
                // One activity shows both lists; communityListType picks fans or follow, and all
                // extras travel in a single nested bundle.
                bundleFans.putString("communityListType", "fans");
                bundleFans.putString("jumpUserId", toUserId);
                bundleFans.putString("jumpUserName", toUserName);
                intentFans.putExtra("communityListBundle", bundleFans);
                startActivity(intentFans);
                break;
            case R.id.v_follow:
                Intent intentFollow = new Intent(this, CommunityFansFollowActivity.class);
                Bundle bundleFollow = new Bundle();
                bundleFollow.putString("communityListType", "follow");
                bundleFollow.putString("jumpUserId", toUserId);
                bundleFollow.putString("jumpUserName", toUserName);
                intentFollow.putExtra("communityListBundle", bundleFollow);
                startActivity(intentFollow);
                break;
            case R.id.tv_text:
            case R.id.tv_text_black:
                // Following needs a session, so logged-out users are sent to login instead of
                // reaching the presenter; the presenter's reply arrives in followResult.
                if (UserLoginInfo.getInstance().isLoginState()) {
                    mPresenter.followUser(toUserId);
                } else {
                    ToastUtil.showToast("未登录，请先登录");
                    LoginActivity.gotoLoginActivity(this);
                }
                break;
            case R.id.ll_badge:
                Intent intent = new Intent(this, CommunityBadgeActivity.class);
                Bundle bundle = new Bundle();
                // Here jump_page_flag carries the boolean own-page flag, unlike the string list
                // kind the fragments receive under the same key.
                bundle.putBoolean("jump_page_flag", self);
                bundle.putString("jumpUserName", toUserName);
                bundle.putString("jumpUserId", toUserId);
                intent.putExtra("personal", bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showLoading() {
        // One dialog is created on first use and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setData(CommunityMainMyBean.DataBean data) {
        if (data == null) {
            return;
        }
        // On one's own page there is no follow button and the title is fixed; on other pages the
        // title is built from the nickname and the follow label from is_follow, where "1" means
        // already followed.
        if (self) {
            tvText.setVisibility(View.GONE);
            tvTextBlack.setVisibility(View.GONE);
            tvTitle.setText("我的社区");
            tvTitleBlack.setText("我的社区");
        } else {
            tvText.setVisibility(View.VISIBLE);
            tvTextBlack.setVisibility(View.VISIBLE);
            toUserName = data.getNickname();
            tvTitle.setText(toUserName + "的社区");
            tvTitleBlack.setText(toUserName + "的社区");
            // On one's own page this label is set instead by the badge branch below.
            tvCommunityBadge.setText("他的徽章");
            if (data.getIs_follow().equals("1")) {
                tvText.setText("已关注");
                tvTextBlack.setText("已关注");
            } else {
                tvText.setText("未关注");
                tvTextBlack.setText("未关注");
            }
        }
        // Falls back to the user id when there is no nickname.
        if (TextUtils.isEmpty(data.getNickname())) {
            tvUserName.setText(toUserId);
        } else {
            tvUserName.setText(data.getNickname());
        }
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.bg_my_main_top)
                .centerCrop();
        GlideUtils.setBitmapImageByOptions(this, ivUserBackground, data.getBackground(), R.drawable.bg_my_main_top, options);

        // An empty value or either bare CDN root address counts as no picture and shows the
        // default portrait; the same test guards the frame, level and badge images below.
        if (!TextUtils.isEmpty(data.getFace()) && !data.getFace().equals("http://cdn-a.example/") && !"http://cdn-b.example/".equals(data.getFace())) {
            GlideUtils.setUserIcon(this, ivPortrait, data.getFace(), false);
        } else {
            ivPortrait.setImageResource(R.drawable.default_head_portrait);
        }
        if (!TextUtils.isEmpty(data.getPortrait_frame()) && !data.getPortrait_frame().equals("http://cdn-a.example/") && !"http://cdn-b.example/".equals(data.getPortrait_frame())) {
            ivPortraitFrame.setVisibility(View.VISIBLE);
            GlideUtils.setPictureWithNoPlaceholder(this, ivPortraitFrame, data.getPortrait_frame(), ImageView.ScaleType.FIT_XY);
        } else {
            // INVISIBLE keeps the frame's space in the layout, while the missing level icon below
            // uses GONE and frees its space.
            ivPortraitFrame.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(data.getClevel_pic()) && !data.getClevel_pic().equals("http://cdn-a.example/") && !"http://cdn-b.example/".equals(data.getClevel_pic())) {
            ivCLevel.setVisibility(View.VISIBLE);
            GlideUtils.setPictureWithNoPlaceholder(this, ivCLevel, data.getClevel_pic(), ImageView.ScaleType.FIT_XY);
        } else {
            ivCLevel.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(data.getPersonal_information())) {
            tvStatus.setText("这个人很懒，什么都没有");
        } else {
            tvStatus.setText(data.getPersonal_information());
        }

        // With no worn badge, the own page shows an add icon and prompt, while another user's page
        // hides the whole badge row.
        if (TextUtils.isEmpty(data.getWear_badge_pic()) || data.getWear_badge_pic().equals("http://cdn-a.example/") || "http://cdn-b.example/".equals(data.getWear_badge_pic())) {
            ivCommunityBadge.setImageResource(R.drawable.icon_add_white);
            if (self) {
                tvCommunityBadge.setText("添加徽章");
            } else {
                llBadge.setVisibility(View.GONE);
            }
        } else {
            GlideUtils.setPictureWithNoPlaceholder(this, ivCommunityBadge, data.getWear_badge_pic(), ImageView.ScaleType.FIT_XY);
            if (self) {
                tvCommunityBadge.setText("更换徽章");
            }
        }

        // Counts of 1000 or more are shown in thousands with one decimal, so "1234" becomes 1.234
        // and prints as "1.2k". Smaller counts keep the server string as is, and empty counts show
        // 0.
        DecimalFormat format = new DecimalFormat("0.0");
        if (TextUtils.isEmpty(data.getFans())) {
            tvFans.setText("0");
        } else {
            double number = NumberUtils.parseDouble(data.getFans());
            if (number >= 1000) {
                tvFans.setText(format.format(number / 1000) + "k");
            } else {
                tvFans.setText(data.getFans());
            }
        }

        if (TextUtils.isEmpty(data.getFollow())) {
            tvFollow.setText("0");
        } else {
            double number = NumberUtils.parseDouble(data.getFollow());
            if (number >= 1000) {
                tvFollow.setText(format.format(number / 1000) + "k");
            } else {
                tvFollow.setText(data.getFollow());
            }
        }

        if (TextUtils.isEmpty(data.getLikes())) {
            tvLikes.setText("0");
        } else {
            double number = NumberUtils.parseDouble(data.getLikes());
            if (number >= 1000) {
                tvLikes.setText(format.format(number / 1000) + "k");
            } else {
                tvLikes.setText(data.getLikes());
            }
        }
    }

    @Override
    public void followResult(int code) {
        // Code 15 means the follow went through and 16 that it was cancelled; any other code
        // leaves both labels unchanged.
        if (code == 15) {
            tvText.setText("已关注");
            tvTextBlack.setText("已关注");
            ToastUtil.showToast("关注成功");
        } else if (code == 16) {
            tvText.setText("未关注");
            tvTextBlack.setText("未关注");
            ToastUtil.showToast("取消关注");
        }
        // The code goes back to the launching screen as this activity's result, whatever its
        // value.
        setResult(code);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData.
        mPresenter.detachView();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 when the bar is expanded to minus the total scroll range when
        // it is collapsed, so a goes from 0 to 1. Example: a range of 600 px and an offset of -300
        // give alpha 0.5 for the black return button, title and follow label.
        int height = appBarLayout.getTotalScrollRange();
        float v = verticalOffset * 1.0f;
        float a = Math.abs(v) / height;
        float f = Math.abs(v);
        imgReturnBlack.setAlpha(a);
        tvTitleBlack.setAlpha(a);
        tvTextBlack.setAlpha(a);
    }

    @Override
    public void refreshData() {
        // Runs on every onResume, so returning from the fans, follow or badge screens reloads the
        // header with fresh counts and follow state.
        mPresenter.getCommunityUser(fromUserId, toUserId);
    }
}
