/*
 * Binds one inflated banner layout and exposes its child views as final fields, so callers reach
 * each view without their own lookups. Both inflate overloads lead into bind, which finds every
 * required view by resource ID and passes them to the private constructor. A binding therefore
 * exists only when every lookup succeeded. The root FrameLayout is held twice, as rootView and as
 * itemGame, because the layout's root is itself one of the exposed views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

/**
 * Banner recommend game layout.
 */
public final class LayoutBannerRecommendGameBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root view here and to itemGame.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgTabNew;

  @NonNull
  public final Button btnDownloadGame;

  @NonNull
  public final ConstraintLayout clCountDown;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final ConstraintLayout clRecommendGame;

  @NonNull
  public final ImageView imgRecommendGameIcon;

  /**
   * Not found by ID lookup: bind fills this with the root view itself, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final FrameLayout itemGame;

  @NonNull
  public final ImageView ivNewWelfare;

  @NonNull
  public final ImageView ivReturnWelfare;

  @NonNull
  public final LinearLayout llLimitedTime;

  @NonNull
  public final RecyclerView rvGameTag;

  @NonNull
  public final TextView tvCountdownBottom;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvRecommendGameKaifuInfo;

  @NonNull
  public final TextView tvRecommendGameKaifuTime;

  @NonNull
  public final TextView tvRecommendGameName;

  @NonNull
  public final TextView tvRecommendGameSize;

  @NonNull
  public final TextView tvRecommendGameText;

  @NonNull
  public final TextView tvUserWelfare;

  @NonNull
  public final TextView tvvRecommend;

  @NonNull
  public final View viewSpace01;

  /**
   * Private, so only bind creates instances, and bind passes each argument only after its null
   * check; every public field therefore refers to a real view for the life of the binding.
   */
  private LayoutBannerRecommendGameBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgTabNew, @NonNull Button btnDownloadGame,
      @NonNull ConstraintLayout clCountDown, @NonNull ConstraintLayout clRecommend,
      @NonNull ConstraintLayout clRecommendGame, @NonNull ImageView imgRecommendGameIcon,
      @NonNull FrameLayout itemGame, @NonNull ImageView ivNewWelfare,
      @NonNull ImageView ivReturnWelfare, @NonNull LinearLayout llLimitedTime,
      @NonNull RecyclerView rvGameTag, @NonNull TextView tvCountdownBottom,
      @NonNull TextView tvDay, @NonNull TextView tvHour, @NonNull TextView tvMinutes,
      @NonNull TextView tvRecommendGameKaifuInfo, @NonNull TextView tvRecommendGameKaifuTime,
      @NonNull TextView tvRecommendGameName, @NonNull TextView tvRecommendGameSize,
      @NonNull TextView tvRecommendGameText, @NonNull TextView tvUserWelfare,
      @NonNull TextView tvvRecommend, @NonNull View viewSpace01) {
    this.rootView = rootView;
    this.bgTabNew = bgTabNew;
    this.btnDownloadGame = btnDownloadGame;
    this.clCountDown = clCountDown;
    this.clRecommend = clRecommend;
    this.clRecommendGame = clRecommendGame;
    this.imgRecommendGameIcon = imgRecommendGameIcon;
    this.itemGame = itemGame;
    this.ivNewWelfare = ivNewWelfare;
    this.ivReturnWelfare = ivReturnWelfare;
    this.llLimitedTime = llLimitedTime;
    this.rvGameTag = rvGameTag;
    this.tvCountdownBottom = tvCountdownBottom;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinutes = tvMinutes;
    this.tvRecommendGameKaifuInfo = tvRecommendGameKaifuInfo;
    this.tvRecommendGameKaifuTime = tvRecommendGameKaifuTime;
    this.tvRecommendGameName = tvRecommendGameName;
    this.tvRecommendGameSize = tvRecommendGameSize;
    this.tvRecommendGameText = tvRecommendGameText;
    this.tvUserWelfare = tvUserWelfare;
    this.tvvRecommend = tvvRecommend;
    this.viewSpace01 = viewSpace01;
  }

  /**
   * Returns the concrete FrameLayout type, so callers can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to build
   * LayoutParams from and the view is left unattached; the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static LayoutBannerRecommendGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerRecommendGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so parent only supplies LayoutParams for the
    // root. Attaching by hand below keeps the value handed to bind the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.layout_banner_recommend_game, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere; rootView must be this layout's FrameLayout root, or the
   * casts for itemGame and the constructor throw ClassCastException.
   */
  @NonNull
  public static LayoutBannerRecommendGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, and a null result breaks past the return.
    // When the throw below is reached, id therefore names the first view not found, in field
    // order. For example, if tv_day were absent, the lookups through tv_countdown_bottom would
    // succeed and the exception would cite tv_day.
    missingId: {
      id = R.id.bg_tab_new;
      // findChildViewById searches the root's children rather than the root itself, which is why
      // the root's own view is taken by cast further down.
      ImageView bgTabNew = ViewBindings.findChildViewById(rootView, id);
      if (bgTabNew == null) {
        break missingId;
      }

      id = R.id.btn_download_game;
      Button btnDownloadGame = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadGame == null) {
        break missingId;
      }

      id = R.id.cl_count_down;
      ConstraintLayout clCountDown = ViewBindings.findChildViewById(rootView, id);
      if (clCountDown == null) {
        break missingId;
      }

      id = R.id.cl_recommend;
      ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.cl_recommend_game;
      ConstraintLayout clRecommendGame = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendGame == null) {
        break missingId;
      }

      id = R.id.img_recommend_game_icon;
      ImageView imgRecommendGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommendGameIcon == null) {
        break missingId;
      }

      FrameLayout itemGame = (FrameLayout) rootView;

      id = R.id.iv_new_welfare;
      ImageView ivNewWelfare = ViewBindings.findChildViewById(rootView, id);
      if (ivNewWelfare == null) {
        break missingId;
      }

      id = R.id.iv_return_welfare;
      ImageView ivReturnWelfare = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnWelfare == null) {
        break missingId;
      }

      id = R.id.ll_limited_time;
      LinearLayout llLimitedTime = ViewBindings.findChildViewById(rootView, id);
      if (llLimitedTime == null) {
        break missingId;
      }

      id = R.id.rv_game_tag;
      RecyclerView rvGameTag = ViewBindings.findChildViewById(rootView, id);
      if (rvGameTag == null) {
        break missingId;
      }

      id = R.id.tv_countdown_bottom;
      TextView tvCountdownBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownBottom == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_recommend_game_kaifu_info;
      TextView tvRecommendGameKaifuInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGameKaifuInfo == null) {
        break missingId;
      }

      id = R.id.tv_recommend_game_kaifu_time;
      TextView tvRecommendGameKaifuTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGameKaifuTime == null) {
        break missingId;
      }

      id = R.id.tv_recommend_game_name;
      TextView tvRecommendGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGameName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_game_size;
      TextView tvRecommendGameSize = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGameSize == null) {
        break missingId;
      }

      id = R.id.tv_recommend_game_text;
      TextView tvRecommendGameText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGameText == null) {
        break missingId;
      }

      id = R.id.tv_user_welfare;
      TextView tvUserWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWelfare == null) {
        break missingId;
      }

      id = R.id.tvv_recommend;
      TextView tvvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvvRecommend == null) {
        break missingId;
      }

      id = R.id.view_space_01;
      View viewSpace01 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace01 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null.
      return new LayoutBannerRecommendGameBinding((FrameLayout) rootView, bgTabNew,
          btnDownloadGame, clCountDown, clRecommend, clRecommendGame, imgRecommendGameIcon,
          itemGame, ivNewWelfare, ivReturnWelfare, llLimitedTime, rvGameTag, tvCountdownBottom,
          tvDay, tvHour, tvMinutes, tvRecommendGameKaifuInfo, tvRecommendGameKaifuTime,
          tvRecommendGameName, tvRecommendGameSize, tvRecommendGameText, tvUserWelfare,
          tvvRecommend, viewSpace01);
    }
    // getResourceName turns the integer ID into its full package:id/entry name, so the message
    // names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so inflate or bind fails at once instead of returning a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
