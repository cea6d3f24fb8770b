/*
 * Drives the home screen shell: it fetches search-recommended games, builds the top navigation
 * tabs from a server list, and checks the user's unread-news state. Each request is retried
 * through RxJavaRetryWhere, moved from IO to the main thread, and registered in the
 * CompositeDisposable created by attachView, so attachView must run before any request. detachView
 * nulls the view and disposes the container. Results reach the view only while one is attached,
 * and errors from the recommend and news calls are dropped without any change.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dranoren.dkwgames.bean.NavigationBean;
import com.dranoren.dkwgames.bean.NewIsReadBean;
import com.dranoren.dkwgames.bean.SearchRecommendBean;
import com.dranoren.dkwgames.fragment.WebviewFragment;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.GameInfoModul;
import com.dranoren.dkwgames.mvp.modul.http.NewsModul;
import com.dranoren.dkwgames.mvp.view.HomeMainView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeMainPresenter implements BasePresenter {
    private HomeMainView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView baseView) {
        // Recreated on every attach because detachView leaves the previous container disposed.
        this.disposable = new CompositeDisposable();
        this.view = (HomeMainView) baseView;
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
     * 查询热门游戏(推荐搜索)
     */
    public void getRecommendGame() {
        GameInfoModul.getInstance()
                .getSearch().retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<SearchRecommendBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                HomeMainPresenter.this.disposable.add(d);
            }

            @Override
            public void onSuccess(SearchRecommendBean data) {
                if (HomeMainPresenter.this.view != null && data != null) {
                    HomeMainPresenter.this.view.setRecommendGameData(data);
                }
            }

            // A failure leaves whatever recommend data the view already shows.
            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }


    /**
     * 查询导航列表
     */
    public void getNavigationList() {
        GameInfoModul.getInstance().getNavigationList("index", "")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<NavigationBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                HomeMainPresenter.this.disposable.add(d);
            }

            @Override
            public void onSuccess(NavigationBean data) {
                // Any exception while building tabs, for example a null data list making the loop
                // throw, is printed and the view is left unchanged.
                try {
                    if (HomeMainPresenter.this.view != null && data != null) {
                        List<NavigationBean.DataBean> list = data.getData();
                        List<Fragment> fragments = new ArrayList<Fragment>();
                        List<String> titles = new ArrayList<>();
                        // Builds two parallel lists, one title and one fragment per entry in
                        // server order, so tab i pairs titles[i] with fragments[i]; e.g. entries
                        // of type recommend, webPage and foo give home_page, a new WebviewFragment
                        // and home_no_data.
                        for (NavigationBean.DataBean b : list) {
                            titles.add(b.getName());
                            if ("recommend".equals(b.getType())) {
                                fragments.add(FragmentFactory.getFragemnt("home_page"));
                            } else if ("hot".equals(b.getType())) {
                                fragments.add(FragmentFactory.getFragemnt("home_hot"));
                            } else if ("newGame".equals(b.getType())) {
                                fragments.add(FragmentFactory.getFragemnt("home_new_game"));
                            } else if ("webPage".equals(b.getType())) {
                                // Web tabs are built directly instead of through the factory so
                                // each gets its own link and jump type as arguments; concatenating
                                // with "" turns both into strings, a null becoming "null".
                                WebviewFragment fragment = new WebviewFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("request_url", b.getLink() + "");
                                bundle.putString("jump_page_string_data", "" + b.getJump_type());
                                fragment.setArguments(bundle);
                                fragments.add(fragment);
                            } else if ("gameSubscribe".equals(b.getType())) {
                                fragments.add(FragmentFactory.getFragemnt("category_subscribe_game"));
                            } else if ("eliteTest".equals(b.getType())) {
                                fragments.add(FragmentFactory.getFragemnt("category_elite_test"));
                            } else if ("topGame".equals(b.getType())) {
                                fragments.add(FragmentFactory.getFragemnt("category_top_game"));
                            } else if ("hotPlay".equals(b.getType())) {
                                fragments.add(FragmentFactory.getFragemnt("category_hot_game"));
                            } else {
                                fragments.add(FragmentFactory.getFragemnt("home_no_data"));
                            }
                        }
                        if (fragments.size() != titles.size()) {
                            return;
                        }
                        // An empty navigation list leaves the view's existing tabs in place.
                        if (titles.size() > 0) {
                            String[] strArray = titles.toArray(new String[0]);
                            HomeMainPresenter.this.view.setNavigationList(strArray, fragments);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                // Navigation errors are only logged, so the tab bar keeps its previous contents.
                LogUtil.e("ddd");
            }
        });
    }

    public void newsIsRead() {
        String userId = UserLoginInfo.getInstance().getUserId();
        // Without a logged-in user there is nothing to query, so no request is made.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        NewsModul.getInstance().newsIsRead(userId).retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<NewIsReadBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                HomeMainPresenter.this.disposable.add(d);
            }

            @Override
            public void onSuccess(NewIsReadBean data) {
                // Only code 15 with a data body counts as a result; anything else is ignored.
                if (data.getCode() == 15 && data.getData() != null) {
                    if (HomeMainPresenter.this.view != null) {
                        HomeMainPresenter.this.view.newIsReadResult(data);
                    }
                    // The growth value is stored even when no view is attached, and only when the
                    // server reports a positive point count.
                    if (data.getData().getPoint() > 0) {
                        UserLoginInfo.getInstance().setGrowthValue(data.getData().getPoint());
                    }
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }
}
