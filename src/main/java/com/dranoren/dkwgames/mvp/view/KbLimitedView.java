package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 限时咖币页
 */
public interface KbLimitedView extends BaseView {
}
