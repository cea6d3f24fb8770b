/*
 * Binds the activity_blind_box_change layout: a ConstraintLayout root holding a
 * BottomNavigationView and a FrameLayout, both required. inflate builds the tree and passes its
 * root to bind, which finds the two children by id and throws if either is absent.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityBlindBoxChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView btnnvBottom;

  @NonNull
  public final FrameLayout flMain;

  private ActivityBlindBoxChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView btnnvBottom, @NonNull FrameLayout flMain) {
    this.rootView = rootView;
    this.btnnvBottom = btnnvBottom;
    this.flMain = flMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlindBoxChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlindBoxChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but never attaches here. When attachToParent is
    // true the root is added explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_blind_box_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlindBoxChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it still holds the id of the child that
    // was not found. btnnv_bottom is checked before fl_main.
    missingId: {
      id = R.id.btnnv_bottom;
      BottomNavigationView btnnvBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnnvBottom == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ActivityBlindBoxChangeBinding((ConstraintLayout) rootView, btnnvBottom, flMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
