/*
 * Presenter that keeps a KbLimitedView and a CompositeDisposable between attachView and
 * detachView, which clears and disposes that container.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.view.KbLimitedView;

import io.reactivex.disposables.CompositeDisposable;

public class KbLimitedPresenter implements BasePresenter{

    private KbLimitedView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException unless the given view is a KbLimitedView.
        this.view = (KbLimitedView) view;
        disposable=new CompositeDisposable();
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
        // Needs a prior attachView call, since disposable is otherwise null here.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    public void getKbLimited(String roomid){


    }
}
