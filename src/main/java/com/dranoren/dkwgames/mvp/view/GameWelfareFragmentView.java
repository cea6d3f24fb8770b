/*
 * Callbacks for a game's welfare tab: gift counts and a welfare image.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.GameGiftNumBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 游戏福利：礼包数量与福利图片
 */
public interface GameWelfareFragmentView extends BaseView {
    /**
     * Only rows with gifts left.
     */
    void setGameGifNumData(List<GameGiftNumBean.DataBean.RowsBean> list);

    /**
     * Receives the image source together with a game value.
     */
    void setWelfareImage(String imgSrc, String game);
}
