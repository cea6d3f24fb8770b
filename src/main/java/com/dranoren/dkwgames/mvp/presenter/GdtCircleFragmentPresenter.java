/*
 * Requests a small list of circle posts for a given pid on behalf of the current user, and hands
 * the rows to the attached GdtCircleView. When the response has no rows, it substitutes a single
 * placeholder row instead. Subscriptions are collected in a CompositeDisposable created by
 * attachView and cancelled by detachView, so attachView must come first. Errors are swallowed and
 * leave the view unchanged.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.PostsListBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CircleModul;
import com.dranoren.dkwgames.mvp.view.GdtCircleView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GdtCircleFragmentPresenter implements BasePresenter {

    private GdtCircleView gdtCircleView;

    /**
     * Created per attachView. It holds the post request's subscription so detachView can cancel
     * it.
     */
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.gdtCircleView = (GdtCircleView) view;
    }

    @Override
    public void detachView() {
        if (gdtCircleView != null)
            gdtCircleView = null;
        if (!disposable.isDisposed()){
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * pid chooses which circle's posts are requested. The outcome arrives only through
     * setCircleResult.
     */
    public void getCirclePosts(String pid){
        // Without a logged-in name, an empty string is sent, so the request still goes out without
        // a user.
        String userName = UserLoginInfo.getInstance().getUser_name();
        if (userName == null)
            userName = "";


        // The call passes 5 and 1 as its numeric arguments, with an empty string in between.
        CircleModul.getInstance().getPostList(userName,pid,"",5,1)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<PostsListBean>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(PostsListBean postsListBean) {

                        if (gdtCircleView != null){
                            // Rows are sent only when there is at least one. A null response, a
                            // null data object or zero rows all take the placeholder branch. A
                            // null rows list inside data throws instead.
                            if (postsListBean != null && postsListBean.getData() != null && postsListBean.getData().getRows().size() > 0){
                                gdtCircleView.setCircleResult(postsListBean.getData().getRows());
                            }else {
                                // The placeholder has pid "0" and an empty name, so the view
                                // always receives a list with at least one entry.
                                PostsListBean.DataBean.RowsBean allBean = new PostsListBean.DataBean.RowsBean();
                                allBean.setPid("0");
                                allBean.setName("");
                                List<PostsListBean.DataBean.RowsBean> list = new ArrayList<>();
                                list.add(allBean);
                                gdtCircleView.setCircleResult(list);
                            }

                        }
                    }

                    // Failures are ignored, so no placeholder is shown and the view keeps its
                    // previous content.
                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
    }


}
