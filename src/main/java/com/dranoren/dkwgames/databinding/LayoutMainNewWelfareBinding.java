/*
 * Binds layout_main_new_welfare's views to typed fields for callers, built through inflate or
 * bind. bind first looks up cl_count_down, then takes the root itself as clRoot, then finds eight
 * more children. Any null lookup jumps to a NullPointerException naming that id. Because that
 * first lookup comes before the cast, a tree missing cl_count_down reports the missing id even if
 * its root is not a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

/**
 * This class holds the layout information for layout_main_new_welfare.xml.
 */
@SuppressWarnings("warnings")
public final class LayoutMainNewWelfareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCountDown;

    /**
     * Same object as rootView; exposed under its own name as well as through getRoot().
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivNewWelfare;

    @NonNull
    public final ImageView ivReturnWelfare;

    @NonNull
    public final LinearLayout llLimitedTime;

    @NonNull
    public final TextView tvCountdownBottom;

    /**
     * tvDay, tvHour and tvMinutes are separate views; the binding holds no text or timing logic
     * for them and only exposes them.
     */
    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvMinutes;

    @NonNull
    public final TextView tvUserWelfare;

    /**
     * Private; only bind constructs instances, and only after all nine child lookups have passed.
     */
    private LayoutMainNewWelfareBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCountDown, @NonNull ConstraintLayout clRoot,
            @NonNull ImageView ivNewWelfare, @NonNull ImageView ivReturnWelfare,
            @NonNull LinearLayout llLimitedTime, @NonNull TextView tvCountdownBottom,
            @NonNull TextView tvDay, @NonNull TextView tvHour, @NonNull TextView tvMinutes,
            @NonNull TextView tvUserWelfare) {
        this.rootView = rootView;
        this.clCountDown = clCountDown;
        this.clRoot = clRoot;
        this.ivNewWelfare = ivNewWelfare;
        this.ivReturnWelfare = ivReturnWelfare;
        this.llLimitedTime = llLimitedTime;
        this.tvCountdownBottom = tvCountdownBottom;
        this.tvDay = tvDay;
        this.tvHour = tvHour;
        this.tvMinutes = tvMinutes;
        this.tvUserWelfare = tvUserWelfare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainNewWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainNewWelfareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params, but never attached by the inflater; the
        // addView below is the only attachment.
        View root = inflater.inflate(R.layout.layout_main_new_welfare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainNewWelfareBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the error path after a break knows which id failed.
        int id;
        missingId: {
            id = R.id.cl_count_down;
            ConstraintLayout clCountDown = ViewBindings.findChildViewById(rootView, id);
            if (clCountDown == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException here only if cl_count_down was found.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.iv_new_welfare;
            ImageView ivNewWelfare = ViewBindings.findChildViewById(rootView, id);
            if (ivNewWelfare == null) {
                break missingId;
            }

            id = R.id.iv_return_welfare;
            ImageView ivReturnWelfare = ViewBindings.findChildViewById(rootView, id);
            if (ivReturnWelfare == null) {
                break missingId;
            }

            id = R.id.ll_limited_time;
            // The generic lookup result is cast to LinearLayout on assignment, so a view with this
            // id of another type would throw ClassCastException here.
            LinearLayout llLimitedTime = ViewBindings.findChildViewById(rootView, id);
            if (llLimitedTime == null) {
                break missingId;
            }

            id = R.id.tv_countdown_bottom;
            TextView tvCountdownBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdownBottom == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_hour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tv_minutes;
            TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
            if (tvMinutes == null) {
                break missingId;
            }

            id = R.id.tv_user_welfare;
            TextView tvUserWelfare = ViewBindings.findChildViewById(rootView, id);
            if (tvUserWelfare == null) {
                break missingId;
            }

            return new LayoutMainNewWelfareBinding((ConstraintLayout) rootView, clCountDown, clRoot,
                    ivNewWelfare, ivReturnWelfare, llLimitedTime, tvCountdownBottom, tvDay, tvHour,
                    tvMinutes, tvUserWelfare);
        }
        // Worked case: with ll_limited_time missing, the three earlier lookups and the cast
        // succeed, id stays R.id.ll_limited_time, and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
