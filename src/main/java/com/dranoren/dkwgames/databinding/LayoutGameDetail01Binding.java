/*
 * Gives typed access to the five child views of the game-detail layout, whose root is a
 * LinearLayout. The inflate methods inflate the layout and pass the root to bind. bind looks up
 * each child by id and builds the binding only if every view is found; otherwise it throws a
 * NullPointerException with the first missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.view.ScrollRecyclerView;

public final class LayoutGameDetail01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOpenComment;

  @NonNull
  public final ScrollRecyclerView rvGamePicture;

  @NonNull
  public final TextView tvGameDetail;

  @NonNull
  public final TextView tvGeneralize;

  @NonNull
  public final TextView tvOpenDetail;

  /**
   * Only bind calls this constructor. Its three TextView parameters must stay in the same order as
   * the call in bind, since a swap would still compile.
   */
  private LayoutGameDetail01Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOpenComment, @NonNull ScrollRecyclerView rvGamePicture,
      @NonNull TextView tvGameDetail, @NonNull TextView tvGeneralize,
      @NonNull TextView tvOpenDetail) {
    this.rootView = rootView;
    this.imgOpenComment = imgOpenComment;
    this.rvGamePicture = rvGamePicture;
    this.tvGameDetail = tvGameDetail;
    this.tvGeneralize = tvGeneralize;
    this.tvOpenDetail = tvOpenDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameDetail01Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameDetail01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own LinearLayout root because attachToRoot is false. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_game_detail_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all five ids. A different root type fails the cast
   * at the return, and a missing id fails with a NullPointerException.
   */
  @NonNull
  public static LayoutGameDetail01Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept for the error message.
    int id;
    missingId: {
      // The checks run top to bottom, so only the first absent view is reported. If
      // img_open_comment is missing, no further lookups run and the message names
      // img_open_comment.
      id = R.id.img_open_comment;
      ImageView imgOpenComment = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenComment == null) {
        break missingId;
      }

      id = R.id.rv_game_picture;
      ScrollRecyclerView rvGamePicture = ViewBindings.findChildViewById(rootView, id);
      if (rvGamePicture == null) {
        break missingId;
      }

      id = R.id.tv_game_detail;
      TextView tvGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetail == null) {
        break missingId;
      }

      id = R.id.tv_generalize;
      TextView tvGeneralize = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralize == null) {
        break missingId;
      }

      id = R.id.tv_open_detail;
      TextView tvOpenDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDetail == null) {
        break missingId;
      }

      return new LayoutGameDetail01Binding((LinearLayout) rootView, imgOpenComment, rvGamePicture,
          tvGameDetail, tvGeneralize, tvOpenDetail);
    }
    // id still refers to the lookup that failed when the block is exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
