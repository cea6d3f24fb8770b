/*
 * Binds an inflated layout whose root is a NestedScrollView and exposes its descendants as final
 * fields. The inflate overloads inflate the layout resource, optionally attach it, and then call
 * bind. bind resolves twenty-four views by ID plus the root. The root appears both as rootView and
 * as svScroll, so code that scrolls or measures the content can use either field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

/**
 * 盲盒详情 - 内容区
 */
public final class LayoutBlindBoxDetailContentBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as svScroll, since bind passes the cast root to both
   * parameters.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clOutputRatioGold;

  @NonNull
  public final ConstraintLayout clOutputRatioSilver;

  @NonNull
  public final ImageView imgGold01;

  @NonNull
  public final ImageView imgGold02;

  @NonNull
  public final ImageView imgGold03;

  @NonNull
  public final ImageView imgGold04;

  @NonNull
  public final ImageView imgSilver01;

  @NonNull
  public final ImageView imgSilver02;

  @NonNull
  public final ImageView imgSilver03;

  @NonNull
  public final ImageView imgSilver04;

  @NonNull
  public final LinearLayout llCheckMore;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * Not looked up by ID: bind assigns the root view itself, so scrolling this view scrolls the
   * whole content area.
   */
  @NonNull
  public final NestedScrollView svScroll;

  @NonNull
  public final TextView tvGoldBj;

  @NonNull
  public final TextView tvGoldRatioDesc;

  @NonNull
  public final TextView tvGoldWz;

  @NonNull
  public final TextView tvGoldXy;

  @NonNull
  public final TextView tvGoldXz;

  @NonNull
  public final TextView tvSilverBj;

  @NonNull
  public final TextView tvSilverRatioDesc;

  @NonNull
  public final TextView tvSilverWz;

  @NonNull
  public final TextView tvSilverXy;

  @NonNull
  public final TextView tvSilverXz;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, after every argument has passed its null check, so
   * none of these fields is ever null.
   */
  private LayoutBlindBoxDetailContentBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clOutputRatioGold, @NonNull ConstraintLayout clOutputRatioSilver,
      @NonNull ImageView imgGold01, @NonNull ImageView imgGold02, @NonNull ImageView imgGold03,
      @NonNull ImageView imgGold04, @NonNull ImageView imgSilver01, @NonNull ImageView imgSilver02,
      @NonNull ImageView imgSilver03, @NonNull ImageView imgSilver04,
      @NonNull LinearLayout llCheckMore, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvRecommend, @NonNull NestedScrollView svScroll,
      @NonNull TextView tvGoldBj, @NonNull TextView tvGoldRatioDesc, @NonNull TextView tvGoldWz,
      @NonNull TextView tvGoldXy, @NonNull TextView tvGoldXz, @NonNull TextView tvSilverBj,
      @NonNull TextView tvSilverRatioDesc, @NonNull TextView tvSilverWz,
      @NonNull TextView tvSilverXy, @NonNull TextView tvSilverXz, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clOutputRatioGold = clOutputRatioGold;
    this.clOutputRatioSilver = clOutputRatioSilver;
    this.imgGold01 = imgGold01;
    this.imgGold02 = imgGold02;
    this.imgGold03 = imgGold03;
    this.imgGold04 = imgGold04;
    this.imgSilver01 = imgSilver01;
    this.imgSilver02 = imgSilver02;
    this.imgSilver03 = imgSilver03;
    this.imgSilver04 = imgSilver04;
    this.llCheckMore = llCheckMore;
    this.rv = rv;
    this.rvRecommend = rvRecommend;
    this.svScroll = svScroll;
    this.tvGoldBj = tvGoldBj;
    this.tvGoldRatioDesc = tvGoldRatioDesc;
    this.tvGoldWz = tvGoldWz;
    this.tvGoldXy = tvGoldXy;
    this.tvGoldXz = tvGoldXz;
    this.tvSilverBj = tvSilverBj;
    this.tvSilverRatioDesc = tvSilverRatioDesc;
    this.tvSilverWz = tvSilverWz;
    this.tvSilverXy = tvSilverXy;
    this.tvSilverXz = tvSilverXz;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so scroll calls on the root need no
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unparented and without container-derived LayoutParams; the caller is
   * responsible for adding getRoot() to a hierarchy.
   */
  @NonNull
  public static LayoutBlindBoxDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlindBoxDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_blind_box_detail_content, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's NestedScrollView root; otherwise the cast for svScroll, made
   * after the first thirteen lookups, throws ClassCastException.
   */
  @NonNull
  public static LayoutBlindBoxDetailContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is set before each one. The first null result breaks out
    // of this block with id still naming the missing view. For example, if img_silver_03 were
    // absent, the eight lookups before it would succeed, and the exception would cite
    // img_silver_03 without checking any later views.
    missingId: {
      id = R.id.cl_output_ratio_gold;
      // findChildViewById searches the children of rootView, not rootView itself, so the root's
      // own view cannot be found this way.
      ConstraintLayout clOutputRatioGold = ViewBindings.findChildViewById(rootView, id);
      if (clOutputRatioGold == null) {
        break missingId;
      }

      id = R.id.cl_output_ratio_silver;
      ConstraintLayout clOutputRatioSilver = ViewBindings.findChildViewById(rootView, id);
      if (clOutputRatioSilver == null) {
        break missingId;
      }

      id = R.id.img_gold_01;
      ImageView imgGold01 = ViewBindings.findChildViewById(rootView, id);
      if (imgGold01 == null) {
        break missingId;
      }

      id = R.id.img_gold_02;
      ImageView imgGold02 = ViewBindings.findChildViewById(rootView, id);
      if (imgGold02 == null) {
        break missingId;
      }

      id = R.id.img_gold_03;
      ImageView imgGold03 = ViewBindings.findChildViewById(rootView, id);
      if (imgGold03 == null) {
        break missingId;
      }

      id = R.id.img_gold_04;
      ImageView imgGold04 = ViewBindings.findChildViewById(rootView, id);
      if (imgGold04 == null) {
        break missingId;
      }

      id = R.id.img_silver_01;
      ImageView imgSilver01 = ViewBindings.findChildViewById(rootView, id);
      if (imgSilver01 == null) {
        break missingId;
      }

      id = R.id.img_silver_02;
      ImageView imgSilver02 = ViewBindings.findChildViewById(rootView, id);
      if (imgSilver02 == null) {
        break missingId;
      }

      id = R.id.img_silver_03;
      ImageView imgSilver03 = ViewBindings.findChildViewById(rootView, id);
      if (imgSilver03 == null) {
        break missingId;
      }

      id = R.id.img_silver_04;
      ImageView imgSilver04 = ViewBindings.findChildViewById(rootView, id);
      if (imgSilver04 == null) {
        break missingId;
      }

      id = R.id.ll_check_more;
      LinearLayout llCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (llCheckMore == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      // The cast cannot yield null because rootView is non-null; it is the same object later
      // passed as the constructor's first argument.
      NestedScrollView svScroll = (NestedScrollView) rootView;

      id = R.id.tv_gold_bj;
      TextView tvGoldBj = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldBj == null) {
        break missingId;
      }

      id = R.id.tv_gold_ratio_desc;
      TextView tvGoldRatioDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRatioDesc == null) {
        break missingId;
      }

      id = R.id.tv_gold_wz;
      TextView tvGoldWz = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldWz == null) {
        break missingId;
      }

      id = R.id.tv_gold_xy;
      TextView tvGoldXy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldXy == null) {
        break missingId;
      }

      id = R.id.tv_gold_xz;
      TextView tvGoldXz = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldXz == null) {
        break missingId;
      }

      id = R.id.tv_silver_bj;
      TextView tvSilverBj = ViewBindings.findChildViewById(rootView, id);
      if (tvSilverBj == null) {
        break missingId;
      }

      id = R.id.tv_silver_ratio_desc;
      TextView tvSilverRatioDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSilverRatioDesc == null) {
        break missingId;
      }

      id = R.id.tv_silver_wz;
      TextView tvSilverWz = ViewBindings.findChildViewById(rootView, id);
      if (tvSilverWz == null) {
        break missingId;
      }

      id = R.id.tv_silver_xy;
      TextView tvSilverXy = ViewBindings.findChildViewById(rootView, id);
      if (tvSilverXy == null) {
        break missingId;
      }

      id = R.id.tv_silver_xz;
      TextView tvSilverXz = ViewBindings.findChildViewById(rootView, id);
      if (tvSilverXz == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every one of the twenty-four lookups found its view.
      return new LayoutBlindBoxDetailContentBinding((NestedScrollView) rootView,
          clOutputRatioGold, clOutputRatioSilver, imgGold01, imgGold02, imgGold03, imgGold04,
          imgSilver01, imgSilver02, imgSilver03, imgSilver04, llCheckMore, rv, rvRecommend,
          svScroll, tvGoldBj, tvGoldRatioDesc, tvGoldWz, tvGoldXy, tvGoldXz, tvSilverBj,
          tvSilverRatioDesc, tvSilverWz, tvSilverXy, tvSilverXz, tvTitle);
    }
    // The integer ID is turned into its package:id/entry resource name so the message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails inflate or bind with NullPointerException instead of returning a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
