/*
 * Binds the view_guide_discount layout: a RelativeLayout root with four required image views and a
 * plain view, viewStatusBar. inflate builds the layout and hands its root to bind, or bind can be
 * called on a view already inflated from it. bind looks the five children up among the root's
 * descendants in a fixed order and throws NullPointerException for the first one absent, so every
 * field of an instance is set.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ViewGuideDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBorder;

  @NonNull
  public final ImageView imgBtnNext;

  @NonNull
  public final ImageView imgBtnPass;

  @NonNull
  public final ImageView imgGuide;

  /**
   * Declared as View, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewStatusBar;

  private ViewGuideDiscountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBorder,
      @NonNull ImageView imgBtnNext, @NonNull ImageView imgBtnPass, @NonNull ImageView imgGuide,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.imgBorder = imgBorder;
    this.imgBtnNext = imgBtnNext;
    this.imgBtnPass = imgBtnPass;
    this.imgGuide = imgGuide;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the call return the new root, not the parent. The parent only supplies layout
    // params and addView attaches the root, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_guide_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideDiscountBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.img_border;
      ImageView imgBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder == null) {
        break missingId;
      }

      id = R.id.img_btn_next;
      ImageView imgBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnNext == null) {
        break missingId;
      }

      // With img_btn_pass and view_status_bar both missing, only img_btn_pass is reported, because
      // lookups stop at the first failure.
      id = R.id.img_btn_pass;
      ImageView imgBtnPass = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPass == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Only reached once all five lookups succeed. The root must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new ViewGuideDiscountBinding((RelativeLayout) rootView, imgBorder, imgBtnNext,
          imgBtnPass, imgGuide, viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
