/*
 * Gives typed access to the views of the item_exchange_record layout. The inflate overloads build
 * the layout and hand its root to bind, which can also wrap a root inflated elsewhere. bind
 * resolves fourteen descendants by id in a fixed order and takes the root LinearLayout itself as
 * llItem, so getRoot and llItem return the same view. A binding is created only when every lookup
 * finds something; the first missing id becomes a NullPointerException naming it.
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

public final class ItemExchangeRecordBinding implements ViewBinding {
    /**
     * The same object as llItem; bind passes the root in for both.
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
    public final ImageView ivStatus;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final LinearLayout llNull;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNodataHint;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvType;

    /**
     * Plain View type, so whatever view class sits under v_bar is accepted.
     */
    @NonNull
    public final View vBar;

    /**
     * Typed as CardView, so the view under v_icon_bg must be a CardView or a subclass, or the
     * assignment in bind throws.
     */
    @NonNull
    public final CardView vIconBg;

    /**
     * Called only from bind, after each view has been found and null-checked.
     */
    private ItemExchangeRecordBinding(@NonNull LinearLayout rootView, @NonNull CardView cvContent,
            @NonNull ImageView imgNodataPic, @NonNull ImageView ivIcon, @NonNull ImageView ivStatus,
            @NonNull LinearLayout llItem, @NonNull LinearLayout llNull, @NonNull TextView tvCode,
            @NonNull TextView tvName, @NonNull TextView tvNodataHint, @NonNull TextView tvNum,
            @NonNull TextView tvPoint, @NonNull TextView tvSubTitle, @NonNull TextView tvType, @NonNull View vBar,
            @NonNull CardView vIconBg) {
        this.rootView = rootView;
        this.cvContent = cvContent;
        this.imgNodataPic = imgNodataPic;
        this.ivIcon = ivIcon;
        this.ivStatus = ivStatus;
        this.llItem = llItem;
        this.llNull = llNull;
        this.tvCode = tvCode;
        this.tvName = tvName;
        this.tvNodataHint = tvNodataHint;
        this.tvNum = tvNum;
        this.tvPoint = tvPoint;
        this.tvSubTitle = tvSubTitle;
        this.tvType = tvType;
        this.vBar = vBar;
        this.vIconBg = vIconBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes do not become LayoutParams.
     */
    @NonNull
    public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the inflated item root instead of the parent.
        // The parent, when given, only provides LayoutParams, and attaching happens below.
        View root = inflater.inflate(R.layout.item_exchange_record, parent, false);
        // With attachToParent true, parent has to be non-null for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExchangeRecordBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id still set.
        int id;
        missingId: {
            // Checks run top to bottom and stop at the first miss. If cv_content, img_nodata_pic,
            // iv_icon and iv_status are all found but ll_null is not, the message names ll_null,
            // and tv_code through v_icon_bg are never looked up.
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

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            // llItem is the root itself. Searching by id covers only views below the root, so it
            // is cast directly and needs no null check; a root of another class throws
            // ClassCastException.
            LinearLayout llItem = (LinearLayout) rootView;

            id = R.id.ll_null;
            LinearLayout llNull = ViewBindings.findChildViewById(rootView, id);
            if (llNull == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_nodata_hint;
            TextView tvNodataHint = ViewBindings.findChildViewById(rootView, id);
            if (tvNodataHint == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_point;
            TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.v_bar;
            View vBar = ViewBindings.findChildViewById(rootView, id);
            if (vBar == null) {
                break missingId;
            }

            id = R.id.v_icon_bg;
            // The CardView type is checked at this assignment, so a different class under this id
            // throws rather than breaking out.
            CardView vIconBg = ViewBindings.findChildViewById(rootView, id);
            if (vIconBg == null) {
                break missingId;
            }

            return new ItemExchangeRecordBinding((LinearLayout) rootView, cvContent, imgNodataPic, ivIcon, ivStatus,
                    llItem, llNull, tvCode, tvName, tvNodataHint, tvNum, tvPoint, tvSubTitle, tvType, vBar, vIconBg);
        }
        // Resolves the id left by the break into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
