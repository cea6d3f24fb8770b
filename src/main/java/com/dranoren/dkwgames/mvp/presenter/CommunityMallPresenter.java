/*
 * Drives the community mall home screen. Each public method reads the logged-in user id, sends a
 * request through CommunityModul or UserInfoManageModul with a retry step and IO-to-main
 * scheduling, and hands the outcome to the attached CommunityMallView. attachView must run before
 * any request, because every observer adds its Disposable to the CompositeDisposable created
 * there. detachView clears the view and disposes that container, which cancels pending requests; a
 * response that still arrives finds a null view and is dropped by the null checks. The two list
 * methods share one endpoint but differ in the sort argument and in how they report an empty or
 * failed result.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.bean.AddressListBean;
import com.dranoren.dkwgames.bean.CommunityMallListBean;
import com.dranoren.dkwgames.bean.CommunityUserInfoBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.modul.http.UserInfoManageModul;
import com.dranoren.dkwgames.mvp.view.CommunityMallView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区商城主页
 */
public class CommunityMallPresenter implements BasePresenter {

    /**
     * Created afresh on every attachView. Once detachView disposes it, anything added later is
     * disposed at once, so a presenter reused after detach needs attachView again.
     */
    private CompositeDisposable disposable;
    /**
     * Cast from the BaseView given to attachView and nulled on detach, so each callback checks it
     * before touching the screen.
     */
    private CommunityMallView view;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (CommunityMallView) view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
        // The isDisposed guard makes a second detach do nothing: clear cancels the tracked
        // requests, and dispose then makes the container reject later additions.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 商品列表
     */
    public void communityMallList(final int page, String type, String keyword) {

        String userId = UserLoginInfo.getInstance().getUserId();
        // A logged-out user has no id; null or empty becomes "", so the request still runs with an
        // empty user id instead of stopping.
        userId = TextUtils.isEmpty(userId) ? "" : userId;

        // The page goes out as a string (page 2 becomes "2") and the sort argument is fixed to "",
        // whereas getOneGoods passes its own sort.
        CommunityModul.getInstance().communityMallList(userId, page + "", type, "", keyword)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<CommunityMallListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Tracking the subscription here is what lets detachView cancel the request.
                disposable.add(d);
            }

            @Override
            public void onSuccess(CommunityMallListBean resultBean) {
                if (view != null) {
                    view.dimissLoading();
                    if (resultBean != null) {
                        // Only code 15 shows the returned list. Any other code toasts the server
                        // message and shows an empty list, so stale items never stay on screen.
                        if (resultBean.getCode() == 15) {
                            view.setList(resultBean.getList());
                        } else {
                            ToastUtil.showToast(resultBean.getMessage());
                            view.setList(new ArrayList<>());
                        }
                        // The limit-exchange flag is applied for every non-null response, whatever
                        // its code.
                        view.setNewTab(resultBean.isLimitExchange());
                    }else {
                        // A null response clears the list but leaves the tab flag untouched.
                        view.setList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (view != null) {
                    view.dimissLoading();
                    // On failure the loading indicator closes and the list is emptied, the same as
                    // for a bad code.
                    view.setList(new ArrayList<>());
                }
            }
        });
    }

    /**
     * 获取社区用户信息
     */
    public void getCommunityUserInfo(final Context context) {
        String userId = UserLoginInfo.getInstance().getUserId();
        // With no user id the method toasts the not-logged-in text, opens the login screen through
        // the given context, and sends no request.
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(context.getResources().getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(context);
            return;
        }

        CommunityModul.getInstance().getCommunityUserInfo(userId, "")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<CommunityUserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(CommunityUserInfoBean resultBean) {
                if (view != null) {
                    view.dimissLoading();
                    // User info reaches the view only when the data is present and the code is 15;
                    // otherwise the call just dismisses loading.
                    if (resultBean.getData() != null && resultBean.getCode() == 15) {
                        view.setCommunityUserInfo(resultBean.getData());
                    }
                }
            }

            // Failures leave the view unchanged.
            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }

    /**
     * 获取商品列表
     */
    public void getOneGoods(final int page, String type, String sort, String keyword) {

        String userId = UserLoginInfo.getInstance().getUserId();
        userId = TextUtils.isEmpty(userId) ? "" : userId;
        // Same endpoint as communityMallList, but with the caller's sort value passed through.
        CommunityModul.getInstance().communityMallList(userId, page + "", type, sort, keyword)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<CommunityMallListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(CommunityMallListBean resultBean) {
                if (view != null) {
                    // A null or empty list is not forwarded, so the view keeps what it already
                    // shows; loading is dismissed in both cases.
                    if (resultBean.getList() != null && resultBean.getList().size() > 0) {
                        view.setOneGoods(resultBean.getList());
                    }
                    view.dimissLoading();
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
     * 获取默认收货地址
     */
    public void getDefaultAddress() {
        // Fetches the user's full address list and reports only the entry marked as default.
        UserInfoManageModul.getInstance().getAddress().retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<AddressListBean>observableIO2Main())
                .subscribe(new MyRxObserver<AddressListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(AddressListBean addressListBean) {
                        if (view == null) {
                            return;
                        }
                        AddressListBean.AddressBean addressBean = null;
                        // The marker is compared as the string "1". For entries flagged "0", "1",
                        // "0", the second is chosen, and the loop stops at the first match.
                        int isDefault = 1;
                        if (addressListBean.getCode() == 16) {
                            List<AddressListBean.AddressBean> data = addressListBean.getData();
                            for (AddressListBean.AddressBean bean : data) {
                                if (String.valueOf(isDefault).equals(bean.getIsDefault())) {
                                    addressBean = bean;
                                    view.setDefaultAddress(addressBean);
                                    break;
                                }
                            }
                            // When nothing matched, including an empty list, null is reported so
                            // the view learns there is no default.
                            if (addressBean == null) {
                                view.setDefaultAddress(addressBean);
                            }

                        }else {
                            // Any code other than 16 also reports null.
                            view.setDefaultAddress(addressBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // A failed request reports null as well, so every outcome gives the view
                        // exactly one setDefaultAddress call.
                        view.setDefaultAddress(null);
                    }
                });
    }


}
