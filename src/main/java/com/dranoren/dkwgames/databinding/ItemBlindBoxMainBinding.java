/*
 * Binds the item_blind_box_main layout, giving typed references to fourteen views inside a
 * ConstraintLayout root: three nested ConstraintLayouts, a card, two images and eight texts.
 * inflate creates the view tree and hands it to bind. bind searches for each id in a fixed order
 * and constructs the binding only when all fourteen are found; otherwise it throws, naming the
 * first id that is missing. The root is kept private and reached only through getRoot.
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

/**
 * Only bind constructs instances, through the private constructor, so no public field is ever
 * null.
 */
public final class ItemBlindBoxMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ConstraintLayout clOdds;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final ImageView imgGoodsBg;

  @NonNull
  public final ImageView imgLottery;

  /**
   * Typed as ConstraintLayout, so the layout element with id ll_lottery_left must be a
   * ConstraintLayout or its assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llLotteryLeft;

  @NonNull
  public final TextView tvLottery;

  @NonNull
  public final TextView tvOdds;

  @NonNull
  public final TextView tvOddsDetail;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvRuneDetail;

  @NonNull
  public final TextView tvSubhead;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the fourteen views and the root without checking them; bind has already rejected any
   * that are null.
   */
  private ItemBlindBoxMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImg, @NonNull ConstraintLayout clOdds, @NonNull CardView cvImg,
      @NonNull ImageView imgGoodsBg, @NonNull ImageView imgLottery,
      @NonNull ConstraintLayout llLotteryLeft, @NonNull TextView tvLottery,
      @NonNull TextView tvOdds, @NonNull TextView tvOddsDetail, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvRuneDetail, @NonNull TextView tvSubhead, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clImg = clImg;
    this.clOdds = clOdds;
    this.cvImg = cvImg;
    this.imgGoodsBg = imgGoodsBg;
    this.imgLottery = imgLottery;
    this.llLotteryLeft = llLotteryLeft;
    this.tvLottery = tvLottery;
    this.tvOdds = tvOdds;
    this.tvOddsDetail = tvOddsDetail;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvRuneDetail = tvRuneDetail;
    this.tvSubhead = tvSubhead;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlindBoxMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself, and the root has no
    // container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlindBoxMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, the view bind must cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_blind_box_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlindBoxMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id already set, so the lines after this block know which
    // view was missing.
    missingId: {
      id = R.id.cl_img;
      ConstraintLayout clImg = ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.cl_odds;
      ConstraintLayout clOdds = ViewBindings.findChildViewById(rootView, id);
      if (clOdds == null) {
        break missingId;
      }

      id = R.id.cv_img;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.img_goods_bg;
      ImageView imgGoodsBg = ViewBindings.findChildViewById(rootView, id);
      if (imgGoodsBg == null) {
        break missingId;
      }

      id = R.id.img_lottery;
      ImageView imgLottery = ViewBindings.findChildViewById(rootView, id);
      if (imgLottery == null) {
        break missingId;
      }

      id = R.id.ll_lottery_left;
      ConstraintLayout llLotteryLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLotteryLeft == null) {
        break missingId;
      }

      id = R.id.tv_lottery;
      TextView tvLottery = ViewBindings.findChildViewById(rootView, id);
      if (tvLottery == null) {
        break missingId;
      }

      id = R.id.tv_odds;
      TextView tvOdds = ViewBindings.findChildViewById(rootView, id);
      if (tvOdds == null) {
        break missingId;
      }

      id = R.id.tv_odds_detail;
      TextView tvOddsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOddsDetail == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_rune_detail;
      TextView tvRuneDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRuneDetail == null) {
        break missingId;
      }

      id = R.id.tv_subhead;
      TextView tvSubhead = ViewBindings.findChildViewById(rootView, id);
      if (tvSubhead == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root of the wrong class
      // throws ClassCastException rather than the missing-view error.
      return new ItemBlindBoxMainBinding((ConstraintLayout) rootView, clImg, clOdds, cvImg,
          imgGoodsBg, imgLottery, llLotteryLeft, tvLottery, tvOdds, tvOddsDetail, tvOriginalPrice,
          tvRuneDetail, tvSubhead, tvTips, tvTitle);
    }
    // getResourceName gives the id's full resource name; if tv_tips is absent, the message reads
    // Missing required view with ID: <package>:id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
