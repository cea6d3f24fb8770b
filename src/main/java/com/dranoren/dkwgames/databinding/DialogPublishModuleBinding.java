/*
 * Binds the seven child views of the dialog_publish_module layout, whose root is a LinearLayout,
 * to typed fields. Either inflate overload inflates the layout and passes its root to bind, which
 * can also take a tree built elsewhere. bind looks up the children by id in a fixed order and
 * builds the instance only when all seven are found. Otherwise it stops at the first missing id
 * and throws a NullPointerException naming it. The two ConstraintLayouts, the RecyclerView and the
 * rest are exposed as public final fields, and getRoot returns the LinearLayout.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class DialogPublishModuleBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, so callers need no cast to use LinearLayout
   * methods.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so instances only come from bind after all seven lookups have succeeded.
   */
  private DialogPublishModuleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvComments, @NonNull TextView tvTitle,
      @NonNull View vDivider, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.rvComments = rvComments;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout params and detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, while attachToRoot false makes the inflater
    // return that root rather than the parent, which bind's LinearLayout cast needs.
    View root = inflater.inflate(R.layout.dialog_publish_module, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishModuleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // vDivider and viewStatusBar are typed as plain View, so the layout may use any view class
      // for them.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root throws ClassCastException
      // once all seven ids resolve.
      return new DialogPublishModuleBinding((LinearLayout) rootView, clRoot, clTitle, ivClose,
          rvComments, tvTitle, vDivider, viewStatusBar);
    }
    // Only a break reaches this line, leaving id at the failed lookup. For example, a tree without
    // rv_comments gives "Missing required view with ID: com.dranoren.dkwgames:id/rv_comments".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
