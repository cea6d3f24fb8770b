/*
 * Shows a community plaza detail screen. It reads a plaza id from the launching intent and asks
 * the presenter for the plaza's data. When setPlazaInfo receives that data, it fills the header
 * (icon, background, banner, counts, follow state) and builds one list fragment and tab per type
 * entry. The follow and post-edit buttons check login first, then go through the presenter, whose
 * callbacks update the button or open the post editor. The sort popup changes paramSort and
 * broadcasts it over RxBus. Collapsing the app bar fades in the toolbar colour and title. The
 * presenter exists only after initData, and the tab arrays only after setPlazaInfo.
 */
package com.dranoren.dkwgames.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.bean.CommunityMainMyBean;
import com.dranoren.dkwgames.bean.CommunityPlazaDetailBean;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.bean.enums.PlazaSortEnum;
import com.dranoren.dkwgames.bean.event.ChangeSortEvent;
import com.dranoren.dkwgames.fragment.CommunityPlazaListFragment;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.CommunityPlazaDetailPresenter;
import com.dranoren.dkwgames.mvp.view.CommunityPlazaDetailView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.GotoPageUtil;
import com.dranoren.dkwgames.utils.IPadUtils;
import com.dranoren.dkwgames.utils.ListUtil;
import com.dranoren.dkwgames.utils.StatusBarUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.BasePopupWindow;
import com.dranoren.dkwgames.view.ListPopup;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.dialog.BaseDialog;
import com.dranoren.dkwgames.view.dialog.PromptIconTopDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Views that take this activity as click listener are handled by id in setViewClick; the presenter
 * answers through the view callbacks implemented below.
 */
public class CommunityPlazaDetailActivity extends BaseActivity implements CommunityPlazaDetailView {
    private ImageView img_return;
    private ImageView img_game_detail_bg;
    private ImageView img_game_icon;
    private ImageView img_posts_edit;
    private TextView tv_game_name;
    private TextView tv_new_gift;
    private TextView tv_new_coupon;
    private TextView tv_text;
    private TextView tv_desc;
    private TextView tv_follow_game;
    private TextView tv_sort_type;
    private TextView tv_fire;
    private TextView tv_posts_count;
    private TabLayout tab_game_details;
    private ViewPager vp_game_details;
    private AppBarLayout app_bar_layout;
    private Toolbar toolbar;
    private TextView tv_toolbar_title;
    private ImageView iv_pic_banner;


