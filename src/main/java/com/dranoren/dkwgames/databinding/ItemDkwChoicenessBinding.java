/*
 * Gives typed access to the views of the item_dkw_choiceness layout. The inflate overloads create
 * the layout and pass its root to bind; bind can also wrap a root inflated elsewhere. It looks up
 * nine descendants by id and takes the root itself as itemGame. It builds the binding only when
 * every lookup finds a view, and otherwise throws with the name of the first missing id. getRoot
 * and itemGame return the same ConstraintLayout.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ItemDkwChoicenessBinding implements ViewBinding {
    /**
     * Same object as itemGame; both come from the root given to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDownloadGame;

    @NonNull
    public final CardView cv1;

    @NonNull
    public final ConstraintLayout itemGame;

    @NonNull
    public final ImageView ivGamePicture;

    @NonNull
    public final RecyclerView rvGameTag;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final View vBottom;

    @NonNull
    public final View vLeft;

    @NonNull
    public final View vRight;

    @NonNull
    public final View vTop;

    /**
     * Only bind calls this, after every argument has been found or taken from the root.
     */
    private ItemDkwChoicenessBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDownloadGame,
            @NonNull CardView cv1, @NonNull ConstraintLayout itemGame, @NonNull ImageView ivGamePicture,
            @NonNull RecyclerView rvGameTag, @NonNull TextView tvGameName, @NonNull View vBottom, @NonNull View vLeft,
            @NonNull View vRight, @NonNull View vTop) {
        this.rootView = rootView;
        this.btnDownloadGame = btnDownloadGame;
        this.cv1 = cv1;
        this.itemGame = itemGame;
        this.ivGamePicture = ivGamePicture;
        this.rvGameTag = rvGameTag;
        this.tvGameName = tvGameName;
        this.vBottom = vBottom;
        this.vLeft = vLeft;
        this.vRight = vRight;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDkwChoicenessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout_* attributes are not applied as
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDkwChoicenessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false so the returned view is the inflated layout, not the parent.
        // The parent only lends LayoutParams, and adding happens below when requested.
        View root = inflater.inflate(R.layout.item_dkw_choiceness, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDkwChoicenessBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id still set.
        int id;
        missingId: {
            // Views are checked in this order and the first miss leaves the block. If
            // btn_download_game and cv_1 exist but iv_game_picture does not, the exception names
            // iv_game_picture and later ids are never checked.
            id = R.id.btn_download_game;
            Button btnDownloadGame = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadGame == null) {
                break missingId;
            }

            id = R.id.cv_1;
            CardView cv1 = ViewBindings.findChildViewById(rootView, id);
            if (cv1 == null) {
                break missingId;
            }

            // itemGame is the root itself, which a lookup limited to descendants could not return.
            // It is therefore cast without a null check, and a root that is not a ConstraintLayout
            // throws ClassCastException.
            ConstraintLayout itemGame = (ConstraintLayout) rootView;

            id = R.id.iv_game_picture;
            ImageView ivGamePicture = ViewBindings.findChildViewById(rootView, id);
            if (ivGamePicture == null) {
                break missingId;
            }

            id = R.id.rv_game_tag;
            RecyclerView rvGameTag = ViewBindings.findChildViewById(rootView, id);
            if (rvGameTag == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.v_bottom;
            // The four v_ views are typed as plain View, so any view class under these ids is
            // accepted without a class check.
            View vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            id = R.id.v_left;
            View vLeft = ViewBindings.findChildViewById(rootView, id);
            if (vLeft == null) {
                break missingId;
            }

            id = R.id.v_right;
            View vRight = ViewBindings.findChildViewById(rootView, id);
            if (vRight == null) {
                break missingId;
            }

            id = R.id.v_top;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            return new ItemDkwChoicenessBinding((ConstraintLayout) rootView, btnDownloadGame, cv1, itemGame,
                    ivGamePicture, rvGameTag, tvGameName, vBottom, vLeft, vRight, vTop);
        }
        // Converts the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
