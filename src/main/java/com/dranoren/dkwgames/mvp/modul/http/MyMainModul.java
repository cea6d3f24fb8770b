/*
 * Supplies the membership level name and the two balances for the "My" page from the UserLoginInfo
 * singleton, so each getter shows whatever was last stored there and no request is sent.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BaseModul;

/**
 * “我的”页资产：从已保存的登录信息读取，不发请求
 */
public class MyMainModul implements BaseModul {

    private static MyMainModul myMainModul;

    private MyMainModul() {
    }

    public static MyMainModul getInstance() {
        if (myMainModul == null) {
            myMainModul = new MyMainModul();
        }
        return myMainModul;
    }

    /**
     * 会员等级名称，未知时为 ""
     */
    public String getLevelName() {
        String levelName = UserLoginInfo.getInstance().getVipLevelName();
        return levelName == null ? "" : levelName;
    }

    /**
     * 咖币余额
     */
    public String getAmount() {
        return String.valueOf(UserLoginInfo.getInstance().getAmount());
    }

    /**
     * 平台币余额，未知时为 "0"
     */
    public String getCoin() {
        String coin = UserLoginInfo.getInstance().getCoin();
        // Null and "" both become "0", so the page shows a zero balance rather than a blank.
        return coin == null || coin.isEmpty() ? "0" : coin;
    }
}
