/*
 * Binds the layout_game_sell_input layout: one object holds final references to its edit texts,
 * radio buttons and group, a picture RecyclerView, label TextViews and plain View elements.
 * inflate builds the ConstraintLayout tree and hands it to bind. bind resolves each child in the
 * fixed order of its statements, breaks out at the first id it cannot find and turns that id into
 * a NullPointerException message. Only when all thirty-one lookups succeed does it cast the root
 * and call the private constructor, so each public field of a returned instance refers to a view.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class LayoutGameSellInputBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final EditText etRoleId;

  @NonNull
  public final EditText etRoleName;

  @NonNull
  public final EditText etSecondPsw;

  @NonNull
  public final EditText etSellMoney;

  @NonNull
  public final EditText etServer;

  @NonNull
  public final EditText etTitle;

  /**
   * Looked up from the root like every other view, not through rgSell, so it is found wherever it
   * sits in the tree.
   */
  @NonNull
  public final RadioButton rbSellKb;

  @NonNull
  public final RadioButton rbSellPlatform;

  @NonNull
  public final RadioGroup rgSell;

  @NonNull
  public final RecyclerView rvGamePicture;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tv06;

  @NonNull
  public final TextView tv07;

  @NonNull
  public final TextView tv08;

  @NonNull
  public final TextView tv09;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  /**
   * Typed as plain View, so any view carrying this id satisfies the lookup and no narrower cast
   * can fail.
   */
  @NonNull
  public final View view01;

  @NonNull
  public final View view02;

  @NonNull
  public final View view03;

  @NonNull
  public final View view04;

  @NonNull
  public final View view05;

  @NonNull
  public final View view06;

  @NonNull
  public final View view09;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  /**
   * Private, so instances only come from bind after every reference has been checked.
   */
  private LayoutGameSellInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDescribe, @NonNull EditText etRoleId, @NonNull EditText etRoleName,
      @NonNull EditText etSecondPsw, @NonNull EditText etSellMoney, @NonNull EditText etServer,
      @NonNull EditText etTitle, @NonNull RadioButton rbSellKb, @NonNull RadioButton rbSellPlatform,
      @NonNull RadioGroup rgSell, @NonNull RecyclerView rvGamePicture, @NonNull TextView tv01,
      @NonNull TextView tv02, @NonNull TextView tv03, @NonNull TextView tv04, @NonNull TextView tv05,
      @NonNull TextView tv06, @NonNull TextView tv07, @NonNull TextView tv08, @NonNull TextView tv09,
      @NonNull TextView tv12, @NonNull TextView tv13, @NonNull View view01, @NonNull View view02,
      @NonNull View view03, @NonNull View view04, @NonNull View view05, @NonNull View view06,
      @NonNull View view09, @NonNull View view12, @NonNull View view13) {
    this.rootView = rootView;
    this.etDescribe = etDescribe;
    this.etRoleId = etRoleId;
    this.etRoleName = etRoleName;
    this.etSecondPsw = etSecondPsw;
    this.etSellMoney = etSellMoney;
    this.etServer = etServer;
    this.etTitle = etTitle;
    this.rbSellKb = rbSellKb;
    this.rbSellPlatform = rbSellPlatform;
    this.rgSell = rgSell;
    this.rvGamePicture = rvGamePicture;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tv06 = tv06;
    this.tv07 = tv07;
    this.tv08 = tv08;
    this.tv09 = tv09;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.view01 = view01;
    this.view02 = view02;
    this.view03 = view03;
    this.view04 = view04;
    this.view05 = view05;
    this.view06 = view06;
    this.view09 = view09;
    this.view12 = view12;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameSellInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameSellInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent applies its layout params to the root; false makes the inflater
    // return the root itself rather than the parent, and attaching is handled below.
    View root = inflater.inflate(R.layout.layout_game_sell_input, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameSellInputBinding bind(@NonNull View rootView) {
    // Rewritten before each lookup so that, when the block is left early, it identifies the first
    // view that could not be found.
    int id;
    missingId: {
      id = R.id.et_describe;
      // A null result means no view with this id was found; assigning the result to an EditText
      // casts it, so a view of another type with this id throws ClassCastException instead.
      EditText etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
        // Exits the labeled block immediately, skipping every later lookup and the constructor
        // call.
        break missingId;
      }

      id = R.id.et_role_id;
      EditText etRoleId = ViewBindings.findChildViewById(rootView, id);
      if (etRoleId == null) {
        break missingId;
      }

      id = R.id.et_role_name;
      EditText etRoleName = ViewBindings.findChildViewById(rootView, id);
      if (etRoleName == null) {
        break missingId;
      }

      id = R.id.et_second_psw;
      EditText etSecondPsw = ViewBindings.findChildViewById(rootView, id);
      if (etSecondPsw == null) {
        break missingId;
      }

      id = R.id.et_sell_money;
      EditText etSellMoney = ViewBindings.findChildViewById(rootView, id);
      if (etSellMoney == null) {
        break missingId;
      }

      id = R.id.et_server;
      EditText etServer = ViewBindings.findChildViewById(rootView, id);
      if (etServer == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.rb_sell_kb;
      RadioButton rbSellKb = ViewBindings.findChildViewById(rootView, id);
      if (rbSellKb == null) {
        break missingId;
      }

      id = R.id.rb_sell_platform;
      RadioButton rbSellPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rbSellPlatform == null) {
        break missingId;
      }

      id = R.id.rg_sell;
      // Fetched as a separate view; the two radio buttons above are not read from it.
      RadioGroup rgSell = ViewBindings.findChildViewById(rootView, id);
      if (rgSell == null) {
        break missingId;
      }

      id = R.id.rv_game_picture;
      // Only the RecyclerView is bound here; its adapter and layout manager are not set by this
      // class.
      RecyclerView rvGamePicture = ViewBindings.findChildViewById(rootView, id);
      if (rvGamePicture == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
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

      id = R.id.tv_05;
      TextView tv05 = ViewBindings.findChildViewById(rootView, id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv_06;
      TextView tv06 = ViewBindings.findChildViewById(rootView, id);
      if (tv06 == null) {
        break missingId;
      }

      id = R.id.tv_07;
      TextView tv07 = ViewBindings.findChildViewById(rootView, id);
      if (tv07 == null) {
        break missingId;
      }

      id = R.id.tv_08;
      TextView tv08 = ViewBindings.findChildViewById(rootView, id);
      if (tv08 == null) {
        break missingId;
      }

      id = R.id.tv_09;
      TextView tv09 = ViewBindings.findChildViewById(rootView, id);
      if (tv09 == null) {
        break missingId;
      }

      id = R.id.tv_12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv_13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      // The View-typed lookups come last, so if both an EditText and one of these are absent, the
      // EditText's id is the one reported.
      id = R.id.view_01;
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.view_02;
      View view02 = ViewBindings.findChildViewById(rootView, id);
      if (view02 == null) {
        break missingId;
      }

      id = R.id.view_03;
      View view03 = ViewBindings.findChildViewById(rootView, id);
      if (view03 == null) {
        break missingId;
      }

      id = R.id.view_04;
      View view04 = ViewBindings.findChildViewById(rootView, id);
      if (view04 == null) {
        break missingId;
      }

      id = R.id.view_05;
      View view05 = ViewBindings.findChildViewById(rootView, id);
      if (view05 == null) {
        break missingId;
      }

      id = R.id.view_06;
      View view06 = ViewBindings.findChildViewById(rootView, id);
      if (view06 == null) {
        break missingId;
      }

      id = R.id.view_09;
      View view09 = ViewBindings.findChildViewById(rootView, id);
      if (view09 == null) {
        break missingId;
      }

      id = R.id.view_12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view_13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups returned a view; the root is cast to
      // ConstraintLayout here, so a root of another type throws ClassCastException only at this
      // point.
      return new LayoutGameSellInputBinding((ConstraintLayout) rootView, etDescribe, etRoleId,
          etRoleName, etSecondPsw, etSellMoney, etServer, etTitle, rbSellKb, rbSellPlatform, rgSell,
          rvGamePicture, tv01, tv02, tv03, tv04, tv05, tv06, tv07, tv08, tv09, tv12, tv13, view01,
          view02, view03, view04, view05, view06, view09, view12, view13);
    }
    // Example: if both et_title and tv_05 are absent, the et_title lookup runs first and breaks,
    // so id holds R.id.et_title and the name ends in id/et_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, so no field of a
    // returned binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
