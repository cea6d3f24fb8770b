/*
 * Wraps the item_rebate layout in typed fields: a CardView, the root ConstraintLayout, and a
 * TextView. inflate creates the layout and passes its root to bind. bind finds the two children by
 * ID, reuses the root as itemGame, and throws with the missing view's resource name when a lookup
 * returns null.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ItemRebateBinding implements ViewBinding {
  /**
   * The same object as itemGame.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final ConstraintLayout itemGame;

  @NonNull
  public final TextView tvNum;

  private ItemRebateBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv1,
      @NonNull ConstraintLayout itemGame, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.itemGame = itemGame;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only shapes the LayoutParams. The explicit addView below then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRebateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so the message after a break names the view that was
    // not found.
    missingId: {
      id = R.id.cv_1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      // Taken from the root with a cast, not a lookup. It throws ClassCastException if the root is
      // not a ConstraintLayout, and only after cv_1 has been found.
      ConstraintLayout itemGame = (ConstraintLayout) rootView;

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemRebateBinding((ConstraintLayout) rootView, cv1, itemGame, tvNum);
    }
    // For example, if tv_num is absent, id holds R.id.tv_num and the exception message shows its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
