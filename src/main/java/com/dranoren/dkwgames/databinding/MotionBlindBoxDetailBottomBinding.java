/*
 * Holds typed references to the views of the motion_blind_box_detail_bottom layout, whose root is
 * a LinearLayout holding image views, text views, two ConstraintLayouts and a MotionLayout. A
 * caller either inflates the layout through inflate, which passes the new root to bind, or calls
 * bind on a view already inflated from it. bind finds each required child by id in a fixed order
 * and throws NullPointerException naming the first one absent. Otherwise the private constructor
 * stores the views, so no field of an instance is null, and an instance keeps no other state.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class MotionBlindBoxDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBtnLeft;

  @NonNull
  public final ImageView imgBtnRight;

  @NonNull
  public final ImageView imgBtnRightSilver;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final ImageView imgSwitchGold;

  @NonNull
  public final ImageView imgSwitchSilver;

  /**
   * Not a child lookup: bind fills it by casting the root, because the root is itself this
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout mlBtnLeft;

  @NonNull
  public final ConstraintLayout mlBtnRight;

  @NonNull
  public final MotionLayout mlSwitch;

  @NonNull
  public final AppCompatTextView tvBtnLeftNum;

  @NonNull
  public final AppCompatTextView tvBtnRightNum;

  @NonNull
  public final AppCompatTextView tvBtnRightSilverNum;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private MotionBlindBoxDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBtnLeft, @NonNull ImageView imgBtnRight,
      @NonNull ImageView imgBtnRightSilver, @NonNull ImageView imgStart,
      @NonNull ImageView imgSwitchGold, @NonNull ImageView imgSwitchSilver,
      @NonNull LinearLayout llBottom, @NonNull ConstraintLayout mlBtnLeft,
      @NonNull ConstraintLayout mlBtnRight, @NonNull MotionLayout mlSwitch,
      @NonNull AppCompatTextView tvBtnLeftNum, @NonNull AppCompatTextView tvBtnRightNum,
      @NonNull AppCompatTextView tvBtnRightSilverNum) {
    this.rootView = rootView;
    this.imgBtnLeft = imgBtnLeft;
    this.imgBtnRight = imgBtnRight;
    this.imgBtnRightSilver = imgBtnRightSilver;
    this.imgStart = imgStart;
    this.imgSwitchGold = imgSwitchGold;
    this.imgSwitchSilver = imgSwitchSilver;
    this.llBottom = llBottom;
    this.mlBtnLeft = mlBtnLeft;
    this.mlBtnRight = mlBtnRight;
    this.mlSwitch = mlSwitch;
    this.tvBtnLeftNum = tvBtnLeftNum;
    this.tvBtnRightNum = tvBtnRightNum;
    this.tvBtnRightSilverNum = tvBtnRightSilverNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotionBlindBoxDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no parent layout params and the
    // addView branch is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotionBlindBoxDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because with true LayoutInflater would return the parent instead
    // of the inflated root that bind needs. A given parent still supplies layout params, and
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.motion_blind_box_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotionBlindBoxDetailBottomBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself. Lookups stop at
      // the first missing view, so if img_start and ml_switch were both absent, only img_start
      // would be reported. A view found under an id but of another type fails the cast with
      // ClassCastException.
      id = R.id.img_btn_left;
      ImageView imgBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLeft == null) {
        break missingId;
      }

      id = R.id.img_btn_right;
      ImageView imgBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRight == null) {
        break missingId;
      }

      id = R.id.img_btn_right_silver;
      ImageView imgBtnRightSilver = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRightSilver == null) {
        break missingId;
      }

      id = R.id.img_start;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.img_switch_gold;
      ImageView imgSwitchGold = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchGold == null) {
        break missingId;
      }

      id = R.id.img_switch_silver;
      ImageView imgSwitchSilver = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchSilver == null) {
        break missingId;
      }

      // Cast instead of looked up, because the root is this view. A root that is not a
      // LinearLayout throws ClassCastException here, but only after the first six lookups have
      // passed.
      LinearLayout llBottom = (LinearLayout) rootView;

      id = R.id.ml_btn_left;
      ConstraintLayout mlBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (mlBtnLeft == null) {
        break missingId;
      }

      id = R.id.ml_btn_right;
      ConstraintLayout mlBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (mlBtnRight == null) {
        break missingId;
      }

      id = R.id.ml_switch;
      MotionLayout mlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mlSwitch == null) {
        break missingId;
      }

      id = R.id.tv_btn_left_num;
      AppCompatTextView tvBtnLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLeftNum == null) {
        break missingId;
      }

      id = R.id.tv_btn_right_num;
      AppCompatTextView tvBtnRightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRightNum == null) {
        break missingId;
      }

      id = R.id.tv_btn_right_silver_num;
      AppCompatTextView tvBtnRightSilverNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRightSilverNum == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The root is passed twice, as rootView
      // and as llBottom.
      return new MotionBlindBoxDetailBottomBinding((LinearLayout) rootView, imgBtnLeft,
          imgBtnRight, imgBtnRightSilver, imgStart, imgSwitchGold, imgSwitchSilver, llBottom,
          mlBtnLeft, mlBtnRight, mlSwitch, tvBtnLeftNum, tvBtnRightNum, tvBtnRightSilverNum);
    }
    // Turns the numeric id into its resource name for the message, e.g.
    // "com.dranoren.dkwgames:id/img_start".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never gets a binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
