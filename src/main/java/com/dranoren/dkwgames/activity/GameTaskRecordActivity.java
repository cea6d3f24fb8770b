/*
 * Lists the trial tasks the user has taken part in and opens a game's detail page on tap.
 * PagingHelper drives loading: on refresh its loader calls the presenter's getGameTaskList. The
 * answer comes back through setList, which keeps only the wanted statuses and hands the rows to
 * PagingHelper to fill the adapter. The page info passed to the loader is not used, so every
 * refresh asks for the whole list.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.GameTaskAdapter;
import com.dranoren.dkwgames.bean.GameTaskBean;
import com.dranoren.dkwgames.mvp.presenter.GameTaskPresenter;
import com.dranoren.dkwgames.mvp.view.GameTaskView;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 试玩记录：用户领过的试玩任务（进行中、可领奖励、已领奖励）
 */
public class GameTaskRecordActivity extends BaseActivity implements GameTaskView {

    private ImageView img_return;
    private TextView tv_title;
    private RecyclerView rv;
    private SwipeRefreshLayout srl;

    private GameTaskAdapter adapter;
    private PagingHelper pagingHelper;
    private GameTaskPresenter presenter;

    @Override
    public int getLayoutId() {
        // Reuses the shared download-list layout, where the swipe layout's id is src_category.
        return R.layout.activity_common_download;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        rv = findViewById(R.id.rv);
        srl = findViewById(R.id.src_category);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tv_title.setText("试玩记录");
        presenter = new GameTaskPresenter();
        presenter.attachView(this);

        adapter = new GameTaskAdapter(this);
        rv.setAdapter(adapter);
        pagingHelper = new PagingHelper(this, adapter, srl, pageInfo -> presenter.getGameTaskList(), null);
        // Paging is switched off before the first refresh, matching a loader that ignores page
        // numbers.
        pagingHelper.setPagingEnable(false);
        pagingHelper.refresh(true);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            GameTaskBean.ListBean item = (GameTaskBean.ListBean) baseQuickAdapter.getItem(position);
            Intent intent = new Intent(this, GameDetailsActivity.class);
            intent.putExtra("gameAlias", item.getGameAlias());
            // A task record only carries the game alias, so the package name is sent empty.
            intent.putExtra("packageName", "");
            startActivity(intent);
        });
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void setList(GameTaskBean bean) {
        // A null bean is the failure case: the refresh spinner is stopped here by hand, because
        // nothing is passed on to the paging helper.
        if (bean == null) {
            srl.setRefreshing(false);
            ToastUtil.showToast(this, "试玩记录获取失败，请稍后重试");
            return;
        }
        // 1 进行中 3 可领奖励 4 已领奖励
        List<GameTaskBean.ListBean> records = new ArrayList<>();
        // Rows with any other status are dropped; for example, tasks with statuses 1, 2 and 4 give
        // a list of two rows.
        for (GameTaskBean.ListBean item : bean.getList()) {
            if ("1".equals(item.getStatus()) || "3".equals(item.getStatus()) || "4".equals(item.getStatus())) {
                records.add(item);
            }
        }
        // The filtered list is passed on even when it is empty, together with the no-data layout
        // and its message for that case.
        pagingHelper.adapterLoadData(records, R.layout.default_no_data, 0, "暂无试玩记录");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached so a response arriving after the screen closes does not reach setList.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
