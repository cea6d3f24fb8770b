/*
 * Handles shipping warehouse items to an address and recycling them for rune stones, and looks up
 * the default address to prefill the form. send and recycle both go through submit, which shows
 * loading, joins the item ids into one request and reports the outcome with the message through
 * submitResult. The static defaultOf is also called by the mall and community-mall presenters, so
 * changing how the default is picked affects all three pages. attachView must run first because it
 * creates the CompositeDisposable that every request joins.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.AddressListBean;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.mvp.modul.http.BlindBoxModul;
import com.dranoren.dkwgames.mvp.modul.http.UserInfoManageModul;
import com.dranoren.dkwgames.mvp.view.BlindBoxSendView;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 仓库物品发货（填写收货信息）与批量回收
 */
public class BlindBoxSendPresenter implements BasePresenter {

    private CompositeDisposable disposable;
    private BlindBoxSendView view;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (BlindBoxSendView) view;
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
     * 默认收货地址（getAddress 成功为 code 16，isDefault 为 "1" 的一项）
     */
    public void getDefaultAddress() {
        UserInfoManageModul.getInstance().getAddress()
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<AddressListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(AddressListBean bean) {
                if (view != null) {
                    view.setDefaultAddress(defaultOf(bean));
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (view != null) {
                    view.setDefaultAddress(null);
                }
            }
        });
    }

    /**
     * 默认地址，没有时为 null
     */
    static AddressListBean.AddressBean defaultOf(AddressListBean bean) {
        // Unlike the other responses here, the address list counts as successful with code 16. Any
        // other code, a null bean or null data gives null.
        if (bean == null || bean.getCode() != 16 || bean.getData() == null) {
            return null;
        }
        // Returns the first entry whose isDefault equals "1". For example, with entries marked
        // "0", "1", "1" the second entry is returned; with none marked, the loop falls through to
        // null.
        for (AddressListBean.AddressBean address : bean.getData()) {
            if ("1".equals(address.getIsDefault())) {
                return address;
            }
        }
        return null;
    }

    /**
     * 申请发货
     */
    public void send(List<String> rids, String consignee, String tel, String address) {
        submit("send", rids, consignee, tel, address);
    }

    /**
     * 回收换符石
     */
    public void recycle(List<String> rids) {
        // Recycling needs no address, so the three delivery fields are sent as empty strings.
        submit("recycle", rids, "", "", "");
    }

    private void submit(String type, List<String> rids, String consignee, String tel, String address) {
        if (view != null) {
            view.showLoading();
        }
        // Ids are joined with commas; for example, ["11","12"] becomes "11,12", and an empty list
        // becomes an empty string. No retry operator is applied to this write.
        BlindBoxModul.getInstance().exchangeExchange(type, TextUtils.join(",", rids), consignee, tel, address)
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (view != null) {
                    view.dimissLoading();
                    // The server message is forwarded on success as well as on failure, while a
                    // network error substitutes a fixed message.
                    view.submitResult(bean.getCode() == 15, bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (view != null) {
                    view.dimissLoading();
                    view.submitResult(false, "网络异常，请稍后重试");
                }
            }
        });
    }
}
