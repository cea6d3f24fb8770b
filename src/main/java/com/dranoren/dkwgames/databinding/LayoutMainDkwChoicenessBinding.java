/*
 * Wraps the dkw choiceness section: a ConstraintLayout root with a RecyclerView list, a "more"
 * text and a recommend text. inflate builds R.layout.layout_main_dkw_choiceness and passes it to
 * bind. bind looks up the three children by ID in order and throws a NullPointerException naming
 * the first missing one, so a returned binding has every field set.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

/**
 * dkw精选
 */
public final class LayoutMainDkwChoicenessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a child: bind stores the cast root here as well as in rootView.
   */
  @NonNull
  public final ConstraintLayout clDkwChoiceness;

  @NonNull
  public final RecyclerView rvDkwChoiceness;

  @NonNull
  public final TextView tvDkwChoicenessMore;

  @NonNull
  public final TextView tvvRecommend;

  private LayoutMainDkwChoicenessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDkwChoiceness, @NonNull RecyclerView rvDkwChoiceness,
      @NonNull TextView tvDkwChoicenessMore, @NonNull TextView tvvRecommend) {
    this.rootView = rootView;
    this.clDkwChoiceness = clDkwChoiceness;
    this.rvDkwChoiceness = rvDkwChoiceness;
    this.tvDkwChoicenessMore = tvDkwChoicenessMore;
    this.tvvRecommend = tvvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainDkwChoicenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainDkwChoicenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; addView runs afterwards when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_dkw_choiceness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainDkwChoicenessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than a missing-view error.
      ConstraintLayout clDkwChoiceness = (ConstraintLayout) rootView;

      id = R.id.rv_dkw_choiceness;
      RecyclerView rvDkwChoiceness = ViewBindings.findChildViewById(rootView, id);
      if (rvDkwChoiceness == null) {
        break missingId;
      }

      id = R.id.tv_dkw_choiceness_more;
      TextView tvDkwChoicenessMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDkwChoicenessMore == null) {
        break missingId;
      }

      id = R.id.tvv_recommend;
      TextView tvvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvvRecommend == null) {
        break missingId;
      }

      // Reached only after all three lookups have returned non-null views.
      return new LayoutMainDkwChoicenessBinding((ConstraintLayout) rootView, clDkwChoiceness,
          rvDkwChoiceness, tvDkwChoicenessMore, tvvRecommend);
    }
    // For example, a missing list gives a message ending in "id/rv_dkw_choiceness", and the two
    // text lookups are then never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
