/*
 * Binds the view_guide_home_01 layout, a RelativeLayout root with six required image views and two
 * plain views, vCenter and viewStatusBar. inflate creates the layout and passes its root to bind,
 * which can also be called on a view already inflated from it. bind finds the eight children by id
 * in a fixed order and throws NullPointerException naming the first one absent. Otherwise the
 * private constructor stores the views, so no field of an instance is null.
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

public final class ViewGuideHome01Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBorder;

  @NonNull
  public final ImageView imgBorder2;

  @NonNull
  public final ImageView imgBtnNext;

  @NonNull
  public final ImageView imgBtnPass;

  @NonNull
  public final ImageView imgGuide1;

  @NonNull
  public final ImageView imgGuide2;

  /**
   * Typed as View, like viewStatusBar, so any view class under this id binds.
   */
  @NonNull
  public final View vCenter;

  @NonNull
  public final View viewStatusBar;

  private ViewGuideHome01Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBorder,
      @NonNull ImageView imgBorder2, @NonNull ImageView imgBtnNext, @NonNull ImageView imgBtnPass,
      @NonNull ImageView imgGuide1, @NonNull ImageView imgGuide2, @NonNull View vCenter,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.imgBorder = imgBorder;
    this.imgBorder2 = imgBorder2;
    this.imgBtnNext = imgBtnNext;
    this.imgBtnPass = imgBtnPass;
    this.imgGuide1 = imgGuide1;
    this.imgGuide2 = imgGuide2;
    this.vCenter = vCenter;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideHome01Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params and the addView branch is
    // skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideHome01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the result that bind needs, whereas true would return the
    // parent. The parent supplies layout params, and a true attachToParent requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.view_guide_home_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideHome01Binding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.img_border;
      ImageView imgBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder == null) {
        break missingId;
      }

      // If img_border_2 and v_center were both missing, only img_border_2 would be reported,
      // because lookups stop at the first failure.
      id = R.id.img_border_2;
      ImageView imgBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder2 == null) {
        break missingId;
      }

      id = R.id.img_btn_next;
      ImageView imgBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnNext == null) {
        break missingId;
      }

      id = R.id.img_btn_pass;
      ImageView imgBtnPass = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPass == null) {
        break missingId;
      }

      id = R.id.img_guide_1;
      ImageView imgGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide1 == null) {
        break missingId;
      }

      id = R.id.img_guide_2;
      ImageView imgGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide2 == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ViewGuideHome01Binding((RelativeLayout) rootView, imgBorder, imgBorder2,
          imgBtnNext, imgBtnPass, imgGuide1, imgGuide2, vCenter, viewStatusBar);
    }
    // Reports the full name, e.g. "com.dranoren.dkwgames:id/v_center", instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller holds a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
