/*
 * Binds the login screen's bottom area: a read checkbox, a text, a check view and an embedded
 * login-method section. bind looks up each child by ID in order. For the included section it
 * builds a nested LayoutLoginMethodBinding on the found view, so a complete binding also
 * guarantees every view of that section. The first missing view, at either level, ends binding
 * with a NullPointerException naming it.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class LayoutLoginBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbRead;

  /**
   * Not a child: bind stores the cast root here, so clReturn and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout clReturn;

  /**
   * A nested binding rather than a view; its own getRoot() is the view found under
   * R.id.include_login_method.
   */
  @NonNull
  public final LayoutLoginMethodBinding includeLoginMethod;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final View vCheck;

  private LayoutLoginBottomBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbRead,
      @NonNull ConstraintLayout clReturn, @NonNull LayoutLoginMethodBinding includeLoginMethod,
      @NonNull TextView tvBottom, @NonNull View vCheck) {
    this.rootView = rootView;
    this.cbRead = cbRead;
    this.clReturn = clReturn;
    this.includeLoginMethod = includeLoginMethod;
    this.tvBottom = tvBottom;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters and attaching is done by addView afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_login_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_read;
      CheckBox cbRead = ViewBindings.findChildViewById(rootView, id);
      if (cbRead == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after cb_read has
      // already been found.
      ConstraintLayout clReturn = (ConstraintLayout) rootView;

      id = R.id.include_login_method;
      View includeLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (includeLoginMethod == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing inner view before
      // tv_bottom and v_check are checked. Its message names the inner ID, such as cl_wx, not
      // include_login_method.
      LayoutLoginMethodBinding binding_includeLoginMethod = LayoutLoginMethodBinding.bind(includeLoginMethod);

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.v_check;
      View vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      return new LayoutLoginBottomBinding((ConstraintLayout) rootView, cbRead, clReturn,
          binding_includeLoginMethod, tvBottom, vCheck);
    }
    // Reached only after a break in this method; errors from the nested bind propagate directly
    // and never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
