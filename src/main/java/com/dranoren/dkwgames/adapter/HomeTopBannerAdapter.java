/*
 * Shows a single home-screen section that pairs an image banner with a vertical index list of the
 * same rows and a side panel with the selected row's icon and title. convert builds both adapters
 * and then starts an Rx timer that pushes the next index into a BehaviorSubject every five
 * seconds. One subscription on that subject scrolls the list, updates the panel and moves the
 * banner, so timer ticks and index taps take the same path. mCurrentPosition is the shared cursor
 * read by the timer, the bottom-area click and that subscriber. start, stop and onDestroy let the
 * host pause, resume or end the rotation.
 */
package com.dranoren.dkwgames.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.AdListBean;
import com.dranoren.dkwgames.manage.JumpActivityByActionManege;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.view.CenterSmoothScroller;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeTopBannerAdapter extends BaseHomeAdapter<AdListBean.DataBean, BaseViewHolder> {

    public ConstraintLayout cl_banner;
    private Banner banner;
    private RecyclerView rv;
    private ImageView iv_game_icon;
    private TextView tv_game_text;

    /**
     * Seconds used both as the initial delay and as the repeat period of the auto-scroll timer.
     */
    private final int BANNER_LOOP_PERIOD = 5;

    BannerIndexAdapter indexAdapter;

    /**
     * Index of the highlighted row; convert does not reset it, so a rebind keeps the previous
     * index.
     */
    private int mCurrentPosition = 0;

    private OnBannerListener<AdListBean.DataBean.RowsBean> onBannerListener = (data, position) -> {
        bannerClickEvent(data);
    };


    /**
     * Holds the timer and subject subscriptions; null means the rotation has been destroyed, and
     * start will not revive it.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Carries requested indexes; as a BehaviorSubject it replays its latest value to each new
     * subscription, so a restart jumps straight back to the last row.
     */
    private BehaviorSubject<Integer> mScrollPositionSubject;
    public HomeTopBannerAdapter(Activity activity) {
        super(R.layout.layout_home_top_banner, activity);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Disposing here stops the timer when the row is recycled, so later ticks do not drive
        // views of a holder that now shows nothing of this section.
        HomeTopBannerAdapter.this.onDestroy();
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    protected void convert(BaseViewHolder helper, AdListBean.DataBean item) {
        super.convert(helper,item);

        HomeBannerAdapter adapter = new HomeBannerAdapter(getActivity());
        indexAdapter = new BannerIndexAdapter();

        cl_banner = helper.getView(R.id.cl_banner);
        banner = helper.getView(R.id.banner);
        rv = helper.getView(R.id.rv);
        iv_game_icon = helper.getView(R.id.iv_game_icon);
        tv_game_text = helper.getView(R.id.tv_game_text);

        banner.setStartPosition(0);
        // With user input disabled, the banner page only changes through the setCurrentItem calls
        // in refreshLeftBannerView.
        banner.setAdapter(adapter)
                .setUserInputEnabled(false)
                .setScrollTime(618);
        adapter.setOnBannerListener(onBannerListener);
        List<AdListBean.DataBean.RowsBean> list = item.getRows();
        if(list.size() > 0){
            banner.setVisibility(View.VISIBLE);
            banner.setDatas(list);
        }else {
            banner.setVisibility(View.GONE);
        }

        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv.setAdapter(indexAdapter);
        indexAdapter.setList(list);
        indexAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap refreshes the panel directly and then also feeds the subject; if the index
                // equals the last emitted one, distinctUntilChanged drops it, otherwise the
                // subscriber refreshes again and the timer continues from this row.
                mCurrentPosition = position;
                AdListBean.DataBean.RowsBean bean = (AdListBean.DataBean.RowsBean)adapter.getItem(position);

                refreshLeftBannerView(bean,position);
                mScrollPositionSubject.onNext(position);

                LogUtil.d("onItemClick:"+ position + ", game:" + bean.getGameName());
            }
        });

        if(list.size() > 0){
            refreshLeftBannerView(list.get(0), mCurrentPosition);
        }

        // 初始化和设置自动滚动
        onDestroy();
        mCompositeDisposable = new CompositeDisposable();
        mScrollPositionSubject = BehaviorSubject.createDefault(0); // 默认为0

        setupAutoScroll();

        helper.getView(R.id.cl_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens whichever row is highlighted at tap time, not always the first.
                if(item.getRows().size() > 0){
                    bannerClickEvent(item.getRows().get(mCurrentPosition));
                }
            }
        });
    }

    private void setupAutoScroll() {
        // 使用Rx定时器设置自动滚动
        Disposable scroll = Observable.interval(BANNER_LOOP_PERIOD, BANNER_LOOP_PERIOD, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The index list holds the same rows as the banner, so with no rows each tick
                    // is skipped.
                    int itemCount = rv.getAdapter().getItemCount();
                    if (itemCount > 0) {
                        // 计算下一个位置（循环）
                        int nextPosition = (mCurrentPosition + 1) % itemCount;
                        // With 4 rows and index 3, the next value is (3 + 1) % 4 = 0, so rotation
                        // wraps to the first row.
                        mScrollPositionSubject.onNext(nextPosition);
                    }
                });
        mCompositeDisposable.add(scroll);

        // 设置滚动订阅
        Disposable disposable =mScrollPositionSubject
                .distinctUntilChanged() // 避免重复滚动
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(position -> {
                    // The only place where ticks and taps move the cursor; it runs on the main
                    // thread because it changes views.
                    mCurrentPosition = position;
                    rv.smoothScrollToPosition(position);
                    // 更新位置指示器
                    updatePositionIndicator(position);
                });
        mCompositeDisposable.add(disposable);
    }

    private void updatePositionIndicator(int position) {
        // Skips an index beyond the current data, for example index 5 replayed after the list
        // shrank to 3 rows.
        if(indexAdapter.getData().size() > position){
            refreshLeftBannerView(indexAdapter.getData().get(position), position);
        }
    }

    private void refreshLeftBannerView(AdListBean.DataBean.RowsBean rowsBean, int position) {
        GlideUtils.setGameIcon(getContext(), iv_game_icon, rowsBean.getIcon());
        tv_game_text.setText(rowsBean.getAdv_title());

        // The banner page is the row index plus one: row 0 shows page 1 and row 2 shows page 3.
        banner.setCurrentItem(position+1);
        indexAdapter.setSelectItem(position);
        // A full refresh also redraws the previously selected row as unselected.
        indexAdapter.notifyDataSetChanged();

        // 自定义平滑滚动到目标位置
        CenterSmoothScroller scroller = new CenterSmoothScroller(getContext());
        // A new scroller is made on each call because a RecyclerView SmoothScroller instance is
        // meant to be started only once.
        scroller.setTargetPosition(position);
        // 启动滚动
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        layoutManager.startSmoothScroll(scroller);
    }

    /**
     * banner 点击事件
     *
     * @param rowsBean
     */
    private void bannerClickEvent(final AdListBean.DataBean.RowsBean rowsBean) {
        // Returns without navigating or sending analytics when the row has no type or address, or
        // when isActivityLive reports false; TextUtils.isEmpty counts null as empty.
        if (TextUtils.isEmpty(rowsBean.getType()) || TextUtils.isEmpty(rowsBean.getAddress()) || !isActivityLive()) {
            LogUtil.e("banner跳转参数为空: type = " + rowsBean.getType() + " Address = " + rowsBean.getAddress());
            return;
        }
        LogUtil.d("banner跳转参数: type = " + rowsBean.getType() + " Address = " + rowsBean.getAddress());

        // Navigation happens first, then two analytics events: one tagged with the row type and
        // one naming the top banner as the entry point.
        JumpActivityByActionManege.JumpAdPopupWindow(getActivity(), rowsBean.getType(), rowsBean.getAddress());
        HashMap<String, Object> map = new HashMap<>();
        String adType;
        adType = "点击打开 - " + rowsBean.getType();
        UmengEventManager.getInstance().onUmengEventObject("main_banner", adType);
        map.put("entrance_to_trigger", "用户点击进入 - 头部banner");
        UmengEventManager.getInstance().onUmengMultiEvent("box_main_click", map);// 点击头部banner时，触发事件
    }

    @Override
    public int getItemCount() {
        // The section is always one row; its content comes entirely from the single bound item.
        return 1;
    }

    public void start(){
        // Restarts only when paused: after stop the composite is empty, so a new timer and
        // subscription are added; after onDestroy it is null and nothing happens; while running
        // its size is nonzero, so no second timer starts.
        if(mCompositeDisposable != null){
            if(mCompositeDisposable.size() == 0){
                setupAutoScroll();
            }
        }
    }

    public void stop(){
        if(mCompositeDisposable != null){
            // clear leaves the composite usable for start, unlike dispose in onDestroy.
            mCompositeDisposable.clear();
        }
    }

    public void onDestroy(){
        if(mCompositeDisposable != null){
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }
}
