/*
 * Ties the header_salable_game layout to one object holding typed references to its root and to
 * sixteen views inside it. The views form three parallel slots (first, second, third), each made
 * of a download button, a card, a frame image and a name text, plus a table image and three top
 * images. Callers either call inflate, which builds the tree and hands it to bind, or pass an
 * existing tree straight to bind. bind resolves every id before it constructs anything, so a
 * binding exists only once all views have been found; otherwise it throws and no partial object is
 * returned. All fields are final and set once, so the binding never changes which views it points
 * to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

/**
 * Only bind creates instances, through the private constructor, so every public field is non-null
 * for the life of the object.
 */
public final class HeaderSalableGameBinding implements ViewBinding {
  /**
   * Same object as itemGame; it is kept private and reached through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownloadFirst;

  @NonNull
  public final Button btnDownloadSecond;

  @NonNull
  public final Button btnDownloadThird;

  @NonNull
  public final CardView cvGameIconFirst;

  @NonNull
  public final CardView cvGameIconSecond;

  @NonNull
  public final CardView cvGameIconThird;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the outermost layout of
   * the header and identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout itemGame;

  @NonNull
  public final ImageView ivFrameFirst;

  @NonNull
  public final ImageView ivFrameSecond;

  @NonNull
  public final ImageView ivFrameThird;

  @NonNull
  public final ImageView ivTable;

  @NonNull
  public final ImageView ivTop1;

  @NonNull
  public final ImageView ivTop2;

  @NonNull
  public final ImageView ivTop3;

  @NonNull
  public final TextView tvNameFirst;

  @NonNull
  public final TextView tvNameSecond;

  @NonNull
  public final TextView tvNameThird;

  private HeaderSalableGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDownloadFirst, @NonNull Button btnDownloadSecond,
      @NonNull Button btnDownloadThird, @NonNull CardView cvGameIconFirst,
      @NonNull CardView cvGameIconSecond, @NonNull CardView cvGameIconThird,
      @NonNull ConstraintLayout itemGame, @NonNull ImageView ivFrameFirst,
      @NonNull ImageView ivFrameSecond, @NonNull ImageView ivFrameThird, @NonNull ImageView ivTable,
      @NonNull ImageView ivTop1, @NonNull ImageView ivTop2, @NonNull ImageView ivTop3,
      @NonNull TextView tvNameFirst, @NonNull TextView tvNameSecond,
      @NonNull TextView tvNameThird) {
    this.rootView = rootView;
    this.btnDownloadFirst = btnDownloadFirst;
    this.btnDownloadSecond = btnDownloadSecond;
    this.btnDownloadThird = btnDownloadThird;
    this.cvGameIconFirst = cvGameIconFirst;
    this.cvGameIconSecond = cvGameIconSecond;
    this.cvGameIconThird = cvGameIconThird;
    this.itemGame = itemGame;
    this.ivFrameFirst = ivFrameFirst;
    this.ivFrameSecond = ivFrameSecond;
    this.ivFrameThird = ivFrameThird;
    this.ivTable = ivTable;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.ivTop3 = ivTop3;
    this.tvNameFirst = tvNameFirst;
    this.tvNameSecond = tvNameSecond;
    this.tvNameThird = tvNameThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSalableGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSalableGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for
    // parent. It also returns the layout's own root rather than parent, which is the view bind
    // needs to search and cast.
    View root = inflater.inflate(R.layout.header_salable_game, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSalableGameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block is left only through break or return. Code after it therefore runs only on
    // failure, with id still holding the lookup that failed.
    missingId: {
      id = R.id.btn_download_first;
      Button btnDownloadFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadFirst == null) {
        break missingId;
      }

      id = R.id.btn_download_second;
      Button btnDownloadSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadSecond == null) {
        break missingId;
      }

      id = R.id.btn_download_third;
      Button btnDownloadThird = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadThird == null) {
        break missingId;
      }

      id = R.id.cv_game_icon_first;
      CardView cvGameIconFirst = ViewBindings.findChildViewById(rootView, id);
      if (cvGameIconFirst == null) {
        break missingId;
      }

      id = R.id.cv_game_icon_second;
      CardView cvGameIconSecond = ViewBindings.findChildViewById(rootView, id);
      if (cvGameIconSecond == null) {
        break missingId;
      }

      id = R.id.cv_game_icon_third;
      CardView cvGameIconThird = ViewBindings.findChildViewById(rootView, id);
      if (cvGameIconThird == null) {
        break missingId;
      }

      // This cast does not reassign id, so a later failed lookup still reports its own id. A root
      // of another class throws ClassCastException here instead of the missing-view error.
      ConstraintLayout itemGame = (ConstraintLayout) rootView;

      id = R.id.iv_frame_first;
      ImageView ivFrameFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameFirst == null) {
        break missingId;
      }

      id = R.id.iv_frame_second;
      ImageView ivFrameSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameSecond == null) {
        break missingId;
      }

      id = R.id.iv_frame_third;
      ImageView ivFrameThird = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameThird == null) {
        break missingId;
      }

      id = R.id.iv_table;
      ImageView ivTable = ViewBindings.findChildViewById(rootView, id);
      if (ivTable == null) {
        break missingId;
      }

      id = R.id.iv_top1;
      ImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.iv_top2;
      ImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.iv_top3;
      ImageView ivTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3 == null) {
        break missingId;
      }

      id = R.id.tv_name_first;
      TextView tvNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFirst == null) {
        break missingId;
      }

      id = R.id.tv_name_second;
      TextView tvNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSecond == null) {
        break missingId;
      }

      id = R.id.tv_name_third;
      TextView tvNameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThird == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as itemGame. Arguments must
      // follow the constructor's order, where a swap between two views of the same type would
      // still compile.
      return new HeaderSalableGameBinding((ConstraintLayout) rootView, btnDownloadFirst,
          btnDownloadSecond, btnDownloadThird, cvGameIconFirst, cvGameIconSecond, cvGameIconThird,
          itemGame, ivFrameFirst, ivFrameSecond, ivFrameThird, ivTable, ivTop1, ivTop2, ivTop3,
          tvNameFirst, tvNameSecond, tvNameThird);
    }
    // getResourceName turns the numeric id back into its package:type/entry name. For example, a
    // layout without iv_table gives the message Missing required view with ID:
    // <package>:id/iv_table.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout mismatch shows up when bind is called, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
