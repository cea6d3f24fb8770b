/*
 * Binds the layout_game_edition_info layout: inflate builds its ConstraintLayout tree, and bind
 * looks up one button and seven text views and stores them in final fields. Lookups run in a fixed
 * order, and the first id that cannot be found is reported in a NullPointerException. The root is
 * cast to ConstraintLayout only after every child lookup has succeeded.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class LayoutGameEditionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tvEditionInfo;

  @NonNull
  public final TextView tvKfPhone;

  @NonNull
  public final TextView tvUpdataGameTime;

  /**
   * Private, so the only route in is bind, which has already verified that each view exists.
   */
  private LayoutGameEditionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFeedback, @NonNull TextView tv, @NonNull TextView tv01,
      @NonNull TextView tv03, @NonNull TextView tv04, @NonNull TextView tvEditionInfo,
      @NonNull TextView tvKfPhone, @NonNull TextView tvUpdataGameTime) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.tv = tv;
    this.tv01 = tv01;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tvEditionInfo = tvEditionInfo;
    this.tvKfPhone = tvKfPhone;
    this.tvUpdataGameTime = tvUpdataGameTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameEditionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params apply and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameEditionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params shape the root, while false keeps the returned
    // view as the layout root instead of the parent.
    View root = inflater.inflate(R.layout.layout_game_edition_info, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameEditionInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the exact view that was absent.
    int id;
    missingId: {
      id = R.id.btn_feedback;
      // The assignment casts the result to Button, so a non-Button view with this id throws
      // ClassCastException rather than being reported as missing.
      Button btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_04;
      TextView tv04 = ViewBindings.findChildViewById(rootView, id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv_edition_info;
      TextView tvEditionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditionInfo == null) {
        break missingId;
      }

      id = R.id.tv_kf_phone;
      TextView tvKfPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvKfPhone == null) {
        break missingId;
      }

      id = R.id.tv_updata_game_time;
      TextView tvUpdataGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdataGameTime == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all the children have been found.
      return new LayoutGameEditionInfoBinding((ConstraintLayout) rootView, btnFeedback, tv, tv01,
          tv03, tv04, tvEditionInfo, tvKfPhone, tvUpdataGameTime);
    }
    // Example: if tv_kf_phone is absent, id still holds R.id.tv_kf_phone and the resource name in
    // the message ends in id/tv_kf_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
