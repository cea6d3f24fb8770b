/*
 * Holds typed references to the views of the item_top_game layout. inflate builds the layout and
 * passes its root to bind, which looks up nine children by id, treats the root itself as itemGame,
 * and hands all of them to the private constructor. Lookups run in a fixed order, and the first
 * absent id ends binding with a NullPointerException that names it. A layout edit that removes one
 * of these views therefore fails at bind time.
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

public final class ItemTopGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownloadGame;

  @NonNull
  public final CardView cvGameImg;

  /**
   * Same object as the root returned by getRoot(); bind assigns the root here rather than
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout itemGame;

  @NonNull
  public final ImageView ivRecomGameImg;

  @NonNull
  public final RecyclerView rvGameTag;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvRecomGameContent;

  @NonNull
  public final TextView tvRecomGameName;

  @NonNull
  public final TextView tvTopNum;

  @NonNull
  public final View vDivider;

  /**
   * Called only from bind once every view is known to be non-null; it copies the references and
   * checks nothing.
   */
  private ItemTopGameBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDownloadGame,
      @NonNull CardView cvGameImg, @NonNull ConstraintLayout itemGame,
      @NonNull ImageView ivRecomGameImg, @NonNull RecyclerView rvGameTag, @NonNull TextView tvNull,
      @NonNull TextView tvRecomGameContent, @NonNull TextView tvRecomGameName,
      @NonNull TextView tvTopNum, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnDownloadGame = btnDownloadGame;
    this.cvGameImg = cvGameImg;
    this.itemGame = itemGame;
    this.ivRecomGameImg = ivRecomGameImg;
    this.rvGameTag = rvGameTag;
    this.tvNull = tvNull;
    this.tvRecomGameContent = tvRecomGameContent;
    this.tvRecomGameName = tvRecomGameName;
    this.tvTopNum = tvTopNum;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params for
    // parent. It still returns the layout root, not parent, for bind.
    View root = inflater.inflate(R.layout.item_top_game, parent, false);
    // Requires a non-null parent; calling with null and true throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup id takes the next resource id, so the break on a null result carries the
    // failed id out to the error code after the block.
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

      // The root is cast rather than searched; a non-ConstraintLayout root throws
      // ClassCastException at this point.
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

      id = R.id.tv_top_num;
      TextView tvTopNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNum == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemTopGameBinding((ConstraintLayout) rootView, btnDownloadGame, cvGameImg,
          itemGame, ivRecomGameImg, rvGameTag, tvNull, tvRecomGameContent, tvRecomGameName, tvTopNum,
          vDivider);
    }
    // Converts the failing id to its package:id/entry name, e.g. ending in id/tv_top_num when that
    // is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
