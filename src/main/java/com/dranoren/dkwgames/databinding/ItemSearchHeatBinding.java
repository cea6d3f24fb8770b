/*
 * Binds the item_search_heat layout to three typed fields. inflate builds the layout and calls
 * bind, which finds the cl_content and tv_amount children by ID and reuses the root as clRoot. If
 * either child is missing, bind throws with its resource name and no binding is returned.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ItemSearchHeatBinding implements ViewBinding {
  /**
   * The same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Declared as AppCompatTextView, so the view with this ID in the layout has to be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvAmount;

  private ItemSearchHeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatTextView tvAmount) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies LayoutParams only, since attach is false. The addView below
    // attaches the view and requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_heat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHeatBinding bind(@NonNull View rootView) {
    int id;
    // id is set ahead of each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root itself serves as clRoot. A root of another type throws ClassCastException here,
      // once cl_content has been found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      return new ItemSearchHeatBinding((ConstraintLayout) rootView, clContent, clRoot, tvAmount);
    }
    // For example, a missing tv_amount leaves id at R.id.tv_amount, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
