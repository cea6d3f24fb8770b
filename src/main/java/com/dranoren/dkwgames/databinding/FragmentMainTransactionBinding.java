/*
 * Holds typed references to the transaction screen's root LinearLayout and the 28 views inside it
 * that are looked up by id, so callers can use them directly. A caller either inflates the layout
 * through one of the two inflate methods, both of which end in bind, or hands an inflated tree
 * straight to bind. bind resolves the views in a fixed order and passes them with the root to the
 * private constructor. Every field is final, so the references never change afterwards. If any
 * view is absent, no binding is created and a NullPointerException naming the first missing id is
 * thrown.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.view.CustomSpinner;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the root through
 * getRoot without knowing this layout.
 */
public final class FragmentMainTransactionBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object that bind received,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public final fields give callers direct access to the views. Each is non-null because bind
     * builds an instance only after every lookup has returned a view.
     */
    @NonNull
    public final CustomSpinner csType;

    @NonNull
    public final CardView cvSearchBg;

    @NonNull
    public final CardView cvSpinnerBg;

    @NonNull
    public final EditText etSearchOrder;

    @NonNull
    public final ImageView imgSearchOrder;

    @NonNull
    public final ImageView imgSellAccount;

    @NonNull
    public final ImageView imgTransactionDescription;

    @NonNull
    public final ImageView imgTransactionRecord;

    @NonNull
    public final ImageView imgTransactionRecycle;

    @NonNull
    public final ImageView imgTypeDown;

    @NonNull
    public final ImageView imgTypeUp;

    @NonNull
    public final LinearLayout llSearchBg;

    @NonNull
    public final LinearLayout llSelectionBg;

    @NonNull
    public final LinearLayout llSellAccount;

    @NonNull
    public final LinearLayout llSpinnerBg;

    @NonNull
    public final LinearLayout llTransactionDescription;

    @NonNull
    public final LinearLayout llTransactionRecord;

    @NonNull
    public final LinearLayout llTransactionRecycle;

    @NonNull
    public final RadioButton rbTransKb;

    @NonNull
    public final RadioButton rbTransPlatform;

    @NonNull
    public final RadioGroup rgTrans;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SwipeRefreshLayout srlTransaction;

    @NonNull
    public final TextView tvSellAccount;

    @NonNull
    public final TextView tvTransactionDescription;

    @NonNull
    public final TextView tvTransactionRecord;

    @NonNull
    public final TextView tvTransactionRecycle;

    /**
     * Typed as plain View, so the caller must cast it before using anything beyond View's own
     * methods.
     */
    @NonNull
    public final View view;

    /**
     * Private so that instances come only from bind, which has already checked every argument; the
     * constructor only stores them. Parameter order must match the argument order in bind exactly,
     * since many parameters share a type and a swap would compile yet wire the wrong views to
     * fields.
     */
    private FragmentMainTransactionBinding(@NonNull LinearLayout rootView, @NonNull CustomSpinner csType,
            @NonNull CardView cvSearchBg, @NonNull CardView cvSpinnerBg, @NonNull EditText etSearchOrder,
            @NonNull ImageView imgSearchOrder, @NonNull ImageView imgSellAccount,
            @NonNull ImageView imgTransactionDescription, @NonNull ImageView imgTransactionRecord,
            @NonNull ImageView imgTransactionRecycle, @NonNull ImageView imgTypeDown, @NonNull ImageView imgTypeUp,
            @NonNull LinearLayout llSearchBg, @NonNull LinearLayout llSelectionBg,
            @NonNull LinearLayout llSellAccount, @NonNull LinearLayout llSpinnerBg,
            @NonNull LinearLayout llTransactionDescription, @NonNull LinearLayout llTransactionRecord,
            @NonNull LinearLayout llTransactionRecycle, @NonNull RadioButton rbTransKb,
            @NonNull RadioButton rbTransPlatform, @NonNull RadioGroup rgTrans, @NonNull RecyclerView rv,
            @NonNull SwipeRefreshLayout srlTransaction, @NonNull TextView tvSellAccount,
            @NonNull TextView tvTransactionDescription, @NonNull TextView tvTransactionRecord,
            @NonNull TextView tvTransactionRecycle, @NonNull View view) {
        this.rootView = rootView;
        this.csType = csType;
        this.cvSearchBg = cvSearchBg;
        this.cvSpinnerBg = cvSpinnerBg;
        this.etSearchOrder = etSearchOrder;
        this.imgSearchOrder = imgSearchOrder;
        this.imgSellAccount = imgSellAccount;
        this.imgTransactionDescription = imgTransactionDescription;
        this.imgTransactionRecord = imgTransactionRecord;
        this.imgTransactionRecycle = imgTransactionRecycle;
        this.imgTypeDown = imgTypeDown;
        this.imgTypeUp = imgTypeUp;
        this.llSearchBg = llSearchBg;
        this.llSelectionBg = llSelectionBg;
        this.llSellAccount = llSellAccount;
        this.llSpinnerBg = llSpinnerBg;
        this.llTransactionDescription = llTransactionDescription;
        this.llTransactionRecord = llTransactionRecord;
        this.llTransactionRecycle = llTransactionRecycle;
        this.rbTransKb = rbTransKb;
        this.rbTransPlatform = rbTransPlatform;
        this.rgTrans = rgTrans;
        this.rv = rv;
        this.srlTransaction = srlTransaction;
        this.tvSellAccount = tvSellAccount;
        this.tvTransactionDescription = tvTransactionDescription;
        this.tvTransactionRecord = tvTransactionRecord;
        this.tvTransactionRecycle = tvTransactionRecycle;
        this.view = view;
    }

    /**
     * Returns the root passed to bind on every call. The LinearLayout return type narrows
     * ViewBinding's View, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainTransactionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When asked to attach, it would return parent
        // rather than the layout's root, and bind needs the root. The parent still lets the
        // inflater build fitting layout parameters, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_main_transaction, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, as long as its top view is a LinearLayout and it
     * contains every id looked up below.
     */
    @NonNull
    public static FragmentMainTransactionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported after the block.
        int id;
        // The success path returns from inside this labeled block, so leaving it with break is the
        // only way to reach the throw. Lookups stop at the first miss. If cs_type is found but
        // cv_search_bg is not, id still holds R.id.cv_search_bg when the block ends, and the
        // remaining 26 ids are never checked.
        missingId: {
            id = R.id.cs_type;
            // findChildViewById searches below the root, and its generic result is cast to the
            // declared type on assignment. A view with this id but another class therefore throws
            // ClassCastException instead of taking the missing-view path.
            CustomSpinner csType = ViewBindings.findChildViewById(rootView, id);
            if (csType == null) {
                break missingId;
            }

            id = R.id.cv_search_bg;
            CardView cvSearchBg = ViewBindings.findChildViewById(rootView, id);
            if (cvSearchBg == null) {
                break missingId;
            }

            id = R.id.cv_spinner_bg;
            CardView cvSpinnerBg = ViewBindings.findChildViewById(rootView, id);
            if (cvSpinnerBg == null) {
                break missingId;
            }

            id = R.id.et_search_order;
            EditText etSearchOrder = ViewBindings.findChildViewById(rootView, id);
            if (etSearchOrder == null) {
                break missingId;
            }

            id = R.id.img_search_order;
            ImageView imgSearchOrder = ViewBindings.findChildViewById(rootView, id);
            if (imgSearchOrder == null) {
                break missingId;
            }

            id = R.id.img_sell_account;
            ImageView imgSellAccount = ViewBindings.findChildViewById(rootView, id);
            if (imgSellAccount == null) {
                break missingId;
            }

            id = R.id.img_transaction_description;
            ImageView imgTransactionDescription = ViewBindings.findChildViewById(rootView, id);
            if (imgTransactionDescription == null) {
                break missingId;
            }

            id = R.id.img_transaction_record;
            ImageView imgTransactionRecord = ViewBindings.findChildViewById(rootView, id);
            if (imgTransactionRecord == null) {
                break missingId;
            }

            id = R.id.img_transaction_recycle;
            ImageView imgTransactionRecycle = ViewBindings.findChildViewById(rootView, id);
            if (imgTransactionRecycle == null) {
                break missingId;
            }

            id = R.id.img_type_down;
            ImageView imgTypeDown = ViewBindings.findChildViewById(rootView, id);
            if (imgTypeDown == null) {
                break missingId;
            }

            id = R.id.img_type_up;
            ImageView imgTypeUp = ViewBindings.findChildViewById(rootView, id);
            if (imgTypeUp == null) {
                break missingId;
            }

            id = R.id.ll_search_bg;
            LinearLayout llSearchBg = ViewBindings.findChildViewById(rootView, id);
            if (llSearchBg == null) {
                break missingId;
            }

            id = R.id.ll_selection_bg;
            LinearLayout llSelectionBg = ViewBindings.findChildViewById(rootView, id);
            if (llSelectionBg == null) {
                break missingId;
            }

            id = R.id.ll_sell_account;
            LinearLayout llSellAccount = ViewBindings.findChildViewById(rootView, id);
            if (llSellAccount == null) {
                break missingId;
            }

            id = R.id.ll_spinner_bg;
            LinearLayout llSpinnerBg = ViewBindings.findChildViewById(rootView, id);
            if (llSpinnerBg == null) {
                break missingId;
            }

            id = R.id.ll_transaction_description;
            LinearLayout llTransactionDescription = ViewBindings.findChildViewById(rootView, id);
            if (llTransactionDescription == null) {
                break missingId;
            }

            id = R.id.ll_transaction_record;
            LinearLayout llTransactionRecord = ViewBindings.findChildViewById(rootView, id);
            if (llTransactionRecord == null) {
                break missingId;
            }

            id = R.id.ll_transaction_recycle;
            LinearLayout llTransactionRecycle = ViewBindings.findChildViewById(rootView, id);
            if (llTransactionRecycle == null) {
                break missingId;
            }

            id = R.id.rb_trans_kb;
            RadioButton rbTransKb = ViewBindings.findChildViewById(rootView, id);
            if (rbTransKb == null) {
                break missingId;
            }

            id = R.id.rb_trans_platform;
            RadioButton rbTransPlatform = ViewBindings.findChildViewById(rootView, id);
            if (rbTransPlatform == null) {
                break missingId;
            }

            id = R.id.rg_trans;
            RadioGroup rgTrans = ViewBindings.findChildViewById(rootView, id);
            if (rgTrans == null) {
                break missingId;
            }

            // The id rv also appears in other layouts. The search is limited to this root, so only
            // the list in this tree is found.
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Here the refresh layout is a descendant of the root, so it must be found by lookup
            // like any other view.
            id = R.id.srl_transaction;
            SwipeRefreshLayout srlTransaction = ViewBindings.findChildViewById(rootView, id);
            if (srlTransaction == null) {
                break missingId;
            }

            id = R.id.tv_sell_account;
            TextView tvSellAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvSellAccount == null) {
                break missingId;
            }

            id = R.id.tv_transaction_description;
            TextView tvTransactionDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionDescription == null) {
                break missingId;
            }

            id = R.id.tv_transaction_record;
            TextView tvTransactionRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionRecord == null) {
                break missingId;
            }

            id = R.id.tv_transaction_recycle;
            TextView tvTransactionRecycle = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionRecycle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all 28 lookups succeeded. The root is cast only here, so a root of
            // another type fails with ClassCastException after every lookup has passed.
            return new FragmentMainTransactionBinding((LinearLayout) rootView, csType, cvSearchBg, cvSpinnerBg,
                    etSearchOrder, imgSearchOrder, imgSellAccount, imgTransactionDescription, imgTransactionRecord,
                    imgTransactionRecycle, imgTypeDown, imgTypeUp, llSearchBg, llSelectionBg, llSellAccount,
                    llSpinnerBg, llTransactionDescription, llTransactionRecord, llTransactionRecycle, rbTransKb,
                    rbTransPlatform, rgTrans, rv, srlTransaction, tvSellAccount, tvTransactionDescription,
                    tvTransactionRecord, tvTransactionRecycle, view);
        }
        // getResourceName turns the numeric id left by the last break into its full name in
        // package:type/entry form, so the message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the @NonNull contract of bind and of both
        // inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
