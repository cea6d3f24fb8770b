/*
 * Post submission contract. It supplies selection lists for topics, games with a second
 * other-games list, types and activities. It also reports results for uploading a video and
 * picking its first frame, a pre-submit check flag, and the final submit status and message.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.SelectItemBean;
import com.dranoren.dkwgames.bean.UploadResultBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

public interface SubmitPostsInfoView extends BaseView {
    void setTopicList(List<SelectItemBean> list);

    void setGameList(List<SelectItemBean> list, List<SelectItemBean> otherList);

    void setTypeList(List<SelectItemBean> list);

    /**
     * 设置参与的活动的数据
     * @param list 活动数据
     */
    void setActivityList(List<SelectItemBean> list);

    void uploadVideoResult(boolean status, String msg, UploadResultBean.DataBean bean);

    void pickFirstFrameResult(String result);

    void postsSubmitCheckResult(boolean status);

    void submitResult(boolean status, String msg);
}
