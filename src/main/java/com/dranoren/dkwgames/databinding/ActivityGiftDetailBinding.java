/*
 * Gives typed access to the gift-detail screen: inflate builds the layout's tree and passes its
 * LinearLayout root to bind, which finds fifteen required children in a fixed order. bind either
 * returns a holder with all of them or throws naming the first one missing. The two included
 * sections are each wrapped in their own nested binding instead of being kept as bare views, so
 * callers reach their inner widgets through those objects.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ActivityGiftDetailBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout, and bind casts rootView to that type, so the
   * layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img01;

  @NonNull
  public final ImageView img02;

  @NonNull
  public final ImageView img03;

  /**
   * Nested binding built by LayoutGiftDetailHeadBinding.bind from the view found under include01.
   */
  @NonNull
  public final LayoutGiftDetailHeadBinding include01;

  /**
   * Nested binding built by LayoutRecomloadGameBinding.bind from the view found under include02.
   */
  @NonNull
  public final LayoutRecomloadGameBinding include02;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tvGiftDetail;

  @NonNull
  public final TextView tvGiftTime;

  @NonNull
  public final View view01;

  @NonNull
  public final View view02;

  @NonNull
  public final View view03;

  @NonNull
  public final View view04;

  private ActivityGiftDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView img01,
      @NonNull ImageView img02, @NonNull ImageView img03, @NonNull LayoutGiftDetailHeadBinding include01,
      @NonNull LayoutRecomloadGameBinding include02, @NonNull TextView tv01, @NonNull TextView tv02,
      @NonNull TextView tv03, @NonNull TextView tv04, @NonNull TextView tvGiftDetail,
      @NonNull TextView tvGiftTime, @NonNull View view01, @NonNull View view02,
      @NonNull View view03, @NonNull View view04) {
    this.rootView = rootView;
    this.img01 = img01;
    this.img02 = img02;
    this.img03 = img03;
    this.include01 = include01;
    this.include02 = include02;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tvGiftDetail = tvGiftDetail;
    this.tvGiftTime = tvGiftTime;
    this.view01 = view01;
    this.view02 = view02;
    this.view03 = view03;
    this.view04 = view04;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root; parent, if given, only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_gift_detail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.img_01;
      ImageView img01 = ViewBindings.findChildViewById(rootView, id);
      if (img01 == null) {
        break missingId;
      }

      id = R.id.img_02;
      ImageView img02 = ViewBindings.findChildViewById(rootView, id);
      if (img02 == null) {
        break missingId;
      }

      id = R.id.img_03;
      ImageView img03 = ViewBindings.findChildViewById(rootView, id);
      if (img03 == null) {
        break missingId;
      }

      id = R.id.include01;
      View include01 = ViewBindings.findChildViewById(rootView, id);
      if (include01 == null) {
        break missingId;
      }
      // Wrapped before tv_01 is looked up, so a failure inside the first include surfaces ahead of
      // any missing view later in the list.
      LayoutGiftDetailHeadBinding binding_include01 = LayoutGiftDetailHeadBinding.bind(include01);

      id = R.id.include02;
      View include02 = ViewBindings.findChildViewById(rootView, id);
      if (include02 == null) {
        break missingId;
      }
      LayoutRecomloadGameBinding binding_include02 = LayoutRecomloadGameBinding.bind(include02);

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_04;
      TextView tv04 = ViewBindings.findChildViewById(rootView, id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv_gift_detail;
      TextView tvGiftDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDetail == null) {
        break missingId;
      }

      id = R.id.tv_gift_time;
      TextView tvGiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTime == null) {
        break missingId;
      }

      id = R.id.view01;
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.view02;
      View view02 = ViewBindings.findChildViewById(rootView, id);
      if (view02 == null) {
        break missingId;
      }

      id = R.id.view_03;
      View view03 = ViewBindings.findChildViewById(rootView, id);
      if (view03 == null) {
        break missingId;
      }

      id = R.id.view_04;
      View view04 = ViewBindings.findChildViewById(rootView, id);
      if (view04 == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups succeed; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityGiftDetailBinding((LinearLayout) rootView, img01, img02, img03,
          binding_include01, binding_include02, tv01, tv02, tv03, tv04, tvGiftDetail, tvGiftTime,
          view01, view02, view03, view04);
    }
    // Converts the id to its resource name, so a missing tv_gift_time gives a message ending in
    // id/tv_gift_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
