/*
 * Broadcast receiver that pauses video when the user leaves with the home or recent-apps key,
 * judged by the intent's reason extra.
 */
package com.dranoren.dkwgames.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dranoren.dkwgames.utils.LogUtil;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 监听 home 键与最近任务键：离开应用时暂停正在播放的视频
 */
public class RecentlyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        LogUtil.d("RecentlyReceiver", "关闭系统对话框：" + reason);
        if ("homekey".equals(reason) || "recentapps".equals(reason)) {
            // Looks up both player tags in the shared VideoViewManager; a tag with no registered
            // view is skipped.
            for (String tag : new String[]{"list", "Tiktok"}) {
                VideoView videoView = VideoViewManager.instance().get(tag);
                if (videoView != null) {
                    videoView.pause();
                }
            }
        }
    }
}
