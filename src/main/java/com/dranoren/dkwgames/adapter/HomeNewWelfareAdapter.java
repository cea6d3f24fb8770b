/*
 * Shows the home screen's welfare banner with a countdown of the days, hours and minutes left in a
 * seven-day window. For a logged-in user, convert prefers the comeback time over the join time and
 * hands the chosen timestamp to refreshCountDownView, which picks the matching banner and either
 * fills in the countdown or hides it. A logged-out user sees the new-user banner with fixed
 * values. Tapping a banner opens the new-user screen or a web page from the return image, but only
 * after login.
 */
package com.dranoren.dkwgames.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.activity.NewUserWelfareActivity;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.AdListModul;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.TimeUtils;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.HashMap;

public class HomeNewWelfareAdapter extends BaseHomeAdapter<String, BaseViewHolder>
        implements View.OnClickListener {
    public ConstraintLayout cl_root;
    /**
     * Shared by both click cases; each one overwrites the single "entrance_to_trigger" key before
     * sending.
     */
    HashMap<String, Object> homePageClickEventMap = new HashMap<>();
    public HomeNewWelfareAdapter(Activity activity) {
        super(R.layout.layout_main_new_welfare, activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        super.convert(helper, item);
        cl_root = helper.getView(R.id.cl_root);
        // 是否登录
        if (UserLoginInfo.getInstance().isLoginState()) {
            // 显示首页新用户 和 回归有礼
            String returnTime = UserLoginInfo.getInstance().getComebackTime();
            String newUserVisit = UserLoginInfo.getInstance().getJoinTime();
            // A non-empty comeback time wins even when a join time is also set, and a join time of
            // "0" counts as absent.
            if (!TextUtils.isEmpty(returnTime)) {
                refreshCountDownView("type_index_welfare_return", returnTime, helper);
            } else if (!TextUtils.isEmpty(newUserVisit) && !"0".equals(newUserVisit)) {
                refreshCountDownView("type_index_welfare_new_user", newUserVisit, helper);
            } else {
                helper.setGone(R.id.cl_count_down, true);
            }
        } else {
            // 未登录 显示首页新用户倒计时
            helper.setVisible(R.id.cl_count_down, true);
            helper.setVisible(R.id.iv_new_welfare, true);
            helper.setGone(R.id.iv_return_welfare, true);
            // 6 days, 23 hours and 59 minutes is a full seven-day window less one minute, shown as
            // fixed text rather than computed.
            helper.setText(R.id.tv_day, "6");
            helper.setText(R.id.tv_hour, "23");
            helper.setText(R.id.tv_minutes, "59");
        }

        // Both images get the listener even when hidden; onClick decides by view id and checks
        // login again.
        helper.getView(R.id.iv_new_welfare).setOnClickListener(this);
        helper.getView(R.id.iv_return_welfare).setOnClickListener(this);
    }

    private void refreshCountDownView(String type, String timestampStr, BaseViewHolder  helper){

        // A timestamp that fails to parse leaves time at 0, which both banner types treat as a
        // reason to hide the countdown.
        long time = 0;
        try{
            time = NumberUtils.parseLong(timestampStr);
        }catch (Exception ignored){
        }


        // 当前时间
        long currentTimeSeconds = TimeUtils.getChinaTimeS();
        // 7 天后的倒计时
        long endTimeSeconds = time + (7 * 24 * 60 * 60);

        if ("type_index_welfare_new_user".equals(type)) {
            helper.setText(R.id.tv_user_welfare, "新人福利");
            helper.setVisible(R.id.iv_new_welfare, true);
            helper.setGone(R.id.iv_return_welfare, true);

            // The new-user countdown is also hidden when the join time is not earlier than now, a
            // check the comeback branch does not make.
            if ((endTimeSeconds <= currentTimeSeconds) || time >= currentTimeSeconds || time == 0) {
                // 隐藏 新人福利 倒计时
                helper.setGone(R.id.cl_count_down, true);
                return;
            }
        } else if ("type_index_welfare_return".equals(type)) {
            helper.setText(R.id.tv_user_welfare, "回归好礼");
            helper.setVisible(R.id.iv_return_welfare, true);
            helper.setGone(R.id.iv_new_welfare, true);

            if ((endTimeSeconds <= currentTimeSeconds) || time == 0) {
                // 隐藏 回归有礼 倒计时
                helper.setGone(R.id.cl_count_down, true);
                return;
            }
        } else {
            // 隐藏活动倒计时
            helper.setGone(R.id.cl_count_down, true);
            return;
        }


        // 时间差
        long timeDiffer = endTimeSeconds - currentTimeSeconds;
        helper.setVisible(R.id.cl_count_down, true);


        //天数
        long day = timeDiffer / (24 * 60 * 60);
        //时
        long hour = (timeDiffer % (24 * 60 * 60)) / (60 * 60);

        //分
        long mimutes = (timeDiffer % (60 * 60)) / 60;

        helper.setText(R.id.tv_day, String.valueOf(day));
        helper.setText(R.id.tv_hour, String.valueOf(hour));
        helper.setText(R.id.tv_minutes, String.valueOf(mimutes));

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onClick(View view) {

        // Taps do nothing while isActivityLive returns false.
        if (!isActivityLive()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_new_welfare:
                if (UserLoginInfo.getInstance().isLoginState()) {
                    Intent intent = new Intent(getActivity(), NewUserWelfareActivity.class);
                    getActivity().startActivity(intent);
                    homePageClickEventMap.put("entrance_to_trigger", "用户点击进入 - 新手福利");
                    UmengEventManager.getInstance().onUmengMultiEvent("box_main_click", homePageClickEventMap);
                } else {
                    ToastUtil.showToast(getActivity(), getContext().getResources().getString(R.string.gb_not_login));
                    LoginActivity.gotoLoginActivity(getContext());
                }
                break;
            case R.id.iv_return_welfare:
                if (UserLoginInfo.getInstance().isLoginState()) {

                    // The return-welfare page URL is the app's domain plus a fixed path, passed
                    // through getActivitySplitUrl before the web view opens with it.
                    String term = MyUtils.getDomainName() + "/h5/index.php?m=regression&a=index";
                    String url = AdListModul.getInstance().getActivitySplitUrl(term);
                    ActivityRouteUtils.gotoWebviewActivity(getActivity(), url, "耀玩回归礼");
                    homePageClickEventMap.put("entrance_to_trigger", "用户点击进入 - 大咖回归礼");
                    UmengEventManager.getInstance().onUmengMultiEvent("box_main_click", homePageClickEventMap);
                } else {
                    ToastUtil.showToast(getActivity(), getContext().getResources().getString(R.string.gb_not_login));
                    LoginActivity.gotoLoginActivity(getContext());
                }
                break;
        }
    }
}
