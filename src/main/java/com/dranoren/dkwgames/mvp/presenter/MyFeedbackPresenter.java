/*
 * Handles the feedback screen: it loads the user's earlier feedback entries page by page and
 * submits a new entry with up to three pictures to the attached MyFeedbackView. A submission goes
 * through local validation, then the login check, then picture padding, and only then the
 * FeedbackModul request; each early exit dismisses the view's loading indicator. attachView
 * creates the CompositeDisposable that both requests register with. detachView drops the view and
 * disposes that composite. The user name from UserLoginInfo is used as the user id in both
 * requests.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.MyFeedbacksBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.FeedbackModul;
import com.dranoren.dkwgames.mvp.view.MyFeedbackView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MyFeedbackPresenter implements BasePresenter {
    private MyFeedbackView myFeedbackView;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        myFeedbackView = (MyFeedbackView) view;
    }

    @Override
    public void detachView() {
        if (myFeedbackView != null) {
            myFeedbackView = null;
        }
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }


    /**
     * 我的反馈
     */
    public void getMyFeedbacks(int page) {
        String userId = UserLoginInfo.getInstance().getUser_name();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(LeaderApplication.getContext().getResources().getString(R.string.gb_not_login));
            return;
        }
        // Passes the fixed value 10 together with the caller's page.
        FeedbackModul.getInstance().getFeedbacks(userId, 10, page)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<MyFeedbacksBean>() {

                    @Override
                    public void onSubscribe(Disposable disposables) {
                        super.onSubscribe(disposables);
                        disposable.add(disposables);
                    }

                    @Override
                    public void onSuccess(MyFeedbacksBean data) {
                        if (myFeedbackView != null) {
                            // getData() must be non-null. A null or empty row list is reported
                            // through noDate(true) and myFeedbackResult is not called.
                            if (data.getData().getRows() != null && data.getData().getRows().size() > 0) {
                                myFeedbackView.myFeedbackResult(data.getData().getRows());
                                myFeedbackView.noDate(false);
                            } else {
                                myFeedbackView.noDate(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                    }


                });

    }

    /**
     * 提交反馈信息
     */
    public void submitFeedbackQuestion(int type, String name, String contact, String phone, String remark, String content, String platform, ArrayList<String> pictures) {
        // Validation runs before the login check, so a missing field is reported even for a
        // logged-out user. myFeedbackView is used here without a null check, so a view must be
        // attached.
        boolean canSubmit = buildSubmitData(type, name, contact, phone, remark, content, platform);
        if (!canSubmit) {
            myFeedbackView.dimissLoading();
            return;
        }
        String userId = UserLoginInfo.getInstance().getUser_name();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(LeaderApplication.getContext().getResources().getString(R.string.gb_not_login));
            myFeedbackView.dimissLoading();
            return;
        }
        // The caller's picture list is padded in place to three entries before it is sent.
        ArrayList<String> picturePaths = buildPictures(pictures);
        FeedbackModul.getInstance().submitQuestions(userId, type, name, contact, phone, remark, content, platform, picturePaths)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (myFeedbackView != null) {
                            // Only code 15 is reported with true. Code 2013 and every other code
                            // are passed on with false; the 2013 branch gives the same result as
                            // the general one.
                            if (bean.getCode() == 15) {
                                myFeedbackView.submitFeedbackResult(15, true);
                            } else if (bean.getCode() == 2013) {
                                myFeedbackView.submitFeedbackResult(2013, false);
                            } else {
                                myFeedbackView.submitFeedbackResult(bean.getCode(), false);
                            }
                        }

                    }

                    // Errors only dismiss the loading indicator; submitFeedbackResult is not
                    // called.
                    @Override
                    public void onError(Throwable e) {
                        if (myFeedbackView != null) {
                            myFeedbackView.dimissLoading();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 判断是否可以上传反馈
     */
    private boolean buildSubmitData(int type, String name, String contact, String phone, String remark, String content, String platform) {
        // Types 2 and 3 also require name, phone and contact. For example, type 2 with an empty
        // phone shows the required-fields toast and returns false, while type 1 with only content
        // passes.
        if (type == 2 || type == 3) {
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(contact)) {
                ToastUtil.showToast("必填内容不可为空");
                return false;
            }
        }
        // Content is required for every type.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("反馈内容不能为空，请输入需要反馈的内容");
            return false;
        }
        return true;
    }

    /**
     * 配置照片数据
     */
    private ArrayList<String> buildPictures(ArrayList<String> pictures) {
        // A null list becomes a new list of three empty strings. A non-null list is appended to in
        // place, so the caller's list changes too; with one picture, two empty strings are added
        // to make three.
        if (pictures == null) {
            pictures = new ArrayList<>();
        }
        if (pictures.size() == 3) {
            return pictures;
        } else if (pictures.size() == 2) {
            pictures.add("");
        } else if (pictures.size() == 1) {
            pictures.add("");
            pictures.add("");
        } else {
            pictures.add("");
            pictures.add("");
            pictures.add("");
        }
        return pictures;
    }
}
