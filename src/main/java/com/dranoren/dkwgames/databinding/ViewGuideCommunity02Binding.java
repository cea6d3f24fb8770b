/*
 * Binds the view_guide_community_02 layout, a RelativeLayout root holding six required image views
 * and two plain views. Callers inflate the layout through inflate, which passes the new root to
 * bind, or call bind on a view already inflated from it. bind searches the root's descendants for
 * each of the eight ids in a fixed order and throws NullPointerException for the first one it
 * cannot find. It builds the instance only when all are found, so no field is null.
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

public final class ViewGuideCommunity02Binding implements ViewBinding {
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

  @NonNull
  public final ImageView imgGuide02;

  @NonNull
  public final ImageView imgGuide03;

  /**
   * Typed as View, like viewTop, so bind accepts any view class for these ids.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final View viewTop;

  private ViewGuideCommunity02Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBorder01, @NonNull ImageView imgBtnNext, @NonNull ImageView imgBtnPass,
      @NonNull ImageView imgGuide01, @NonNull ImageView imgGuide02, @NonNull ImageView imgGuide03,
      @NonNull View viewStatusBar, @NonNull View viewTop) {
    this.rootView = rootView;
    this.imgBorder01 = imgBorder01;
    this.imgBtnNext = imgBtnNext;
    this.imgBtnPass = imgBtnPass;
    this.imgGuide01 = imgGuide01;
    this.imgGuide02 = imgGuide02;
    this.imgGuide03 = imgGuide03;
    this.viewStatusBar = viewStatusBar;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideCommunity02Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no layout params are taken and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideCommunity02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs. The parent only
    // lends layout params and addView attaches the root, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_guide_community_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideCommunity02Binding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it.
    int id;
    missingId: {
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

      // Each lookup casts its result to the declared type, so a view with this id but of a
      // different class throws ClassCastException. Only the first missing id in this order is
      // reported.
      id = R.id.img_guide_02;
      ImageView imgGuide02 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide02 == null) {
        break missingId;
      }

      id = R.id.img_guide_03;
      ImageView imgGuide03 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide03 == null) {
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

      // Reached after all eight lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ViewGuideCommunity02Binding((RelativeLayout) rootView, imgBorder01, imgBtnNext,
          imgBtnPass, imgGuide01, imgGuide02, imgGuide03, viewStatusBar, viewTop);
    }
    // The message uses the resource name, e.g. "com.dranoren.dkwgames:id/img_guide_03", so the missing
    // view is identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never holds a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
