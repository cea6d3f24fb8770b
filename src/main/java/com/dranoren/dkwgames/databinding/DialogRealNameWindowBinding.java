/*
 * Binds the views of the dialog_real_name_window layout to typed fields. inflate builds the tree,
 * and bind looks up each child by ID before calling the private constructor. As in the other
 * dialog bindings, the first view that cannot be found ends binding with a NullPointerException
 * naming its ID, and the root LinearLayout doubles as llDialog.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public final class DialogRealNameWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDefine;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etUserCardId;

  @NonNull
  public final EditText etUserRealName;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvUiTitle;

  private DialogRealNameWindowBinding(@NonNull LinearLayout rootView, @NonNull Button btnDefine,
      @NonNull ConstraintLayout clTitle, @NonNull EditText etUserCardId,
      @NonNull EditText etUserRealName, @NonNull LinearLayout llDialog,
      @NonNull TextView tvUiTitle) {
    this.rootView = rootView;
    this.btnDefine = btnDefine;
    this.clTitle = clTitle;
    this.etUserCardId = etUserCardId;
    this.etUserRealName = etUserRealName;
    this.llDialog = llDialog;
    this.tvUiTitle = tvUiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealNameWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealNameWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root. Attaching happens
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_real_name_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameWindowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_define;
      // A view with this ID that is not a Button fails the implicit cast with ClassCastException
      // rather than being reported as missing.
      Button btnDefine = ViewBindings.findChildViewById(rootView, id);
      if (btnDefine == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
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

      // The root itself serves as llDialog, taken by cast without a lookup. If rootView is not a
      // LinearLayout, the ClassCastException arises here, before tv_ui_title is checked.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.tv_ui_title;
      TextView tvUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUiTitle == null) {
        break missingId;
      }

      return new DialogRealNameWindowBinding((LinearLayout) rootView, btnDefine, clTitle,
          etUserCardId, etUserRealName, llDialog, tvUiTitle);
    }
    // Reached only through a break. For example, if et_user_real_name is absent, id holds
    // R.id.et_user_real_name and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
