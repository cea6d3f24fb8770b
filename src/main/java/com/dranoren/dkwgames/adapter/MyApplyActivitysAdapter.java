/*
 * List rows for the user's activity applications, showing activity title, game and account, server
 * and role, application time, status text and an optional remark. statusText maps the server's
 * status code to a label.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.MyApplyActivitysBean;

/**
 * 我的活动申请：活动、游戏、区服角色、申请时间与审核状态
 */
public class MyApplyActivitysAdapter extends BaseQuickAdapter<MyApplyActivitysBean.DataBean.RowsBean, BaseViewHolder> {

    public MyApplyActivitysAdapter() {
        super(R.layout.item_my_apply_activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyApplyActivitysBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Account and role lines join two fields with two spaces, e.g. "区服：s1  角色：Hero".
        helper.setText(R.id.tv_game, item.getGameName() + "  账号：" + item.getAccount());
        helper.setText(R.id.tv_role, "区服：" + item.getServerId() + "  角色：" + item.getRoleName());
        helper.setText(R.id.tv_time, "申请时间：" + item.getCreate_time());
        helper.setText(R.id.tv_status, statusText(item.getStatus()));
        helper.setText(R.id.tv_remark, item.getRemark());
        // An empty or null remark hides its view, so a reused holder does not show another row's
        // remark.
        helper.setGone(R.id.tv_remark, TextUtils.isEmpty(item.getRemark()));
    }

    /**
     * String.valueOf turns a null status into "null", which falls to the default instead of making
     * the switch throw; any code outside "0" to "3", e.g. "4", also gives an empty label.
     */
    private static String statusText(String status) {
        switch (String.valueOf(status)) {
            case "0":
                return "审核中";
            case "1":
                return "待发放";
            case "2":
                return "审核失败";
            case "3":
                return "已发放";
            default:
                return "";
        }
    }
}
