/*
 * Binds the thirteen child views of the activity_welfare_money_card layout, whose root is a
 * CoordinatorLayout, to typed fields. Either inflate overload inflates the layout and passes the
 * root to bind, which looks up each child by id in field order and builds the instance only when
 * all are present. The first missing id stops the lookups and is reported by resource name in a
 * NullPointerException. The black and white variants of the question, return, text and title views
 * are looked up one by one, so a tree with only one of a pair fails to bind.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityWelfareMoneyCardBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot typed as CoordinatorLayout, so callers get that type
   * without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clReturn;

  @NonNull
  public final ImageView imgQuestionBlack;

  @NonNull
  public final ImageView imgQuestionWhite;

  @NonNull
  public final ImageView imgReturnBlack;

  @NonNull
  public final ImageView imgReturnWhite;

  /**
   * Typed as the androidx.appcompat Toolbar, not the platform one; the layout must use that class
   * under toolbar_title.
   */
  @NonNull
  public final Toolbar toolbarTitle;

  @NonNull
  public final TextView tvTextBlack;

  @NonNull
  public final TextView tvTextWhite;

  @NonNull
  public final TextView tvTitleBlack;

  @NonNull
  public final TextView tvTitleWhite;

  /**
   * Typed as plain View, as is viewTop, so any view class can carry these ids and callers get only
   * View methods.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final View viewTop;

  /**
   * Private, so only bind creates instances, after each argument has been checked non-null.
   */
  private ActivityWelfareMoneyCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clReturn,
      @NonNull ImageView imgQuestionBlack, @NonNull ImageView imgQuestionWhite,
      @NonNull ImageView imgReturnBlack, @NonNull ImageView imgReturnWhite,
      @NonNull Toolbar toolbarTitle, @NonNull TextView tvTextBlack, @NonNull TextView tvTextWhite,
      @NonNull TextView tvTitleBlack, @NonNull TextView tvTitleWhite, @NonNull View viewStatusBar,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clReturn = clReturn;
    this.imgQuestionBlack = imgQuestionBlack;
    this.imgQuestionWhite = imgQuestionWhite;
    this.imgReturnBlack = imgReturnBlack;
    this.imgReturnWhite = imgReturnWhite;
    this.toolbarTitle = toolbarTitle;
    this.tvTextBlack = tvTextBlack;
    this.tvTextWhite = tvTextWhite;
    this.tvTitleBlack = tvTitleBlack;
    this.tvTitleWhite = tvTitleWhite;
    this.viewStatusBar = viewStatusBar;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareMoneyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareMoneyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; with attachToRoot false the
    // inflater returns the inflated root itself, which bind and its CoordinatorLayout cast depend
    // on.
    View root = inflater.inflate(R.layout.activity_welfare_money_card, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareMoneyCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order, so if both app_bar_layout and view_top are missing, only
      // app_bar_layout is reported.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_return;
      ConstraintLayout clReturn = ViewBindings.findChildViewById(rootView, id);
      if (clReturn == null) {
        break missingId;
      }

      id = R.id.img_question_black;
      ImageView imgQuestionBlack = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestionBlack == null) {
        break missingId;
      }

      id = R.id.img_question_white;
      ImageView imgQuestionWhite = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestionWhite == null) {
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

      id = R.id.toolbar_title;
      // Assigning the looked-up view to a Toolbar variable inserts a cast, so a different class
      // under this id throws ClassCastException here instead of returning null.
      Toolbar toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_black;
      TextView tvTextBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBlack == null) {
        break missingId;
      }

      id = R.id.tv_text_white;
      TextView tvTextWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWhite == null) {
        break missingId;
      }

      id = R.id.tv_title_black;
      TextView tvTitleBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBlack == null) {
        break missingId;
      }

      id = R.id.tv_title_white;
      TextView tvTitleWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWhite == null) {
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

      // rootView must be a CoordinatorLayout, as the layout's root is; binding a different root
      // throws ClassCastException once all ids resolve.
      return new ActivityWelfareMoneyCardBinding((CoordinatorLayout) rootView, appBarLayout,
          clReturn, imgQuestionBlack, imgQuestionWhite, imgReturnBlack, imgReturnWhite, toolbarTitle,
          tvTextBlack, tvTextWhite, tvTitleBlack, tvTitleWhite, viewStatusBar, viewTop);
    }
    // id still holds the id whose lookup just failed, because each lookup sets it before
    // searching. getResourceName turns it into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
