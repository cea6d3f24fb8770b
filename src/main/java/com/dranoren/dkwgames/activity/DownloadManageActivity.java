/*
 * Lists downloads in two RecyclerViews, each backed by its own DownloadManageAdapter: one built in
 * INSTALL mode for download tasks and one in UPDATA mode for installed games. Both adapters load
 * their rows in initData and share one click listener that opens GameDetailsActivity for the
 * tapped row. On destroy, each adapter's per-holder download callbacks are cleared before the
 * activity is torn down.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.DownloadManageAdapter;
import com.dranoren.dkwgames.info.GameDownloadInfo;
import com.dranoren.dkwgames.listener.OnRecycleItemClickListener;

/**
 * 下载管理（"我的"页进入）：上方为下载任务（暂停、继续、安装），下方为已安装游戏（更新、安装、打开）；点一行进入游戏详情
 */
public class DownloadManageActivity extends BaseActivity {

    private TextView tv_title;
    private ImageView img_return;
    private RecyclerView rv_download_task;
    private RecyclerView rv_download_updata;

    private DownloadManageAdapter taskAdapter;
    private DownloadManageAdapter updataAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_manage;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        img_return = findViewById(R.id.img_return);
        rv_download_task = findViewById(R.id.rv_download_task);
        rv_download_updata = findViewById(R.id.rv_download_updata);
    }

    @Override
    public void initData() {
        tv_title.setText(R.string.download_manage_title);

        rv_download_task.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed its own RecyclerView and the INSTALL mode; the list below it uses
        // UPDATA.
        taskAdapter = new DownloadManageAdapter(rv_download_task, DownloadManageAdapter.INSTALL);
        rv_download_task.setAdapter(taskAdapter);

        rv_download_updata.setLayoutManager(new LinearLayoutManager(this));
        updataAdapter = new DownloadManageAdapter(rv_download_updata, DownloadManageAdapter.UPDATA);
        rv_download_updata.setAdapter(updataAdapter);

        // 从下载管理与已安装记录读取全部行
        taskAdapter.onNotifyDataSetChanged();
        updataAdapter.onNotifyDataSetChanged();
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        // Both lists report clicks to the same listener. The field is assigned when the activity
        // is constructed, so it already exists here.
        taskAdapter.setOnRecycleItemClickListener(onRecycleItemClickListener);
        updataAdapter.setOnRecycleItemClickListener(onRecycleItemClickListener);
    }

    private final OnRecycleItemClickListener onRecycleItemClickListener = new OnRecycleItemClickListener() {
        @Override
        public void onItemClick(View view, int position, Object data) {
            // Rows of either list deliver a GameDownloadInfo as data. Its alias and package name
            // become the gameAlias and packageName extras.
            GameDownloadInfo info = (GameDownloadInfo) data;
            Intent intent = new Intent(DownloadManageActivity.this, GameDetailsActivity.class);
            intent.putExtra("gameAlias", info.getAlias());
            intent.putExtra("packageName", info.getPackageName());
            startActivity(intent);
        }

        // Long presses are ignored on both lists.
        @Override
        public void onLongItenClick(View view, int position, Object data) {

        }
    };

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    protected void onDestroy() {
        // Each adapter drops the download callbacks held by its view holders before the activity
        // itself is destroyed.
        taskAdapter.clearHolderDownloadCallback();
        updataAdapter.clearHolderDownloadCallback();
        super.onDestroy();
    }
}
