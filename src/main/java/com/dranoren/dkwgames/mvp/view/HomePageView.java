/*
 * Home page contract with one setter per section. The sections are banner ads, my games,
 * recommended games, flash gifts, limited offers, new welfare entries, choice games, entrance
 * items, the marquee and index games. It also has counts through setIndexInfo, a call to end the
 * refresh animation, and two completion callbacks, Part1 and Part2.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.AdListBean;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.bean.IndexGamesBean;
import com.dranoren.dkwgames.bean.KbLimitedBean;
import com.dranoren.dkwgames.bean.MyGameBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.bean.StrongRecommendGameBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

public interface HomePageView extends BaseView {
    void cancelRefreshAnimation();

    void setBannerAdData(List<AdListBean.DataBean> list);

    void setMyGameList(List<MyGameBean> myGameList);

    void setRecommendGameData(List<StrongRecommendGameBean> recommendGameList);

    /**
     * Takes a single DiscountAreaBean, whereas setMarqueeData takes a list of the same type.
     */
    void setFlashGift(DiscountAreaBean flash);

    void setKbLimitedData(List<KbLimitedBean> kbLimitedList);

    void setNewWelfareData(List<String> welfareList);

    void setDkwChoiceGames(List<IndexGamesBean> indexGamesBeanList);

    void setEntranceView(List<String> entranceList);

    void setMarqueeData(List<DiscountAreaBean> marqueeList);

    void setIndexGames(List<RowsBean> indexGames);

    void initIndexGamesView();

    void requestDataCompletePart1();

    void requestDataCompletePart2();

    /**
     * 设置首页中预约，签到，分享，礼包的数量
     *
     * @param appoint  预约数量
     * @param signIn   签到数量
     * @param share    分享数量
     * @param giftPack 礼包数量
     */
    void setIndexInfo(int appoint, int signIn, int share, int giftPack);
}
