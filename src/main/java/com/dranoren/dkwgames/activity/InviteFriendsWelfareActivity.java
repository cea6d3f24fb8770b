/*
 * Lists the welfare rewards the current user can claim for an invitation from another user, whose
 * id and name arrive as the "inviterId" and "friendName" intent extras. initData builds the list
 * and starts the load behind a loading dialog, and getInviteBenefitData fills the adapter and
 * dismisses the dialog on both success and error. Tapping an item's state button claims that
 * reward, and a successful claim reloads the list and refreshes the saved user info. The list
 * request's Disposable is kept so onDestroy can cancel it.
 */
package com.dranoren.dkwgames.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.InviteFriendWelfareAdapter;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.InviteBenefitsBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.InviteModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;

import io.reactivex.disposables.Disposable;

public class InviteFriendsWelfareActivity extends BaseActivity {

    private ImageView img_return;
    private LoadingDialog loadingDialog;        // loading界面
    private RecyclerView rv_welfare;
    private TextView tv_title;
    private TextView tv_friend_name;
    private InviteFriendWelfareAdapter adapter;     // 列表适配器
    private String inviterId;      // 对方的id
    /**
     * Set through doOnSubscribe on each list load, so a reload after a claim replaces it and
     * onDestroy disposes the latest one.
     */
    private Disposable request;    // 取消正在进行的福利列表请求

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends_welfare;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        tv_friend_name = findViewById(R.id.tv_friend_name);
        rv_welfare = findViewById(R.id.rv_welfare);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        adapter.addChildClickViewIds(R.id.btn_state);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InviteBenefitsBean.DataBean bean = (InviteBenefitsBean.DataBean) adapter.getItem(position);

                // A claim is sent only for an item with status 2 and only when an inviter id was
                // passed; taps on other states, or with no inviter, do nothing.
                if (bean != null && bean.getStatus() == 2 && !TextUtils.isEmpty(inviterId)) {      // 未领取的状态
                    String userId = UserLoginInfo.getInstance().getUserId();
                    String id = bean.getId();
                    InviteModul.getInstance().submitInviteBenefit(userId, inviterId, id)
                            .retryWhen(new RxJavaRetryWhere())
                            .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    // Only code 15 counts as a successful claim: the list is
                                    // reloaded so the item's new state shows, and the stored user
                                    // info is fetched again. Any other code shows the server
                                    // message.
                                    if (baseBean.getCode() == 15) {        // 领取成功
                                        getInviteBenefitData();
                                        ToastUtil.showToast("领取成功");
                                        MyUtils.getAndSaveUserInfo();
                                    } else {
                                        ToastUtil.showToast("领取失败 " + baseBean.getMessage());
                                    }
                                }

                                @Override
                                public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                                    // Failures reported through onError show a toast and leave the
                                    // list as it was.
                                    ToastUtil.showToast("领取失败");
                                }
                            });
                }
            }
        });
    }

    @Override
    public void initData() {
        tv_title.setText(getString(R.string.gb_get_invite_welfare));
        // inviterId is null or empty when the extra is missing, and then the click handler sends
        // no claim.
        inviterId = getIntent().getStringExtra("inviterId");
        String friendName = getIntent().getStringExtra("friendName");
        tv_friend_name.setText(friendName);

        adapter = new InviteFriendWelfareAdapter();
        rv_welfare.setLayoutManager(new LinearLayoutManager(this));
        rv_welfare.setAdapter(adapter);

        // The dialog is shown only for this first load; reloads after a claim run without it.
        showLoading();
        getInviteBenefitData();
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * 获取邀请福利数据
     */
    public void getInviteBenefitData() {
        String userId = UserLoginInfo.getInstance().getUserId();
        InviteModul.getInstance().getInviteBenefits(userId, inviterId).retryWhen(new RxJavaRetryWhere())
            .compose(RxSchedulers.observableIO2Main()).doOnSubscribe(d -> request = d).subscribe(new MyRxObserver<InviteBenefitsBean>() {
                @Override
                public void onSuccess(InviteBenefitsBean inviteBenefitsBean) {
                    // A null data list leaves the shown list unchanged; otherwise setList replaces
                    // the whole list.
                    if (inviteBenefitsBean.getData() != null && adapter != null) {
                        adapter.setList(inviteBenefitsBean.getData());
                    }
                    InviteFriendsWelfareActivity.this.dimissLoading();
                }

                @Override
                public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                    InviteFriendsWelfareActivity.this.dimissLoading();
                }
            });
    }

    @Override
    protected void onDestroy() {
        // request is null if no load was ever subscribed. Disposing stops a pending load from
        // calling back into a destroyed screen, and the dialog is dismissed before super so it is
        // not left attached to this activity's window.
        if (request != null) {
            request.dispose();
        }
        dimissLoading();
        super.onDestroy();
    }
}
