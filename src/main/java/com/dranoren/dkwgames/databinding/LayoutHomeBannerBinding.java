/*
 * Binds a layout whose root is itself the banner ImageView, so there are no child lookups: bind
 * checks for null, casts the root, and stores it both as rootView and as imgBanner.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranoren.dkwgames.R;

public final class LayoutHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgBanner;

  private LayoutHomeBannerBinding(@NonNull ImageView rootView, @NonNull ImageView imgBanner) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here; imgBanner and rootView end
    // up as the same object.
    ImageView imgBanner = (ImageView) rootView;

    return new LayoutHomeBannerBinding((ImageView) rootView, imgBanner);
  }
}
