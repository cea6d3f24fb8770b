/*
 * Loads the full prize list of one blind box, optionally filtered by rarity level, and hands it to
 * the attached view. attachView must run before getAllGoods because it creates the
 * CompositeDisposable that the subscription joins. detachView clears the view and then disposes
 * that container, so a reply that arrives later is dropped by the null-view checks.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.BlindBoxDetailAllGoodsBean;
import com.dranoren.dkwgames.mvp.modul.http.BlindBoxModul;
import com.dranoren.dkwgames.mvp.view.BlindBoxAllGoodsView;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 盲盒全部奖品（按稀有度）
 */
public class BlindBoxAllGoodsPresenter implements BasePresenter {

    private CompositeDisposable disposable;
    private BlindBoxAllGoodsView view;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (BlindBoxAllGoodsView) view;
    }

    @Override
    public void detachView() {
        view = null;
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * level：4 王者款 3 星耀款 2 隐藏款 1 普通款，空为全部
     */
    public void getAllGoods(String boxId, String level) {
        // The read passes through RxJavaRetryWhere before the scheduler transformer, so retries
        // happen on the request itself and only the final result or error reaches the observer.
        BlindBoxModul.getInstance().getAllGoods(boxId, level)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<BlindBoxDetailAllGoodsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(BlindBoxDetailAllGoodsBean bean) {
                if (view == null) {
                    return;
                }
                // A result counts only with code 15 and non-null data. Any other response toasts
                // the server message and passes null, so the view sees null both for a rejected
                // request and for a network error.
                if (bean.getCode() == 15 && bean.getData() != null) {
                    view.setAllGoods(bean);
                } else {
                    ToastUtil.showToast(bean.getMessage());
                    view.setAllGoods(null);
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (view != null) {
                    view.setAllGoods(null);
                }
            }
        });
    }
}
