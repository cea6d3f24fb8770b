/*
 * Drives a community post editor. It loads the choices a post can reference: activities, topics,
 * games and a type's category list. It validates a draft, uploads media files, pulls a video's
 * first frame as a cover image, and submits the finished post. Network calls go through
 * CommunityModul with retry and IO-to-main scheduling, and their results go to the attached
 * SubmitPostsInfoView. postsSubmitCheck only reports a verdict to the view, and
 * communityPostsSubmit itself only re-checks the login. attachView must come first, because it
 * creates the composite that every subscription, including the first-frame job, is added to.
 * detachView nulls the view and cancels that work.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.PostsSubmitInfoBean;
import com.dranoren.dkwgames.bean.UploadResultBean;
import com.dranoren.dkwgames.callback.UploadRequestListener;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.view.SubmitPostsInfoView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RetryWhen202Happen;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.net.interceptor.UploadInterceptor;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.PictureUtil;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import xyz.doikki.videoplayer.player.VideoView;

public class SubmitPostsInfoPresent implements BasePresenter {
    /**
     * Upper bound on content length, used both by the check and by its toast text.
     */
    private static final int ET_CONTENT_TEXT_LENGTH_LIMIT = 5000;

    /**
     * Every subscription started here is added to this composite, so that detachView can cancel
     * pending work.
     */
    CompositeDisposable disposable;
    private SubmitPostsInfoView view;


    @Override
    public void attachView(BaseView baseView) {
        disposable = new CompositeDisposable();
        view = (SubmitPostsInfoView) baseView;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
        if (!disposable.isDisposed()) {
            disposable.clear();  // 保证 Activity 结束，切断所有的后台操作线程
            disposable.dispose();
        }
    }

    // 获取我的游戏和游戏
    public void getCommunityPostsSubmitInfo(String userId) {
        // The user id is passed exactly as given; there is no login check here.
        CommunityModul.getInstance().communityPostsSubmitInfo(userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<PostsSubmitInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        SubmitPostsInfoPresent.this.disposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(PostsSubmitInfoBean postsSubmitInfoBean) {
                        if (view == null) return;

                        // The missing-field fallbacks differ by list. Missing activities become
                        // null, and missing topics become an empty list.
                        if (postsSubmitInfoBean.getActivity() != null) {
                            view.setActivityList(postsSubmitInfoBean.getActivity());
                        } else {
                            view.setActivityList(null);
                        }

                        if (postsSubmitInfoBean.getTopic() != null) {
                            view.setTopicList(postsSubmitInfoBean.getTopic());
                        } else {
                            view.setTopicList(new ArrayList<>());
                        }

                        // The game-list field decides both arguments, so a null game_list passes
                        // null for my games too, even when my_game has data.
                        if (postsSubmitInfoBean.getGame_list() != null) {
                            view.setGameList(postsSubmitInfoBean.getMy_game(), postsSubmitInfoBean.getGame_list());
                        } else {
                            view.setGameList(null, null);
                        }

                        // Loading is dismissed only after all three lists have been delivered.
                        view.dimissLoading();
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable throwable) {
                        if (view != null) {
                            view.dimissLoading();
                        }
                    }
                });
    }

    // 根据类型获取分类列表
    public void communityPostsSubmitType(String type) {
        // An empty type sends no request and gives the view no callback.
        if (TextUtils.isEmpty(type)) return;
        CommunityModul.getInstance().communityPostsSubmitType(type)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<PostsSubmitInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        SubmitPostsInfoPresent.this.disposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(PostsSubmitInfoBean postsSubmitInfoBean) {
                        if (view != null) {
                            if (postsSubmitInfoBean.getType() != null) {
                                view.setTypeList(postsSubmitInfoBean.getType());
                            } else {
                                view.setTypeList(null);
                            }
                        }
                    }

                    // Failures are ignored, so the view's type list stays as it was.
                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable throwable) {

                    }
                });
    }

    // 提交动态
    public void communityPostsSubmit(
            Context context,
            String title,
            String content,
            String authorType,
            String gameId,
            String authorId,
            String gameName,
            String topicId,
            String activityId,
            String videoCoverPath,
            String videoPath,
            ArrayList<String> picturePaths) {
        // Without a user id, the user is sent to the login screen and nothing is submitted.
        final String user_id = UserLoginInfo.getInstance().getUserId();
        if (TextUtils.isEmpty(user_id)) {
            ToastUtil.showToast("未登录，请先登录");
            LoginActivity.gotoLoginActivity(context);
            return;
        }

        // Loading is shown before the request. Every outcome dismisses it while a view is
        // attached.
        view.showLoading();
        // Padding changes the caller's list in place when it is not null.
        ArrayList<String> strings = buildPicturePaths(picturePaths);
        // Uses RetryWhen202Happen with 3, 2000 and a tag instead of the RxJavaRetryWhere used
        // elsewhere. The picture list always holds at least six entries after padding.
        CommunityModul.getInstance().communityPostsSubmit(
                user_id,
                title,
                content,
                authorType, // author_type
                gameId,
                authorId,
                gameName,
                topicId,
                activityId,
                videoCoverPath,
                videoPath,
                strings)
                .retryWhen(new RetryWhen202Happen(3, 2000, "communityPostsSubmit"))
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        SubmitPostsInfoPresent.this.disposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (view != null) {
                            view.dimissLoading();
                            // Code 15 counts as success. The server message is passed through in
                            // both cases.
                            if (baseBean.getCode() == 15) {
                                view.submitResult(true, baseBean.getMessage());
                            } else {
                                view.submitResult(false, baseBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable throwable) {
                        if (view != null) {
                            view.dimissLoading();
                            // On failure the view gets an empty message. The error is logged
                            // through RecordErrorsLogPresenter even if the view is already gone.
                            view.submitResult(false, "");
                        }
                        RecordErrorsLogPresenter.recordErrorsLog(e, throwable, "communityPostsSubmit");
                    }
                });
    }

    // 图片路径补足到 6 个，空位用空串填充
    private ArrayList<String> buildPicturePaths(ArrayList<String> picturePaths) {
        // A null list becomes a new list of six empty strings. Otherwise the given list is padded
        // in place: a list of 2 paths gets 4 empty strings appended. A list of 6 or more is left
        // as it is, so 9 paths stay 9.
        if (picturePaths == null) {
            picturePaths = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                picturePaths.add("");
            }
            return picturePaths;
        } else {
            for (int i = picturePaths.size(); i < 6; i++) {
                picturePaths.add("");
            }
        }
        return picturePaths;
    }

    /**
     * Uploads one file. A module instance is built with 180 and 180 and an UploadInterceptor
     * wrapping the listener, so the listener is handed to the interceptor.
     */
    public void uploadingFiles(String path, UploadRequestListener listener) {
        String user_id = UserLoginInfo.getInstance().getUserId();
        if (TextUtils.isEmpty(user_id)) {
            // A missing user id is sent as an empty string, so the upload proceeds without a
            // login.
            user_id = "";
        }

        CommunityModul.getInstance(180, 180, new UploadInterceptor(listener)).uploadingFiles(
                user_id,
                path
        )
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<UploadResultBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        SubmitPostsInfoPresent.this.disposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(UploadResultBean uploadVideoBean) {
                        if (view == null) return;
                        // A null response returns before loading is dismissed and gives the view
                        // no result.
                        if (uploadVideoBean == null) return;

                        view.dimissLoading();
                        // Only code 15 passes the returned data on; any other code passes null
                        // data with the server message.
                        if (uploadVideoBean.getCode() == 15) {
                            view.uploadVideoResult(true, uploadVideoBean.getMessage(), uploadVideoBean.getData());
                        } else {
                            view.uploadVideoResult(false, uploadVideoBean.getMessage(), null);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable throwable) {
                        if (view != null) {
                            view.dimissLoading();
                            view.uploadVideoResult(false, "", null);
                        }
                    }
                });
    }

    /**
     * Runs the checks in order, and the first failure shows a toast and reports false. A title
     * such as "a" fails the 2-character minimum, and 31 characters fail the maximum. Content needs
     * 5 characters when authorType is "0" and 20 when it is "1", so 10 characters pass only for
     * "0". Any other authorType checks only for empty content and the 5000 limit. All lengths are
     * String.length values.
     */
    public void postsSubmitCheck(
            Context context,
            String title,
            String content,
            String authorType,
            String gameId,
            String type,
            String gameName,
            ArrayList<String> pictures,
            boolean uploadingVideo) {
        // Not logged in also opens the login screen, besides reporting false.
        if (TextUtils.isEmpty(UserLoginInfo.getInstance().getUserId())) {
            String notLogin = context.getResources().getString(R.string.gb_not_login);
            ToastUtil.showToast(context, notLogin);
            LoginActivity.gotoLoginActivity(context);
            view.postsSubmitCheckResult(false);
            return;
        }

        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(context, "请输入你想要发布的标题");
            view.postsSubmitCheckResult(false);
            return;
        }

        if (!TextUtils.isEmpty(title) && title.length() < 2) {
            ToastUtil.showToast(context, "标题最少2个字");
            view.postsSubmitCheckResult(false);
            return;
        }

        if (!TextUtils.isEmpty(title) && title.length() > 30) {
            ToastUtil.showToast(context, "标题最多30个字");
            view.postsSubmitCheckResult(false);
            return;
        }

        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(context, "请输入你想要发布的内容");
            view.postsSubmitCheckResult(false);
            return;
        }

        if (!TextUtils.isEmpty(content) && content.length() < 5 && "0".equals(authorType)) {
            ToastUtil.showToast(context, "内容最少5个字");
            view.postsSubmitCheckResult(false);
            return;
        }

        if (!TextUtils.isEmpty(content) && content.length() < 20 && "1".equals(authorType)) {
            ToastUtil.showToast(context, "创作者内容最少20个字");
            view.postsSubmitCheckResult(false);
            return;
        }

        if (!TextUtils.isEmpty(content) && content.length() > ET_CONTENT_TEXT_LENGTH_LIMIT) {
            ToastUtil.showToast(context, "内容最多" + ET_CONTENT_TEXT_LENGTH_LIMIT + "个字");
            view.postsSubmitCheckResult(false);
            return;
        }

        // A game is required only for the type "type_show_choose_block". With no gameId, an empty
        // name asks the user to enter one, while a typed name with no match reports that the game
        // does not exist.
        if (TextUtils.isEmpty(gameId) && "type_show_choose_block".equals(type)) {
            if (TextUtils.isEmpty(gameName)) {
                ToastUtil.showToast(context, "请输入游戏名称");
            } else {
                ToastUtil.showToast(context, "暂无该游戏");
            }
            view.postsSubmitCheckResult(false);
            return;
        }

        // A null picture list passes; only more than 9 entries fail.
        if (pictures != null && pictures.size() > 9) {
            ToastUtil.showToast(context, "最多上传9张游戏截图");
            view.postsSubmitCheckResult(false);
            return;
        }

        // Refused while a video upload is still running; passing every check reports true.
        if (uploadingVideo) {
            ToastUtil.showToast(context, "视频上传中，请等待视频上传完成");
            view.postsSubmitCheckResult(false);
            return;
        }

        view.postsSubmitCheckResult(true);
    }

    /**
     * Extracts the video's first frame off the main thread and saves it as an image through
     * PictureUtil.saveBitmap. The resulting path is then reported on the main thread. On any
     * failure an empty path is reported instead, so the view gets a result either way. An empty
     * videoPath returns with no callback.
     */
    public void pickVideoFirstFrame(final Context context, final String videoPath, final VideoView mVideoView) {
        if (TextUtils.isEmpty(videoPath)) return;

        Disposable disposable = Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoPath);
                    Bitmap bitmap = retriever.getFrameAtTime();
                    return PictureUtil.saveBitmap(bitmap);
                } finally {
                    // Releasing in finally frees the retriever even when setDataSource or the
                    // frame grab throws.
                    retriever.release();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        reportFirstFrame(context, videoPath, mVideoView, s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        reportFirstFrame(context, videoPath, mVideoView, "");
                        LogUtil.e("获取视频第一帧失败");
                    }
                });
        // The local variable shadows the field, so "this" is needed to add the job to the
        // composite.
        this.disposable.add(disposable);
    }

    /**
     * Logs the cover path and passes it to the view; an empty string means extraction failed.
     */
    private void reportFirstFrame(Context context, final String videoPath, final VideoView mVideoView, final String videoCoverPath) {
        LogUtil.e("获取视频第一帧成功，videoCoverPath：" + videoCoverPath);
        view.pickFirstFrameResult(videoCoverPath);
    }

    private void compressVideo() {
    }
}
