/*
 * Shows one blind box: its goods grid, a recommended box list, the user's gold and silver rune
 * balances, per-tier odds and two draw buttons, and runs the draw flow. Data comes from
 * BlindBoxInfoPresenter, which calls back into this activity through the BlindBoxInfoView methods.
 * A draw starts at a throttled button, which sets drawAim and calls drawCheck; the presenter then
 * answers with allowDraw or notAllowDraw. Each of those opens a confirm dialog that calls
 * presenter.draw, and the reply comes back through drawSuccess or drawFailed. currentState,
 * drawAim and the rune prices are shared state: setBoxInfo must have filled the prices before a
 * draw button is used, or drawPrice ends up null.
 */
package com.dranoren.dkwgames.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.BlindBoxDetailAdapter;
import com.dranoren.dkwgames.adapter.BlindBoxListAdapter;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.BlindBoxDrawBean;
import com.dranoren.dkwgames.bean.BlindBoxDrawCheckBean;
import com.dranoren.dkwgames.bean.BlindBoxInfoBean;
import com.dranoren.dkwgames.bean.BlindBoxListBean;
import com.dranoren.dkwgames.hander.GlideApp;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.BlindBoxInfoPresenter;
import com.dranoren.dkwgames.mvp.view.BlindBoxInfoView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.utils.StatusBarUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.dialog.BaseDialog;
import com.dranoren.dkwgames.view.dialog.BlindBoxDrawDialog;
import com.dranoren.dkwgames.view.dialog.BlindBoxSwitchDialog;
import com.dranoren.dkwgames.view.dialog.MessageDialog;
import com.dranoren.dkwgames.view.divider.BlindBoxDetailItemDecoration;
import com.dranoren.dkwgames.view.divider.SpaceItemDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * The activity is also the AppBarLayout offset listener, so it can fade the title bar background
 * as the header collapses.
 */
public class BlindBoxDetailActivity extends BaseActivity implements BlindBoxInfoView, AppBarLayout.OnOffsetChangedListener {

