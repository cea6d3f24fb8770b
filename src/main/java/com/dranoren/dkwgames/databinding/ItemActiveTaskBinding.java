/*
 * Gives typed access to the four views of the item_active_task layout, a coin image and three
 * texts, below a ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks
 * up each id in turn and either returns a binding holding all four views or throws, naming the
 * first one that is absent.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ItemActiveTaskBinding implements ViewBinding {
  /**
   * The root is not exposed as a public field here; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvCoinDesc;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvNum;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private ItemActiveTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull TextView tvCoinDesc, @NonNull TextView tvCoinNum, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvCoinDesc = tvCoinDesc;
    this.tvCoinNum = tvCoinNum;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns this layout's own root; attaching, when
    // requested, is done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_active_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveTaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_desc;
      TextView tvCoinDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinDesc == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point, so the binding is built with no null field.
      return new ItemActiveTaskBinding((ConstraintLayout) rootView, ivCoin, tvCoinDesc, tvCoinNum,
          tvNum);
    }
    // id still holds the last value assigned; if tv_coin_num is absent, the message ends in
    // <package>:id/tv_coin_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
