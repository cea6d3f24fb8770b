/*
 * Holds typed references to the views of the item_new layout, so callers can reach them without
 * repeated ID lookups. Both inflate overloads inflate R.layout.item_new and pass the root to bind.
 * bind looks up each required child by ID and builds the instance through the private constructor.
 * bind can also be called on a view that was inflated elsewhere. If any child is missing, bind
 * throws rather than returning a partly filled binding, so every public field is non-null once an
 * instance exists.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ItemNewBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout, and the same object as llItem, because bind uses the
   * root itself for that field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxDeleteNews;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imgNodataPic;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final TextView tvNewContent;

  @NonNull
  public final TextView tvNewCreateTime;

  @NonNull
  public final TextView tvNewTitle;

  @NonNull
  public final TextView tvNodataHint;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final View vIsNew;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has succeeded.
   */
  private ItemNewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxDeleteNews,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imgNodataPic,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llNull, @NonNull TextView tvNewContent,
      @NonNull TextView tvNewCreateTime, @NonNull TextView tvNewTitle,
      @NonNull TextView tvNodataHint, @NonNull TextView tvNull, @NonNull TextView tvReadMore,
      @NonNull View vIsNew) {
    this.rootView = rootView;
    this.checkBoxDeleteNews = checkBoxDeleteNews;
    this.clContent = clContent;
    this.imgNodataPic = imgNodataPic;
    this.llItem = llItem;
    this.llNull = llNull;
    this.tvNewContent = tvNewContent;
    this.tvNewCreateTime = tvNewCreateTime;
    this.tvNewTitle = tvNewTitle;
    this.tvNodataHint = tvNodataHint;
    this.tvNull = tvNull;
    this.tvReadMore = tvReadMore;
    this.vIsNew = vIsNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated item gets no parent-derived layout params
    // and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent is still used
    // to generate LayoutParams while the add is done explicitly below. A true attachToParent needs
    // a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break out of this labeled block therefore
    // leaves id holding the first ID, in the order below, that was not found.
    missingId: {
      id = R.id.check_box_delete_news;
      CheckBox checkBoxDeleteNews = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDeleteNews == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.img_nodata_pic;
      ImageView imgNodataPic = ViewBindings.findChildViewById(rootView, id);
      if (imgNodataPic == null) {
        break missingId;
      }

      // The root is used as llItem with no lookup. The cast throws ClassCastException if the root
      // is not a LinearLayout, and it only runs after the three lookups above have succeeded.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_null;
      LinearLayout llNull = ViewBindings.findChildViewById(rootView, id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.tv_new_content;
      TextView tvNewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewContent == null) {
        break missingId;
      }

      id = R.id.tv_new_create_time;
      TextView tvNewCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      TextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitle == null) {
        break missingId;
      }

      id = R.id.tv_nodata_hint;
      TextView tvNodataHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNodataHint == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.v_is_new;
      View vIsNew = ViewBindings.findChildViewById(rootView, id);
      if (vIsNew == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root is passed both as rootView and
      // as llItem.
      return new ItemNewBinding((LinearLayout) rootView, checkBoxDeleteNews, clContent, imgNodataPic,
          llItem, llNull, tvNewContent, tvNewCreateTime, tvNewTitle, tvNodataHint, tvNull,
          tvReadMore, vIsNew);
    }
    // Suppose tv_new_content is absent: id still holds R.id.tv_new_content here, and the exception
    // message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
