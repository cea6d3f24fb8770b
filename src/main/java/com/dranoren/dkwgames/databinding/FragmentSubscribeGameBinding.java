/*
 * Binds the subscribed-games layout, whose root is a SwipeRefreshLayout holding a
 * ConstraintLayout, a NestedScrollView, a RecyclerView and an included header. The header is held
 * as its own HeaderSubscribeGameBinding built from the included view, so callers reach its
 * children through includeHeader. As in the other bindings, inflate funnels into bind. bind
 * verifies each id in order and throws a NullPointerException naming the first missing one.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class FragmentSubscribeGameBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final HeaderSubscribeGameBinding includeHeader;

    @NonNull
    public final NestedScrollView nsScroll;

    @NonNull
    public final RecyclerView rv;

    /**
     * Refers to the same object as rootView, because bind assigns it from the root itself, so
     * refresh handling can go through either field.
     */
    @NonNull
    public final SwipeRefreshLayout srcCategory;

    private FragmentSubscribeGameBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull ConstraintLayout cl, @NonNull HeaderSubscribeGameBinding includeHeader,
            @NonNull NestedScrollView nsScroll, @NonNull RecyclerView rv,
            @NonNull SwipeRefreshLayout srcCategory) {
        this.rootView = rootView;
        this.cl = cl;
        this.includeHeader = includeHeader;
        this.nsScroll = nsScroll;
        this.rv = rv;
        this.srcCategory = srcCategory;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscribeGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubscribeGameBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching manually rather than through the inflater keeps root as the SwipeRefreshLayout
        // that bind casts, not the parent.
        View root = inflater.inflate(R.layout.fragment_subscribe_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubscribeGameBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported after the block.
        int id;
        missingId: {
            id = R.id.cl;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            // The include is first found as a plain View and only then wrapped in its own binding.
            // The id checked here is the one set on the include in this layout.
            id = R.id.include_header;
            View includeHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeHeader == null) {
                break missingId;
            }
            // Binding the header runs before ns_scroll and rv are looked up, so any failure raised
            // by the header's own bind surfaces before those two are checked.
            HeaderSubscribeGameBinding binding_includeHeader = HeaderSubscribeGameBinding.bind(includeHeader);

            id = R.id.ns_scroll;
            NestedScrollView nsScroll = ViewBindings.findChildViewById(rootView, id);
            if (nsScroll == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The root view itself is the refresh layout.
            SwipeRefreshLayout srcCategory = (SwipeRefreshLayout) rootView;

            // getRoot and srcCategory therefore return one object. The cast throws
            // ClassCastException if the layout's root is not a SwipeRefreshLayout.
            return new FragmentSubscribeGameBinding((SwipeRefreshLayout) rootView, cl,
                    binding_includeHeader, nsScroll, rv, srcCategory);
        }
        // Reached only through a break, with id holding the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
