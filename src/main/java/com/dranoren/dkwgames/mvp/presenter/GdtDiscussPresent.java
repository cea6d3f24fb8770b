/*
 * Drives the game comment screens for a GdtDiscussView: the grade summary, pages of comments, one
 * comment with its replies, like or dislike, and posting. Comments and replies come from the same
 * DiscussModul list call and differ only in page size and in the pid sent. For a comment page, pid
 * is whatever the caller passes; for replies, it is the parent comment id. Every call sends
 * userName, which is "" for a visitor. Each subscription joins the CompositeDisposable that
 * attachView creates and detachView disposes. Grades, lists and likes are wrapped in retryWhen;
 * submitDiscuss is not.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.GameDiscussListBean;
import com.dranoren.dkwgames.bean.GameGradeBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.DiscussModul;
import com.dranoren.dkwgames.mvp.view.GdtDiscussView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏评论：评分、评论列表、评论的回复、点赞/踩与发表回复
 */
public class GdtDiscussPresent implements BasePresenter {

    /**
     * The comment list is read five to a page; the comment screen works out which page holds a row
     * from that size.
     */
    private static final String DISCUSS_PAGE_SIZE = "5";
    /**
     * Replies are read ten to a page, twice the comment page size.
     */
    private static final String REPLY_PAGE_SIZE = "10";
    /**
     * likeDiscuss answers this when the user has already liked or disliked the comment.
     */
    private static final int CODE_ALREADY_LIKED = 16;

    private GdtDiscussView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (GdtDiscussView) view;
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
     * 游戏的平均分与各星级评分人数
     */
    public void getGameGradeInfo(String alias) {
        DiscussModul.getInstance().getGameGrade(alias)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<GameGradeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(GameGradeBean gameGradeBean) {
                        if (view != null) {
                            // The bean goes through without a code check. The view therefore also
                            // receives answers whose code is not 15, and gets null only on error.
                            view.setGameGradeResult(gameGradeBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            view.setGameGradeResult(null);
                        }
                    }
                });
    }

    /**
     * 游戏的评论列表
     *
     * @param pid                  "0"：直接评论游戏的评论
     * @param isCurrentItemRefresh 为 true 时是重新读取某条评论所在的一页，而不是下一页
     */
    public void getDiscussList(String alias, String page, String type, String pid, final boolean isCurrentItemRefresh) {
        DiscussModul.getInstance().getDiscussList(userName(), alias, page, DISCUSS_PAGE_SIZE, type, pid)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<GameDiscussListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(GameDiscussListBean bean) {
                        if (view != null) {
                            view.dimissLoading();
                            // Missing data or rows become an empty list, so a successful answer
                            // never hands the view null.
                            List<GameDiscussListBean.DataBean.RowsBean> rows = bean.getData() != null && bean.getData().getRows() != null
                                    ? bean.getData().getRows() : new ArrayList<>();
                            // A one-row reload needs the row; an empty page leaves the list as it is.
                            if (!isCurrentItemRefresh || rows.size() > 0) {
                                view.setList(rows, isCurrentItemRefresh);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            view.dimissLoading();
                            // Example: an error with isCurrentItemRefresh false calls setList with
                            // an empty list and false. With isCurrentItemRefresh true there is no
                            // call, so the rows already shown stay.
                            if (!isCurrentItemRefresh) {
                                view.setList(new ArrayList<>(), false);
                            }
                        }
                    }
                });
    }

    /**
     * 一条评论和它的回复：第一页时显示评论本身，每页给出回复与回复总数
     *
     * @param parentId 评论 id
     */
    public void getDiscussChildList(String alias, final String page, String type, String parentId) {
        DiscussModul.getInstance().getDiscussList(userName(), alias, page, REPLY_PAGE_SIZE, type, parentId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<GameDiscussListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(GameDiscussListBean bean) {
                        if (view != null) {
                            view.dimissLoading();
                            GameDiscussListBean.DataBean data = bean.getData();
                            if (data == null) {
                                view.setChildList(new ArrayList<>());
                                return;
                            }
                            // The comment itself comes back in rows and is shown only for page
                            // "1". This is an exact string match, so a page passed as "01" would
                            // skip it.
                            if ("1".equals(page) && data.getRows() != null) {
                                view.setDiscussContent(data.getRows());
                            }
                            // Replies are in list, not rows, and a null list becomes empty. The
                            // count is reported for every page, not just the first.
                            view.setChildList(data.getList() != null ? data.getList() : new ArrayList<>());
                            view.getChildListSize(data.getCount());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // An error only dismisses loading. setChildList is not called, so the
                        // replies already shown stay.
                        if (view != null) {
                            view.dimissLoading();
                        }
                    }
                });
    }

    /**
     * 评论点赞或踩，每条评论只能赞或踩一次
     *
     * @param type 1 点赞，0 踩
     */
    public void gameDiscussToLike(String id, final int type) {
        DiscussModul.getInstance().likeDiscuss(userName(), id, type)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (view == null) {
                            return;
                        }
                        // Code 15 hands back the type that was sent, so the view knows whether the
                        // like or the dislike went through. CODE_ALREADY_LIKED goes to isLike. Any
                        // other code only shows its message as a toast, and only when the message
                        // is not empty.
                        if (baseBean.getCode() == 15) {
                            view.getDiscussToLike(type);
                        } else if (baseBean.getCode() == CODE_ALREADY_LIKED) {
                            view.isLike();
                        } else if (!TextUtils.isEmpty(baseBean.getMessage())) {
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }

                    // Errors are dropped silently: there is no toast and no view call.
                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                    }
                });
    }

    /**
     * 发表评论或回复
     *
     * @param grade 评分，回复时为 "0"
     * @param pid   被回复的评论 id，直接评论游戏时为 "0"
     * @param pics  本地图片路径，可为空
     */
    public void submitDiscuss(String alias, String gameName, String type, String content, String grade,
                              String pid, List<String> pics) {
        // pics go to DiscussModul unchanged. This chain has no retryWhen, so a failed post is not
        // resubscribed here.
        DiscussModul.getInstance().submitDiscuss(userName(), alias, gameName, type, content, grade, pid, pics)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (view != null) {
                            // The view gets 1 only for code 15. Any other code, and any error,
                            // gives 0.
                            view.sendReplyResult(baseBean.getCode() == 15 ? 1 : 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            view.sendReplyResult(0);
                        }
                    }
                });
    }

    /**
     * The logged-in user's name, or "" for a visitor.
     */
    private static String userName() {
        String userName = UserLoginInfo.getInstance().getUser_name();
        return userName == null ? "" : userName;
    }
}
