/*
 * Single callback delivering the list of experience record entries to the view.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.ExperienceRecordBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

public interface ExperienceRecordView extends BaseView {
    void setList(List<ExperienceRecordBean.DataBean> list);
}
