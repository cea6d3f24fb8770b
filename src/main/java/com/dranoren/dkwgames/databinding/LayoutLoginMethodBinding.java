/*
 * Wraps the login method section: phone and wx groups, three login icons, texts and two plain
 * views. inflate builds R.layout.layout_login_method and calls bind. bind must find all ten
 * children by ID in a fixed order and throws a NullPointerException naming the first missing one.
 * LayoutLoginBottomBinding applies this same bind to the view it includes, so a section embedded
 * there must carry these same IDs.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class LayoutLoginMethodBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other bindings in this package, no public field aliases it,
   * since every field here is a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOnekeyPhone;

  @NonNull
  public final ConstraintLayout clWx;

  @NonNull
  public final ImageView imgOtherLoginPhone;

  @NonNull
  public final ImageView imgOtherLoginQq;

  @NonNull
  public final ImageView imgOtherLoginWx;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWx;

  /**
   * v1 and v2 are looked up as plain Views, so their type in the layout does not matter to bind.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Private, so the only way to get an instance is through bind, after all ten lookups have
   * succeeded.
   */
  private LayoutLoginMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOnekeyPhone, @NonNull ConstraintLayout clWx,
      @NonNull ImageView imgOtherLoginPhone, @NonNull ImageView imgOtherLoginQq,
      @NonNull ImageView imgOtherLoginWx, @NonNull TextView tv, @NonNull TextView tvPhone,
      @NonNull TextView tvWx, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.clOnekeyPhone = clOnekeyPhone;
    this.clWx = clWx;
    this.imgOtherLoginPhone = imgOtherLoginPhone;
    this.imgOtherLoginQq = imgOtherLoginQq;
    this.imgOtherLoginWx = imgOtherLoginWx;
    this.tv = tv;
    this.tvPhone = tvPhone;
    this.tvWx = tvWx;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent used for layout parameters; addView follows only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_login_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_onekey_phone;
      // Lookup order decides which ID is reported: if both cl_wx and tv are missing, the error
      // names cl_wx because the search stops there.
      ConstraintLayout clOnekeyPhone = ViewBindings.findChildViewById(rootView, id);
      if (clOnekeyPhone == null) {
        break missingId;
      }

      id = R.id.cl_wx;
      ConstraintLayout clWx = ViewBindings.findChildViewById(rootView, id);
      if (clWx == null) {
        break missingId;
      }

      id = R.id.img_other_login_phone;
      ImageView imgOtherLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgOtherLoginPhone == null) {
        break missingId;
      }

      id = R.id.img_other_login_qq;
      ImageView imgOtherLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (imgOtherLoginQq == null) {
        break missingId;
      }

      id = R.id.img_other_login_wx;
      ImageView imgOtherLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (imgOtherLoginWx == null) {
        break missingId;
      }

      // R.id.tv is searched for only under this root, so views with the same ID in other layouts
      // are never matched.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // passes all lookups and then throws ClassCastException.
      return new LayoutLoginMethodBinding((ConstraintLayout) rootView, clOnekeyPhone, clWx,
          imgOtherLoginPhone, imgOtherLoginQq, imgOtherLoginWx, tv, tvPhone, tvWx, v1, v2);
    }
    // For example, when the qq icon is absent, the message ends in "id/img_other_login_qq".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
