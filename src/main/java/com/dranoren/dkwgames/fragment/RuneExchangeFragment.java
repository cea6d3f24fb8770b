/*
 * Exchanges a currency for runes: platform coins for gold runes, or the other currency for silver
 * runes, chosen by the jump_page_flag argument. initData picks the mode and sets the rate text,
 * hint and button label. If a user is logged in, it asks the presenter for balances, which come
 * back through setUserInfo. The button checks login and a positive amount before calling exchange;
 * a successful exchangeResult clears the input and fetches the balances again.
 */
package com.dranoren.dkwgames.fragment;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.UserInfoBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.RuneExchangePresenter;
import com.dranoren.dkwgames.mvp.view.RuneExchangeView;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;

/**
 * 符石兑换。jump_page_flag："2" 平台币兑换金符石，"1" 咖币兑换银符石（1:1）
 */
public class RuneExchangeFragment extends BaseFragment implements RuneExchangeView {

    /**
     * Set once in initData; every later label, request type and balance line is chosen by it.
     */
    private boolean isGold;
    private TextView tv_rune_num;
    private TextView tv_currency;
    private EditText et_num;
    private Button btn_exchange;
    private RuneExchangePresenter presenter;
    private LoadingDialog loadingDialog;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_rune_exchange;
    }

    @Override
    public void initView() {
        tv_rune_num = rootView.findViewById(R.id.tv_rune_num);
        tv_currency = rootView.findViewById(R.id.tv_currency);
        et_num = rootView.findViewById(R.id.et_num);
        btn_exchange = rootView.findViewById(R.id.btn_exchange);
    }

    @Override
    public void initData() {
        // No arguments or a missing flag both mean gold; only an explicit value other than "2",
        // such as "1", selects silver.
        isGold = getArguments() == null || "2".equals(getArguments().getString("jump_page_flag", "2"));
        TextView tv_rate = rootView.findViewById(R.id.tv_rate);
        tv_rate.setText(isGold ? "1 平台币 = 1 金符石" : "1 咖币 = 1 银符石");
        et_num.setHint(isGold ? "输入兑换的金符石数量" : "输入兑换的银符石数量");
        btn_exchange.setText(isGold ? "兑换金符石" : "兑换银符石");
        presenter = new RuneExchangePresenter();
        presenter.attachView(this);
        // Balances are fetched only for a logged-in user; otherwise the two labels keep their
        // layout text.
        if (!TextUtils.isEmpty(UserLoginInfo.getInstance().getUserId())) {
            presenter.getUserInfo();
        }
    }

    @Override
    public void initViewListener() {
        btn_exchange.setOnClickListener(this);
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.btn_exchange) {
            if (TextUtils.isEmpty(UserLoginInfo.getInstance().getUserId())) {
                ToastUtil.showToast(getString(R.string.gb_not_login));
                return;
            }
            String num = et_num.getText().toString().trim();
            // Only a count that NumberUtils.parseInt reads as above zero goes on; for example, "0"
            // or "-3" is stopped here.
            if (NumberUtils.parseInt(num) <= 0) {
                ToastUtil.showToast("请输入兑换数量");
                return;
            }
            // The trimmed text is sent rather than the parsed number, so input such as "007" goes
            // out as typed.
            presenter.exchange(isGold ? "gold" : "silver", num);
        }
    }

    @Override
    public void setUserInfo(UserInfoBean.DataBean data) {
        if (isGold) {
            tv_rune_num.setText("持有金符石：" + data.getRune_gold());
            tv_currency.setText("平台币余额：" + data.getCoin());
        } else {
            tv_rune_num.setText("持有银符石：" + data.getRune_silver());
            tv_currency.setText("咖币余额：" + data.getAmount());
        }
    }

    @Override
    public void exchangeResult(boolean isSuccess) {
        if (isSuccess) {
            et_num.setText("");
            // A single reload refreshes both the rune count and the currency balance shown for the
            // current mode.
            presenter.getUserInfo();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and then reused for every later request.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mActivity);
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
    public void onDestroyView() {
        // The presenter is detached when the view is destroyed, not when the fragment is.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
