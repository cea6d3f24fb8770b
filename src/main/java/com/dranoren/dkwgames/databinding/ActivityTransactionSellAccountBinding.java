/*
 * Binds the layout activity_transaction_sell_account to seven typed fields under a LinearLayout
 * root, two of them nested bindings for included layouts. inflate builds and optionally attaches
 * the tree, then calls bind. bind finds each child in order and wraps the include and
 * include_selected views in LayoutReturnTitleBinding and LayoutGameSellSelectedBinding. It
 * constructs the binding only when every lookup succeeds. Otherwise the search stops and a
 * NullPointerException names the missing child's id.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ActivityTransactionSellAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSell;

    @NonNull
    public final CheckBox cbRead;

    @NonNull
    public final ConstraintLayout clRead;

    /**
     * Holds the nested LayoutReturnTitleBinding built from the view with id include, rather than
     * that view.
     */
    @NonNull
    public final LayoutReturnTitleBinding include;

    /**
     * Holds the nested LayoutGameSellSelectedBinding built from the include_selected view.
     */
    @NonNull
    public final LayoutGameSellSelectedBinding includeSelected;

    @NonNull
    public final TextView tvRead01;

    @NonNull
    public final TextView tvRead02;

    private ActivityTransactionSellAccountBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnSell, @NonNull CheckBox cbRead, @NonNull ConstraintLayout clRead,
            @NonNull LayoutReturnTitleBinding include,
            @NonNull LayoutGameSellSelectedBinding includeSelected, @NonNull TextView tvRead01,
            @NonNull TextView tvRead02) {
        this.rootView = rootView;
        this.btnSell = btnSell;
        this.cbRead = cbRead;
        this.clRead = clRead;
        this.include = include;
        this.includeSelected = includeSelected;
        this.tvRead01 = tvRead01;
        this.tvRead02 = tvRead02;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransactionSellAccountBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This form inflates with no parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransactionSellAccountBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only shapes layout params, and
        // attachment is left to the explicit addView.
        View root = inflater.inflate(R.layout.activity_transaction_sell_account, parent, false);
        if (attachToParent) {
            // This throws if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransactionSellAccountBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // If cb_read is absent, id holds R.id.cb_read at the break. clRead and both included
        // layouts are then never looked up, so neither nested bind runs.
        missingId: {
            id = R.id.btn_sell;
            Button btnSell = ViewBindings.findChildViewById(rootView, id);
            if (btnSell == null) {
                break missingId;
            }

            id = R.id.cb_read;
            CheckBox cbRead = ViewBindings.findChildViewById(rootView, id);
            if (cbRead == null) {
                break missingId;
            }

            id = R.id.cl_read;
            ConstraintLayout clRead = ViewBindings.findChildViewById(rootView, id);
            if (clRead == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // Each nested bind runs as soon as its include is found. This one runs before
            // include_selected, tv_read_01 and tv_read_02 are checked, and its result is discarded
            // if any of those later lookups fails.
            LayoutReturnTitleBinding binding_include = LayoutReturnTitleBinding.bind(include);

            id = R.id.include_selected;
            View includeSelected = ViewBindings.findChildViewById(rootView, id);
            if (includeSelected == null) {
                break missingId;
            }
            // Exceptions from the nested bind are not caught and reach the caller of this bind
            // unchanged.
            LayoutGameSellSelectedBinding binding_includeSelected = LayoutGameSellSelectedBinding.bind(includeSelected);

            id = R.id.tv_read_01;
            TextView tvRead01 = ViewBindings.findChildViewById(rootView, id);
            if (tvRead01 == null) {
                break missingId;
            }

            id = R.id.tv_read_02;
            TextView tvRead02 = ViewBindings.findChildViewById(rootView, id);
            if (tvRead02 == null) {
                break missingId;
            }

            // Nested bindings are passed in place of the raw included views. The cast requires a
            // LinearLayout root.
            return new ActivityTransactionSellAccountBinding((LinearLayout) rootView, btnSell,
                    cbRead, clRead, binding_include, binding_includeSelected, tvRead01, tvRead02);
        }
        // Reached only by a break, so id names the single lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
