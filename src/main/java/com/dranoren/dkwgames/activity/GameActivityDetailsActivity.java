/*
 * Shows one platform activity. Its id and game alias come from the activityInfo bundle, the
 * presenter fetches the whole platform activity list, and setList picks out the entry with that id
 * to fill the page. The found entry is kept for the join button, which passes it to GotoPageUtil,
 * while the other button opens the game's details. The presenter is attached in initData and
 * detached in onDestroy.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.mvp.presenter.DiscountAreaPresenter;
import com.dranoren.dkwgames.mvp.view.DiscountAreaView;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.GotoPageUtil;
import com.dranoren.dkwgames.view.LoadingDialog;

import java.util.List;

/**
 * 游戏活动详情：从平台活动中找到这个活动显示，可参加活动或进入游戏详情
 */
public class GameActivityDetailsActivity extends BaseActivity implements DiscountAreaView {

    private ImageView img_return;
    private TextView tv_title;
    private ImageView iv_top;
    private TextView tv_activity_name;
    private TextView tv_activity_time;
    private TextView tv_click_num;
    private TextView tv_join;
    private TextView tv_goto_game;

    private DiscountAreaPresenter presenter;
    private LoadingDialog loadingDialog;

    private String activityId;
    private String gameAlias;
    private DiscountAreaBean.DataBean activityBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_activity_details;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        iv_top = findViewById(R.id.iv_top);
        tv_activity_name = findViewById(R.id.tv_activity_name);
        tv_activity_time = findViewById(R.id.tv_activity_time);
        tv_click_num = findViewById(R.id.tv_click_num);
        tv_join = findViewById(R.id.tv_join);
        tv_goto_game = findViewById(R.id.tv_goto_game);
    }

    @Override
    public void initData() {
        tv_title.setText("活动详情");
        Bundle bundle = getIntent().getBundleExtra("activityInfo");
        activityId = bundle.getString("activityId");
        gameAlias = bundle.getString("gameAlias");

        presenter = new DiscountAreaPresenter();
        // The presenter is attached before the request so that the list it returns can be
        // delivered to this view through setList.
        presenter.attachView(this);
        presenter.getPlatformActivity();
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        tv_join.setOnClickListener(this);
        tv_goto_game.setOnClickListener(this);
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        } else if (viewId == R.id.tv_join) {
            // activityBean stays null until setList finds a match. Before the list arrives, or
            // when the id is absent, tapping join does nothing.
            if (activityBean != null) {
                new GotoPageUtil().gotoNextPage(this, activityBean, "game_activity_click");
            }
        } else if (viewId == R.id.tv_goto_game) {
            Intent intent = new Intent(this, GameDetailsActivity.class);
            intent.putExtra("gameAlias", gameAlias);
            // An empty packageName is passed; GameDetailsActivity does not read this extra.
            intent.putExtra("packageName", "");
            startActivity(intent);
        }
    }

    @Override
    public void setList(List<DiscountAreaBean.DataBean> list) {
        // A null list leaves the page as laid out, without even the not-found text.
        if (list == null) {
            return;
        }
        for (DiscountAreaBean.DataBean item : list) {
            // The first entry whose id equals activityId fills the page and ends the scan. Ids are
            // compared as strings with equals.
            if (item.getId().equals(activityId)) {
                activityBean = item;
                GlideUtils.setHorizontalPicture(this, iv_top, item.getImg(), ImageView.ScaleType.CENTER_CROP);
                tv_activity_name.setText(item.getTitle());
                tv_activity_time.setText("活动时间：" + item.getStart_date() + " - " + item.getEnd_date());
                tv_click_num.setText(item.getClick_num() + "人浏览");
                // "0" 已结束
                tv_join.setText("0".equals(item.getBtn_type()) ? "已结束" : "参加活动");
                // An ended activity also disables the join button, so its click never reaches
                // setViewClick.
                tv_join.setEnabled(!"0".equals(item.getBtn_type()));
                return;
            }
        }
        // Reached only when no entry matches.
        tv_activity_name.setText("活动不存在或已下线");
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and then reused for later shows.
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
