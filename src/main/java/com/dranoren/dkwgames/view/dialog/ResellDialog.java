/*
 * Shows a bottom-sheet dialog where the user sets a consignment price for an item. The constructor
 * fills in the name, the reference price range and the image, and uses any existing s_price as the
 * input hint. It loads a tips text from the "Blind_tips" dictionary and attaches a TextWatcher to
 * the price field. On each edit the watcher strips a leading zero, shows a warning when the price
 * is above 1.5 times the maximum, and sets priceDiff when it is below half the minimum. The resell
 * button checks the entered price; when priceDiff is set it first asks for confirmation in a
 * MessageDialog. Only then does it dismiss and pass the price and flag to the OnListener given
 * through setListener.
 */
package com.dranoren.dkwgames.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.BlindBoxDepositoryListBean;
import com.dranoren.dkwgames.listener.SingleClick;
import com.dranoren.dkwgames.manage.DictionariesManage;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.ToastUtil;

/**
 * 转卖弹窗
 */

public final class ResellDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private Context context;
        private BlindBoxDepositoryListBean.DataBean dataBean;
        private String currPayType = "alipay";
        private TextView tv_title_top;
        private EditText et_resell_price;
        private TextView tv_name;
        private TextView tv_original_price;
        private TextView tv_price;
        private TextView tv_tips;
        private TextView tv_pay_desc;
        private ImageView img_big;
        private ImageView img_close;
        private Button btn_resell;

        /**
         * Set through setListener. While it is null the resell button does nothing and the dialog
         * stays open.
         */
        private OnListener mListener;
        /**
         * Recomputed in afterTextChanged. When the field is emptied or g_price is empty, the early
         * return there leaves it at its previous value. It decides whether submitting needs a
         * second confirmation, and it is handed to the listener.
         */
        private boolean priceDiff = false;

        public Builder(Activity context,BlindBoxDepositoryListBean.DataBean dataBean) {
            super(context);
            this.context = context;
            this.dataBean = dataBean;

            setContentView(R.layout.dialog_resell);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(false);

            tv_title_top = (TextView) findViewById(R.id.tv_title_top);
            et_resell_price = (EditText) findViewById(R.id.et_resell_price);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_original_price = (TextView) findViewById(R.id.tv_original_price);
            tv_price = (TextView) findViewById(R.id.tv_price);
            tv_tips = (TextView) findViewById(R.id.tv_tips);
            tv_pay_desc = (TextView) findViewById(R.id.tv_pay_desc);
            img_big = (ImageView) findViewById(R.id.img_big);
            img_close = (ImageView) findViewById(R.id.img_close);
            btn_resell = (Button) findViewById(R.id.btn_resell);

            setOnClickListener(btn_resell,img_close);

            tv_name.setText(dataBean.getGoods_name());
            // The range is built from the raw strings, e.g. small_price "10" and max_price "30"
            // show "10 ~ 30".
            tv_original_price.setText(dataBean.getSmall_price() + " ~ " + dataBean.getMax_price());
            GlideUtils.setPictureWithNoBg(context,img_big,dataBean.getImg(), ImageView.ScaleType.CENTER_INSIDE);

            // The current s_price is used as the hint only when it is neither empty nor "0".
            if(!"0".equals(dataBean.getS_price()) && !TextUtils.isEmpty(dataBean.getS_price())){
                et_resell_price.setHint(dataBean.getS_price());
            }

            // Works like the buy dialog's description lookup but uses index 0 of "Blind_tips", so
            // one non-null entry is enough.
            DictionariesManage.getInstance().getDictionariesText("Blind_tips",bean->{
                if(bean.getData() != null&&bean.getData().size() > 0 && bean.getData().get(0) != null){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        tv_pay_desc.setText(Html.fromHtml(bean.getData().get(0).getDict_value(), Html.FROM_HTML_MODE_COMPACT));
                    } else{
                        tv_pay_desc.setText(Html.fromHtml(bean.getData().get(0).getDict_value()));
                    }
                }
            });

            et_resell_price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // The price label turns dark (gray33) while the field has text and light
                    // (graybb) when it is empty.
                    if (charSequence.length() > 0) {
                        tv_price.setTextColor(getColor(R.color.gray33));
                    } else {
                        tv_price.setTextColor(getColor(R.color.graybb));
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Deleting the first character and calling setText fires this watcher again,
                    // so "007" loses one zero per pass and ends as "7".
                    if (TextUtils.indexOf(editable, "0") == 0) {
                        et_resell_price.setText(editable.delete(0, 1).toString());
                        //1，首位不能输入0
                    }

                    // g_price is used here only as a gate. When it is empty, the range checks are
                    // skipped and the warning stays hidden.
                    if(TextUtils.isEmpty(editable)||TextUtils.isEmpty(dataBean.getG_price())){
                        tv_tips.setVisibility(View.GONE);
                        return;
                    }

                    //2，超出盲盒转卖价格上限 显示提示
                    double currPrice = NumberUtils.parseDouble(editable.toString().trim());
                    double blindMaxPrice = NumberUtils.parseDouble(dataBean.getMax_price());
                    double blindMinPrice = NumberUtils.parseDouble(dataBean.getSmall_price());
                    // With a max_price of 20 the limit is 30: a price of 31 shows the tip, 30
                    // hides it.
                    if (currPrice > blindMaxPrice * 1.5) {
                        tv_tips.setVisibility(View.VISIBLE);
                    } else {
                        tv_tips.setVisibility(View.GONE);
                    }
                    //3，低于盲盒转卖最低价格二分之一 询问确认
                    if(currPrice < blindMinPrice/2){
                        // With a small_price of 10 the threshold is 5: a price of 4.9 sets the
                        // flag, while 5 clears it.
                        priceDiff = true;
                    }else{
                        priceDiff = false;
                    }
                }
            });
        }

        /**
         * Resolves the string resource and delegates to the CharSequence overload.
         */
        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            tv_title_top.setText(text);
            return this;
        }

        /**
         * Replaces only the resell button's label; the click handling is unchanged.
         */
        public Builder setConfirm(CharSequence text) {
            btn_resell.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_close:      //点击关闭
                    dismiss();
                    break;
                case R.id.btn_resell:      //点击转卖按钮
                    if (mListener == null) {
                        return;
                    }
                    // The text is trimmed, so input made only of spaces counts as empty.
                    String price = et_resell_price.getText().toString().trim();
                    if (TextUtils.isEmpty(price)) {
                        ToastUtil.showToast(context,"请设置商品寄售价格");
                        return;
                    }else if("0".equals(price)){
                        ToastUtil.showToast(context,"寄售价格不可为0");
                        return;
                    }else if(priceDiff){        //价格低于最低参考价的一半，需再次确认
                        new MessageDialog.Builder(context, R.layout.dialog_common, R.layout.message_dialog)
                                .setTitle("温馨提示")
                                .setMessage("您设定的价格远低于商品参考价，请再次核实！")
                                .setConfirm("确认寄售")
                                .setCancel("重新设置")
                                .setListener(new MessageDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        dialog.dismiss();
                                        dismiss();
                                        mListener.onSubmit(getDialog(),price,priceDiff);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        // Returning here keeps this dialog showing underneath while the
                        // confirmation is open.
                        return;
                    }else{
                        // This branch is reached only when priceDiff is false, so the listener
                        // gets false.
                        dismiss();
                        mListener.onSubmit(getDialog(),price,priceDiff);
                    }
                    break;
            }
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }

        @Override
        public Builder setGravity(int gravity) {
            // This works the same way as the buy dialog: the constructor's BOTTOM keeps the bottom
            // animation.
            if (gravity == Gravity.CENTER || gravity == Gravity.CENTER_VERTICAL) {
                setAnimStyle(R.style.ScaleAnimStyle);
            }
            return super.setGravity(gravity);
        }
    }

    /**
     * Receives this builder's dialog, the trimmed price text and whether the below-half
     * confirmation was required.
     */
    public interface OnListener {
        void onSubmit(BaseDialog dialog, String price, boolean priceDiff);
    }
}
