/*
 * Fetches a community user's profile and toggles following another user, forwarding results to the
 * attached CommunityMainMyView. Every response or error that arrives while the view is attached
 * also dismisses the view's loading state. attachView creates the CompositeDisposable that each
 * request's subscription joins, and detachView nulls the view and disposes that composite,
 * cancelling pending calls. Code 15 is handled as success; other codes are shown as a toast of the
 * server message.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.CommunityMainMyBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.view.CommunityMainMyView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 *
 * description：我的社区
 */

public class CommunityMainMyPresenter implements BasePresenter {
    private CommunityMainMyView view;
    /**
     * Replaced on every attachView, so attaching again after a detach starts with a live composite
     * instead of a disposed one that would cancel each new subscription at once.
     */
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (CommunityMainMyView) view;
    }

    @Override
    public void detachView() {
        if (view !=null)
            view = null;
        if(!disposable.isDisposed()){
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     *
     * description：获取社区用户信息
     */
    public void getCommunityUser(String user_id,String target_user_id){
        // Both ids are taken from the caller as given, with no empty check, unlike followUser,
        // which reads the current user from UserLoginInfo.
        CommunityModul.getInstance().getCommunityUser(user_id,target_user_id)
                .retryWhen(new RxJavaRetryWhere())//网络错误重试
                .compose(RxSchedulers.<CommunityMainMyBean>observableIO2Main())
                .subscribe(new MyRxObserver<CommunityMainMyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CommunityMainMyBean communityMainMyBean) {
                        // Loading is dismissed before the bean is examined, so it ends even for a
                        // null bean. A null bean otherwise produces no update and no toast.
                        if(view != null){
                            view.dimissLoading();
                            if(communityMainMyBean != null){
                                if(communityMainMyBean.getCode() ==15){
                                    // Only the bean's data part is handed to the view, not the
                                    // wrapper with its code and message.
                                    view.setData(communityMainMyBean.getData());
                                }else{
                                    ToastUtil.showToast(communityMainMyBean.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if(view != null){
                            view.dimissLoading();
                        }
                    }
                });
    }

    /**
     *
     * description：关注用户
     */
    public void followUser(String targetUserId){
        String userId = UserLoginInfo.getInstance().getUserId();
        if(TextUtils.isEmpty(userId)){
            // TextUtils.isEmpty is true for null as well as for "", so a null id becomes "" and
            // the follow request is still sent.
            userId = "";
        }

        CommunityModul.getInstance().followUser(userId,targetUserId)
                .retryWhen(new RxJavaRetryWhere())//网络错误重试
                .compose(RxSchedulers.<BaseBean>observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if(view != null){
                            view.dimissLoading();
                            if(baseBean != null){
                                // Both 15 and 16 are passed to followResult as the raw code,
                                // leaving the view to map the code to its follow state. Every
                                // other code becomes a toast.
                                if(baseBean.getCode() ==15 || baseBean.getCode() ==16){
                                    view.followResult(baseBean.getCode());
                                }else{
                                    ToastUtil.showToast(baseBean.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // On error only the loading state is cleared; the follow state shown by
                        // the view is left untouched.
                        if(view != null){
                            view.dimissLoading();
                        }
                    }
                });
    }
}
