/*
 * Lists a user's badges grouped by class, with pull to refresh, and opens BadgeViewPagerActivity
 * at the tapped badge. The target user comes from an optional personal Bundle and falls back to
 * the logged-in user. The same userId sets the title and feeds every request. Each request retries
 * through RxJavaRetryWhere, delivers on the main thread and is disposed in onDestroy.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CommunityBadgeAdapter;
import com.dranoren.dkwgames.bean.CommunityBadgeListBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 某用户的徽章：按类列出，点一个徽章以卡片翻看该类徽章（BadgeViewPagerActivity）。
 * 传入 Bundle personal：jump_page_flag（是否本人）、jumpUserName、jumpUserId
 */
public class CommunityBadgeActivity extends BaseActivity {

    private TextView tv_title;
    private SwipeRefreshLayout srl;
    private RecyclerView rv;

    private CommunityBadgeAdapter adapter;
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Starts empty, so a missing Bundle or id falls through to the logged-in user in initData.
     */
    private String userId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_title_list;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        srl = findViewById(R.id.srl);
        rv = findViewById(R.id.rv);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra("personal");
        boolean self = false;
        String userName = "";
        if (bundle != null) {
            self = bundle.getBoolean("jump_page_flag", false);
            userId = bundle.getString("jumpUserId", "");
            userName = bundle.getString("jumpUserName", "");
        }
        if (TextUtils.isEmpty(userId)) {
            userId = UserLoginInfo.getInstance().getUserId();
        }
        // The self flag wins over any name. Otherwise an empty name becomes TA, so a call that is
        // not for the user themselves and has no jumpUserName shows TA的徽章.
        tv_title.setText(self ? "我的徽章" : (TextUtils.isEmpty(userName) ? "TA" : userName) + "的徽章");
        adapter = new CommunityBadgeAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        request();
    }

    @Override
    public void initListener() {
        findViewById(R.id.img_return).setOnClickListener(this);
        // Pull to refresh repeats the whole request with the same userId.
        srl.setOnRefreshListener(this::request);
        adapter.setOnBadgeClickListener((list, position) -> {
            Intent intent = new Intent(this, BadgeViewPagerActivity.class);
            // The clicked list is copied into a new ArrayList before it is put in the Intent,
            // together with the tapped position.
            intent.putExtra("adapter", new ArrayList<>(list));
            intent.putExtra("position", position);
            startActivity(intent);
        });
    }

    private void request() {
        CommunityModul.getInstance().getBadge(userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<CommunityBadgeListBean>observableIO2Main())
                .subscribe(new MyRxObserver<CommunityBadgeListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CommunityBadgeListBean bean) {
                        srl.setRefreshing(false);
                        // Code 15 with an empty list also ends in the empty view, but only a code
                        // other than 15 shows the server message.
                        if (bean.getCode() == 15 && bean.getData() != null && !bean.getData().isEmpty()) {
                            adapter.setList(bean.getData());
                        } else {
                            if (bean.getCode() != 15) {
                                ToastUtil.showToast(bean.getMessage());
                            }
                            // Clearing the list first keeps badges from an earlier load from
                            // showing beside the empty view.
                            adapter.setList(null);
                            adapter.setEmptyView(R.layout.default_no_data);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // A failed request only stops the spinner and leaves the list that was
                        // shown before.
                        srl.setRefreshing(false);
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
    public void showLoading() {
    }

    @Override
    public void dimissLoading() {
    }

    @Override
    protected void onDestroy() {
        disposable.clear();
        super.onDestroy();
    }
}
