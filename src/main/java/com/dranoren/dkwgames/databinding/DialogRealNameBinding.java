/*
 * Gives typed access to the views of the dialog_real_name layout. The inflate methods build the
 * tree and pass its root to bind. bind resolves each child by ID and constructs the binding only
 * when all are found; otherwise it throws a NullPointerException naming the first missing ID. The
 * root view is held twice, as rootView and as llDialog, so both fields refer to the same
 * LinearLayout.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public final class DialogRealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDefine;

  @NonNull
  public final ConstraintLayout clTopIcon;

  @NonNull
  public final EditText etUserCardId;

  @NonNull
  public final EditText etUserRealName;

  @NonNull
  public final ImageView ivColorBell;

  @NonNull
  public final ImageView ivIconTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llOneBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vIconVerticalCenter;

  // bind is the only caller, and it passes the same LinearLayout as both rootView and llDialog.
  private DialogRealNameBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDefine,
      @NonNull ConstraintLayout clTopIcon, @NonNull EditText etUserCardId,
      @NonNull EditText etUserRealName, @NonNull ImageView ivColorBell,
      @NonNull ImageView ivIconTop, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDialog, @NonNull LinearLayout llOneBtn, @NonNull TextView tvTitle,
      @NonNull View vIconVerticalCenter) {
    this.rootView = rootView;
    this.btnDefine = btnDefine;
    this.clTopIcon = clTopIcon;
    this.etUserCardId = etUserCardId;
    this.etUserRealName = etUserRealName;
    this.ivColorBell = ivColorBell;
    this.ivIconTop = ivIconTop;
    this.llContent = llContent;
    this.llDialog = llDialog;
    this.llOneBtn = llOneBtn;
    this.tvTitle = tvTitle;
    this.vIconVerticalCenter = vIconVerticalCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without container layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the inflated root rather than parent is returned and
    // bound. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each ID is recorded before its lookup, so a failed lookup leaves the absent ID in id for
      // the error message.
      id = R.id.btn_define;
      // btnDefine is bound as a TextView, so a view with this ID of a type that is not a TextView
      // fails the implicit cast with ClassCastException instead of being reported as missing.
      TextView btnDefine = ViewBindings.findChildViewById(rootView, id);
      if (btnDefine == null) {
        break missingId;
      }

      id = R.id.cl_top_icon;
      ConstraintLayout clTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (clTopIcon == null) {
        break missingId;
      }

      id = R.id.et_user_card_id;
      EditText etUserCardId = ViewBindings.findChildViewById(rootView, id);
      if (etUserCardId == null) {
        break missingId;
      }

      id = R.id.et_user_real_name;
      EditText etUserRealName = ViewBindings.findChildViewById(rootView, id);
      if (etUserRealName == null) {
        break missingId;
      }

      id = R.id.iv_color_bell;
      ImageView ivColorBell = ViewBindings.findChildViewById(rootView, id);
      if (ivColorBell == null) {
        break missingId;
      }

      id = R.id.iv_icon_top;
      ImageView ivIconTop = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // llDialog is the root view itself, so it is taken by cast rather than looked up and needs
      // no missing-ID check. A root that is not a LinearLayout throws ClassCastException here,
      // before the remaining lookups run.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.ll_one_btn;
      LinearLayout llOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOneBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_icon_vertical_center;
      View vIconVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (vIconVerticalCenter == null) {
        break missingId;
      }

      return new DialogRealNameBinding((LinearLayout) rootView, btnDefine, clTopIcon, etUserCardId,
          etUserRealName, ivColorBell, ivIconTop, llContent, llDialog, llOneBtn, tvTitle,
          vIconVerticalCenter);
    }
    // Reached only through a break. For example, if everything through ll_content is found but
    // ll_one_btn is not, id holds R.id.ll_one_btn and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