    /**
     * Null until setPlazaInfo receives a non-null response; the banner click reads it.
     */
    private CommunityPlazaDetailBean plazaDetailBean;
    private CommunityPlazaDetailPresenter presenter;
    private Context mContext;
    private ActivityResultLauncher<Intent> giftLauncher;
    private ActivityResultLauncher<Intent> submitPostsLauncher;
    private LoadingDialog loadingDialog;
    /**
     * Sent to the presenter for both the info and follow requests, and handed to each list
     * fragment and the post editor as gameAlias.
     */
    private String plazaId;
    private String gameIconUrl;
    private String gameName;
    /**
     * Current sort type, starting at hot. The sort popup changes it, and it is passed to a
     * fragment's reset after a post is submitted.
     */
    public String paramSort = PlazaSortEnum.ITEM_HOT.getType();
    /**
     * Tab titles in the same order as fragments; null until initTabLayout runs, which the
     * submit-result handler checks.
     */
    String[] titleArr;
    /**
     * Filled in initTabLayout, one entry per type-list item, so fragments.get(i), titleArr[i] and
     * tab i describe the same page.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
        // Kept so the sort popup lambda can inflate its layout with it.
        mContext = this;
        StatusBarUtils.setYtfStatusBar(this, Color.TRANSPARENT, false);
        img_return = this.findViewById(R.id.img_return);
        img_game_detail_bg = this.findViewById(R.id.img_game_detail_bg);
        img_game_icon = this.findViewById(R.id.img_game_icon);
        img_posts_edit = this.findViewById(R.id.img_posts_edit);
        tv_game_name = this.findViewById(R.id.tv_game_name);
        tv_new_gift = this.findViewById(R.id.tv_new_gift);
        tv_new_coupon = this.findViewById(R.id.tv_new_coupon);
        tv_text = this.findViewById(R.id.tv_text);
        tv_desc = this.findViewById(R.id.tv_desc);
        tv_follow_game = this.findViewById(R.id.tv_follow_game);
        tv_sort_type = this.findViewById(R.id.tv_sort_type);
        tv_fire = this.findViewById(R.id.tv_fire);
        tv_posts_count = this.findViewById(R.id.tv_posts_count);
        tab_game_details = this.findViewById(R.id.tabLayout);
        vp_game_details = this.findViewById(R.id.vp);
        app_bar_layout = this.findViewById(R.id.app_bar_layout);
        toolbar = this.findViewById(R.id.toolbar_game_title);
        tv_toolbar_title = this.findViewById(R.id.tv_toolbar_title);

        //1080*645
        iv_pic_banner = this.findViewById(R.id.iv_pic_banner);
        // Both tablet checks must pass before the header background's height is adjusted from the
        // 1080 by 645 size.
        if (IPadUtils.isIPad(mContext) && IPadUtils.isIPad2(this)) {
            IPadUtils.adaptationIPadViewHeight(img_game_detail_bg, 1080, 645);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_plaza_detail;
    }

    /**
     * Keeps the red, green and blue channels and scales only alpha, truncating toward zero.
     * Example: a colour with alpha 255 and fraction 0.5 gives alpha (int)127.5 = 127. Fraction 0
     * is fully transparent, and 1 keeps the original alpha.
     */
    public int changeAlpha(int color, float fraction) {

        int red = Color.red(color);

        int green = Color.green(color);

        int blue = Color.blue(color);

        int alpha = (int) (Color.alpha(color) * fraction);

        return Color.argb(alpha, red, green, blue);

    }

