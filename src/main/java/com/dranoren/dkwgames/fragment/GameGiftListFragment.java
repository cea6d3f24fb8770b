/*
 * Lists one game's gift packs, chosen by the "gameAlias" argument. Each row's button either copies
 * a code already claimed or claims a new one. A claim first checks login and shows a loading
 * dialog. When the server replies with code 15, the host activity is flagged and the list is
 * reloaded. Every request's Disposable goes into one CompositeDisposable, which is cleared when
 * the fragment is destroyed.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.GameGiftListActivity;
import com.dranoren.dkwgames.activity.GiftDetailActivity;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.adapter.GameGiftListAdapter;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.GameGiftNumBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.GiftModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.StringUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 游戏礼包列表（参数 gameAlias）：领取礼包码，已领的可复制
 */
public class GameGiftListFragment extends BaseFragment {

    private RecyclerView rv_gift;
    private GameGiftListAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Holds the subscriptions of both the list request and the claim request. Clearing it in
     * onDestroy stops any late callback from touching the adapter.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    private String gameAlias;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_game_gift_list;
    }

    @Override
    public void initView() {
        rv_gift = rootView.findViewById(R.id.rv);
    }

    @Override
    public void initData() {
        gameAlias = getArguments().getString("gameAlias");
        adapter = new GameGiftListAdapter();
        rv_gift.setLayoutManager(new LinearLayoutManager(mContext));
        rv_gift.setAdapter(adapter);
        getGiftList();
    }

    @Override
    public void initViewListener() {
        // Only taps on the tv_get button reach the child-click listener. A tap anywhere else on
        // the row opens the gift detail.
        adapter.addChildClickViewIds(R.id.tv_get);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            GameGiftNumBean.DataBean.RowsBean item = adapter.getItem(position);
            // An is_get of exactly "1" copies the stored code. Any other value, null included,
            // sends a claim request for that cardid.
            if ("1".equals(item.getIs_get())) {
                StringUtils.copyStrToClipboard(item.getCode());
                ToastUtil.showToast(mContext, "礼包码已复制");
            } else {
                getGift(item.getCardid());
            }
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(mContext, GiftDetailActivity.class);
            intent.putExtra("cardId", adapter.getItem(position).getCardid());
            startActivity(intent);
        });
    }

    @Override
    public void setViewClick(int viewId) {

    }

    /**
     * 这个游戏的礼包
     */
    private void getGiftList() {
        String userId = UserLoginInfo.getInstance().getUserId();
        // A missing user id is sent as "", so the list still loads when logged out.
        GiftModul.getInstance().getGameGiftList(gameAlias, userId == null ? "" : userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<GameGiftNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(GameGiftNumBean bean) {
                        // Rows are shown only when data and rows are non-null and hold at least
                        // one entry. Otherwise the no-data layout is set as the empty view.
                        if (bean.getData() != null && bean.getData().getRows() != null && bean.getData().getRows().size() > 0) {
                            adapter.setList(bean.getData().getRows());
                        } else {
                            adapter.setEmptyView(R.layout.default_no_data);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        adapter.setEmptyView(R.layout.default_no_data);
                    }
                });
    }

    /**
     * 领取礼包码，成功后刷新列表显示礼包码
     */
    private void getGift(String cardId) {
        // A logged-out user gets a toast and the login screen, and no request or dialog is
        // started.
        if (!UserLoginInfo.getInstance().isLoginState()) {
            ToastUtil.showToast(mContext, getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(mContext);
            return;
        }
        // The dialog is shown before subscribing. onSuccess and onError both dismiss it.
        showLoading();
        GiftModul.getInstance().getCard(cardId, UserLoginInfo.getInstance().getUserId())
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        dimissLoading();
                        ToastUtil.showToast(mContext, bean.getMessage());
                        // The server message is toasted whatever the code. Only code 15 sets the
                        // flag and reloads the list. The cast means this fragment must be hosted
                        // by GameGiftListActivity.
                        if (15 == bean.getCode()) {
                            ((GameGiftListActivity) mActivity).isForResult = true;
                            getGiftList();
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        dimissLoading();
                        ToastUtil.showToast(mContext, "领取失败，请稍后重试");
                    }
                });
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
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
    public void onDestroy() {
        // Cleared before super so pending requests are dropped while the fragment is still intact.
        disposable.clear();
        super.onDestroy();
    }
}
