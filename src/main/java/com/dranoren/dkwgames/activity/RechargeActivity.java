/*
 * Lets the user buy coins: it shows the current balance, a three-column grid of preset amounts, a
 * free-entry amount field, a choice between two payment types and a strip of claimable rebates.
 * RechargePresenter does the loading, and its results come back through the RechargeView callbacks
 * below, which fill the adapters, the balance and the rebate panel. Paying does not call the
 * presenter; it builds a purchase URL from the chosen amount, the activityId returned with the
 * amount list and the selected pay type, and opens it in WebviewActivity. Pull-to-refresh, a
 * successful claim and any MyUserInfoEvent on RxBus all reload the balance through
 * presenter.getUserInfo().
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.RebateAdapter;
import com.dranoren.dkwgames.adapter.RechargeAmountAdapter;
import com.dranoren.dkwgames.bean.KabiBean;
import com.dranoren.dkwgames.bean.PaymentListBean;
import com.dranoren.dkwgames.bean.event.MyUserInfoEvent;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.DictionariesManage;
import com.dranoren.dkwgames.mvp.modul.http.MyMainModul;
import com.dranoren.dkwgames.mvp.presenter.RechargePresenter;
import com.dranoren.dkwgames.mvp.view.RechargeView;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.dialog.MessageBellGameRebateDialog;
import com.dranoren.dkwgames.view.divider.RightItemDecoration;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.List;

/**
 * 充值
 **/
public class RechargeActivity extends BaseActivity implements RechargeView {

    private TextView
            tv_title,//标题
            tv_text,//收支记录
            tv_balance,//余额
            tv_tips,//提示
            tv_receive,//领取福利
            tv_rebate_title;//充值返利

    private EditText
            et_input;//输入框

    private ConstraintLayout
            cl_alipay,
            cl_wechat,
            cl_rebate,
            cl_top;

    private CheckBox
            cb_alipay,//支付宝选中框
            cb_wechat;//微信选中框

    private Button
            btn_pay;//充值

    private RecyclerView
            rv_amount,//充值金额
            rv_rebate;//活动列表

    private RechargePresenter
            presenter;//充值presenter
    private RebateAdapter
            rebateAdapter;
    private RechargeAmountAdapter
            amountAdapter;//充值金额集合adapter

    private LoadingDialog
            loadingDialog;//进度条

    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * currPayType starts as "alipay" and is switched only by the two payment rows.
     * currAdapterAmount holds the money of the selected preset and stays null until the list
     * arrives or an item is tapped. activityId stays empty until setRechargeAmountList sets it,
     * and it is always sent in the pay URL.
     */
    private String
            currPayType = "alipay",//当前选择的支付方式
            currAdapterAmount,//当前Adapter选择的item
            activityId = "";//优惠活动ID


    /**
     * 初始化view
     **/
    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_text = findViewById(R.id.tv_text);
        tv_balance = findViewById(R.id.tv_balance);
        tv_tips = findViewById(R.id.tv_tips);
        tv_receive = findViewById(R.id.tv_receive);
        tv_rebate_title = findViewById(R.id.tv_rebate_title);

        et_input = findViewById(R.id.et_input);

        cl_alipay = findViewById(R.id.cl_alipay);
        cl_wechat = findViewById(R.id.cl_wechat);
        cl_rebate = findViewById(R.id.cl_rebate);
        cl_top = findViewById(R.id.cl_top);

        cb_alipay = findViewById(R.id.cb_alipay);
        cb_wechat = findViewById(R.id.cb_wechat);

        btn_pay = findViewById(R.id.btn_pay);

        rv_amount = findViewById(R.id.rv_amount);
        rv_rebate = findViewById(R.id.rv_rebate);

