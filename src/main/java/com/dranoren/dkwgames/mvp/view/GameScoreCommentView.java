/*
 * Callback for the outcome of submitting a game score and review.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 游戏打分点评
 */
public interface GameScoreCommentView extends BaseView {
    void setSubmitResult(boolean isSuccess);
}
