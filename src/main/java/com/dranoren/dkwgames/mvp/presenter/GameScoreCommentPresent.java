/*
 * Submits a user's score and review text for a game alias and reports success or failure to the
 * attached GameScoreCommentView. The view also shows toast messages. attachView creates a
 * CompositeDisposable that collects each request's subscription, and detachView cancels them. That
 * makes attachView a precondition both for submitComment and for detachView. Success is judged by
 * matching the server's message text, not by the callback alone.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.SubmitCommentBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.DiscussModul;
import com.dranoren.dkwgames.mvp.view.GameScoreCommentView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class GameScoreCommentPresent implements BasePresenter {

    private GameScoreCommentView gameScoreCommentView;

    /**
     * Created fresh on every attachView. detachView dereferences it, so calling detachView before
     * any attachView throws NullPointerException.
     */
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.gameScoreCommentView = (GameScoreCommentView) view;
    }

    @Override
    public void detachView() {
        if (gameScoreCommentView != null)
            gameScoreCommentView = null;
        if (!disposable.isDisposed()){
            // clear cancels the pending requests, and dispose then makes the container reject
            // later additions.
            disposable.clear();
            disposable.dispose();
        }
    }

    public void submitComment(String alias,String score,String content) {

        // Submitting needs a logged-in user name. Without one it throws NullPointerException
        // before any request is made, so callers must check the login first.
        String userName = UserLoginInfo.getInstance().getUser_name();
        if (userName == null)
            throw new NullPointerException();


        DiscussModul.getInstance().submitReview(alias,score,content,userName,"")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<SubmitCommentBean>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering the subscription lets detachView cancel an in-flight submit.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(SubmitCommentBean submitCommentBean) {


                        // Only an exact match with this fixed message text counts as success. Any
                        // other message goes to the failure toast.
                        if (gameScoreCommentView != null && submitCommentBean != null && "感谢您的参与".equals(submitCommentBean.getMessage())){
                            gameScoreCommentView.setSubmitResult(true);
                        }else {
                            // Also reached when the view is already detached, so the toast can
                            // still appear after the screen is gone.
                            ToastUtil.showToast("发布评论失败，" + submitCommentBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // The toast is shown even without a view. setSubmitResult(false) is only
                        // sent to a view that is still attached.
                        ToastUtil.showToast("发布评论失败");
                        if (gameScoreCommentView != null)
                            gameScoreCommentView.setSubmitResult(false);
                    }
                });


    }
}
