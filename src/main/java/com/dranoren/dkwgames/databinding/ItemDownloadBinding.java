/*
 * Gives typed access to the views of the item_download layout, whose root is a LinearLayout. The
 * inflate overloads create the layout and hand its root to bind, which can also wrap a root
 * inflated elsewhere. bind finds all ten public views as descendants by id; none of them is the
 * root, which is reachable only through getRoot. The binding is built only when every lookup
 * succeeds; otherwise a NullPointerException names the first id that was not found.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ItemDownloadBinding implements ViewBinding {
    /**
     * Not looked up by id: it is the very view bind was given, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnGameDownload;

    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final CardView cvGameIcon;

    @NonNull
    public final ImageView imgDownloadGameIcon;

    @NonNull
    public final ProgressBar pbDownload;

    @NonNull
    public final TextView tvDownloadGameName;

    @NonNull
    public final TextView tvDownloadGameSize;

    @NonNull
    public final TextView tvDownloadGameType;

    @NonNull
    public final TextView tvDownloadProgress;

    @NonNull
    public final TextView tvDownloadSpeed;

    /**
     * Private; bind is the only caller and has null-checked every view first.
     */
    private ItemDownloadBinding(@NonNull LinearLayout rootView, @NonNull Button btnGameDownload,
            @NonNull ConstraintLayout clItem, @NonNull CardView cvGameIcon, @NonNull ImageView imgDownloadGameIcon,
            @NonNull ProgressBar pbDownload, @NonNull TextView tvDownloadGameName,
            @NonNull TextView tvDownloadGameSize, @NonNull TextView tvDownloadGameType,
            @NonNull TextView tvDownloadProgress, @NonNull TextView tvDownloadSpeed) {
        this.rootView = rootView;
        this.btnGameDownload = btnGameDownload;
        this.clItem = clItem;
        this.cvGameIcon = cvGameIcon;
        this.imgDownloadGameIcon = imgDownloadGameIcon;
        this.pbDownload = pbDownload;
        this.tvDownloadGameName = tvDownloadGameName;
        this.tvDownloadGameSize = tvDownloadGameSize;
        this.tvDownloadGameType = tvDownloadGameType;
        this.tvDownloadProgress = tvDownloadProgress;
        this.tvDownloadSpeed = tvDownloadSpeed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent and without attaching the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so inflate returns the item's own root. parent, if given,
        // only supplies LayoutParams for that root.
        View root = inflater.inflate(R.layout.item_download, parent, false);
        // Attaching by hand requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id still set.
        int id;
        missingId: {
            // Each lookup overwrites id before searching, so when a miss breaks out, id still
            // names that view. For instance, with btn_game_download, cl_item and cv_game_icon
            // present and img_download_game_icon absent, the message names img_download_game_icon
            // and nothing after it is checked.
            id = R.id.btn_game_download;
            Button btnGameDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnGameDownload == null) {
                break missingId;
            }

            id = R.id.cl_item;
            // cl_item is searched for below the LinearLayout root; it is a separate
            // ConstraintLayout, not the root.
            ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
            if (clItem == null) {
                break missingId;
            }

            id = R.id.cv_game_icon;
            CardView cvGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (cvGameIcon == null) {
                break missingId;
            }

            id = R.id.img_download_game_icon;
            ImageView imgDownloadGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgDownloadGameIcon == null) {
                break missingId;
            }

            id = R.id.pb_download;
            // The class comes from the variable's type, so a view under pb_download that is not a
            // ProgressBar throws ClassCastException here instead of breaking out.
            ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
            if (pbDownload == null) {
                break missingId;
            }

            id = R.id.tv_download_game_name;
            TextView tvDownloadGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadGameName == null) {
                break missingId;
            }

            id = R.id.tv_download_game_size;
            TextView tvDownloadGameSize = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadGameSize == null) {
                break missingId;
            }

            id = R.id.tv_download_game_type;
            TextView tvDownloadGameType = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadGameType == null) {
                break missingId;
            }

            id = R.id.tv_download_progress;
            TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadProgress == null) {
                break missingId;
            }

            id = R.id.tv_download_speed;
            TextView tvDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadSpeed == null) {
                break missingId;
            }

            // The root is cast only after all ten children are found, so a root of the wrong class
            // fails with ClassCastException rather than the missing-view message.
            return new ItemDownloadBinding((LinearLayout) rootView, btnGameDownload, clItem, cvGameIcon,
                    imgDownloadGameIcon, pbDownload, tvDownloadGameName, tvDownloadGameSize, tvDownloadGameType,
                    tvDownloadProgress, tvDownloadSpeed);
        }
        // Builds a readable package:type/entry name from the id for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
