/*
 * Shows the transaction explanation screen: a fixed title, two process images and three HTML text
 * blocks, each fetched by key through DictionariesManage and written into its view from a
 * callback. initView must run before initData and initListener, because both dereference the view
 * fields it binds. Clicks on views registered with this activity arrive in setViewClick by id.
 * Tapping cl_what or tv_what_is_child_account opens a popup whose text is fetched the same way.
 * The popup dims the activity window to 0.3 alpha when shown, and its dismiss listener restores
 * 1.0.
 */
package com.dranoren.dkwgames.activity;

import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.DictBean;
import com.dranoren.dkwgames.bean.ImageBean;
import com.dranoren.dkwgames.manage.DictionariesManage;
import com.dranoren.dkwgames.utils.GlideUtils;

public class TransactionDescriptionActivity extends BaseActivity {

    /**
     * Bound in initView; img_sell comes from R.id.img_selling, not an id matching its own name.
     */
    private ImageView img_return, img_buy, img_sell;
    private TextView tv_title, tv_what_is_child_account, tv_transaction_description, tv_buyers, tv_sellers;

    private ConstraintLayout cl_what;

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        cl_what = findViewById(R.id.cl_what);
        tv_what_is_child_account = findViewById(R.id.tv_what_is_child_account);
        tv_transaction_description = findViewById(R.id.tv_transaction_description);
        tv_buyers = findViewById(R.id.tv_buyers);
        tv_sellers = findViewById(R.id.tv_sellers);
        img_buy = findViewById(R.id.img_buy);
        img_sell = findViewById(R.id.img_selling);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        tv_what_is_child_account.setOnClickListener(this);
        cl_what.setOnClickListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public void initData() {
        tv_title.setText("交易说明");
        //获取后台配置的图片
        DictionariesManage.getInstance().getDictionariesImage("purchaseProcess", imageBean -> {
            // The three checks cover a null list, an empty list and a null first item; in each of
            // these cases img_buy keeps whatever the layout gives it.
            if (imageBean.getData() != null
                    && imageBean.getData().size() > 0
                    && imageBean.getData().get(0) != null) {
                GlideUtils.setPictureWithNoBg(TransactionDescriptionActivity.this, img_buy, imageBean.getData().get(0).getImg_src(), ImageView.ScaleType.CENTER_INSIDE);
            }
        });
        // Same flow as the purchase image, but keyed by "selling" and written into img_sell.
        DictionariesManage.getInstance().getDictionariesImage("selling", imageBean -> {
            if (imageBean.getData() != null
                    && imageBean.getData().size() > 0
                    && imageBean.getData().get(0) != null) {
                GlideUtils.setPictureWithNoBg(TransactionDescriptionActivity.this, img_sell, imageBean.getData().get(0).getImg_src(), ImageView.ScaleType.CENTER_INSIDE);
            }
        });
        //获取交易说明
        DictionariesManage.getInstance().getDictionariesText("transactionDescription", dictBean -> {
            if (dictBean.getData() != null
                    && dictBean.getData().size() > 0
                    && dictBean.getData().get(0) != null) {
                // Html.fromHtml(String, int) exists only from API 24 (N); FROM_HTML_MODE_COMPACT
                // separates block elements with single line breaks, and older devices fall back to
                // the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_transaction_description.setText(Html.fromHtml(dictBean.getData().get(0).getDict_value(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    tv_transaction_description.setText(Html.fromHtml(dictBean.getData().get(0).getDict_value()));
                }
            }
        });
        //获取买家须知
        DictionariesManage.getInstance().getDictionariesText("buyersNeedToKnow", dictBean -> {
            if (dictBean.getData() != null
                    && dictBean.getData().size() > 0
                    && dictBean.getData().get(0) != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_buyers.setText(Html.fromHtml(dictBean.getData().get(0).getDict_value(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    tv_buyers.setText(Html.fromHtml(dictBean.getData().get(0).getDict_value()));
                }
            }
        });
        //获取卖家须知
        DictionariesManage.getInstance().getDictionariesText("SellersNeedToKnow", dictBean -> {
            if (dictBean.getData() != null
                    && dictBean.getData().size() > 0
                    && dictBean.getData().get(0) != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_sellers.setText(Html.fromHtml(dictBean.getData().get(0).getDict_value(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    tv_sellers.setText(Html.fromHtml(dictBean.getData().get(0).getDict_value()));
                }
            }
        });
    }

    @Override
    public void setViewClick(int vId) {
        switch (vId) {
            case R.id.img_return:
                finish();
                break;
            // cl_what and tv_what_is_child_account fall through to the same popup, so either area
            // opens it.
            case R.id.cl_what:
            case R.id.tv_what_is_child_account:
                showXiaoHaoWindow();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_description;
    }

    /**
     * 小号弹窗
     */
    private void showXiaoHaoWindow() {
        // 利用layoutInflater获得View
        View view = LayoutInflater.from(this).inflate(R.layout.layout_xiaohao_window, null, false);
        // The popup is 70% of the screen width, and division happens before multiplication: 1080
        // gives 108 then 756, and 1089 also gives 756, so up to 9 pixels are dropped before
        // scaling.
        int pxWidth = LeaderApplication.getWidthPixels();
        pxWidth = (pxWidth / 10) * 7;
        // Width is fixed in pixels; height wraps the inflated content.
        PopupWindow window = new PopupWindow(view, pxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置popupWindow可获得焦点
        window.setFocusable(true);
        // 允许裁剪弹出窗体
        window.setClippingEnabled(true);
        // 设置popupWindow的可触
        window.setTouchable(true);

        // 设置popupWindow的动画
        window.setAnimationStyle(R.style.PopupwindowAnimation);
        //设置各个元素的事件
        window.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
        TextView tv_xiaohao = view.findViewById(R.id.tv_xiaohao);
        // The explanation is fetched on every opening, and the callback writes into this popup's
        // own tv_xiaohao, so text can appear after the window is already visible.
        DictionariesManage.getInstance().getDictionariesText("xiaoHaoExplain", dictBean -> {
            if (dictBean.getData() != null
                    && dictBean.getData().size() > 0
                    && dictBean.getData().get(0) != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_xiaohao.setText(Html.fromHtml(dictBean.getData().get(0).getDict_value(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    tv_xiaohao.setText(Html.fromHtml(dictBean.getData().get(0).getDict_value()));
                }
            }
        });
        Button btn_i_know = view.findViewById(R.id.btn_i_know);
        // Dismissing through the button also triggers the dismiss listener above, which restores
        // full window alpha.
        btn_i_know.setOnClickListener(v -> window.dismiss());
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
        //设置背景灰色
        setBackgroundAlpha(0.3f);
    }


    /**
     * Window attributes must be written back with setAttributes for the alpha change to take
     * effect; 0.3 dims the window and 1.0 restores it.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
}
