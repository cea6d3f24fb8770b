/*
 * Bottom-sheet dialog for redeeming a community-mall item with points; it also serves as the view
 * of a purchase presenter that is attached on construction and detached on dismiss. The
 * constructor fills in the item details and, for physical goods, shows the delivery address,
 * asking the presenter for the default address when none was passed in. The exchange button sends
 * the item id and, for physical goods, the address id. Results come back through the view methods:
 * setDefaultAddress updates the address, the loading pair toggles a spinner and the button, and
 * exchangeResult closes the dialog and reports to the caller.
 */
package com.dranoren.dkwgames.view.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.AddressListBean;
import com.dranoren.dkwgames.bean.CommunityMallListBean;
import com.dranoren.dkwgames.mvp.presenter.CommunityMallPurchasePresenter;
import com.dranoren.dkwgames.mvp.view.CommunityMallPurchaseView;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;

/**
 * 社区商城积分兑换弹窗：实物（is_real "1"）寄到默认收货地址，虚拟物品直接发放
 */
public final class CommunityMallPurchaseDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements CommunityMallPurchaseView {

        private final Activity activity;
        private final CommunityMallListBean.DataBean item;
        private final PurchaseListener listener;
        private final CommunityMallPurchasePresenter presenter;
        /**
         * Not final, because a fetched default address can replace the one given to the
         * constructor.
         */
        private AddressListBean.AddressBean address;
        private final TextView tv_address;
        private final Button btn_exchange;
        private LoadingDialog loadingDialog;

        public Builder(Activity activity, CommunityMallListBean.DataBean item,
                       AddressListBean.AddressBean defaultAddress, PurchaseListener listener) {
            super(activity);
            this.activity = activity;
            this.item = item;
            this.address = defaultAddress;
            this.listener = listener;

            setContentView(R.layout.dialog_community_mall_purchase);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(false);

            ImageView iv_goods = findViewById(R.id.iv_goods);
            TextView tv_goods_name = findViewById(R.id.tv_goods_name);
            TextView tv_price = findViewById(R.id.tv_price);
            TextView tv_desc = findViewById(R.id.tv_desc);
            TextView tv_limit = findViewById(R.id.tv_limit);
            tv_address = findViewById(R.id.tv_address);
            btn_exchange = findViewById(R.id.btn_exchange);
            ImageView img_close = findViewById(R.id.img_close);
            setOnClickListener(btn_exchange, img_close);

            GlideUtils.setPictureWithNoBg(activity, iv_goods, item.getGoods_img(), ImageView.ScaleType.CENTER_INSIDE);
            tv_goods_name.setText(item.getGoods_name());
            tv_price.setText(Html.fromHtml("<strong><span style='color:#F61D3D;'>" + item.getAmount() + "</span></strong> 积分"));
            tv_desc.setText(item.getGoods_desc());
            tv_limit.setText("LV" + item.getCommunity_level() + "以上可兑换，剩余可兑换 " + item.getSurplus_limit_num() + " 次");

            presenter = new CommunityMallPurchasePresenter();
            presenter.attachView(this);
            // Running detachView on dismissal pairs it with the attachView above for every way the
            // dialog can close.
            addOnDismissListener(dialog -> presenter.detachView());

            if (isReal()) {
                tv_address.setVisibility(View.VISIBLE);
                // The address line is drawn at once and shows the no-address text until a fetched
                // default arrives.
                showAddress();
                if (address == null) {
                    presenter.getDefaultAddress();
                }
            } else {
                tv_address.setVisibility(View.GONE);
            }
        }

        /**
         * 实物需要收货地址
         */
        private boolean isReal() {
            // Only the exact string "1" marks a physical item; any other value, including null, is
            // treated as virtual.
            return "1".equals(item.getIs_real());
        }

        private void showAddress() {
            if (address == null) {
                tv_address.setText("收货地址：暂无默认收货地址");
            } else {
                tv_address.setText("收货地址：" + address.getConsignee() + " " + address.getTel() + "\n" + address.getAddress());
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_close:
                    dismiss();
                    break;
                case R.id.btn_exchange:
                    // Physical items cannot be redeemed without an address; virtual items skip the
                    // check and send an empty address id.
                    if (isReal() && address == null) {
                        ToastUtil.showToast(activity, "请先设置默认收货地址");
                        return;
                    }
                    presenter.exchange(item.getId(), isReal() ? address.getId() : "");
                    break;
            }
        }

        @Override
        public void setDefaultAddress(AddressListBean.AddressBean bean) {
            // A null bean sets the text back to the no-address message and keeps exchange blocked
            // for physical goods.
            address = bean;
            showAddress();
        }

        @Override
        public void exchangeResult(boolean isSuccess, String message) {
            // The dialog closes on both outcomes, but only failures show the message; the listener
            // gets the item id either way.
            dismiss();
            if (!isSuccess) {
                ToastUtil.showToast(activity, message);
            }
            listener.purchaseResult(isSuccess, item.getId());
        }

        @Override
        public void showLoading() {
            // Disabling exchange while loading blocks duplicate redemption requests; dimissLoading
            // enables it again.
            btn_exchange.setEnabled(false);
            if (loadingDialog == null) {
                // Created on first use and reused for later loads.
                loadingDialog = new LoadingDialog(activity);
            }
            loadingDialog.show();
        }

        @Override
        public void dimissLoading() {
            btn_exchange.setEnabled(true);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    public interface PurchaseListener {
        /**
         * @param goodId 兑换的商品id
         */
        void purchaseResult(boolean isSuccess, String goodId);
    }
}
