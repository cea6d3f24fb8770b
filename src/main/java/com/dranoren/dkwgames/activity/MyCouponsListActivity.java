/*
 * Loads the user's coupons once through MyCouponsPresenter and shows them in a single
 * GameCouponsAdapter list. setMyCouponsData flattens the usable, used and expired groups, in that
 * order, into CouponMultipleBean rows. Each row is tagged with a type so the adapter can pick a
 * layout per row. The presenter drives the loading dialog through showLoading and dimissLoading.
 */
package com.dranoren.dkwgames.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.GameCouponsAdapter;
import com.dranoren.dkwgames.bean.CouponBean;
import com.dranoren.dkwgames.bean.CouponMultipleBean;
import com.dranoren.dkwgames.bean.MyCouponsBean;
import com.dranoren.dkwgames.mvp.presenter.MyCouponsPresenter;
import com.dranoren.dkwgames.mvp.view.MyCouponsView;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡券：可使用的代金券在前，其后为已使用、已过期
 */
public class MyCouponsListActivity extends BaseActivity implements MyCouponsView {

    // 行类型，与 GameCouponsAdapter 一致：2 可使用（无领取按钮），3 不可用，4 已使用
    private static final int ITEM_USABLE = 2;
    /**
     * Used for expired coupons.
     */
    private static final int ITEM_DISABLE = 3;
    private static final int ITEM_USED = 4;

    private ImageView img_return;
    private TextView tv_title;
    private RecyclerView rv_coupons;
    private GameCouponsAdapter couponsAdapter;
    private MyCouponsPresenter presenter;
    private LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        rv_coupons = findViewById(R.id.rv_common);
    }

    @Override
    public void initData() {
        tv_title.setText("我的卡券");
        couponsAdapter = new GameCouponsAdapter(2);
        rv_coupons.setLayoutManager(new LinearLayoutManager(this));
        rv_coupons.setAdapter(couponsAdapter);

        presenter = new MyCouponsPresenter();
        presenter.attachView(this);
        presenter.getMyCouponListData(this);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void setMyCouponsData(MyCouponsBean bean) {
        // Any code other than 15, or a missing data block, shows the server message and leaves the
        // list unchanged.
        if (bean.getCode() != 15 || bean.getData() == null) {
            ToastUtil.showToast("" + bean.getMessage());
            return;
        }
        // Example: 2 usable, 1 used and 3 expired give rows 0–1 of type 2, row 2 of type 4 and
        // rows 3–5 of type 3.
        List<CouponMultipleBean> list = new ArrayList<>();
        addCoupons(list, ITEM_USABLE, bean.getData().getUsable());
        addCoupons(list, ITEM_USED, bean.getData().getUsed());
        addCoupons(list, ITEM_DISABLE, bean.getData().getExpired());
        couponsAdapter.setList(list);
        // The empty view is set only when all three groups are empty.
        if (list.isEmpty()) {
            couponsAdapter.setEmptyView(R.layout.default_no_data);
        }
    }

    private static void addCoupons(List<CouponMultipleBean> list, int itemType, List<CouponBean> coupons) {
        // A null group adds nothing.
        if (coupons != null) {
            for (CouponBean coupon : coupons) {
                list.add(new CouponMultipleBean(itemType, coupon));
            }
        }
    }

    @Override
    public void showLoading() {
        // Created on first use and reused for later requests.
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
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
