/*
 * Builds the creator dashboard from five independent requests that requestAll fires together: the
 * community profile, the earnings totals, a creator banner, the current activities and the three
 * hottest creator posts. Each response fills its own views through the CommunityCreatorCenterView
 * methods, and all subscriptions share one CompositeDisposable that onDestroy clears. The profile
 * response also stores the real-name flag in UserLoginInfo and passes the last earnings time to
 * setEarningsPrompt, which saves that time and posts EarningEvent. The earnings details live in
 * three fragments on a ViewPager under the tabs. Logged-out users are sent to login and the page
 * closes.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CommunityActivityLinearAdapter;
import com.dranoren.dkwgames.adapter.CommunityPostCommonAdapter;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.bean.CommunityMainMyBean;
import com.dranoren.dkwgames.bean.CommunityPostListBean;
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.bean.CreatorEarningMainBean;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.bean.event.EarningEvent;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.dranoren.dkwgames.mvp.view.CommunityCreatorCenterView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.GotoPageUtil;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 创作者中心：个人创作数据、实名认证入口、累计收益与收益明细（每日 / 逐笔 / 帖子），
 * 以及创作者横幅、当前活动和精选帖子。进入即视为看过收益更新，通知社区首页。
 */
public class CommunityCreatorCenterActivity extends BaseActivity implements CommunityCreatorCenterView {

    private ImageView img_return;
    private SwipeRefreshLayout srl;
    private AppBarLayout app_bar_layout;
    private ImageView iv_user_icon;
    private TextView tv_nickname;
    private TextView tv_creator_check;
    private TextView tv_views;
    private TextView tv_comments;
    private TextView tv_creations;
    private TextView tv_total_coin;
    private TextView tv_total_point;
    private TextView tv_yesterday;
    private TextView tv_earnings_new;
    private ImageView iv_banner;
    private RecyclerView rv_activity;
    private RecyclerView rv_pick;
    private TabLayout tabLayout;
    private ViewPager vp;

