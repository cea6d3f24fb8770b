/*
 * Returns the prizes won by one draw request as a list, using the prize type shared with the box
 * page.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 开盒抽奖 blindBoxDraw：data 为抽中的奖品（已放入仓库）；31001 平台币不足，31006 咖币不足，40002 符石不足
 */
public class BlindBoxDrawBean extends BaseBean {

    private List<BlindBoxInfoBean.GoodsListBean> data;

    public List<BlindBoxInfoBean.GoodsListBean> getData() {
        return data;
    }
}
