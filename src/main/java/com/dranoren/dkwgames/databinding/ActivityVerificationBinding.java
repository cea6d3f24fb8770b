/*
 * Binds the layout activity_verification to typed fields under a ConstraintLayout root: two
 * buttons, an EditText, a TextView, and an included layout exposed as a LayoutReturnTitleBinding.
 * inflate builds and optionally attaches the tree, then bind finds the five children in order.
 * bind returns a binding only when all five are present, and otherwise throws with the first
 * missing id. getRoot and the root cast use ConstraintLayout here.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ActivityVerificationBinding implements ViewBinding {
    /**
     * The root is typed as ConstraintLayout, so getRoot returns it without a cast, and bind
     * requires the root view to be of that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDefine;

    @NonNull
    public final Button btnGetVerificationCode;

    @NonNull
    public final EditText etVerificationCode;

    /**
     * Holds the nested binding built from the view with id include, not that view itself.
     */
    @NonNull
    public final LayoutReturnTitleBinding include;

    @NonNull
    public final TextView tvUserCallnum;

    private ActivityVerificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnDefine, @NonNull Button btnGetVerificationCode,
            @NonNull EditText etVerificationCode, @NonNull LayoutReturnTitleBinding include,
            @NonNull TextView tvUserCallnum) {
        this.rootView = rootView;
        this.btnDefine = btnDefine;
        this.btnGetVerificationCode = btnGetVerificationCode;
        this.etVerificationCode = etVerificationCode;
        this.include = include;
        this.tvUserCallnum = tvUserCallnum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // This form returns an unattached root that has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never done by the inflater here. The parent is used only for layout
        // params, and addView below attaches when asked.
        View root = inflater.inflate(R.layout.activity_verification, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerificationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_define;
            Button btnDefine = ViewBindings.findChildViewById(rootView, id);
            if (btnDefine == null) {
                break missingId;
            }

            id = R.id.btn_get_verification_code;
            Button btnGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (btnGetVerificationCode == null) {
                break missingId;
            }

            id = R.id.et_verification_code;
            EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (etVerificationCode == null) {
                break missingId;
            }

            // The included layout is found as a plain View and null-checked first, so its absence
            // is reported as include before any nested bind runs.
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            LayoutReturnTitleBinding binding_include = LayoutReturnTitleBinding.bind(include);

            id = R.id.tv_user_callnum;
            TextView tvUserCallnum = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCallnum == null) {
                break missingId;
            }

            // This is reached only after all five lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ActivityVerificationBinding((ConstraintLayout) rootView, btnDefine,
                    btnGetVerificationCode, etVerificationCode, binding_include, tvUserCallnum);
        }
        // id is the id of the lookup that returned null. For example, a missing tv_user_callnum is
        // reported by its full resource name after the nested include binding has already been
        // built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
