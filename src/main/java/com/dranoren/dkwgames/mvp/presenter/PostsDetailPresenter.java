/*
 * Drives the post detail screen: each public method sends one CommunityModul request
 * (getPostsDetail sends two), moves the reply to the main thread and hands the result to the
 * attached PostsDetailView or to a consumer the caller supplies. attachView must run before any
 * request, because it creates the CompositeDisposable that every subscription joins and sets the
 * view that several methods call before subscribing. detachView nulls the view and disposes
 * pending subscriptions. Every callback that uses the view first checks it for null, so a reply
 * arriving after detach is dropped. A response code of 15 is read as success throughout, and the
 * user id always comes from userId().
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.bean.PostsCommentBean;
import com.dranoren.dkwgames.bean.ReportBean;
import com.dranoren.dkwgames.bean.SubmitResultBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.view.PostsDetailView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 帖子详情：帖子、评论与回复、评论提交与删除、收藏、点赞、关注作者、删除帖子、举报
 */
public class PostsDetailPresenter implements BasePresenter {
    /**
     * communityPostsCollection 的 type：收藏帖子、点赞帖子、点赞评论
     */
    public static final String TYPE_COLLECT = "1";
    /**
     * Callers pass TYPE_LIKE_POSTS or TYPE_LIKE_COMMENT as the type argument of like();
     * postsCollection supplies TYPE_COLLECT itself, and all three go to the same
     * communityPostsCollection endpoint.
     */
    public static final String TYPE_LIKE_POSTS = "2";
    public static final String TYPE_LIKE_COMMENT = "3";

