/*
 * Gives typed access to the views of the contact-customer-service layout. Both inflate methods end
 * in bind, and bind may also be called directly on a root that is already inflated. bind looks up
 * fifteen child views by id in a fixed order and builds the binding only when all of them are
 * found; otherwise it throws, naming the first id that was not found. Every field is final and set
 * once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class LayoutContactCustomerServiceBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public view fields can be null, because bind calls the constructor only after
   * every lookup has returned a view.
   */
  @NonNull
  public final Button btnCopyQqCustomerService;

  @NonNull
  public final Button btnCopyWxCustomerService;

  @NonNull
  public final ConstraintLayout clServer;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clWxCustomerService;

  @NonNull
  public final ImageView imgQqCustomerService;

  @NonNull
  public final ImageView imgServer;

  @NonNull
  public final ImageView imgWxCustomerService;

  @NonNull
  public final LinearLayout llWxNumber;

  @NonNull
  public final TextView tvContactCustomerService;

  @NonNull
  public final TextView tvContactCustomerServiceText;

  @NonNull
  public final TextView tvContactCustomerServiceTitle;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvWxCustomerService;

  @NonNull
  public final TextView tvWxCustomerServiceText;

  /**
   * The only caller is bind. Parameters of the same type, such as the two Buttons or the five
   * TextViews, would still compile if swapped, so their order must match the argument list in bind
   * exactly.
   */
  private LayoutContactCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCopyQqCustomerService, @NonNull Button btnCopyWxCustomerService,
      @NonNull ConstraintLayout clServer, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clWxCustomerService, @NonNull ImageView imgQqCustomerService,
      @NonNull ImageView imgServer, @NonNull ImageView imgWxCustomerService,
      @NonNull LinearLayout llWxNumber, @NonNull TextView tvContactCustomerService,
      @NonNull TextView tvContactCustomerServiceText,
      @NonNull TextView tvContactCustomerServiceTitle, @NonNull TextView tvServer,
      @NonNull TextView tvWxCustomerService, @NonNull TextView tvWxCustomerServiceText) {
    this.rootView = rootView;
    this.btnCopyQqCustomerService = btnCopyQqCustomerService;
    this.btnCopyWxCustomerService = btnCopyWxCustomerService;
    this.clServer = clServer;
    this.clTitle = clTitle;
    this.clWxCustomerService = clWxCustomerService;
    this.imgQqCustomerService = imgQqCustomerService;
    this.imgServer = imgServer;
    this.imgWxCustomerService = imgWxCustomerService;
    this.llWxNumber = llWxNumber;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvContactCustomerServiceText = tvContactCustomerServiceText;
    this.tvContactCustomerServiceTitle = tvContactCustomerServiceTitle;
    this.tvServer = tvServer;
    this.tvWxCustomerService = tvWxCustomerService;
    this.tvWxCustomerServiceText = tvWxCustomerServiceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Does no lookup. It only returns the stored root to satisfy ViewBinding.
    return rootView;
  }

  @NonNull
  public static LayoutContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root. When attachToParent is
   * true, parent must be non-null, because addView is called on it without a check.
   */
  @NonNull
  public static LayoutContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, and bind
    // needs that root to search.
    View root = inflater.inflate(R.layout.layout_contact_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Any other type fails the cast at the return with a
   * ClassCastException, even after all fifteen lookups have succeeded.
   */
  @NonNull
  public static LayoutContactCustomerServiceBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept for the error message.
    int id;
    missingId: {
      // Only the earliest missing view is reported. For example, if cl_server and tv_server are
      // both absent, the two buttons are found, the third lookup fails, and the error names
      // cl_server.
      id = R.id.btn_copy_qq_customer_service;
      Button btnCopyQqCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyQqCustomerService == null) {
        break missingId;
      }

      id = R.id.btn_copy_wx_customer_service;
      Button btnCopyWxCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyWxCustomerService == null) {
        break missingId;
      }

      id = R.id.cl_server;
      ConstraintLayout clServer = ViewBindings.findChildViewById(rootView, id);
      if (clServer == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_wx_customer_service;
      ConstraintLayout clWxCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (clWxCustomerService == null) {
        break missingId;
      }

      id = R.id.img_qq_customer_service;
      ImageView imgQqCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (imgQqCustomerService == null) {
        break missingId;
      }

      id = R.id.img_server;
      ImageView imgServer = ViewBindings.findChildViewById(rootView, id);
      if (imgServer == null) {
        break missingId;
      }

      id = R.id.img_wx_customer_service;
      ImageView imgWxCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (imgWxCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_wx_number;
      LinearLayout llWxNumber = ViewBindings.findChildViewById(rootView, id);
      if (llWxNumber == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_service;
      TextView tvContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_service_text;
      TextView tvContactCustomerServiceText = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerServiceText == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_service_title;
      TextView tvContactCustomerServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_wx_customer_service;
      TextView tvWxCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_wx_customer_service_text;
      TextView tvWxCustomerServiceText = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCustomerServiceText == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups returned non-null views.
      return new LayoutContactCustomerServiceBinding((ConstraintLayout) rootView,
          btnCopyQqCustomerService, btnCopyWxCustomerService, clServer, clTitle,
          clWxCustomerService, imgQqCustomerService, imgServer, imgWxCustomerService, llWxNumber,
          tvContactCustomerService, tvContactCustomerServiceText, tvContactCustomerServiceTitle,
          tvServer, tvWxCustomerService, tvWxCustomerServiceText);
    }
    // id still holds the lookup that failed, so getResourceName turns it into the readable
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
