/*
 * Binds the views of layout_main_limited_time to typed fields, with both inflate overloads feeding
 * the new root to bind. bind treats the root itself as clLimited, then looks up six child views in
 * order. It throws a NullPointerException naming the first id it cannot find, so every field of a
 * returned binding is non-null.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

/**
 * This class holds the layout information for layout_main_limited_time.xml.
 */
@SuppressWarnings("warnings")
public final class LayoutMainLimitedTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, so clLimited and getRoot() always refer to one view.
     */
    @NonNull
    public final ConstraintLayout clLimited;

    @NonNull
    public final ConstraintLayout clLimitedGame;

    @NonNull
    public final ImageView imgLimitedTop;

    @NonNull
    public final RecyclerView rvLimitedGames;

    @NonNull
    public final TextView tvLimitedMore;

    @NonNull
    public final TextView tvvRecommend;

    @NonNull
    public final View viewSpace02;

    /**
     * Private; bind is the only caller and supplies the root twice, as rootView and as clLimited.
     */
    private LayoutMainLimitedTimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLimited, @NonNull ConstraintLayout clLimitedGame,
            @NonNull ImageView imgLimitedTop, @NonNull RecyclerView rvLimitedGames,
            @NonNull TextView tvLimitedMore, @NonNull TextView tvvRecommend,
            @NonNull View viewSpace02) {
        this.rootView = rootView;
        this.clLimited = clLimited;
        this.clLimitedGame = clLimitedGame;
        this.imgLimitedTop = imgLimitedTop;
        this.rvLimitedGames = rvLimitedGames;
        this.tvLimitedMore = tvLimitedMore;
        this.tvvRecommend = tvvRecommend;
        this.viewSpace02 = viewSpace02;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainLimitedTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainLimitedTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens below, so the caller
        // decides it through attachToParent.
        View root = inflater.inflate(R.layout.layout_main_limited_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainLimitedTimeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast directly rather than searched for by id, so a root that is not a
            // ConstraintLayout throws ClassCastException before any lookup runs.
            ConstraintLayout clLimited = (ConstraintLayout) rootView;

            id = R.id.cl_limited_game;
            ConstraintLayout clLimitedGame = ViewBindings.findChildViewById(rootView, id);
            if (clLimitedGame == null) {
                break missingId;
            }

            id = R.id.img_limited_top;
            ImageView imgLimitedTop = ViewBindings.findChildViewById(rootView, id);
            if (imgLimitedTop == null) {
                break missingId;
            }

            id = R.id.rv_limited_games;
            // The binding only finds this RecyclerView; it sets no adapter or layout manager on
            // it.
            RecyclerView rvLimitedGames = ViewBindings.findChildViewById(rootView, id);
            if (rvLimitedGames == null) {
                break missingId;
            }

            id = R.id.tv_limited_more;
            TextView tvLimitedMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitedMore == null) {
                break missingId;
            }

            id = R.id.tvv_recommend;
            TextView tvvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvvRecommend == null) {
                break missingId;
            }

            // Once a lookup fails, every later one is skipped, so this order decides which missing
            // id gets reported.
            id = R.id.view_space_02;
            View viewSpace02 = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace02 == null) {
                break missingId;
            }

            return new LayoutMainLimitedTimeBinding((ConstraintLayout) rootView, clLimited,
                    clLimitedGame, imgLimitedTop, rvLimitedGames, tvLimitedMore, tvvRecommend,
                    viewSpace02);
        }
        // id holds the last id tried. For example, a layout lacking rv_limited_games fails after
        // two successful lookups and reports that name, whatever else is missing later.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