    /**
     * Installs a drag callback that always allows dragging, so the app bar can be pulled directly
     * and not only through the scrolling content. If the layout params carry no behavior, nothing
     * changes. Called from onResume, so it is installed again on each resume.
     */
    public void initAppBarLayout() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) app_bar_layout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return true;
                }
            });
        }
    }

    @Override
    public void initData() {
        // A missing or empty id finishes the screen before the presenter exists. onDestroy
        // therefore checks the presenter for null.
        plazaId = this.getIntent().getStringExtra("jump_page_flag");
        if (TextUtils.isEmpty(plazaId)) {
            ToastUtil.showToast("板块信息获取失败，请重试");
            finish();
            return;
        }
        // The view is attached before any request so the presenter's callbacks can reach this
        // activity.
        presenter = new CommunityPlazaDetailPresenter();
        presenter.attachView(this);
        // AndroidX only lets launchers be registered before the activity is started, so
        // registration happens here during setup rather than on click.
        registerActivityForResult();
        // The dialog shown here is dismissed at the end of setPlazaInfo, once the tabs exist.
        showLoading();
        refreshView();
    }

    private void registerActivityForResult() {
        giftLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> {
                    int resultCode = result.getResultCode();
                });
        submitPostsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            // The editor returns the submitted post's category name, which is
                            // matched against the tab titles. Example: with titles A, B, C and
                            // category B, indexOf gives 1, so the pager moves to page 1 and
                            // fragment 1 is reset.
                            String category = result.getData().getStringExtra("jump_page_string_data");
                            if (titleArr != null && category != null) {
                                int index = Arrays.asList(titleArr).indexOf(category);
                                vp_game_details.setCurrentItem(index);
                                if (fragments.get(index) != null) {
                                    CommunityPlazaListFragment fragment = ((CommunityPlazaListFragment) fragments.get(index));
                                    // The reset is given the sort currently chosen in the popup,
                                    // so the reloaded list keeps the user's ordering.
                                    fragment.resetFragment(paramSort);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Only starts the request; the result arrives asynchronously through setPlazaInfo.
     */
    public void refreshView() {
        presenter.getCommunityPlazaInfo(plazaId);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        tv_follow_game.setOnClickListener(this);
        img_posts_edit.setOnClickListener(this);
        iv_pic_banner.setOnClickListener(this);
        // The sort row uses its own listener rather than setViewClick, because it opens a popup
        // anchored to the clicked view.
        View layout_sort = this.findViewById(R.id.ll_sort_type);
        layout_sort.setOnClickListener(menuListener);
        app_bar_layout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            final int totalScrollRange = appBarLayout.getTotalScrollRange();
            // The offset is zero when fully expanded and minus the scroll range when fully
            // collapsed, so the ratio runs from 0 to 1. Example: range 400 and offset -100 give
            // 0.25, so the toolbar shows the blue at a quarter of its alpha and the title at 0.25
            // opacity.
            float percentage = Math.abs(verticalOffset * 1.0f) / totalScrollRange;

            toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.gb_blue), percentage));
            tv_toolbar_title.setAlpha(percentage);
        });
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_follow_game:
                // Following needs a logged-in user; the new state comes back in focusPlazaResult.
                // Logged-out users get a toast and the login screen.
                if (UserLoginInfo.getInstance().isLoginState()) {
                    // 用户关注社区板块
                    presenter.focusPlaza(plazaId);
                } else {
                    ToastUtil.showToast(this, getResources().getString(R.string.gb_not_login));
                    LoginActivity.gotoLoginActivity(CommunityPlazaDetailActivity.this);
                }
                break;
            case R.id.iv_pic_banner:
                // Navigation happens only when the banner has an image source. The banner is
                // converted to a discount-area bean so the shared page-jump utility can handle it,
                // with an event key for the click.
                if (!TextUtils.isEmpty(plazaDetailBean.getBanner().getImg_src())) {
                    new GotoPageUtil().gotoNextPage(this, getDiscountBean(plazaDetailBean.getBanner()),
                            "community_game_banner_click");
                }
                break;
            case R.id.img_posts_edit:
                // 进入发表帖子
                // 用户是否登录验证
                if (UserLoginInfo.getInstance().isLoginState()) {
                    // The presenter fetches the community user, and setCommunityUserInfo decides
                    // between opening the editor and prompting for creator verification.
                    presenter.getCommunityUser();
                } else {
                    ToastUtil.showToast(this, getResources().getString(R.string.gb_not_login));
                    LoginActivity.gotoLoginActivity(CommunityPlazaDetailActivity.this);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Copies the five jump-related fields; note that the banner's params go into the bean's param
     * field.
     */
    private DiscountAreaBean.DataBean getDiscountBean(CommunityPlazaDetailBean.BannerBean bannerBean) {
        DiscountAreaBean.DataBean dataBean = new DiscountAreaBean.DataBean();
        dataBean.setJump_address(bannerBean.getJump_address());
        dataBean.setParam(bannerBean.getParams());
        dataBean.setType(bannerBean.getType());
        dataBean.setGame_alias(bannerBean.getGame_alias());
        dataBean.setUrl(bannerBean.getUrl());
        return dataBean;
    }

    @Override
    public void showLoading() {
        // A new dialog is created on each call, and only the latest reference is kept for
        // dimissLoading.
        loadingDialog = new LoadingDialog(CommunityPlazaDetailActivity.this);
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        // The null check covers onDestroy running when initData finished early, before any dialog
        // was created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setPlazaInfo(CommunityPlazaDetailBean detailBean) {
        // A null response ends the screen; any open loading dialog is then dismissed in onDestroy.
        if (detailBean == null) {
            ToastUtil.showToast(this,"获取游戏详情数据失败，请联系客服处理");
            finish();
            return;
        }
        this.plazaDetailBean = detailBean;
        this.gameName=plazaDetailBean.getData().getName();
        this.gameIconUrl=plazaDetailBean.getData().getIcon();
        GlideUtils.setGameIcon(CommunityPlazaDetailActivity.this, img_game_icon, plazaDetailBean.getData().getIcon());
        GlideUtils.setHorizontalPicture(CommunityPlazaDetailActivity.this, img_game_detail_bg
                , plazaDetailBean.getData().getBackground(), ImageView.ScaleType.CENTER_CROP);
        // The banner is hidden when its image source is empty or equals either of two fixed base
        // addresses; otherwise it is shown and loaded centre-cropped.
        if (TextUtils.isEmpty(detailBean.getBanner().getImg_src())
                || detailBean.getBanner().getImg_src().equals("http://test-static.example/")
                || "http://img-static.example/".equals(detailBean.getBanner().getImg_src())) {
            iv_pic_banner.setVisibility(View.GONE);
        } else {
            iv_pic_banner.setVisibility(View.VISIBLE);
            GlideUtils.setHorizontalPicture(CommunityPlazaDetailActivity.this, iv_pic_banner
                    , detailBean.getBanner().getImg_src(), ImageView.ScaleType.CENTER_CROP);
        }
        tv_game_name.setText(plazaDetailBean.getData().getName());
        tv_toolbar_title.setText(plazaDetailBean.getData().getName());
        tv_desc.setText(plazaDetailBean.getData().getDescribed());
        tv_fire.setText(plazaDetailBean.getData().getHot_num());
        tv_posts_count.setText(plazaDetailBean.getData().getTotal_num());
        // Only "1" counts as followed; any other value shows the follow prompt. focusPlazaResult
        // uses the same mapping.
        if (plazaDetailBean.getIs_focus().equals("1")) {
            tv_follow_game.setText("已关注");
            tv_follow_game.setBackgroundResource(R.drawable.bg_circle_follow_true);
        } else {
            tv_follow_game.setText("关注社区");
            tv_follow_game.setBackgroundResource(R.drawable.bg_circle_red);
        }

        // The tabs are built from this response before the loading dialog is dismissed.
        initTabLayout();
        dimissLoading();
    }

    @Override
    public void focusPlazaResult(String isFocus) {
        // Called with the follow state the presenter returns after focusPlaza, and mirrors the
        // header logic in setPlazaInfo.
        if (isFocus.equals("1")) {
            tv_follow_game.setText("已关注");
            tv_follow_game.setBackgroundResource(R.drawable.bg_circle_follow_true);
        } else {
            tv_follow_game.setText("关注社区");
            tv_follow_game.setBackgroundResource(R.drawable.bg_circle_red);
        }
    }

    @Override
    public void setCommunityUserInfo(boolean success, CommunityMainMyBean.DataBean data) {
        // On failure the screen only shows a toast and stays as it is.
        if (!success) {
            ToastUtil.showToast("请求失败，请联系客服");
            return;
        }
        // Users who pass the real-name check open the post editor through submitPostsLauncher,
        // with block choice hidden and plazaId as the alias. Its result is handled in
        // registerActivityForResult. Other users get a prompt whose confirm button opens creator
        // verification with a plain startActivity, so no result returns here.
        if(UserLoginInfo.getInstance().isRealName()){
            Intent intent = new Intent(CommunityPlazaDetailActivity.this, SubmitPostsInfoMainActivity.class);
            intent.putExtra("jump_page_flag", "type_hide_choose_block");
            intent.putExtra("gameAlias", plazaId);
            submitPostsLauncher.launch(intent);
        }else {
            new PromptIconTopDialog.Builder(this, "未认证创作者",
                    "未认证创作者无法进行创作者模式发帖是否前往<font color='#FF8D44'>创作者中心认证</font>",
                    "是", "否")
                    .setListener(new PromptIconTopDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            Intent intent = new Intent(CommunityPlazaDetailActivity.this, CreatorCheckActivity.class);
                            startActivity(intent);
                        }
                    }).show();
        }

    }

    /**
     * 加载fragment
     */
    private Fragment initVp(String ptype) {
        // Each page gets the plaza mode flag, its type id as ptype, an empty user id and this
        // plaza's id.
        CommunityPlazaListFragment plazaListFragment = new CommunityPlazaListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("jump_page_flag", "plaza");
        bundle.putString("ptype", ptype);
        bundle.putString("jumpUserId", "");
        bundle.putString("gameAlias", plazaId);
        plazaListFragment.setArguments(bundle);
        return plazaListFragment;
    }

    private void initTabLayout() {
        List<String> titleList = new ArrayList<>();
        // Pages and titles follow the order of the response's type list.
        for (CommunityPlazaDetailBean.TypeListBean bannerBean : plazaDetailBean.getType_list()) {
            fragments.add(initVp(bannerBean.getId()));
            titleList.add(bannerBean.getName());
        }
        titleArr = ListUtil.listToArray(titleList);
        VPFAdapter adapter = new VPFAdapter(getSupportFragmentManager(), fragments, this, titleArr);
        vp_game_details.setAdapter(adapter);
        // Creates one tab per adapter page, so getTabAt(i) is valid for every i below the adapter
        // count.
        tab_game_details.setupWithViewPager(vp_game_details);/////创建联系TabLayout和ViewPager的方法
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab item_tab = tab_game_details.getTabAt(i);///获取标签
            item_tab.setCustomView(R.layout.item_tablayout_arc2);///为标签设置布局文件
            // Only tab 0 is marked selected, since the pager starts on page 0.
            item_tab.getCustomView().findViewById(R.id.text1).setSelected(i == 0);
            item_tab.getCustomView().findViewById(R.id.iv).setSelected(i == 0);
            TextView tv = item_tab.getCustomView().findViewById(R.id.text1);
            tv.setText(titleArr[i]);
            tv.setSelected(i == 0);
        }
        // The first tab gets the selected style (17dip bold) directly, because the listener is
        // added afterwards and does not fire for the initial selection.
        TextView item_tab = (TextView) tab_game_details.getTabAt(0).getCustomView().findViewById(R.id.text1);
        item_tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        item_tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        item_tab.invalidate();
        tab_game_details.addOnTabSelectedListener(onTabSelectedListener);////tab标签的选择监听
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAppBarLayout();
    }

    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tab.getCustomView().findViewById(R.id.text1).setSelected(true);
            tab.getCustomView().findViewById(R.id.iv).setSelected(true);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.text1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.invalidate();
            UmengEventManager.getInstance().onUmengMultiEvent("community_forum_area", "switch_tab", "用户切换Tab - " + textView.getText());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.getCustomView().findViewById(R.id.text1).setSelected(false);
            tab.getCustomView().findViewById(R.id.iv).setSelected(false);
            TextView textView1 = (TextView) tab.getCustomView().findViewById(R.id.text1);
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textView1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView1.invalidate();

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Builds a popup listing the three sort options in a fixed order (hot, new, active), offset 40
     * horizontally and dropped below the sort row.
     */
    View.OnClickListener menuListener = view -> {
        List<PlazaSortEnum> data = new ArrayList<>();
        data.add(PlazaSortEnum.ITEM_HOT);
        data.add(PlazaSortEnum.ITEM_NEW);
        data.add(PlazaSortEnum.ITEM_ACTIVE);

        new ListPopup.Builder(CommunityPlazaDetailActivity.this, LayoutInflater.from(mContext).inflate(R.layout.layout_menu_sort_type, null, false))
                .setList(data)
                .setXOffset(40)
                .setListener(new ListPopup.OnListener() {
                    @Override
                    public void onSelected(BasePopupWindow popupWindow, int position, Object item) {
                        // The chosen option updates the label and paramSort, then posts a
                        // ChangeSortEvent on RxBus for any subscriber to react to.
                        PlazaSortEnum itemSort = (PlazaSortEnum) item;
                        tv_sort_type.setText(itemSort.getDesc());
                        paramSort = itemSort.getType();
                        RxBus.get().post(new ChangeSortEvent("来自广场详情", paramSort));
                    }
                }).showAsDropDown(view);
    };

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before destruction so its window is not left attached to
        // a finished activity. The presenter is detached only when initData created it.
        dimissLoading();
        tab_game_details = null;
        vp_game_details = null;
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
