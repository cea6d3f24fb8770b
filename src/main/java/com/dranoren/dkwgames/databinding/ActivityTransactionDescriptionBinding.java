/*
 * Binds the layout activity_transaction_description to eight typed child views under a
 * LinearLayout root: a ConstraintLayout, three ImageViews and four TextViews. inflate creates the
 * view tree, optionally attaches it to a parent and calls bind; bind is also usable alone on an
 * already inflated root. bind searches for the children in a fixed order and constructs the
 * binding only after every one is found, so a live instance never holds a null field. Otherwise it
 * throws a NullPointerException naming the first missing id.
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
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once in that constructor.
 */
public final class ActivityTransactionDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clWhat;

    @NonNull
    public final ImageView imgBuy;

    @NonNull
    public final ImageView imgSelling;

    @NonNull
    public final ImageView imgWhatIsChildAccount;

    @NonNull
    public final TextView tvBuyers;

    @NonNull
    public final TextView tvSellers;

    @NonNull
    public final TextView tvTransactionDescription;

    @NonNull
    public final TextView tvWhatIsChildAccount;

    private ActivityTransactionDescriptionBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clWhat, @NonNull ImageView imgBuy,
            @NonNull ImageView imgSelling, @NonNull ImageView imgWhatIsChildAccount,
            @NonNull TextView tvBuyers, @NonNull TextView tvSellers,
            @NonNull TextView tvTransactionDescription, @NonNull TextView tvWhatIsChildAccount) {
        this.rootView = rootView;
        this.clWhat = clWhat;
        this.imgBuy = imgBuy;
        this.imgSelling = imgSelling;
        this.imgWhatIsChildAccount = imgWhatIsChildAccount;
        this.tvBuyers = tvBuyers;
        this.tvSellers = tvSellers;
        this.tvTransactionDescription = tvTransactionDescription;
        this.tvWhatIsChildAccount = tvWhatIsChildAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransactionDescriptionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // returned root carries none from the inflater until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransactionDescriptionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_transaction_description, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, so callers that attach must
            // supply the container.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransactionDescriptionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Suppose img_selling is absent. Then id equals R.id.img_selling at the break, and the
        // five lookups after it are skipped. getResourceName below turns that id into a full
        // resource name for the message.
        missingId: {
            id = R.id.cl_what;
            ConstraintLayout clWhat = ViewBindings.findChildViewById(rootView, id);
            if (clWhat == null) {
                break missingId;
            }

            id = R.id.img_buy;
            ImageView imgBuy = ViewBindings.findChildViewById(rootView, id);
            if (imgBuy == null) {
                break missingId;
            }

            id = R.id.img_selling;
            ImageView imgSelling = ViewBindings.findChildViewById(rootView, id);
            if (imgSelling == null) {
                break missingId;
            }

            id = R.id.img_what_is_child_account;
            ImageView imgWhatIsChildAccount = ViewBindings.findChildViewById(rootView, id);
            if (imgWhatIsChildAccount == null) {
                break missingId;
            }

            id = R.id.tv_buyers;
            TextView tvBuyers = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyers == null) {
                break missingId;
            }

            id = R.id.tv_sellers;
            TextView tvSellers = ViewBindings.findChildViewById(rootView, id);
            if (tvSellers == null) {
                break missingId;
            }

            id = R.id.tv_transaction_description;
            TextView tvTransactionDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionDescription == null) {
                break missingId;
            }

            id = R.id.tv_what_is_child_account;
            TextView tvWhatIsChildAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvWhatIsChildAccount == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. Several of them share
            // the type ImageView or TextView, so a swap would still compile but would store the
            // wrong views in the fields.
            return new ActivityTransactionDescriptionBinding((LinearLayout) rootView, clWhat,
                    imgBuy, imgSelling, imgWhatIsChildAccount, tvBuyers, tvSellers,
                    tvTransactionDescription, tvWhatIsChildAccount);
        }
        // getResourceName returns the id in package:type/entry form, which is appended to the
        // fixed prefix of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
