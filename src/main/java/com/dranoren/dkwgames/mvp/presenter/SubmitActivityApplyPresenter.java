/*
 * Submits a game-activity application and loads the sub-users tied to a game, reporting both to a
 * SubmitActivityApplyView. A submission first passes required-field checks and a logged-in check.
 * It is then sent through GameActivityModul with retry and IO-to-main scheduling, and the view
 * finally receives a boolean result. The sub-user lookup goes through TransactionModul and hands
 * the view either the first entry's sub list or null. attachView must come first, because it
 * creates the composite that the submission's subscription is added to. detachView nulls the view
 * and cancels what that composite holds.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.TransactionSubUserBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.GameActivityModul;
import com.dranoren.dkwgames.mvp.modul.http.TransactionModul;
import com.dranoren.dkwgames.mvp.view.SubmitActivityApplyView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SubmitActivityApplyPresenter implements BasePresenter {
    /**
     * Holds subscriptions that detachView cancels; it is recreated on every attachView because a
     * disposed composite cannot be reused.
     */
    private CompositeDisposable disposable;
    /**
     * Set to null on detach, so each callback checks it before use.
     */
    private SubmitActivityApplyView submitActivityApplyView;

    @Override
    public void attachView(BaseView baseView) {
        disposable = new CompositeDisposable();
        submitActivityApplyView = (SubmitActivityApplyView) baseView;
    }

    @Override
    public void detachView() {
        if (submitActivityApplyView != null) {
            submitActivityApplyView = null;
        }
        // The composite is cleared first and then disposed, so pending requests are cut and later
        // additions are rejected.
        if (!disposable.isDisposed()) {
            disposable.clear();  // 保证 Activity 结束，切断所有的后台操作线程
            disposable.dispose();
        }
    }

    /**
     * Only account, serverId, roleName and id are checked; gameId, gameName, screenShot and
     * worldLevel are sent as given. Note the order in the module call: the user name is inserted
     * between id and screenShot.
     */
    public void submitActivityApply(String account,
                                    String serverId,
                                    String roleName,
                                    String gameId,
                                    String gameName,
                                    String id,
                                    String screenShot,
                                    String worldLevel) {
        // Returns on the first failed field, and the validator has already shown the reason.
        if (!chackSubmitInfo(account, serverId, roleName, id)) {
            return;
        }

        // The application is tied to the logged-in user name; when it is empty a not-logged-in
        // toast appears and no request is made.
        String userName = UserLoginInfo.getInstance().getUser_name();
        if (TextUtils.isEmpty(userName)) {
            String notLogin = LeaderApplication.getContext().getResources().getString(R.string.gb_not_login);
            ToastUtil.showLongToast(notLogin);
            return;
        }

        GameActivityModul.getInstance().submitActivityApply(
                account,
                serverId,
                roleName,
                gameId,
                gameName,
                id,
                userName,
                screenShot,
                worldLevel
                )
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new Observer<BaseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // A plain Observer is used here, so the disposable is added directly with
                        // no base-class onSubscribe to call.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (submitActivityApplyView != null) {
                            // Success needs both code 15 and the exact success message; any other
                            // pair shows the server message and reports false.
                            if (baseBean.getCode() == 15 && "请求成功".equals(baseBean.getMessage())) {
                                submitActivityApplyView.setSubmitResult(true);
                            } else {
                                ToastUtil.showToast(baseBean.getMessage());
                                submitActivityApplyView.setSubmitResult(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every network failure reports false with a generic toast, but only while
                        // a view is attached.
                        if (submitActivityApplyView != null) {
                            ToastUtil.showToast("网络异常，请稍后重试");
                            submitActivityApplyView.setSubmitResult(false);
                        }

                    }

                    // Results are handled entirely in onNext, so completion needs no action.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks run in a fixed order: account, then server, then role name, then activity id. The
     * first empty value returns false. The first three show a toast. An empty id is only logged,
     * so the user sees no message for it.
     */
    private boolean chackSubmitInfo(String account,
                                    String serverId,
                                    String roleName,
                                    String id) {
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showLongToast("账号不可为空");
            return false;
        } else if (TextUtils.isEmpty(serverId)) {
            ToastUtil.showLongToast("区服不可为空");
            return false;
        } else if (TextUtils.isEmpty(roleName)) {
            ToastUtil.showLongToast("角色名不可为空");
            return false;
        } else if (TextUtils.isEmpty(id)) {
            LogUtil.e("提交活动申请的活动id为空");
            return false;
        }
        return true;
    }

    /**
     * The third argument is passed as an empty string, and the user id comes from the login
     * singleton.
     */
    public void getSubUserByAlias(String game_id) {
        String userId = UserLoginInfo.getInstance().getUserId();
        TransactionModul.getInstance().getSubUser(userId, game_id, "")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<TransactionSubUserBean>() {
                    @Override
                    public void onSuccess(TransactionSubUserBean transactionSubUserBean) {
                        // The result is dropped if the view has already been detached.
                        if (submitActivityApplyView == null) return;

                        // Any missing level is reported to the view as null rather than skipped.
                        // That includes a null response, null data, an empty list or a null first
                        // element. For example, an empty data list gives setSubUserDate(null).
                        if (transactionSubUserBean == null
                                || transactionSubUserBean.getData() == null
                                || transactionSubUserBean.getData().size() <= 0
                                || transactionSubUserBean.getData().get(0) == null) {
                            submitActivityApplyView.setSubUserDate(null);
                            return;
                        }
                        // Only the first entry's sub list is used; any further entries are
                        // ignored.
                        submitActivityApplyView.setSubUserDate(transactionSubUserBean.getData().get(0).getSub());
                    }

                    // Failures are ignored, so the view gets no callback and keeps its previous
                    // sub-user data.
                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable throwable) {

                    }
                });
    }
}
