/*
 * Shows a mall item and, when it is opened with a mall item bean, lets the user redeem it after
 * SMS verification. initData loads the item details through GoodsDetailPresenter into setGoodsInfo
 * and shows the redemption area only when that bean is present. Redemption runs in order: request
 * a code (button disabled, then a 120-second countdown once it is sent), type it, then exchange.
 * exchange checks the address and code locally before calling the presenter, and exchangeResult
 * closes the page on success.
 */
package com.dranoren.dkwgames.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.AddressListBean;
import com.dranoren.dkwgames.bean.GoodsDetailBean;
import com.dranoren.dkwgames.bean.KabiMallBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.GoodsDetailPresenter;
import com.dranoren.dkwgames.mvp.view.GoodsDetailView;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;

/**
 * 商品详情。extras：goodsId、img（商品图片）；从商城进入时另有 jump_page_flag（"1" 咖币 / "2" 平台币）、
 * kabiMallDataBean（商城商品）与 defaultAddress（默认收货地址），底部可验证手机后兑换
 */
public class GoodsDetailActivity extends BaseActivity implements GoodsDetailView {

    private String goodsId;
    /**
     * Null when the page was not opened from the mall; then the redemption area stays hidden.
     */
    private KabiMallBean.DataBean mallBean;
    private AddressListBean.AddressBean defaultAddress;
    private GoodsDetailPresenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * Kept so onDestroy can cancel a running countdown.
     */
    private CountDownTimer codeTimer;

    private ImageView iv_goods;
    private TextView tv_goods_name;
    private TextView tv_goods_subhead;
    private TextView tv_price;
    private TextView tv_desc;
    private View ll_exchange;
    private TextView tv_mall_price;
    private TextView tv_address;
    private TextView tv_call_num;
    private EditText et_verification_code;
    private Button btn_verification_code;
    private Button btn_exchange;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("商品详情");
        iv_goods = findViewById(R.id.iv_goods);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_goods_subhead = findViewById(R.id.tv_goods_subhead);
        tv_price = findViewById(R.id.tv_price);
        tv_desc = findViewById(R.id.tv_desc);
        ll_exchange = findViewById(R.id.ll_exchange);
        tv_mall_price = findViewById(R.id.tv_mall_price);
        tv_address = findViewById(R.id.tv_address);
        tv_call_num = findViewById(R.id.tv_call_num);
        et_verification_code = findViewById(R.id.et_verification_code);
        btn_verification_code = findViewById(R.id.btn_verification_code);
        btn_exchange = findViewById(R.id.btn_exchange);
    }

    @Override
    public void initData() {
        goodsId = getIntent().getStringExtra("goodsId");
        mallBean = (KabiMallBean.DataBean) getIntent().getSerializableExtra("kabiMallDataBean");
        defaultAddress = (AddressListBean.AddressBean) getIntent().getSerializableExtra("defaultAddress");
        // The picture comes from the "img" extra, not from the loaded details.
        GlideUtils.setPictureWithNoBg(this, iv_goods, getIntent().getStringExtra("img"), ImageView.ScaleType.CENTER_INSIDE);

        presenter = new GoodsDetailPresenter();
        presenter.attachView(this);
        // Details are requested before the mall check, so they load even when the redemption area
        // stays hidden.
        presenter.getGoodsInfo(goodsId);

        if (mallBean == null) {
            ll_exchange.setVisibility(View.GONE);
            return;
        }
        ll_exchange.setVisibility(View.VISIBLE);
        // A pay_type of "1" is labelled 咖币 and any other value 平台币; for example, price 100,
        // pay_type "2" and stock 5 give "兑换价：100平台币    库存：5".
        tv_mall_price.setText("兑换价：" + mallBean.getPrice() + ("1".equals(mallBean.getPay_type()) ? "咖币" : "平台币")
                + "    库存：" + mallBean.getStock());
        tv_call_num.setText("验证手机号码：" + UserLoginInfo.getInstance().getCallNum());
        // Only items with is_real "1" show an address. For them a missing default address is shown
        // as text here and blocks exchange later.
        if ("1".equals(mallBean.getIs_real())) {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(defaultAddress == null ? "收货地址：暂无默认收货地址"
                    : "收货地址：" + defaultAddress.getConsignee() + " " + defaultAddress.getTel() + "\n" + defaultAddress.getAddress());
        } else {
            tv_address.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.img_return).setOnClickListener(this);
        btn_verification_code.setOnClickListener(this);
        btn_exchange.setOnClickListener(this);
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            case R.id.img_return:
                finish();
                break;
            case R.id.btn_verification_code:
                // Disabled at once so repeated taps do not send several requests; it is enabled
                // again on failure or when the countdown ends.
                btn_verification_code.setEnabled(false);
                presenter.getVerificationCode();
                break;
            case R.id.btn_exchange:
                exchange();
                break;
        }
    }

    private void exchange() {
        boolean isReal = "1".equals(mallBean.getIs_real());
        // The address is checked before the code, so an item with is_real "1" and no default
        // address never gets as far as the code check.
        if (isReal && defaultAddress == null) {
            ToastUtil.showToast(this, "请先设置默认收货地址");
            return;
        }
        String code = et_verification_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(this, "请输入验证码");
            return;
        }
        // Items whose is_real is not "1" send an empty address id.
        presenter.exchange(mallBean.getId(), code, isReal ? defaultAddress.getId() : "");
    }

    @Override
    public void setGoodsInfo(GoodsDetailBean.DataBean data) {
        tv_goods_name.setText(data.getGoods_name());
        tv_goods_subhead.setText(data.getGoods_subhead());
        // The text is set even when the price is empty; only its visibility depends on it.
        tv_price.setVisibility(TextUtils.isEmpty(data.getG_price()) ? View.GONE : View.VISIBLE);
        tv_price.setText("参考价：¥" + data.getG_price());
        tv_desc.setText(data.getGoods_desc());
    }

    @Override
    public void getVerificationCodeResult(boolean isSuccess) {
        if (!isSuccess) {
            btn_verification_code.setEnabled(true);
            return;
        }
        ToastUtil.showToast(this, "验证码已发送");
        // 120 秒后可重新获取
        codeTimer = new CountDownTimer(120 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_verification_code.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btn_verification_code.setText("重新获取");
                btn_verification_code.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void exchangeResult(boolean isSuccess, String message) {
        // On failure the server's message is shown and the page stays open, so the user can try
        // again.
        if (isSuccess) {
            ToastUtil.showToast(this, "兑换成功");
            finish();
        } else {
            ToastUtil.showToast(this, message);
        }
    }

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
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so no tick updates the button after the
        // page is gone; the presenter is detached for the same reason.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
