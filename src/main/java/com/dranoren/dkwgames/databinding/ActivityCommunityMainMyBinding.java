/*
 * Holds typed references to the views of the activity_community_main_my layout, so screen code can
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or calls bind directly on a root that is already
 * inflated. bind looks up each required child in a fixed order and builds the instance only if
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id. An
 * instance holds nothing but these final references, so it stays fixed for its lifetime.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field below is
 * set once there and never reassigned.
 */
public final class ActivityCommunityMainMyBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and non-null once constructed, because bind passes the constructor
   * only references it has already checked against null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final ConstraintLayout clReturn;

  @NonNull
  public final CardView cvPortrait;

  @NonNull
  public final ImageView imgReturnBlack;

  @NonNull
  public final ImageView imgReturnWhite;

  @NonNull
  public final ImageView ivCLevel;

  @NonNull
  public final ImageView ivCommunityBadge;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFans;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivLikes;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivPortraitFrame;

  @NonNull
  public final ImageView ivUserBackground;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llLikes;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbarTitle;

  @NonNull
  public final TextView tvCommunityBadge;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowDesc;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvLikesDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextBlack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleBlack;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vFans;

  @NonNull
  public final View vFollow;

  @NonNull
  public final View vLikes;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final View viewTop;

  /**
   * Fields, constructor parameters and bind's lookups all follow one order by name. The
   * constructor takes its arguments by position, and many of them share a type, so a swapped pair
   * would still compile and would bind the wrong view.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * Arguments are matched by position only. Runs of same-typed parameters, such as the ImageViews
   * and TextViews, must stay in the same order as the call in bind.
   */
  private ActivityCommunityMainMyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clBalance,
      @NonNull ConstraintLayout clReturn, @NonNull CardView cvPortrait,
      @NonNull ImageView imgReturnBlack, @NonNull ImageView imgReturnWhite,
      @NonNull ImageView ivCLevel, @NonNull ImageView ivCommunityBadge, @NonNull ImageView ivCover,
      @NonNull ImageView ivFans, @NonNull ImageView ivFollow, @NonNull ImageView ivLikes,
      @NonNull ImageView ivPortrait, @NonNull ImageView ivPortraitFrame,
      @NonNull ImageView ivUserBackground, @NonNull LinearLayout llBadge,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow, @NonNull LinearLayout llLikes,
      @NonNull LinearLayout llUserInfo, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbarTitle, @NonNull TextView tvCommunityBadge, @NonNull TextView tvFans,
      @NonNull TextView tvFansDesc, @NonNull TextView tvFollow, @NonNull TextView tvFollowDesc,
      @NonNull TextView tvLikes, @NonNull TextView tvLikesDesc, @NonNull TextView tvStatus,
      @NonNull TextView tvText, @NonNull TextView tvTextBlack, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleBlack, @NonNull TextView tvUserName, @NonNull View vDivider1,
      @NonNull View vDivider2, @NonNull View vFans, @NonNull View vFollow, @NonNull View vLikes,
      @NonNull View viewStatusBar, @NonNull View viewTop, @NonNull ViewPager vp) {
    // Only assignments happen here. No view is read or changed, so each view keeps the state that
    // inflation gave it.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clBalance = clBalance;
    this.clReturn = clReturn;
    this.cvPortrait = cvPortrait;
    this.imgReturnBlack = imgReturnBlack;
    this.imgReturnWhite = imgReturnWhite;
    this.ivCLevel = ivCLevel;
    this.ivCommunityBadge = ivCommunityBadge;
    this.ivCover = ivCover;
    this.ivFans = ivFans;
    this.ivFollow = ivFollow;
    this.ivLikes = ivLikes;
    this.ivPortrait = ivPortrait;
    this.ivPortraitFrame = ivPortraitFrame;
    this.ivUserBackground = ivUserBackground;
    this.llBadge = llBadge;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llLikes = llLikes;
    this.llUserInfo = llUserInfo;
    this.tabLayout = tabLayout;
    this.toolbarTitle = toolbarTitle;
    this.tvCommunityBadge = tvCommunityBadge;
    this.tvFans = tvFans;
    this.tvFansDesc = tvFansDesc;
    this.tvFollow = tvFollow;
    this.tvFollowDesc = tvFollowDesc;
    this.tvLikes = tvLikes;
    this.tvLikesDesc = tvLikesDesc;
    this.tvStatus = tvStatus;
    this.tvText = tvText;
    this.tvTextBlack = tvTextBlack;
    this.tvTitle = tvTitle;
    this.tvTitleBlack = tvTitleBlack;
    this.tvUserName = tvUserName;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vFans = vFans;
    this.vFollow = vFollow;
    this.vLikes = vLikes;
    this.viewStatusBar = viewStatusBar;
    this.viewTop = viewTop;
    this.vp = vp;
  }

  /**
   * Returns the exact root object that bind received, already narrowed to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The inflated root
   * therefore gets no LayoutParams from a container.
   */
  @NonNull
  public static ActivityCommunityMainMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used during inflation to build the root's LayoutParams. Attaching is a
   * separate step that follows.
   */
  @NonNull
  public static ActivityCommunityMainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the return value equal to the inflated root.
    // With true, LayoutInflater would return the parent instead, and bind would search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_community_main_my, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere, as long as every listed id exists beneath it and the root
   * is a CoordinatorLayout. Nothing is cached, so every call repeats all the lookups.
   */
  @NonNull
  public static ActivityCommunityMainMyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the constructor call and
    // leaves id holding the id that failed, for the error path below.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views beneath rootView and returns null when none matches.
      // The result type is inferred from the variable, so a view of another class under this id
      // fails with a ClassCastException on this line instead of returning null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_balance;
      ConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.cl_return;
      ConstraintLayout clReturn = ViewBindings.findChildViewById(rootView, id);
      if (clReturn == null) {
        break missingId;
      }

      id = R.id.cv_portrait;
      CardView cvPortrait = ViewBindings.findChildViewById(rootView, id);
      if (cvPortrait == null) {
        break missingId;
      }

      id = R.id.img_return_black;
      ImageView imgReturnBlack = ViewBindings.findChildViewById(rootView, id);
      if (imgReturnBlack == null) {
        break missingId;
      }

      id = R.id.img_return_white;
      ImageView imgReturnWhite = ViewBindings.findChildViewById(rootView, id);
      if (imgReturnWhite == null) {
        break missingId;
      }

      id = R.id.iv_c_level;
      ImageView ivCLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCLevel == null) {
        break missingId;
      }

      id = R.id.iv_community_badge;
      ImageView ivCommunityBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityBadge == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_fans;
      ImageView ivFans = ViewBindings.findChildViewById(rootView, id);
      if (ivFans == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_likes;
      ImageView ivLikes = ViewBindings.findChildViewById(rootView, id);
      if (ivLikes == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_portrait_frame;
      ImageView ivPortraitFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivPortraitFrame == null) {
        break missingId;
      }

      id = R.id.iv_user_background;
      ImageView ivUserBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBackground == null) {
        break missingId;
      }

      id = R.id.ll_badge;
      LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_likes;
      LinearLayout llLikes = ViewBindings.findChildViewById(rootView, id);
      if (llLikes == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      // This id is spelled tabLayout, unlike the snake_case ids around it, so the layout must use
      // that exact spelling.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      Toolbar toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_community_badge;
      TextView tvCommunityBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityBadge == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_desc;
      TextView tvFansDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFansDesc == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_desc;
      TextView tvFollowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowDesc == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_likes_desc;
      TextView tvLikesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_black;
      TextView tvTextBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBlack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_black;
      TextView tvTitleBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBlack == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_divider_1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider_2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.v_fans;
      View vFans = ViewBindings.findChildViewById(rootView, id);
      if (vFans == null) {
        break missingId;
      }

      id = R.id.v_follow;
      View vFollow = ViewBindings.findChildViewById(rootView, id);
      if (vFollow == null) {
        break missingId;
      }

      id = R.id.v_likes;
      View vLikes = ViewBindings.findChildViewById(rootView, id);
      if (vLikes == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the constructor means every id above
      // resolved.
      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout comes only after all lookups succeed. A root of another type
      // passes every check and then fails here with a ClassCastException.
      return new ActivityCommunityMainMyBinding((CoordinatorLayout) rootView, appBarLayout,
          clBalance, clReturn, cvPortrait, imgReturnBlack, imgReturnWhite, ivCLevel,
          ivCommunityBadge, ivCover, ivFans, ivFollow, ivLikes, ivPortrait, ivPortraitFrame,
          ivUserBackground, llBadge, llFans, llFollow, llLikes, llUserInfo, tabLayout,
          toolbarTitle, tvCommunityBadge, tvFans, tvFansDesc, tvFollow, tvFollowDesc, tvLikes,
          tvLikesDesc, tvStatus, tvText, tvTextBlack, tvTitle, tvTitleBlack, tvUserName,
          vDivider1, vDivider2, vFans, vFollow, vLikes, viewStatusBar, viewTop, vp);
    }
    // Reached only through a break. For example, if the layout lacks tv_status, every lookup
    // through tv_likes_desc succeeds, then id is set to R.id.tv_status and that lookup returns
    // null. getResourceName then turns the id into its full name of the form package:id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need no try block. Only the first
    // missing id in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
