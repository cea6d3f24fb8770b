/*
 * Renders each settings row from its label string: the label goes on the left, and
 * SettingEnum.getByValue(label) decides what goes on the right or whether the row is hidden. Rows
 * tied to an account (password change, phone binding, real-name status) are hidden through cl_root
 * when UserLoginInfo reports no login. The row root is made visible first on every bind, so a
 * recycled row that was hidden before shows again.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.enums.SettingEnum;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.DataCleanManager;
import com.dranoren.dkwgames.utils.MyAppUtils;
import com.dranoren.dkwgames.utils.StringUtils;

public class SettingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SettingAdapter() {
        super(R.layout.item_setting);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_left, s);
        holder.setVisible(R.id.cl_root, true);
        // A constant with no case here leaves tv_right with whatever text the recycled view held.
        switch (SettingEnum.getByValue(s)){
            case modify_password:
                // 非登录状态隐藏修改密码
                if(!UserLoginInfo.getInstance().isLoginState()){
                    holder.setGone(R.id.cl_root, true);
                }
            // modify_password has no break, so it falls into this group and also clears the right
            // text, whether or not the row was hidden above.
            case about_us:
            case cancel_account:
                holder.setText(R.id.tv_right, "");
                break;
            case check_update:
                // Shows the installed app's version name.
                holder.setText(R.id.tv_right, MyAppUtils.getAppVersionName());
                break;
            case clean_cache:
                // The cache size arrives as a ready-made string from DataCleanManager and is
                // recomputed on every bind.
                holder.setText(R.id.tv_right, DataCleanManager.getTotalCacheSize(getContext()));
                break;
            case change_bind_phone:
                // 判断是否登录
                if(UserLoginInfo.getInstance().isLoginState()){
                    // 判断是否有绑定电话
                    if(TextUtils.isEmpty(UserLoginInfo.getInstance().getCallNum())){
                        // 未绑定手机
                        holder.setText(R.id.tv_right, "");
                    } else {
                        // 已绑定手机
                        holder.setText(R.id.tv_right, StringUtils.getHidePhoneStr(UserLoginInfo.getInstance().getCallNum()));
                    }
                } else {
                    // 未登陆
                    holder.setGone(R.id.cl_root, true);
                }
                break;
            case real_name:
                // 判断是否登录
                if (UserLoginInfo.getInstance().isLoginState()) {
                    // Reached only when logged in; the right text is a fixed label for either
                    // real-name state.
                    if(UserLoginInfo.getInstance().isRealName()){
                        // 已经实名
                        holder.setText(R.id.tv_right, "已实名");
                    } else {
                        // 未实名
                        holder.setText(R.id.tv_right, "未实名");
                    }
                } else {
                    // 隐藏
                    holder.setGone(R.id.cl_root, true);
                }
                break;
        }
    }
}
