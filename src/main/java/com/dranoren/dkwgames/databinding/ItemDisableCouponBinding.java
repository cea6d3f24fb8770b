/*
 * Gives typed access to the views of the item_disable_coupon layout. Both inflate overloads build
 * the layout from R.layout.item_disable_coupon and hand its root to bind, which can also be called
 * on its own for a view inflated elsewhere. bind resolves ten descendants by id in a fixed order
 * and reuses the root as clSub. It constructs the binding only once every lookup has returned a
 * view; the first id that yields nothing becomes a NullPointerException. All fields are final, so
 * a binding keeps the views found when it was made.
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

/**
 * 不可用优惠券
 */
public final class ItemDisableCouponBinding implements ViewBinding {
    /**
     * Holds the same object as clSub, because bind passes the root into both constructor slots.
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
    public final ImageView ivCouponState;

    @NonNull
    public final TextView tvApplyToTxt;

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
     * Private, so instances come only from bind, which has already checked each argument for null
     * before calling it.
     */
    private ItemDisableCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAmount,
            @NonNull ConstraintLayout clDiscount, @NonNull ConstraintLayout clSub, @NonNull ImageView ivCouponState,
            @NonNull TextView tvApplyToTxt, @NonNull AppCompatTextView tvCouponAmount,
            @NonNull AppCompatTextView tvCouponDiscount, @NonNull TextView tvCouponName, @NonNull TextView tvCouponRule,
            @NonNull TextView tvCouponUnit, @NonNull TextView tvIndateTxt) {
        this.rootView = rootView;
        this.clAmount = clAmount;
        this.clDiscount = clDiscount;
        this.clSub = clSub;
        this.ivCouponState = ivCouponState;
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

    /**
     * Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams.
     */
    @NonNull
    public static ItemDisableCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDisableCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false here, so parent only supplies LayoutParams and attaching happens by
        // hand below. With true, LayoutInflater would return the parent instead of the inflated
        // layout, and bind would receive that parent.
        View root = inflater.inflate(R.layout.item_disable_coupon, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDisableCouponBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id still set.
        int id;
        missingId: {
            // Lookups run in a fixed order and the first miss ends the block, so only one missing
            // id is reported. If cl_amount exists but cl_discount does not, id holds
            // R.id.cl_discount when the block is left, and the message names that id.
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

            // The root itself is clSub. A lookup by id searches only below the root, so the root
            // is cast instead, with no null check. A root that is not a ConstraintLayout fails
            // here with ClassCastException.
            ConstraintLayout clSub = (ConstraintLayout) rootView;

            id = R.id.iv_coupon_state;
            ImageView ivCouponState = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponState == null) {
                break missingId;
            }

            id = R.id.tv_apply_to_txt;
            TextView tvApplyToTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyToTxt == null) {
                break missingId;
            }

            id = R.id.tv_coupon_amount;
            // The target type is inferred from the variable, so a view of another class under this
            // id throws ClassCastException at this assignment rather than breaking out.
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

            return new ItemDisableCouponBinding((ConstraintLayout) rootView, clAmount, clDiscount, clSub, ivCouponState,
                    tvApplyToTxt, tvCouponAmount, tvCouponDiscount, tvCouponName, tvCouponRule, tvCouponUnit,
                    tvIndateTxt);
        }
        // getResourceName turns the int into the package:type/entry form, so the message shows a
        // readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
