/*
 * Loads data for the game welfare screen: per-game gift counts from GiftModul, and a banner image
 * looked up under the "welfare02" key through DictionariesManage. Both results go to the attached
 * GameWelfareFragmentView, and only when it is still attached. The gift request's subscription
 * goes into a CompositeDisposable, which detachView cancels. The image lookup is a callback that
 * is not tracked there. attachView must run first, because detachView dereferences the disposable
 * container.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.GameGiftNumBean;
import com.dranoren.dkwgames.manage.DictionariesManage;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.GiftModul;
import com.dranoren.dkwgames.mvp.view.GameWelfareFragmentView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GameWelfareFragmentPresenter implements BasePresenter {
    private GameWelfareFragmentView gameWelfareFragmentView;

    /**
     * Recreated on each attachView. Only getGameGiftNum adds to it.
     */
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.gameWelfareFragmentView = (GameWelfareFragmentView) view;
    }

    @Override
    public void detachView() {
        if (gameWelfareFragmentView != null)
            gameWelfareFragmentView = null;
        if (!disposable.isDisposed()){
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * Results reach the view through setGameGifNumData. Failures produce no view call at all.
     */
    public void getGameGiftNum(){

        GiftModul.getInstance().getGameGiftNum()
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<GameGiftNumBean>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(GameGiftNumBean gameGiftNumBean) {

                        if (gameWelfareFragmentView != null){

                            // When data is null the view receives nothing. A null rows list inside
                            // non-null data throws at the loop.
                            if (gameGiftNumBean.getData() != null){

                                List<GameGiftNumBean.DataBean.RowsBean> rows = gameGiftNumBean.getData().getRows();

                                List<GameGiftNumBean.DataBean.RowsBean> gameGiftNumList = new ArrayList<>();

                                // Filtering builds a new list in server order. For example, counts
                                // "0", "3" and "1" leave the rows with "3" and "1".
                                for (GameGiftNumBean.DataBean.RowsBean rowsBean : rows) {
                                    //过滤数量为0的礼包
                                    if (!"0".equals(rowsBean.getCradCount())){
                                        gameGiftNumList.add(rowsBean);
                                    }
                                }

                                gameWelfareFragmentView.setGameGifNumData(gameGiftNumList);
                            }

                        }

                    }

                    // Errors are ignored, so the view keeps whatever it showed before.
                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });

    }


    /**
     * Only the first dictionary entry is used. Its image source and game are passed together to
     * setWelfareImage.
     */
    public void getGameWelfareImage(){

        DictionariesManage.getInstance().getDictionariesImage("welfare02", imageBean -> {
            if (gameWelfareFragmentView != null){
                if (imageBean.getData() != null && imageBean.getData().get(0) != null)
                    gameWelfareFragmentView.setWelfareImage(imageBean.getData().get(0).getImg_src(),imageBean.getData().get(0).getGame());
            }
        });


    }

}
