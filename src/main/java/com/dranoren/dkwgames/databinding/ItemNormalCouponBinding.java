/*
 * Binds the views of the item_normal_coupon layout to typed public fields. inflate creates the
 * layout and hands its root to bind, which finds each required child by ID and constructs the
 * binding. When a child is missing, bind throws with that child's resource name, so no binding is
 * ever created with a null field. The root ConstraintLayout is exposed twice, through getRoot and
 * through clSub.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ItemNormalCouponBinding implements ViewBinding {
  /**
   * The same object as clSub, since bind takes clSub from the root rather than from a child
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAmount;

  @NonNull
  public final ConstraintLayout clDiscount;

  @NonNull
  public final ConstraintLayout clSub;

  @NonNull
  public final ImageView ivClickCollect;

  @NonNull
  public final TextView tvApplyToTxt;

  /**
   * Typed as AppCompatTextView, as is tvCouponDiscount, so the view with that ID in the layout has
   * to be one. A plain TextView there would fail the cast when bind assigns the lookup result.
   */
  @NonNull
  public final AppCompatTextView tvCouponAmount;

  @NonNull
  public final AppCompatTextView tvCouponDiscount;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponRule;

  @NonNull
  public final TextView tvCouponUnit;

  @NonNull
  public final TextView tvIndateTxt;

  /**
   * Only bind calls this, after all of the lookups have passed, so every argument is non-null.
   */
  private ItemNormalCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAmount, @NonNull ConstraintLayout clDiscount,
      @NonNull ConstraintLayout clSub, @NonNull ImageView ivClickCollect,
      @NonNull TextView tvApplyToTxt, @NonNull AppCompatTextView tvCouponAmount,
      @NonNull AppCompatTextView tvCouponDiscount, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponRule, @NonNull TextView tvCouponUnit,
      @NonNull TextView tvIndateTxt) {
    this.rootView = rootView;
    this.clAmount = clAmount;
    this.clDiscount = clDiscount;
    this.clSub = clSub;
    this.ivClickCollect = ivClickCollect;
    this.tvApplyToTxt = tvApplyToTxt;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponName = tvCouponName;
    this.tvCouponRule = tvCouponRule;
    this.tvCouponUnit = tvCouponUnit;
    this.tvIndateTxt = tvIndateTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build LayoutParams for that parent
    // without adding the view. The addView below does the attaching, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_normal_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalCouponBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the view that was missing. Lookups
    // run in the order written, and only the first failure is reported.
    missingId: {
      id = R.id.cl_amount;
      ConstraintLayout clAmount = ViewBindings.findChildViewById(rootView, id);
      if (clAmount == null) {
        break missingId;
      }

      id = R.id.cl_discount;
      ConstraintLayout clDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clDiscount == null) {
        break missingId;
      }

      // The root itself stands in for clSub, and is cast without a lookup. A root of another type
      // throws ClassCastException here, but only once cl_amount and cl_discount have been found.
      ConstraintLayout clSub = (ConstraintLayout) rootView;

      id = R.id.iv_click_collect;
      ImageView ivClickCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivClickCollect == null) {
        break missingId;
      }

      id = R.id.tv_apply_to_txt;
      TextView tvApplyToTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyToTxt == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      AppCompatTextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      AppCompatTextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_rule;
      TextView tvCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRule == null) {
        break missingId;
      }

      id = R.id.tv_coupon_unit;
      TextView tvCouponUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUnit == null) {
        break missingId;
      }

      id = R.id.tv_indate_txt;
      TextView tvIndateTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvIndateTxt == null) {
        break missingId;
      }

      // Reached only if all ten child lookups succeeded.
      return new ItemNormalCouponBinding((ConstraintLayout) rootView, clAmount, clDiscount, clSub,
          ivClickCollect, tvApplyToTxt, tvCouponAmount, tvCouponDiscount, tvCouponName,
          tvCouponRule, tvCouponUnit, tvIndateTxt);
    }
    // The numeric ID is turned into its resource name, so the message identifies the layout child
    // that is absent, for example tv_coupon_rule if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
