/*
 * Answers installation and version questions through the PackageManager of the application
 * context. It also finds and deletes downloaded packages named name + ".apk" under
 * FileUtils.getDownloadPath(), and hands a package file to the system installer. A typical update
 * path is isUpdata or isUpdataByPackageName to decide, apkIsExist to skip a download, insertApk to
 * install and deleteInsertApkFile to clean up. Lookups catch NameNotFoundException and fall back
 * to false, 0 or an empty string.
 */
package com.dranoren.dkwgames.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;

import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.wx.IWXConstantsUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * 应用与安装包工具：本机安装情况、版本比较、下载目录中的 apk（文件名为 名称 + ".apk"）
 */
public class MyAppUtils {

    /**
     * 本机是否已安装该包名的应用
     */
    public static boolean apkIsInsertByPackage(String packageName) {
        // An empty or null name answers false without a lookup.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 ask for no extra data; only whether the lookup throws matters.
            LeaderApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 已安装的该包版本号是否低于 versionCode（即有更新）；未安装时为 false
     */
    public static boolean isUpdataByPackageName(String packageName, int versionCode) {
        try {
            PackageInfo info = LeaderApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            // The long version code is compared with the int, e.g. installed 5 and server 6 gives
            // true, while equal codes give false.
            return PackageInfoCompat.getLongVersionCode(info) < versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 下载目录中是否已有该安装包
     */
    public static boolean apkIsExist(String apkName) {
        return new File(FileUtils.getDownloadPath(), apkName + ".apk").exists();
    }

    /**
     * 删除下载目录中的该安装包
     */
    public static void deleteInsertApkFile(String apkName) {
        File apk = new File(FileUtils.getDownloadPath(), apkName + ".apk");
        if (apk.exists()) {
            apk.delete();
        }
    }

    /**
     * 把 path 目录下的 apkName.apk 交给系统安装器
     */
    public static void insertApk(String path, String apkName) {
        // The FileProvider authority is this package name + ".fileprovider". The manifest must
        // declare a provider with that authority whose paths cover path, or getUriForFile throws
        // IllegalArgumentException.
        File apk = new File(path, apkName + ".apk");
        Context context = LeaderApplication.getContext();
        // 7.0 起 file:// 链接不能外传，经 FileProvider 给出 content:// 链接并准许安装器读取
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * 服务器版本号是否大于本应用的版本号
     */
    public static boolean isUpdata(int versionCode) {
        // Because getAppVersionCode falls back to 0, any positive server code counts as an update
        // when the own package can't be read.
        return versionCode > getAppVersionCode();
    }

    /**
     * 本应用的版本号
     */
    private static long getAppVersionCode() {
        Context context = LeaderApplication.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 本应用的版本名
     */
    public static String getAppVersionName() {
        Context context = LeaderApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 是否安装了微信
     */
    public static boolean checkWXInstalled(Context context) {
        // A new IWXAPI is created for each check, with the app id from IWXConstantsUtils.
        return WXAPIFactory.createWXAPI(context, IWXConstantsUtils.getWxAppId()).isWXAppInstalled();
    }
}
