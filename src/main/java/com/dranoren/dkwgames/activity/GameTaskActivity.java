/*
 * Lists game tasks from GameTaskPresenter in a RecyclerView inside a SwipeRefreshLayout. initData
 * attaches the presenter and builds a PagingHelper with paging turned off and request() as its
 * load callback, then makes the first request. setList stops the spinner and passes the task list
 * to the helper, or closes the screen when the bean is null. The rules and record controls open
 * their own activities. Tapping a task opens GameDetailsActivity for that game and logs an
 * analytics event.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.GameTaskAdapter;
import com.dranoren.dkwgames.bean.GameTaskBean;
import com.dranoren.dkwgames.mvp.presenter.GameTaskPresenter;
import com.dranoren.dkwgames.mvp.view.GameTaskView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.ToastUtil;

/**
 * 试玩有奖界面
 */
public class GameTaskActivity extends BaseActivity implements GameTaskView {

    private TextView tv_title;
    private TextView tv_text;
    private ImageView img_return;
    private ImageView img_small;

    private RecyclerView rv;
    private SwipeRefreshLayout srl;

    private GameTaskAdapter adapter;
    private PagingHelper pagingHelper;
    private GameTaskPresenter presenter;

    private TextView tv_to_record;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_task;
    }

    @Override
    public void initView() {

        tv_title = findViewById(R.id.tv_title);
        tv_text = findViewById(R.id.tv_text);
        tv_to_record = findViewById(R.id.tv_to_record);
        img_return = findViewById(R.id.img_return);
        img_small = findViewById(R.id.img_small);
        rv = findViewById(R.id.rv);
        srl = findViewById(R.id.srl);

        // The shared title bar hides these by default, so they are shown here as the rules entry.
        tv_text.setVisibility(View.VISIBLE);
        img_small.setVisibility(View.VISIBLE);

        srl.setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_color));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setNestedScrollingEnabled(false);

    }

    @Override
    public void initData() {

        tv_title.setText("试玩有奖");
        tv_text.setText("规则");
        img_small.setImageResource(R.drawable.icon_question);

        presenter = new GameTaskPresenter();
        presenter.attachView(this);

        adapter = new GameTaskAdapter(this);
        rv.setAdapter(adapter);

        // The callback ignores pageInfo, so every load it triggers fetches the same whole list.
        pagingHelper = new PagingHelper(this, adapter, srl, pageInfo -> request(), null);
        pagingHelper.setPagingEnable(false);
        request();

        // The spinner shows at once and is cleared after 3000 ms even with no answer; setList also
        // clears it when data arrives.
        if (srl != null) {
            srl.setRefreshing(true);
            new Handler().postDelayed(() -> srl.setRefreshing(false),3000);
        }

    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        tv_text.setOnClickListener(this);
        tv_to_record.setOnClickListener(this);
        img_small.setOnClickListener(this);
        adapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void setViewClick(int v) {
        switch (v) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_text:
            // Both the text and the icon open the rules page.
            case R.id.img_small: // 规则
                startActivity(new Intent(this, GameTaskDescriptionActivity.class));
                break;
            case R.id.tv_to_record:
                startActivity(new Intent(this, GameTaskRecordActivity.class));
                break;
            default:
                break;
        }
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            // The tapped row's gameAlias goes to GameDetailsActivity, and packageName is sent as
            // an empty string.
            GameTaskBean.ListBean item = (GameTaskBean.ListBean) adapter.getItem(position);

            Intent intent = new Intent(GameTaskActivity.this, GameDetailsActivity.class);
            intent.putExtra("gameAlias", item.getGameAlias());
            intent.putExtra("packageName", "");
            startActivity(intent);

            // The event is logged after the detail page starts and names the game by its alias.
            String gameAlias = item.getGameAlias();
            UmengEventManager.getInstance().onUmengMultiEvent("game_task_click", "goto_game_detail", "用户点击游戏列表中的 - " + gameAlias);

        }
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public void setList(GameTaskBean bean) {

        if (srl != null) {
            srl.setRefreshing(false);
        }

        if (bean != null) {

            // The helper receives the list along with the empty view layout, image and text to
            // show when the list is empty.
            pagingHelper.adapterLoadData(bean.getList(), R.layout.default_no_data_padding_top, R.drawable.bg_default_nodata, getString(R.string.gb_no_game_task));

        } else {
            // A null bean ends the screen and shows a toast asking the user to try again later.
            finish();
            ToastUtil.showToast(this, "试玩任务获取失败，请稍后重试");
        }
    }

    /**
     * 销毁界面
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching stops the presenter from calling setList on this destroyed activity.
            presenter.detachView();
        }
    }

    /**
     * Both the first load in initData and the PagingHelper callback go through this method.
     */
    private void request() {
        presenter.getGameTaskList();
    }

}
