/*
 * Binds the item_banner_index layout: a ConstraintLayout root, exposed both through getRoot and as
 * clRoot, that holds a card, an image and a text found by the ids cv, iv and tv. inflate builds
 * the tree and passes it to bind. bind casts the root first and then looks up the three children
 * in order, throwing with the first id that is missing.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ItemBannerIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; both come from the same root view passed to bind.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private ItemBannerIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CardView cv, @NonNull ImageView iv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cv = cv;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root, rather than parent, is what lets bind search and cast the
    // correct view.
    View root = inflater.inflate(R.layout.item_banner_index, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerIndexBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any lookup, never with the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The same root is passed twice, once as the private root and once as clRoot.
      return new ItemBannerIndexBinding((ConstraintLayout) rootView, clRoot, cv, iv, tv);
    }
    // Only a failed lookup leads here, so id is always assigned. A missing iv, for example, gives
    // Missing required view with ID: <package>:id/iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
