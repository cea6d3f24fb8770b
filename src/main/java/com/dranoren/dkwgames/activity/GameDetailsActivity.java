/*
 * Shows a game's details page in two steps. initData asks the presenter for the game info, and
 * setGameInfo fills the header and bottom bar before requesting the navigation list.
 * setNavigationList then turns that list's flags into pages for a ViewPager with tabs. The follow
 * state, download helper and comment page index are kept in fields that the click handler, touch
 * dispatch and onResume read later. Follow and reserve requests go through the presenter and
 * report back through followGameResult and subscribeResult, while downloads go through
 * DownloadOneHelper.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.GameTagAdapter;
import com.dranoren.dkwgames.bean.GameInfoBean;
import com.dranoren.dkwgames.fragment.GameDetailFragment;
import com.dranoren.dkwgames.fragment.GdtDiscussionFragment;
import com.dranoren.dkwgames.fragment.GdtStrategiesFragment;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.GameDetailPresenter;
import com.dranoren.dkwgames.mvp.view.GameInfoView;
import com.dranoren.dkwgames.utils.DownloadOneHelper;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.StringUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.MyViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情：游戏信息、关注、礼包/代金券入口，按导航分页（详情、攻略、评论），底部下载或预约。
 * extras：gameAlias，可选 currentItem（先显示的页）；调用方给的 packageName 不用，包名随游戏信息下发
 */
public class GameDetailsActivity extends BaseActivity implements GameInfoView {

    /**
     * 导航的类型，与 GameDetailPresenter.setNavigationList 的五个标记同序
     */
    private static final String[] NAVIGATION_TYPES = {"info", "strategy", "comment", "community", "deal"};

    private NestedScrollView sv_scroll;
    private ImageView img_game_detail_bg;
    private Toolbar toolbar_game_title;
    private ImageView img_return_white, img_return_change;
    private TextView tv_toolbar_title;

    private ImageView img_game_icon_01;
    private TextView tv_game_name, tv_game_score, tv_game_size, tv_follow_game;
    private RecyclerView rv_game_tag;
    private ConstraintLayout ll_game_gift, ll_game_coupons;

    private TabLayout tab;
    private MyViewPager vp;

    private ImageView img_comment;
    private TextView tv_comment;
    private LinearLayout ll_game_download, btn_subscribe_game;
    private Button btn_download_game;
    private TextView tv_subscribe_game;

    private GameDetailPresenter presenter;
    private DownloadOneHelper downloadOneHelper;
    private LoadingDialog loadingDialog;

    private String gameAlias;                                                                       // 游戏别名
    private int currentItem;                                                                        // 先显示的页
    private GameInfoBean.DataBean gameInfo;
    private boolean isFollowed;                                                                     // 是否已关注

