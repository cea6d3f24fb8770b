/*
 * View binding for the gift detail header, with a LinearLayout root and five child views. inflate
 * always goes through bind, which checks the five ids in a fixed order: icon, game name, get
 * button, code, gift name. bind throws on the first one that is absent. Fields are final and set
 * only by the private constructor.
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

/**
 * Binds layout_gift_detail_head, the head of the gift detail page: game icon and name, gift name,
 * the claimed code and the claim button.
 */
public final class LayoutGiftDetailHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGameIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGiftCode;

  @NonNull
  public final TextView tvGiftName;

  private LayoutGiftDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGameIcon, @NonNull TextView tvGameName, @NonNull TextView tvGet,
      @NonNull TextView tvGiftCode, @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.imgGameIcon = imgGameIcon;
    this.tvGameName = tvGameName;
    this.tvGet = tvGet;
    this.tvGiftCode = tvGiftCode;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root itself; attaching is done
    // explicitly afterwards.
    View root = inflater.inflate(R.layout.layout_gift_detail_head, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftDetailHeadBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id first, so a break leaves id pointing at the first
    // missing view and skips the constructor call.
    missingId: {
      id = R.id.img_game_icon;
      ImageView imgGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_gift_code;
      TextView tvGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCode == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new LayoutGiftDetailHeadBinding((LinearLayout) rootView, imgGameIcon, tvGameName,
          tvGet, tvGiftCode, tvGiftName);
    }
    // Reached only through a break. A layout lacking both tv_get and tv_gift_code reports tv_get,
    // because checking stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
