/*
 * Gives typed, final references to every view of the activity_mission_center layout, so screen
 * code reaches them without repeated id lookups. Control runs from either inflate overload, which
 * inflates the layout and hands the root to bind, or straight into bind for a root that already
 * exists. bind looks up each required view by id in a fixed order, passes all of them to the
 * private constructor, and the instance then only hands them back. No field changes after
 * construction, so one instance stays tied to one inflated view tree.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ActivityMissionCenterBinding implements ViewBinding {
  /**
   * The top of the bound view tree; getRoot returns it, and llRoot refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView imgGameDetailBg;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final ImageView ivCoinBig;

  @NonNull
  public final ImageView ivCoinSmall;

  @NonNull
  public final ImageView ivNewUser;

  @NonNull
  public final ImageView ivPortraitFrame;

  @NonNull
  public final ImageView ivToDetail;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Not looked up by id: bind takes the root view itself for this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final RecyclerView rvCommunityTask;

  @NonNull
  public final TextView tvGrowRule;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvLevelProgress;

  @NonNull
  public final TextView tvMall;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final CardView tvUserIcon;

  @NonNull
  public final View vPositioning;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private so that instances come only from bind, after every required view has been found; the
   * constructor only stores what it is given and checks nothing.
   */
  private ActivityMissionCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clTopBar,
      @NonNull ImageView imgGameDetailBg, @NonNull ImageView imgReturn,
      @NonNull ImageView ivCoinBig, @NonNull ImageView ivCoinSmall, @NonNull ImageView ivNewUser,
      @NonNull ImageView ivPortraitFrame, @NonNull ImageView ivToDetail,
      @NonNull ImageView ivUserIcon, @NonNull ConstraintLayout layoutTop,
      @NonNull ConstraintLayout llRoot, @NonNull ProgressBar pbLevel,
      @NonNull RecyclerView rvCommunityTask, @NonNull TextView tvGrowRule,
      @NonNull TextView tvIntegral, @NonNull TextView tvIntegralNum, @NonNull TextView tvLeft,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelDesc, @NonNull TextView tvLevelProgress,
      @NonNull TextView tvMall, @NonNull TextView tvToolbarRight, @NonNull TextView tvToolbarTitle,
      @NonNull CardView tvUserIcon, @NonNull View vPositioning, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.clTopBar = clTopBar;
    this.imgGameDetailBg = imgGameDetailBg;
    this.imgReturn = imgReturn;
    this.ivCoinBig = ivCoinBig;
    this.ivCoinSmall = ivCoinSmall;
    this.ivNewUser = ivNewUser;
    this.ivPortraitFrame = ivPortraitFrame;
    this.ivToDetail = ivToDetail;
    this.ivUserIcon = ivUserIcon;
    this.layoutTop = layoutTop;
    this.llRoot = llRoot;
    this.pbLevel = pbLevel;
    this.rvCommunityTask = rvCommunityTask;
    this.tvGrowRule = tvGrowRule;
    this.tvIntegral = tvIntegral;
    this.tvIntegralNum = tvIntegralNum;
    this.tvLeft = tvLeft;
    this.tvLevel = tvLevel;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelProgress = tvLevelProgress;
    this.tvMall = tvMall;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvUserIcon = tvUserIcon;
    this.vPositioning = vPositioning;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Satisfies ViewBinding; the value is the view that was handed to bind, cast to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the caller must add the returned root to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the new root;
    // attachToRoot is false here, and attaching, when asked for, happens next by an explicit
    // addView.
    View root = inflater.inflate(R.layout.activity_mission_center, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws from bind with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMissionCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id before searching, so at a break id names the view that failed; the
    // block's normal end is a return, so the lines after it run only on failure. For example, if
    // cl_title and cl_top_bar are found but img_game_detail_bg is not, id holds
    // R.id.img_game_detail_bg at the break and none of the later ids are searched for.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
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

      id = R.id.iv_coin_small;
      ImageView ivCoinSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSmall == null) {
        break missingId;
      }

      id = R.id.iv_new_user;
      ImageView ivNewUser = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUser == null) {
        break missingId;
      }

      id = R.id.iv_portrait_frame;
      ImageView ivPortraitFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivPortraitFrame == null) {
        break missingId;
      }

      id = R.id.iv_to_detail;
      ImageView ivToDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivToDetail == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The root itself fills llRoot, with no lookup or null check; the cast throws
      // ClassCastException unless the root is a ConstraintLayout.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.pb_level;
      ProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.rv_community_task;
      RecyclerView rvCommunityTask = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityTask == null) {
        break missingId;
      }

      id = R.id.tv_grow_rule;
      TextView tvGrowRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowRule == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_num;
      TextView tvIntegralNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_level_progress;
      TextView tvLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelProgress == null) {
        break missingId;
      }

      id = R.id.tv_mall;
      TextView tvMall = ViewBindings.findChildViewById(rootView, id);
      if (tvMall == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_right;
      TextView tvToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarRight == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_icon;
      // Typed as a CardView; the generic lookup casts on assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out of the block.
      CardView tvUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIcon == null) {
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

      // Reached only when every lookup found its view; the root is cast once more for the private
      // rootView field.
      return new ActivityMissionCenterBinding((ConstraintLayout) rootView, clTitle, clTopBar,
          imgGameDetailBg, imgReturn, ivCoinBig, ivCoinSmall, ivNewUser, ivPortraitFrame, ivToDetail,
          ivUserIcon, layoutTop, llRoot, pbLevel, rvCommunityTask, tvGrowRule, tvIntegral,
          tvIntegralNum, tvLeft, tvLevel, tvLevelDesc, tvLevelProgress, tvMall, tvToolbarRight,
          tvToolbarTitle, tvUserIcon, vPositioning, viewStatusBar);
    }
    // getResourceName gives the full package:type/entry name for the id, so a missing tv_level,
    // for instance, yields a message ending in the app package followed by :id/tv_level.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
