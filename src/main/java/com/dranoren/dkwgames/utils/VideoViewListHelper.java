/*
 * Shares one VideoView across a RecyclerView. setVideos supplies a URL and title for each
 * position, and getVideoInfo3 can build that list. startPlay moves the player into the tapped
 * row's IndexGameVideoViewHolder container and starts it, and a child-detach listener releases the
 * player when its row leaves the screen. playingPosition is the shared state: startPlay sets it,
 * releaseVideo resets it to -1, and resume checks it. Before attaching, startPlay releases the
 * player, so the player sits in at most one row at a time.
 */
package com.dranoren.dkwgames.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.adapter.viewholder.IndexGameVideoViewHolder;
import com.dranoren.dkwgames.bean.RecentlyNewGameBean;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 列表里的视频：整个列表共用一个播放器，点哪一行就把播放器放进那一行的 player_container 播放；
 * 正在播放的行滑出屏幕时停止。播放器以 tag "list" 登记到 VideoViewManager（返回键与离开应用时由它处理）
 */
public class VideoViewListHelper {

    public static final String TAG_LIST = "list";

    /**
     * 一行的视频：地址为空表示该行没有视频
     */
    public static class VideoInfo {
        public final String url;
        public final String title;

        public VideoInfo(String url, String title) {
            this.url = url;
            this.title = title;
        }
    }

    protected final RecyclerView recyclerView;
    protected final VideoView videoView;
    protected List<VideoInfo> videos = new ArrayList<>();
    /**
     * -1 means no row holds the player; resume relies on this value.
     */
    private int playingPosition = -1;//正在播放的位置（列表中的位置）

    public VideoViewListHelper(Activity activity, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.videoView = new VideoView(activity);
        // The helper registers this single VideoView once, and every row reuses it.
        VideoViewManager.instance().add(videoView, TAG_LIST);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // 正在播放的行滑出屏幕
                if (isInside(view)) {
                    // Without this, the player would stay inside the recycled row's container and
                    // reappear under whatever position that row is rebound to.
                    releaseVideo();
                }
            }
        });
    }

    /**
     * 每一行的视频，下标与列表位置一致
     */
    public void setVideos(List<VideoInfo> videos) {
        // Null becomes an empty list, so the size check in startPlay never sees null. The list is
        // kept by reference.
        this.videos = videos == null ? new ArrayList<>() : videos;
    }

    /**
     * 最近新游列表每一行的视频（有视频标记且地址不为空才算）
     */
    public static List<VideoInfo> getVideoInfo3(List<RecentlyNewGameBean.DataBean> list) {
        List<VideoInfo> infos = new ArrayList<>();
        if (list != null) {
            for (RecentlyNewGameBean.DataBean bean : list) {
                // Rows without a video still get an entry with an empty URL, so indexes keep
                // matching list positions. startPlay then ignores those rows because of its
                // empty-URL check.
                String url = bean.getIs_mv() == 1 ? bean.getMv_url() : "";
                infos.add(new VideoInfo(url, bean.getName()));
            }
        }
        return infos;
    }

    /**
     * 播放列表某一位置的视频（按 setVideos 给的地址）
     */
    public void startPlay(int position) {
        // Positions outside the list are ignored; for example, position 5 does nothing when there
        // are 5 videos.
        if (position < 0 || position >= videos.size()) {
            return;
        }
        startPlay(position, videos.get(position).url, videos.get(position).title);
    }

    /**
     * 播放列表某一位置的视频，title 作为播放器的描述
     */
    public void startPlay(int position, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // This returns null for rows that are not currently laid out, so off-screen rows and other
        // holder types are skipped silently.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (!(holder instanceof IndexGameVideoViewHolder)) {
            return;
        }
        FrameLayout container = ((IndexGameVideoViewHolder) holder).mPlayerContainer;
        if (container == null) {
            return;
        }
        // A View can have only one parent, so the player must leave its previous row's container
        // before addView. Otherwise addView throws.
        releaseVideo();
        container.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setContentDescription(title);
        videoView.setUrl(url);
        videoView.start();
        // This is set only after playback has started, so every early return leaves the previous
        // state untouched.
        playingPosition = position;
    }

    public void pause() {
        videoView.pause();
    }

    public void resume() {
        if (playingPosition != -1) {
            videoView.resume();
        }
    }

    /**
     * 停止播放并把播放器从所在的行里移出
     */
    protected void releaseVideo() {
        // Stops playback first, then detaches the player from whichever container currently holds
        // it.
        videoView.release();
        ViewParent parent = videoView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(videoView);
        }
        playingPosition = -1;
    }

    /**
     * Walks up the player's ancestors and returns true if the detaching row is any of them, for
     * example player → container → … → itemView. A player with no parent gives false.
     */
    private boolean isInside(View itemView) {
        ViewParent parent = videoView.getParent();
        while (parent != null) {
            if (parent == itemView) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }
}
