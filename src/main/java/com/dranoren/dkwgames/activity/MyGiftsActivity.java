/*
 * Lists the gift codes the user has received, with MyGiftsAdapter and one presenter request when
 * the page opens. The copy button on a row puts that row's code on the clipboard.
 */
package com.dranoren.dkwgames.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.MyGiftsAdapter;
import com.dranoren.dkwgames.bean.MyGiftsRecordBean;
import com.dranoren.dkwgames.mvp.presenter.MyGiftsPresenter;
import com.dranoren.dkwgames.mvp.view.MyGiftsView;
import com.dranoren.dkwgames.utils.StringUtils;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.List;

/**
 * 我的礼包：已领取的礼包码（"我的"页进入），可复制礼包码
 */
public class MyGiftsActivity extends BaseActivity implements MyGiftsView {

    private TextView tv_title;
    private ImageView img_return;
    private RecyclerView rv_my_gifts;

    private MyGiftsAdapter adapter;
    private MyGiftsPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        img_return = findViewById(R.id.img_return);
        rv_my_gifts = findViewById(R.id.rv_common);
    }

    @Override
    public void initData() {
        tv_title.setText(R.string.my_gifts_title);
        adapter = new MyGiftsAdapter();
        // Set before data arrives, so an empty result shows the no-data layout.
        adapter.setEmptyView(R.layout.default_no_data);
        rv_my_gifts.setLayoutManager(new LinearLayoutManager(this));
        rv_my_gifts.setAdapter(adapter);

        presenter = new MyGiftsPresenter();
        presenter.attachView(this);
        presenter.getUserGetGiftsRecord();
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the copy button is handled; other child clicks do nothing.
            if (view.getId() == R.id.tv_copy_code) {
                MyGiftsRecordBean.DataBean.RowsBean item = (MyGiftsRecordBean.DataBean.RowsBean) adapter.getItem(position);
                StringUtils.copyStrToClipboard(item.getCode());
                ToastUtil.showToast(this, "礼包码已复制");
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
    public void setMyGiftsRecordData(List<MyGiftsRecordBean.DataBean.RowsBean> rows) {
        // Replaces the whole list with the rows from the response.
        adapter.setList(rows);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
