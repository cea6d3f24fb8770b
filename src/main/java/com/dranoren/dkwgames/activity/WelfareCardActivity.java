/*
 * Shows the signed-in user's welfare card status and lets them buy a super card, a week card or a
 * month card. refreshData asks WelfareCardPresenter for three things: the user, the super card
 * list and the week/month card list. Each answer comes back through its own WelfareCardView
 * callback, which fills the header, the left panel's RecyclerView or the right panel's prices.
 * Buying opens a WelfarePurchaseDialog. Either the dialog's result callback or a PayFinishEvent on
 * RxBus calls refreshData again. Separately, the AppBarLayout's collapse offset fades in the dark
 * set of toolbar icons and titles.
 */
package com.dranoren.dkwgames.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.WelfareSuperCardAdapter;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.WelfareCardInfoBean;
import com.dranoren.dkwgames.bean.WelfareCardUserBean;
import com.dranoren.dkwgames.bean.WelfareMonthCardListBean;
import com.dranoren.dkwgames.bean.WelfareSuperCardBean;
import com.dranoren.dkwgames.bean.event.PayFinishEvent;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.WelfareCardPresenter;
import com.dranoren.dkwgames.mvp.view.WelfareCardView;
import com.dranoren.dkwgames.utils.DateUtils;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.RegexUtils;
import com.dranoren.dkwgames.utils.StatusBarUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.dialog.WelfarePurchaseDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

public class WelfareCardActivity extends BaseActivity implements WelfareCardView, AppBarLayout.OnOffsetChangedListener {

    private WelfareCardPresenter welfareCardPresenter;
    private ImageView img_return_white;
    private ImageView img_return_black;
    private TextView tv_text_white;
    private TextView tv_text_black;
    private AppBarLayout app_bar_layout;
    private ImageView img_portrait;
    private TextView tv_name;
    private TextView tv_extra_value_overtime;
    private TextView tv_week_month_overtime;
    private TextView tv_buy_extra_value;
    private TextView tv_buy_week_month;
    private TextView tv_btn_record;
    private ImageView img_tag_extra_value;
    private ImageView img_tag_week_month;

    private ImageView img_week_new;
    private ImageView img_month_new;
    private TextView tv_week_price;
    private TextView tv_week_price_original;
    private TextView tv_month_price;
    private TextView tv_month_price_original;
    /**
     * Starts as an empty bean in initData and is replaced by the server result in
     * setWelfareMonthCardList; setPayClickListener reads the week and month prices from it.
     */
    private WelfareMonthCardListBean welfareMonthCardListBean;

    private RecyclerView rv;
    private WelfareSuperCardAdapter welfareSuperCardAdapter;

    private WelfareSuperCardBean welfareSuperCardBean;

    /**
     * Week and month ids are filled by setWeekCardData and setMonthCardData, which must run before
     * setPayClickListener passes them to the buy buttons.
     */
    private String id_ex_value_card;
    private String id_week_card;
    private String id_month_card;
    /**
     * True only after the server returns an empty super card list; while true, the left tab shows
     * a toast instead of opening the left panel.
     */
    private boolean noSuperCard;

    private LoadingDialog loadingDialog;

    private ConstraintLayout cl_left;
    private ConstraintLayout cl_right;
    private ConstraintLayout cl_right_note;

    private ImageView img_bg_week_buy;
    private ImageView img_bg_month_buy;
    private ImageView img_btn_week_buy;
    private ImageView img_btn_month_buy;
    private ImageView img_welfare_top;
    private ImageView img_question_white;
    private ImageView img_question_black;

    private View view_status_bar;
    private View view_top;
    private TextView tv_title_white;
    private TextView tv_title_black;

