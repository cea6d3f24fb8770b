/*
 * Binds the layout_game_purchase_description layout, whose root is a LinearLayout, to an object
 * with one final field per child view. inflate creates the tree and passes it to bind. bind
 * fetches two LinearLayouts and eight TextViews by id, one after another, and either returns a
 * fully populated instance or throws on the first id it cannot resolve. The instance keeps no
 * state beyond these references.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class LayoutGamePurchaseDescriptionBinding implements ViewBinding {
  /**
   * Root of the tree; unlike the other layouts in this package it is a LinearLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPwdTwo;

  @NonNull
  public final LinearLayout llRoleId;

  @NonNull
  public final TextView tvGameAccountDescribe;

  @NonNull
  public final TextView tvNewServer;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPwdTwo;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView tvRoleId;

  @NonNull
  public final TextView tvRoleName;

  /**
   * Private so that callers must go through bind, which checks every reference before calling it.
   */
  private LayoutGamePurchaseDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPwdTwo, @NonNull LinearLayout llRoleId,
      @NonNull TextView tvGameAccountDescribe, @NonNull TextView tvNewServer,
      @NonNull TextView tvNickName, @NonNull TextView tvPwdTwo, @NonNull TextView tvRecharge,
      @NonNull TextView tvReleaseTime, @NonNull TextView tvRoleId, @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.llPwdTwo = llPwdTwo;
    this.llRoleId = llRoleId;
    this.tvGameAccountDescribe = tvGameAccountDescribe;
    this.tvNewServer = tvNewServer;
    this.tvNickName = tvNickName;
    this.tvPwdTwo = tvPwdTwo;
    this.tvRecharge = tvRecharge;
    this.tvReleaseTime = tvReleaseTime;
    this.tvRoleId = tvRoleId;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGamePurchaseDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGamePurchaseDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the root, while false keeps the returned view as the
    // root and defers attaching to the step below.
    View root = inflater.inflate(R.layout.layout_game_purchase_description, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent would fail on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGamePurchaseDescriptionBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved, so that after a failed lookup the exception can name
    // it.
    int id;
    missingId: {
      id = R.id.ll_pwd_two;
      // Assigning the result to a LinearLayout casts it, so a view of another type with this id
      // throws ClassCastException instead of the missing-view error.
      LinearLayout llPwdTwo = ViewBindings.findChildViewById(rootView, id);
      if (llPwdTwo == null) {
        break missingId;
      }

      id = R.id.ll_role_id;
      LinearLayout llRoleId = ViewBindings.findChildViewById(rootView, id);
      if (llRoleId == null) {
        break missingId;
      }

      id = R.id.tv_game_account_describe;
      TextView tvGameAccountDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvGameAccountDescribe == null) {
        break missingId;
      }

      id = R.id.tv_new_server;
      TextView tvNewServer = ViewBindings.findChildViewById(rootView, id);
      if (tvNewServer == null) {
        break missingId;
      }

      // The id keeps its mixed case, so when it is missing the reported resource name ends in
      // id/tv_nickName.
      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_pwd_two;
      TextView tvPwdTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTwo == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_release_time;
      TextView tvReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      id = R.id.tv_role_id;
      TextView tvRoleId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleId == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      // The root cast is done only at this point, so a root that is not a LinearLayout throws
      // ClassCastException only after all ten lookups have succeeded.
      return new LayoutGamePurchaseDescriptionBinding((LinearLayout) rootView, llPwdTwo, llRoleId,
          tvGameAccountDescribe, tvNewServer, tvNickName, tvPwdTwo, tvRecharge, tvReleaseTime,
          tvRoleId, tvRoleName);
    }
    // Converts the id left over from the failed lookup into its resource name; for example, a
    // missing tv_role_name is reported as a name ending in id/tv_role_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, so no caller can see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
