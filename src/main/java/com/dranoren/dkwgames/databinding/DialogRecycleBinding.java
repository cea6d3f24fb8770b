/*
 * Holds typed references to the views of the dialog_recycle layout, so callers can reach them
 * without doing their own id lookups. A binding comes from inflate, which builds
 * R.layout.dialog_recycle and hands the new root to bind, or from calling bind directly on a tree
 * that was inflated elsewhere. bind looks up each required child id in a fixed order. Only when
 * all are found does it call the private constructor, which stores each reference in a final
 * field. The first absent id ends the search with a NullPointerException that names it, and the
 * root must be a LinearLayout because bind casts it to that type.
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
 * The constructor is private, so instances come only from bind, and every public field points at a
 * view that was present in the tree when bind ran.
 */
public final class DialogRecycleBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to LinearLayout by bind's cast, and handed back
   * unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and set once in the constructor, so a binding stays tied to
   * the one tree it was built from and never follows a later re-inflation.
   */
  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnVerificationCode;

  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbCoin;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final ConstraintLayout clAlipay;

  @NonNull
  public final ConstraintLayout clCoin;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llCallNum;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvCallNum;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvRecycle;

  @NonNull
  public final TextView tvRecycleTitle;

  @NonNull
  public final TextView tvSUser;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View vClose;

  @NonNull
  public final View view01;

  /**
   * Parameters arrive in field order, and bind must pass them in exactly this order; many share
   * the TextView type, so two swapped TextViews would still compile.
   */
  private DialogRecycleBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull Button btnVerificationCode, @NonNull CheckBox cbAlipay, @NonNull CheckBox cbCoin,
      @NonNull CheckBox cbWechat, @NonNull ConstraintLayout clAlipay,
      @NonNull ConstraintLayout clCoin, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clWechat, @NonNull EditText etVerificationCode,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivCoin, @NonNull ImageView ivWechat,
      @NonNull LinearLayout llCallNum, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llPay,
      @NonNull LinearLayout llVerificationCode, @NonNull TextView tvAlipay,
      @NonNull TextView tvCallNum, @NonNull TextView tvCoin, @NonNull TextView tvCoinCount,
      @NonNull TextView tvCount, @NonNull TextView tvGameName, @NonNull TextView tvRecycle,
      @NonNull TextView tvRecycleTitle, @NonNull TextView tvSUser, @NonNull TextView tvTitle,
      @NonNull TextView tvWechat, @NonNull View vClose, @NonNull View view01) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnVerificationCode = btnVerificationCode;
    this.cbAlipay = cbAlipay;
    this.cbCoin = cbCoin;
    this.cbWechat = cbWechat;
    this.clAlipay = clAlipay;
    this.clCoin = clCoin;
    this.clRoot = clRoot;
    this.clWechat = clWechat;
    this.etVerificationCode = etVerificationCode;
    this.ivAlipay = ivAlipay;
    this.ivCoin = ivCoin;
    this.ivWechat = ivWechat;
    this.llCallNum = llCallNum;
    this.llContent = llContent;
    this.llDetail = llDetail;
    this.llPay = llPay;
    this.llVerificationCode = llVerificationCode;
    this.tvAlipay = tvAlipay;
    this.tvCallNum = tvCallNum;
    this.tvCoin = tvCoin;
    this.tvCoinCount = tvCoinCount;
    this.tvCount = tvCount;
    this.tvGameName = tvGameName;
    this.tvRecycle = tvRecycle;
    this.tvRecycleTitle = tvRecycleTitle;
    this.tvSUser = tvSUser;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.vClose = vClose;
    this.view01 = view01;
  }

  /**
   * Overrides the ViewBinding root accessor with the narrowed type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root is built
   * standalone and no parent resolves its layout attributes.
   */
  @NonNull
  public static DialogRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so inflate returns the layout root
   * rather than parent, which is the view bind expects; parent still supplies layout parameters,
   * and this method decides on its own whether to add the view.
   */
  @NonNull
  public static DialogRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recycle, parent, false);
    // parent may be null only when attachToParent is false, because otherwise addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * The 31 lookups run in the listed order and stop at the first absent id, so a layout that lacks
   * several views reports only the earliest one in this sequence; for example, if tv_coin and
   * v_close were both missing, id would still hold R.id.tv_coin when the block is left.
   */
  @NonNull
  public static DialogRecycleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception code, with id still set to the view that was not found.
    missingId: {
      id = R.id.btn_pay;
      // The generic lookup takes its target type from the variable, so a view with this id but a
      // different class fails with a ClassCastException instead of reaching the null check.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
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

      id = R.id.cb_coin;
      CheckBox cbCoin = ViewBindings.findChildViewById(rootView, id);
      if (cbCoin == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      CheckBox cbWechat = ViewBindings.findChildViewById(rootView, id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.cl_alipay;
      ConstraintLayout clAlipay = ViewBindings.findChildViewById(rootView, id);
      if (clAlipay == null) {
        break missingId;
      }

      id = R.id.cl_coin;
      ConstraintLayout clCoin = ViewBindings.findChildViewById(rootView, id);
      if (clCoin == null) {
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

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_call_num;
      LinearLayout llCallNum = ViewBindings.findChildViewById(rootView, id);
      if (llCallNum == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_verification_code;
      LinearLayout llVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_call_num;
      TextView tvCallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNum == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_recycle;
      TextView tvRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycle == null) {
        break missingId;
      }

      id = R.id.tv_recycle_title;
      TextView tvRecycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleTitle == null) {
        break missingId;
      }

      id = R.id.tv_s_user;
      TextView tvSUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSUser == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // v_close and view01 are typed as plain View, so a view of any class with those ids is
      // accepted.
      id = R.id.v_close;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.view01;
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException for any other root type.
      return new DialogRecycleBinding((LinearLayout) rootView, btnPay, btnVerificationCode,
          cbAlipay, cbCoin, cbWechat, clAlipay, clCoin, clRoot, clWechat, etVerificationCode,
          ivAlipay, ivCoin, ivWechat, llCallNum, llContent, llDetail, llPay, llVerificationCode,
          tvAlipay, tvCallNum, tvCoin, tvCoinCount, tvCount, tvGameName, tvRecycle, tvRecycleTitle,
          tvSUser, tvTitle, tvWechat, vClose, view01);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as a name ending
    // in id/tv_coin, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
