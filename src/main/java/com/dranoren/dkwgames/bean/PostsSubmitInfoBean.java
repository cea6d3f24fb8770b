/*
 * Shared by two posting requests, so a response may fill only some of the five SelectItemBean
 * lists. The lists it leaves out have no initializer and stay null.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 发帖信息 communityPostsSubmitInfo / 发帖类型 communityPostsSubmitType
 */
public class PostsSubmitInfoBean extends BaseBean {

    private List<SelectItemBean> activity;//活动
    private List<SelectItemBean> topic;//话题
    private List<SelectItemBean> my_game;//我的游戏
    private List<SelectItemBean> game_list;//全部游戏
    /**
     * type is a list of posting modules to choose from, not a single value.
     */
    private List<SelectItemBean> type;//发帖模块

    public List<SelectItemBean> getActivity() {
        return activity;
    }

    public List<SelectItemBean> getTopic() {
        return topic;
    }

    public List<SelectItemBean> getMy_game() {
        return my_game;
    }

    public List<SelectItemBean> getGame_list() {
        return game_list;
    }

    public List<SelectItemBean> getType() {
        return type;
    }
}
