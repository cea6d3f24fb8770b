/*
 * Handles the reply to one game reservation in the recent-new-games list. On code 15 it marks the
 * bound item reserved and redraws the whole list; any other code or a failure shows a toast
 * instead.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.RecentlyNewGameBean;
import com.dranoren.dkwgames.net.httpUtils.RxObserver;
import com.dranoren.dkwgames.utils.ToastUtil;

/**
 * 最近新游列表里预约一款游戏的结果：成功（15）时把这一行标为已预约并刷新列表，否则提示原因
 */
public class ReserveObserver extends RxObserver<BaseBean> {

    /**
     * Only checked for null before acting; the view itself is not changed here.
     */
    private final View reserveBtn;
    private final RecentlyNewGameBean.DataBean item;
    private final BaseQuickAdapter<?, ?> adapter;

    public ReserveObserver(View reserveBtn, RecentlyNewGameBean.DataBean item, BaseQuickAdapter<?, ?> adapter) {
        this.reserveBtn = reserveBtn;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(BaseBean result) {
        // A null button or null result ends the callback with no toast and no change.
        if (reserveBtn == null || result == null) {
            return;
        }
        // Only code 15 counts as success; every other code goes to the message branch.
        if (15 == result.getCode()) {
            // The flag is set on the shared item before the refresh, so the redraw shows the
            // reserved state.
            item.setIs_reserve(true);
            adapter.notifyDataSetChanged();
        } else {
            // The server message is shown when present, otherwise the generic retry text.
            ToastUtil.showToast(TextUtils.isEmpty(result.getMessage()) ? "预约失败，请稍后重试" : result.getMessage());
        }
    }

    @Override
    public void onFail(Throwable error) {
        // Network or parsing errors all show the same retry text.
        ToastUtil.showToast("预约失败，请稍后重试");
    }
}
