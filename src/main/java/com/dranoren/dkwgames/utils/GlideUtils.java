/*
 * Static helpers that load images into ImageViews through Glide's generated GlideApp API. Most
 * public entry points build a RequestOptions with a placeholder, an error drawable, a disk cache
 * strategy and an override size read from the view. They then pass it to
 * setBitmapImageByOptionsAndScaleType or a sibling method. Those methods stop early through
 * viewIsDestory, decode with an RGB_565 preference, and attach a DrawableImageViewTarget that sets
 * the drawable and a scale type. The class keeps no state. Guarded methods cast the Context to
 * Activity, so callers must pass an Activity or null. The class also offers a blocking bitmap
 * fetch, screen-height sizing and cache clearing.
 */
package com.dranoren.dkwgames.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.hander.GlideApp;
import com.dranoren.dkwgames.hander.GlideRequest;
import com.dranoren.dkwgames.manage.AppOnOffManage;
import com.dranoren.dkwgames.mvp.presenter.RecordErrorsLogPresenter;

import java.io.File;
import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideUtils {
    /**
     * Shortest URL overload: delegates with FIT_XY and a thumbnail multiplier of 0.5, so a
     * half-size preview can show before the full image.
     */
    public static void setBitmapImage(final Context context, final ImageView imageView, final String url) {
        setBitmapImage(context, imageView, url, ImageView.ScaleType.FIT_XY, 0.5f);
    }

    /**
     * Builds a drawable request for the URL with RGB_565 preference and a failure listener.
     * Callers then add their own error drawable and options and choose the target. Only
     * setPictureWithNoHolder with a scale type uses it, so only that path logs load failures.
     */
    private static GlideRequest<Drawable> getGlideApp(Context context,
                                                      String url) {

        return GlideApp.with(context)
                .asDrawable()
                .format(DecodeFormat.PREFER_RGB_565)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    // Glide calls this on failure; the exception and URL go to the error log
                    // presenter.
                    @Override
                    public boolean onLoadFailed(GlideException e,
                                                Object model,
                                                Target<Drawable> target,
                                                boolean isFirstResource) {
                        // While AppOnOffManage.isHttpTest is true, nothing is recorded. An empty
                        // or null URL is also skipped, so only failures with a real address are
                        // logged.
                        if (!AppOnOffManage.isHttpTest) {
                            if (!TextUtils.isEmpty(url)) {
                                RecordErrorsLogPresenter.recordErrorsLog(e, null, "GlideUtils" + ": " + url);
                            }
                        }
                        // Returning false means the listener did not handle the failure, so Glide
                        // still shows the error drawable on the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        // Returning false leaves delivery to the target, which sets the drawable
                        // as usual.
                        return false;
                    }
                });
    }

    /**
     * 设置bitmap图片到imageView
     */
    public static void setBitmapImage(final Context context, final ImageView imageView, final String url, final ImageView.ScaleType scaleType, float thumbnail) {
        // Casting makes a non-Activity Context throw ClassCastException. A null context casts to
        // null and makes viewIsDestory return true, so the call is skipped. The check also stops a
        // request from starting for a finishing or destroyed Activity, which Glide rejects.
        if (viewIsDestory((Activity) context)) return;
        // The override size is read from the view when this runs, so a view that has not been laid
        // out yet reports 0 for both width and height. The thumbnail multiplier scales that size:
        // a 200×100 override with 0.5 asks for a 100×50 preview.
        GlideApp.with(context)
                .asDrawable()
                .format(DecodeFormat.PREFER_RGB_565)
                .error(R.drawable.picture_error_small_no_bg)
                .load(url)
                .dontAnimate()
                .override(imageView.getWidth(), imageView.getHeight())
                .thumbnail(thumbnail)
                .into(new DrawableImageViewTarget(imageView) {
                    // Runs for the thumbnail and again for the full image, so the scale type is
                    // set on each delivery.
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        // The superclass already sets the drawable; setting it again here keeps
                        // the scale type change paired with the image that is actually shown.
                        super.onResourceReady(drawable, transition);
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                            // A null scaleType leaves whatever scale type the view already had.
                            if (scaleType != null) {
                                imageView.setScaleType(scaleType);
                            }
                        }
                    }
                });

    }

    /**
     * 设置本地资源图片到imageView
     */
    public static void setBitmapImage(final Context context, final ImageView imageView, int whoImage) {
        if (viewIsDestory((Activity) context)) return;
        GlideApp.with(context)
                .asDrawable()
                .format(DecodeFormat.PREFER_RGB_565)
                .error(R.drawable.picture_error_small)
                .load(whoImage)
                .dontAnimate()
                .override(imageView.getWidth(), imageView.getHeight())
                .thumbnail(0.3f)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    }
                });
    }

    /**
     * 加载游戏图标，gif按动图加载
     */
    public static void setGameIcon(final Context context, final ImageView imageView, final String url) {
        // The test is a plain substring match, so "a.gif?v=2" is treated as a GIF, and so is any
        // URL with ".gif" anywhere in it. Null or empty URLs take the static path and get the
        // error drawable.
        if (!TextUtils.isEmpty(url) && url.contains(".gif")) {
            loadGif(context, imageView, url);
        } else {
            // RESOURCE disk caching stores only the decoded, resized result, keyed by this
            // override size. A different view size therefore writes a separate cache entry.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.picture_placeholder_big)
                    .error(R.drawable.picture_error_big)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .override(imageView.getWidth(), imageView.getHeight());
            // FIT_XY is applied only to the view, after decoding; it is not a Glide
            // transformation.
            GlideUtils.setBitmapImageByOptionsAndScaleType(context, imageView, url, ImageView.ScaleType.FIT_XY, options);
        }
    }

    /**
     * 加载圆角用户头像，跳过内存缓存
     */
    public static void setUserIcon(final Context context, final ImageView imageView, final String url) {
        // Skipping the memory cache makes each call decode again, from disk or source. As a
        // result, a changed avatar at the same URL can appear once the disk entry changes. The
        // GlideCornerTransform instance is built with the context and 100.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.drawable.default_head_portrait)
                .error(R.drawable.default_head_portrait)
                .transform(new GlideCornerTransform(context, 100))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .override(imageView.getWidth(), imageView.getHeight());
        GlideUtils.setBitmapImageByOptionsAndScaleType(context, imageView, url, ImageView.ScaleType.FIT_XY, options);
    }

    /**
     * 加载圆角用户头像，跳过内存缓存，宽度固定为36dp
     */
    public static void setRoundUserIcon(final Context context, final ImageView imageView, final String url) {
        // Differs from setUserIcon only in width: it is always SizeUtils.dp2px(36) pixels, while
        // the height still comes from the view, which may be 0 before layout.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.drawable.default_head_portrait)
                .error(R.drawable.default_head_portrait)
                .transform(new GlideCornerTransform(context, 100))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .override(SizeUtils.dp2px(36), imageView.getHeight());
        GlideUtils.setBitmapImageByOptionsAndScaleType(context, imageView, url, ImageView.ScaleType.FIT_XY, options);
    }

    /**
     * 设置用户头像，参数控制是否跳过内存缓存
     */
    public static void setUserIcon(final Context context, final ImageView imageView, final String url, boolean isStatic) {
        // isStatic true bypasses the memory cache, and false allows it. DiskCacheStrategy.ALL
        // keeps both the source data and the transformed result on disk, so another size or
        // transform can reuse the downloaded bytes.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(isStatic)
                .placeholder(R.drawable.default_head_portrait)
                .error(R.drawable.default_head_portrait)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCornerTransform(context, 100))
                .dontAnimate()
                .override(imageView.getWidth(), imageView.getHeight());
        GlideUtils.setBitmapImageByOptionsAndScaleType(context, imageView, url, ImageView.ScaleType.FIT_XY, options);
    }

    /**
     * 加载方图，CENTER_CROP
     */
    public static void setSquarePicture(final Context context, final ImageView imageView, final String url) {
        // CENTER_CROP is applied to the view only after the drawable arrives, so the image is
        // cropped on display rather than inside Glide's pipeline.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.picture_placeholder_big)
                .error(R.drawable.picture_error_big)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .override(imageView.getWidth(), imageView.getHeight());
        GlideUtils.setBitmapImageByOptionsAndScaleType(context, imageView, url, ImageView.ScaleType.CENTER_CROP, options);
    }

    /**
     * 加载横图
     */
    public static void setHorizontalPicture(final Context context, final ImageView imageView, final String url, ImageView.ScaleType scaleType) {
        // Fills in the standard horizontal placeholder and error drawables.
        setHorizontalPictureChangeHolder(context, imageView, url, R.drawable.picture_placeholder_horizontal, R.drawable.picture_error_horizontal, scaleType);
    }

    /**
     * 加载横图,可改变error图标
     */
    public static void setHorizontalPicture(final Context context, final ImageView imageView, final String url, int errorResId, ImageView.ScaleType scaleType) {
        // Keeps the horizontal placeholder but lets the caller choose the error drawable.
        setHorizontalPictureChangeHolder(context, imageView, url, R.drawable.picture_placeholder_horizontal, errorResId, scaleType);
    }

    /**
     * 加载横图,可以改变占位图，错误图
     */
    public static void setHorizontalPictureChangeHolder(final Context context, final ImageView imageView, final String url, int placeholderId, int errResId, ImageView.ScaleType scaleType) {
        // All horizontal variants end here. ALL disk caching means one downloaded source can serve
        // views of different sizes without another fetch.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .error(errResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .override(imageView.getWidth(), imageView.getHeight());
        GlideUtils.setBitmapImageByOptionsAndScaleType(context, imageView, url, scaleType, options);
    }

    /**
     * 加载竖图 矩形
     */
    public static void setVerticalPicture(final Context context, final ImageView imageView, final String url, ImageView.ScaleType scaleType) {
        // dontTransform removes all transformations, including any that Glide would choose from
        // the view's scale type. The bitmap is only resized to the override, and the passed
        // scaleType decides how it is shown.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.picture_placeholder_vertical)
                .error(R.drawable.picture_error_vertical)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontTransform()
                .dontAnimate()
                .override(imageView.getWidth(), imageView.getHeight());
        GlideUtils.setBitmapImageByOptionsAndScaleType(context, imageView, url, scaleType, options);
    }

    /**
     * 加载没有占位图的图片
     */
    public static void setPictureWithNoHolder(final Context context, final ImageView imageView, final String url) {
        // No placeholder is set here, but setBitmapImageByOptions still adds picture_error_small
        // as the error drawable and forces FIT_XY.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(imageView.getWidth(), imageView.getHeight())
                .dontAnimate();
        GlideUtils.setBitmapImageByOptions(context, imageView, url, options);
    }

    /**
     * 加载没有占位图的图片，可设置scaleType，失败时记录错误日志
     */
    public static void setPictureWithNoHolder(final Context context, final ImageView imageView, final String url, ImageView.ScaleType scaleType) {
        // The options are built before the Activity check, though nothing is loaded until after
        // it.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(imageView.getWidth(), imageView.getHeight())
                .dontAnimate();
        if (viewIsDestory((Activity) context)) return;
        // Going through getGlideApp is what makes failures on this path get logged. The options
        // set no error drawable, so the error set before apply(options) is kept.
        getGlideApp(context, url)
                .error(R.drawable.picture_error_small)
                .apply(options)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                            // Unlike the other overload, this one uses the caller's scaleType; a
                            // null value is passed straight to setScaleType.
                            imageView.setScaleType(scaleType);
                        }
                    }
                });
    }

    /**
     * 按照图片原始宽高加载
     */
    public static void setPictureWithOverride(final Context context, final ImageView imageView, final String url, ImageView.ScaleType scaleType) {
        //首先通过glide获取图片宽高
        GlideApp.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            // Only the size is read here; the bitmap itself is not kept.
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                GlideUtils.setPictureWithOverride(context, imageView, url, scaleType, width, height);
            }

            // There is nothing to release, because no reference to the first bitmap was kept.
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

        });
    }

    /**
     * 按照指定宽高加载
     */
    public static void setPictureWithOverride(final Context context, final ImageView imageView, final String url,
                                              ImageView.ScaleType scaleType, int width, int height) {
        // The override size comes from the arguments, so it does not depend on the view's layout.
        // Values that are not positive are passed to Glide as given.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.picture_placeholder_small_no_bg)
                .error(R.drawable.picture_error_small_no_bg)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .override(width, height);
        GlideUtils.setBitmapImageByOptionsAndScaleType(context, imageView, url, scaleType, options);
    }

    /**
     * 加载到没有背景图
     */
    public static void setPictureWithNoBg(final Context context, final ImageView imageView, final String url, ImageView.ScaleType scaleType) {
        // Uses the small placeholder and error drawables that have no background. Otherwise it
        // matches the square and vertical loaders, except that the caller picks the scale type.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.picture_placeholder_small_no_bg)
                .error(R.drawable.picture_error_small_no_bg)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .override(imageView.getWidth(), imageView.getHeight());
        GlideUtils.setBitmapImageByOptionsAndScaleType(context, imageView, url, scaleType, options);
    }

    /**
     * 透明背景，不设占位图和错误图
     */
    public static void setPictureWithTransBg(final Context context, final ImageView imageView, final String url, ImageView.ScaleType scaleType) {
        // Sets neither placeholder nor error, so during loading or after failure the view keeps
        // its current content, apart from Glide clearing it when the request starts.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .override(imageView.getWidth(), imageView.getHeight());
        GlideUtils.setBitmapImageByOptionsAndScaleType(context, imageView, url, scaleType, options);
    }

    /**
     * 加载到没有背景图 - 到圆角图
     */
    public static void setPictureWithNoBgAndRounded(final Context context, final ImageView imageView, final String url, ImageView.ScaleType scaleType, int dps) {
        // The corner radius is given in dp and converted with SizeUtils.dp2px. bitmapTransform
        // makes the rounding the only transformation, and it is applied to the decoded bitmap
        // before the view's scale type crops or stretches it.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px((float) dps)))
                .override(20, 20)
                .placeholder(R.drawable.picture_placeholder_small_no_bg)
                .error(R.drawable.picture_error_small_no_bg)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .override(imageView.getWidth(), imageView.getHeight());
        GlideUtils.setBitmapImageByOptionsAndScaleType(context, imageView, url, scaleType, options);
    }

    /**
     * Defaults the corner radius to 7 dp.
     */
    public static void setPictureWithNoBgAndRounded(final Context context, final ImageView imageView, final String url, ImageView.ScaleType scaleType) {
        setPictureWithNoBgAndRounded(context, imageView, url, scaleType, 7);
    }

    /**
     * 加载到没有占位图
     */
    public static void setPictureWithNoPlaceholder(final Context context, final ImageView imageView, final String url, ImageView.ScaleType scaleType) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .override(imageView.getWidth(), imageView.getHeight());
        GlideUtils.setBitmapImageByOptionsAndScaleType(context, imageView, url, scaleType, options);
    }

    /**
     * glide设置bitmap图片到imageView
     */
    public static void setBitmapImageByOptions(final Context context, final ImageView imageView, final String url, RequestOptions options) {
        // Uses picture_error_small as the error drawable for callers that do not choose one.
        GlideUtils.setBitmapImageByOptions(context, imageView, url, R.drawable.picture_error_small, options);
    }

    /**
     * 可改变error图标
     */
    public static void setBitmapImageByOptions(final Context context, final ImageView imageView, final String url, int errResId, RequestOptions options) {
        // Sets the error drawable before apply(options). Glide's apply copies only the fields set
        // in options, so an error drawable in options would replace errResId, and otherwise
        // errResId stays.
        if (viewIsDestory((Activity) context)) return;
        GlideApp.with(context)
                .asDrawable()
                .format(DecodeFormat.PREFER_RGB_565)
                .error(errResId)
                .load(url)
                .apply(options)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                            // The scale type is always FIT_XY here, whatever the options contain.
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    }
                });
    }

    /**
     * Resource-id version with no error drawable of its own and a fixed 0.3 thumbnail. Any error
     * drawable comes only from the caller's options.
     */
    public static void setBitmapImageByOptions(final Context context, final ImageView imageView, int resId, RequestOptions options) {
        if (viewIsDestory((Activity) context)) return;
        GlideApp.with(context)
                .asDrawable()
                .format(DecodeFormat.PREFER_RGB_565)
                .load(resId)
                .apply(options)
                .thumbnail(0.3f)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    }
                });
    }

    /**
     * glide设置bitmap图片到imageView并设置scaleType
     */
    public static void setBitmapImageByOptionsAndScaleType(final Context context, final ImageView imageView, final String url, ImageView.ScaleType scaleType, RequestOptions options) {
        // Central loader that most public methods end in. It applies the caller's options over an
        // RGB_565 drawable request. Each result, thumbnail included when one is configured, is set
        // on the view with the given scale type.
        if (viewIsDestory((Activity) context)) return;
        GlideApp.with(context)
                .asDrawable()
                .format(DecodeFormat.PREFER_RGB_565)
                .load(url)
                .apply(options)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                            imageView.setScaleType(scaleType);
                        }
                    }
                });
    }

    /**
     * Like setBitmapImage with a URL, but the scale type is always FIT_XY and the thumbnail is set
     * before the override. That order does not change the result, because the multiplier applies
     * to the final request size.
     */
    public static void setThumbnailBitmapImage(Context context, ImageView imageView, String s, float thumbnail) {
        if (viewIsDestory((Activity) context)) return;
        GlideApp.with(context)
                .asDrawable()
                .format(DecodeFormat.PREFER_RGB_565)
                .load(s)
                .error(R.drawable.picture_error_small_no_bg)
                .dontAnimate()
                .thumbnail(thumbnail)
                .override(imageView.getWidth(), imageView.getHeight())
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    }
                });
    }

    /**
     * Thumbnail multiplier plus caller options, always FIT_XY. It is the shared path for
     * setBitmapImageByCache.
     */
    public static void setThumbnailBitmapImageByOptions(Context context, ImageView imageView, String url, float thumbnail, RequestOptions options) {
        if (viewIsDestory((Activity) context)) return;
        GlideApp.with(context)
                .asDrawable()
                .format(DecodeFormat.PREFER_RGB_565)
                .load(url)
                .apply(options)
                .thumbnail(thumbnail)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    }
                });
    }

    /**
     * 根据设置加载缓存
     */
    public static void setBitmapImageByCache(Context context, ImageView imageView, String url,
                                             DiskCacheStrategy diskCacheStrategy, boolean skipMemoryCache) {
        // The placeholder and the error drawable are the same image, so a failed load looks the
        // same as one still in progress.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.picture_error_small_no_bg)
                .error(R.drawable.picture_error_small_no_bg)
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(skipMemoryCache)
                .dontAnimate()
                .override(imageView.getWidth(), imageView.getHeight());
        // Delegates with a fixed 0.5 thumbnail.
        setThumbnailBitmapImageByOptions(context, imageView, url, 0.5f, options);
    }

    /**
     * 按指定的磁盘缓存策略加载图片
     */
    public static void setBitmapImage(final Context context, final ImageView imageView, final String url, DiskCacheStrategy diskCacheStrategy) {
        // Ends in into(imageView) rather than a custom target, so the view keeps its own scale
        // type. With no transformation in the options, Glide may add an optional transformation
        // that matches that scale type.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.picture_placeholder_small)
                .error(R.drawable.picture_error_small)
                .diskCacheStrategy(diskCacheStrategy)
                .dontAnimate()
                .override(imageView.getWidth(), imageView.getHeight());
        // The options are built before the Activity check, though nothing is loaded until after
        // it.
        if (viewIsDestory((Activity) context)) return;
        GlideApp.with(context)
                .asDrawable()
                .format(DecodeFormat.PREFER_RGB_565)
                .load(url)
                .apply(options)
                .thumbnail(0.5f)
                .into(imageView);
    }

    /**
     * glide设置图片到imageView，再用同样的设置加载到target
     */
    public static void setBitmapImageByCache(Context context, ImageView imageView, String url, ImageViewTarget target) {
        // Starts two requests with the same options: one into the view through
        // setThumbnailBitmapImageByOptions, and one into the caller's target.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.picture_placeholder_small)
                .error(R.drawable.picture_error_small)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .override(imageView.getWidth(), imageView.getHeight());
        GlideUtils.setThumbnailBitmapImageByOptions(context, imageView, url, 0.5f, options);
        // The second check covers the target load on its own, because the first call returns
        // without telling this method whether it skipped.
        if (viewIsDestory((Activity) context)) return;
        GlideApp.with(context)
                .asDrawable()
                .format(DecodeFormat.PREFER_RGB_565)
                .load(url)
                .apply(options)
                .thumbnail(0.5f)
                .into(target);
    }

    /**
     * glide设置模糊图片到target
     */
    public static void setBlurBitmapImage(Context context, ImageView imageView, String url, int radius, int sampling, ImageViewTarget target) {
        // bitmapTransform makes the blur the only transformation, with radius and sampling passed
        // to BlurTransformation unchanged. The cross-fade transition lets the result fade in over
        // the target's current drawable.
        GlideApp.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(radius, sampling)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(target);
    }

    /**
     * glide设置options
     */
    public static void setSkipCacheImageByOption(final Context context, final ImageView imageView, final String url, RequestOptions options) {
        // Caller options with a fixed 0.3 thumbnail and FIT_XY. Any cache skipping comes from the
        // options passed in, because this method adds none itself.
        if (viewIsDestory((Activity) context)) return;
        GlideApp.with(context)
                .asDrawable()
                .format(DecodeFormat.PREFER_RGB_565)
                .load(url)
                .apply(options)
                .thumbnail(0.3f)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    }
                });
    }

    /**
     * 通过url获取Bitmap
     *
     * @return bitmap
     */
    public static Bitmap getBitmapByUrl(Context context, String url) {
        // Returns null at once for a null, finishing or destroyed Activity, and also when the load
        // fails or is interrupted. Callers must handle null.
        if (viewIsDestory((Activity) context)) return null;
        FutureTarget<Bitmap> futureTarget = null;
        try {
            // submit() asks for the image at its original size; no override is set.
            futureTarget = GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .submit();
            // get() blocks until the bitmap is ready. Glide refuses this on the main thread, so
            // callers must run it on a background thread.
            return futureTarget.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置图片到view，高度为屏幕高度，宽度按图片比例缩放
     */
    public static void setBitmapByProportion(Context context, ImageView imageView, String url) {
        // Sets the view's height to LeaderApplication.getHeightPixels() and scales the width by
        // the bitmap's aspect ratio.
        if (viewIsDestory((Activity) context)) return;
        GlideApp.with(context)
                .asBitmap()
                .format(DecodeFormat.PREFER_RGB_565)
                .error(R.drawable.picture_error_small)
                .load(url)
                .dontAnimate()
                .override(imageView.getWidth(), imageView.getHeight())
                .thumbnail(0.3f)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                        int bitmapWidth = resource.getWidth();//图片宽度
                        int bitmapHeight = resource.getHeight();//图片高度
                        // The existing layout params object is changed in place; setImageBitmap
                        // then sets the image on the view.
                        ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
                        imageParams.height = LeaderApplication.getHeightPixels();
                        // Integer math, with the multiply before the divide so the ratio is not
                        // lost to truncation. For a screen height of 1920 and a 600×400 bitmap,
                        // width = 1920*600/400 = 2880.
                        int width = LeaderApplication.getHeightPixels() * bitmapWidth / bitmapHeight;
                        imageParams.width = width;
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * 获取圆角头像的glide设置
     */
    public static RequestOptions getCornerOption(Context context, ImageView imageView) {
        // Returns options without starting a load. With no disk cache and a skipped memory cache,
        // every use of these options fetches from the source again. The override size is read when
        // this method is called, not when the options are used.
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(new GlideCornerTransform(context, 100))
                .override(imageView.getWidth(), imageView.getHeight())
                .dontAnimate()
                .placeholder(R.drawable.default_head_portrait)
                .error(R.drawable.default_head_portrait);
    }

    /**
     * 加载本地图
     */
    public static void loadLocalImage(Context context, ImageView imageView, int resource, RequestOptions options) {
        // No decode format is set, so Glide's default is used. All other options, including any
        // error drawable, come from the caller.
        if (viewIsDestory((Activity) context)) return;
        GlideApp.with(context)
                .load(resource)
                .apply(options)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    }
                });
    }

    /**
     * 加载本地图
     */
    public static void loadLocalImage(Context context, ImageView imageView, String path) {
        // new File(path) throws NullPointerException for a null path. A path with no file there
        // fails inside Glide and leaves the view cleared, since no error drawable is set.
        if (viewIsDestory((Activity) context)) return;
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();
        GlideApp.with(context)
                .load(new File(path))
                .apply(options)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                            // CENTER_INSIDE shows the whole local image scaled down to fit, never
                            // up.
                            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        }
                    }
                });
    }

    /**
     * Loads as an animated GIF straight into the view, with no Activity check and no placeholder
     * or error. The view keeps its scale type.
     */
    public static void loadGif(Context context, ImageView imageView, String url) {
        GlideApp.with(context).asGif().load(url).into(imageView);

    }

    /**
     * Returns true when content is null or its Activity is finishing or destroyed. Each guarded
     * method returns at once in that case without starting a request.
     */
    private static boolean viewIsDestory(Activity content) {
        if (content == null || content.isFinishing() || content.isDestroyed()) {
            return true;
        }
        return false;
    }


    /**
     * 清除磁盘缓存，主线程调用时切换到子线程执行
     */
    public static void clearImageDiskCache(final Context context) {
        try {
            // Glide requires clearDiskCache to run off the main thread. On the main looper the
            // work moves to a new thread, and on any other thread it runs right away.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(() -> {
                    GlideApp.get(context).clearDiskCache();
                }).start();
            } else {
                GlideApp.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除内存缓存
     */
    public static void clearImageMemoryCache(Context context) {
        try {
            // Glide's clearMemory must run on the main thread, so a call from any other thread
            // does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                GlideApp.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
