/*
 * Binds the layout activity_trans_sel_sell_sub_account to typed fields for ll_null, rv_common and
 * srl_refresh under a LinearLayout root. inflate builds the view tree, optionally adds it to a
 * parent, and passes the root to bind. bind can also be called alone on an already inflated root.
 * It looks up the three children in a fixed order and builds a binding only when all are found, so
 * an instance never holds a null field.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ActivityTransSelSellSubAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNull;

    @NonNull
    public final RecyclerView rvCommon;

    @NonNull
    public final SwipeRefreshLayout srlRefresh;

    private ActivityTransSelSellSubAccountBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llNull, @NonNull RecyclerView rvCommon,
            @NonNull SwipeRefreshLayout srlRefresh) {
        this.rootView = rootView;
        this.llNull = llNull;
        this.rvCommon = rvCommon;
        this.srlRefresh = srlRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransSelSellSubAccountBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransSelSellSubAccountBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params suited to it.
        // Attaching is always done separately below, so with attachToParent false the root stays
        // detached.
        View root = inflater.inflate(R.layout.activity_trans_sel_sell_sub_account, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true. The one-argument
            // inflate always passes false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransSelSellSubAccountBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break out of this labeled block skips the return and leaves id at the lookup that
        // failed. For example, if ll_null is found but rv_common is not, the exception names
        // rv_common and srl_refresh is never searched.
        missingId: {
            id = R.id.ll_null;
            LinearLayout llNull = ViewBindings.findChildViewById(rootView, id);
            if (llNull == null) {
                break missingId;
            }

            id = R.id.rv_common;
            RecyclerView rvCommon = ViewBindings.findChildViewById(rootView, id);
            if (rvCommon == null) {
                break missingId;
            }

            id = R.id.srl_refresh;
            SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlRefresh == null) {
                break missingId;
            }

            // The cast requires the root view to be a LinearLayout. Any other root type throws
            // ClassCastException here even when all three children exist.
            return new ActivityTransSelSellSubAccountBinding((LinearLayout) rootView, llNull,
                    rvCommon, srlRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
