/*
 * Binds the activity_experience_records layout's views, among them image views, a RecyclerView, a
 * SwipeRefreshLayout and text views, to typed final fields. inflate creates the tree from the
 * layout and passes its root to bind, which can also be called on an existing tree. bind finds
 * nine required children by ID in a fixed order and throws a NullPointerException naming the first
 * one that is missing. A binding is built only once all nine are found, and the root must be a
 * ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ActivityExperienceRecordsBinding implements ViewBinding {
  /**
   * Held for getRoot; it is not looked up by ID, so it is not among the views checked in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgImg;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final ImageView imgSmall;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srcCategory;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private: callers get instances only from bind, after all nine lookups succeed.
   */
  private ActivityExperienceRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgImg, @NonNull ImageView imgReturn, @NonNull ImageView imgSmall,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srcCategory,
      @NonNull ConstraintLayout title, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.imgImg = imgImg;
    this.imgReturn = imgReturn;
    this.imgSmall = imgSmall;
    this.rv = rv;
    this.srcCategory = srcCategory;
    this.title = title;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExperienceRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() into a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperienceRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so inflate
    // always returns the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_experience_records, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExperienceRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order; the first null breaks out, so later IDs are never searched and
    // only that first missing ID is reported.
    missingId: {
      id = R.id.img_img;
      ImageView imgImg = ViewBindings.findChildViewById(rootView, id);
      if (imgImg == null) {
        break missingId;
      }

      id = R.id.img_return;
      ImageView imgReturn = ViewBindings.findChildViewById(rootView, id);
      if (imgReturn == null) {
        break missingId;
      }

      id = R.id.img_small;
      ImageView imgSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgSmall == null) {
        break missingId;
      }

      id = R.id.rv;
      // Like every lookup here, this finds the view anywhere below rootView, so rv need not be a
      // direct child of the root.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.src_category;
      SwipeRefreshLayout srcCategory = ViewBindings.findChildViewById(rootView, id);
      if (srcCategory == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the layout's root is not a
      // ConstraintLayout, even after every child was found.
      return new ActivityExperienceRecordsBinding((ConstraintLayout) rootView, imgImg, imgReturn,
          imgSmall, rv, srcCategory, title, tvText, tvTitle, viewStatusBar);
    }
    // Example: if img_img and img_return are found but img_small is not, id still equals
    // R.id.img_small, and the message ends with that resource name, such as one ending in
    // id/img_small.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