    /**
     * Box id read from the "blindBoxId" intent extra; it is sent with every info, check and draw
     * request and passed on to the all-goods page.
     */
    private String boxId;
    private AppBarLayout appBarLayout;
    private TextView tvTitle;
    private View viewAll;
    private LinearLayout llReturn;
    private LinearLayout llQuestion;
    private RecyclerView rv;
    private TextView tvRuneNumGold;
    private TextView tvRuneNumSilver;
    private ConstraintLayout mlBtnLeft;
    private ConstraintLayout mlBtnRight;
    private AppCompatTextView tvBtnLeftNum;
    private AppCompatTextView tvBtnRightNum;
    private BlindBoxDetailAdapter adapter;
    private PagingHelper pagingHelper;
    private BlindBoxInfoPresenter presenter;
    private LoadingDialog loadingDialog;
    private ConstraintLayout llRuneNumGold;
    private ConstraintLayout llRuneNumSilver;
    private LinearLayout ll_check_more;
    private TextView tvGoldWz;
    private TextView tvGoldXy;
    private TextView tvGoldXz;
    private TextView tvGoldBj;
    private TextView tvSilverWz;
    private TextView tvSilverXy;
    private TextView tvSilverXz;
    private TextView tvSilverBj;
    private ConstraintLayout cl_output_ratio_gold;
    private ConstraintLayout cl_output_ratio_silver;
    private ImageView iv_box;
    private ImageView img_btn_left;
    private ImageView img_btn_right;
    /**
     * Rune currency for the next draw, "gold" or "silver"; initData sets "gold" and setBoxInfo can
     * switch it based on drawSwitch.
     */
    private String currentState;
    /**
     * Prices for one and five draws in each currency, copied from the box info and shown on the
     * buttons.
     */
    private String runeSilver;
    private String runeSilverFive;
    private String runeGold;
    private String runeGoldFive;
    /**
     * Box setting that picks the currency: "1" shows the silver odds and buttons, "2" shows the
     * gold ones.
     */
    private String drawSwitch;
    /**
     * Price chosen by drawPrice() from drawAim and currentState; the confirm dialogs and the
     * "again" action reuse it.
     */
    private String drawPrice;
    /**
     * Number of draws asked for: the left button sets 1 and the right button sets 5.
     */
    private int drawAim;
    /**
     * The grid and its item decoration both use this value, so the spacing lines up with the three
     * columns.
     */
    private int SPAN_COUNT = 3;
    private RecyclerView rv_recommend;
    private BlindBoxListAdapter recommendAdapter;
    /**
     * One map shared by all analytics events; each put overwrites the "from_blind_box_detail" key,
     * so it only ever holds the latest description.
     */
    private HashMap<String, Object> exchangeEventDesMap = new HashMap<>();
    /**
     * Result dialog built after a successful draw; the opening animation shows it once the
     * animation finishes.
     */
    private BlindBoxDrawDialog.Builder drawDialogBuilder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blind_box_detail;
    }

    @Override
    public void initView() {
        appBarLayout = ((AppBarLayout) findViewById(R.id.app_bar_layout));
        tvTitle = ((TextView) findViewById(R.id.tv_title));
        viewAll = findViewById(R.id.view_all);
        llReturn = ((LinearLayout) findViewById(R.id.ll_return));
        llQuestion = ((LinearLayout) findViewById(R.id.ll_question));
        ll_check_more = ((LinearLayout) findViewById(R.id.ll_check_more));
        rv = ((RecyclerView) findViewById(R.id.rv));
        rv_recommend = ((RecyclerView) findViewById(R.id.rv_recommend));
        tvRuneNumGold = ((TextView) findViewById(R.id.tv_rune_num_gold));
        tvRuneNumSilver = ((TextView) findViewById(R.id.tv_rune_num_silver));
        mlBtnLeft = ((ConstraintLayout) findViewById(R.id.ml_btn_left));
        mlBtnRight = ((ConstraintLayout) findViewById(R.id.ml_btn_right));
        tvBtnLeftNum = ((AppCompatTextView) findViewById(R.id.tv_btn_left_num));
        tvBtnRightNum = ((AppCompatTextView) findViewById(R.id.tv_btn_right_num));
        tvGoldWz = ((TextView) findViewById(R.id.tv_gold_wz));
        tvGoldXy = ((TextView) findViewById(R.id.tv_gold_xy));
        tvGoldXz = ((TextView) findViewById(R.id.tv_gold_xz));
        tvGoldBj = ((TextView) findViewById(R.id.tv_gold_bj));
        tvSilverWz = ((TextView) findViewById(R.id.tv_silver_wz));
        tvSilverXy = ((TextView) findViewById(R.id.tv_silver_xy));
        tvSilverXz = ((TextView) findViewById(R.id.tv_silver_xz));
        tvSilverBj = ((TextView) findViewById(R.id.tv_silver_bj));
        cl_output_ratio_gold = ((ConstraintLayout) findViewById(R.id.cl_output_ratio_gold));
        cl_output_ratio_silver = ((ConstraintLayout) findViewById(R.id.cl_output_ratio_silver));
        llRuneNumGold = ((ConstraintLayout) findViewById(R.id.ll_rune_num_gold));
        llRuneNumSilver = ((ConstraintLayout) findViewById(R.id.ll_rune_num_silver));
        iv_box = ((ImageView) findViewById(R.id.iv_box));
        img_btn_left = ((ImageView) findViewById(R.id.img_btn_left));
        img_btn_right = ((ImageView) findViewById(R.id.img_btn_right));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        rv.setLayoutManager(gridLayoutManager);
        // 10dp spacing between grid cells, computed per column from the span count.
        rv.addItemDecoration(new BlindBoxDetailItemDecoration(SPAN_COUNT, SizeUtils.dp2px(10.0f)));
        // Nested scrolling is off, so the grid does not scroll on its own and the page scrolls as
        // one unit with the collapsing app bar.
        rv.setNestedScrollingEnabled(false);
        setQuestionMarginTop();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_recommend.setLayoutManager(linearLayoutManager);
        rv_recommend.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(10.0f)));
    }

    /**
     * Places the help button below the status bar. The top margin is 50dp converted to pixels,
     * plus the status bar height, plus 40 raw pixels; at density 3 with a 72px status bar that is
     * 150 + 72 + 40 = 262px.
     */
    public void setQuestionMarginTop() {
        if (llQuestion == null) {
            return;
        }
        // 动态设置玩法说明按钮的上边距，避开状态栏
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llQuestion.getLayoutParams();
        params.setMargins(0, AutoSizeUtils.dp2px(this, 50.0f)
                + StatusBarUtils.getStatusBarHeight(LeaderApplication.getContext()) + 40, 0, 0);
        llQuestion.setLayoutParams(params);
    }

    @Override
    public void initData() {
        // Build the presenter before the adapters and the first request, because request() calls
        // into it straight away.
        boxId = getIntent().getStringExtra("blindBoxId");
        presenter = new BlindBoxInfoPresenter();
        presenter.attachView(this);
        adapter = new BlindBoxDetailAdapter();
        rv.setAdapter(adapter);

        recommendAdapter = new BlindBoxListAdapter(this);
        rv_recommend.setAdapter(recommendAdapter);

        currentState = "gold";
        // Paging is turned off, so the helper is used only to load the list and show the empty
        // view; its reload callback repeats the first-load request, login check included.
        pagingHelper = new PagingHelper(this, adapter, info -> {
            request("1");
        }, null);
        pagingHelper.setPagingEnable(false);
        // The first load goes through the login check; the recommended list is fetched separately
        // and does not depend on it.
        request("1");
        requestRecommend();
    }

    @Override
    public void initListener() {
        appBarLayout.addOnOffsetChangedListener(this);
        llReturn.setOnClickListener(this);
        llQuestion.setOnClickListener(this);
        llRuneNumGold.setOnClickListener(this);
        llRuneNumSilver.setOnClickListener(this);
        ll_check_more.setOnClickListener(this);
        // throttleFirst lets the first tap in each 1.1s window through and drops the rest, so a
        // quick double tap cannot start two draw checks.
        RxView.clicks(mlBtnLeft)
                .throttleFirst(1100, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    drawAim = 1;
                    drawCheck();
                });
        RxView.clicks(mlBtnRight)
                .throttleFirst(1100, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    drawAim = 5;
                    drawCheck();
                });
        adapter.setOnItemClickListener(clickListener);
        recommendAdapter.setOnItemClickListener(recommendClickListener);
    }

    /**
     * Works out the price before asking the server, so the check and any later draw from the
     * dialogs use the same amount.
     */
    private void drawCheck() {
        drawPrice();
        presenter.drawCheck(this, boxId, currentState, drawPrice);
    }

    /**
     * Picks one of the four prices. For example, drawAim 5 with currentState "gold" gives
     * runeGoldFive, and drawAim 1 with "silver" gives runeSilver.
     */
    private void drawPrice() {
        if (drawAim == 1) {
            drawPrice = currentState == "gold" ? runeGold : runeSilver;
        } else {
            drawPrice = currentState == "gold" ? runeGoldFive : runeSilverFive;
        }
    }

    /**
     * Handles clicks by view id for the return, help, rune balance and check-more views registered
     * in initListener.
     */
    @Override
    public void setViewClick(int vId) {
        switch (vId){
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_question:
                ActivityRouteUtils.gotoDictShowActivity(this, "盲盒玩法说明", "Blind_play");
                break;
            case R.id.ll_rune_num_gold:
                Intent intent1 = new Intent(this, RuneExchangeActivity.class);
                // The jump_page_flag extra tells the exchange page which tab to open: 0 goes with
                // the gold event text and 1 with the silver one.
                intent1.putExtra("jump_page_flag", 0);
                startActivity(intent1);
                exchangeEventDesMap.put("from_blind_box_detail", "用户从'盲盒详情'进入'兑换符石'页面 - 兑换金符石 - 页面顶部入口跳转");
                UmengEventManager.getInstance().onUmengMultiEvent("blind_box_exchange_click", exchangeEventDesMap);
                break;
            case R.id.ll_rune_num_silver:
                Intent intent2 = new Intent(this, RuneExchangeActivity.class);
                intent2.putExtra("jump_page_flag", 1);
                startActivity(intent2);
                exchangeEventDesMap.put("from_blind_box_detail", "用户从'盲盒详情'进入'兑换符石'页面 - 兑换银符石 - 页面顶部入口跳转");
                UmengEventManager.getInstance().onUmengMultiEvent("blind_box_exchange_click", exchangeEventDesMap);
                break;
            case R.id.ll_check_more:
                Intent intent3 = new Intent(this, BlindBoxDetailAllGoodsActivity.class);
                intent3.putExtra("blindBoxId", boxId);
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void showLoading() {
        // The loading dialog is created lazily on first use and then reused, so repeated calls
        // don't stack dialogs.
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
    protected void onDestroy() {
        // The view is detached before super.onDestroy, so presenter replies that arrive late no
        // longer call into this finished activity.
        if (presenter != null){
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * the result API requires; the login page reports back here.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // 登录成功后，再请求获取数据
            request("1");
        } else {
            // 未登录，直接关闭详情页面
            finish();
            ToastUtil.showToast("请先进行登录哦");
        }
    });

    /**
     * "1" is the first load and requires a logged-in user id; any other value (onStart and
     * drawSuccess pass "2") skips the check and asks the presenter directly. The state value is
     * also passed through to setBoxInfo.
     */
    private void request(String notRefreshState) {
        if (notRefreshState.equals("1")) {
            // 首次加载时判断是否登录，未登录则跳转登录页面
            if (TextUtils.isEmpty(UserLoginInfo.getInstance().getUserId())) {
                ToastUtil.showToast(getResources().getString(R.string.gb_not_login));
                // With no user id the request is not sent; the launcher result either retries the
                // first load or closes the page.
                Intent intent = new Intent(BlindBoxDetailActivity.this, LoginActivity.class);
                loginLauncher.launch(intent);
                return;
            }
        }
        presenter.getBlindBoxInfo(boxId, notRefreshState);
    }

    private void requestRecommend() {
        // 获取推荐列表
        presenter.getBlindBoxList("recommend");
    }

    /**
     * The background fade follows how far the header has collapsed: alpha = |offset / range|. With
     * a range of 300 and an offset of -150, alpha is 0.5; when fully collapsed it is 1.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        float alpha = Math.abs(1.0f * verticalOffset / totalScrollRange);
        viewAll.setAlpha(alpha);
    }

    /**
     * 商品列表加载
     */
    @Override
    public void setList(List<BlindBoxInfoBean.GoodsListBean> list) {
        // Loads the goods into the grid through the paging helper, which shows the default_no_data
        // layout when the list is empty.
        pagingHelper.adapterLoadData(list, R.layout.default_no_data);
    }

    /**
     * 推荐盲盒列表加载
     */
    @Override
    public void setRecommendList(List<BlindBoxListBean.ListBean> list) {
        if (recommendAdapter != null) {
            recommendAdapter.setList(list);
        }
    }

    @Override
    public void setBoxInfo(BlindBoxInfoBean.BlindBoxBean blindBoxBean, String notRefreshState) {
        // Save the prices first, since the draw buttons and drawPrice() read these fields later.
        drawSwitch = blindBoxBean.getDraw_switch();
        runeSilver = blindBoxBean.getRune_silver();
        runeSilverFive = blindBoxBean.getRune_silver_five();
        runeGold = blindBoxBean.getRune_gold();
        runeGoldFive = blindBoxBean.getRune_gold_five();
        // Only one odds panel is shown. Any drawSwitch value other than "1" or "2" leaves both
        // panels as they are in the layout.
        switch (drawSwitch) {
            case "1":
                cl_output_ratio_gold.setVisibility(View.GONE);
                cl_output_ratio_silver.setVisibility(View.VISIBLE);
                break;
            case "2":
                cl_output_ratio_gold.setVisibility(View.VISIBLE);
                cl_output_ratio_silver.setVisibility(View.GONE);
                break;
        }

        // Tiers are filled only when exactly four ratios arrive, read by index 0 to 3 in a fixed
        // order; any other size keeps the previous texts.
        if (blindBoxBean.getShow_gold_ratio() != null && blindBoxBean.getShow_gold_ratio().size() == 4) {
            tvGoldWz.setText("王者款" + "\n" + "概率:" + blindBoxBean.getShow_gold_ratio().get(0) + "%");
            tvGoldXy.setText("星耀款" + "\n" + "概率:" + blindBoxBean.getShow_gold_ratio().get(1) + "%");
            tvGoldXz.setText("隐藏款" + "\n" + "概率:" + blindBoxBean.getShow_gold_ratio().get(2) + "%");
            tvGoldBj.setText("普通款" + "\n" + "概率:" + blindBoxBean.getShow_gold_ratio().get(3) + "%");
        }
        if (blindBoxBean.getShow_silver_ratio() != null && blindBoxBean.getShow_silver_ratio().size() == 4) {
            tvSilverWz.setText("王者款" + "\n" + "概率:" + blindBoxBean.getShow_silver_ratio().get(0) + "%");
            tvSilverXy.setText("星耀款" + "\n" + "概率:" + blindBoxBean.getShow_silver_ratio().get(1) + "%");
            tvSilverXz.setText("隐藏款" + "\n" + "概率:" + blindBoxBean.getShow_silver_ratio().get(2) + "%");
            tvSilverBj.setText("普通款" + "\n" + "概率:" + blindBoxBean.getShow_silver_ratio().get(3) + "%");
        }

        // Button labels, icons and currentState are changed only in this branch, based on the
        // state passed to request(). Without it, a refresh after the user switches would reset the
        // currency.
        if (notRefreshState == "1") {
            switch (drawSwitch) {
                case "1":
                    currentState = "silver";
                    tvBtnLeftNum.setText(runeSilver);
                    tvBtnRightNum.setText(runeSilverFive);
                    img_btn_left.setImageResource(R.drawable.icon_rune_silver);
                    img_btn_right.setImageResource(R.drawable.icon_rune_silver);
                    break;
                case "2":
                    currentState = "gold";
                    tvBtnLeftNum.setText(runeGold);
                    tvBtnRightNum.setText(runeGoldFive);
                    img_btn_left.setImageResource(R.drawable.icon_rune_gold);
                    img_btn_right.setImageResource(R.drawable.icon_rune_gold);
                    break;
            }
        }

        // Picture URLs that contain ".gif" are loaded as animated GIFs; all others load as static
        // images scaled with CENTER_INSIDE.
        if (blindBoxBean.getBox_top_pic().contains(".gif")) {
            GlideApp.with(this).asGif().load(blindBoxBean.getBox_top_pic()).into(iv_box);
        } else {
            GlideUtils.setPictureWithNoBg(this, iv_box, blindBoxBean.getBox_top_pic(), ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    @Override
    public void setUserInfo(BlindBoxInfoBean.UserBean userBean) {
        // Balances are refreshed on every info reply, including the one that drawSuccess triggers
        // after a draw.
        tvRuneNumGold.setText(userBean.getRune_gold());
        tvRuneNumSilver.setText(userBean.getRune_silver());
    }

    /**
     * Called when the balance is too low for the draw. The server's rune text is matched against
     * the gold and silver string resources to choose the exchange dialog type; unknown text only
     * shows an error toast.
     */
    @Override
    public void notAllowDraw(BlindBoxDrawCheckBean.DataBean data) {
        String goldPay = data.getRune();
        String goldHas = data.getCurrency();
        String differ = data.getDiffer();
        if (data.getRuneText().equals(getString(R.string.gb_rune_gold))) {
            initSwitchDialog(R.string.gb_rune_gold, goldPay, goldHas, differ);
        } else if (data.getRuneText().equals(getString(R.string.gb_rune_silver))) {
            initSwitchDialog(R.string.gb_rune_silver, goldPay, goldHas, differ);
        } else {
            ToastUtil.showToast("数据异常，请联系客服");
        }
    }

    @Override
    protected void onStart() {
        // Every time the page becomes visible again, for example coming back from the exchange or
        // goods pages, balances and box info are refreshed without the login check.
        super.onStart();
        // 返回当前页面时刷新数据
        request("2");
    }

    /**
     * Both currencies open the same confirmation showing the price and rune name the server sent;
     * rune text that matches neither does nothing.
     */
    @Override
    public void allowDraw(BlindBoxDrawCheckBean.DataBean data) {
        if (data.getRuneText().equals(getString(R.string.gb_rune_gold))) {
            initDrawDialog(data.getRuneText(), data.getRune());
        } else if (data.getRuneText().equals(getString(R.string.gb_rune_silver))) {
            initDrawDialog(data.getRuneText(), data.getRune());
        }
    }

    @Override
    public void drawSuccess(BlindBoxDrawBean bean) {
        // The builder is cleared first, so the animation runs only if initDrawSuccessDialog builds
        // a new one; an empty or null result leaves it null and only shows a toast.
        request("2");
        drawDialogBuilder = null;
        initDrawSuccessDialog(bean);
        if (drawDialogBuilder != null) {
            drawAnimate();
        }
    }

    @Override
    public void drawFailed(int code) {
        // Only code 31001 gets handling here: a tappable toast that opens RechargeActivity, plus
        // an analytics event. Other codes are ignored in this method.
        if (code == 31001) {
            ToastUtil.showClickJumpToast(this, "平台币不够？点击这里兑换", RechargeActivity.class);
            exchangeEventDesMap.put("from_blind_box_detail", "用户从'盲盒详情'进入'兑换符石'页面 - 兑换金符石 - 抽奖弹窗跳转（平台币余额不足）");
            UmengEventManager.getInstance().onUmengMultiEvent("blind_box_exchange_click", exchangeEventDesMap);
        }
    }

    private final OnItemClickListener clickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            // Items in the goods grid are GoodsListBean; the id and image are passed on to the
            // goods detail page.
            BlindBoxInfoBean.GoodsListBean item = (BlindBoxInfoBean.GoodsListBean) baseQuickAdapter.getItem(position);
            String id = item.getId();
            String img = item.getImg();
            ActivityRouteUtils.gotoGoodsDetailActivity(BlindBoxDetailActivity.this, id, img);
            UmengEventManager.getInstance().onUmengMultiEvent("blind_box_goods_click", "from_blind_box_detail",
                    "用户点击'盲盒详情'列表中的商品 - " + item.getGoods_name());
        }
    };

    private final OnItemClickListener recommendClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            BlindBoxListBean.ListBean item = (BlindBoxListBean.ListBean) baseQuickAdapter.getItem(position);
            String id = item.getId();
            // Opens a new detail page for the recommended box, then finishes this one, so moving
            // between boxes does not build up a stack of detail pages.
            Intent intent = new Intent(BlindBoxDetailActivity.this, BlindBoxDetailActivity.class);
            intent.putExtra("blindBoxId", id);
            startActivity(intent);
            UmengEventManager.getInstance().onUmengMultiEvent("goto_blind_box_detail_click", "from_blind_box_detail_recommend",
                    "用户点击'盲盒详情'列表中的推荐盲盒 - " + item.getBox_name());
            finish();
        }
    };

    /**
     * Plays the box-opening animation in a guide overlay that cannot be dismissed by tapping.
     * alwaysShow(true) stops the guide from being skipped after the first time.
     */
    private void drawAnimate() {
        NewbieGuide.with(this).setLabel("drawAnimate").alwaysShow(true)
                .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.motion_blind_box_reverse)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                MotionLayout motionLayout = view.findViewById(R.id.ml_blind_box_reverse);
                                motionLayout.addTransitionListener(new MotionLayout.TransitionListener() {
                                    @Override
                                    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

                                    }

                                    @Override
                                    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

                                    }

                                    @Override
                                    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                                        // 开盒动画播放完毕后显示抽奖结果
                                        if (currentId == R.id.end &&
                                            motionLayout.getProgress() == 1.0f) {
                                            // Only a transition that reaches the end state at full
                                            // progress shows the result dialog and removes the
                                            // overlay, so a partial transition leaves the overlay
                                            // on screen.
                                            drawDialogBuilder.show();
                                            controller.remove();
                                        }
                                    }

                                    @Override
                                    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

                                    }
                                });
                            }
                        })
                        .setEverywhereCancelable(false))
                .show();
    }

    private void initDrawSuccessDialog(BlindBoxDrawBean bean) {
        // A null, empty or data-less result builds no dialog, so drawSuccess skips the animation.
        if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
            ToastUtil.showToast("系统异常，请重试");
            return;
        }
        // The dialog gets drawAim and currentState, so it knows how many results to lay out and
        // which currency to show.
        drawDialogBuilder = new BlindBoxDrawDialog.Builder(this, drawAim,  currentState)
                .setRecycleView(bean)
                .setListener(new BlindBoxDrawDialog.OnListener() {
                    @Override
                    public void onAgain(BaseDialog dialog) {
                        // "Again" goes straight to the server check with the last drawPrice; it
                        // does not recompute it, so it repeats the same count and currency.
                        presenter.drawCheck(BlindBoxDetailActivity.this, boxId, currentState, drawPrice);
                    }
                });
    }

    /**
     * The dialog shows the rune type, the price, the platform coins held and the amount missing.
     * Confirming sends the draw with flag "1", which is the exchange-and-draw path, unlike the "0"
     * sent by the plain confirmation.
     */
    private void initSwitchDialog(int payType, String goldPay, String goldHas, String differ) {
        new BlindBoxSwitchDialog.Builder(this, R.layout.dialog_common, R.layout.layout_rune_switch)
                .setTitle("符石兑换")
                .setRuneType(payType)
                .setRuneNum(goldPay)
                .setPayNum(goldHas)
                .setPayNeed(differ)
                .setListener(new BlindBoxSwitchDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        presenter.draw(BlindBoxDetailActivity.this, boxId, currentState, drawPrice, "1");
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setConfirm("兑换抽奖")
                .setCancel("取  消")
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setAnimStyle(R.style.ScaleAnimStyle)
                .show();
    }

    /**
     * The price is inserted into an HTML snippet so it shows bold and colored inside the message;
     * confirming sends the draw with flag "0".
     */
    private void initDrawDialog(String runeType, String runeNum) {
        // 消息对话框
        new MessageDialog.Builder(this, R.layout.dialog_common, R.layout.message_dialog)
                .setTitle("抽奖确认")
                .setMessage(Html.fromHtml("本次抽奖将消耗<strong><span style='color:#87CEFA;'>" + runeNum + "</span></strong>" + runeType))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        presenter.draw(BlindBoxDetailActivity.this, boxId, currentState, drawPrice, "0");
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setConfirm("确认抽奖")
                .setCancel("取  消")
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setAnimStyle(R.style.ScaleAnimStyle)
                .show();
    }
}
