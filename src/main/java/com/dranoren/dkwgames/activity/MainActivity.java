/*
 * Hosts the app's main screen: a bottom navigation bar whose four tabs each show one lazily
 * created fragment, switched by hiding the current one and showing or adding the target. On launch
 * it picks one popup: a delayed update dialog if a newer version exists, otherwise a
 * first-of-the-day or routine advertisement, and after a routine ad (or when none is due) a game
 * appointment dialog loaded through the presenter. Until the newbie guide has been completed, the
 * navigation listener is not attached; the guide's completion path attaches it and runs the popup
 * logic. A red badge on the "my" tab is driven by update-count callbacks and always goes through
 * the Handler's messages. Back pressed twice within two seconds finishes the activity, and
 * onDestroy releases the receiver, callbacks, presenter and pending handler work.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.GameAppointmentBean;
import com.dranoren.dkwgames.broadcast.RecentlyReceiver;
import com.dranoren.dkwgames.fragment.BaseFragment;
import com.dranoren.dkwgames.fragment.CategoryMainFragment;
import com.dranoren.dkwgames.fragment.CommunityMainFragment;
import com.dranoren.dkwgames.fragment.HomeMainFragment;
import com.dranoren.dkwgames.fragment.MyMainFragment;
import com.dranoren.dkwgames.info.AdvertisementPopupWindowInfo;
import com.dranoren.dkwgames.info.UpdataAppInfo;
import com.dranoren.dkwgames.manage.AdvertisementPopupWindowInfoManage;
import com.dranoren.dkwgames.manage.ApkInstallUpdataManage;
import com.dranoren.dkwgames.manage.FloatBallManager;
import com.dranoren.dkwgames.manage.FloatPermissionManager;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.dranoren.dkwgames.manage.JumpActivityByActionManege;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.dranoren.dkwgames.mvp.presenter.MainActivityPresenter;
import com.dranoren.dkwgames.mvp.view.FragmentInit;
import com.dranoren.dkwgames.mvp.view.MainActivityView;
import com.dranoren.dkwgames.service.CloseAppService;
import com.dranoren.dkwgames.utils.DateUtils;
import com.dranoren.dkwgames.utils.DkwConstants;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.MyAppUtils;
import com.dranoren.dkwgames.utils.NewbieGuideHelper;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.utils.StatusBarUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.dialog.AdvertisementDialog;
import com.dranoren.dkwgames.view.dialog.MessageBellGameAppointmentDialog;
import com.dranoren.dkwgames.view.dialog.UpdateAppDialog;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.List;

public class MainActivity extends BaseActivity implements MainActivityView, FragmentInit {

    private LinearLayout ll_root;
    public BottomNavigationView btnnv_bottom;
    /**
     * The fragment currently shown in fl_main; showFragment hides it on every switch and then
     * replaces it with the target.
     */
    private BaseFragment mFragment;
    public HomeMainFragment homePageFragment;
    private CategoryMainFragment categoryFragment;
    public CommunityMainFragment communityMainFragment;
    private MyMainFragment myMainFragment;
    private static final String FIND = "find";
    private static final String CATEGORY = "category";
    private static final String COMMUNITY = "community";
    private static final String MY = "my";
    /**
     * Bundle from onCreate, kept so init() can recover the tab fragments that were stored by
     * onSaveInstanceState.
     */
    private Bundle savedInstanceState;
    /**
     * Time of the last back press that started the two-second exit window; 0 until the first such
     * press.
     */
    private long time;

    private static final int MY_POSITION = 3;
    //当前app是否打开
    public static boolean isOpen = false;
    /**
     * Non-null only after the delayed update runnable has run; onDestroy dismisses it if present.
     */
    private UpdateAppDialog.Builder updataAppWindow;
    //新手引导
    public NewbieGuideHelper guideUtils;
    /**
     * Badge views inflated once by the Handler and reused, so they stay attached to whichever tab
     * position the first badge message named.
     */
    private View redCircleView;
    private View red_view;
    /**
     * Set once an update dialog has been scheduled, so later UpdateOrAdPopup calls in this
     * activity fall through to the advertisement branches.
     */
    private boolean showUpdata = false;
    /**
     * True while the update dialog is on screen; dispatchTouchEvent uses it to ignore touches on
     * the activity behind it.
     */
    private boolean isShowUpdata = false;
    private MainActivityPresenter presenter;
    private RecentlyReceiver recently;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //各种东西重置前的数据保存
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
        isOpen = true;
        recently = new RecentlyReceiver();
        //注册监听home键的广播接收者
        registerReceiver(recently, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        ll_root = findViewById(R.id.ll_root);
        btnnv_bottom = findViewById(R.id.btnnv_bottom);
        try {
            // Any reflection failure in initBnv is only printed, leaving the bar with its default
            // label position and long-press handling.
            initBnv(btnnv_bottom);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the Material library's private fields menuView, buttons and smallLabel by reflection
     * and scrolls each label's parent up by 4 dp. A renamed field throws NoSuchFieldException,
     * which aborts the method before the long-press loop.
     */
    private void initBnv(BottomNavigationView bottomNavigationView) throws Exception {
        // A null tint list makes the icons draw with their own drawable colours instead of the
        // selection tint.
        btnnv_bottom.setItemIconTintList(null);
        Field field = BottomNavigationView.class.getDeclaredField("menuView");
        field.setAccessible(true);
        Object obj = field.get(bottomNavigationView);
        Field field1 = BottomNavigationMenuView.class.getDeclaredField("buttons");
        field1.setAccessible(true);
        Object[] btn = (Object[]) field1.get(obj);
        for (Object o : btn) {
            Field field2 = BottomNavigationItemView.class.getDeclaredField("smallLabel");
            field2.setAccessible(true);
            TextView textView = (TextView) field2.get(o);
            ViewGroup parent = (ViewGroup) textView.getParent();
            parent.scrollBy(0, -SizeUtils.dp2px(4));
        }
        //去除底部导航长按事件
        ViewGroup menuView = (ViewGroup) btnnv_bottom.getChildAt(0);
        for (int i = 0; i < btnnv_bottom.getMenu().size(); i++) {
            View item = menuView.getChildAt(i);
            // Returning true consumes the long press, so the item's default long-press behaviour
            // never runs.
            item.setOnLongClickListener(v -> true);
        }
    }

    @Override
    public void initListener() {
        // While the guide is still pending, tabs do not switch; getFragInitResult or applyPass
        // attaches the listener later.
        if (!SharedPerferenceModul.isFirstOpenGuide()) {
            setBottomNavigationListener();
        }
    }

    @Override
    public void initData() {
        //app升级回调
        ApkInstallUpdataManage.getInstance().setApkUpdataInfoCallback(new ApkInstallUpdataManage.ApkUpdataInfoCallback() {
            @Override
            public void onUpdataAdd(int count) {
                if (count > 0) {
                    setNavigationRedViewItem(MY_POSITION, false);
                } else {
                    setNavigationRedViewItem(MY_POSITION, true);
                }
            }

            @Override
            public void onUpdataRemove(int count) {
                if (count > 0) {
                    setNavigationRedViewItem(MY_POSITION, false);
                } else {
                    setNavigationRedViewItem(MY_POSITION, true);
                }
            }

            @Override
            public void setUpadataState() {

            }
        });
        presenter = new MainActivityPresenter();
        presenter.attachView(this);
        // init() runs after the presenter is attached and before the popups, so homePageFragment
        // and mFragment exist before anything can switch tabs.
        init();
        if (!SharedPerferenceModul.isFirstOpenGuide()) {
            UpdateOrAdPopup();
        }
    }

    private void UpdateOrAdPopup() {
        // Update has priority over ads; the update dialog is posted 3000 ms later on the handler,
        // so onDestroy's removeCallbacksAndMessages drops it if the activity dies first.
        if (!showUpdata && MyAppUtils.isUpdata(UpdataAppInfo.getInstance().getVersionCode())) {
            showUpdata = true;
            //需要更新版本
            handler.postDelayed(() -> {
                isShowUpdata = true;
                updataAppWindow = new UpdateAppDialog.Builder(this);
                updataAppWindow.addOnDismissListener(dialog -> {
                    updataAppWindow.onDestroy();
                    isShowUpdata = false;
                });
                updataAppWindow.show();
            }, 3000);
        } else if (SharedPerferenceModul.isFirstOpenIndex()) {
            //当天第一次打开隔一段时间弹出广告
            //保存打开判断
            SharedPerferenceModul.saveFirstOpenIndexState();
            AdvertisementPopupWindowInfo info = AdvertisementPopupWindowInfoManage.getInstance().getRoutineAdvertisementPopupWindowInfo();
            if (info != null) {
                SharedPerferenceModul.setAdvertisementNum(info.getAdFrequency());
            } else {
                SharedPerferenceModul.setAdvertisementNum(1);
            }
            SharedPerferenceModul.saveOpenAppDate(System.currentTimeMillis());
            if (AdvertisementPopupWindowInfoManage.getInstance().getFirstAdvertisementPopupWindowInfo() != null) {
                handler.postDelayed(() ->
                        new AdvertisementDialog.Builder(this, false, AdvertisementPopupWindowInfoManage.getInstance().getFirstAdvertisementPopupWindowInfo()).show(), 3000);
            }
        } else {
            // Neither update nor first open of the day, so the routine ad path decides between an
            // ad and the appointment dialog.
            showRoutineAdvertisementWindow();
        }
    }

    /**
     * 53绑定
     *
     * @param userId
     */
    private void bind53kefu(String userId) {
        presenter.bind53kf(userId);
    }

    public void init() {
        try {
            // A non-null bundle means the activity is being recreated; fragments stored under the
            // four tag keys are looked up again rather than recreated and added twice.
            if (savedInstanceState != null) {
                LogUtil.d("获取activity被系统回收前的fragment数据");
                homePageFragment = (HomeMainFragment) getSupportFragmentManager().getFragment(savedInstanceState, FIND);
                categoryFragment = (CategoryMainFragment) getSupportFragmentManager().getFragment(savedInstanceState, CATEGORY);
                communityMainFragment = (CommunityMainFragment) getSupportFragmentManager().getFragment(savedInstanceState, COMMUNITY);
                myMainFragment = (MyMainFragment) getSupportFragmentManager().getFragment(savedInstanceState, MY);
            }
            // On a fresh start the home fragment is created from the "recommend" factory key and
            // added under the FIND tag, becoming the current fragment and the first analytics
            // page.
            if (homePageFragment == null) {
                //DefaultFragment
                homePageFragment = (HomeMainFragment) FragmentFactory.getFragemnt("recommend");
                mFragment = homePageFragment;
                getSupportFragmentManager().beginTransaction().add(R.id.fl_main, mFragment, FIND).commit();
                MobclickAgent.onPageStart(mFragment.getClass().getName());
            } else {
                mFragment = homePageFragment;
            }
        } catch (Exception e) {
            // Errors are only logged, so a failed init can leave mFragment null, which makes
            // showFragment return without switching.
            LogUtil.e("MainActivity init() error!!!");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("life", "onResume");
        // Runs on every resume, so scheme jumps and the float ball are re-checked each time the
        // screen returns to the foreground.
        JumpActivityByActionManege.schemeJumpBox(this);
        FloatBallManager.getInstance().showFloatBall(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e("life", "onPause");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.e("life", "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e("life", "onStop");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both extras default to 0, so an intent without them behaves like a request for the first
        // tab.
        int position = intent.getIntExtra("jump_page_flag", 0);
        int viewpagerPosition = intent.getIntExtra("jump_viewpager_flag", 0);
        switch (position) {
            case DkwConstants.MAIN_FRAGMENT_HOMEPAGE:
                // setSelectedItemId makes the bottom navigation call the selected listener when it
                // is attached, which performs the actual fragment switch.
                btnnv_bottom.setSelectedItemId(btnnv_bottom.getMenu().getItem(position).getItemId());
                // The home case only reruns the popups and scrolls to top when the newbie guide is
                // currently showing.
                if (getGuideSource()) {
                    UpdateOrAdPopup();
                    homePageFragment.homePageFragment.moveTotop();
                }
                break;
            case DkwConstants.MAIN_FRAGMENT_CATEGORY:
                btnnv_bottom.setSelectedItemId(btnnv_bottom.getMenu().getItem(position).getItemId());
                if (categoryFragment != null) {
                    categoryFragment.setViewPagerItem(viewpagerPosition);
                }
                break;
            case DkwConstants.MAIN_FRAGMENT_COMMUNITY:
                btnnv_bottom.setSelectedItemId(btnnv_bottom.getMenu().getItem(position).getItemId());
                if (communityMainFragment != null) {
                    communityMainFragment.setViewPagerItem(viewpagerPosition);
                }
                break;
            case DkwConstants.MAIN_FRAGMENT_MY:
                // The "my" case selects by MY_POSITION (3) rather than by the incoming flag value.
                btnnv_bottom.setSelectedItemId(btnnv_bottom.getMenu().getItem(MY_POSITION).getItemId());
                break;
            // A page flag of -1 finishes the activity through the same path as the double back
            // press.
            case -1:
                closeApp();
                break;
        }
    }

    public void setBottomNavigationListener() {
        btnnv_bottom.setOnNavigationItemSelectedListener(selectedListener);
    }

    /**
     * Lazily creates the fragment for the chosen tab, sets the status bar (isBlackTitle is false
     * only for "my"), switches fragments and returns true so the tapped item is shown as selected.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener selectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            BaseFragment targetFragemnt = null;
            String tagName = "";
            boolean isBlackTitle = false;
            switch (item.getItemId()) {
                case R.id.nv_find:
                    if (homePageFragment == null) {
                        homePageFragment = (HomeMainFragment) FragmentFactory.getFragemnt("recommend");
                    }
                    targetFragemnt = homePageFragment;
                    isBlackTitle = true;
                    tagName = FIND;
                    break;
                case R.id.nv_category:
                    isBlackTitle = true;
                    if (categoryFragment == null) {
                        categoryFragment = (CategoryMainFragment) FragmentFactory.getFragemnt(CATEGORY);
                    }
                    targetFragemnt = categoryFragment;
                    tagName = CATEGORY;
                    break;
                case R.id.nv_community:
                    isBlackTitle = true;
                    if (communityMainFragment == null) {
                        communityMainFragment = (CommunityMainFragment) FragmentFactory.getFragemnt(COMMUNITY);
                    }
                    targetFragemnt = communityMainFragment;
                    tagName = COMMUNITY;
                    break;
                case R.id.nv_my:
                    if (myMainFragment == null) {
                        myMainFragment = (MyMainFragment) FragmentFactory.getFragemnt(MY);
                    }
                    targetFragemnt = myMainFragment;
                    tagName = MY;
                    // Opening the "my" tab clears its red badge regardless of the pending update
                    // count.
                    setNavigationRedViewItem(MY_POSITION, true);
                    break;
            }
            LogUtil.d("切换fragment");
            StatusBarUtils.setYtfStatusBar(MainActivity.this, 0, isBlackTitle);
            showFragment(mFragment, targetFragemnt, tagName);
            return true;
        }
    };

    /**
     * Ends the analytics page of the old fragment and starts the new one. A fragment that is both
     * added and found under its tag is just shown; otherwise it is added under tagName, so each
     * fragment is added only once.
     */
    private void showFragment(BaseFragment from, BaseFragment targetFragemnt, String tagName) {
        if (from == null || targetFragemnt == null) {
            return;
        }
        MobclickAgent.onPageEnd(mFragment.getClass().getName());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        LogUtil.d("当前显示fragment是否已添加：" + targetFragemnt.isAdded());
        if (targetFragemnt.isAdded() && getSupportFragmentManager().findFragmentByTag(tagName) != null) {
            LogUtil.v("显示fragment");
            ft.hide(from).show(targetFragemnt).commit();
        } else {
            LogUtil.v("添加fragment");
            ft.hide(from).add(R.id.fl_main, targetFragemnt, tagName).commit();
        }
        // Runs the commit immediately so isAdded and findFragmentByTag are already true for this
        // fragment on the next tab switch.
        getSupportFragmentManager().executePendingTransactions();
        MobclickAgent.onPageStart(targetFragemnt.getClass().getName());
        mFragment = targetFragemnt;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only fragments that were created are stored; init() gets null for missing keys and falls
        // back to lazy creation.
        if (homePageFragment != null) {
            getSupportFragmentManager().putFragment(outState, FIND, homePageFragment);
        }
        if (categoryFragment != null) {
            getSupportFragmentManager().putFragment(outState, CATEGORY, categoryFragment);
        }
        if (communityMainFragment != null) {
            getSupportFragmentManager().putFragment(outState, COMMUNITY, communityMainFragment);
        }
        if (myMainFragment != null) {
            getSupportFragmentManager().putFragment(outState, MY, myMainFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false while the update dialog is shown drops every touch on the activity
        // without passing it to any view.
        if (isShowUpdata)
            return false;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setViewClick(int resId) {

    }

    /**
     * 常规广告
     */
    public void showRoutineAdvertisementWindow() {
        //如果用户设置了不弹出广告
        if (SharedPerferenceModul.getHideAdvertisement()) {
            showGameAppointmentDialog();
            return;
        }
        //判断今天是不是第一次打开
        int dateType = DateUtils.getDateType(SharedPerferenceModul.getLastOpneDate());
        //当前广告
        AdvertisementPopupWindowInfo info = AdvertisementPopupWindowInfoManage.getInstance().getRoutineAdvertisementPopupWindowInfo();
        if (info == null) {
            showGameAppointmentDialog();
            return;
        }
        switch (dateType) {
            // The counter is reset to the ad frequency minus this showing: a frequency of 3 stores
            // 2 and shows the ad now.
            case -1:
                //与上次打开相隔大于1天
                //重置打开次数
                SharedPerferenceModul.setAdvertisementNum(info.getAdFrequency() - 1);
                break;
            case 1:
                //昨天打开
                int openNum = SharedPerferenceModul.getAdvertisementNum();
                if (openNum <= 0) {
                    showGameAppointmentDialog();
                    return;
                } else {
                    SharedPerferenceModul.setAdvertisementNum(openNum - 1);
                }
                break;
        }
        //更新时间
        SharedPerferenceModul.saveOpenAppDate(System.currentTimeMillis());
        // Posted after 2500 ms; dismissing the ad then requests the game appointment dialog, so
        // the two never overlap.
        handler.postDelayed(() ->
                new AdvertisementDialog.Builder(this, true, info)
                        .setListener(dialog -> showGameAppointmentDialog())
                        .show(), 2500);
    }

    public void showGameAppointmentDialog() {
        presenter.getGameAppointment();
    }

    /**
     * @param position
     * @param isGone
     */
    public void setNavigationRedViewItem(int position, boolean isGone) {
        // Badge changes are packed into a Message so the view work runs on the Handler's looper,
        // the one the activity was constructed on, whichever thread calls this method.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("isGone", isGone);
        Message msg = handler.obtainMessage();
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Serves both the badge messages (handled here) and the delayed popup runnables posted
     * elsewhere, which run without going through handleMessage.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle b = msg.getData();
            //更新索引
            int position = b.getInt("position");
            boolean isGone = b.getBoolean("isGone");
            // Messages that arrive before initView has found the bar are ignored.
            if (btnnv_bottom == null) {
                return;
            }
            // The badge layout is inflated and attached to the item at position only on the first
            // message; later messages just toggle red_view.
            if (redCircleView == null || red_view == null) {
                BottomNavigationMenuView menuView = (BottomNavigationMenuView) btnnv_bottom.getChildAt(0);
                BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(position);
                redCircleView = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_red_circle_mini, menuView, false);
                red_view = redCircleView.findViewById(R.id.red_view);
                itemView.addView(redCircleView);
            }
            if (isGone) {
                red_view.setVisibility(View.GONE);
            } else {
                red_view.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Outside the two-second window a back press first lets either video manager consume
            // it; if neither does, the window starts and a toast asks for a second press. For
            // example, a press at 10000 ms stores 10000, and a press at 11500 ms (1500 ≤ 2000)
            // closes the app.
            if ((System.currentTimeMillis() - time) > 2000) {
                // Returning false without calling super keeps the default back handling from
                // running when a video view consumed the press.
                if (getVideoViewManager().onBackPress("list")) return false;
                if (getVideoViewManager().onBackPress("Tiktok")) return false;
                time = System.currentTimeMillis();
                ToastUtil.showToast(this, "再点击一次退出应用");
                return false;
            } else {
                closeApp();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeApp() {
        // Tells the analytics SDK the process is ending before the activity finishes.
        MobclickAgent.onKillProcess(LeaderApplication.getContext());
        finish();
    }

    @Override
    protected void onDestroy() {
        LogUtil.e("life", "onDestroy");
        // The update dialog is dismissed so its window does not outlive the activity.
        if (updataAppWindow != null) {
            updataAppWindow.dismiss();
        }
        //移除回调消息
        ApkInstallUpdataManage.getInstance().removeApkUpdataInfoCallback();
        isOpen = false;
        //onDestroy中执行线程
        CloseAppService.enqueueWork(this);
        // Detached before the handler is cleared so late presenter results no longer reach this
        // view.
        presenter.detachView();
        FloatBallManager.getInstance().recycleFloat();
        FloatPermissionManager.getInstance().unregisterHomeCallbacks();
        // The delayed update and ad dialogs are dropped with the badge messages.
        handler.removeCallbacksAndMessages(null);
        // Unregisters the receiver registered in onCreate; each activity instance registers
        // exactly one.
        unregisterReceiver(recently);
        super.onDestroy();
    }

    //----------------------------------------------------- 新手引导

    @Override
    public void getFragInitResult(int x, boolean isFullScreen) {
        // Called back by a fragment once its layout is ready; x and isFullScreen are passed on to
        // the guide so it can position itself. Exceptions while building the guide are swallowed,
        // which leaves the navigation listener unattached.
        if (SharedPerferenceModul.isFirstOpenGuide()) {
            //新手引导
            try {
                // Finishing or skipping the guide calls applyPass.
                guideUtils = new NewbieGuideHelper(MainActivity.this, mPage -> applyPass());
                guideUtils.firstGuide(x, isFullScreen);
            } catch (Exception e) {
            }
        } else {
            setBottomNavigationListener();
        }
    }


    /**
     * 跳过新手引导操作
     */
    public void applyPass() {
        // Scrolls the home list to the top, runs the launch popups, persists the guide state that
        // initListener and getFragInitResult check, and finally enables tab switching.
        homePageFragment.homePageFragment.moveTotop();
        UpdateOrAdPopup();
        SharedPerferenceModul.saveFirstOpenGuideState();
        setBottomNavigationListener();
    }

    /**
     * 获取当前页是新手引导页
     */
    public boolean getGuideSource() {
        // False when no guide has been created in this activity.
        return guideUtils != null && guideUtils.getGuideSource();
    }

    //----------------------------------------------------- 53KF

    @Override
    public void bind53dfResult(boolean b) {
        // Only logs the presenter's result of the bind53kf call.
        LogUtil.d("提交53客服visitorId " + b);
    }

    @Override
    public void getGameAppointmentResult(List<GameAppointmentBean.DataBean> data) {
        // Shows the appointments returned by presenter.getGameAppointment in a dialog.
        new MessageBellGameAppointmentDialog.Builder(this, data).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }
}