    /**
     * Set by attachView and nulled by detachView; callbacks test it for null because a network
     * reply can arrive after the screen has detached.
     */
    private PostsDetailView view;
    /**
     * Collects every request's subscription so that detachView can cancel requests still in
     * flight.
     */
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView baseView) {
        // A new container is made on each attach, so a presenter re-attached after detachView gets
        // a live one; a disposed CompositeDisposable would immediately dispose anything added to
        // it.
        disposable = new CompositeDisposable();
        // The cast throws ClassCastException if the view passed in does not implement
        // PostsDetailView.
        view = (PostsDetailView) baseView;
    }

    @Override
    public void detachView() {
        view = null;
        // clear() disposes the current subscriptions, and dispose() then marks the container
        // itself disposed, so later add calls dispose their argument at once.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * Turns a null or empty stored id into "", so every request below receives a non-null user id
     * string.
     */
    private static String userId() {
        String userId = UserLoginInfo.getInstance().getUserId();
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    /**
     * 帖子详情，并记一次浏览
     */
    public void getPostsDetail(String postsId) {
        // Called on view without a null check, so getPostsDetail must be called while a view is
        // attached; both callbacks of the detail request dismiss this, and the view-count call
        // below never touches it.
        view.showGlobalLoading();
        // Only the detail fetch goes through retryWhen; the view-count request below is sent once.
        CommunityModul.getInstance().communityPostsInfo(userId(), postsId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<CommunityPostsDetailBean>observableIO2Main())
                .subscribe(new MyRxObserver<CommunityPostsDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering the subscription is what lets detachView cancel it; every
                        // request in this class does the same after calling MyRxObserver's own
                        // onSubscribe.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CommunityPostsDetailBean bean) {
                        if (view == null) return;
                        view.dismissGlobalLoading();
                        // Code 15 with null data is still treated as a failure, so setPostsDetail
                        // never receives null.
                        if (bean.getCode() == 15 && bean.getData() != null) {
                            view.setPostsDetail(bean.getData());
                        } else {
                            // The server message goes to setPostsDetailFail, so for this case the
                            // view shows the server's wording.
                            view.setPostsDetailFail(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view == null) return;
                        view.dismissGlobalLoading();
                        // A null ResponeThrowable yields an empty message, never null.
                        view.setPostsDetailFail(responeThrowable == null ? "" : responeThrowable.message);
                    }
                });
        // Records one view of the post; it is subscribed right after the detail request without
        // waiting for it, and both of its callbacks ignore the outcome.
        CommunityModul.getInstance().communityPostsClick(userId(), postsId)
                .compose(RxSchedulers.<BaseBean>observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                    }
                });
    }

    /**
     * 一页评论（每条带前两条回复）；第一页时一并给出评论总数
     */
    public void getComments(String postsId, int page, String sort) {
        // The third argument "0" fills the slot where getChildComments passes a comment id, so
        // this call reads top-level comments; the page number is sent as a string.
        CommunityModul.getInstance().communityPostsComment(postsId, userId(), "0", String.valueOf(page), sort)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<PostsCommentBean>observableIO2Main())
                .subscribe(new MyRxObserver<PostsCommentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(PostsCommentBean bean) {
                        if (view == null) return;
                        if (bean.getCode() == 15) {
                            // The total is pushed only for page 1; for example, loading page 3
                            // leaves the count set from page 1 untouched.
                            if (page == 1) {
                                view.setTotalComments(bean.getTotal());
                            }
                            view.setCommentsList(bean.getData());
                        } else {
                            // A non-15 code and an error both hand null to setCommentsList, so the
                            // view must treat null as a failed page load.
                            view.setCommentsList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            view.setCommentsList(null);
                        }
                    }
                });
    }

    /**
     * 一条评论的全部回复，交给 refreshCommentsList
     */
    public void getChildComments(String postsId, String commentId) {
        // Called without a null check, so getChildComments must be called while a view is
        // attached.
        view.showLoading();
        // Fixed to page "1" and sort "new", so only that first page of replies for commentId is
        // requested.
        CommunityModul.getInstance().communityPostsComment(postsId, userId(), commentId, "1", "new")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<PostsCommentBean>observableIO2Main())
                .subscribe(new MyRxObserver<PostsCommentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(PostsCommentBean bean) {
                        if (view == null) return;
                        view.dimissLoading();
                        if (bean.getCode() == 15 && bean.getData() != null) {
                            view.refreshCommentsList(bean.getData());
                        } else {
                            // Failure here only shows a toast; the comment list is left as it was.
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            // On error the spinner is dismissed with no toast and no list change.
                            view.dimissLoading();
                        }
                    }
                });
    }

    /**
     * 评论帖子（commentId 为 "0"）或回复评论
     */
    public void submitComment(String postsId, String commentId, String content) {
        // Called without a null check, so submitComment must be called while a view is attached.
        view.showLoading();
        CommunityModul.getInstance().communityPostsCommentSubmit(userId(), postsId, commentId, content, new ArrayList<>())
                .compose(RxSchedulers.<BaseBean>observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (view == null) return;
                        view.dimissLoading();
                        // Success means code 15; the server message is passed in both cases so the
                        // view can show it.
                        view.commentSubmitResult(baseBean.getCode() == 15, baseBean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view == null) return;
                        view.dimissLoading();
                        // Transport and parse failures get a fixed local message instead of one
                        // from the server.
                        view.commentSubmitResult(false, "评论失败，请稍后再试");
                    }
                });
    }

    /**
     * 删除评论，position 为它在列表中的位置
     */
    public void deleteComment(String commentId, int position) {
        // No loading indicator is shown, and the request is sent once without retry.
        CommunityModul.getInstance().communityPostsCommentDel(userId(), commentId)
                .compose(RxSchedulers.<BaseBean>observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (view == null) return;
                        // Only failures show a toast. The view gets the flag and the same position
                        // the method was called with, so position must still point at that comment
                        // when the reply arrives.
                        if (baseBean.getCode() != 15) {
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                        view.deleteCommentResult(baseBean.getCode() == 15, position);
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            // An error reports failure for the same position but shows no toast.
                            view.deleteCommentResult(false, position);
                        }
                    }
                });
    }

    /**
     * 收藏或取消收藏帖子
     */
    public void postsCollection(String postsId) {
        // Sends TYPE_COLLECT with an empty comment id; like() calls the same endpoint with other
        // types.
        CommunityModul.getInstance().communityPostsCollection(userId(), TYPE_COLLECT, postsId, "")
                .compose(RxSchedulers.<SubmitResultBean>observableIO2Main())
                .subscribe(new MyRxObserver<SubmitResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(SubmitResultBean bean) {
                        if (view == null) return;
                        if (bean.getCode() == 15 && bean.getData() != null) {
                            // Status "1" becomes true, and the count is converted by
                            // NumberUtils.parseInt. For example, data with status "1" and num "12"
                            // gives postsCollectionResult(true, 12, "", "", "", message); the
                            // three middle arguments are always empty strings here.
                            view.postsCollectionResult("1".equals(bean.getData().getStatus()),
                                    NumberUtils.parseInt(bean.getData().getNum()), "", "", "", bean.getMessage());
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }

                    // Errors are dropped: no toast and no view call.
                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                    }
                });
    }

    /**
     * 点赞或取消点赞：帖子（TYPE_LIKE_POSTS，postsId）或评论（TYPE_LIKE_COMMENT，commentId），结果交给 result
     */
    public void like(String type, String postsId, String commentId, MyUtils.Consumer<SubmitResultBean.DataBean> result) {
        // type, postsId and commentId are sent exactly as the caller gives them; this method does
        // not check whether type matches the id that is filled in.
        CommunityModul.getInstance().communityPostsCollection(userId(), type, postsId, commentId)
                .compose(RxSchedulers.<SubmitResultBean>observableIO2Main())
                .subscribe(new MyRxObserver<SubmitResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(SubmitResultBean bean) {
                        // result runs only while a view is attached and only with non-null data,
                        // even though result itself does not use the view.
                        if (view == null) return;
                        if (bean.getCode() == 15 && bean.getData() != null) {
                            result.accept(bean.getData());
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }

                    // On error, result is never called, so a caller waiting on it gets no signal.
                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                    }
                });
    }

    /**
     * 关注或取消关注帖子作者：15 已关注，16 已取消
     */
    public void followUser(CommunityPostsDetailBean.DataBean dataBean) {
        // The author is followed by the username from dataBean. dataBean itself goes back in
        // followResult, so the view can tell which author changed.
        CommunityModul.getInstance().followUser(userId(), dataBean.getUsername())
                .compose(RxSchedulers.<BaseBean>observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (view == null) return;
                        // Both 15 and 16 count as success, and the raw code is passed on; for
                        // example, 16 reaches followResult as an unfollow, while any other code
                        // only shows a toast.
                        if (baseBean.getCode() == 15 || baseBean.getCode() == 16) {
                            view.followResult(baseBean.getCode(), dataBean);
                        } else {
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                    }
                });
    }

    /**
     * 删除自己的帖子
     */
    public void deletePost(String postsId) {
        // Called without a null check, so deletePost must be called while a view is attached.
        view.showLoading();
        CommunityModul.getInstance().communityPostsRemove(userId(), postsId)
                .compose(RxSchedulers.<BaseBean>observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (view == null) return;
                        view.dimissLoading();
                        // Only failures show a toast; deletePostResult is called in both cases,
                        // and only code 15 is true.
                        if (baseBean.getCode() != 15) {
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                        view.deletePostResult(baseBean.getCode() == 15);
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view == null) return;
                        view.dimissLoading();
                        // An error reports failure without a toast.
                        view.deletePostResult(false);
                    }
                });
    }

    /**
     * 举报原因列表，交给 result
     */
    public void getComplaintList(MyUtils.Consumer<List<ReportBean.DataBean>> result) {
        // This request needs no user id, and it is retried through RxJavaRetryWhere like the other
        // reads.
        CommunityModul.getInstance().complaintList()
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<ReportBean>observableIO2Main())
                .subscribe(new MyRxObserver<ReportBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ReportBean bean) {
                        // A detached view drops the list, even though result rather than view
                        // receives it.
                        if (view == null) return;
                        if (bean.getCode() == 15 && bean.getData() != null) {
                            result.accept(bean.getData());
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                    }
                });
    }

    /**
     * 举报帖子
     */
    public void complaintSubmit(String postsId, String complaintId) {
        CommunityModul.getInstance().complaintSubmit(userId(), postsId, complaintId)
                .compose(RxSchedulers.<BaseBean>observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Shows the server message for any code, success or not, without touching
                        // the view, so it also shows after detach.
                        ToastUtil.showToast(baseBean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                    }
                });
    }
}
