/*
 * Collects the root RelativeLayout of the view_guide_my_fragment layout and seven of its children
 * (five ImageViews and two plain Views) into final fields, so callers reach them without their own
 * lookups. Both inflate overloads end in bind, which looks up each child by ID in a fixed order
 * and builds an instance only once every one is found. The first ID not found ends the search and
 * is reported in a NullPointerException, so a layout edit that drops or renames one of these IDs
 * fails at bind time.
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

public final class ViewGuideMyFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBorder04;

  @NonNull
  public final ImageView imgBorder06;

  @NonNull
  public final ImageView imgBtnNext;

  @NonNull
  public final ImageView imgGuide05;

  @NonNull
  public final ImageView imgGuide07;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewStatusBar;

  private ViewGuideMyFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBorder04, @NonNull ImageView imgBorder06,
      @NonNull ImageView imgBtnNext, @NonNull ImageView imgGuide05, @NonNull ImageView imgGuide07,
      @NonNull View viewCenter, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.imgBorder04 = imgBorder04;
    this.imgBorder06 = imgBorder06;
    this.imgBtnNext = imgBtnNext;
    this.imgGuide05 = imgGuide05;
    this.imgGuide07 = imgGuide07;
    this.viewCenter = viewCenter;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root, and the inflater has no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideMyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the root is added
    // here instead, so parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_guide_my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideMyFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Each break leaves this block and skips the return, landing on the throw below.
    missingId: {
      id = R.id.img_border_04;
      ImageView imgBorder04 = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder04 == null) {
        break missingId;
      }

      id = R.id.img_border_06;
      ImageView imgBorder06 = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder06 == null) {
        break missingId;
      }

      id = R.id.img_btn_next;
      ImageView imgBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnNext == null) {
        break missingId;
      }

      id = R.id.img_guide_05;
      ImageView imgGuide05 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide05 == null) {
        break missingId;
      }

      id = R.id.img_guide_07;
      ImageView imgGuide07 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide07 == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ViewGuideMyFragmentBinding((RelativeLayout) rootView, imgBorder04, imgBorder06,
          imgBtnNext, imgGuide05, imgGuide07, viewCenter, viewStatusBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
