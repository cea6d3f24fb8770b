/*
 * Loads the home page in two merged rounds plus two standalone requests, feeding each result to
 * HomePageView. getHomeData1 merges the banner, marquee, featured-recommendation and my-games
 * requests, and each emitted BaseBean is routed by its runtime type to a private result helper.
 * When that round ends, by completion or error, placeholder entrance and welfare rows are set,
 * part one is reported done, and getHomeData2 starts the round for the full game list,
 * KbLimitedBean and flash gift. getIndexInfo sets four badge visibilities and getADMVActivity
 * refreshes only the marquee. Every subscription goes into the CompositeDisposable created by
 * attachView, which must run first.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.view.View;

import com.dranoren.dkwgames.bean.AdListBean;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.bean.IndexGamesBean;
import com.dranoren.dkwgames.bean.IndexInfoBean;
import com.dranoren.dkwgames.bean.KbLimitedBean;
import com.dranoren.dkwgames.bean.MyGameBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.bean.StrongRecommendGameBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.AdListModul;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.modul.http.GameInfoModul;
import com.dranoren.dkwgames.mvp.modul.http.GameRelatedModul;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.dranoren.dkwgames.mvp.view.HomePageView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页业务web处理
 */
public class HomePagePresenter implements BasePresenter {
    private HomePageView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView baseView) {
        // Recreated on each attach because detachView leaves the previous container disposed.
        this.disposable = new CompositeDisposable();
        this.view = (HomePageView) baseView;
    }

    @Override
    public void detachView() {
        if (this.view != null) {
            this.view = null;
        }
        if (!this.disposable.isDisposed()) {
            this.disposable.clear();
            this.disposable.dispose();
        }
    }


    /**
     * 刷新数据
     */
    public void getHomeData1() {
        String userId = UserLoginInfo.getInstance().getUserId();
        // merge hands on each response as soon as it arrives, so the helpers run in no fixed
        // order. Without delayError, the first failing request ends the whole round and cancels
        // the rest. retryWhen resubscribes the merged source, which re-sends all four requests, so
        // beans that were already handled can arrive again.
        Observable.merge(
                // 获取首页推荐banner广告
                AdListModul.getInstance().getAdList(),
                // 获取首页跑马灯列表 以及首页气泡弹窗
                GameInfoModul.getInstance().indexSlideMsg(),
                // 重磅推荐、大咖精选
                GameInfoModul.getInstance().getStrongRecommend(userId),
                // 获取我的游戏列表
                CommunityModul.getInstance().myGameList(userId)
        ).retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                HomePagePresenter.this.disposable.add(d);
            }

            @Override
            public void onSuccess(BaseBean data) {
                if (HomePagePresenter.this.view != null) {
                    if (data instanceof AdListBean) {
                        LogUtil.d("getHomeData1 获取到首页推荐banner广告");
                        bannerAdResult((AdListBean) data);
                    } else if (data instanceof DiscountAreaBean) {
                        LogUtil.d("getHomeData1 获取到跑马灯列表");
                        marqueeResult((DiscountAreaBean) data);
                    } else if (data instanceof StrongRecommendGameBean) {
                        LogUtil.d("getHomeData1 获取到重磅推荐、大咖精选列表");
                        recommendResult((StrongRecommendGameBean) data);
                    } else if (data instanceof MyGameBean) {
                        LogUtil.d("getHomeData1 获取到猜你喜欢列表");
                        myGameResult((MyGameBean) data);
                    }
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                LogUtil.e("HomePagePresenter getHomeData1 onError");
                if (HomePagePresenter.this.view != null) {
                    // The error path repeats the completion steps, so part one is still reported
                    // finished and the second round still loads even if some first-round requests
                    // failed.
                    entranceResult("");
                    newWelfareResult("");
                    HomePagePresenter.this.view.requestDataCompletePart1();
                    getHomeData2();
                }
            }

            @Override
            public void onComplete() {
                entranceResult("");
                newWelfareResult("");
                HomePagePresenter.this.view.requestDataCompletePart1();
                getHomeData2();
            }
        });
    }

    private void bannerAdResult(AdListBean data) {
        // Banner data is accepted only with code 17; any other code leaves the banner unchanged.
        if (data.getCode() == 17) {
            view.setBannerAdData(Arrays.asList(data.getData()));
        }
    }

    /**
     * 跑马灯列表 以及首页气泡弹窗
     *
     * @param data
     */
    private void marqueeResult(DiscountAreaBean data) {
        // Example: code 15 with three items passes a one-element list holding the whole bean; code
        // 15 with no items passes a list holding a new empty DiscountAreaBean; any other code sets
        // nothing.
        if (data.getCode() == 15) {
            if (data.getData() != null && data.getData().size() > 0) {
                view.setMarqueeData(Arrays.asList(data));
            } else {
                view.setMarqueeData(Arrays.asList(new DiscountAreaBean()));
            }
        }
    }

    private void entranceResult(String data) {
        // Wraps the string in a one-element list; the callers here pass "", which gives the view a
        // single empty row.
        view.setEntranceView(Arrays.asList(data));
    }

    private void newWelfareResult(String data) {
        view.setNewWelfareData(Arrays.asList(data));
    }

    /**
     * 重磅推荐、大咖精选列表
     *
     * @param data
     */
    private void recommendResult(StrongRecommendGameBean data) {
        if (view != null && data != null) {
            // The whole bean becomes the single element of the list, not its inner items.
            view.setRecommendGameData(Arrays.asList(data));
        }
    }

    /**
     * 我的游戏列表
     *
     * @param data
     */
    private void myGameResult(MyGameBean data) {
        if (view != null && data != null) {
            view.setMyGameList(Arrays.asList(data));
        }
    }

    /**
     * 首页全部游戏列表，精选分组单独交给视图
     *
     * @param data
     */
    private void indexGameResult(IndexGamesBean data) {
        if (view != null) {
            // Example: groups A with 3 rows, choiceness, and B with 2 rows give mDatas of 5 rows,
            // where the first rows of A and B carry their group info, and a tempList with one
            // IndexGamesBean that wraps the choiceness group alone.
            if (data != null && 16 == data.getCode()) {
                List<RowsBean> mDatas = new ArrayList<>();
                List<IndexGamesBean> tempList = new ArrayList<>();
                if (data.getData() != null && data.getData().size() > 0) {
                    for (IndexGamesBean.DataBean bean : data.getData()) {
                        if ("choiceness".equals(bean.getType())) {
                            List<IndexGamesBean.DataBean> dkwList = new ArrayList<>();
                            dkwList.add(bean);
                            IndexGamesBean igb = new IndexGamesBean();
                            igb.setData(dkwList);
                            tempList.add(igb);
                        } else {
                            assembleIndexGamesList(mDatas, bean);
                        }
                    }
                }
                // Called even when every group was choiceness or the data was empty, so the view
                // gets an empty list rather than nothing; choice games are pushed only when there
                // are some.
                view.setIndexGames(mDatas);
                if (tempList.size() > 0) {
                    view.setDkwChoiceGames(tempList);
                }
            } else {
                // A null list marks a non-16 or missing response, as distinct from the empty list
                // above.
                view.setIndexGames(null);
            }
        }
    }

    private void assembleIndexGamesList(List<RowsBean> mDatas, IndexGamesBean.DataBean bean) {
        // Groups with a null or empty row list add nothing, not even their group info.
        if (bean.getList() != null && bean.getList().size() > 0) {
            for (int i = 0; i < bean.getList().size(); i++) {
                RowsBean rb = bean.getList().get(i);
                // 分组的第一项带上分组信息
                if (i == 0) {
                    rb.setGameTypeId(bean.getType());
                    rb.setGameTypeName(bean.getType_name());
                    rb.setGameTypeImg(bean.getType_url());
                }
                // Rows are the same objects taken from the response, so the group fields set on
                // the first one stay on it and show where each group begins in the single flat
                // list.
                mDatas.add(rb);
            }
        }
    }


    /**
     * 刷新数据
     */
    public void getHomeData2() {
        String userId = UserLoginInfo.getInstance().getUserId();
        // Same merge and retry behaviour as the first round; part two is reported done on
        // completion or on error, and nothing else is chained after it.
        Observable.merge(
                // 获取全部游戏列表
                GameInfoModul.getInstance().getIndexGame(),
                // 首页福利
                GameRelatedModul.getInstance().gamePayWelfare(userId, "index", "1"),
                // 获取首页气泡弹窗
                GameInfoModul.getInstance().getFlashGift()
        ).retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                HomePagePresenter.this.disposable.add(d);
            }

            @Override
            public void onSuccess(BaseBean data) {
                if (HomePagePresenter.this.view != null) {
                    if (data instanceof IndexGamesBean) {
                        LogUtil.d("getHomeData2 获取到首页全部游戏列表");
                        indexGameResult((IndexGamesBean) data);
                    } else if (data instanceof KbLimitedBean) {
                        LogUtil.d("getHomeData2 获取到咖币限免列表");
                        kbLimitedResult((KbLimitedBean) data);
                    } else if (data instanceof DiscountAreaBean) {
                        LogUtil.d("getHomeData2 获取到首页气泡弹窗");
                        flashGiftResult((DiscountAreaBean) data);
                    }
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                LogUtil.e("HomePagePresenter getHomeData2 onError");
                if (HomePagePresenter.this.view != null) {
                    HomePagePresenter.this.view.requestDataCompletePart2();
                }
            }

            @Override
            public void onComplete() {
                HomePagePresenter.this.view.requestDataCompletePart2();
            }
        });
    }

    private void kbLimitedResult(KbLimitedBean data) {
        // A null bean changes nothing; code 15 with data passes a one-element list of the bean,
        // and anything else passes null.
        if (data != null) {
            if (15 == data.getCode() && data.getData() != null) {
                view.setKbLimitedData(Arrays.asList(data));
            } else {
                view.setKbLimitedData(null);
            }
        }
    }

    private void flashGiftResult(DiscountAreaBean data) {
        // Non-15 codes pass null rather than skipping the call.
        if (data.getCode() == 15) {
            view.setFlashGift(data);
        } else {
            view.setFlashGift(null);
        }
    }

    public void getIndexInfo() {
        String userId = UserLoginInfo.getInstance().getUserId();
        GameInfoModul.getInstance().getIndexInfo(userId).retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<IndexInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                HomePagePresenter.this.disposable.add(d);
            }

            @Override
            public void onSuccess(IndexInfoBean data) {
                // Each of the four flags maps 1 to VISIBLE and any other value to INVISIBLE, which
                // hides the badge but keeps its layout space. Example: plfActivity 1,
                // newDiscountGame 0, newGame 0 with the stored first-new-game flag set, and
                // welfareCard 2 give VISIBLE, INVISIBLE, VISIBLE, INVISIBLE.
                if (HomePagePresenter.this.view != null && data != null) {
                    if (15 == data.getCode()) {

                        // The stored flag alone can show the new-game badge even when the server
                        // reports no new game.
                        boolean firstIndexNewGame = SharedPerferenceModul.getFirstIndexNewGame();

                        HomePagePresenter.this.view.setIndexInfo(
                                data.getData().getPlfActivity() == 1 ? View.VISIBLE : View.INVISIBLE,
                                data.getData().getNewDiscountGame() == 1 ? View.VISIBLE : View.INVISIBLE,
                                data.getData().getNewGame() == 1 || firstIndexNewGame ? View.VISIBLE : View.INVISIBLE,
                                data.getData().getWelfareCard() == 1 ? View.VISIBLE : View.INVISIBLE);
                    } else {
                        // A non-15 code, like a failed request, hides all four badges.
                        HomePagePresenter.this.view.setIndexInfo(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (HomePagePresenter.this.view != null) {
                    LogUtil.e("HomePagePresenter getIndexInfo onFail");
                    HomePagePresenter.this.view.setIndexInfo(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                }
            }
        });
    }

    public void getADMVActivity() {
        // Sends the same slide-message request as the first home round, but on its own, so only
        // the marquee is refreshed.
        GameInfoModul.getInstance()
                .indexSlideMsg().retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<DiscountAreaBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                HomePagePresenter.this.disposable.add(d);
            }

            @Override
            public void onSuccess(DiscountAreaBean data) {
                if (HomePagePresenter.this.view != null) {
                    // The loading indicator is dismissed on both success and error, before any
                    // marquee update.
                    HomePagePresenter.this.view.dimissLoading();
                    marqueeResult(data);
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                LogUtil.e("HomePagePresenter getADMVActivity onFail");
                if (HomePagePresenter.this.view != null) {
                    HomePagePresenter.this.view.dimissLoading();
                }
            }
        });
    }
}
