/*
 * Fetches a game's open-server schedule for an alias, rewrites each row's open time into a short
 * display label, and hands the resulting list to the attached GameOpenServerView. attachView must
 * be called before a response arrives, or the result is dropped. The request retries through
 * RxJavaRetryWhere and delivers its callbacks on the main thread. The subscription is not kept
 * anywhere, so detachView only clears the view reference. Every late callback checks that
 * reference for null first.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.OpenServerListBean;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.GameRelatedModul;
import com.dranoren.dkwgames.mvp.view.GameOpenServerView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.DateUtils;
import com.dranoren.dkwgames.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GameOpenServerPresenter implements BasePresenter {

    /**
     * Set by attachView and cleared by detachView. The callbacks read it to decide whether a
     * result can still be shown.
     */
    private GameOpenServerView gameOpenServerView;
    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the view passed in does not implement
        // GameOpenServerView.
        this.gameOpenServerView = (GameOpenServerView) view;
    }

    @Override
    public void detachView() {
        if (gameOpenServerView != null)
            gameOpenServerView = null;
    }


    /**
     * Fire-and-forget: the result arrives later through setOpenServerData. A list means the data
     * was formatted, and null means a failure.
     */
    public void getOpenServerListData(String alias){
        GameRelatedModul.getInstance().getOpenServersByAlias(alias)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<OpenServerListBean>(){

                    @Override
                    public void onSuccess(OpenServerListBean openServerListBean) {


                        // Skipping all work once the view is detached keeps a late response from
                        // touching a screen that is gone.
                        if (gameOpenServerView != null){

                            // Any runtime failure while formatting is caught below and turned into
                            // a null result. This includes a null data object, or an open time
                            // with no space so that split[1] is out of range.
                            try {

                                // When rows is null the view receives nothing at all: neither a
                                // list nor null.
                                if (openServerListBean.getData().getRows() != null){

                                    List<OpenServerListBean.DataBean.RowsBean> serviceBeanList = new ArrayList<> ();

                                    for (OpenServerListBean.DataBean.RowsBean rowsBean : openServerListBean.getData().getRows()){

                                        // The returned code selects the label in the switch below.
                                        // Any code other than -1, 0, 1, 2 or 3 falls through every
                                        // case, so that row is left out of the list.
                                        int i = DateUtils.getDateStrByymdhm(rowsBean.getOtime());
                                        // split[1] is the time part after the first space. The
                                        // labelled cases reuse it after their day word.
                                        String[] split = rowsBean.getOtime().split(" ");
                                        switch (i){
                                            case -1://昨天开服
                                                rowsBean.setOtime("昨天 " + split[1]);
                                                serviceBeanList.add(rowsBean);
                                                break;
                                            case 0://其他日期，去掉年份
                                                // substring(5) drops the first five characters, for
                                                // example a four-digit year and its separator.
                                                rowsBean.setOtime(rowsBean.getOtime().substring(5));
                                                serviceBeanList.add(rowsBean);
                                                break;
                                            case 1://今天开服
                                                rowsBean.setOtime("今天 " + split[1]);
                                                // Only the today case sets this flag, so the view
                                                // can mark rows that open today.
                                                rowsBean.setTodayOpenServer(true);
                                                serviceBeanList.add(rowsBean);
                                                break;
                                            case 2://明天开服
                                                rowsBean.setOtime("明天 " + split[1]);
                                                serviceBeanList.add(rowsBean);
                                                break;
                                            case 3://后天开服
                                                rowsBean.setOtime("后天 " + split[1]);
                                                serviceBeanList.add(rowsBean);
                                                break;
                                        }


                                    }


                                    // Rows are mutated in place and keep server order. The list
                                    // may be empty if every code was unmatched.
                                    gameOpenServerView.setOpenServerData(serviceBeanList);
                                }
                            }catch (Exception e){
                                LogUtil.e("getOpenServerListData error: " + e.toString());
                                // Null signals failure to the view, the same as the onError path
                                // below.
                                gameOpenServerView.setOpenServerData(null);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (gameOpenServerView != null){
                            gameOpenServerView.setOpenServerData(null);
                        }
                    }
                });
    }
}
