/*
 * Supplies build and distribution identifiers: one value from the app's manifest meta-data, plus a
 * channel, a CPS id and two extra strings read through WalleChannelReader. Every getter reads the
 * channel info again on each call; nothing is cached. When the reader returns null, getChannelInfo
 * builds a fallback ChannelInfo from the CHANNEL and CPS_ID defaults. As a result, the channel and
 * CPS getters fall back to those defaults, and the other two fall back to empty strings.
 */
package com.dranoren.dkwgames.manage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dranoren.dkwgames.application.LeaderApplication;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

import java.util.HashMap;
import java.util.Map;

public class AppInfoManage {
    /**
     * Public and mutable; used wherever the packaged channel is missing or empty, so any change
     * here affects what getChannel reports.
     */
    public static String CHANNEL = "yw";//渠道号
    public static String CPS_ID = "yw001";//CPS号

    /**
     * 获取XML配置的appInfo
     *
     * @return
     */
    private static ApplicationInfo getApplicationInfo() {
        Context context = LeaderApplication.getContext();
        ApplicationInfo info = null;
        try {
            // GET_META_DATA is required for the returned info's metaData bundle to be filled in;
            // when the package name is not found, the method returns null.
            info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 马甲包数据
     *
     * @return
     */
    public static String getGame() {
        // Reads the "game" key from the manifest meta-data bundle.
        return getApplicationInfo().metaData.getString("game");
    }

    /**
     * 渠道数据
     */
    public static String getChannel() {
        // Calls getChannelInfo twice, and each call reads the channel again; for example, an empty
        // packaged channel yields "yw".
        return TextUtils.isEmpty(getChannelInfo().getChannel()) ? CHANNEL : getChannelInfo().getChannel();
    }

    /**
     * CPS号数据
     *
     * @return
     */
    public static String getCpsId() {
        // Looks up "cps_id" in the extra-info map; for example, a missing key gives null, which
        // isEmpty treats as empty, so "yw001" is returned.
        return TextUtils.isEmpty(getChannelInfo().getExtraInfo().get("cps_id")) ? CPS_ID : getChannelInfo().getExtraInfo().get("cps_id");
    }

    /**
     * 流量分发数据
     */
    public static String getIdentification() {
        // A missing or empty "identification" entry yields "" rather than null.
        return TextUtils.isEmpty(getChannelInfo().getExtraInfo().get("identification")) ? "" : getChannelInfo().getExtraInfo().get("identification");
    }

    /**
     * 流量数据
     *
     * @return
     */
    public static String getRelease_alias() {
        return TextUtils.isEmpty(getChannelInfo().getExtraInfo().get("release_alias")) ? "" : getChannelInfo().getExtraInfo().get("release_alias");
    }

    private static ChannelInfo getChannelInfo() {
        // Returns null when no channel info can be read from the installed package.
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(LeaderApplication.getContext());
        if (channelInfo == null) {//获取渠道号异常时
            Map<String, String> extraInfo = new HashMap<>();
            extraInfo.put("cps_id", CPS_ID);
            extraInfo.put("identification", "");
            extraInfo.put("release_alias", "");
            // The fallback carries all three extra keys, so the map lookups in the getters still
            // find an entry.
            channelInfo = new ChannelInfo(CHANNEL, extraInfo);
        }
        return channelInfo;
    }

}
