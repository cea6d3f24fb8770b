/*
 * Binds the views of the activity_creator_check layout to typed final fields so callers can reach
 * them without their own lookups. Either inflate method builds the view tree from the layout and
 * hands its root to bind, or a caller passes an existing tree straight to bind. bind looks up each
 * required child by ID and passes them all to the private constructor. The first child that cannot
 * be found stops the lookups, and bind throws a NullPointerException naming that ID, so a binding
 * is only built when all its view fields are set. The root must be a ConstraintLayout and also
 * serves as the llRoot field.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.view.ClearEditText;

public final class ActivityCreatorCheckBinding implements ViewBinding {
  /**
   * The view given to bind, typed as the layout's root; getRoot returns it, and llRoot refers to
   * the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbRead;

  @NonNull
  public final ConstraintLayout clReturn;

  @NonNull
  public final ConstraintLayout clReturnTitle;

  @NonNull
  public final ClearEditText etIdcard;

  @NonNull
  public final ClearEditText etRealName;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final LinearLayout llCheckFail;

  /**
   * Not found by ID but taken from the root itself, so it is the same view as rootView rather than
   * one of its children.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v3;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the argument order
   * must match the call in bind, since many neighbouring parameters share a type.
   */
  private ActivityCreatorCheckBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbRead, @NonNull ConstraintLayout clReturn,
      @NonNull ConstraintLayout clReturnTitle, @NonNull ClearEditText etIdcard,
      @NonNull ClearEditText etRealName, @NonNull ImageView imgReturn,
      @NonNull LinearLayout llCheckFail, @NonNull ConstraintLayout llRoot,
      @NonNull TextView tvBottom, @NonNull TextView tvTitle, @NonNull View v1, @NonNull View v3,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbRead = cbRead;
    this.clReturn = clReturn;
    this.clReturnTitle = clReturnTitle;
    this.etIdcard = etIdcard;
    this.etRealName = etRealName;
    this.imgReturn = imgReturn;
    this.llCheckFail = llCheckFail;
    this.llRoot = llRoot;
    this.tvBottom = tvBottom;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v3 = v3;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatorCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores layout_ attributes on the layout's root, and the root
    // is not attached anywhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatorCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater only uses parent to build layout
    // parameters and returns the layout's own root for bind; the addView below does the attaching.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_creator_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatorCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A labeled block: each failed lookup breaks out of it and skips the constructor, landing on
    // the exception code below, while full success returns from inside it.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the ID is absent.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_read;
      CheckBox cbRead = ViewBindings.findChildViewById(rootView, id);
      if (cbRead == null) {
        break missingId;
      }

      id = R.id.cl_return;
      ConstraintLayout clReturn = ViewBindings.findChildViewById(rootView, id);
      if (clReturn == null) {
        break missingId;
      }

      id = R.id.cl_return_title;
      ConstraintLayout clReturnTitle = ViewBindings.findChildViewById(rootView, id);
      if (clReturnTitle == null) {
        break missingId;
      }

      id = R.id.et_idcard;
      ClearEditText etIdcard = ViewBindings.findChildViewById(rootView, id);
      if (etIdcard == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      ClearEditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.img_return;
      ImageView imgReturn = ViewBindings.findChildViewById(rootView, id);
      if (imgReturn == null) {
        break missingId;
      }

      id = R.id.ll_check_fail;
      LinearLayout llCheckFail = ViewBindings.findChildViewById(rootView, id);
      if (llCheckFail == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a ConstraintLayout, before
      // any later lookup runs.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new ActivityCreatorCheckBinding((ConstraintLayout) rootView, btnSubmit, cbRead,
          clReturn, clReturnTitle, etIdcard, etRealName, imgReturn, llCheckFail, llRoot, tvBottom,
          tvTitle, v1, v3, viewStatusBar);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null. For example,
    // if btn_submit is found but cb_read is not, id equals R.id.cb_read, and getResourceName
    // yields a package:type/name string ending in id/cb_read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
