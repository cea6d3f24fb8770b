/*
 * View binding for layout_game_sell_selected: a LinearLayout root holding three text views,
 * tvSelectGame, tvSelectAccount and tvRechargeMoney. Both inflate overloads end in bind, which
 * looks each view up by id and either builds the binding or throws, naming the first missing view.
 * The root and views are fixed at construction and exposed as final fields.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class LayoutGameSellSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRechargeMoney;

  @NonNull
  public final TextView tvSelectAccount;

  @NonNull
  public final TextView tvSelectGame;

  private LayoutGameSellSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRechargeMoney, @NonNull TextView tvSelectAccount,
      @NonNull TextView tvSelectGame) {
    this.rootView = rootView;
    this.tvRechargeMoney = tvRechargeMoney;
    this.tvSelectAccount = tvSelectAccount;
    this.tvSelectGame = tvSelectGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameSellSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the XML root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameSellSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the layout's own root rather
    // than the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_game_sell_selected, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameSellSelectedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_recharge_money;
      TextView tvRechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeMoney == null) {
        break missingId;
      }

      id = R.id.tv_select_account;
      TextView tvSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAccount == null) {
        break missingId;
      }

      id = R.id.tv_select_game;
      TextView tvSelectGame = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGame == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutGameSellSelectedBinding((LinearLayout) rootView, tvRechargeMoney,
          tvSelectAccount, tvSelectGame);
    }
    // id still holds the lookup that failed. If tv_select_account is missing, the message names
    // that resource, not tv_recharge_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
