/*
 * Fetches a page of the logged-in user's community task experience records and hands them to an
 * attached ExperienceRecordView. attachView must run first, because it creates the
 * CompositeDisposable and stores the view that the response callbacks check. detachView clears the
 * view reference and disposes that container. getCommunityExRecord sends the user id with the page
 * and page size it is given. While a view is attached, every response or error ends in exactly one
 * setList call, with either the returned list or an empty one.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.ExperienceRecordBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.view.ExperienceRecordView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class ExperienceRecordPresenter implements BasePresenter {

    private ExperienceRecordView view;

    private CompositeDisposable disposable;
    @Override
    public void attachView(BaseView v) {
        disposable = new CompositeDisposable();
        view=(ExperienceRecordView)v;
    }

    @Override
    public void detachView() {
        if(view!=null) {
            view=null;
        }
        if(!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }
    public void getCommunityExRecord(String page,String pagesize){
        String userId = UserLoginInfo.getInstance().getUserId();
        // A missing login falls back to an empty user id instead of aborting, so the request is
        // still sent.
        if (TextUtils.isEmpty(userId)) {
            userId="";
        }
        CommunityModul.getInstance()
                .communityTaskRecord(userId,page,pagesize)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<ExperienceRecordBean>() {
                    @Override
                    public void onSuccess(ExperienceRecordBean experienceRecordBean) {
                        if(view!=null) {
                            // Only code 15 with a non-null list is shown. Any other code or a null
                            // list gives the view an empty list instead.
                            if(experienceRecordBean.getCode()==15&&experienceRecordBean.getList()!=null) {
                                view.setList(experienceRecordBean.getList());
                            }else {
                                view.setList(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if(view!=null) {
                            view.setList(new ArrayList<>());
                        }
                    }
                });
    }
}
