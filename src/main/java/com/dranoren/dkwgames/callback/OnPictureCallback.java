package com.dranoren.dkwgames.callback;

import android.widget.PopupWindow;

/**
 * 图片（轮播图）点击回调；不在弹窗中显示时 popupWindow 为 null
 */
public interface OnPictureCallback {

    //点击图片
    void onClickPicture(int position, PopupWindow popupWindow);

    //点击图片上的按钮（引导图最后一页）
    void onClickButton(int position, PopupWindow popupWindow);
}
