/*
 * Collects the views of the item_recom_game_select layout into typed, non-null public fields. Both
 * inflate overloads inflate the layout and pass the root to bind. bind checks each required child
 * by ID, reuses the root as itemGame, and only then calls the private constructor. A missing child
 * stops bind with an exception naming that child, so a returned binding always has every field
 * set.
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

public final class ItemRecomGameSelectBinding implements ViewBinding {
  /**
   * The same object as itemGame, because bind assigns both from the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownloadGame;

  @NonNull
  public final CardView cvGameImg;

  @NonNull
  public final ConstraintLayout itemGame;

  @NonNull
  public final ImageView ivRecomGameImg;

  /**
   * A RecyclerView nested inside the item; it is bound here like the other children.
   */
  @NonNull
  public final RecyclerView rvGameTag;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvRecomGameContent;

  @NonNull
  public final TextView tvRecomGameName;

  @NonNull
  public final View vDivider;

  /**
   * Reachable only through bind, once every lookup has returned a view.
   */
  private ItemRecomGameSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDownloadGame, @NonNull CardView cvGameImg,
      @NonNull ConstraintLayout itemGame, @NonNull ImageView ivRecomGameImg,
      @NonNull RecyclerView rvGameTag, @NonNull TextView tvNull,
      @NonNull TextView tvRecomGameContent, @NonNull TextView tvRecomGameName,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnDownloadGame = btnDownloadGame;
    this.cvGameImg = cvGameImg;
    this.itemGame = itemGame;
    this.ivRecomGameImg = ivRecomGameImg;
    this.rvGameTag = rvGameTag;
    this.tvNull = tvNull;
    this.tvRecomGameContent = tvRecomGameContent;
    this.tvRecomGameName = tvRecomGameName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomGameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the view comes back detached with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecomGameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for LayoutParams, and the add is done
    // explicitly below. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_recom_game_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecomGameSelectBinding bind(@NonNull View rootView) {
    int id;
    // The ID is written to id before every lookup, so after a break id identifies the first
    // missing view, in the order of the steps below.
    missingId: {
      id = R.id.btn_download_game;
      Button btnDownloadGame = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadGame == null) {
        break missingId;
      }

      id = R.id.cv_game_img;
      CardView cvGameImg = ViewBindings.findChildViewById(rootView, id);
      if (cvGameImg == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A non-ConstraintLayout root throws
      // ClassCastException here, after btn_download_game and cv_game_img have been found.
      ConstraintLayout itemGame = (ConstraintLayout) rootView;

      id = R.id.iv_recom_game_img;
      ImageView ivRecomGameImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecomGameImg == null) {
        break missingId;
      }

      id = R.id.rv_game_tag;
      RecyclerView rvGameTag = ViewBindings.findChildViewById(rootView, id);
      if (rvGameTag == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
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

      // Reached only when all eight child lookups succeeded.
      return new ItemRecomGameSelectBinding((ConstraintLayout) rootView, btnDownloadGame, cvGameImg,
          itemGame, ivRecomGameImg, rvGameTag, tvNull, tvRecomGameContent, tvRecomGameName,
          vDivider);
    }
    // Converts the stored ID into its resource name for the message; for example, a missing
    // v_divider is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