        mSwipeRefreshLayout = findViewById(R.id.srl);
    }

    /**
     * 初始化点击事件
     **/
    @Override
    public void initListener() {
        findViewById(R.id.img_return).setOnClickListener(this);
        tv_text.setOnClickListener(this);
        cl_alipay.setOnClickListener(this);
        cl_wechat.setOnClickListener(this);
        btn_pay.setOnClickListener(this);
        tv_receive.setOnClickListener(this);
        tv_rebate_title.setOnClickListener(this);

        // The item click handler is attached only if amountAdapter already exists here, and
        // amountAdapter is created in initData, so this depends on the order in which the base
        // class calls the two hooks.
        if (amountAdapter != null) {
            amountAdapter.setOnItemClickListener((adapter, view, position) -> {
                amountAdapter.setSelectItem(position);
                // Records the tapped preset so btn_pay can use it when the input field is empty.
                currAdapterAmount = amountAdapter.getItem(position).getMoney();
                amountAdapter.notifyDataSetChanged();
            });
        }

        et_input.addTextChangedListener(inputTextWatcher);
    }

    /**
     * 监听输入框文字更改
     **/
    private TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Strips a leading zero, so "05" becomes "5" and a lone "0" is cleared. setText runs
            // the watcher again, so further leading zeros such as the second one in "007" are
            // removed in turn.
            if (TextUtils.indexOf(s, "0") == 0)
                et_input.setText(s.delete(0, 1).toString());
        }
    };

    /**
     * 初始化数据
     **/
    @Override
    public void initData() {
        // The presenter is attached and RxBus is registered here, and onDestroy undoes both;
        // refreshCoinCallback only receives events between these two points.
        presenter = new RechargePresenter();
        presenter.attachView(this);
        RxBus.get().register(this);
        initRefreshLayout();
        tv_title.setText("充值");
        tv_text.setText("收支记录");
        tv_text.setVisibility(View.VISIBLE);
        // Shows the cached coin value at once, before the getUserInfo reply replaces it through
        // setUserCoin.
        tv_balance.setText(MyMainModul.getInstance().getCoin());

        amountAdapter = new RechargeAmountAdapter(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_amount.setLayoutManager(gridLayoutManager);
        rv_amount.setAdapter(amountAdapter);
        rv_amount.setNestedScrollingEnabled(false);

        rebateAdapter = new RebateAdapter();
        rv_rebate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_rebate.setAdapter(rebateAdapter);
        rv_rebate.addItemDecoration(new RightItemDecoration(SizeUtils.dp2px(6)));

        // Three requests start here: the preset amounts, the claimable "coin" rebates, and,
        // through refreshData, the balance and the tips text.
        presenter.getRechargeAmountList();
        presenter.waitReceive("coin");
        refreshData();
    }

    /**
     * The null check lets the screen work without the refresh view; a pull repeats refreshData but
     * does not reload the amount list or the rebates.
     */
    private void initRefreshLayout() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_color));
            mSwipeRefreshLayout.setOnRefreshListener(this::refreshData);
        }
    }

    /**
     * 刷新数据
     **/
    private void refreshData() {
        presenter.getUserInfo();
        // 提示
        DictionariesManage.getInstance().getDictionariesText("coin_explain", dictBeanBaseBean -> {
            // Returns quietly when the dictionary reply or its data is missing or empty. Only the
            // first entry's value is used, as HTML.
            if (dictBeanBaseBean == null || dictBeanBaseBean.getData() == null || dictBeanBaseBean.getData().size() < 1) return;
            String getHtml = dictBeanBaseBean.getData().get(0).getDict_value().trim();
            LogUtil.e("getHtml", getHtml);
            // On API 24 and above, the flag overload with compact mode is used; older devices only
            // have the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_tips.setText(Html.fromHtml(getHtml, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tv_tips.setText(Html.fromHtml(getHtml));
            }
        });
    }

    /**
     * 获取layout资源ID
     **/
    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void setViewClick(int id) {
        switch (id) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_text:
                startActivity(new Intent(this, RechargeRecordActivity.class));
                break;
            case R.id.tv_receive: //领取
                presenter.getWaitReceive("coin");
                break;
            case R.id.cl_alipay: //选择支付宝
                currPayType = "alipay";
                cb_alipay.setChecked(true);
                cb_wechat.setChecked(false);
                break;
            case R.id.cl_wechat: //选择微信
                currPayType = "weixin";
                cb_wechat.setChecked(true);
                cb_alipay.setChecked(false);
                break;
            case R.id.btn_pay://立即充值
                String amount;
                boolean isDiy;
                String inputAmount = et_input.getText().toString();
                // If the input field is empty, the selected preset is sent with isDiy false; any
                // typed text takes priority over the grid selection.
                if (TextUtils.isEmpty(inputAmount)) {
                    isDiy = false;
                    amount = currAdapterAmount;
                } else {
                    isDiy = true;
                    amount = inputAmount;
                    // A decimal entry such as "10.5" shows a toast and returns before any page is
                    // opened.
                    if (amount.contains(".")) {
                        ToastUtil.showToast("请输入整数");
                        return;
                    }
                }
                String userId = UserLoginInfo.getInstance().getUserId();
                // For example, with the 30 preset and WeChat selected, the URL ends in
                // "&isDiy=0&coin=30&payType=weixin".
                String requestUrl = MyUtils.getDomainName() + "/h5/index.php?m=pay&a=purchaseCoin" +
                        "&userid=" + userId +
                        "&activityId=" + activityId +
                        //是否为自定义金额
                        "&isDiy=" + (isDiy ? "1" : "0") +
                        "&coin=" + amount +
                        "&payType=" + currPayType;
                Intent intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("request_url", requestUrl);
                intent.putExtra("page_title", "充值");
                startActivity(intent);
                break;
            case R.id.tv_rebate_title:
                new MessageBellGameRebateDialog.Builder(this).show();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Starts the spinner only if it is not already running, so a user pull that is still
        // showing is left alone.
        if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void dimissLoading() {
        // Keeps the spinner visible for one more second before hiding it, on the Handler of the
        // thread that calls this method.
        new Handler().postDelayed(() -> {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        RxBus.get().unregister(this);
    }

    /**
     * 设置用户账号余额
     **/
    @Override
    public void setUserCoin(String coin) {
        tv_balance.setText(coin);
    }

    /**
     * 设置充值金额列表
     **/
    @Override
    public void setRechargeAmountList(PaymentListBean bean) {
        // If the reply is null or has no list, the user is told to retry and the current grid and
        // activityId are kept.
        if (bean == null || bean.getList() == null) {
            ToastUtil.showToast("网络异常，请刷新重试");
            return;
        }
        // An empty list keeps the existing items, but activityId is still replaced.
        if (bean.getList().size() > 0)
            amountAdapter.setList(bean.getList());
        activityId = bean.getActivityId();
        // Sets currAdapterAmount from the adapter's current selection, so the default preset is
        // paid if the user never taps one.
        if (amountAdapter.getItemCount() > 0)
            currAdapterAmount = amountAdapter.getItem(amountAdapter.getSelectItem()).getMoney();
    }

    @Override
    public void setList(List<KabiBean.DataBean> dataBeans) {
        // With no rebates, the panel is hidden and the plain top background is used.
        if (dataBeans == null || dataBeans.isEmpty()) {//无数据背景
            refreshRebateBg(false);
            return;
        }
        rebateAdapter.setList(dataBeans);
        refreshRebateBg(true);//有数据背景
    }

    @Override
    public void getWaitReceiveResult(boolean result, String msg) {
        // The balance is reloaded whatever the outcome, and the server message is always shown;
        // only a successful claim hides the rebate panel.
        presenter.getUserInfo();
        ToastUtil.showToast(msg);
        if (result) {
            refreshRebateBg(false);
        }
    }

    /**
     * Switches the top background and the rebate panel together, so the background always matches
     * whether the panel is shown.
     */
    private void refreshRebateBg(boolean isVisible) {
        if (isVisible) {
            cl_top.setBackgroundResource(R.drawable.bg_recharge_top_2);
            cl_rebate.setVisibility(View.VISIBLE);
        } else {
            cl_top.setBackgroundResource(R.drawable.bg_recharge_top);
            cl_rebate.setVisibility(View.GONE);
        }
    }


    //余额自动刷新
    @Subscribe
    public void refreshCoinCallback(MyUserInfoEvent event) {
        // Any MyUserInfoEvent posted on RxBus while this screen is registered reloads the balance.
        LogUtil.d("MyMainFragment refreshCoinCallback");
        presenter.getUserInfo();
    }
}
