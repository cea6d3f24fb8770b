/*
 * Lazily created singleton that reports whether an active network is connected and relays
 * connectivity broadcasts to at most one callback at a time. The receiver is registered on the
 * application context, so it stays active until removeNetConnectCallback is called, whichever
 * screen set it.
 */
package com.dranoren.dkwgames.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.callback.NetConnectCallback;

/**
 * 网络连接状态
 */
public class NetState {

    private static NetState netState;

    private BroadcastReceiver receiver;

    private NetState() {
    }

    public static NetState getInstance() {
        if (netState == null) {
            netState = new NetState();
        }
        return netState;
    }

    public boolean isConnect() {
        ConnectivityManager manager = (ConnectivityManager) LeaderApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null info means there is no active network at all; isConnected then checks that it can
        // carry traffic.
        return info != null && info.isConnected();
    }

    /**
     * 监听网络变化，同一时间只保留一个回调
     */
    public void setNetConnectCallback(NetConnectCallback callback) {
        // Unregisters any earlier receiver first, so repeated calls replace the callback instead
        // of stacking receivers.
        removeNetConnectCallback();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                callback.onNetStateChange();
            }
        };
        LeaderApplication.getContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void removeNetConnectCallback() {
        if (receiver != null) {
            // Cleared after unregistering so a second remove call does nothing instead of making
            // unregisterReceiver throw IllegalArgumentException.
            LeaderApplication.getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
