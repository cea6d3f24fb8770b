/*
 * Gives the post list section of the game detail screen typed access to its root LinearLayout, an
 * inner LinearLayout, a RecyclerView and a TextView. The inflate methods create the layout and
 * pass its root to bind. bind checks the three ids in order and either builds the binding, whose
 * fields are all final, or throws a NullPointerException carrying the name of the first absent id.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class FragmentPostListForGameDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llToCommunity;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvMore;

    private FragmentPostListForGameDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llToCommunity, @NonNull RecyclerView rv, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.llToCommunity = llToCommunity;
        this.rv = rv;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPostListForGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPostListForGameDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Inflating with attach set to false and adding the view manually keeps root pointing at
        // the layout itself rather than at parent, which is what bind expects. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_post_list_for_game_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPostListForGameDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported after the block.
        int id;
        // With ll_to_community present but rv absent, the second break exits with id equal to
        // R.id.rv, and tv_more is never checked. The shared rv id is resolved only within this
        // root.
        missingId: {
            id = R.id.ll_to_community;
            LinearLayout llToCommunity = ViewBindings.findChildViewById(rootView, id);
            if (llToCommunity == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // The root is cast here, after all three lookups, so a root that is not a LinearLayout
            // throws ClassCastException at this point.
            return new FragmentPostListForGameDetailBinding((LinearLayout) rootView, llToCommunity, rv,
                    tvMore);
        }
        // Only reached through a break; turns the recorded id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
