/*
 * Binds layout_main_you_may_like's views to typed fields. Its root doubles as clDkwChoiceness, and
 * bind looks up three children, one RecyclerView and two TextViews, throwing a
 * NullPointerException with the name of the first missing id.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

/**
 * This class holds the layout information for layout_main_you_may_like.xml.
 */
@SuppressWarnings("warnings")
public final class LayoutMainYouMayLikeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView and as the result of getRoot().
     */
    @NonNull
    public final ConstraintLayout clDkwChoiceness;

    @NonNull
    public final RecyclerView rvDkwChoiceness;

    @NonNull
    public final TextView tvDkwChoicenessMore;

    /**
     * Shares the tvv_recommend id name with the limited-time binding; each lookup searches only
     * under its own root, so the two never collide.
     */
    @NonNull
    public final TextView tvvRecommend;

    private LayoutMainYouMayLikeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDkwChoiceness, @NonNull RecyclerView rvDkwChoiceness,
            @NonNull TextView tvDkwChoicenessMore, @NonNull TextView tvvRecommend) {
        this.rootView = rootView;
        this.clDkwChoiceness = clDkwChoiceness;
        this.rvDkwChoiceness = rvDkwChoiceness;
        this.tvDkwChoicenessMore = tvDkwChoicenessMore;
        this.tvvRecommend = tvvRecommend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainYouMayLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params for the root from the XML, and the
        // view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainYouMayLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_main_you_may_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainYouMayLikeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast rather than looked up, so no missing-id error can arise for the root; a root of
            // the wrong type throws ClassCastException instead.
            ConstraintLayout clDkwChoiceness = (ConstraintLayout) rootView;

            id = R.id.rv_dkw_choiceness;
            RecyclerView rvDkwChoiceness = ViewBindings.findChildViewById(rootView, id);
            if (rvDkwChoiceness == null) {
                break missingId;
            }

            id = R.id.tv_dkw_choiceness_more;
            TextView tvDkwChoicenessMore = ViewBindings.findChildViewById(rootView, id);
            if (tvDkwChoicenessMore == null) {
                break missingId;
            }

            id = R.id.tvv_recommend;
            TextView tvvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvvRecommend == null) {
                break missingId;
            }

            return new LayoutMainYouMayLikeBinding((ConstraintLayout) rootView, clDkwChoiceness,
                    rvDkwChoiceness, tvDkwChoicenessMore, tvvRecommend);
        }
        // Example: if rv_dkw_choiceness is absent, the first lookup breaks, id equals
        // R.id.rv_dkw_choiceness, and that name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
