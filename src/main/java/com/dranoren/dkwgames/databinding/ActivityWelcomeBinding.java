/*
 * Binds the views of the activity_welcome layout to typed fields so callers reach each child
 * without repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind, and bind can also be called on a tree built elsewhere. bind looks up all eight children by
 * id and passes them to the private constructor, so a returned instance has every field set.
 * getRoot hands back the top ConstraintLayout for use as content or for adding to a container.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which meets the ViewBinding contract with the
   * narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnReg;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llSkip;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final ImageView vTop;

  /**
   * Private, so every instance comes from bind after all eight views have been found.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnReg, @NonNull ConstraintLayout clBottom, @NonNull ImageView ivAppIcon,
      @NonNull LinearLayout llSkip, @NonNull TextView tvSkip, @NonNull TextView tvSlogan,
      @NonNull ImageView vTop) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnReg = btnReg;
    this.clBottom = clBottom;
    this.ivAppIcon = ivAppIcon;
    this.llSkip = llSkip;
    this.tvSkip = tvSkip;
    this.tvSlogan = tvSlogan;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is attached
    // nowhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false because with true the inflater would return the parent instead of the inflated
    // root that bind needs.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_reg;
      Button btnReg = ViewBindings.findChildViewById(rootView, id);
      if (btnReg == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_skip;
      LinearLayout llSkip = ViewBindings.findChildViewById(rootView, id);
      if (llSkip == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.v_top;
      ImageView vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, but only after all eight ids have been found.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, btnLogin, btnReg, clBottom,
          ivAppIcon, llSkip, tvSkip, tvSlogan, vTop);
    }
    // Reached only through a break, so id holds the first id whose lookup failed. For a tree
    // lacking btn_reg, the message names it in package:type/entry form, as
    // "com.dranoren.dkwgames:id/btn_reg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
