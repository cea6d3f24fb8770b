/*
 * Holds typed references to the views of the activity_blind_box_detail layout, so callers reach
 * each child through a field instead of looking it up by id. Callers get an instance from inflate,
 * which inflates the layout and hands its root to bind, or from bind directly on a root that is
 * already inflated. bind looks up each required child in a fixed order and either builds the
 * object from all of them or throws, naming the first id it could not find. All fields are final,
 * so an instance stays tied to the one view tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityBlindBoxDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root it receives to
   * ConstraintLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clReturn;

  @NonNull
  public final ImageView imgQuestion;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivRuneNumGold;

  @NonNull
  public final ImageView ivRuneNumGoldBg;

  @NonNull
  public final ImageView ivRuneNumSilver;

  @NonNull
  public final ImageView ivRuneNumSilverBg;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final ConstraintLayout llRuneNumGold;

  @NonNull
  public final ConstraintLayout llRuneNumSilver;

  @NonNull
  public final Toolbar toolbarGameTitle;

  @NonNull
  public final TextView tvRuneNumGold;

  @NonNull
  public final TextView tvRuneNumSilver;

  @NonNull
  public final View view02;

  @NonNull
  public final View viewAll;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private ActivityBlindBoxDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clReturn,
      @NonNull ImageView imgQuestion, @NonNull ImageView ivBox, @NonNull ImageView ivRuneNumGold,
      @NonNull ImageView ivRuneNumGoldBg, @NonNull ImageView ivRuneNumSilver,
      @NonNull ImageView ivRuneNumSilverBg, @NonNull LinearLayout llQuestion,
      @NonNull LinearLayout llReturn, @NonNull ConstraintLayout llRuneNumGold,
      @NonNull ConstraintLayout llRuneNumSilver, @NonNull Toolbar toolbarGameTitle,
      @NonNull TextView tvRuneNumGold, @NonNull TextView tvRuneNumSilver, @NonNull View view02,
      @NonNull View viewAll, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clReturn = clReturn;
    this.imgQuestion = imgQuestion;
    this.ivBox = ivBox;
    this.ivRuneNumGold = ivRuneNumGold;
    this.ivRuneNumGoldBg = ivRuneNumGoldBg;
    this.ivRuneNumSilver = ivRuneNumSilver;
    this.ivRuneNumSilverBg = ivRuneNumSilverBg;
    this.llQuestion = llQuestion;
    this.llReturn = llReturn;
    this.llRuneNumGold = llRuneNumGold;
    this.llRuneNumSilver = llRuneNumSilver;
    this.toolbarGameTitle = toolbarGameTitle;
    this.tvRuneNumGold = tvRuneNumGold;
    this.tvRuneNumSilver = tvRuneNumSilver;
    this.view02 = view02;
    this.viewAll = viewAll;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlindBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the returned tree detached, and the root's layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlindBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards. This keeps
    // the layout's own root as the value passed to bind, rather than the parent that an attaching
    // inflate would return. If attachToParent is true while parent is null, the addView call
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_blind_box_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlindBoxDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource id
    // that was not found. Success returns from inside the block, so reaching the code after it
    // always means a required view was missing.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views beneath rootView for the id and returns null when
      // none matches. The null check is what sends control to the throw below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_return;
      ConstraintLayout clReturn = ViewBindings.findChildViewById(rootView, id);
      if (clReturn == null) {
        break missingId;
      }

      id = R.id.img_question;
      ImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.iv_rune_num_gold;
      ImageView ivRuneNumGold = ViewBindings.findChildViewById(rootView, id);
      if (ivRuneNumGold == null) {
        break missingId;
      }

      id = R.id.iv_rune_num_gold_bg;
      ImageView ivRuneNumGoldBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRuneNumGoldBg == null) {
        break missingId;
      }

      id = R.id.iv_rune_num_silver;
      ImageView ivRuneNumSilver = ViewBindings.findChildViewById(rootView, id);
      if (ivRuneNumSilver == null) {
        break missingId;
      }

      id = R.id.iv_rune_num_silver_bg;
      ImageView ivRuneNumSilverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRuneNumSilverBg == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_return;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.ll_rune_num_gold;
      ConstraintLayout llRuneNumGold = ViewBindings.findChildViewById(rootView, id);
      if (llRuneNumGold == null) {
        break missingId;
      }

      id = R.id.ll_rune_num_silver;
      ConstraintLayout llRuneNumSilver = ViewBindings.findChildViewById(rootView, id);
      if (llRuneNumSilver == null) {
        break missingId;
      }

      id = R.id.toolbar_game_title;
      Toolbar toolbarGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_rune_num_gold;
      TextView tvRuneNumGold = ViewBindings.findChildViewById(rootView, id);
      if (tvRuneNumGold == null) {
        break missingId;
      }

      id = R.id.tv_rune_num_silver;
      TextView tvRuneNumSilver = ViewBindings.findChildViewById(rootView, id);
      if (tvRuneNumSilver == null) {
        break missingId;
      }

      id = R.id.view_02;
      View view02 = ViewBindings.findChildViewById(rootView, id);
      if (view02 == null) {
        break missingId;
      }

      id = R.id.view_all;
      View viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout,
      // even when every child id was found.
      return new ActivityBlindBoxDetailBinding((ConstraintLayout) rootView, appBarLayout,
          clReturn, imgQuestion, ivBox, ivRuneNumGold, ivRuneNumGoldBg, ivRuneNumSilver,
          ivRuneNumSilverBg, llQuestion, llReturn, llRuneNumGold, llRuneNumSilver,
          toolbarGameTitle, tvRuneNumGold, tvRuneNumSilver, view02, viewAll, viewStatusBar);
    }
    // getResourceName turns the integer id into its full resource name so the message is readable.
    // Only the first missing id is reported, because the lookups stop at the first break and later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers of inflate or bind see a missing view as that
    // exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
