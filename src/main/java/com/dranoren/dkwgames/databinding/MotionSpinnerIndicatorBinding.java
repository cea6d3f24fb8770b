/*
 * Binds the motion_spinner_indicator layout, whose root is a MotionLayout with one required child
 * image view. inflate creates the layout and hands its root to bind. bind finds imgType below the
 * root, throws NullPointerException naming it if it is absent, and otherwise stores it together
 * with the root.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class MotionSpinnerIndicatorBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView imgType;

  /**
   * The same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final MotionLayout mlIndicatorChange;

  private MotionSpinnerIndicatorBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView imgType, @NonNull MotionLayout mlIndicatorChange) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.mlIndicatorChange = mlIndicatorChange;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotionSpinnerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotionSpinnerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the inflated root rather than the parent. The parent, if
    // given, only supplies layout params, and addView attaches the root when requested.
    View root = inflater.inflate(R.layout.motion_spinner_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotionSpinnerIndicatorBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for. A root that is not a MotionLayout throws
      // ClassCastException here.
      MotionLayout mlIndicatorChange = (MotionLayout) rootView;

      return new MotionSpinnerIndicatorBinding((MotionLayout) rootView, imgType, mlIndicatorChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
