/*
 * Drives the blind-box detail page. It loads the box together with the user's rune stones and the
 * prize list, loads a recommendation list, checks whether a draw is affordable, and performs the
 * draw. drawCheck sends its result to either allowDraw or notAllowDraw. draw is a separate call
 * that takes the same box, state and price plus the exchange flag. No state is kept between the
 * two beyond the CompositeDisposable created in attachView. Both drawCheck and draw show loading
 * before the request and hide it in every callback while the view is attached.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.content.Context;

import com.dranoren.dkwgames.bean.BlindBoxDrawBean;
import com.dranoren.dkwgames.bean.BlindBoxDrawCheckBean;
import com.dranoren.dkwgames.bean.BlindBoxInfoBean;
import com.dranoren.dkwgames.bean.BlindBoxListBean;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.BlindBoxModul;
import com.dranoren.dkwgames.mvp.view.BlindBoxInfoView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 盲盒详情：盲盒信息、推荐盲盒、抽奖检查与抽奖
 */
public class BlindBoxInfoPresenter implements BasePresenter {

    /**
     * 平台币不足（由页面提示前往充值，这里不再提示）
     */
    private static final int CODE_COIN_NOT_ENOUGH = 31001;

    /**
     * This is created anew in each attachView. All four request methods add their subscriptions
     * here so detachView can cancel them together.
     */
    private CompositeDisposable disposable;
    private BlindBoxInfoView view;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (BlindBoxInfoView) view;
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
     * 盲盒信息、用户符石与奖品；notRefreshState 原样交给页面（"1" 首次加载，"2" 刷新）
     */
    public void getBlindBoxInfo(String boxId, String notRefreshState) {
        // notRefreshState is not sent to the server. It is only captured by the observer, where it
        // decides which parts of the response reach the view.
        BlindBoxModul.getInstance().getBlindBoxInfo(boxId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<BlindBoxInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(BlindBoxInfoBean bean) {
                if (view == null) {
                    return;
                }
                // A response counts only with code 15 and a non-null box. The user block is
                // optional: when it is absent, setUserInfo is simply not called.
                if (bean.getCode() == 15 && bean.getBlindBox() != null) {
                    view.setBoxInfo(bean.getBlindBox(), notRefreshState);
                    if (bean.getUser() != null) {
                        view.setUserInfo(bean.getUser());
                    }
                    // 奖品只在首次加载时填入；刷新（"2"）只更新盲盒信息与符石，列表不重复追加
                    if ("1".equals(notRefreshState)) {
                        // A null goods list becomes an empty list, so the view always gets a list
                        // on first load. Any value other than "1", not only "2", skips the list.
                        view.setList(bean.getGoodsList() == null ? new ArrayList<>() : bean.getGoodsList());
                    }
                } else {
                    // On failure the empty list is passed regardless of notRefreshState, including
                    // during a refresh.
                    ToastUtil.showToast(bean.getMessage());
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
     * 盲盒列表（如 "recommend" 推荐盲盒）
     */
    public void getBlindBoxList(String type) {
        BlindBoxModul.getInstance().getBlindBoxList(type)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<BlindBoxListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(BlindBoxListBean bean) {
                // Recommendations are optional. Only a code 15 response with a list updates the
                // view; any other response or a network error leaves the section as it was, with
                // no toast.
                if (view != null && bean.getCode() == 15 && bean.getList() != null) {
                    view.setRecommendList(bean.getList());
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }

    /**
     * 抽奖前检查：符石足够时 allowDraw，不足（differ 大于 0）时 notAllowDraw
     */
    public void drawCheck(Context context, String boxId, String state, String price) {
        if (view != null) {
            view.showLoading();
        }
        BlindBoxModul.getInstance().drawCheck(boxId, state, price)
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<BlindBoxDrawCheckBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(BlindBoxDrawCheckBean bean) {
                if (view == null) {
                    return;
                }
                view.dimissLoading();
                if (bean.getCode() == 15 && bean.getData() != null) {
                    // differ is parsed as a number. For example, "12.5" is above 0, so
                    // notAllowDraw receives the data with the shortfall, while "0" or a negative
                    // value goes to allowDraw.
                    if (NumberUtils.parseDouble(bean.getData().getDiffer()) > 0) {
                        view.notAllowDraw(bean.getData());
                    } else {
                        view.allowDraw(bean.getData());
                    }
                } else {
                    // A rejected check toasts the server message through the passed Context and
                    // calls neither allowDraw nor notAllowDraw.
                    ToastUtil.showToast(context, bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (view != null) {
                    view.dimissLoading();
                }
            }
        });
    }

    /**
     * 抽奖：exchange 为 "1" 时先兑换差额符石再抽
     */
    public void draw(Context context, String boxId, String state, String price, String exchange) {
        if (view != null) {
            view.showLoading();
        }
        // No retry operator wraps the draw, so a failing draw request is not re-sent
        // automatically.
        BlindBoxModul.getInstance().draw(boxId, state, price, exchange)
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<BlindBoxDrawBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(BlindBoxDrawBean bean) {
                if (view == null) {
                    return;
                }
                view.dimissLoading();
                if (bean.getCode() == 15) {
                    view.drawSuccess(bean);
                } else {
                    // CODE_COIN_NOT_ENOUGH only suppresses the toast; drawFailed still receives
                    // the code. For example, 31001 gives no toast and drawFailed(31001), while any
                    // other non-15 code gives both.
                    if (bean.getCode() != CODE_COIN_NOT_ENOUGH) {
                        ToastUtil.showToast(context, bean.getMessage());
                    }
                    view.drawFailed(bean.getCode());
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                // A network error only hides loading; neither drawSuccess nor drawFailed is
                // called.
                if (view != null) {
                    view.dimissLoading();
                }
            }
        });
    }
}
