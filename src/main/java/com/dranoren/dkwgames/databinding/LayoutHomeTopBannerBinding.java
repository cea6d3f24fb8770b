/*
 * Wraps the home top banner layout: a ConstraintLayout root holding a Banner, cards with a game
 * icon and text, an InnerRecyclerView and a bottom section. inflate builds
 * R.layout.layout_home_top_banner and passes it to bind. bind finds each child by ID in a fixed
 * order and throws a NullPointerException naming the first one that is absent. A returned binding
 * therefore has all nine view fields set, and clBanner is the root itself.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.view.InnerRecyclerView;
import com.youth.banner.Banner;

public final class LayoutHomeTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final CardView cv;

  @NonNull
  public final CardView cvGameImg;

  @NonNull
  public final ImageView ivGameIcon;

  /**
   * Typed as InnerRecyclerView, so the view found under R.id.rv must be that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final InnerRecyclerView rv;

  @NonNull
  public final TextView tvGameText;

  /**
   * Looked up as a plain View, so any view type under R.id.v_bottom satisfies bind.
   */
  @NonNull
  public final View vBottom;

  private LayoutHomeTopBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clBottom, @NonNull CardView cv,
      @NonNull CardView cvGameImg, @NonNull ImageView ivGameIcon, @NonNull InnerRecyclerView rv,
      @NonNull TextView tvGameText, @NonNull View vBottom) {
    this.rootView = rootView;
    this.banner = banner;
    this.clBanner = clBanner;
    this.clBottom = clBottom;
    this.cv = cv;
    this.cvGameImg = cvGameImg;
    this.ivGameIcon = ivGameIcon;
    this.rv = rv;
    this.tvGameText = tvGameText;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the parent only provides layout parameters. addView
    // runs separately when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      // banner is checked before the root cast below, so a missing banner is reported even when
      // the root is not a ConstraintLayout.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The root is cast only after the banner lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      ConstraintLayout clBanner = (ConstraintLayout) rootView;

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.cv_game_img;
      CardView cvGameImg = ViewBindings.findChildViewById(rootView, id);
      if (cvGameImg == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.rv;
      InnerRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_game_text;
      TextView tvGameText = ViewBindings.findChildViewById(rootView, id);
      if (tvGameText == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Reached only when all eight child lookups succeed.
      return new LayoutHomeTopBannerBinding((ConstraintLayout) rootView, banner, clBanner, clBottom,
          cv, cvGameImg, ivGameIcon, rv, tvGameText, vBottom);
    }
    // With cv missing, the message ends in "id/cv", and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
