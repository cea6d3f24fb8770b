/*
 * Submits a real name and ID card number for creator verification and reports the server's verdict
 * to a CreatorCheckView. The request goes out with the fixed action "apply" and the current user
 * id. The reply code is passed through if it is one of four DkwConstants codes; any other code,
 * and any error, becomes -1. The submitted name and ID card are handed back with every result.
 * attachView must come first, since it creates the container each subscription joins; detachView
 * disposes it.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.CreatorCheckBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.view.CreatorCheckView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.DkwConstants;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 创作者认证：提交真实姓名与身份证号
 */
public class CreatorCheckPresenter implements BasePresenter {
    private CreatorCheckView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (CreatorCheckView) view;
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
     * 提交认证资料
     */
    public void realName(final String idCard, final String realName) {
        // CommunityModul takes realName before idCard, the reverse of this method's parameter
        // order, so keep the two apart when changing either call.
        CommunityModul.getInstance().creatorCheck(UserLoginInfo.getInstance().getUserId(), "apply", realName, idCard)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<CreatorCheckBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CreatorCheckBean bean) {
                        // With no view attached the method returns before the switch, so even a
                        // passing code does not set the real-name flag.
                        if (view == null) {
                            return;
                        }
                        // The four known codes reach the view unchanged, so it can tell them
                        // apart. All of them, and the -1 case, also carry the server message.
                        switch (bean.getCode()) {
                            case DkwConstants.CODE_CREATOR_SUBMIT_SUCCESS:
                                // The name and ID card passed, so the account is real-named now.
                                UserLoginInfo.getInstance().setRealName(true);
                                view.checkResult(bean.getCode(), realName, idCard, bean.getMessage());
                                break;
                            case DkwConstants.CODE_CREATOR_NOT_SUBMIT:
                            case DkwConstants.CODE_CREATOR_CHECK_FAIL:
                            case DkwConstants.CODE_CREATOR_CHECKING:
                                view.checkResult(bean.getCode(), realName, idCard, bean.getMessage());
                                break;
                            default:
                                // Any other answer is a refusal; its message tells why.
                                view.checkResult(-1, realName, idCard, bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable rp) {
                        if (view != null) {
                            // An error passes -1 like a refusal, but with an empty message,
                            // because there is no server text to show.
                            view.checkResult(-1, realName, idCard, "");
                        }
                    }
                });
    }
}