    /**
     * fragments and titles stay aligned by index, because a title is added only together with its
     * page. The pager adapter reads both by position.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private GameDetailFragment detailFragment;
    private GdtDiscussionFragment discussionFragment;
    /**
     * Stays -1 when no comment page is created. Otherwise createFragment sets it to that page's
     * index in fragments.
     */
    private int commentPosition = -1;                                                               // 评论页的位置

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_details;
    }

    @Override
    public void initView() {
        sv_scroll = findViewById(R.id.sv_scroll);
        img_game_detail_bg = findViewById(R.id.img_game_detail_bg);
        toolbar_game_title = findViewById(R.id.toolbar_game_title);
        img_return_white = findViewById(R.id.img_return_white);
        img_return_change = findViewById(R.id.img_return_change);
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);

        img_game_icon_01 = findViewById(R.id.img_game_icon_01);
        tv_game_name = findViewById(R.id.tv_game_name);
        tv_game_score = findViewById(R.id.tv_game_score);
        tv_game_size = findViewById(R.id.tv_game_size);
        tv_follow_game = findViewById(R.id.tv_follow_game);
        rv_game_tag = findViewById(R.id.rv_game_tag);
        ll_game_gift = findViewById(R.id.ll_game_gift);
        ll_game_coupons = findViewById(R.id.ll_game_coupons);

        tab = findViewById(R.id.tab);
        vp = findViewById(R.id.vp);

        img_comment = findViewById(R.id.img_comment);
        tv_comment = findViewById(R.id.tv_comment);
        ll_game_download = findViewById(R.id.ll_game_download);
        btn_download_game = findViewById(R.id.btn_download_game);
        btn_subscribe_game = findViewById(R.id.btn_subscribe_game);
        tv_subscribe_game = findViewById(R.id.tv_subscribe_game);

        rv_game_tag.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void initListener() {
        img_return_white.setOnClickListener(this);
        img_return_change.setOnClickListener(this);
        tv_follow_game.setOnClickListener(this);
        ll_game_gift.setOnClickListener(this);
        ll_game_coupons.setOnClickListener(this);
        img_comment.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        btn_download_game.setOnClickListener(this);
        btn_subscribe_game.setOnClickListener(this);

        // 滑过头图后标题栏变白，显示深色返回与游戏名
        sv_scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bar turns once the scroll covers the header image minus the toolbar height. For
            // example, a 600 px image and a 150 px toolbar switch at scrollY 450. Below that point
            // the background color is 0, which is fully transparent.
            boolean overHeader = scrollY >= img_game_detail_bg.getHeight() - toolbar_game_title.getHeight();
            toolbar_game_title.setBackgroundColor(overHeader ? getResources().getColor(android.R.color.white) : 0);
            img_return_change.setVisibility(overHeader ? View.VISIBLE : View.GONE);
            img_return_white.setVisibility(overHeader ? View.GONE : View.VISIBLE);
            tv_toolbar_title.setVisibility(overHeader ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void initData() {
        gameAlias = getIntent().getStringExtra("gameAlias");
        currentItem = getIntent().getIntExtra("currentItem", 0);

        presenter = new GameDetailPresenter();
        presenter.attachView(this);
        // 游戏信息到了再取导航，评论页需要游戏名
        presenter.getGameInfo(gameAlias);
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return_white || viewId == R.id.img_return_change) {
            finish();
        } else if (viewId == R.id.tv_follow_game) {
            // Following and reserving need a logged-in user; otherwise a toast is shown and the
            // login screen is opened.
            if (UserLoginInfo.getInstance().isLoginState()) {
                // The current isFollowed is passed along. The field itself changes only when
                // followGameResult reports back.
                presenter.followGame(gameAlias, isFollowed);
            } else {
                gotoLogin();
            }
        } else if (viewId == R.id.btn_subscribe_game) {
            if (UserLoginInfo.getInstance().isLoginState()) {
                presenter.reserveUpcomingGame(gameAlias);
            } else {
                gotoLogin();
            }
        } else if (viewId == R.id.btn_download_game) {
            // The helper exists only for released games, so this does nothing for an upcoming game
            // or before the info arrives.
            if (downloadOneHelper != null) {
                downloadOneHelper.downloadOnClick();
            }
        } else if (viewId == R.id.img_comment || viewId == R.id.tv_comment) {
            // setNavigationList hides both comment entries when commentPosition is -1.
            vp.setCurrentItem(commentPosition);
        } else if (viewId == R.id.ll_game_gift) {
            Intent intent = new Intent(this, GameGiftListActivity.class);
            // The gift list receives the whole game info object, so this relies on setGameInfo
            // having run. The coupon list gets only the alias.
            intent.putExtra("jump_page_data_extra", gameInfo);
            intent.putExtra("jump_viewpager_flag", 0);
            startActivity(intent);
        } else if (viewId == R.id.ll_game_coupons) {
            Intent intent = new Intent(this, GameCouponsListActivity.class);
            intent.putExtra("gameAlias", gameAlias);
            startActivity(intent);
        }
    }

    /**
     * Shared by the follow and reserve branches: a not-logged-in toast, then the login screen.
     */
    private void gotoLogin() {
        ToastUtil.showToast(this, getString(R.string.gb_not_login));
        LoginActivity.gotoLoginActivity(this);
    }

    @Override
    public void setGameInfo(GameInfoBean gameInfoBean) {
        // On a null result the screen shows a not-exist toast and closes without requesting
        // navigation.
        if (gameInfoBean == null) {
            ToastUtil.showToast(this, getString(R.string.gb_game_not_exist));
            finish();
            return;
        }
        gameInfo = gameInfoBean.getData();

        tv_game_name.setText(gameInfo.getName());
        tv_toolbar_title.setText(gameInfo.getName());
        GlideUtils.setGameIcon(this, img_game_icon_01, gameInfo.getIcon());
        GlideUtils.setHorizontalPicture(this, img_game_detail_bg, gameInfo.getPicture(), ImageView.ScaleType.CENTER_CROP);
        tv_game_score.setText(gameInfo.getScore());
        tv_game_size.setText(gameInfo.getType() + " | " + StringUtils.getSizeByBit(gameInfo.getSize()) + " | V" + gameInfo.getVersion());

        GameTagAdapter tagAdapter = new GameTagAdapter(true, true, -1, -1);
        rv_game_tag.setAdapter(tagAdapter);
        tagAdapter.setList(gameInfo.getLabel_lis());

        // An is_follow of 1 counts as followed; any other value counts as not followed.
        isFollowed = gameInfo.getIs_follow() == 1;
        refreshFollow();

        ll_game_gift.setVisibility(View.VISIBLE);
        ll_game_coupons.setVisibility(View.VISIBLE);

        // 未到上线时间的游戏只能预约，其余显示下载
        boolean isUpcoming = NumberUtils.parseLong(gameInfo.getOpen_time()) > System.currentTimeMillis() / 1000;
        // open_time is read as seconds and compared with the current time in seconds. For example,
        // an open_time one hour after now is still upcoming, while one a second earlier is not.
        if (isUpcoming) {
            ll_game_download.setVisibility(View.GONE);
            btn_subscribe_game.setVisibility(View.VISIBLE);
            refreshSubscribe(gameInfo.isIs_reserve());
        } else {
            btn_subscribe_game.setVisibility(View.GONE);
            ll_game_download.setVisibility(View.VISIBLE);
            // The helper is bound to this game and the download button. The click handler and
            // onResume use it afterwards.
            downloadOneHelper = new DownloadOneHelper(this, gameInfo, btn_download_game);
            downloadOneHelper.changeDownloadBtnState();
        }

        presenter.getNavigationList(gameAlias);
    }

    @Override
    public void setChildFragmentData(GameInfoBean.DataBean dataBean) {
        // detailFragment is null when the navigation has no info page, and the call is then
        // skipped.
        if (detailFragment != null) {
            detailFragment.setGameInfo(dataBean);
        }
    }

    @Override
    public void setNavigationList(String[] tabText, boolean first, boolean second, boolean third, boolean fourth, boolean fifth) {
        // 名称与有标记的类型按顺序一一对应；社区、交易暂无对应的页，不显示
        boolean[] flags = {first, second, third, fourth, fifth};
        // Each set flag adds its type from NAVIGATION_TYPES in order. For example, the flags true,
        // false, true, false, false give info then comment.
        List<String> types = new ArrayList<>();
        for (int i = 0; i < NAVIGATION_TYPES.length; i++) {
            if (flags[i]) {
                types.add(NAVIGATION_TYPES[i]);
            }
        }
        // Clearing first lets a repeated navigation result rebuild the pages instead of appending
        // to the old ones.
        fragments.clear();
        titles.clear();
        // Names and types pair by index, and the loop stops at the shorter list. A type that
        // yields no page drops its name too. Passing fragments.size() as the position gives each
        // page its real index: with types info, comment, community and names A, B, C, the pages
        // are A at 0 and B at 1, and C is dropped.
        for (int i = 0; i < tabText.length && i < types.size(); i++) {
            Fragment fragment = createFragment(types.get(i), fragments.size());
            if (fragment != null) {
                fragments.add(fragment);
                titles.add(tabText[i]);
            }
        }

        // The limit covers every page, so all of them are kept while swiping. It never drops below
        // 1.
        vp.setOffscreenPageLimit(Math.max(1, fragments.size()));
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older callback style, in which pages learn
        // their visibility through setUserVisibleHint.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tab.setupWithViewPager(vp);
        // The game info is handed to the detail page here, after the page list exists.
        setChildFragmentData(gameInfo);
        // currentItem 0 is already the default page, and out-of-range values are ignored.
        if (currentItem > 0 && currentItem < fragments.size()) {
            vp.setCurrentItem(currentItem);
        }

        // 没有评论页时不显示评论入口
        img_comment.setVisibility(commentPosition >= 0 ? View.VISIBLE : View.GONE);
        tv_comment.setVisibility(commentPosition >= 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 按导航类型建页，没有对应页的类型返回 null
     */
    private Fragment createFragment(String type, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("gameAlias", gameAlias);
        switch (type) {
            case "info":
                // Each page gets the pager and its own index along with the alias argument.
                detailFragment = new GameDetailFragment(vp, position);
                detailFragment.setArguments(bundle);
                return detailFragment;
            case "strategy":
                GdtStrategiesFragment strategiesFragment = new GdtStrategiesFragment(0, vp, position);
                strategiesFragment.setArguments(bundle);
                return strategiesFragment;
            case "comment":
                // This reads gameInfo, so it relies on setGameInfo having run before the
                // navigation arrives.
                bundle.putString("gameName", gameInfo.getName());
                discussionFragment = new GdtDiscussionFragment(0, vp, position);
                discussionFragment.setArguments(bundle);
                // The index recorded here drives the comment entries' visibility, the jump to
                // comments and the touch check in dispatchTouchEvent.
                commentPosition = position;
                return discussionFragment;
            default:
                return null;
        }
    }

    /**
     * 评论页的排序下拉框：按下时判断是否打开或收起
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and only while the comment page is showing and its view
        // exists. The event is then dispatched normally either way, so this check never consumes a
        // touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && discussionFragment != null
                && discussionFragment.getView() != null && vp.getCurrentItem() == commentPosition) {
            discussionFragment.inRangeOfTypeView(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void followGameResult(boolean status) {
        // The reported status becomes the new follow state, and the toast text matches it.
        isFollowed = status;
        refreshFollow();
        ToastUtil.showToast(this, getString(status ? R.string.gb_follow_succeed : R.string.gb_unfollow_succeed));
    }

    private void refreshFollow() {
        tv_follow_game.setText(isFollowed ? R.string.gb_followed : R.string.gb_follow);
    }

    @Override
    public void subscribeResult(boolean status, String msg, String gameId) {
        // Only success changes the button. A failure with no message falls back to the generic
        // failure string.
        if (status) {
            refreshSubscribe(true);
            ToastUtil.showToast(this, msg);
        } else {
            ToastUtil.showToast(this, TextUtils.isEmpty(msg) ? getString(R.string.gb_subscribe_failed) : msg);
        }
    }

    /**
     * 已预约的不能再点
     */
    private void refreshSubscribe(boolean isReserved) {
        tv_subscribe_game.setText(isReserved ? R.string.gb_subscribed : R.string.gb_subscribe);
        btn_subscribe_game.setEnabled(!isReserved);
    }

    @Override
    public void showLoading() {
        // Created on first use and reused afterwards.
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
    protected void onResume() {
        super.onResume();
        // 从安装界面等回来时刷新下载按钮
        if (downloadOneHelper != null) {
            downloadOneHelper.changeDownloadBtnState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downloadOneHelper != null) {
            // The helper gets its own cleanup call, then the presenter is detached.
            downloadOneHelper.onDestroy();
        }
        presenter.detachView();
    }
}
