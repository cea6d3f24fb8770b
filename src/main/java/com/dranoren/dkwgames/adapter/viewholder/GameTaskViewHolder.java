/*
 * Drives one trial task row: a progress bar for the share of rewards left, and a claim button.
 * setTaskType installs a click listener that checks login and sends gameTask with the task id,
 * user id and type. On code 15 it hides the button and shows either the in-progress or the claimed
 * view, depending on the type. The tap is also reported to the event manager right after the
 * request starts.
 */
package com.dranoren.dkwgames.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.GameRelatedModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.ToastUtil;

/**
 * 试玩任务行：剩余奖励进度条，领任务 / 领奖励按钮
 */
public class GameTaskViewHolder extends BaseViewHolder {

    public GameTaskViewHolder(View view) {
        super(view);
    }

    /**
     * 剩余奖励占总数的比例
     */
    public void setProgressBar(double surplus, double stock) {
        // Zero or negative stock gives 0, so there is no division by zero. Otherwise the result
        // truncates: surplus 30 of stock 120 gives 25, and 1 of 3 gives 33.
        int percent = stock > 0 ? (int) (surplus * 100 / stock) : 0;
        ProgressBar pb_task = getView(R.id.pb_task);
        pb_task.setProgress(percent);
        setText(R.id.tv_progress, "剩余" + percent + "%");
    }

    /**
     * 按钮点击领取任务或奖励，成功后按钮换成对应状态
     *
     * @param type         "1" 领任务，"2" 领奖励
     * @param fromPageFlag 使用这一行的页面（DkwConstants.FROM_TASK）
     */
    public void setTaskType(String taskId, String type, Context context, String gameAlias, String fromPageFlag) {
        // Replaces any earlier listener, so rebinding a recycled row points the button at the new
        // task.
        getView(R.id.tv_get).setOnClickListener(v -> {
            // A logged-out tap shows a toast and opens login. Neither the request nor the event
            // report happens.
            if (!UserLoginInfo.getInstance().isLoginState()) {
                ToastUtil.showToast(context, context.getString(R.string.gb_not_login));
                LoginActivity.gotoLoginActivity(context);
                return;
            }
            GameRelatedModul.getInstance().gameTask(taskId, UserLoginInfo.getInstance().getUserId(), type)
                    .retryWhen(new RxJavaRetryWhere())
                    .compose(RxSchedulers.observableIO2Main())
                    .subscribe(new MyRxObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            // The server message is shown for every reply, success or not.
                            ToastUtil.showToast(context, bean.getMessage());
                            if (15 == bean.getCode()) {
                                // setGone(..., true) hides the button. Type "1" then reveals
                                // tv_doing, and any other type reveals tv_got.
                                setGone(R.id.tv_get, true);
                                setVisible("1".equals(type) ? R.id.tv_doing : R.id.tv_got, true);
                            }
                        }

                        @Override
                        public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                            ToastUtil.showToast(context, "领取失败，请稍后重试");
                        }
                    });
            // Sent as soon as the request is subscribed, not after it returns, so it counts taps
            // rather than successful claims.
            UmengEventManager.getInstance().onUmengMultiEvent(UmengEventManager.EVENT_ID_GAME_TASK_CLICK,
                    UmengEventManager.EVENT_ARGS_GET_THE_TASK, "用户领取试玩任务 - " + gameAlias);
        });
    }
}
