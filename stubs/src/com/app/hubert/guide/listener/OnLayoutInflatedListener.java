package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/**
 * Stand-in (see NewbieGuide): a page's layout has been inflated into the overlay.
 */
public interface OnLayoutInflatedListener {

    void onLayoutInflated(View view, Controller controller);
}
