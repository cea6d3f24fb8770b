/*
 * Binds the views of the dialog_resell layout to typed final fields. inflate builds
 * R.layout.dialog_resell and passes its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up each required id in a fixed order and constructs the binding
 * only after all are found; the first absent id ends the search with a NullPointerException that
 * names it. The root must be a ConstraintLayout, which is also the type getRoot returns.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.view.ClearEditText;

/**
 * The constructor is private, so only bind creates instances, and each field refers to a view
 * found in the tree handed to bind.
 */
public final class DialogResellBinding implements ViewBinding {
  /**
   * Kept as the ConstraintLayout that bind cast the root to, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResell;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Typed as ClearEditText, so the view with id et_resell_price must be that class; a plain
   * EditText there fails with a ClassCastException at the lookup.
   */
  @NonNull
  public final ClearEditText etResellPrice;

  @NonNull
  public final ImageView imgBig;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llOriginal;

  @NonNull
  public final LinearLayout llResell;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPayDescTop;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitleTop;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View viewTop;

  /**
   * Arguments follow field order; several share the TextView or View type, so bind must keep them
   * aligned by position.
   */
  private DialogResellBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnResell,
      @NonNull ConstraintLayout clContent, @NonNull ClearEditText etResellPrice,
      @NonNull ImageView imgBig, @NonNull ImageView imgClose, @NonNull LinearLayout llOriginal,
      @NonNull LinearLayout llResell, @NonNull LinearLayout llTips, @NonNull RelativeLayout rlIcon,
      @NonNull TextView tvName, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPayDesc,
      @NonNull TextView tvPayDescTop, @NonNull TextView tvPrice, @NonNull TextView tvTips,
      @NonNull TextView tvTitleTop, @NonNull View vDivider1, @NonNull View vDivider2,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnResell = btnResell;
    this.clContent = clContent;
    this.etResellPrice = etResellPrice;
    this.imgBig = imgBig;
    this.imgClose = imgClose;
    this.llOriginal = llOriginal;
    this.llResell = llResell;
    this.llTips = llTips;
    this.rlIcon = rlIcon;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPayDesc = tvPayDesc;
    this.tvPayDescTop = tvPayDescTop;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
    this.tvTitleTop = tvTitleTop;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attachment, so the root is created standalone.
   */
  @NonNull
  public static DialogResellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself rather than parent;
    // attachment, if requested, is done separately below.
    View root = inflater.inflate(R.layout.dialog_resell, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order and stop at the first absent id; for example, if img_close and tv_tips
   * were both missing, only img_close is reported because it is checked first.
   */
  @NonNull
  public static DialogResellBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this label skips the constructor and leaves id on the view that was not
    // found.
    missingId: {
      id = R.id.btn_resell;
      Button btnResell = ViewBindings.findChildViewById(rootView, id);
      if (btnResell == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.et_resell_price;
      ClearEditText etResellPrice = ViewBindings.findChildViewById(rootView, id);
      if (etResellPrice == null) {
        break missingId;
      }

      id = R.id.img_big;
      ImageView imgBig = ViewBindings.findChildViewById(rootView, id);
      if (imgBig == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_original;
      LinearLayout llOriginal = ViewBindings.findChildViewById(rootView, id);
      if (llOriginal == null) {
        break missingId;
      }

      id = R.id.ll_resell;
      LinearLayout llResell = ViewBindings.findChildViewById(rootView, id);
      if (llResell == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc_top;
      TextView tvPayDescTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDescTop == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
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

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogResellBinding((ConstraintLayout) rootView, btnResell, clContent,
          etResellPrice, imgBig, imgClose, llOriginal, llResell, llTips, rlIcon, tvName,
          tvOriginalPrice, tvPayDesc, tvPayDescTop, tvPrice, tvTips, tvTitleTop, vDivider1,
          vDivider2, viewTop);
    }
    // The resource name gives the readable id for the message, such as one ending in
    // id/btn_resell, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
