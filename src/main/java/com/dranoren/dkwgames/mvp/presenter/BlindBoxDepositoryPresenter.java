/*
 * Backs the blind-box warehouse and consignment screens. It pages through warehouse lists, puts an
 * item up for consignment and withdraws a pending application, reporting each outcome to the
 * attached view. All three requests share the CompositeDisposable created in attachView, so
 * attachView must be called first; detachView drops the view and disposes that container. The list
 * read is retried through RxJavaRetryWhere, while the two write calls are not, so a failed
 * consignment or cancel reaches onError without being re-sent by the retry operator.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.BlindBoxDepositoryListBean;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.BlindBoxModul;
import com.dranoren.dkwgames.mvp.view.BlindBoxDepositoryView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 盲盒仓库与寄售中心：列表、寄售、取消申请
 */
public class BlindBoxDepositoryPresenter implements BasePresenter {

    private CompositeDisposable disposable;
    private BlindBoxDepositoryView view;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (BlindBoxDepositoryView) view;
    }

    @Override
    public void detachView() {
        // The view is nulled first, so any callback still in flight returns without touching the
        // screen.
        view = null;
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 仓库列表
     *
     * @param pageType 1 仓库 2 申请中 3 已发货 4 已完成 5 寄售中心 6 我的成交
     * @param reqType  筛选：1 全部 2 购买 3 抽奖 4 代金券 5 已出售
     * @param sort     排序，如 "timeDesc"
     * @param search   搜索关键字
     * @param page     页码
     */
    public void getBlindBoxDepositoryList(String pageType, String reqType, String sort, String search, String page) {
        // All parameters go to the request as they are. No paging state is kept here, so the
        // caller tracks the page number and filters.
        BlindBoxModul.getInstance().warehouseList(pageType, reqType, sort, search, page)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<BlindBoxDepositoryListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(BlindBoxDepositoryListBean bean) {
                if (view == null) {
                    return;
                }
                if (bean.getCode() == 15 && bean.getData() != null) {
                    // The data is copied into a fresh ArrayList, so the view gets its own list
                    // instead of the bean's. A failure and a network error both give an empty
                    // list, so setList is never called with null.
                    view.setList(new ArrayList<>(bean.getData()));
                } else {
                    view.setList(new ArrayList<>());
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (view != null) {
                    view.setList(new ArrayList<>());
                }
            }
        });
    }

    /**
     * 寄售：price 为寄售价格（元）
     */
    public void warehouseResell(String rid, String price) {
        BlindBoxModul.getInstance().warehouseResell(rid, price)
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (view == null) {
                    return;
                }
                // The server message is toasted only on failure. The view receives true exactly
                // when the code is 15, and it receives false on a network error.
                if (bean.getCode() != 15) {
                    ToastUtil.showToast(bean.getMessage());
                }
                view.resellResult(bean.getCode() == 15);
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (view != null) {
                    view.resellResult(false);
                }
            }
        });
    }

    /**
     * 取消发货或寄售申请
     */
    public void cancelApply(String rid) {
        BlindBoxModul.getInstance().warehouseCancelApply(rid)
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // Unlike resell, a refused cancel shows no toast here. The view gets only false,
                // both for a non-15 code and for a network error.
                if (view != null) {
                    view.cancelResult(bean.getCode() == 15);
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (view != null) {
                    view.cancelResult(false);
                }
            }
        });
    }
}
