/*
 * Shows the gift items and description for one gift, whose id is read from the intent extra
 * "jump_page_flag". initData reads the id, attaches a WelfareCardPresenter, sets up the list and
 * calls getData. The presenter answers through setWelfareCardDetailData. That callback either
 * fills the adapter and content text or closes the screen with an error toast. The other
 * WelfareCardView callbacks are left empty because only the gift info is requested here.
 */
package com.dranoren.dkwgames.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.WelfareCardInfoAdapter;
import com.dranoren.dkwgames.bean.WelfareCardInfoBean;
import com.dranoren.dkwgames.bean.WelfareCardUserBean;
import com.dranoren.dkwgames.bean.WelfareMonthCardListBean;
import com.dranoren.dkwgames.bean.WelfareSuperCardBean;
import com.dranoren.dkwgames.mvp.presenter.WelfareCardPresenter;
import com.dranoren.dkwgames.mvp.view.WelfareCardView;
import com.dranoren.dkwgames.utils.ToastUtil;

public class WelfareCardInfoActivity extends BaseActivity implements WelfareCardView {


    private ImageView img_return;
    private TextView tv_title;
    private TextView tv_content;
    private RecyclerView rv;
    private String giftId;

    private LinearLayoutManager linearLayoutManager;
    private WelfareCardInfoAdapter adapter;
    private WelfareCardPresenter welfareCardPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare_card_info;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        rv = findViewById(R.id.rv);
        linearLayoutManager = new LinearLayoutManager(this);
    }

    @Override
    public void initData() {
        tv_title.setText("礼包详情");
        // getStringExtra returns null rather than throwing when the extra is missing. Also, finish
        // in the catch does not stop this method, so the presenter and list setup below still run.
        try {
            giftId = getIntent().getStringExtra("jump_page_flag");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(this, "获取礼包详情失败，请联系客服处理");
            finish();
        }
        welfareCardPresenter = new WelfareCardPresenter();
        welfareCardPresenter.attachView(this);
        adapter = new WelfareCardInfoAdapter();
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);

        getData();
    }

    private void getData() {
        welfareCardPresenter.getWelfareCardInfo(giftId);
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
    public void setWelfareCardDetailData(WelfareCardInfoBean welfareCardInfoBean) {
        // A null bean or null data list closes the screen. An empty list shows the error toast and
        // closes. Otherwise, the items go to the adapter and the content text is shown.
        if (welfareCardInfoBean != null && welfareCardInfoBean.getData() != null) {
            if (welfareCardInfoBean.getData().size() == 0) {
                ToastUtil.showToast(this, getString(R.string.gb_get_welfare_card_error));
                finish();
            } else {
                adapter.setList(welfareCardInfoBean.getData());
                tv_content.setText(welfareCardInfoBean.getContent());
            }
        } else {
            finish();
            ToastUtil.showToast(this, getString(R.string.gb_get_welfare_card_error));
        }
    }

    /**
     * This screen shows no loading indicator and does not request user or card list data, so these
     * WelfareCardView callbacks do nothing.
     */
    @Override
    public void dimissLoading() {

    }

    @Override
    public void getWelfareCardGiftResult(boolean result) {

    }

    @Override
    public void setWelfareCardUserData(WelfareCardUserBean welfareCardUserBean) {

    }

    @Override
    public void setWelfareMonthCardList(WelfareMonthCardListBean welfareMonthCardListBean) {

    }

    @Override
    public void setWelfareSuperCardList(WelfareSuperCardBean welfareSuperCardBean) {

    }

    @Override
    public void showLoading() {

    }
}
