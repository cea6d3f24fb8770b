/*
 * Binds the view_guide_community_01 layout, a RelativeLayout root holding four required image
 * views and two plain views, viewStatusBar and viewTop. inflate creates the layout and passes its
 * root to bind, and bind can also be used on its own with a view already inflated from it. bind
 * finds the six children by id in a fixed order and throws NullPointerException for the first one
 * absent, so an instance always has every field set.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ViewGuideCommunity01Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBorder01;

  @NonNull
  public final ImageView imgBtnNext;

  @NonNull
  public final ImageView imgBtnPass;

  @NonNull
  public final ImageView imgGuide01;

  /**
   * viewStatusBar and viewTop are typed as View, so any view class under their ids binds.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final View viewTop;

  private ViewGuideCommunity01Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBorder01, @NonNull ImageView imgBtnNext, @NonNull ImageView imgBtnPass,
      @NonNull ImageView imgGuide01, @NonNull View viewStatusBar, @NonNull View viewTop) {
    this.rootView = rootView;
    this.imgBorder01 = imgBorder01;
    this.imgBtnNext = imgBtnNext;
    this.imgBtnPass = imgBtnPass;
    this.imgGuide01 = imgGuide01;
    this.viewStatusBar = viewStatusBar;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideCommunity01Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params and no addView call is
    // made.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideCommunity01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is needed because true would make the call return the parent, not the root that bind
    // reads. addView attaches the root instead, so it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_guide_community_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideCommunity01Binding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      // Lookups search below the root and stop at the first missing view. With img_btn_next and
      // view_top both absent, only img_btn_next is reported.
      id = R.id.img_border_01;
      ImageView imgBorder01 = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder01 == null) {
        break missingId;
      }

      id = R.id.img_btn_next;
      ImageView imgBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnNext == null) {
        break missingId;
      }

      id = R.id.img_btn_pass;
      ImageView imgBtnPass = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPass == null) {
        break missingId;
      }

      id = R.id.img_guide_01;
      ImageView imgGuide01 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide01 == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // All six views were found at this point. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ViewGuideCommunity01Binding((RelativeLayout) rootView, imgBorder01, imgBtnNext,
          imgBtnPass, imgGuide01, viewStatusBar, viewTop);
    }
    // Gives the full resource name, e.g. "com.dranoren.dkwgames:id/view_top", so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
