/*
 * Keeps the Uri the app was opened with in one shared object, created on the first getInstance
 * call. The Uri stays as set until setSchemeStr replaces it, since nothing here clears it.
 */
package com.dranoren.dkwgames.info;

import android.net.Uri;

/**
 * 通过 scheme 链接打开应用时的链接，进入首页后按它跳转
 */
public class SchemeJumpBoxInfo {

    private static SchemeJumpBoxInfo schemeJumpBoxInfo;

    private Uri schemeStr;

    private SchemeJumpBoxInfo() {
    }

    public static SchemeJumpBoxInfo getInstance() {
        if (schemeJumpBoxInfo == null) {
            schemeJumpBoxInfo = new SchemeJumpBoxInfo();
        }
        return schemeJumpBoxInfo;
    }

    public Uri getSchemeStr() {
        return schemeStr;
    }

    public void setSchemeStr(Uri schemeStr) {
        this.schemeStr = schemeStr;
    }
}
