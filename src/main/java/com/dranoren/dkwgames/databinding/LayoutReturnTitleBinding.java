/*
 * View binding for layout_return_title: a ConstraintLayout root with a return image, a title text
 * and a second text view. The inflate overloads route through bind, which resolves the three ids
 * in order. bind either builds the binding or throws, naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class LayoutReturnTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private LayoutReturnTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgReturn, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgReturn = imgReturn;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReturnTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add the root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReturnTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is this layout's root and can be bound
    // directly.
    View root = inflater.inflate(R.layout.layout_return_title, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReturnTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.img_return;
      ImageView imgReturn = ViewBindings.findChildViewById(rootView, id);
      if (imgReturn == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three views were found; the cast requires the layout root to be a ConstraintLayout,
      // otherwise ClassCastException.
      return new LayoutReturnTitleBinding((ConstraintLayout) rootView, imgReturn, tvText, tvTitle);
    }
    // id is the first lookup that failed. If tv_text and tv_title are both missing, the message
    // names tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
