/*
 * Binds the item_transaction_main layout, whose root is a LinearLayout, to public final fields for
 * a ConstraintLayout clItem, two cards, an image and four text views. inflate builds the tree and
 * calls bind, which looks up each of the eight views by id and builds the binding. The first one
 * missing stops it with a NullPointerException naming that id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ItemTransactionMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant of the root, not the root itself, since bind finds it by searching the root's
   * children.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final CardView cvGameName;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final ImageView imgBusinessGameIcon;

  @NonNull
  public final TextView tvBusinessGameName;

  @NonNull
  public final TextView tvBusinessTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRechargeAccount;

  private ItemTransactionMainBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull CardView cvGameName, @NonNull CardView cvImg,
      @NonNull ImageView imgBusinessGameIcon, @NonNull TextView tvBusinessGameName,
      @NonNull TextView tvBusinessTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvRechargeAccount) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.cvGameName = cvGameName;
    this.cvImg = cvImg;
    this.imgBusinessGameIcon = imgBusinessGameIcon;
    this.tvBusinessGameName = tvBusinessGameName;
    this.tvBusinessTitle = tvBusinessTitle;
    this.tvPrice = tvPrice;
    this.tvRechargeAccount = tvRechargeAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params until added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; the view is
    // attached below only when requested.
    View root = inflater.inflate(R.layout.item_transaction_main, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id of the lookup in progress, so breaking out on a null result carries that id
    // to the error code after the block; later lookups do not run.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.cv_game_name;
      CardView cvGameName = ViewBindings.findChildViewById(rootView, id);
      if (cvGameName == null) {
        break missingId;
      }

      id = R.id.cv_img;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.img_business_game_icon;
      ImageView imgBusinessGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBusinessGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_business_game_name;
      TextView tvBusinessGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessGameName == null) {
        break missingId;
      }

      id = R.id.tv_business_title;
      TextView tvBusinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recharge_account;
      TextView tvRechargeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAccount == null) {
        break missingId;
      }

      // Reached only when all eight lookups return views; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new ItemTransactionMainBinding((LinearLayout) rootView, clItem, cvGameName, cvImg,
          imgBusinessGameIcon, tvBusinessGameName, tvBusinessTitle, tvPrice, tvRechargeAccount);
    }
    // Maps the id to its package:id/entry name, e.g. ending in id/tv_price when that lookup is the
    // first to come back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
