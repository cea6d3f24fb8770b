/*
 * Wraps a single featured game in data, reusing the shared RowsBean shape.
 */
package com.dranoren.dkwgames.bean;

/**
 * 首页重磅推荐、大咖精选 getStrongRecommend：强推的一款游戏
 */
public class StrongRecommendGameBean extends BaseBean {

    private RowsBean data;//强推游戏，没有时为空

    public RowsBean getData() {
        return data;
    }
}
