/*
 * Fetches customer-service replies for one of several request kinds and returns them to a FAQView,
 * tagged with the caller's type. Which of id and question matters depends on type, and AppModul
 * receives all three unchanged. The subscription joins the CompositeDisposable made in attachView,
 * so attachView must be called first; detachView cancels anything still pending.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.FAQBean;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.AppModul;
import com.dranoren.dkwgames.mvp.view.FAQView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.MyUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 智能客服：问题列表、问题答案与关键字检索
 */
public class FAQPresenter implements BasePresenter {
    private FAQView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (FAQView) view;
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

    /**
     * 获取客服回复。结果码不是 15、没有问题行或请求失败时，视图收到 null
     *
     * @param id       上级问题 id（取二级问题时）
     * @param question 关键字（关键字检索时）
     * @param type     FAQEnum 的值，原样回传给视图
     */
    public void getFAQContent(String id, String question, int type) {
        // type is captured by the callbacks and handed back with every result. Several requests of
        // different kinds can therefore be pending at once, and the view can still match each
        // answer to its kind.
        AppModul.getInstance().getReply(id, question, type)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<FAQBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(FAQBean bean) {
                        if (view != null) {
                            // The checks run left to right, so getRows is only reached once the
                            // code is 15 and data is non-null. A bean that fails any check reaches
                            // the view as null, exactly like an error.
                            boolean hasRows = bean.getCode() == 15 && bean.getData() != null
                                    && MyUtils.isListNotNull(bean.getData().getRows());
                            view.faqResult(type, hasRows ? bean : null);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            view.faqResult(type, null);
                        }
                    }
                });
    }
}
