/*
 * Gives fragments a shared lifecycle. onCreate stores the context and activity; onCreateView
 * inflates the subclass's layout ID, then calls initView, initData and initViewListener in that
 * order. Clicks on views that use this fragment as their listener are routed to setViewClick by
 * view ID. The AutoSize hooks choose a design width from the screen size on iPad-like devices.
 * Resume, show and hide timestamps are shared by the visibility callbacks and feed submitRunTime,
 * which reports a visible duration through AppModul.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.AppModul;
import com.dranoren.dkwgames.utils.IPadUtils;
import com.dranoren.dkwgames.utils.LogUtil;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseFragment extends Fragment implements BaseView, View.OnClickListener, CustomAdapt {
    protected FragmentActivity mActivity;
    /**
     * Set in onCreate from getContext(). onCreateView and the screen-size methods use it, so they
     * rely on onCreate having run first.
     */
    protected Context mContext;
    /**
     * Kept across view recreation and assigned before initView runs, so all three init methods see
     * the current view.
     */
    protected View rootView;


    protected final String TAG = this.getClass().getName();

    private boolean isCreate = false;
    private boolean isStart = false;

    private View view_status_bar;

    /**
     * All zero until the matching callback runs; submitRunTime treats zero as not yet recorded.
     */
    private long firstResumeTime,showTime,hintTime;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.i(TAG, "=========onAttach=========");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        mActivity = getActivity();

        LogUtil.i(TAG, "=========onCreate=========");
        isCreate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If an earlier view is still attached to a parent, it is removed before a new one is
        // inflated to replace it.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                LogUtil.i(TAG, "移除旧的view，重新创建");
                parent.removeView(rootView);
            }
        }

        // Inflates through mContext rather than the passed inflater. attachToRoot is false because
        // the fragment manager adds the returned view itself.
        rootView = LayoutInflater.from(mContext).inflate(getFragmentLayoutId(), container, false);

        // initView runs against the new rootView before data loading and listener setup.
        initView();
        initData();
        initViewListener();

        LogUtil.i(TAG, "=========onCreateView=========");
        return rootView;
    }

    /**
     * 获取Fragment的布局文件ID
     */
    public abstract int getFragmentLayoutId();

    /**
     * 初始化布局文件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化监听
     */
    public abstract void initViewListener();


    @Override
    public float getSizeInDp() {
        // Both iPad checks must pass. The design size is then half the screen width in pixels,
        // computed in int arithmetic, so 2049 px gives 1024.0.
        if (IPadUtils.isIPad(mContext) && IPadUtils.isIPad2(mContext)) {
            LogUtil.d("fragment适配iPad设备");
            return getScreenWidth()/2;
        }

        // In AutoSize a size of 0 or less falls back to the default design size for the chosen
        // side.
        return 0;
    }

    @Override
    public int getScreenWidth() {
        // Needs mContext, so a call before onCreate throws NullPointerException.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public int getScreenHeight() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    @Override
    public boolean isBaseOnWidth() {
        // Sizing follows width, so the value from getSizeInDp is read as a width.
        return true;
    }

    /**
     * 设置某个控件的点击事件。
     */
    @Override
    public void onClick(View v) {
        // Dispatches by ID only; subclasses tell clicked views apart in setViewClick.
        setViewClick(v.getId());
    }

    /**
     * 设置对应控件处理业务逻辑。
     */
    public abstract void setViewClick(int viewId);


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.i(TAG, "=========onActivityCreated=========");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.i(TAG, "=========onStart=========");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Overwritten on every resume, so when no show time exists submitRunTime measures from the
        // latest resume.
        firstResumeTime = System.currentTimeMillis();
        LogUtil.i(TAG, "=========onResume=========");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i(TAG, "=========onPause=========");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.i(TAG, "=========onStop=========");
        //fragment不显示的时候调用dimissLoading()
        dimissLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.i(TAG, "=========onDestroyView=========");
        // Only detaches the view; rootView keeps its reference until the next onCreateView
        // replaces it.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG, "=========onDestroy=========");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.i(TAG, "=========onDetach=========");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LogUtil.d(getClass().getName() + "当前是显示状态1");
            // showTime and hintTime are written both here and in setUserVisibleHint, whichever
            // callback reports the change.
            showTime = System.currentTimeMillis();
            isStart=true;

        } else {
            LogUtil.d(getClass().getName() + "当前是隐藏状态1");
            hintTime = System.currentTimeMillis();
            if(isStart){
                isStart=false;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            LogUtil.d(getClass().getName() + "当前是隐藏状态2");
            hintTime = System.currentTimeMillis();
            if(isStart){
                isStart=false;
            }
        } else {
            LogUtil.d(getClass().getName() + "当前是显示状态2");
            showTime = System.currentTimeMillis();
            isStart=true;
        }
    }

    public void submitRunTime(){
        LogUtil.d("showTime = " + showTime + "  firstResumeTime = " + firstResumeTime);
        // Returns without reporting if onResume never ran.
        if(firstResumeTime ==0) return;
        // With firstResumeTime 1000, hintTime 5000 and no show recorded, runTime is 4000. If
        // showTime is 3000, it becomes 2000.
        long runTime = showTime ==0?hintTime-firstResumeTime:hintTime-showTime;
        LogUtil.d(getClass().getName() + " 显示时间" + runTime);

        // Sends the duration in milliseconds tagged with the concrete subclass's class name.
        AppModul.getInstance().clientActionLog(runTime,getClass().getName());
    }
}
