/*
 * Gives typed access to the views of the item_trans_recycle_record layout: a ConstraintLayout root
 * with a button, a card, three images, a LinearLayout and four text views. inflate builds the tree
 * and calls bind. bind finds each view by id in a fixed order and builds the binding through the
 * private constructor. The first id that bind cannot find stops it with a NullPointerException
 * whose message is that id's resource name, so no partly filled binding is ever returned.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

/**
 * Constructed only by bind, so each field is set once and is non-null from construction on.
 */
public final class ItemTransRecycleRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final CardView cvGameIcon;

  @NonNull
  public final ImageView imgExpired;

  @NonNull
  public final ImageView imgRansomed;

  @NonNull
  public final ImageView imgSellGameIcon;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvSubName;

  private ItemTransRecycleRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy,
      @NonNull CardView cvGameIcon, @NonNull ImageView imgExpired, @NonNull ImageView imgRansomed,
      @NonNull ImageView imgSellGameIcon, @NonNull LinearLayout llEnd,
      @NonNull TextView tvCountdown, @NonNull TextView tvData, @NonNull TextView tvGameName,
      @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.cvGameIcon = cvGameIcon;
    this.imgExpired = imgExpired;
    this.imgRansomed = imgRansomed;
    this.imgSellGameIcon = imgSellGameIcon;
    this.llEnd = llEnd;
    this.tvCountdown = tvCountdown;
    this.tvData = tvData;
    this.tvGameName = tvGameName;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransRecycleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransRecycleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs; the
    // parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_trans_recycle_record, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransRecycleRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup. A null result breaks out with id still naming the absent
    // view, and the lookups after it are skipped.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cv_game_icon;
      CardView cvGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvGameIcon == null) {
        break missingId;
      }

      id = R.id.img_expired;
      ImageView imgExpired = ViewBindings.findChildViewById(rootView, id);
      if (imgExpired == null) {
        break missingId;
      }

      id = R.id.img_ransomed;
      ImageView imgRansomed = ViewBindings.findChildViewById(rootView, id);
      if (imgRansomed == null) {
        break missingId;
      }

      id = R.id.img_sell_game_icon;
      ImageView imgSellGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSellGameIcon == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; casting the root to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ItemTransRecycleRecordBinding((ConstraintLayout) rootView, btnBuy, cvGameIcon,
          imgExpired, imgRansomed, imgSellGameIcon, llEnd, tvCountdown, tvData, tvGameName,
          tvSubName);
    }
    // Resolves the id to a package:id/entry name, e.g. ending in id/img_ransomed when the fourth
    // lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
