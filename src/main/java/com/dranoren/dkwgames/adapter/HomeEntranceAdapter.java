/*
 * Draws the home screen's row of entry shortcuts as a single item and sends taps on them to their
 * target screens. convert caches the bound holder so that setIndexInfo can later toggle each
 * entry's red dot without a rebind; until the first bind, that call does nothing. The welfare-card
 * and trial-task entries require a logged-in user and otherwise show a toast and open the login
 * screen. Each entry that opens its screen also sends a "box_main_click" analytics event through
 * one shared map.
 */
package com.dranoren.dkwgames.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.DiscountAreaActivity;
import com.dranoren.dkwgames.activity.GameTaskActivity;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.activity.NewServersActivity;
import com.dranoren.dkwgames.activity.WelfareCardActivity;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.HashMap;

public class HomeEntranceAdapter extends BaseHomeAdapter<String, BaseViewHolder>
        implements View.OnClickListener {
    /**
     * Reassigned on every bind to the new-game icon of the current holder.
     */
    public ImageView img_check;
    /**
     * Holds the most recently bound holder and is read by setIndexInfo, so it points at whatever
     * views the last convert call saw.
     */
    BaseViewHolder holder;
    /**
     * Reused for every click: each case overwrites the single "entrance_to_trigger" key before
     * sending, so the map never holds more than that one entry.
     */
    private HashMap<String, Object> homePageClickEventMap = new HashMap<>();

    public HomeEntranceAdapter(Activity activity) {
        super(R.layout.layout_home_entrance, activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        super.convert(helper, item);
        holder = helper;
        img_check = helper.getView(R.id.img_new_game);

        // These five entry containers share this adapter as their listener, and onClick tells them
        // apart by view id.
        helper.getView(R.id.cl_discount).setOnClickListener(this);
        helper.getView(R.id.cl_new_server).setOnClickListener(this);
        helper.getView(R.id.cl_new_game).setOnClickListener(this);
        helper.getView(R.id.cl_welfare_card).setOnClickListener(this);
        helper.getView(R.id.cl_game_task).setOnClickListener(this);
    }

    /**
     * 设置各入口小红点的可见性，参数为 View 的可见性值
     */
    public void setIndexInfo(int newService, int newGift, int newStrategy, int newTask) {
        if (holder == null) {
            return;
        }

        // The mapping goes by argument, not by position: newStrategy drives the new-game dot,
        // newService the discount dot and newTask the welfare-card dot.
        holder.getView(R.id.v_new_game_new).setVisibility(newStrategy);
        holder.getView(R.id.v_discount_new).setVisibility(newService);
        holder.getView(R.id.v_welfare_card_new).setVisibility(newTask);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onClick(View view) {

        // Taps are dropped whenever isActivityLive returns false, before any screen is started or
        // any event is sent.
        if (!isActivityLive()) {
            return;
        }

        switch (view.getId()) {
            //折扣区
            case R.id.cl_discount:
                getActivity().startActivity(new Intent(getActivity(), DiscountAreaActivity.class));
                // The discount entry sends two events: its own, built in a fresh one-key map, and
                // then the shared home-click event.
                HashMap<String, Object> discountAreaIdMap = new HashMap<>();
                discountAreaIdMap.put("goto_discount_area", "从 - 盒子首页 - 点击进入");
                UmengEventManager.getInstance().onUmengMultiEvent("discount_area_click", discountAreaIdMap);

                homePageClickEventMap.put("entrance_to_trigger", "用户点击进入 - 活动专区");
                UmengEventManager.getInstance().onUmengMultiEvent("box_main_click", homePageClickEventMap);
                break;

            case R.id.cl_new_server:
                getActivity().startActivity(new Intent(getActivity(), NewServersActivity.class));
                homePageClickEventMap.put("entrance_to_trigger", "用户点击进入 - 今日新服");
                UmengEventManager.getInstance().onUmengMultiEvent("box_main_click", homePageClickEventMap);
                break;

            case R.id.cl_welfare_card:
                // Only logged-in users reach the card screen; others get the not-logged-in toast
                // followed by the login screen, and no event is sent.
                if (UserLoginInfo.getInstance().isLoginState()) {
                    getActivity().startActivity(new Intent(getActivity(), WelfareCardActivity.class));
                    homePageClickEventMap.put("entrance_to_trigger", "用户点击进入 - 超值卡");
                    UmengEventManager.getInstance().onUmengMultiEvent("box_main_click", homePageClickEventMap);
                } else {
                    ToastUtil.showToast(getActivity(), getContext().getResources().getString(R.string.gb_not_login));
                    LoginActivity.gotoLoginActivity(getContext());
                }
                break;
            //试玩任务
            case R.id.cl_game_task:
                if (UserLoginInfo.getInstance().isLoginState()) {
                    getActivity().startActivity(new Intent(getActivity(), GameTaskActivity.class));
                    homePageClickEventMap.put("entrance_to_trigger", "用户点击进入 - 试玩任务");
                    UmengEventManager.getInstance().onUmengMultiEvent("box_main_click", homePageClickEventMap);
                } else {
                    ToastUtil.showToast(getActivity(), getContext().getResources().getString(R.string.gb_not_login));
                    LoginActivity.gotoLoginActivity(getContext());
                }
                break;
        }
    }

}
