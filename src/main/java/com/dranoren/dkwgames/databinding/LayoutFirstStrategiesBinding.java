/*
 * Gives typed access to the five child views of the first-strategies layout. Both inflate methods
 * pass their root to bind, which looks up each view by id and creates the binding only when all
 * five are present. If any is absent, bind throws a NullPointerException naming the first missing
 * id.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class LayoutFirstStrategiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvStrategy;

  @NonNull
  public final ImageView firstImg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvStrategyName;

  /**
   * Only bind calls this constructor. The three TextView parameters could be swapped without a
   * compile error, so keep their order identical to the call in bind.
   */
  private LayoutFirstStrategiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvStrategy, @NonNull ImageView firstImg, @NonNull TextView tvDate,
      @NonNull TextView tvNull, @NonNull TextView tvStrategyName) {
    this.rootView = rootView;
    this.cvStrategy = cvStrategy;
    this.firstImg = firstImg;
    this.tvDate = tvDate;
    this.tvNull = tvNull;
    this.tvStrategyName = tvStrategyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstStrategiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirstStrategiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root is returned rather than parent. attachToParent
    // must be false whenever parent is null, because parent.addView is called without a check.
    View root = inflater.inflate(R.layout.layout_first_strategies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Otherwise the cast at the return throws
   * ClassCastException after all five lookups.
   */
  @NonNull
  public static LayoutFirstStrategiesBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both first_img and tv_date are missing,
      // the block exits at the second lookup and the message names first_img.
      id = R.id.cv_strategy;
      CardView cvStrategy = ViewBindings.findChildViewById(rootView, id);
      if (cvStrategy == null) {
        break missingId;
      }

      id = R.id.first_img;
      ImageView firstImg = ViewBindings.findChildViewById(rootView, id);
      if (firstImg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tv_strategy_name;
      TextView tvStrategyName = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyName == null) {
        break missingId;
      }

      return new LayoutFirstStrategiesBinding((ConstraintLayout) rootView, cvStrategy, firstImg,
          tvDate, tvNull, tvStrategyName);
    }
    // id holds the failed lookup, so the message shows its resource name instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
