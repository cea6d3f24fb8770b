/*
 * Wraps the view tree of the game sale title layout, so callers reach its twelve public views
 * through typed final fields instead of repeated lookups. inflate builds the tree from
 * R.layout.layout_game_sell_title and hands it to bind. bind looks up every child by ID in a fixed
 * order, stops at the first one that is absent, and throws a NullPointerException naming it, so a
 * returned binding always has every field set. The root must be a ConstraintLayout, and
 * clGameTitle is that same root object.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

/**
 * 游戏售卖标题
 */
public final class LayoutGameSellTitleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the cast root here, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clGameTitle;

  @NonNull
  public final CardView cvGameIcon;

  @NonNull
  public final ImageView imgGameIcon;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RatingBar rbGameScore;

  /**
   * 追游戏
   */
  @NonNull
  public final TextView tvFollowGame;

  @NonNull
  public final TextView tvGameName;

  /**
   * 价格
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvType01;

  @NonNull
  public final TextView tvType02;

  @NonNull
  public final TextView tvType03;

  /**
   * Private, so instances come only from bind, after each lookup has returned a non-null view.
   */
  private LayoutGameSellTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGameTitle, @NonNull CardView cvGameIcon,
      @NonNull ImageView imgGameIcon, @NonNull LinearLayout llType, @NonNull RatingBar rbGameScore,
      @NonNull TextView tvFollowGame, @NonNull TextView tvGameName, @NonNull TextView tvPrice,
      @NonNull TextView tvText, @NonNull TextView tvType01, @NonNull TextView tvType02,
      @NonNull TextView tvType03) {
    this.rootView = rootView;
    this.clGameTitle = clGameTitle;
    this.cvGameIcon = cvGameIcon;
    this.imgGameIcon = imgGameIcon;
    this.llType = llType;
    this.rbGameScore = rbGameScore;
    this.tvFollowGame = tvFollowGame;
    this.tvGameName = tvGameName;
    this.tvPrice = tvPrice;
    this.tvText = tvText;
    this.tvType01 = tvType01;
    this.tvType02 = tvType02;
    this.tvType03 = tvType03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameSellTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view, with no parent and no attaching; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach false, so parent only supplies layout parameters and
   * attaching is a separate addView; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static LayoutGameSellTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_game_sell_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameSellTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast without a check: a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup.
      ConstraintLayout clGameTitle = (ConstraintLayout) rootView;

      id = R.id.cv_game_icon;
      // findChildViewById searches below rootView; a null result jumps past the return to the
      // throw at the block's end, with id still holding this lookup's ID.
      CardView cvGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvGameIcon == null) {
        break missingId;
      }

      id = R.id.img_game_icon;
      ImageView imgGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGameIcon == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rb_game_score;
      RatingBar rbGameScore = ViewBindings.findChildViewById(rootView, id);
      if (rbGameScore == null) {
        break missingId;
      }

      id = R.id.tv_follow_game;
      TextView tvFollowGame = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowGame == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_type_01;
      TextView tvType01 = ViewBindings.findChildViewById(rootView, id);
      if (tvType01 == null) {
        break missingId;
      }

      id = R.id.tv_type_02;
      TextView tvType02 = ViewBindings.findChildViewById(rootView, id);
      if (tvType02 == null) {
        break missingId;
      }

      id = R.id.tv_type_03;
      TextView tvType03 = ViewBindings.findChildViewById(rootView, id);
      if (tvType03 == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeed; the root is cast again for the private
      // rootView field.
      return new LayoutGameSellTitleBinding((ConstraintLayout) rootView, clGameTitle, cvGameIcon,
          imgGameIcon, llType, rbGameScore, tvFollowGame, tvGameName, tvPrice, tvText, tvType01,
          tvType02, tvType03);
    }
    // Runs only after a break. For example, a missing tv_price gives a message ending in
    // "id/tv_price". Because lookups stop at the first gap, only the earliest missing ID in the
    // order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