    /**
     * Holds the most recently opened purchase dialog so payFinishCallback can dismiss it when
     * payment completes.
     */
    private WelfarePurchaseDialog.Builder purchaseDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare_money_card;
    }

    @Override
    public void initView() {
        view_status_bar = findViewById(R.id.view_status_bar);
        view_top = findViewById(R.id.view_top);
        tv_title_white = findViewById(R.id.tv_title_white);
        tv_title_black = findViewById(R.id.tv_title_black);
        tv_text_white = findViewById(R.id.tv_text_white);
        tv_text_black = findViewById(R.id.tv_text_black);
        img_return_white = findViewById(R.id.img_return_white);
        img_return_black = findViewById(R.id.img_return_black);
        img_question_white = findViewById(R.id.img_question_white);
        img_question_black = findViewById(R.id.img_question_black);
        app_bar_layout = findViewById(R.id.app_bar_layout);
        img_portrait = findViewById(R.id.img_portrait);
        tv_name = findViewById(R.id.tv_name);
        tv_extra_value_overtime = findViewById(R.id.tv_extra_value_overtime);
        tv_week_month_overtime = findViewById(R.id.tv_week_month_overtime);
        tv_btn_record = findViewById(R.id.tv_btn_record);
        img_tag_extra_value = findViewById(R.id.img_tag_extra_value);
        img_tag_week_month = findViewById(R.id.img_tag_week_month);
        tv_buy_extra_value = findViewById(R.id.tv_buy_extra_value);
        tv_buy_week_month = findViewById(R.id.tv_buy_week_month);
        img_welfare_top = findViewById(R.id.img_welfare_top);
        cl_left = findViewById(R.id.cl_left);
        rv = findViewById(R.id.rv);

        cl_right = findViewById(R.id.cl_right);
        cl_right_note = findViewById(R.id.cl_right_note);
        img_bg_week_buy = findViewById(R.id.img_bg_week_buy);
        img_bg_month_buy = findViewById(R.id.img_bg_month_buy);
        img_btn_week_buy = findViewById(R.id.img_btn_week_buy);
        img_btn_month_buy = findViewById(R.id.img_btn_month_buy);
        img_week_new = findViewById(R.id.img_week_new);
        img_month_new = findViewById(R.id.img_month_new);
        tv_week_price = findViewById(R.id.tv_week_price);
        tv_week_price_original = findViewById(R.id.tv_week_price_original);
        tv_month_price = findViewById(R.id.tv_month_price);
        tv_month_price_original = findViewById(R.id.tv_month_price_original);

        // Opens on the left (super card) panel; setWelfareSuperCardList may switch to the right
        // panel once the list arrives.
        img_welfare_top.setImageResource(R.drawable.bg_welfare_top_left);
        cl_left.setVisibility(View.VISIBLE);
        cl_right.setVisibility(View.GONE);
        cl_right_note.setVisibility(View.GONE);

        // Sizes view_top to the status bar height plus the title bar height, e.g. 24 px plus 48 px
        // gives 72 px. The global layout listener fires on every layout pass. It does nothing
        // while tv_title_white still has zero height, then removes itself so the resize happens
        // only once. The cast requires view_top's parent to be a LinearLayout.
        if (view_top != null) {
            ViewTreeObserver vto = tv_title_white.getViewTreeObserver();
            //当布局变化回调的方法
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    if (0 == tv_title_white.getHeight()) {

                    } else {
                        tv_title_white.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_top.getLayoutParams();

                        if (layoutParams != null) {
                            layoutParams.height = StatusBarUtils.getStatusBarHeight(LeaderApplication.getContext()) + tv_title_white.getHeight();
                            view_top.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
        }

        // Starts false so the left panel stays reachable until the super card list has been
        // checked.
        noSuperCard = false;

        rv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so this RecyclerView dispatches no nested scroll events
        // to its scrolling parent.
        rv.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        // Registration lets RxBus deliver PayFinishEvent to payFinishCallback; onDestroy
        // unregisters it.
        RxBus.get().register(WelfareCardActivity.this);
        welfareCardPresenter = new WelfareCardPresenter();
        welfareCardPresenter.attachView(this);
        // The three requests start here, before the month card placeholder and the adapter below
        // are created.
        refreshData();
        welfareMonthCardListBean = new WelfareMonthCardListBean();
        welfareSuperCardAdapter = new WelfareSuperCardAdapter(this);
        rv.setAdapter(welfareSuperCardAdapter);

    }

    @Override
    public void initListener() {
        tv_text_white.setOnClickListener(this);
        tv_text_black.setOnClickListener(this);
        img_question_white.setOnClickListener(this);
        img_question_black.setOnClickListener(this);
        img_return_white.setOnClickListener(this);
        img_return_black.setOnClickListener(this);
        img_question_white.setOnClickListener(this);
        img_question_black.setOnClickListener(this);
        tv_buy_extra_value.setOnClickListener(this);
        tv_buy_week_month.setOnClickListener(this);
        tv_btn_record.setOnClickListener(this);
        app_bar_layout.addOnOffsetChangedListener(this);

        // Only the adapter item's tv_btn reacts, and only when the card status is "1". That case
        // buys the item as card type "1" with its id and real price; any other status ignores the
        // tap.
        welfareSuperCardAdapter.setThrottleClick(((viewId, item) -> {
            WelfareSuperCardBean.ListBean bean = (WelfareSuperCardBean.ListBean) item;
            if (viewId == R.id.tv_btn) {
                if (bean.getCardStatus().equals("1")) {
                    buy("1", bean.getId(), bean.getRealPrice());
                }
            }
        }));
    }

    /**
     * Handles clicks from the views registered with this activity in initListener, switching on
     * the clicked view's id.
     */
    @Override
    public void setViewClick(int viewId) {

        switch (viewId) {

            case R.id.img_return_white:
            case R.id.img_return_black:
                finish();
                break;

            case R.id.tv_text_white:
            case R.id.tv_text_black:
            case R.id.img_question_white:
            case R.id.img_question_black:
                Intent intent_card_description = new Intent(this, WelfareCardDescriptionActivity.class);
                startActivity(intent_card_description);
                break;

            case R.id.tv_btn_record:
                Intent intent_card_records = new Intent(this, WelfareCardRecordsActivity.class);
                startActivity(intent_card_records);
                break;

            // The left tab only switches panels while a super card list exists; after an empty
            // list, it shows the toast instead.
            case R.id.tv_buy_extra_value:
                if (noSuperCard) {
                    ToastUtil.showToast(this, "新一期超值卡活动正在路上，敬请期待！");
                } else {
                    img_welfare_top.setImageResource(R.drawable.bg_welfare_top_left);
                    cl_left.setVisibility(View.VISIBLE);
                    cl_right.setVisibility(View.GONE);
                    cl_right_note.setVisibility(View.GONE);
                }
                break;

            // The right tab always opens, because the week and month cards do not depend on the
            // super card list.
            case R.id.tv_buy_week_month:
                img_welfare_top.setImageResource(R.drawable.bg_welfare_top_right);
                cl_left.setVisibility(View.GONE);
                cl_right.setVisibility(View.VISIBLE);
                cl_right_note.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows the loading dialog, then issues the three requests back to back; each answers
     * independently through setWelfareCardUserData, setWelfareSuperCardList or
     * setWelfareMonthCardList.
     */
    private void refreshData() {
        showLoading();
        welfareCardPresenter.getWelfareCardUser();
        welfareCardPresenter.getWelfareSuperCardList();
        welfareCardPresenter.getWelfareMonthCardList();
    }

    /**
     * Each call builds a new dialog and overwrites purchaseDialog. The dialog's result callback
     * reloads all three data sets, so the header and lists reflect the purchase.
     */
    public void buy(String cardType, String cardId, String price) {

        purchaseDialog = new WelfarePurchaseDialog.Builder(WelfareCardActivity.this, cardType, cardId, price, "1", result -> refreshData());
        purchaseDialog.show();
    }

    /**
     * throttleFirst passes the first click and drops the rest for 1500 ms. For example, taps at 0
     * ms, 800 ms and 1600 ms open the dialog at 0 ms and 1600 ms. cardId and price are fixed at
     * the time of this call, so each refresh subscribes again with the values current then.
     */
    @SuppressLint("CheckResult")
    private void payThrottleClick(View view, String cardType, String cardId, String price) {
        RxView.clicks(view)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)//1.5s点击间隔
                .subscribe(v -> buy(cardType, cardId, price));
    }

    /**
     * Receives the RxBus payment-finished event, dismisses any open purchase dialog and reloads
     * the page so the new card state shows.
     */
    @Subscribe
    public void payFinishCallback(PayFinishEvent event) {
        LogUtil.d("WelfareCardActivity payFinishCallback");
        if (purchaseDialog != null) {
            purchaseDialog.dismiss();
        }
        ToastUtil.showToast(this, "购买成功");
        refreshData();
    }

    /**
     * Creates the loading dialog on first use and reuses the same instance on later refreshes.
     */
    @Override
    public void showLoading() {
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
    public void getWelfareCardGiftResult(boolean result) {

    }

    @Override
    public void setWelfareCardDetailData(WelfareCardInfoBean welfareCardInfoBean) {

    }

    /**
     * Card type "2" is used for the week button and "3" for the month button. This depends on
     * id_week_card and id_month_card having just been set from the same bean.
     */
    private void setPayClickListener() {
        payThrottleClick(img_btn_week_buy, "2", id_week_card, welfareMonthCardListBean.getWeekCard().getPrice());
        payThrottleClick(img_btn_month_buy, "3", id_month_card, welfareMonthCardListBean.getMonthCard().getPrice());
    }

    /**
     * A null user bean closes the screen with an error toast; otherwise the header is filled.
     */
    @Override
    public void setWelfareCardUserData(WelfareCardUserBean welfareCardUserBean) {

        if (welfareCardUserBean != null) {
            setTopData(welfareCardUserBean);
        } else {
            ToastUtil.showToast(this, getString(R.string.gb_get_welfare_card_error));
            finish();
        }
    }

    /**
     * On success, this stores the bean, fills both price cards and only then wires the pay
     * buttons, because the buttons read the ids set by the two fill methods.
     */
    @Override
    public void setWelfareMonthCardList(WelfareMonthCardListBean welfareMonthCardListBean) {

        if (welfareMonthCardListBean != null) {
            this.welfareMonthCardListBean = welfareMonthCardListBean;
            setWeekCardData(this.welfareMonthCardListBean);
            setMonthCardData(this.welfareMonthCardListBean);
            setPayClickListener();
        } else {
            ToastUtil.showToast(this, getString(R.string.gb_get_welfare_card_error));
            finish();
        }
    }

    private void setTopData(WelfareCardUserBean welfareCardUserBean) {

        // Both times stay 0 if parsing throws. If only the second parse throws, extraValueTime
        // keeps its parsed value.
        long extraValueTime = 0;
        long weekMonthTime = 0;

        try {
            // Expiry values come as seconds and are scaled to milliseconds to compare with
            // System.currentTimeMillis, e.g. 3600 becomes 3600000.
            extraValueTime = NumberUtils.parseLong(welfareCardUserBean.getUser().getCardExpire1()) * 1000;
            weekMonthTime = NumberUtils.parseLong(welfareCardUserBean.getUser().getCardExpire2()) * 1000;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        //头像昵称
        GlideUtils.setUserIcon(this, img_portrait, welfareCardUserBean.getUser().getFace());
        // An empty nickname falls back to the logged-in user id from UserLoginInfo.
        if ("".equals(welfareCardUserBean.getUser().getNickname())) {
            tv_name.setText(UserLoginInfo.getInstance().getUserId());
        } else {
            tv_name.setText(welfareCardUserBean.getUser().getNickname());
        }

        //超值卡
        //从未购买
        if (extraValueTime == 0) {
            tv_extra_value_overtime.setText(getResources().getText(R.string.gb_ex_card_never_buy));
            img_tag_extra_value.setImageResource(R.drawable.tag_extra_value_false);
        }
        //已过期
        else if (extraValueTime < System.currentTimeMillis()) {
            tv_extra_value_overtime.setText("超值卡已过期，续费后可继续享受权益哦");
            img_tag_extra_value.setImageResource(R.drawable.tag_extra_value_false);
        }
        //未过期
        else if (extraValueTime > System.currentTimeMillis()) {
            tv_extra_value_overtime.setText("超值卡生效中，相关礼包将自动发放");
            img_tag_extra_value.setImageResource(R.drawable.tag_extra_value_true);
        }
        // The week and month cards share one expiry time and one status line. Only the active case
        // also shows the expiry day, formatted by DateUtils.getY_M_D.
        if (weekMonthTime == 0) {
            //周月卡
            //从未购买
            tv_week_month_overtime.setText(getResources().getText(R.string.gb_w_m_card_never_buy));
            img_tag_week_month.setImageResource(R.drawable.tag_week_month_false);
        }
        //已过期
        else if (weekMonthTime < System.currentTimeMillis()) {
            tv_week_month_overtime.setText("周/月卡已过期，续费后可继续享受权益哦");
            img_tag_week_month.setImageResource(R.drawable.tag_week_month_false);
        }

        //未过期
        else if (weekMonthTime > System.currentTimeMillis()) {
            tv_week_month_overtime.setText("周/月卡生效中，将于" + DateUtils.getY_M_D(weekMonthTime) + "过期");
            img_tag_week_month.setImageResource(R.drawable.tag_week_month_true);
        }
    }

    /**
     * Records the week card id and shows the "new" badge when isFirst is "1".
     */
    private void setWeekCardData(WelfareMonthCardListBean welfareMonthCardListBean) {

        id_week_card = welfareMonthCardListBean.getWeekCard().getId();

        if ("1".equals(welfareMonthCardListBean.getWeekCard().getIsFirst())) {
            img_week_new.setVisibility(View.VISIBLE);
        } else {
            img_week_new.setVisibility(View.GONE);
        }
        // The two nested small tags shrink the currency sign relative to the price number.
        String str_week_price = "<small><small>¥ </small></small>" + welfareMonthCardListBean.getWeekCard().getPrice();
        tv_week_price.setText(Html.fromHtml(str_week_price));
        // The original price text is only replaced when the server sends one, but the
        // strike-through flag is always added to whatever text the view holds.
        if (welfareMonthCardListBean.getWeekCard().getOriginalPrice() != null) {
            String week_original_price = "原价<span style='color:#FF0000;'>" + RegexUtils.subZeroAndDot(welfareMonthCardListBean.getWeekCard().getOriginalPrice()) + "</span>元";
            tv_week_price_original.setText(Html.fromHtml(week_original_price));
        }
        tv_week_price_original.setPaintFlags(tv_week_price_original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Same steps as setWeekCardData, applied to the month card's id, badge, price and
     * struck-through original price.
     */
    private void setMonthCardData(WelfareMonthCardListBean welfareMonthCardListBean) {
        id_month_card = welfareMonthCardListBean.getMonthCard().getId();

        if ("1".equals(welfareMonthCardListBean.getMonthCard().getIsFirst())) {
            img_month_new.setVisibility(View.VISIBLE);
        } else {
            img_month_new.setVisibility(View.GONE);
        }

        String str_month_price = "<small><small>¥ </small></small>" + welfareMonthCardListBean.getMonthCard().getPrice();

        tv_month_price.setText(Html.fromHtml(str_month_price));
        if (welfareMonthCardListBean.getMonthCard().getOriginalPrice() != null) {
            String month_original_price = "原价<span style='color:#FF0000;'>" + RegexUtils.subZeroAndDot(welfareMonthCardListBean.getMonthCard().getOriginalPrice()) + "</span>元";
            tv_month_price_original.setText(Html.fromHtml(month_original_price));
        }
        tv_month_price_original.setPaintFlags(tv_month_price_original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * An empty super card list switches the page to the right panel and sets noSuperCard; a
     * non-empty list goes to the adapter and clears the flag. A null bean closes the screen with
     * an error toast.
     */
    @Override
    public void setWelfareSuperCardList(WelfareSuperCardBean welfareSuperCardBean) {
        if (welfareSuperCardBean != null) {
            this.welfareSuperCardBean = welfareSuperCardBean;
            if (welfareSuperCardBean.getList().size() == 0) {
                img_welfare_top.setImageResource(R.drawable.bg_welfare_top_right);
                cl_left.setVisibility(View.GONE);
                cl_right.setVisibility(View.VISIBLE);
                cl_right_note.setVisibility(View.VISIBLE);
                noSuperCard = true;
            } else {
                welfareSuperCardAdapter.setList(welfareSuperCardBean.getList());
                noSuperCard = false;
            }
        } else {
            finish();
            ToastUtil.showToast(this, getString(R.string.gb_get_welfare_card_error));
        }
    }

    /**
     * Detaches the presenter and unregisters from RxBus before the base teardown, so callbacks and
     * PayFinishEvent no longer reach this finished activity.
     */
    @Override
    protected void onDestroy() {
        if (welfareCardPresenter != null) {
            welfareCardPresenter.detachView();
        }
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * verticalOffset runs from 0 when the bar is fully expanded to minus totalRange when it is
     * fully collapsed. progress maps this to an alpha from 0 to 1 for the dark icons and titles;
     * for example, a range of 400 and an offset of -100 give alpha 0.25. The white set is not
     * changed here.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        int totalRange = appBarLayout.getTotalScrollRange(); //AppBarLayout可滚动的范围

        float progress = Math.abs(verticalOffset * 1.0f) / totalRange;

        float showProgress = Math.abs(verticalOffset * 1.0f);

        img_return_black.setAlpha(progress);
        img_question_black.setAlpha(progress);
        tv_text_black.setAlpha(progress);
        tv_title_black.setAlpha(progress);
    }
}
