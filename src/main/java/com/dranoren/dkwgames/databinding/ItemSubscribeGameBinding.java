/*
 * Gives typed access to the views of the item_subscribe_game layout. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id and passes them all to the
 * private constructor, so callers reach the views through public final fields instead of repeated
 * lookups. bind can also be called on a root inflated elsewhere. If any required id is absent,
 * binding stops at the first one in lookup order with a NullPointerException naming it.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.view.ScrollRecyclerView;

public final class ItemSubscribeGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownloadGame;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final CardView cvGameImg;

  @NonNull
  public final CardView cvPic;

  @NonNull
  public final ImageView imgPic;

  /**
   * Not found by id: bind fills it with the root view itself, so it and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout itemGame;

  @NonNull
  public final ImageView ivRecomGameImg;

  @NonNull
  public final ScrollRecyclerView rvCommon;

  @NonNull
  public final RecyclerView rvGameTag;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvRecomGameContent;

  @NonNull
  public final TextView tvRecomGameName;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ImageView vTag;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemSubscribeGameBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDownloadGame,
      @NonNull Button btnSubscribe, @NonNull CardView cvGameImg, @NonNull CardView cvPic,
      @NonNull ImageView imgPic, @NonNull ConstraintLayout itemGame, @NonNull ImageView ivRecomGameImg,
      @NonNull ScrollRecyclerView rvCommon, @NonNull RecyclerView rvGameTag,
      @NonNull TextView tvOpenTime, @NonNull TextView tvRecomGameContent,
      @NonNull TextView tvRecomGameName, @NonNull View vDivider, @NonNull ImageView vTag) {
    this.rootView = rootView;
    this.btnDownloadGame = btnDownloadGame;
    this.btnSubscribe = btnSubscribe;
    this.cvGameImg = cvGameImg;
    this.cvPic = cvPic;
    this.imgPic = imgPic;
    this.itemGame = itemGame;
    this.ivRecomGameImg = ivRecomGameImg;
    this.rvCommon = rvCommon;
    this.rvGameTag = rvGameTag;
    this.tvOpenTime = tvOpenTime;
    this.tvRecomGameContent = tvRecomGameContent;
    this.tvRecomGameName = tvRecomGameName;
    this.vDivider = vDivider;
    this.vTag = vTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout params for the root until a
   * container adds it.
   */
  @NonNull
  public static ItemSubscribeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand below, so bind receives the
    // layout's own root rather than the parent. Passing parent still lets the inflater give the
    // root layout params fitted to that parent.
    View root = inflater.inflate(R.layout.item_subscribe_game, parent, false);
    // parent must be non-null in this case, because addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result that breaks out of this block leaves id
    // holding the missing view's id for the message below.
    missingId: {
      id = R.id.btn_download_game;
      Button btnDownloadGame = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadGame == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.cv_game_img;
      CardView cvGameImg = ViewBindings.findChildViewById(rootView, id);
      if (cvGameImg == null) {
        break missingId;
      }

      id = R.id.cv_pic;
      CardView cvPic = ViewBindings.findChildViewById(rootView, id);
      if (cvPic == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // Cast with no lookup; a root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-id error.
      ConstraintLayout itemGame = (ConstraintLayout) rootView;

      id = R.id.iv_recom_game_img;
      ImageView ivRecomGameImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecomGameImg == null) {
        break missingId;
      }

      id = R.id.rv_common;
      ScrollRecyclerView rvCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvCommon == null) {
        break missingId;
      }

      id = R.id.rv_game_tag;
      RecyclerView rvGameTag = ViewBindings.findChildViewById(rootView, id);
      if (rvGameTag == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_recom_game_content;
      TextView tvRecomGameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomGameContent == null) {
        break missingId;
      }

      id = R.id.tv_recom_game_name;
      TextView tvRecomGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomGameName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_tag;
      ImageView vTag = ViewBindings.findChildViewById(rootView, id);
      if (vTag == null) {
        break missingId;
      }

      // Reached only when all 13 lookups found a view; rootView and itemGame pass the same object.
      return new ItemSubscribeGameBinding((ConstraintLayout) rootView, btnDownloadGame, btnSubscribe,
          cvGameImg, cvPic, imgPic, itemGame, ivRecomGameImg, rvCommon, rvGameTag, tvOpenTime,
          tvRecomGameContent, tvRecomGameName, vDivider, vTag);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, e.g. ending in
    // id/btn_subscribe when the second lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
