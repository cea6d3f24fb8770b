/*
 * Binds the main screen's layout to typed fields for its two required children, a
 * BottomNavigationView and a FrameLayout. inflate builds the tree and passes its root to bind,
 * which looks both up in order and either returns the holder or throws naming the first id it
 * could not find.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView btnnvBottom;

  @NonNull
  public final FrameLayout flMain;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // btnnv_bottom is checked before fl_main, so when both are missing the message names
      // btnnv_bottom.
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

      // The root is cast to ConstraintLayout, so the layout's root must be that type or a
      // ClassCastException follows.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnnvBottom, flMain);
    }
    // Turns the id into its resource name, so a missing fl_main gives a message ending in
    // id/fl_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
