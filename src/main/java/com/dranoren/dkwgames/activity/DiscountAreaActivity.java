/*
 * Shows the platform's activity list. initData builds a single-column list with an empty-state
 * layout, attaches a DiscountAreaPresenter and asks it for platform activities. The presenter
 * reports back through setList and the loading callbacks. Tapping an entry hands that entry and
 * this screen's event id to GotoPageUtil for navigation, and logs an analytics event with the
 * entry's title. initListener uses the adapter created in initData, so initData must run before
 * it.
 */
package com.dranoren.dkwgames.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.DiscountAreaAdapter;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.mvp.presenter.DiscountAreaPresenter;
import com.dranoren.dkwgames.mvp.view.DiscountAreaView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.GotoPageUtil;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.view.LoadingDialog;

import java.util.List;

/*活动专区*/
public class DiscountAreaActivity extends BaseActivity implements DiscountAreaView {

    private LoadingDialog loadingDialog;
    private RecyclerView rv_discount_area;
    private DiscountAreaPresenter presenter;
    private TextView tv_title;
    private DiscountAreaAdapter adapter;
    /**
     * Event id handed to GotoPageUtil along with each tapped entry.
     */
    private String eventId = "discount_area_click";

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        rv_discount_area = findViewById(R.id.rv_common);
        rv_discount_area.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        // The 10dp top padding above gives the first row a gap while still letting rows scroll up
        // through that space.
        rv_discount_area.setClipToPadding(false);//RecyclerView的特点，设置padding，滑动的时候，允许滑动到padding的位置
    }

    @Override
    public void initData() {
        tv_title.setText("活动专区");
        adapter = new DiscountAreaAdapter();
        rv_discount_area.setAdapter(adapter);
        rv_discount_area.setLayoutManager(new LinearLayoutManager(this));
        // Set before the request is sent, so the list has an empty state from the start.
        adapter.setEmptyView(R.layout.default_activity);
        presenter = new DiscountAreaPresenter();
        presenter.attachView(this);
        // Results arrive later through setList, not as a return value.
        presenter.getPlatformActivity();
    }

    @Override
    public void initListener() {
        findViewById(R.id.img_return).setOnClickListener(this);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Items only come from setList, so each one is a DiscountAreaBean.DataBean; any other
            // item type would make this cast fail.
            DiscountAreaBean.DataBean item = (DiscountAreaBean.DataBean) adapter.getItem(position);
            new GotoPageUtil().gotoNextPage(this, item, eventId);
            UmengEventManager.getInstance().onUmengMultiEvent("discount_area_click", "goto_discount_detail", "用户点击 - 活动名称 - " + item.getTitle());
        });
    }

    @Override
    public void setViewClick(int i) {
        if (i == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once, on first use, and reused for every later load.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        // The null check allows a dismiss call even when no loading dialog was ever shown.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the activity being destroyed before initData created the
        // presenter.
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setList(List<DiscountAreaBean.DataBean> dataBeans) {
        // A null result leaves the current items, or the empty view, in place instead of clearing
        // the list.
        if (dataBeans != null) adapter.setList(dataBeans);
    }
}
