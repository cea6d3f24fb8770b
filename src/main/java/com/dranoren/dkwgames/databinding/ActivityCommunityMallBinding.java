/*
 * Holds typed references to the views of the activity_community_mall layout, created by inflate or
 * by bind on a root that is already inflated. bind resolves each required id under the root in a
 * fixed order. It either builds the instance or throws a NullPointerException naming the first id
 * it could not find. The root view is stored twice, as the private root and as the public llRoot
 * field, both typed ConstraintLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The constructor is private, so every instance comes from bind, with all fields set once.
 */
public final class ActivityCommunityMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imgGameDetailBg;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final ImageView ivCoinBig;

  @NonNull
  public final ImageView ivCoinSmall1;

  @NonNull
  public final ImageView ivCoinSmall2;

  @NonNull
  public final ImageView ivGetPoints;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * The same object as rootView. bind takes it from the root itself rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBuyRecord;

  @NonNull
  public final TextView tvGetPoints;

  @NonNull
  public final TextView tvMyPoints;

  @NonNull
  public final TextView tvPointsNum;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vPositioning;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ViewPager vp;

  /**
   * Arguments are matched by position, and rootView and llRoot receive the same view.
   */
  private ActivityCommunityMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView imgGameDetailBg,
      @NonNull ImageView imgReturn, @NonNull ImageView ivCoinBig, @NonNull ImageView ivCoinSmall1,
      @NonNull ImageView ivCoinSmall2, @NonNull ImageView ivGetPoints,
      @NonNull ConstraintLayout layoutTop, @NonNull ConstraintLayout llRoot,
      @NonNull TabLayout tabLayout, @NonNull TextView tvBuyRecord, @NonNull TextView tvGetPoints,
      @NonNull TextView tvMyPoints, @NonNull TextView tvPointsNum, @NonNull TextView tvText,
      @NonNull TextView tvTitle, @NonNull View vPositioning, @NonNull View viewStatusBar,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.imgGameDetailBg = imgGameDetailBg;
    this.imgReturn = imgReturn;
    this.ivCoinBig = ivCoinBig;
    this.ivCoinSmall1 = ivCoinSmall1;
    this.ivCoinSmall2 = ivCoinSmall2;
    this.ivGetPoints = ivGetPoints;
    this.layoutTop = layoutTop;
    this.llRoot = llRoot;
    this.tabLayout = tabLayout;
    this.tvBuyRecord = tvBuyRecord;
    this.tvGetPoints = tvGetPoints;
    this.tvMyPoints = tvMyPoints;
    this.tvPointsNum = tvPointsNum;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.vPositioning = vPositioning;
    this.viewStatusBar = viewStatusBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, which is also the object held in llRoot.
    return rootView;
  }

  @NonNull
  public static ActivityCommunityMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. With true, the
    // inflater would return the parent, and bind would search the parent instead.
    View root = inflater.inflate(R.layout.activity_community_mall, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call repeats every lookup. The root must be a ConstraintLayout, and each listed id must
   * exist beneath it.
   */
  @NonNull
  public static ActivityCommunityMallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and leaving id set to the
    // id that failed.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.img_game_detail_bg;
      ImageView imgGameDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (imgGameDetailBg == null) {
        break missingId;
      }

      id = R.id.img_return;
      ImageView imgReturn = ViewBindings.findChildViewById(rootView, id);
      if (imgReturn == null) {
        break missingId;
      }

      id = R.id.iv_coin_big;
      ImageView ivCoinBig = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinBig == null) {
        break missingId;
      }

      id = R.id.iv_coin_small_1;
      ImageView ivCoinSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSmall1 == null) {
        break missingId;
      }

      id = R.id.iv_coin_small_2;
      ImageView ivCoinSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSmall2 == null) {
        break missingId;
      }

      id = R.id.iv_get_points;
      ImageView ivGetPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivGetPoints == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The root is used as llRoot directly, with no lookup and no change to id. A root that is
      // not a ConstraintLayout throws a ClassCastException here, before the remaining lookups run.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy_record;
      TextView tvBuyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyRecord == null) {
        break missingId;
      }

      id = R.id.tv_get_points;
      TextView tvGetPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPoints == null) {
        break missingId;
      }

      // This id is spelled tv_My_points with a capital letter, so the layout must match that exact
      // spelling.
      id = R.id.tv_My_points;
      TextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_num;
      TextView tvPointsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsNum == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_positioning;
      View vPositioning = ViewBindings.findChildViewById(rootView, id);
      if (vPositioning == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // rootView was already cast for llRoot, so this second cast of the same object cannot fail.
      return new ActivityCommunityMallBinding((ConstraintLayout) rootView, clTitle, imgGameDetailBg,
          imgReturn, ivCoinBig, ivCoinSmall1, ivCoinSmall2, ivGetPoints, layoutTop, llRoot,
          tabLayout, tvBuyRecord, tvGetPoints, tvMyPoints, tvPointsNum, tvText, tvTitle,
          vPositioning, viewStatusBar, vp);
    }
    // For example, if tab_layout is absent, id still holds R.id.tabLayout, because the llRoot step
    // did not change it, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
