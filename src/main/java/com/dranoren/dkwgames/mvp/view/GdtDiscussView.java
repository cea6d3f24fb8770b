package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.GameDiscussListBean;
import com.dranoren.dkwgames.bean.GameGradeBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 游戏评论：评分、评论列表、评论的回复、点赞/踩与回复结果
 */
public interface GdtDiscussView extends BaseView {
    /**
     * Null when the request failed.
     */
    void setGameGradeResult(GameGradeBean gameGradeBean);

    /**
     * One page of the game's comments; isCurrentItemRefresh marks a reload of the page holding
     * one comment rather than the next page.
     */
    void setList(List<GameDiscussListBean.DataBean.RowsBean> list, boolean isCurrentItemRefresh);

    /**
     * The comment whose replies are being read.
     */
    void setDiscussContent(List<GameDiscussListBean.DataBean.RowsBean> rows);

    /**
     * One page of the replies.
     */
    void setChildList(List<GameDiscussListBean.DataBean.ListBean> list);

    /**
     * The number of replies in all.
     */
    void getChildListSize(int count);

    /**
     * The like (1) or dislike (0) went through.
     */
    void getDiscussToLike(int type);

    /**
     * The user has already liked or disliked this comment.
     */
    void isLike();

    /**
     * 1 when the reply was posted, 0 when it was not.
     */
    void sendReplyResult(int code);
}
