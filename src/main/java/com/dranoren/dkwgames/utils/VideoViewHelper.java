/*
 * Prepares a single VideoView: it releases any previous playback, sets the new URL and lays a
 * cover image over the player that starts playback when tapped. The longer setVideo builds on the
 * short one, adding a content description, a start position and optional registration with
 * VideoViewManager.
 */
package com.dranoren.dkwgames.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 单个播放器（页面头部视频、发帖预览视频）：设好视频地址，播放器上盖一张封面，点封面开始播放
 */
public class VideoViewHelper {

    /**
     * @param coverPath 封面地址或本地路径
     * @return 封面 ImageView，之后可以换封面图
     */
    public static ImageView setVideo(Context context, VideoView videoView, String videoUrl, String coverPath) {
        // Release comes first, so a reused player drops its earlier video and state before the new
        // URL is set.
        videoView.release();
        videoView.setUrl(videoUrl);
        ImageView cover = getCoverView(context, videoView);
        GlideUtils.setHorizontalPicture(context, cover, coverPath, ImageView.ScaleType.CENTER_CROP);
        return cover;
    }

    /**
     * @param title    视频标题，作为封面的描述
     * @param tag      不为空时把播放器按此 tag 登记到 VideoViewManager（返回键、离开应用时由它暂停）
     * @param position 从第几毫秒开始播放，0 为从头
     */
    public static void setVideo(Context context, VideoView videoView, String videoUrl, String coverUrl,
                                String title, String tag, int position) {
        ImageView cover = setVideo(context, videoView, videoUrl, coverUrl);
        cover.setContentDescription(title);
        if (position > 0) {
            // Applied when playback starts, so tapping the cover begins at position.
            videoView.skipPositionWhenPlay(position);
        }
        if (!TextUtils.isEmpty(tag)) {
            VideoViewManager.instance().add(videoView, tag);
        }
    }

    /**
     * 播放器上的封面，没有时新建；点击后隐藏并开始播放
     */
    private static ImageView getCoverView(Context context, VideoView videoView) {
        // The cover is found by tag, so repeated calls reuse one cover instead of stacking new
        // ones over the player.
        ImageView cover = videoView.findViewWithTag(COVER_TAG);
        if (cover == null) {
            cover = new ImageView(context);
            cover.setTag(COVER_TAG);
            videoView.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        final ImageView coverView = cover;
        // Shown again on every call, since an earlier tap hid it.
        coverView.setVisibility(ImageView.VISIBLE);
        coverView.setOnClickListener(v -> {
            coverView.setVisibility(ImageView.GONE);
            videoView.start();
        });
        return coverView;
    }

    /**
     * Marks the cover child of the VideoView so getCoverView can find it again.
     */
    private static final String COVER_TAG = "video_cover";
}
