/*
 * Binds the activity_faq layout: fifteen required children, among them an input field, a submit
 * button, a RecyclerView, image views and text views, are looked up under a ConstraintLayout root
 * and stored as final fields. Callers either use an inflate method, which builds the tree and
 * forwards its root to bind, or call bind on an existing tree. bind tries the IDs in field order,
 * stops at the first missing one and throws a NullPointerException with its resource name. As a
 * result, the private constructor only ever receives non-null views.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ActivityFaqBinding implements ViewBinding {
  /**
   * The layout's root; returned by getRoot and not counted among the fifteen children found in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clKefu;

  @NonNull
  public final ConstraintLayout clReturnTitle;

  /**
   * The declared type sets what the layout element must be: findChildViewById returns an unchecked
   * generic, so an element with ID et_input that is not an AppCompatEditText fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final ImageView imgImg;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final ImageView imgSmall;

  @NonNull
  public final ImageView ivCdkey;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCdkey;

  @NonNull
  public final TextView tvNewNews;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; its parameter order must match the call at the end of bind, since many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private ActivityFaqBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clKefu,
      @NonNull ConstraintLayout clReturnTitle, @NonNull AppCompatEditText etInput,
      @NonNull ImageView imgImg, @NonNull ImageView imgReturn, @NonNull ImageView imgSmall,
      @NonNull ImageView ivCdkey, @NonNull LinearLayout llNews, @NonNull RecyclerView rv,
      @NonNull TextView tvCdkey, @NonNull TextView tvNewNews, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clBottom = clBottom;
    this.clKefu = clKefu;
    this.clReturnTitle = clReturnTitle;
    this.etInput = etInput;
    this.imgImg = imgImg;
    this.imgReturn = imgReturn;
    this.imgSmall = imgSmall;
    this.ivCdkey = ivCdkey;
    this.llNews = llNews;
    this.rv = rv;
    this.tvCdkey = tvCdkey;
    this.tvNewNews = tvNewNews;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the inflater ignores layout_ attributes on the layout's root;
    // use the three-argument form to have them applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the layout root instead of parent, which
    // bind needs; the addView below does the attaching instead.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A successful pass returns from inside this labeled block, so the code after it runs only
    // after a break from a failed lookup.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_kefu;
      ConstraintLayout clKefu = ViewBindings.findChildViewById(rootView, id);
      if (clKefu == null) {
        break missingId;
      }

      id = R.id.cl_return_title;
      ConstraintLayout clReturnTitle = ViewBindings.findChildViewById(rootView, id);
      if (clReturnTitle == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.img_img;
      ImageView imgImg = ViewBindings.findChildViewById(rootView, id);
      if (imgImg == null) {
        break missingId;
      }

      id = R.id.img_return;
      ImageView imgReturn = ViewBindings.findChildViewById(rootView, id);
      if (imgReturn == null) {
        break missingId;
      }

      id = R.id.img_small;
      ImageView imgSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgSmall == null) {
        break missingId;
      }

      id = R.id.iv_cdkey;
      ImageView ivCdkey = ViewBindings.findChildViewById(rootView, id);
      if (ivCdkey == null) {
        break missingId;
      }

      id = R.id.ll_news;
      LinearLayout llNews = ViewBindings.findChildViewById(rootView, id);
      if (llNews == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cdkey;
      TextView tvCdkey = ViewBindings.findChildViewById(rootView, id);
      if (tvCdkey == null) {
        break missingId;
      }

      id = R.id.tv_new_news;
      TextView tvNewNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNewNews == null) {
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

      // Reached only when all fifteen lookups returned non-null; the root cast can still throw
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityFaqBinding((ConstraintLayout) rootView, btnSubmit, clBottom, clKefu,
          clReturnTitle, etInput, imgImg, imgReturn, imgSmall, ivCdkey, llNews, rv, tvCdkey,
          tvNewNews, tvText, tvTitle);
    }
    // id was set just before the lookup that failed, so it names that view; for example, a layout
    // that has the four earlier IDs but no et_input produces a message ending in id/et_input.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so its @NonNull result needs no null check by
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
