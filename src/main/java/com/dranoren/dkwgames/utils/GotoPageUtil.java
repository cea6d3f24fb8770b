/*
 * Opens the page for a promotional item according to its type string, attaching the extras the
 * target screen reads, and then records the click as an analytics event. An unknown type shows an
 * upgrade prompt and opens nothing.
 */
package com.dranoren.dkwgames.utils;

import android.app.Activity;
import android.content.Intent;

import com.dranoren.dkwgames.activity.DiscountDetailActivity;
import com.dranoren.dkwgames.activity.GameDetailsActivity;
import com.dranoren.dkwgames.activity.WebviewActivity;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.umeng.UmengEventManager;

/**
 * 活动跳转：按活动的 type 打开网页、游戏详情或活动游戏列表
 */
public class GotoPageUtil {

    // 网页活动
    private static final String TYPE_WEB_PAGE = "webPage";
    // 游戏详情
    private static final String TYPE_GAME_DETAIL = "gameDetail";
    // 活动游戏列表
    private static final String TYPE_GAME_LIST = "gameList";

    /**
     * @param eventId 友盟事件 id，记录用户点击的活动
     */
    public void gotoNextPage(Activity activity, DiscountAreaBean.DataBean dataBean, String eventId) {
        Intent intent;
        // Calling equals on the constant means a null type falls through to the prompt instead of
        // throwing.
        if (TYPE_WEB_PAGE.equals(dataBean.getType())) {
            intent = new Intent(activity, WebviewActivity.class);
            intent.putExtra("request_url", dataBean.getUrl());
            intent.putExtra("page_title", dataBean.getTitle());
        } else if (TYPE_GAME_DETAIL.equals(dataBean.getType())) {
            intent = new Intent(activity, GameDetailsActivity.class);
            intent.putExtra("gameAlias", dataBean.getGame_alias());
            intent.putExtra("packageName", "");
        } else if (TYPE_GAME_LIST.equals(dataBean.getType())) {
            // 活动的参数就是活动 id
            intent = new Intent(activity, DiscountDetailActivity.class);
            intent.putExtra("id", dataBean.getParam());
            // For this branch the flag is always "gameList".
            intent.putExtra("jump_page_flag", dataBean.getType());
            intent.putExtra("page_title", dataBean.getTitle());
            intent.putExtra("jump_img_url", dataBean.getImg());
        } else {
            // No analytics event is recorded for unhandled types.
            ToastUtil.showToast(activity, "请升级到最新版本查看该活动");
            return;
        }
        activity.startActivity(intent);
        // The event is sent only after the page has started; e.g. a web item is logged as
        // "goto_webPage".
        UmengEventManager.getInstance().onUmengMultiEvent(eventId, "goto_" + dataBean.getType(), "用户点击活动 - " + dataBean.getTitle());
    }
}
