/*
 * Shows a draggable floating ball over the app through an XToast overlay. Tapping it opens
 * FAQActivity for a logged-in user, or shows a toast and goes to login otherwise. One shared
 * instance holds the XToast and the inflated view. showFloatBall reuses an existing overlay when
 * possible, cancelFloatBall only hides it, and recycleFloat drops both objects so the next show
 * inflates and builds them again.
 */
package com.dranoren.dkwgames.manage;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.FAQActivity;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.MySpringDraggable;
import com.hjq.xtoast.XToast;

/**
 * 浮球管理器，只做展示
 */
public class FloatBallManager {

    /**
     * Created lazily through double-checked locking on the class.
     */
    private static FloatBallManager downloadManage;

    public static FloatBallManager getInstance() {
        if (downloadManage == null) {
            synchronized (FloatBallManager.class) {
                if (downloadManage == null) {
                    downloadManage = new FloatBallManager();
                }
            }
        }
        return downloadManage;
    }

    /**
     * Toast工具类
     */
    private XToast xToast;
    private View floatView;

    private FloatBallManager() {

    }

    /**************************************************  公布方法   **********************************/

    public void showFloatBall(FragmentActivity activity) {
        // 1、选择权限弹框显示时机， 2、或者无权限已弹框不再弹框且没有显示过，则不操作
        if ((AppOnOffManage.isGlobalFloatBall && !FloatPermissionManager.getInstance().applyOrShowFloatWindow(activity))) {
            return;
        }
        initFloatBall(activity);
    }

    /**************************************************  内部方法   **********************************/


    /**
     * 初始化并显示浮球
     */
    private void initFloatBall(FragmentActivity activity) {
        // An existing overlay is re-shown only while the given activity is alive; otherwise a new
        // XToast is built for this activity.
        if (xToast != null && activity != null && !activity.isFinishing()) {
            show();
            return;
        }
        // The inflated view is kept across rebuilds and inflated again only after recycleFloat
        // clears it.
        if (floatView == null) {
            floatView = activity.getLayoutInflater().inflate(R.layout.float_ball, null, false);
        }

        xToast = new XToast<>(activity);

        xToast.setView(floatView)
                .setGravity(Gravity.END | Gravity.BOTTOM)
                .setYOffset((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 230, activity.getResources().getDisplayMetrics()))
                .setWindowAlpha(0.3f)
                .setDraggable(new MySpringDraggable())
                .setOnClickListener(R.id.cl_float, (toast, view) -> {
                    // Taps do nothing while FAQActivity is already the current activity, so it is
                    // not opened twice.
                    if (MyUtils.getCurrActivity() instanceof FAQActivity) {
                        return;
                    }
                    if (UserLoginInfo.getInstance().isLoginState()) {
                        activity.startActivity(new Intent(activity, FAQActivity.class));
                        UmengEventManager.getInstance().onUmengEventObject("kf_icon_click", "用户点击智能客服图标");
                    } else {
                        ToastUtil.showToast(activity, activity.getResources().getString(R.string.gb_not_login));
                        LoginActivity.gotoLoginActivity(activity);
                    }
                })
                .show();


    }

    /**
     * 刷新浮球布局
     */
    private void updateXToast() {
        try {
            // Re-applies the toast's current window params to the view; any failure, such as a
            // view that is not attached, is ignored.
            xToast.getWindowManager().updateViewLayout(floatView, xToast.getWindowParams());
        } catch (Exception e) {

        }
    }


    /**
     * 显示浮球
     */
    private void show() {
        // Checks isShow so the overlay is not shown a second time when it is already visible.
        if (!xToast.isShow()) {
            xToast.show();
        }
    }

    /**
     * 隐藏浮球,不销毁
     */
    public void cancelFloatBall() {
        if (xToast != null) {
            // Hides the overlay but keeps xToast and floatView, so the fast path in initFloatBall
            // can re-show it.
            xToast.cancel();
        }
    }

    /**
     * 销毁浮球
     */
    public void recycleFloat() {
        if (xToast != null) {
            xToast.recycle();
        }
        // Clearing both references makes the next initFloatBall inflate a new view and create a
        // new XToast.
        xToast = null;
        floatView = null;
    }

    /**
     * 设置浮球显示还是隐藏
     *
     * @param isShow
     */
    private void setFloatballVisible(boolean isShow) {
        // Does nothing until an overlay has been created.
        if (xToast != null) {
            if (isShow) {
                show();
            } else {
                cancelFloatBall();
            }
        }
    }

}
