/*
 * Binds each row of a user profile settings list, where the row's string is both the left-hand
 * label and the key that UserInfoEnum.getByValue maps to a profile field. The values shown come
 * from the UserLoginInfo singleton rather than from the adapter's data, so rebinding after that
 * singleton changes shows the new values. Each bind first hides the picture, the bottom text and
 * the right text, then one enum case shows the single view its field needs.
 */
package com.dranoren.dkwgames.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.enums.UserInfoEnum;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.utils.GlideUtils;

import java.util.List;

public class UserInfoManageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UserInfoManageAdapter() {
        super(R.layout.item_setting);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Forwards to the three-argument overload, passing the whole data list as the payloads
        // argument; that overload never reads payloads, so full and partial binds draw the row the
        // same way.
        convert(helper, item, getData());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, List<?> payloads) {
        // Hiding all three value views first means a recycled row never keeps a view that was
        // shown for a different field, and an enum value without a case below shows only the
        // label.
        helper.setText(R.id.tv_left, item)
                .setGone(R.id.cv_img, true)
                .setGone(R.id.tv_bottom, true)
                .setGone(R.id.tv_right, true);
        switch (UserInfoEnum.getByValue(item)) {
            case USER_PORTRAIT:
                helper.setVisible(R.id.cv_img, true)
                        .setGone(R.id.tv_bottom, true)
                        .setGone(R.id.tv_right, true);
                // The portrait and background rows share the same ImageView, img_resource, and
                // differ only in which GlideUtils loader and which image they use.
                GlideUtils.setUserIcon(getContext(), helper.getView(R.id.img_resource), UserLoginInfo.getInstance().getUserIcon());
                break;
            case USER_ID:
                helper.setVisible(R.id.tv_right, true)
                        .setGone(R.id.cv_img, true)
                        .setGone(R.id.tv_bottom, true)
                .setText(R.id.tv_right, UserLoginInfo.getInstance().getUserId());
                break;
            case USER_NAME:
                helper.setVisible(R.id.tv_right, true)
                        .setGone(R.id.cv_img, true)
                        .setGone(R.id.tv_bottom, true)
                        .setText(R.id.tv_right, UserLoginInfo.getInstance().getNickName());
                break;
            case PERSONAL_INFO:
                helper.setVisible(R.id.tv_bottom, true)
                        .setGone(R.id.cv_img, true)
                        .setGone(R.id.tv_right, true)
                        .setText(R.id.tv_bottom, UserLoginInfo.getInstance().getPersonalInformation());
                break;
            case BACKGROUND:
                helper.setVisible(R.id.cv_img, true)
                        .setGone(R.id.tv_bottom, true)
                        .setGone(R.id.tv_right, true);
                GlideUtils.setHorizontalPicture(getContext(), helper.getView(R.id.img_resource), UserLoginInfo.getInstance().getBackground(), ImageView.ScaleType.CENTER_CROP);
                break;
            case SEX:
                helper.setVisible(R.id.tv_right, true)
                        .setGone(R.id.cv_img, true)
                        .setGone(R.id.tv_bottom, true)
                        .setText(R.id.tv_right, UserLoginInfo.getInstance().getSex());
                break;
            // This row shows a fixed prompt instead of a stored profile value.
            case AFFILIATION:
                helper.setVisible(R.id.tv_right, true)
                        .setGone(R.id.cv_img, true)
                        .setGone(R.id.tv_bottom, true)
                        .setText(R.id.tv_right, "点击绑定专属客服编号");
                break;
        }
    }
}
