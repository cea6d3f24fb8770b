/*
 * Full-screen black PopupWindow that pages through images in a ViewPager, with a "current/total"
 * label. setPictureUrls copies the list into pictureUrls and gives the pager a new PictureAdapter
 * that reads that list. It then selects the start page, updates the label, and posts showing the
 * window onto the activity's decor view. The constructor does the same directly when given one
 * URL. A page listener keeps the label in step, and tapping any image dismisses the window. The
 * context must be an Activity, because setPictureUrls casts it to reach the window.
 */
package com.dranoren.dkwgames.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 全屏查看图片：左右滑动切换，顶部显示“当前/总数”，点击图片关闭
 */
public class LookPictureWindow extends PopupWindow {

    private final Context context;
    private final ViewPager vp_picture;
    private final TextView tv_picture_index;
    private final boolean hideIndex;                                                                // 不显示“当前/总数”
    /**
     * The adapter reads this list directly, so it must change only through setPictureUrls, which
     * also replaces the adapter.
     */
    private final List<String> pictureUrls = new ArrayList<>();

    public LookPictureWindow(Context context) {
        this(context, null, false);
    }

    /**
     * 直接显示一张图片（网址或本地路径）
     */
    public LookPictureWindow(Context context, String pictureUrl) {
        this(context, pictureUrl, false);
    }

    /**
     * @param pictureUrl 不为空时直接显示这一张
     * @param hideIndex  是否隐藏“当前/总数”
     */
    public LookPictureWindow(Context context, String pictureUrl, boolean hideIndex) {
        // The layout is inflated with no root because a popup has no parent. The final true makes
        // the window focusable so it can receive back.
        super(LayoutInflater.from(context).inflate(R.layout.window_look_picture, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        this.hideIndex = hideIndex;
        // The black background fills the space around images, since FIT_CENTER letterboxes them.
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        vp_picture = getContentView().findViewById(R.id.vp_picture);
        tv_picture_index = getContentView().findViewById(R.id.tv_picture_index);
        // Keeps the label in step when the user swipes between pages.
        vp_picture.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndexText(position);
            }
        });
        if (!TextUtils.isEmpty(pictureUrl)) {
            setPictureUrls(Collections.singletonList(pictureUrl), 0);
        }
    }

    public void setPictureUrls(List<String> urls) {
        setPictureUrls(urls, 0);
    }

    /**
     * 显示这些图片，从第 position 张开始
     */
    public void setPictureUrls(List<String> urls, int position) {
        pictureUrls.clear();
        // Copying means later changes to the caller's list do not reach the pager. A null list
        // throws.
        pictureUrls.addAll(urls);
        // A new adapter makes the pager rebuild its pages for the new list rather than reuse the
        // old count.
        vp_picture.setAdapter(new PictureAdapter());
        vp_picture.setCurrentItem(position);
        // The label is set here as well, in case no page-change event fires for the start page.
        setIndexText(position);
        // 可能由网页的 JS 接口在非主线程调用，显示放到界面线程
        View decorView = ((Activity) context).getWindow().getDecorView();
        decorView.post(() -> showAtLocation(decorView, Gravity.CENTER, 0, 0));
    }

    private void setIndexText(int position) {
        // Example: position 2 of 5 images shows "3/5".
        tv_picture_index.setText((position + 1) + "/" + pictureUrls.size());
        tv_picture_index.setVisibility(hideIndex ? View.GONE : View.VISIBLE);
    }

    private class PictureAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pictureUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key is its ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Loads with no placeholder; FIT_CENTER shows the whole image.
            GlideUtils.setPictureWithNoHolder(context, imageView, pictureUrls.get(position), ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> dismiss());
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the ImageView that instantiateItem returned.
            container.removeView((View) object);
        }
    }
}
