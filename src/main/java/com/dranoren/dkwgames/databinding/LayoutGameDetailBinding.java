/*
 * Binds the views of the layout_game_detail layout to typed fields, so callers reach them without
 * doing their own lookups. A caller either inflates the layout through one of the inflate methods
 * or passes an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by its resource id and builds an instance only after every lookup has succeeded. The root
 * must be a ConstraintLayout. The instance holds fixed references that are never looked up again,
 * so one binding belongs to exactly one inflated view tree.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.view.RadiusCardView;
import com.gongwen.marqueen.MarqueeView;

import eightbitlab.com.blurview.BlurView;

/**
 * Implements ViewBinding so that code written against that interface can get the root through
 * getRoot. Every field is final and set once in the private constructor, so a binding never
 * switches to views from another inflation.
 */
public final class LayoutGameDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts whatever root it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and each public view field below are non-null on any instance, because bind refuses
   * to construct one while any lookup has returned null. Callers may therefore use them without
   * null checks.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout clBlurRoot;

  @NonNull
  public final ConstraintLayout clGameTask;

  @NonNull
  public final ConstraintLayout clLiving;

  @NonNull
  public final ConstraintLayout clNewActivity;

  @NonNull
  public final ImageView imgGameIcon01;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBtnLiving;

  @NonNull
  public final ImageView ivCoupons;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLivingBackground;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final ConstraintLayout llGameCoupons;

  @NonNull
  public final ConstraintLayout llGameGift;

  @NonNull
  public final LinearLayout llLimited;

  @NonNull
  public final LinearLayout llLimitedTime;

  @NonNull
  public final LinearLayout llNewActivity;

  @NonNull
  public final ConstraintLayout llOpenServer;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RadiusCardView rcBackground;

  /**
   * Only the RecyclerView itself is bound here; nothing in this class sets an adapter or layout
   * manager on it, so the caller has to do that before it can show items.
   */
  @NonNull
  public final RecyclerView rvGameTag;

  @NonNull
  public final RecyclerView rvGdtGameTask;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvActivityType;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvFollowGame;

  @NonNull
  public final TextView tvGameActivityName;

  @NonNull
  public final TextView tvGameCouponsTitle;

  @NonNull
  public final TextView tvGameDownloadNum;

  @NonNull
  public final TextView tvGameGiftTitle;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSize;

  @NonNull
  public final TextView tvLimitedCount;

  @NonNull
  public final TextView tvLimitedD;

  @NonNull
  public final TextView tvLimitedDay;

  @NonNull
  public final TextView tvLimitedH;

  @NonNull
  public final TextView tvLimitedHour;

  @NonNull
  public final TextView tvLimitedM;

  @NonNull
  public final TextView tvLimitedMin;

  @NonNull
  public final TextView tvMoreActivities;

  @NonNull
  public final TextView tvNewCoupon;

  @NonNull
  public final TextView tvNewGift;

  @NonNull
  public final TextView tvOpenServerName;

  @NonNull
  public final TextView tvOpenServerTime;

  @NonNull
  public final TextView tvOpenServerTitle;

  @NonNull
  public final View viewBgClick;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final View viewSplit02;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type
   * (TextView, ImageView, ConstraintLayout, LinearLayout), so two swapped arguments still compile
   * but bind the wrong view. The argument order in the call at the end of bind must match this
   * parameter list one for one.
   */
  private LayoutGameDetailBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull ConstraintLayout clBlurRoot, @NonNull ConstraintLayout clGameTask,
      @NonNull ConstraintLayout clLiving, @NonNull ConstraintLayout clNewActivity,
      @NonNull ImageView imgGameIcon01, @NonNull ImageView ivArrow, @NonNull ImageView ivBtnLiving,
      @NonNull ImageView ivCoupons, @NonNull ImageView ivGift, @NonNull ImageView ivLivingBackground,
      @NonNull ImageView ivServer, @NonNull ConstraintLayout llGameCoupons,
      @NonNull ConstraintLayout llGameGift, @NonNull LinearLayout llLimited,
      @NonNull LinearLayout llLimitedTime, @NonNull LinearLayout llNewActivity,
      @NonNull ConstraintLayout llOpenServer, @NonNull MarqueeView marqueeView,
      @NonNull RadiusCardView rcBackground, @NonNull RecyclerView rvGameTag,
      @NonNull RecyclerView rvGdtGameTask, @NonNull Space space, @NonNull TextView tvActivityType,
      @NonNull TextView tvCommunity, @NonNull TextView tvFollowGame,
      @NonNull TextView tvGameActivityName, @NonNull TextView tvGameCouponsTitle,
      @NonNull TextView tvGameDownloadNum, @NonNull TextView tvGameGiftTitle,
      @NonNull TextView tvGameName, @NonNull TextView tvGameSize, @NonNull TextView tvLimitedCount,
      @NonNull TextView tvLimitedD, @NonNull TextView tvLimitedDay, @NonNull TextView tvLimitedH,
      @NonNull TextView tvLimitedHour, @NonNull TextView tvLimitedM, @NonNull TextView tvLimitedMin,
      @NonNull TextView tvMoreActivities, @NonNull TextView tvNewCoupon,
      @NonNull TextView tvNewGift, @NonNull TextView tvOpenServerName,
      @NonNull TextView tvOpenServerTime, @NonNull TextView tvOpenServerTitle,
      @NonNull View viewBgClick, @NonNull View viewGradient, @NonNull View viewSplit02) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.clBlurRoot = clBlurRoot;
    this.clGameTask = clGameTask;
    this.clLiving = clLiving;
    this.clNewActivity = clNewActivity;
    this.imgGameIcon01 = imgGameIcon01;
    this.ivArrow = ivArrow;
    this.ivBtnLiving = ivBtnLiving;
    this.ivCoupons = ivCoupons;
    this.ivGift = ivGift;
    this.ivLivingBackground = ivLivingBackground;
    this.ivServer = ivServer;
    this.llGameCoupons = llGameCoupons;
    this.llGameGift = llGameGift;
    this.llLimited = llLimited;
    this.llLimitedTime = llLimitedTime;
    this.llNewActivity = llNewActivity;
    this.llOpenServer = llOpenServer;
    this.marqueeView = marqueeView;
    this.rcBackground = rcBackground;
    this.rvGameTag = rvGameTag;
    this.rvGdtGameTask = rvGdtGameTask;
    this.space = space;
    this.tvActivityType = tvActivityType;
    this.tvCommunity = tvCommunity;
    this.tvFollowGame = tvFollowGame;
    this.tvGameActivityName = tvGameActivityName;
    this.tvGameCouponsTitle = tvGameCouponsTitle;
    this.tvGameDownloadNum = tvGameDownloadNum;
    this.tvGameGiftTitle = tvGameGiftTitle;
    this.tvGameName = tvGameName;
    this.tvGameSize = tvGameSize;
    this.tvLimitedCount = tvLimitedCount;
    this.tvLimitedD = tvLimitedD;
    this.tvLimitedDay = tvLimitedDay;
    this.tvLimitedH = tvLimitedH;
    this.tvLimitedHour = tvLimitedHour;
    this.tvLimitedM = tvLimitedM;
    this.tvLimitedMin = tvLimitedMin;
    this.tvMoreActivities = tvMoreActivities;
    this.tvNewCoupon = tvNewCoupon;
    this.tvNewGift = tvNewGift;
    this.tvOpenServerName = tvOpenServerName;
    this.tvOpenServerTime = tvOpenServerTime;
    this.tvOpenServerTitle = tvOpenServerTitle;
    this.viewBgClick = viewBgClick;
    this.viewGradient = viewGradient;
    this.viewSplit02 = viewSplit02;
  }

  /**
   * Returns the same root object on every call, typed as ConstraintLayout rather than the plain
   * View declared by the interface, so callers can use it as that layout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. With a null parent the inflater cannot build layout
   * params for the root from a container, so the caller sets them or lets the container that later
   * adds the root supply its defaults.
   */
  @NonNull
  public static LayoutGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it directly. With attachToParent false, parent may be null, and any non-null
   * parent is used only during inflation.
   */
  @NonNull
  public static LayoutGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when attaching was requested. The inflater
    // then returns the layout's own root rather than the parent, so bind below receives the
    // ConstraintLayout it casts to. Passing parent still lets the inflater build layout params for
    // the root from it.
    View root = inflater.inflate(R.layout.layout_game_detail, parent, false);
    // Attaching is done by hand after inflation. The root joins the parent at the end of its child
    // list, with the layout params generated during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // the root is already in the parent's hierarchy.
    return bind(root);
  }

  /**
   * Accepts only the root of this layout. The lookups start from the root's children, and the
   * final cast needs a ConstraintLayout, so passing a child view or a root from another layout
   * either reports a missing id or fails with ClassCastException. Every lookup is required, and
   * the method returns a new instance on each call.
   */
  @NonNull
  public static LayoutGameDetailBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup being tried. When the labeled block is left early it names
    // the first view that was not found, which is the one the exception reports.
    int id;
    // The labeled block replaces nested ifs. Any null lookup jumps straight past the return to the
    // error path below, and code after the block runs only on failure.
    missingId: {
      // Lookups run in a fixed order, and the first failure stops the scan. If several views are
      // missing, only the earliest in this order is reported, and fixing it may expose the next
      // one on the following run.
      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.cl_blur_root;
      ConstraintLayout clBlurRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBlurRoot == null) {
        break missingId;
      }

      id = R.id.cl_game_task;
      ConstraintLayout clGameTask = ViewBindings.findChildViewById(rootView, id);
      if (clGameTask == null) {
        break missingId;
      }

      id = R.id.cl_living;
      ConstraintLayout clLiving = ViewBindings.findChildViewById(rootView, id);
      if (clLiving == null) {
        break missingId;
      }

      id = R.id.cl_new_activity;
      ConstraintLayout clNewActivity = ViewBindings.findChildViewById(rootView, id);
      if (clNewActivity == null) {
        break missingId;
      }

      id = R.id.img_game_icon_01;
      ImageView imgGameIcon01 = ViewBindings.findChildViewById(rootView, id);
      if (imgGameIcon01 == null) {
        break missingId;
      }

      // Example trace: if iv_arrow is absent but every earlier id is present, the scan stops here
      // with id set to R.id.iv_arrow, and none of the later lookups run.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_btn_living;
      ImageView ivBtnLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLiving == null) {
        break missingId;
      }

      id = R.id.iv_coupons;
      ImageView ivCoupons = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupons == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_living_background;
      ImageView ivLivingBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivLivingBackground == null) {
        break missingId;
      }

      id = R.id.iv_server;
      ImageView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.ll_game_coupons;
      ConstraintLayout llGameCoupons = ViewBindings.findChildViewById(rootView, id);
      if (llGameCoupons == null) {
        break missingId;
      }

      id = R.id.ll_game_gift;
      ConstraintLayout llGameGift = ViewBindings.findChildViewById(rootView, id);
      if (llGameGift == null) {
        break missingId;
      }

      id = R.id.ll_limited;
      LinearLayout llLimited = ViewBindings.findChildViewById(rootView, id);
      if (llLimited == null) {
        break missingId;
      }

      id = R.id.ll_limited_time;
      LinearLayout llLimitedTime = ViewBindings.findChildViewById(rootView, id);
      if (llLimitedTime == null) {
        break missingId;
      }

      id = R.id.ll_new_activity;
      LinearLayout llNewActivity = ViewBindings.findChildViewById(rootView, id);
      if (llNewActivity == null) {
        break missingId;
      }

      id = R.id.ll_open_server;
      ConstraintLayout llOpenServer = ViewBindings.findChildViewById(rootView, id);
      if (llOpenServer == null) {
        break missingId;
      }

      // Each lookup checks only that a view with this id exists. The result is assigned to the
      // declared type without a visible check, so a view of a different class under the same id
      // shows up as a ClassCastException rather than a missing-id error.
      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rc_background;
      RadiusCardView rcBackground = ViewBindings.findChildViewById(rootView, id);
      if (rcBackground == null) {
        break missingId;
      }

      id = R.id.rv_game_tag;
      RecyclerView rvGameTag = ViewBindings.findChildViewById(rootView, id);
      if (rvGameTag == null) {
        break missingId;
      }

      id = R.id.rv_gdt_game_task;
      RecyclerView rvGdtGameTask = ViewBindings.findChildViewById(rootView, id);
      if (rvGdtGameTask == null) {
        break missingId;
      }

      // This lookup and the others treat every id as mandatory. Removing a view from the layout
      // makes bind throw unless its lookup, field, constructor parameter and constructor argument
      // are all removed together.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_activity_type;
      TextView tvActivityType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityType == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_follow_game;
      TextView tvFollowGame = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowGame == null) {
        break missingId;
      }

      id = R.id.tv_game_activity_name;
      TextView tvGameActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameActivityName == null) {
        break missingId;
      }

      id = R.id.tv_game_coupons_title;
      TextView tvGameCouponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCouponsTitle == null) {
        break missingId;
      }

      id = R.id.tv_game_download_num;
      TextView tvGameDownloadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDownloadNum == null) {
        break missingId;
      }

      id = R.id.tv_game_gift_title;
      TextView tvGameGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_size;
      TextView tvGameSize = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSize == null) {
        break missingId;
      }

      id = R.id.tv_limited_count;
      TextView tvLimitedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedCount == null) {
        break missingId;
      }

      id = R.id.tv_limited_d;
      TextView tvLimitedD = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedD == null) {
        break missingId;
      }

      id = R.id.tv_limited_day;
      TextView tvLimitedDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedDay == null) {
        break missingId;
      }

      id = R.id.tv_limited_h;
      TextView tvLimitedH = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedH == null) {
        break missingId;
      }

      id = R.id.tv_limited_hour;
      TextView tvLimitedHour = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedHour == null) {
        break missingId;
      }

      id = R.id.tv_limited_m;
      TextView tvLimitedM = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedM == null) {
        break missingId;
      }

      id = R.id.tv_limited_min;
      TextView tvLimitedMin = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedMin == null) {
        break missingId;
      }

      id = R.id.tv_more_activities;
      TextView tvMoreActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreActivities == null) {
        break missingId;
      }

      id = R.id.tv_new_coupon;
      TextView tvNewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCoupon == null) {
        break missingId;
      }

      id = R.id.tv_new_gift;
      TextView tvNewGift = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGift == null) {
        break missingId;
      }

      id = R.id.tv_open_server_name;
      TextView tvOpenServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenServerName == null) {
        break missingId;
      }

      id = R.id.tv_open_server_time;
      TextView tvOpenServerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenServerTime == null) {
        break missingId;
      }

      id = R.id.tv_open_server_title;
      TextView tvOpenServerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenServerTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_click;
      View viewBgClick = ViewBindings.findChildViewById(rootView, id);
      if (viewBgClick == null) {
        break missingId;
      }

      id = R.id.view_gradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every field is non-null, which is what the
      // constructor's annotations rely on.
      id = R.id.view_split_02;
      View viewSplit02 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit02 == null) {
        break missingId;
      }

      // The cast is the only check on the root's type. Arguments follow the constructor's
      // parameter order exactly, so adding a view means inserting it at the same position in the
      // field list, the parameters, the assignments and this call.
      return new LayoutGameDetailBinding((ConstraintLayout) rootView, blurView, clBlurRoot,
          clGameTask, clLiving, clNewActivity, imgGameIcon01, ivArrow, ivBtnLiving, ivCoupons,
          ivGift, ivLivingBackground, ivServer, llGameCoupons, llGameGift, llLimited, llLimitedTime,
          llNewActivity, llOpenServer, marqueeView, rcBackground, rvGameTag, rvGdtGameTask, space,
          tvActivityType, tvCommunity, tvFollowGame, tvGameActivityName, tvGameCouponsTitle,
          tvGameDownloadNum, tvGameGiftTitle, tvGameName, tvGameSize, tvLimitedCount, tvLimitedD,
          tvLimitedDay, tvLimitedH, tvLimitedHour, tvLimitedM, tvLimitedMin, tvMoreActivities,
          tvNewCoupon, tvNewGift, tvOpenServerName, tvOpenServerTime, tvOpenServerTitle,
          viewBgClick, viewGradient, viewSplit02);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name in
    // the package:type/entry form, such as the app package followed by id/iv_arrow. It throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch a general exception type see it like
    // any other unchecked failure. The message carries only the first missing view's name and no
    // partially built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
