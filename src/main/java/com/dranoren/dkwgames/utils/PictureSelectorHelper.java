/*
 * Opens the PictureSelector gallery in three fixed setups. The first allows up to nine images with
 * GIFs and the camera for post text. The second allows one video with a size cap and no camera.
 * The third allows up to six images, starting with earlier picks checked. Each call only launches
 * the picker for the activity with requestCode, and the caller reads the chosen LocalMedia list
 * when the result returns. All three share the GlideEngine singleton, which the picker calls to
 * draw thumbnails, album covers and grid cells and to pause or resume loading.
 */
package com.dranoren.dkwgames.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 相册选择：发帖插图、发帖视频、出售小号截图；结果在 onActivityResult 里用
 * PictureSelector.obtainSelectorList 取
 */
public class PictureSelectorHelper {

    private static final int POSTS_PIC_MAX = 9;
    private static final int SIX_PIC_MAX = 6;
    /**
     * 发帖视频不大于 500M（单位 KB）
     */
    private static final long POSTS_VIDEO_MAX_KB = 500 * 1024;

    /**
     * 帖子正文插入图片，一次最多 9 张
     */
    public static void createPostsInsertPic(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.TYPE_IMAGE)
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(POSTS_PIC_MAX)
                .isGif(true)
                .isDisplayCamera(true)
                .forResult(requestCode);
    }

    /**
     * 帖子插入一个视频
     */
    public static void createPostsInsertVideo(Activity activity, int requestCode) {
        // The video limit is given in KB: 500 * 1024 = 512000 KB, i.e. 500 MB, and larger files
        // are filtered out of the gallery.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.TYPE_VIDEO)
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setFilterMaxFileSize(POSTS_VIDEO_MAX_KB)
                .isDisplayCamera(false)
                .forResult(requestCode);
    }

    /**
     * 选择最多 6 张图片，已选的图片保持选中
     */
    public static void createInsertSixPic(Activity activity, int requestCode, List<LocalMedia> selected) {
        // Passing the previous result as selected shows those items checked when the gallery
        // opens.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.TYPE_IMAGE)
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(SIX_PIC_MAX)
                .setSelectedData(selected)
                .isDisplayCamera(true)
                .forResult(requestCode);
    }

    /**
     * 相册里的缩略图用 Glide 加载
     */
    private static class GlideEngine implements ImageEngine {

        /**
         * One shared instance is enough because the engine keeps no fields; each call starts from
         * Glide.with(context).
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // override decodes to at most maxWidth by maxHeight, the size the picker asks for.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // asBitmap draws a still image, so an animated GIF cover shows a single frame.
            Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // pause and resume act on all requests of the Glide RequestManager for this context.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
