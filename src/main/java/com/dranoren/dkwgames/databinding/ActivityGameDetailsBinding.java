/*
 * Wraps the game-details layout in a holder of typed references to its views, so callers reach
 * each widget through a field instead of looking it up by id. Both inflate overloads build the
 * view tree and pass its root to bind, which is the one place that finds, casts and checks every
 * required child. bind either returns a holder whose fields are all non-null or throws before any
 * holder exists, naming the first view it could not find. The included game-detail section is
 * exposed as its own nested binding rather than as a plain view.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.view.MyViewPager;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Immutable once built: every field is final and is set only by the private constructor, which
 * bind calls after all lookups succeed.
 */
public final class ActivityGameDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as clRootNew.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RealtimeBlurView blurViewBottom;

  @NonNull
  public final Button btnDownloadGame;

  @NonNull
  public final LinearLayout btnSubscribeGame;

  @NonNull
  public final ConstraintLayout clReturn;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Not found by id: bind fills it by casting rootView itself, so it always refers to the same
   * view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRootNew;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgGameDetailBg;

  @NonNull
  public final ImageView imgReturnChange;

  @NonNull
  public final ImageView imgReturnWhite;

  /**
   * A binding for the included section, not a View; bind builds it from the view found under
   * layout_game_detail.
   */
  @NonNull
  public final LayoutGameDetailBinding layoutGameDetail;

  @NonNull
  public final LinearLayout llCommunity;

  @NonNull
  public final LinearLayout llGameDownload;

  @NonNull
  public final NestedScrollView svScroll;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Toolbar toolbarGameTitle;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSubscribeGame;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final View viewGradient01;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final MyViewPager vp;

  /**
   * Does no checks of its own, so the non-null promise on every field rests on bind having
   * verified each argument first.
   */
  private ActivityGameDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RealtimeBlurView blurViewBottom,
      @NonNull Button btnDownloadGame, @NonNull LinearLayout btnSubscribeGame,
      @NonNull ConstraintLayout clReturn, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clRootNew, @NonNull FrameLayout flBottom,
      @NonNull ImageView imgComment, @NonNull ImageView imgGameDetailBg,
      @NonNull ImageView imgReturnChange, @NonNull ImageView imgReturnWhite,
      @NonNull LayoutGameDetailBinding layoutGameDetail, @NonNull LinearLayout llCommunity,
      @NonNull LinearLayout llGameDownload, @NonNull NestedScrollView svScroll,
      @NonNull TabLayout tab, @NonNull Toolbar toolbarGameTitle, @NonNull TextView tvComment,
      @NonNull TextView tvShare, @NonNull TextView tvSubscribeGame, @NonNull TextView tvToolbarTitle,
      @NonNull View viewGradient01, @NonNull View viewStatusBar, @NonNull MyViewPager vp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.blurViewBottom = blurViewBottom;
    this.btnDownloadGame = btnDownloadGame;
    this.btnSubscribeGame = btnSubscribeGame;
    this.clReturn = clReturn;
    this.clRoot = clRoot;
    this.clRootNew = clRootNew;
    this.flBottom = flBottom;
    this.imgComment = imgComment;
    this.imgGameDetailBg = imgGameDetailBg;
    this.imgReturnChange = imgReturnChange;
    this.imgReturnWhite = imgReturnWhite;
    this.layoutGameDetail = layoutGameDetail;
    this.llCommunity = llCommunity;
    this.llGameDownload = llGameDownload;
    this.svScroll = svScroll;
    this.tab = tab;
    this.toolbarGameTitle = toolbarGameTitle;
    this.tvComment = tvComment;
    this.tvShare = tvShare;
    this.tvSubscribeGame = tvSubscribeGame;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewGradient01 = viewGradient01;
    this.viewStatusBar = viewStatusBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent supplies layout params here and nothing is attached, so the caller places the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout's own root rather than parent, which is
    // what bind needs; a given parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_game_details, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.blur_view_bottom;
      RealtimeBlurView blurViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (blurViewBottom == null) {
        break missingId;
      }

      id = R.id.btn_download_game;
      Button btnDownloadGame = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadGame == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_game;
      LinearLayout btnSubscribeGame = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeGame == null) {
        break missingId;
      }

      id = R.id.cl_return;
      ConstraintLayout clReturn = ViewBindings.findChildViewById(rootView, id);
      if (clReturn == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // The root doubles as clRootNew, so it needs no lookup or null check; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clRootNew = (ConstraintLayout) rootView;

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_game_detail_bg;
      ImageView imgGameDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (imgGameDetailBg == null) {
        break missingId;
      }

      id = R.id.img_return_change;
      ImageView imgReturnChange = ViewBindings.findChildViewById(rootView, id);
      if (imgReturnChange == null) {
        break missingId;
      }

      id = R.id.img_return_white;
      ImageView imgReturnWhite = ViewBindings.findChildViewById(rootView, id);
      if (imgReturnWhite == null) {
        break missingId;
      }

      id = R.id.layout_game_detail;
      // Found first as a plain View, because the include's contents are handled by its own binding
      // rather than here.
      View layoutGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameDetail == null) {
        break missingId;
      }
      // Wrapped right away, before ll_community is looked up, so any failure inside the include
      // surfaces ahead of views later in the list.
      LayoutGameDetailBinding binding_layoutGameDetail = LayoutGameDetailBinding.bind(layoutGameDetail);

      id = R.id.ll_community;
      LinearLayout llCommunity = ViewBindings.findChildViewById(rootView, id);
      if (llCommunity == null) {
        break missingId;
      }

      id = R.id.ll_game_download;
      LinearLayout llGameDownload = ViewBindings.findChildViewById(rootView, id);
      if (llGameDownload == null) {
        break missingId;
      }

      id = R.id.sv_scroll;
      NestedScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
      if (svScroll == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar_game_title;
      Toolbar toolbarGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_game;
      TextView tvSubscribeGame = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeGame == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_gradient_01;
      View viewGradient01 = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient01 == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.vp;
      MyViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, yielding the same object as clRootNew.
      return new ActivityGameDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          blurViewBottom, btnDownloadGame, btnSubscribeGame, clReturn, clRoot, clRootNew, flBottom,
          imgComment, imgGameDetailBg, imgReturnChange, imgReturnWhite, binding_layoutGameDetail,
          llCommunity, llGameDownload, svScroll, tab, toolbarGameTitle, tvComment, tvShare,
          tvSubscribeGame, tvToolbarTitle, viewGradient01, viewStatusBar, vp);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so a missing tab
    // gives a message ending in id/tab instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
