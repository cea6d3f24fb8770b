/*
 * Binds the news list layout: the root LinearLayout plus three buttons, a ConstraintLayout and a
 * TextView, which callers reach by field. Both inflate methods funnel into bind. bind looks up the
 * five views in order and calls the private constructor only when all are present. A missing view
 * stops the lookups at that point and produces a NullPointerException naming its resource id.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

public final class FragmentNewsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCheckedAll;

    @NonNull
    public final Button btnDeleteChecked;

    @NonNull
    public final Button btnMarkReadChecked;

    @NonNull
    public final ConstraintLayout clChecked;

    @NonNull
    public final TextView tvCheckedNum;

    private FragmentNewsListBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckedAll,
            @NonNull Button btnDeleteChecked, @NonNull Button btnMarkReadChecked,
            @NonNull ConstraintLayout clChecked, @NonNull TextView tvCheckedNum) {
        this.rootView = rootView;
        this.btnCheckedAll = btnCheckedAll;
        this.btnDeleteChecked = btnDeleteChecked;
        this.btnMarkReadChecked = btnMarkReadChecked;
        this.clChecked = clChecked;
        this.tvCheckedNum = tvCheckedNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so bind always receives the layout's own
        // LinearLayout root even when a parent is supplied. The parent, which must be non-null
        // when attachToParent is true, only shapes layout parameters until addView runs.
        View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported after the block.
        int id;
        // If btn_checked_all and btn_delete_checked exist but btn_mark_read_checked does not, the
        // third break leaves id set to R.id.btn_mark_read_checked. In that case cl_checked and
        // tv_checked_num are never looked up.
        missingId: {
            id = R.id.btn_checked_all;
            Button btnCheckedAll = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckedAll == null) {
                break missingId;
            }

            id = R.id.btn_delete_checked;
            Button btnDeleteChecked = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteChecked == null) {
                break missingId;
            }

            id = R.id.btn_mark_read_checked;
            Button btnMarkReadChecked = ViewBindings.findChildViewById(rootView, id);
            if (btnMarkReadChecked == null) {
                break missingId;
            }

            id = R.id.cl_checked;
            ConstraintLayout clChecked = ViewBindings.findChildViewById(rootView, id);
            if (clChecked == null) {
                break missingId;
            }

            id = R.id.tv_checked_num;
            TextView tvCheckedNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckedNum == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout. Any other root type
            // fails here with ClassCastException, after all lookups pass.
            return new FragmentNewsListBinding((LinearLayout) rootView, btnCheckedAll, btnDeleteChecked,
                    btnMarkReadChecked, clChecked, tvCheckedNum);
        }
        // Only reached through a break; converts the recorded id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
