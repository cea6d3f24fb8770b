/*
 * Each page is shown as a full-window layer added to the activity's decor view, one page at a
 * time. show() counts each label in a private preferences file and stops once the count reaches
 * showCounts, unless alwaysShow is set. remove() drops the current layer and opens the next page.
 */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

/**
 * Stand-in (see NewbieGuide): shows a guide's pages one after another over the activity's window
 * and counts how often each label was shown.
 */
public class Controller {

    private static final String PREFS = "newbie_guide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final int showCounts;
    private final List<GuidePage> pages;
    private int current = -1;
    private FrameLayout layer;

    public Controller(Activity activity, String label, boolean alwaysShow, int showCounts, List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        this.showCounts = showCounts;
        this.pages = pages;
    }

    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        int shown = prefs.getInt(label, 0);
        if (!alwaysShow && shown >= showCounts) {
            return;
        }
        prefs.edit().putInt(label, shown + 1).apply();
        showPage(0);
    }

    private void showPage(int index) {
        current = index;
        GuidePage page = pages.get(index);
        layer = page.createLayer(activity);
        View content = LayoutInflater.from(activity).inflate(page.getLayoutRes(), layer, false);
        layer.addView(content);
        for (int id : page.getClickToDismissIds()) {
            View view = content.findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> remove());
            }
        }
        layer.setClickable(true);
        if (page.isEverywhereCancelable()) {
            layer.setOnClickListener(v -> remove());
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.getEnterAnimation() != null) {
            layer.startAnimation(page.getEnterAnimation());
        }
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(content, this);
        }
    }

    /**
     * Closes the page shown and shows the next one, if any.
     */
    public void remove() {
        if (layer == null) {
            return;
        }
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        if (current + 1 < pages.size()) {
            showPage(current + 1);
        }
    }
}
