/*
 * Loads recommended circle content, made of a game part and a posts part, and passes both to a
 * GameCircleFragmentView. attachView creates the CompositeDisposable and stores the view.
 * getCircleRecommend registers its subscription in that container, so detachView both drops the
 * view and cancels a request still in flight. Only a response with non-null data reaches the view.
 * A null response, null data or an error leaves the view untouched.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.CircleRecommendBean;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CircleModul;
import com.dranoren.dkwgames.mvp.view.GameCircleFragmentView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class GameCircleFragmentPresenter implements BasePresenter {

    private CompositeDisposable disposable;
    private GameCircleFragmentView gameCircleFragmentView;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        gameCircleFragmentView=(GameCircleFragmentView)view;
    }

    @Override
    public void detachView() {
        if(gameCircleFragmentView!=null){
            gameCircleFragmentView=null;
        }
        if(!disposable.isDisposed()){
            disposable.clear();
            disposable.dispose();
        }
    }

    public void getCircleRecommend(){
        CircleModul.getInstance()
                .getCircleRecommend()
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<CircleRecommendBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Tracking the subscription here lets detachView cancel it. Calling
                        // getCircleRecommend before attachView would throw here, because the
                        // container is still null.
                        GameCircleFragmentPresenter.this.disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CircleRecommendBean circleRecommendBean) {
                        if(gameCircleFragmentView!=null){
                            // Both parts come from the same data object, so when data is null
                            // neither part is sent and the previous display stays as it was.
                            if(circleRecommendBean!=null&&circleRecommendBean.getData()!=null){
                                gameCircleFragmentView.setCircleRecommendResult(circleRecommendBean.getData().getGame(),circleRecommendBean.getData().getPosts());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
    }
}
