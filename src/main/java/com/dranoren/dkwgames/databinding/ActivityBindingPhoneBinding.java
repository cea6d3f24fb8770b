/*
 * Holds direct references to the views of the activity_binding_phone layout, so callers can use
 * them without doing their own id lookups. inflate builds the view tree and hands the root to
 * bind. bind looks up every required child by id in a fixed order and stops at the first one that
 * is absent. The included title view is wrapped in its own LayoutReturnTitleBinding. All fields
 * are final and set once in the private constructor, so an instance always refers to a single view
 * tree.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class ActivityBindingPhoneBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
     * as a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBindingPhone;

    @NonNull
    public final Button btnVerificationCode;

    @NonNull
    public final ConstraintLayout clInviteTips;

    @NonNull
    public final EditText etCallNum;

    @NonNull
    public final EditText etInviteCode;

    @NonNull
    public final EditText etVerificationCode;

    /**
     * Binding for the included title layout rather than a raw View; the title's child views are
     * reached through this object.
     */
    @NonNull
    public final LayoutReturnTitleBinding include;

    @NonNull
    public final LinearLayout llCallNum;

    @NonNull
    public final LinearLayout llInviteCode;

    @NonNull
    public final LinearLayout llVerificationCode;

    @NonNull
    public final TextView tv01;

    @NonNull
    public final TextView tv02;

    @NonNull
    public final TextView tv03;

    @NonNull
    public final TextView tv04;

    @NonNull
    public final TextView tv05;

    @NonNull
    public final TextView tvNumber;

    /**
     * Private, so instances come only from bind after every view has been found non-null.
     */
    private ActivityBindingPhoneBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnBindingPhone, @NonNull Button btnVerificationCode,
            @NonNull ConstraintLayout clInviteTips, @NonNull EditText etCallNum,
            @NonNull EditText etInviteCode, @NonNull EditText etVerificationCode,
            @NonNull LayoutReturnTitleBinding include, @NonNull LinearLayout llCallNum,
            @NonNull LinearLayout llInviteCode, @NonNull LinearLayout llVerificationCode,
            @NonNull TextView tv01, @NonNull TextView tv02, @NonNull TextView tv03,
            @NonNull TextView tv04, @NonNull TextView tv05, @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.btnBindingPhone = btnBindingPhone;
        this.btnVerificationCode = btnVerificationCode;
        this.clInviteTips = clInviteTips;
        this.etCallNum = etCallNum;
        this.etInviteCode = etInviteCode;
        this.etVerificationCode = etVerificationCode;
        this.include = include;
        this.llCallNum = llCallNum;
        this.llInviteCode = llInviteCode;
        this.llVerificationCode = llVerificationCode;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.tv04 = tv04;
        this.tv05 = tv05;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout params be built for that container, while
        // attachToRoot false makes inflate return the layout's own top view instead of parent.
        // Attaching is done separately below, so bind always receives that top view.
        View root = inflater.inflate(R.layout.activity_binding_phone, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindingPhoneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id in id before searching, so after a break id names exactly the
        // view that was missing. The first missing view in this order is the one reported.
        missingId: {
            id = R.id.btn_binding_phone;
            // findChildViewById returns null when no view under rootView has the id, and the null
            // checks below rely on that.
            Button btnBindingPhone = ViewBindings.findChildViewById(rootView, id);
            if (btnBindingPhone == null) {
                break missingId;
            }

            id = R.id.btn_verification_code;
            Button btnVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (btnVerificationCode == null) {
                break missingId;
            }

            id = R.id.cl_invite_tips;
            ConstraintLayout clInviteTips = ViewBindings.findChildViewById(rootView, id);
            if (clInviteTips == null) {
                break missingId;
            }

            id = R.id.et_call_num;
            EditText etCallNum = ViewBindings.findChildViewById(rootView, id);
            if (etCallNum == null) {
                break missingId;
            }

            id = R.id.et_invite_code;
            EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (etInviteCode == null) {
                break missingId;
            }

            id = R.id.et_verification_code;
            EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (etVerificationCode == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // The include is bound as a nested binding right after it is found, before the
            // remaining lookups run.
            LayoutReturnTitleBinding binding_include = LayoutReturnTitleBinding.bind(include);

            id = R.id.ll_call_num;
            LinearLayout llCallNum = ViewBindings.findChildViewById(rootView, id);
            if (llCallNum == null) {
                break missingId;
            }

            id = R.id.ll_invite_code;
            LinearLayout llInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (llInviteCode == null) {
                break missingId;
            }

            id = R.id.ll_verification_code;
            LinearLayout llVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (llVerificationCode == null) {
                break missingId;
            }

            id = R.id.tv_01;
            TextView tv01 = ViewBindings.findChildViewById(rootView, id);
            if (tv01 == null) {
                break missingId;
            }

            id = R.id.tv_02;
            TextView tv02 = ViewBindings.findChildViewById(rootView, id);
            if (tv02 == null) {
                break missingId;
            }

            id = R.id.tv_03;
            TextView tv03 = ViewBindings.findChildViewById(rootView, id);
            if (tv03 == null) {
                break missingId;
            }

            id = R.id.tv_04;
            TextView tv04 = ViewBindings.findChildViewById(rootView, id);
            if (tv04 == null) {
                break missingId;
            }

            id = R.id.tv_05;
            TextView tv05 = ViewBindings.findChildViewById(rootView, id);
            if (tv05 == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires rootView to be a
            // LinearLayout and throws ClassCastException otherwise.
            return new ActivityBindingPhoneBinding((LinearLayout) rootView, btnBindingPhone,
                    btnVerificationCode, clInviteTips, etCallNum, etInviteCode, etVerificationCode,
                    binding_include, llCallNum, llInviteCode, llVerificationCode, tv01, tv02, tv03,
                    tv04, tv05, tvNumber);
        }
        // Turns the numeric id into its resource name, so a missing tv_number view yields a
        // message ending in id/tv_number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
