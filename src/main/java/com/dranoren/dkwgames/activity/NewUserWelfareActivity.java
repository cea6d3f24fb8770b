/*
 * Shows the new-user welfare screen: a header image, a joined-day counter and a list of reward
 * entries loaded by a presenter. Tapping a row's right-hand area sends a claim when the row is in
 * the claimable state. The claim result either shows a success dialog and reloads the data, or
 * shows the message as a toast. The presenter is attached in initData and detached in onDestroy.
 */
package com.dranoren.dkwgames.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.NewUserWelfareAdapter;
import com.dranoren.dkwgames.bean.WelfareBean;
import com.dranoren.dkwgames.mvp.presenter.NewUserWelfarePresenter;
import com.dranoren.dkwgames.mvp.view.NewUserWelfareView;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.dialog.BaseDialog;

/**
 * Description：新人福利
 */
public class NewUserWelfareActivity extends BaseActivity implements NewUserWelfareView {

    private LoadingDialog loadingDialog;
    private TextView tv_title;
    private NewUserWelfarePresenter presenter;
    private RecyclerView categoryRv;
    private NewUserWelfareAdapter moreAdapter;
    private ConstraintLayout cl_rv;
    //顶部图片展示
    private ImageView iv_top;

    //天数
    private TextView tv_day;

    @Override
    public void showLoading() {
        // Created lazily once, then reused.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_user_welfare;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_day = findViewById(R.id.tv_day);
        iv_top = findViewById(R.id.iv_top);
        categoryRv = findViewById(R.id.rv_common);
        cl_rv = findViewById(R.id.cl_rv);
    }

    @Override
    public void initData() {
        tv_title.setText("新人福利");
        moreAdapter = new NewUserWelfareAdapter();
        categoryRv.setLayoutManager(new LinearLayoutManager(this));
        categoryRv.setAdapter(moreAdapter);

        presenter = new NewUserWelfarePresenter();
        presenter.attachView(this);

        // First load; the result arrives in setList.
        presenter.newJoinWelfare(this);
    }

    @Override
    public void initListener() {
        findViewById(R.id.img_return).setOnClickListener(this);
        // Relies on moreAdapter having been created in initData.
        moreAdapter.addChildClickViewIds(R.id.cl_right);
        moreAdapter.setOnItemChildClickListener(itemChildClickListener);
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (null != presenter) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void setList(WelfareBean welfareBean) {
        // A null result leaves the screen unchanged. Example: a join_day of 3 shows 第3天.
        if (welfareBean != null) {

            tv_day.setText("第" + welfareBean.getJoin_day() + "天");

            GlideUtils.setHorizontalPicture(this, iv_top, welfareBean.getTop_img(), ImageView.ScaleType.CENTER_CROP);

            moreAdapter.setList(welfareBean.getData());
        }
    }

    @Override
    public void getCouponResult(int code, String msg) {
        if (code == 15) {//领取成功
            new BaseDialog.Builder<>(NewUserWelfareActivity.this)
                    .setContentView(R.layout.dialog_new_user_welfare_get)
                    .setOnClickListener(R.id.close_block, (dialog, view) -> dialog.dismiss())
                    .show();

            // After a successful claim, the welfare data is requested again and the screen is
            // redrawn from it.
            presenter.newJoinWelfare(this);
        } else {
            // Prefixing an empty string means a null msg is shown as the text null rather than
            // failing.
            ToastUtil.showToast("" + msg);
        }
    }

    /**
     * Declared as a field so it already exists when initListener attaches it. Inside the lambda,
     * this is the activity.
     */
    private OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        WelfareBean.DataBean giftBean = (WelfareBean.DataBean) adapter.getItem(position);

        // String.valueOf lets the check match whether getState returns a number or text, as long
        // as it renders as 1.
        if ("1".equals(String.valueOf(giftBean.getState()))) {
            if (null != giftBean.getList() && giftBean.getList().size() > 0) {
                // A claim is sent only for rows with exactly two items, their ids joined by a
                // comma; ids 7 and 9 give 7,9. Rows with one item, or three or more, send nothing.
                if (giftBean.getList().size() == 2) {
                    presenter.getNewJoinWelfare(this,
                            giftBean.getList().get(0).getId() + ","
                            + giftBean.getList().get(1).getId());
                }
            }
        }
    };
}
