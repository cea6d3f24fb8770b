/*
 * Callback that receives the list of official posts.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.OfficialPostsBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 官方帖子列表
 */
public interface OfficialPostsView extends BaseView {
    void setList(List<OfficialPostsBean.DataBean> list);
}
