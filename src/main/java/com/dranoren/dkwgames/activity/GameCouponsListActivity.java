/*
 * Shows the coupons offered for one game, named by the "gameAlias" intent extra, and lets the user
 * claim them. initData attaches a GameCouponsPresenter and requests the list. The presenter
 * answers through setGameCouponsData, which wraps each CouponBean as a type-1 item before giving
 * the list to the adapter. Tapping the claim button sends getGameCouponData with the coupon id,
 * after a confirmation dialog if the coupon costs a positive amount, and the outcome returns
 * through getCouponResult. A successful claim sets a flag that makes onDestroy report RESULT_OK to
 * the caller.
 */
package com.dranoren.dkwgames.activity;

import android.graphics.Color;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.GameCouponsAdapter;
import com.dranoren.dkwgames.bean.CouponBean;
import com.dranoren.dkwgames.bean.CouponMultipleBean;
import com.dranoren.dkwgames.bean.VipCouponBean;
import com.dranoren.dkwgames.mvp.presenter.GameCouponsPresenter;
import com.dranoren.dkwgames.mvp.view.GameCouponsView;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.dialog.BaseDialog;
import com.dranoren.dkwgames.view.dialog.CouponDetailDialog;
import com.dranoren.dkwgames.view.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class GameCouponsListActivity extends BaseActivity implements GameCouponsView {

    private TextView tv_title;
    private ImageView img_return;
    private RecyclerView rv_game_coupons;

    private GameCouponsAdapter gameCouponsAdapter;

    private GameCouponsPresenter presenter;
    private LoadingDialog loadingDialog;
    // 要领取优惠券的游戏的别名
    private String gameAlias;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        img_return = findViewById(R.id.img_return);
        rv_game_coupons = findViewById(R.id.rv_common);

        // A 5 dp top padding with clipToPadding off leaves a gap above the first card, and rows
        // still scroll through that gap instead of being cut off at it.
        rv_game_coupons.setPadding(0, SizeUtils.dp2px(5), 0, 0);
        rv_game_coupons.setClipToPadding(false);
        rv_game_coupons.setBackgroundColor(Color.WHITE);

    }

    @Override
    public void initData() {

        // No null check is made, so a missing extra reaches the presenter as a null alias.
        gameAlias = getIntent().getStringExtra("gameAlias");
        presenter = new GameCouponsPresenter();
        presenter.attachView(this);

        tv_title.setText("卡券");
        rv_game_coupons.setLayoutManager(new LinearLayoutManager(this));
        // initListener registers click ids on this adapter, so it can only run once initData has
        // created it.
        gameCouponsAdapter = new GameCouponsAdapter(1);
        rv_game_coupons.setAdapter(gameCouponsAdapter);

        // The list is requested only once, here; this screen has no refresh path.
        presenter.getGameCouponListData(this, gameAlias);

    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);

        // Only iv_click_collect is registered, so child clicks come only from that view; the id
        // check below repeats that guard.
        gameCouponsAdapter.addChildClickViewIds(R.id.iv_click_collect);
        gameCouponsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CouponMultipleBean bean = (CouponMultipleBean) adapter.getItem(position);
            if (view.getId() == R.id.iv_click_collect) {
                if (bean != null && bean.getCouponBean() != null) {

                    CouponBean couponBean = bean.getCouponBean();
                    // 需要消耗咖币的代金券先弹窗确认
                    if (couponBean.getAmount() != null && NumberUtils.parseInt(couponBean.getAmount()) > 0) {

                        new MessageDialog.Builder(this, R.layout.dialog_common, R.layout.message_dialog_center)
                                .setTitle("兑换代金券")
                                .setMessage(Html.fromHtml("确认使用 <strong><span style='color:#87CEFA;'>" + couponBean.getAmount() + "咖币" + "</span></strong> 兑换代金券？"))
                                .setListener(new MessageDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // Confirming sends the same request as the no-cost branch,
                                        // using the id of the tapped coupon.
                                        presenter.getGameCouponData(GameCouponsListActivity.this, bean.getCouponBean().getId());
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }

                                })
                                .show();

                    } else {
                        presenter.getGameCouponData(this, bean.getCouponBean().getId());
                    }

                }
            }
        });

        gameCouponsAdapter.setOnItemClickListener((adapter, view, position) -> {

            CouponMultipleBean item = (CouponMultipleBean) adapter.getItem(position);
            // Rows without a coupon or without details ignore the tap, so no empty detail dialog
            // opens.
            if (item.getCouponBean() != null && item.getCouponBean().getDetails() != null) {

                new CouponDetailDialog.Builder(this, item.getCouponBean().getDetails())
                        .show();

            }

        });


    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and the same instance is shown again on later calls.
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
    public void setGameCouponsData(List<CouponBean> couponBeans) {
        // The loading dialog is closed before the result is used, whether the list is empty or
        // not.
        dimissLoading();
        // A null or empty result sets default_coupon as the empty view and does not replace the
        // adapter's current items.
        if (couponBeans != null && couponBeans.size() > 0) {
            gameCouponsAdapter.setList(getMultipleItemData(couponBeans));
        } else {
            gameCouponsAdapter.setEmptyView(R.layout.default_coupon);
        }
    }

    @Override
    public void setVipCouponsData(List<VipCouponBean.DetailBean> vipCouponBeans) {

    }

    /**
     * Returns a new list in input order, with each coupon wrapped as item type 1. Three coupons
     * give three items, and null or empty input gives an empty list.
     */
    public static List<CouponMultipleBean> getMultipleItemData(List<CouponBean> gameCouponBeans) {
        List<CouponMultipleBean> couponMultipleBeans = new ArrayList<>();
        if (gameCouponBeans != null && gameCouponBeans.size() > 0) {
            for (CouponBean couponBean : gameCouponBeans) {
                couponMultipleBeans.add(new CouponMultipleBean(1, couponBean));
            }
        }
        return couponMultipleBeans;
    }

    /**
     * Set by getCouponResult on a successful claim and read in onDestroy.
     */
    private boolean isForResult;

    /**
     * 领取优惠券的结果
     * 15 - 领取成功
     */
    @Override
    public void getCouponResult(int code, String msg) {
        // Code 15 marks a successful claim. Any other code shows msg as the message, and a null
        // msg shows as the text "null".
        if (code == 15) {
            ToastUtil.showToast("领取成功，可以在我的卡券页面查看");
            // One success is enough, because a later failed claim does not clear the flag.
            isForResult = true;
        } else {
            ToastUtil.showToast("" + msg);
        }
    }

    /**
     * 销毁界面
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isForResult) {
            // RESULT_OK is set only if at least one claim succeeded while this screen was open.
            setResult(RESULT_OK);
        }
        if (presenter != null) {
            // Detaching stops the presenter from calling back into this destroyed activity.
            presenter.detachView();
        }
    }


}
