/*
 * Ties the header_subscribe_game layout to one object with typed references to its root and to
 * fifteen views inside it. Among these are a BlurView, a VideoView, download and subscribe
 * buttons, two nested ConstraintLayouts, two cards and several texts. inflate builds the tree and
 * passes it to bind; bind can also be given an existing tree. bind looks up each id in a fixed
 * order and either builds the binding with every view or throws, naming the first id it could not
 * find. The fields are final, so the views a binding points to never change after construction.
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

import eightbitlab.com.blurview.BlurView;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Only bind constructs instances, so each public field refers to a view that was present when bind
 * ran.
 */
public final class HeaderSubscribeGameBinding implements ViewBinding {
  /**
   * Same object as itemGame; both come from casting the view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView bottomBlurView;

  @NonNull
  public final Button btnHeaderDownload;

  @NonNull
  public final Button btnHeaderSubscribe;

  @NonNull
  public final ConstraintLayout clBlurRoot;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cvGameImg;

  @NonNull
  public final ConstraintLayout itemGame;

  @NonNull
  public final ImageView ivHeaderGameImg;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvHeaderGameContent;

  @NonNull
  public final TextView tvHeaderGameName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTop;

  /**
   * Typed as plain View, so any view class with id v_tag satisfies the lookup; only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View vTag;

  /**
   * Uses the VideoView type from the imported xyz.doikki player package, not
   * android.widget.VideoView. A layout element of another class with id video_view fails with
   * ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Only stores the views. Every null check happens in bind before this constructor is reached.
   */
  private HeaderSubscribeGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView bottomBlurView, @NonNull Button btnHeaderDownload,
      @NonNull Button btnHeaderSubscribe, @NonNull ConstraintLayout clBlurRoot,
      @NonNull ConstraintLayout clBottom, @NonNull CardView cv1, @NonNull CardView cvGameImg,
      @NonNull ConstraintLayout itemGame, @NonNull ImageView ivHeaderGameImg,
      @NonNull ImageView ivTop, @NonNull TextView tvHeaderGameContent,
      @NonNull TextView tvHeaderGameName, @NonNull TextView tvTime, @NonNull TextView tvTop,
      @NonNull View vTag, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bottomBlurView = bottomBlurView;
    this.btnHeaderDownload = btnHeaderDownload;
    this.btnHeaderSubscribe = btnHeaderSubscribe;
    this.clBlurRoot = clBlurRoot;
    this.clBottom = clBottom;
    this.cv1 = cv1;
    this.cvGameImg = cvGameImg;
    this.itemGame = itemGame;
    this.ivHeaderGameImg = ivHeaderGameImg;
    this.ivTop = ivTop;
    this.tvHeaderGameContent = tvHeaderGameContent;
    this.tvHeaderGameName = tvHeaderGameName;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.vTag = vTag;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSubscribeGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root is neither attached nor given container layout params, so the
    // caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSubscribeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the inflater return the layout root itself, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.header_subscribe_game, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSubscribeGameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Reaching the end of this block is impossible without the return, so the lines after it run
    // only after a break.
    missingId: {
      id = R.id.bottomBlurView;
      BlurView bottomBlurView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlurView == null) {
        break missingId;
      }

      id = R.id.btn_header_download;
      Button btnHeaderDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderDownload == null) {
        break missingId;
      }

      id = R.id.btn_header_subscribe;
      Button btnHeaderSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderSubscribe == null) {
        break missingId;
      }

      id = R.id.cl_blur_root;
      ConstraintLayout clBlurRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBlurRoot == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cv_1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv_game_img;
      CardView cvGameImg = ViewBindings.findChildViewById(rootView, id);
      if (cvGameImg == null) {
        break missingId;
      }

      // The root is cast, not looked up, and id is left unchanged, so errors from later lookups
      // still name their own ids.
      ConstraintLayout itemGame = (ConstraintLayout) rootView;

      id = R.id.iv_header_game_img;
      ImageView ivHeaderGameImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderGameImg == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_header_game_content;
      TextView tvHeaderGameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderGameContent == null) {
        break missingId;
      }

      id = R.id.tv_header_game_name;
      TextView tvHeaderGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderGameName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.v_tag;
      View vTag = ViewBindings.findChildViewById(rootView, id);
      if (vTag == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root appears twice, as the private root and as itemGame. The argument order must match
      // the constructor's parameters exactly.
      return new HeaderSubscribeGameBinding((ConstraintLayout) rootView, bottomBlurView,
          btnHeaderDownload, btnHeaderSubscribe, clBlurRoot, clBottom, cv1, cvGameImg, itemGame,
          ivHeaderGameImg, ivTop, tvHeaderGameContent, tvHeaderGameName, tvTime, tvTop, vTag,
          videoView);
    }
    // The failing id is turned back into its resource name; a layout missing video_view yields
    // Missing required view with ID: <package>:id/video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
