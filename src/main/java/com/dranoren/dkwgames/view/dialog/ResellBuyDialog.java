/*
 * Shows a bottom-sheet dialog for buying a consigned item. The constructor inflates the layout and
 * fills in the item's name, price and image from the data bean. It also asks the dictionary
 * manager for a payment description, which arrives in a callback. Tapping either payment row
 * toggles the two checkboxes and records the choice in currPayType. The pay button builds an H5
 * purchase URL from the user id, resell id and that pay type, opens it in WebviewActivity and
 * sends an analytics event with the item name and pay method.
 */
package com.dranoren.dkwgames.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.WebviewActivity;
import com.dranoren.dkwgames.bean.BlindBoxDepositoryListBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.listener.SingleClick;
import com.dranoren.dkwgames.manage.DictionariesManage;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.MyUtils;

import java.util.HashMap;

/**
 * 寄售商品购买弹窗
 */

public final class ResellBuyDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private Context context;
        private BlindBoxDepositoryListBean.DataBean dataBean;
        /**
         * Sent as the payType query value. Only onClick changes it, to "weixin" or "alipay", so
         * buying without tapping either row sends "alipay".
         */
        private String currPayType = "alipay";
        private CheckBox cb_alipay;
        private CheckBox cb_wechat;
        private ConstraintLayout cl_alipay;
        private ConstraintLayout cl_wechat;
        private TextView tv_name;
        private TextView tv_price;
        private TextView tv_pay_desc;
        private ImageView img_big;
        private ImageView img_close;
        private Button btn_pay;

        public Builder(Activity context,BlindBoxDepositoryListBean.DataBean dataBean) {
            super(context);
            this.context = context;
            this.dataBean = dataBean;

            setContentView(R.layout.dialog_resell_buy);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(false);

            cb_alipay = (CheckBox) findViewById(R.id.cb_alipay);
            cb_wechat = (CheckBox) findViewById(R.id.cb_wechat);
            cl_alipay = (ConstraintLayout) findViewById(R.id.cl_alipay);
            cl_wechat = (ConstraintLayout) findViewById(R.id.cl_wechat);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_price = (TextView) findViewById(R.id.tv_price);
            tv_pay_desc = (TextView) findViewById(R.id.tv_pay_desc);
            img_big = (ImageView) findViewById(R.id.img_big);
            img_close = (ImageView) findViewById(R.id.img_close);
            btn_pay = (Button) findViewById(R.id.btn_pay);

            // Only these four views are routed to the onClick switch below; taps on other views in
            // the layout never reach it.
            setOnClickListener(btn_pay,cl_wechat,cl_alipay,img_close);

            tv_name.setText(dataBean.getGoods_name());
            // The currency sign is wrapped in small-font HTML ahead of the raw price, so an
            // s_price of "12.5" shows a small "¥ " followed by 12.5.
            tv_price.setText(Html.fromHtml("<small>¥ </small>" + dataBean.getS_price()));
            GlideUtils.setPictureWithNoBg(context,img_big,dataBean.getImg(), ImageView.ScaleType.CENTER_INSIDE);

            // The callback reads the third entry (index 2) of the "Blind_ratio" dictionary. If
            // there are fewer than three entries, or that entry is null, tv_pay_desc keeps
            // whatever the layout put there.
            DictionariesManage.getInstance().getDictionariesText("Blind_ratio",bean->{
                if(bean.getData() != null&&bean.getData().size() > 2 && bean.getData().get(2) != null){
                    // The FROM_HTML_MODE_COMPACT overload exists only from API 24, so older
                    // devices fall back to the single-argument fromHtml.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        tv_pay_desc.setText(Html.fromHtml(bean.getData().get(2).getDict_value(), Html.FROM_HTML_MODE_COMPACT));
                    } else{
                        tv_pay_desc.setText(Html.fromHtml(bean.getData().get(2).getDict_value()));
                    }
                }
            });
        }

        @Override
        public void show() {
            super.show();
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_close:      //点击关闭
                    dismiss();
                    break;
                case R.id.cl_wechat:
                    // Setting one checkbox true and the other false keeps the two rows showing
                    // exactly one selected method, matching currPayType.
                    currPayType = "weixin";
                    cb_wechat.setChecked(true);
                    cb_alipay.setChecked(false);
                    break;
                case R.id.cl_alipay:
                    currPayType = "alipay";
                    cb_alipay.setChecked(true);
                    cb_wechat.setChecked(false);
                    break;
                case R.id.btn_pay:      //点击购买按钮
                    String userId = UserLoginInfo.getInstance().getUserId();
                    // The query is built by plain concatenation; for example, user id 42, rid 7
                    // and WeChat selected give a URL ending in
                    // userId=42&resellId=7&payType=weixin.
                    String url = MyUtils.getDomainName() + "/h5/index.php?m=pay&a=purchaseResell&userId=" +
                            userId + "&resellId=" + dataBean.getRid() + "&payType=" + currPayType;
                    // The URL and the page title "购买" travel as the extras "request_url" and
                    // "page_title". The dialog stays open after the page starts.
                    Intent intent = new Intent(context, WebviewActivity.class);
                    intent.putExtra("request_url",url);
                    intent.putExtra("page_title","购买");
                    startActivity(intent);
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("submit_order","用户提交订单 - 商品 - " + dataBean.getGoods_name());
                    // Any pay type other than "alipay" is labelled as WeChat in the event.
                    map.put("pay_type","用户提交订单 - 支付方式 - " + ("alipay".equals(currPayType) ? "支付宝" : "微信"));
                    UmengEventManager.getInstance().onUmengMultiEvent("resell_center_click",map);
                    break;
            }
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }

        /**
         * Centred gravities switch to the scale animation before delegating. The constructor
         * passes BOTTOM, so the bottom animation it set just before stays in effect.
         */
        @Override
        public Builder setGravity(int gravity) {
            if (gravity == Gravity.CENTER || gravity == Gravity.CENTER_VERTICAL) {
                setAnimStyle(R.style.ScaleAnimStyle);
            }
            return super.setGravity(gravity);
        }

        public interface PurchaseListener {
            void purchaseResult(Boolean res);
        }

    }
}
