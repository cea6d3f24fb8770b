/*
 * Binds the bottom bar layout, whose root is a LinearLayout, exposing one Button and two
 * ImageViews found by ID plus the root itself. inflate creates the view tree and passes it to
 * bind. bind throws if any of the three lookups returns null, so a returned binding always has all
 * fields set.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

/**
 * 底部下载按钮栏（评论/社区 + 下载）
 */
public final class LayoutBottomDowmloadButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgCommunity;

  /**
   * Holds the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llGameDownload;

  private LayoutBottomDowmloadButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownload, @NonNull ImageView imgComment, @NonNull ImageView imgCommunity,
      @NonNull LinearLayout llGameDownload) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.imgComment = imgComment;
    this.imgCommunity = imgCommunity;
    this.llGameDownload = llGameDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDowmloadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDowmloadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent; attaching by hand
    // below keeps it that way, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_dowmload_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDowmloadButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is set before each lookup, so a null result breaks to the throw below with id naming
    // that first missing view, for example img_comment if it were the one absent.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_community;
      ImageView imgCommunity = ViewBindings.findChildViewById(rootView, id);
      if (imgCommunity == null) {
        break missingId;
      }

      // The root view is cast rather than looked up, since findChildViewById only searches the
      // root's children; a root of any other type throws ClassCastException.
      LinearLayout llGameDownload = (LinearLayout) rootView;

      return new LayoutBottomDowmloadButtonBinding((LinearLayout) rootView, btnDownload, imgComment,
          imgCommunity, llGameDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
