/*
 * Fetches one page of official posts for an OfficialPostsView. No user id is involved: getList
 * sends only the type, the page as a string and a fixed "10" through CommunityModul with retry.
 * Each response, failure or bad code ends with the loading indicator dismissed and setList called.
 * attachView must precede getList so the subscription can join the container that detachView
 * disposes.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.OfficialPostsBean;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.view.OfficialPostsView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class CommunityOfficialPostsPresenter implements BasePresenter {

    /**
     * Holds the request subscription; replaced on each attachView.
     */
    private CompositeDisposable disposable;
    private OfficialPostsView view;


    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (OfficialPostsView) view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }



    public void getList(int page, String type) {
        // Argument order is type, page, then "10"; page 3 goes out as "3".
        CommunityModul.getInstance().communityOfficialList(type, page+"", "10")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<OfficialPostsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(OfficialPostsBean resultBean) {
                if (view != null) {
                    view.dimissLoading();
                    if (resultBean != null) {
                        // Code 15 shows the posts; another code toasts the message and empties the
                        // list.
                        if (resultBean.getCode() == 15) {
                            view.setList(resultBean.getList());
                        } else {
                            ToastUtil.showToast(resultBean.getMessage());
                            view.setList(new ArrayList<>());
                        }
                    }else {
                        // A null response empties the list silently.
                        view.setList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                // On failure loading closes and the list is emptied.
                if (view != null){
                    view.dimissLoading();
                    view.setList(new ArrayList<>());
                }
            }
        });
    }
}
