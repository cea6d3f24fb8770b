package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.BlindBoxDetailAllGoodsBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 盲盒全部奖品（按稀有度）
 */
public interface BlindBoxAllGoodsView extends BaseView {
    /**
     * 请求失败时为 null
     */
    void setAllGoods(BlindBoxDetailAllGoodsBean bean);
}
