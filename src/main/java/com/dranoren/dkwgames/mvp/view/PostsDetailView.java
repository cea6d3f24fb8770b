/*
 * Post detail screen contract. It covers global loading control, the post with its game tasks or a
 * failure message, and comments with their total count. It also carries the results of submitting
 * and deleting comments, and of collecting, following, reserving and deleting the post.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.bean.GameTaskBean;
import com.dranoren.dkwgames.bean.PostsCommentBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

public interface PostsDetailView extends BaseView {
    void showGlobalLoading();

    void dismissGlobalLoading();

    void setPostsDetail(CommunityPostsDetailBean.DataBean bean);

    void setPostsGameTask(List<GameTaskBean.ListBean> list);

    void setPostsDetailFail(String msg);

    void setCommentsList(List<PostsCommentBean.DataBean> list);

    void setTotalComments(String total);

    /**
     * Takes the same item type as setCommentsList.
     */
    void refreshCommentsList(List<PostsCommentBean.DataBean> list);

    void commentSubmitResult(boolean status, String msg);

    void deleteCommentResult(boolean status, int position);

    /**
     * Besides status and message, the collect result carries the new collection count, the task
     * status, the task id and the game id.
     */
    void postsCollectionResult(boolean status, int collectionNum, String myCollectionTaskStatus, String taskId, String gameId, String msg);

    void followResult(int followState, CommunityPostsDetailBean.DataBean dataBean);

    void subscribeResult(boolean status, String msg, String gameId);

    /**
     * 删除帖子的结果
     * @param result true--删除成功，false--删除失败
     */
    void deletePostResult(boolean result);
}
