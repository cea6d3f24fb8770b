/*
 * Gives typed access to the views of the item_experience_record layout. The inflate overloads
 * create the layout and pass its root to bind, which can also wrap a root inflated elsewhere. bind
 * finds ten descendants by id and reuses the root LinearLayout as llItem. It builds the binding
 * only after every lookup succeeds; otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ItemExperienceRecordBinding implements ViewBinding {
    /**
     * Same view as llItem, set from the root passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvContent;

    @NonNull
    public final ImageView imgNodataPic;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final LinearLayout llNull;

    @NonNull
    public final TextView tvCategoryTitle;

    @NonNull
    public final TextView tvExperience;

    @NonNull
    public final TextView tvNodataHint;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Held as a plain View, so any view class under v_bar fits.
     */
    @NonNull
    public final View vBar;

    /**
     * Private; bind constructs it once all eleven views are in hand.
     */
    private ItemExperienceRecordBinding(@NonNull LinearLayout rootView, @NonNull CardView cvContent,
            @NonNull ImageView imgNodataPic, @NonNull ImageView ivIcon, @NonNull LinearLayout llItem,
            @NonNull LinearLayout llNull, @NonNull TextView tvCategoryTitle, @NonNull TextView tvExperience,
            @NonNull TextView tvNodataHint, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
            @NonNull View vBar) {
        this.rootView = rootView;
        this.cvContent = cvContent;
        this.imgNodataPic = imgNodataPic;
        this.ivIcon = ivIcon;
        this.llItem = llItem;
        this.llNull = llNull;
        this.tvCategoryTitle = tvCategoryTitle;
        this.tvExperience = tvExperience;
        this.tvNodataHint = tvNodataHint;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.vBar = vBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExperienceRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExperienceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so the inflated item, not the parent, comes back. The parent only
        // supplies LayoutParams, and attaching is done just below if asked.
        View root = inflater.inflate(R.layout.item_experience_record, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExperienceRecordBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id still set.
        int id;
        missingId: {
            // Order matters for the error: the first view not found is the one reported. With
            // cv_content, img_nodata_pic and iv_icon present and ll_null absent, the exception
            // names ll_null and the six later ids are never checked.
            id = R.id.cv_content;
            CardView cvContent = ViewBindings.findChildViewById(rootView, id);
            if (cvContent == null) {
                break missingId;
            }

            id = R.id.img_nodata_pic;
            ImageView imgNodataPic = ViewBindings.findChildViewById(rootView, id);
            if (imgNodataPic == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // llItem is the root itself, which a descendant-only search cannot return. It is cast
            // without a null check, and a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout llItem = (LinearLayout) rootView;

            id = R.id.ll_null;
            LinearLayout llNull = ViewBindings.findChildViewById(rootView, id);
            if (llNull == null) {
                break missingId;
            }

            id = R.id.tv_category_title;
            TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryTitle == null) {
                break missingId;
            }

            id = R.id.tv_experience;
            TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
            if (tvExperience == null) {
                break missingId;
            }

            id = R.id.tv_nodata_hint;
            TextView tvNodataHint = ViewBindings.findChildViewById(rootView, id);
            if (tvNodataHint == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_bar;
            View vBar = ViewBindings.findChildViewById(rootView, id);
            if (vBar == null) {
                break missingId;
            }

            // Passes the root twice, as rootView and as llItem, so getRoot and llItem give the
            // same object.
            return new ItemExperienceRecordBinding((LinearLayout) rootView, cvContent, imgNodataPic, ivIcon, llItem,
                    llNull, tvCategoryTitle, tvExperience, tvNodataHint, tvSubTitle, tvTitle, vBar);
        }
        // Turns the id left by the break into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
