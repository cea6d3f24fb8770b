/*
 * Holds typed, final references to the views of the activity_new_user_welfare layout, built
 * through inflate, which inflates the layout and passes its root to bind, or through bind on an
 * existing root. bind finds each required view by id in field order, wraps the included title
 * section in its own LayoutReturnTitleBinding, and throws naming the first id it cannot find.
 * getRoot gives back the same root that bind received.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ActivityNewUserWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRv;

  @NonNull
  public final ConstraintLayout clRvTop;

  /**
   * Holds the nested binding for the included section, not the included view itself; its views are
   * reached through this object.
   */
  @NonNull
  public final LayoutReturnTitleBinding include;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final NestedScrollView nsScorll;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayBottom;

  @NonNull
  public final TextView tvTopRight;

  @NonNull
  public final TextView vBlock1;

  @NonNull
  public final TextView vBlock2;

  /**
   * Private so instances come only from bind, once every required view has been found.
   */
  private ActivityNewUserWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRv, @NonNull ConstraintLayout clRvTop,
      @NonNull LayoutReturnTitleBinding include, @NonNull ImageView ivCrown,
      @NonNull ImageView ivTop, @NonNull NestedScrollView nsScorll,
      @NonNull RecyclerView rvCommon, @NonNull TextView tvDay, @NonNull TextView tvDayBottom,
      @NonNull TextView tvTopRight, @NonNull TextView vBlock1, @NonNull TextView vBlock2) {
    this.rootView = rootView;
    this.clRv = clRv;
    this.clRvTop = clRvTop;
    this.include = include;
    this.ivCrown = ivCrown;
    this.ivTop = ivTop;
    this.nsScorll = nsScorll;
    this.rvCommon = rvCommon;
    this.tvDay = tvDay;
    this.tvDayBottom = tvDayBottom;
    this.tvTopRight = tvTopRight;
    this.vBlock1 = vBlock1;
    this.vBlock2 = vBlock2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching, if requested, is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_user_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserWelfareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_rv;
      ConstraintLayout clRv = ViewBindings.findChildViewById(rootView, id);
      if (clRv == null) {
        break missingId;
      }

      id = R.id.cl_rv_top;
      ConstraintLayout clRvTop = ViewBindings.findChildViewById(rootView, id);
      if (clRvTop == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View because its concrete type comes from the included layout; the null
      // check runs before the nested bind, so a missing include is reported under R.id.include.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, in the same lookup order, and
      // it replaces the raw view in the constructor call.
      LayoutReturnTitleBinding binding_include = LayoutReturnTitleBinding.bind(include);

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ns_scorll;
      NestedScrollView nsScorll = ViewBindings.findChildViewById(rootView, id);
      if (nsScorll == null) {
        break missingId;
      }

      id = R.id.rv_common;
      RecyclerView rvCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvCommon == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_bottom;
      TextView tvDayBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDayBottom == null) {
        break missingId;
      }

      id = R.id.tv_top_right;
      TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      id = R.id.v_block_1;
      // vBlock1 and vBlock2 are typed as TextView, so their layout elements must be TextViews or
      // subclasses; otherwise the assignment from the generic lookup throws ClassCastException.
      TextView vBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (vBlock1 == null) {
        break missingId;
      }

      id = R.id.v_block_2;
      TextView vBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (vBlock2 == null) {
        break missingId;
      }

      // Reached only when all required lookups succeeded; the root is cast to ConstraintLayout,
      // which throws ClassCastException for any other root type.
      return new ActivityNewUserWelfareBinding((ConstraintLayout) rootView, clRv, clRvTop,
          binding_include, ivCrown, ivTop, nsScorll, rvCommon, tvDay, tvDayBottom, tvTopRight,
          vBlock1, vBlock2);
    }
    // On a break, id is the first missing one, for example R.id.tv_day if cl_rv through rv_common
    // were all found; its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
