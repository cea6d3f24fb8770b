/*
 * Wraps the views of the dialog_purchase layout in one object, so callers reach each child view
 * through a typed field instead of repeated lookups. Either inflate method builds the view tree
 * and hands its root to bind. bind finds every required child by ID in a fixed order and then
 * calls the private constructor; it can also be used on a tree inflated elsewhere. A missing child
 * stops binding at once with a NullPointerException that names the first absent ID, so an instance
 * exists only when every field refers to a found view.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

/**
 * Instances cannot be created directly because the constructor is private. Each instance refers to
 * the views of a single inflated tree, so binding that tree again yields a second object pointing
 * at the same views.
 */
@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public final class DialogPurchaseBinding implements ViewBinding {
  // The outer LinearLayout that bind received; it is exposed only through getRoot and is not
  // looked up by ID like the child fields.
  @NonNull
  private final LinearLayout rootView;

  // Each public view field is final and marked non-null, which holds because bind reaches the
  // constructor only after every lookup has returned a view.
  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnVerificationCode;

  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final ConstraintLayout clAddressDesc;

  @NonNull
  public final ConstraintLayout clAlipay;

  @NonNull
  public final ConstraintLayout clKabi;

  @NonNull
  public final ConstraintLayout clRmb;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCallNum;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final TextView tvAddressDesc;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvCallNum;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPriceKabi;

  @NonNull
  public final TextView tvPriceRmb;

  @NonNull
  public final TextView tvSetAddress;

  @NonNull
  public final TextView tvTitleTop;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View vClose;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  // Only bind calls this constructor, and it passes the views in parameter order. Reordering
  // either list within a run of same-typed arguments, such as the ConstraintLayout or TextView
  // runs, would still compile but wire fields to the wrong views.
  private DialogPurchaseBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull Button btnVerificationCode, @NonNull CheckBox cbAlipay, @NonNull CheckBox cbWechat,
      @NonNull ConstraintLayout clAddressDesc, @NonNull ConstraintLayout clAlipay,
      @NonNull ConstraintLayout clKabi, @NonNull ConstraintLayout clRmb,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clWechat,
      @NonNull EditText etVerificationCode, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivLocation, @NonNull ImageView ivWechat, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llCallNum, @NonNull LinearLayout llVerificationCode,
      @NonNull TextView tvAddressDesc, @NonNull TextView tvAlipay, @NonNull TextView tvArrow,
      @NonNull TextView tvCallNum, @NonNull TextView tvPayDesc, @NonNull TextView tvPriceKabi,
      @NonNull TextView tvPriceRmb, @NonNull TextView tvSetAddress, @NonNull TextView tvTitleTop,
      @NonNull TextView tvWechat, @NonNull View vClose, @NonNull View vDivider,
      @NonNull View vDivider1, @NonNull View vDivider2) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnVerificationCode = btnVerificationCode;
    this.cbAlipay = cbAlipay;
    this.cbWechat = cbWechat;
    this.clAddressDesc = clAddressDesc;
    this.clAlipay = clAlipay;
    this.clKabi = clKabi;
    this.clRmb = clRmb;
    this.clRoot = clRoot;
    this.clWechat = clWechat;
    this.etVerificationCode = etVerificationCode;
    this.ivAlipay = ivAlipay;
    this.ivLocation = ivLocation;
    this.ivWechat = ivWechat;
    this.llAddress = llAddress;
    this.llCallNum = llCallNum;
    this.llVerificationCode = llVerificationCode;
    this.tvAddressDesc = tvAddressDesc;
    this.tvAlipay = tvAlipay;
    this.tvArrow = tvArrow;
    this.tvCallNum = tvCallNum;
    this.tvPayDesc = tvPayDesc;
    this.tvPriceKabi = tvPriceKabi;
    this.tvPriceRmb = tvPriceRmb;
    this.tvSetAddress = tvSetAddress;
    this.tvTitleTop = tvTitleTop;
    this.tvWechat = tvWechat;
    this.vClose = vClose;
    this.vDivider = vDivider;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
  }

  // Returns the root under its concrete LinearLayout type, which the ViewBinding interface allows
  // through a covariant return.
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // Inflates with no parent and without attaching, so the root gets no layout parameters from a
  // container and the caller must place getRoot() wherever it is shown.
  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // When attachToParent is true, parent must be non-null, since parent.addView would otherwise
  // throw a NullPointerException before binding.
  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // rather than the inflated root, and bind needs that root. When a parent is given, it still
    // supplies the layout parameters the root is created with.
    View root = inflater.inflate(R.layout.dialog_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Only if every required child is present does bind build the binding. rootView must also be a
  // LinearLayout, or the cast at construction throws ClassCastException, which happens only after
  // all lookups succeed.
  @NonNull
  public static DialogPurchaseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The ID is stored in the shared local before each lookup, so when a lookup fails and
      // control leaves the block, id still holds the ID that was not found.
      id = R.id.btn_pay;
      // The generic result is cast to the declared type on assignment, so a view with this ID that
      // is not a Button throws ClassCastException here rather than being reported as missing.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        // Breaking out skips every later lookup, so only the first missing view is reported even
        // if several are absent.
        break missingId;
      }

      id = R.id.btn_verification_code;
      Button btnVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerificationCode == null) {
        break missingId;
      }

      id = R.id.cb_alipay;
      CheckBox cbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      CheckBox cbWechat = ViewBindings.findChildViewById(rootView, id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.cl_address_desc;
      ConstraintLayout clAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (clAddressDesc == null) {
        break missingId;
      }

      id = R.id.cl_alipay;
      ConstraintLayout clAlipay = ViewBindings.findChildViewById(rootView, id);
      if (clAlipay == null) {
        break missingId;
      }

      id = R.id.cl_kabi;
      ConstraintLayout clKabi = ViewBindings.findChildViewById(rootView, id);
      if (clKabi == null) {
        break missingId;
      }

      id = R.id.cl_rmb;
      ConstraintLayout clRmb = ViewBindings.findChildViewById(rootView, id);
      if (clRmb == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cl_wechat;
      ConstraintLayout clWechat = ViewBindings.findChildViewById(rootView, id);
      if (clWechat == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_call_num;
      LinearLayout llCallNum = ViewBindings.findChildViewById(rootView, id);
      if (llCallNum == null) {
        break missingId;
      }

      id = R.id.ll_verification_code;
      LinearLayout llVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_address_desc;
      TextView tvAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDesc == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_call_num;
      TextView tvCallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNum == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_kabi;
      TextView tvPriceKabi = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceKabi == null) {
        break missingId;
      }

      id = R.id.tv_price_rmb;
      TextView tvPriceRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRmb == null) {
        break missingId;
      }

      id = R.id.tv_set_address;
      TextView tvSetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAddress == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.v_close;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider_2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      return new DialogPurchaseBinding((LinearLayout) rootView, btnPay, btnVerificationCode,
          cbAlipay, cbWechat, clAddressDesc, clAlipay, clKabi, clRmb, clRoot, clWechat,
          etVerificationCode, ivAlipay, ivLocation, ivWechat, llAddress, llCallNum,
          llVerificationCode, tvAddressDesc, tvAlipay, tvArrow, tvCallNum, tvPayDesc, tvPriceKabi,
          tvPriceRmb, tvSetAddress, tvTitleTop, tvWechat, vClose, vDivider, vDivider1, vDivider2);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if btn_pay,
    // btn_verification_code and cb_alipay are found but cb_wechat is not, id still holds
    // R.id.cb_wechat here, and the message ends with the resource name of cb_wechat.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is fatal: bind throws instead of returning null, which keeps the @NonNull
    // contract on its return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
