/*
 * Account purchase screen contract: view-side actions getInfo, buy and cancelTransaction, plus
 * results for buying, cancelling, game info, order info and following the game.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.GameInfoBean;
import com.dranoren.dkwgames.bean.TransactionOrderInfoBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

public interface PurchaseGameAccountView extends BaseView {
    void getInfo(String price, String tranType);

    void buy();

    void cancelTransaction();

    void buyResult(boolean status);

    void gameInfoResult(GameInfoBean bean);

    void orderInfoResult(TransactionOrderInfoBean bean);

    void cancelResult(boolean status);

    void followGameResult(String game);
}
