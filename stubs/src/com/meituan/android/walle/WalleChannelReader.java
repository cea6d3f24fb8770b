package com.meituan.android.walle;

import android.content.Context;

/**
 * Stand-in for the APK channel-packaging library, which no registry serves. The channel is
 * written into a signed APK by a packaging tool; an app built here carries none, so there is no
 * channel to read and callers use their defaults.
 */
public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
