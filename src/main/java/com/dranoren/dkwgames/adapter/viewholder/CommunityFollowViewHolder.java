/*
 * Binds a game community cell's follow button to a toggle request. The constructor wires the
 * button once. setInfo then stores the item and context for the current bind, and a tap sends
 * followCommunity with the user id and the item's alias. The reply code is written into the item's
 * is_follow as "1" or "0", so the state survives recycling. The button's text and background are
 * redrawn only while the cell still shows that same item.
 */
package com.dranoren.dkwgames.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.MyCommunityBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

/**
 * 我的游戏社区格子：关注按钮点一下关注或取关这个游戏社区（15 已关注，16 已取关）
 */
public class CommunityFollowViewHolder extends BaseViewHolder {

    /**
     * The currently bound item, replaced on each setInfo. Comparing against it is how the reply
     * handler notices recycling.
     */
    private MyCommunityBean.DataBean item;
    private Context context;

    public CommunityFollowViewHolder(@NonNull View view) {
        super(view);
        // The listener is set once per holder and reads item at tap time, so it always acts on the
        // latest bind.
        getView(R.id.tv_btn_follow).setOnClickListener(v -> followCommunity());
    }

    /**
     * 记下本格的游戏社区，关注按钮作用于它
     */
    public void setInfo(MyCommunityBean.DataBean item, Context context) {
        this.item = item;
        this.context = context;
    }

    private void followCommunity() {
        // A tap before any setInfo has nothing to follow.
        if (item == null) {
            return;
        }
        // Login is judged here by a non-empty user id rather than by the login state flag.
        String userId = UserLoginInfo.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(context, context.getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(context);
            return;
        }
        // Snapshot of the item at tap time. It is used both to update the item's data and to
        // compare with item when the reply arrives.
        final MyCommunityBean.DataBean target = item;
        CommunityModul.getInstance().followCommunity(userId, target.getAlias())
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<BaseBean>observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getCode() == 15 || baseBean.getCode() == 16) {
                            // Written to the data object so the adapter shows the right state when
                            // this item is bound again.
                            target.setIs_follow(baseBean.getCode() == 15 ? "1" : "0");
                            // 格子已被复用到别的游戏时只改数据，不改按钮
                            if (target == item) {
                                showFollow("1".equals(target.getIs_follow()));
                            }
                        } else {
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }

                    // Failed requests leave both the data and the button unchanged.
                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
    }

    private void showFollow(boolean followed) {
        TextView button = getView(R.id.tv_btn_follow);
        button.setText(followed ? "已关注" : "关注");
        button.setBackgroundResource(followed ? R.drawable.bg_circle_follow_true : R.drawable.bg_circle_follow_false);
    }
}
