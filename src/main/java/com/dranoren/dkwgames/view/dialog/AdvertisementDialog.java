/*
 * Builds the home-page pop-up ad dialog. The constructor inflates the layout, loads the ad image
 * and sends taps on the image and the close button to onClick. Every way of closing the dialog
 * runs one dismiss listener, which saves the hide-ads preference when the box is ticked and then
 * notifies the caller. Tapping the image first passes the ad's action and parameter to the jump
 * manager and logs an analytics event, then dismisses.
 */
package com.dranoren.dkwgames.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.AdvertisementPopupWindowInfo;
import com.dranoren.dkwgames.manage.JumpActivityByActionManege;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.GlideUtils;

/**
 * 首页弹窗广告：点击广告按其 action 跳转；常规广告可选"不再提示"（之后 MainActivity 不再弹出）
 */
public final class AdvertisementDialog {

    /**
     * 广告关闭（点击跳转、关闭或返回键）时回调
     */
    public interface OnListener {
        void onClose(BaseDialog dialog);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final Activity activity;
        private final AdvertisementPopupWindowInfo info;
        private final CheckBox cb_no_more;
        private OnListener listener;

        /**
         * @param showNoMore 是否提供"不再提示"
         */
        public Builder(Activity activity, boolean showNoMore, AdvertisementPopupWindowInfo info) {
            super(activity);
            this.activity = activity;
            this.info = info;
            setContentView(R.layout.dialog_advertisement);
            ImageView iv_ad = findViewById(R.id.iv_ad);
            cb_no_more = findViewById(R.id.cb_no_more);
            cb_no_more.setVisibility(showNoMore ? View.VISIBLE : View.GONE);
            GlideUtils.setVerticalPicture(activity, iv_ad, info.getAdImageUrl(), ImageView.ScaleType.CENTER_CROP);
            setOnClickListener(iv_ad, findViewById(R.id.tv_close));
            // The lambda reads cb_no_more and listener when the dialog is dismissed, so
            // setListener may be called after construction and the box state is whatever the user
            // left.
            addOnDismissListener(dialog -> {
                if (cb_no_more.isChecked()) {
                    SharedPerferenceModul.setHideAdvertisement(true);
                }
                if (listener != null) {
                    listener.onClose(getDialog());
                }
            });
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.iv_ad) {
                JumpActivityByActionManege.JumpAdPopupWindow(activity, info.getAdAction(), info.getAdParam());
                UmengEventManager.getInstance().onUmengEventObject(UmengEventManager.EVENT_ID_POPUP_WINDOWS_CLICK,
                        UmengEventManager.EVENT_DEC_FROM_POPUP);
            }
            // Image and close taps both end here, so the saving and callback logic lives only in
            // the dismiss listener.
            dismiss();
        }
    }
}
