/*
 * Holds the root RelativeLayout of the view_guide_new_user layout and five children, four
 * ImageViews and one plain View, as final fields. Both inflate paths reach bind. bind checks the
 * children by ID in declaration order and builds the binding only when none is missing; otherwise
 * it throws a NullPointerException naming the first absent ID.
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

public final class ViewGuideNewUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBorder02;

  @NonNull
  public final ImageView imgBtnNext;

  @NonNull
  public final ImageView imgBtnPass;

  @NonNull
  public final ImageView imgGuide03;

  @NonNull
  public final View viewStatusBar;

  private ViewGuideNewUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBorder02, @NonNull ImageView imgBtnNext, @NonNull ImageView imgBtnPass,
      @NonNull ImageView imgGuide03, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.imgBorder02 = imgBorder02;
    this.imgBtnNext = imgBtnNext;
    this.imgBtnPass = imgBtnPass;
    this.imgGuide03 = imgGuide03;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The root is added by hand below, so a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_guide_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideNewUserBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the message after a break names the missing view. For
    // example, it names img_btn_pass if img_border_02 and img_btn_next were both found.
    int id;
    missingId: {
      id = R.id.img_border_02;
      ImageView imgBorder02 = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder02 == null) {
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

      id = R.id.img_guide_03;
      ImageView imgGuide03 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide03 == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires a RelativeLayout root.
      return new ViewGuideNewUserBinding((RelativeLayout) rootView, imgBorder02, imgBtnNext,
          imgBtnPass, imgGuide03, viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