    private CommunityActivityLinearAdapter activityAdapter;
    private CommunityPostCommonAdapter pickAdapter;
    /**
     * Holds the first banner from the last banner response, or null when none came back. The
     * banner click uses it.
     */
    private DiscountAreaBean.DataBean bannerBean;
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_creator_center;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        srl = findViewById(R.id.srl);
        app_bar_layout = findViewById(R.id.app_bar_layout);
        iv_user_icon = findViewById(R.id.iv_user_icon);
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_creator_check = findViewById(R.id.tv_creator_check);
        tv_views = findViewById(R.id.tv_views);
        tv_comments = findViewById(R.id.tv_comments);
        tv_creations = findViewById(R.id.tv_creations);
        tv_total_coin = findViewById(R.id.tv_total_coin);
        tv_total_point = findViewById(R.id.tv_total_point);
        tv_yesterday = findViewById(R.id.tv_yesterday);
        tv_earnings_new = findViewById(R.id.tv_earnings_new);
        iv_banner = findViewById(R.id.iv_banner);
        rv_activity = findViewById(R.id.rv_activity);
        rv_pick = findViewById(R.id.rv_pick);
        tabLayout = findViewById(R.id.tabLayout);
        vp = findViewById(R.id.vp);
    }

    @Override
    public void initData() {
        // Returning before the adapters are created leaves activityAdapter null. initListener
        // checks for that, so it does not attach listeners to a page that is already finishing.
        if (!UserLoginInfo.getInstance().isLoginState()) {
            ToastUtil.showToast(this, getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(this);
            finish();
            return;
        }
        activityAdapter = new CommunityActivityLinearAdapter();
        rv_activity.setLayoutManager(new LinearLayoutManager(this));
        rv_activity.setAdapter(activityAdapter);
        pickAdapter = new CommunityPostCommonAdapter("creator");
        rv_pick.setLayoutManager(new LinearLayoutManager(this));
        rv_pick.setAdapter(pickAdapter);

        // The titles are read from the array resource by position, so its order must match the
        // three fragments added below: DAY, FLOW, then INFO.
        String[] titles = getResources().getStringArray(R.array.community_creator_earning_tabs);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FragmentFactory.getFragemnt(FragmentFactory.Type.CREATOR_EARNINGS_DAY));
        fragments.add(FragmentFactory.getFragemnt(FragmentFactory.Type.CREATOR_EARNINGS_FLOW));
        fragments.add(FragmentFactory.getFragemnt(FragmentFactory.Type.CREATOR_EARNINGS_INFO));
        vp.setAdapter(new VPFAdapter(getSupportFragmentManager(), fragments, this, titles));
        tabLayout.setupWithViewPager(vp);

        requestAll();
    }

    private void requestAll() {
        // Only the profile request turns the spinner off, so the spinner can stop while the other
        // four responses are still on their way.
        setRefreshing(true);
        String userId = UserLoginInfo.getInstance().getUserId();
        CommunityModul.getInstance().getCommunityUser(userId, userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<CommunityMainMyBean>observableIO2Main())
                .subscribe(new MyRxObserver<CommunityMainMyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CommunityMainMyBean bean) {
                        setRefreshing(false);
                        if (bean.getCode() == 15 && bean.getData() != null) {
                            // Stores whether getRealNameCheck equals "1" in UserLoginInfo, then
                            // fills the header and the earnings hint from the same data.
                            UserLoginInfo.getInstance().setRealName("1".equals(bean.getData().getRealNameCheck()));
                            setCommunityUserInfo(bean.getData());
                            setEarningsPrompt(bean.getData().getEarnings_last_time());
                        } else {
                            // For a code other than 15 only the message is shown, so the header
                            // keeps its earlier values.
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        setRefreshing(false);
                    }
                });
        // This request is fired right after the profile call without waiting for it. The five
        // requests run in parallel and can finish in any order.
        CommunityModul.getInstance().getCreatorEarnings(userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<CreatorEarningMainBean>observableIO2Main())
                .subscribe(new MyRxObserver<CreatorEarningMainBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CreatorEarningMainBean bean) {
                        // The totals are replaced only by a code-15 response that has data. On any
                        // other code, and on error, the previous totals stay.
                        if (bean.getCode() == 15 && bean.getData() != null) {
                            tv_total_coin.setText(bean.getData().getTotal_coin());
                            tv_total_point.setText(bean.getData().getTotal_point());
                            // Yesterday's coin and point values are formatted into one string
                            // resource that takes two arguments.
                            tv_yesterday.setText(getString(R.string.community_creator_yesterday,
                                    bean.getData().getYesterday_coin(), bean.getData().getYesterday_point()));
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
        CommunityModul.getInstance().getBanner(userId, "creator")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<DiscountAreaBean>observableIO2Main())
                .subscribe(new MyRxObserver<DiscountAreaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(DiscountAreaBean bean) {
                        // Any code other than 15 becomes null, which setBanner treats as no banner
                        // and hides the image.
                        setBanner(bean.getCode() == 15 ? bean.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
        // Requests the "now" activities for the same userId. A code other than 15 passes null to
        // the activity adapter.
        CommunityModul.getInstance().communityActivity(userId, "now", "1", "3")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<DiscountAreaBean>observableIO2Main())
                .subscribe(new MyRxObserver<DiscountAreaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(DiscountAreaBean bean) {
                        setActivityList(bean.getCode() == 15 ? bean.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
        // 精选：创作者的精华帖，最热的 3 条
        CommunityModul.getInstance().getCommunityPostList(userId, "", "creator", "1", "3", "hot",
                        "", "", "", "", "", true)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<CommunityPostListBean>observableIO2Main())
                .subscribe(new MyRxObserver<CommunityPostListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CommunityPostListBean bean) {
                        // As with the activity list, a code other than 15 hands null to the
                        // adapter.
                        setPickList(bean.getCode() == 15 ? bean.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
    }

    @Override
    public void initListener() {
        // Null here means initData returned early for a logged-out user, so no views need
        // listeners.
        if (activityAdapter == null) {
            return;
        }
        img_return.setOnClickListener(this);
        tv_creator_check.setOnClickListener(this);
        iv_banner.setOnClickListener(this);
        // Pull to refresh reruns all five requests. The app bar offset is 0 when the header is
        // fully open and negative while it collapses, so an offset of -120, for example, disables
        // refresh until the header is opened again.
        srl.setOnRefreshListener(this::requestAll);
        // 只有顶部完全展开时才允许下拉刷新
        app_bar_layout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> srl.setEnabled(verticalOffset >= 0));
        // Activity rows and the banner both open pages through GotoPageUtil with the same
        // "community_activity_click" tag. Pick rows open the post detail by its pid.
        activityAdapter.setOnItemClickListener((adapter, view, position) ->
                new GotoPageUtil().gotoNextPage(this, (DiscountAreaBean.DataBean) adapter.getItem(position), "community_activity_click"));
        pickAdapter.setOnItemClickListener((adapter, view, position) ->
                ActivityRouteUtils.gotoPostsDetailActivity(this, ((CommunityPostsDetailBean.DataBean) adapter.getItem(position)).getPid()));
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_creator_check:
                // This click can only happen while the user is uncertified, because
                // setCommunityUserInfo disables the view once getRealNameCheck is "1".
                startActivity(new Intent(this, CreatorCheckActivity.class));
                break;
            case R.id.iv_banner:
                // This check skips the click when no banner has been loaded.
                if (bannerBean != null) {
                    new GotoPageUtil().gotoNextPage(this, bannerBean, "community_activity_click");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setRefreshing(boolean status) {
        srl.setRefreshing(status);
    }

    @Override
    public void setCommunityUserInfo(CommunityMainMyBean.DataBean bean) {
        // An empty face URL falls back to the bundled default avatar instead of loading through
        // Glide.
        if (TextUtils.isEmpty(bean.getFace())) {
            iv_user_icon.setImageResource(R.drawable.default_head_portrait);
        } else {
            GlideUtils.setUserIcon(this, iv_user_icon, bean.getFace());
        }
        tv_nickname.setText(bean.getNickname());
        // Empty counts pass through valueOf and appear as 0 in the formatted strings.
        tv_views.setText(getString(R.string.community_creator_views, valueOf(bean.getCreatorViews())));
        tv_comments.setText(getString(R.string.community_creator_comments, valueOf(bean.getCreatorComments())));
        tv_creations.setText(getString(R.string.community_creator_creations, valueOf(bean.getCreatorCreations())));
        // 未实名的用户可以去认证，已认证的只显示状态
        boolean realName = "1".equals(bean.getRealNameCheck());
        // Certified users see the certified label on a disabled view. Everyone else gets the
        // go-certify label on a clickable view that opens CreatorCheckActivity.
        tv_creator_check.setText(realName ? R.string.community_creator_certified : R.string.community_creator_go_certify);
        tv_creator_check.setEnabled(!realName);
    }

    @Override
    public void setBanner(List<DiscountAreaBean.DataBean> list) {
        if (list == null || list.isEmpty()) {
            bannerBean = null;
            iv_banner.setVisibility(View.GONE);
            return;
        }
        // Only the first entry is shown; later entries are ignored.
        bannerBean = list.get(0);
        iv_banner.setVisibility(View.VISIBLE);
        GlideUtils.setHorizontalPicture(this, iv_banner, bannerBean.getImg(), ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void setActivityList(List<DiscountAreaBean.DataBean> list) {
        activityAdapter.setList(list);
    }

    @Override
    public void setPickList(List<CommunityPostsDetailBean.DataBean> list) {
        pickAdapter.setList(list);
    }

    /**
     * 有比上次看过的更新的收益时标出“收益有更新”；进入本页即算看过，记下时间并通知社区首页
     */
    @Override
    public void setEarningsPrompt(long count) {
        // The hint is shown only when the new time is strictly greater than the stored one, and
        // the new time is then saved. With 100 stored and 150 received, the hint appears and 150
        // is saved, so a refresh that still returns 150 hides it.
        tv_earnings_new.setVisibility(count > SharedPerferenceModul.getEarningsLastTime() ? View.VISIBLE : View.GONE);
        SharedPerferenceModul.saveEarningsLastTime(count);
        // EarningEvent is posted on every call, even when nothing was newer.
        RxBus.get().post(new EarningEvent());
    }

    /**
     * Maps null or empty text to "0", since TextUtils.isEmpty treats both the same.
     */
    private static String valueOf(String text) {
        return TextUtils.isEmpty(text) ? "0" : text;
    }

    @Override
    public void showLoading() {
        // Loading is shown through the swipe refresh spinner instead of a dialog.
        setRefreshing(true);
    }

    @Override
    public void dimissLoading() {
        setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        // Drops the subscriptions of all five requests, so late responses do not touch the views
        // of a destroyed page.
        disposable.clear();
        super.onDestroy();
    }
}
