/*
 * Holds typed references to the views of the layout_game_detail_title layout, so callers read
 * views through final fields instead of repeated id lookups. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up twelve child views by id in a fixed order,
 * stops at the first one it cannot find and throws, or else builds the instance once all are
 * found. The instance keeps no other state, and getRoot returns the same ConstraintLayout that
 * bind received, which is also exposed as clGameTitle.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class LayoutGameDetailTitleBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot hands it out so callers can attach or show the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child, so the
   * two fields always refer to one view.
   */
  @NonNull
  public final ConstraintLayout clGameTitle;

  @NonNull
  public final CardView cvGameIcon;

  @NonNull
  public final ImageView imgGameIcon;

  @NonNull
  public final LinearLayout llCommunity;

  @NonNull
  public final RatingBar rbGameScore;

  @NonNull
  public final RecyclerView rvGameTag;

  @NonNull
  public final TextView tv07;

  @NonNull
  public final TextView tvFollowGame;

  @NonNull
  public final TextView tvGameDownloadNum;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSize;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private LayoutGameDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGameTitle, @NonNull CardView cvGameIcon,
      @NonNull ImageView imgGameIcon, @NonNull LinearLayout llCommunity,
      @NonNull RatingBar rbGameScore, @NonNull RecyclerView rvGameTag, @NonNull TextView tv07,
      @NonNull TextView tvFollowGame, @NonNull TextView tvGameDownloadNum,
      @NonNull TextView tvGameName, @NonNull TextView tvGameSize, @NonNull TextView tvSize,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clGameTitle = clGameTitle;
    this.cvGameIcon = cvGameIcon;
    this.imgGameIcon = imgGameIcon;
    this.llCommunity = llCommunity;
    this.rbGameScore = rbGameScore;
    this.rvGameTag = rvGameTag;
    this.tv07 = tv07;
    this.tvFollowGame = tvFollowGame;
    this.tvGameDownloadNum = tvGameDownloadNum;
    this.tvGameName = tvGameName;
    this.tvGameSize = tvGameSize;
    this.tvSize = tvSize;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no parent layout params to apply to the root, and nothing
    // gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so its layout params apply to the root, but passes false so the
    // inflater returns the layout root itself rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_game_detail_title, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameDetailTitleBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails and the block is left it still holds the
    // id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout clGameTitle = (ConstraintLayout) rootView;

      id = R.id.cv_game_icon;
      // A null result means no view with this id was found; assigning the result to a CardView
      // casts it, so a view of another type carrying this id throws ClassCastException.
      CardView cvGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvGameIcon == null) {
        // Leaves the labeled block with id still set to R.id.cv_game_icon, and none of the later
        // lookups run.
        break missingId;
      }

      id = R.id.img_game_icon;
      ImageView imgGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGameIcon == null) {
        break missingId;
      }

      id = R.id.ll_community;
      LinearLayout llCommunity = ViewBindings.findChildViewById(rootView, id);
      if (llCommunity == null) {
        break missingId;
      }

      id = R.id.rb_game_score;
      RatingBar rbGameScore = ViewBindings.findChildViewById(rootView, id);
      if (rbGameScore == null) {
        break missingId;
      }

      id = R.id.rv_game_tag;
      RecyclerView rvGameTag = ViewBindings.findChildViewById(rootView, id);
      if (rvGameTag == null) {
        break missingId;
      }

      id = R.id.tv_07;
      TextView tv07 = ViewBindings.findChildViewById(rootView, id);
      if (tv07 == null) {
        break missingId;
      }

      id = R.id.tv_follow_game;
      TextView tvFollowGame = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowGame == null) {
        break missingId;
      }

      id = R.id.tv_game_download_num;
      TextView tvGameDownloadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDownloadNum == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_size;
      TextView tvGameSize = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSize == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view, so no field of the new instance is
      // null.
      return new LayoutGameDetailTitleBinding((ConstraintLayout) rootView, clGameTitle, cvGameIcon,
          imgGameIcon, llCommunity, rbGameScore, rvGameTag, tv07, tvFollowGame, tvGameDownloadNum,
          tvGameName, tvGameSize, tvSize, tvText);
    }
    // Turns the failed id into its full resource name; for example, a missing tv_text gives a name
    // ending in id/tv_text, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
