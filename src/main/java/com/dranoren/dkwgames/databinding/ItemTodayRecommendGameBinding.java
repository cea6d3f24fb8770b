/*
 * Binds the item_today_recommend_game layout, whose root is a LinearLayout, to three public view
 * fields. inflate creates the tree and calls bind, which finds the button, image and text views by
 * id and builds the binding. A missing id stops bind with a NullPointerException that names it.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ItemTodayRecommendGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecommendGameDownlaod;

  @NonNull
  public final ImageView ivTodayGameicon;

  @NonNull
  public final TextView tvTodayGamename;

  private ItemTodayRecommendGameBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRecommendGameDownlaod, @NonNull ImageView ivTodayGameicon,
      @NonNull TextView tvTodayGamename) {
    this.rootView = rootView;
    this.btnRecommendGameDownlaod = btnRecommendGameDownlaod;
    this.ivTodayGameicon = ivTodayGameicon;
    this.tvTodayGamename = tvTodayGamename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayRecommendGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayRecommendGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand when asked, so bind always gets the layout root;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_today_recommend_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayRecommendGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup; breaking out on a null leaves it pointing at the view
    // that was not found.
    missingId: {
      id = R.id.btn_recommend_game_downlaod;
      Button btnRecommendGameDownlaod = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommendGameDownlaod == null) {
        break missingId;
      }

      id = R.id.iv_today_gameicon;
      ImageView ivTodayGameicon = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayGameicon == null) {
        break missingId;
      }

      id = R.id.tv_today_gamename;
      TextView tvTodayGamename = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayGamename == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here even
      // though all three lookups succeeded.
      return new ItemTodayRecommendGameBinding((LinearLayout) rootView, btnRecommendGameDownlaod,
          ivTodayGameicon, tvTodayGamename);
    }
    // getResourceName yields package:id/entry, for example ending in id/tv_today_gamename if only
    // the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
