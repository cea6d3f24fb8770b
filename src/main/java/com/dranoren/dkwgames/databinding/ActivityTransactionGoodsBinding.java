/*
 * Binds the layout activity_transaction_goods to sixteen typed fields under a LinearLayout root.
 * These are an AppBarLayout, a Toolbar, two ConstraintLayouts, three ImageViews, two Buttons, two
 * TextViews, three plain Views, a ViewPager and an included header. inflate builds the tree,
 * optionally attaches it, and passes the root to bind. bind resolves the children in a fixed order
 * and turns the include_header view into a nested LayoutGameSellTitleBinding. It returns a binding
 * only when all sixteen are present, and otherwise throws naming the first missing id.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityTransactionGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button btnGameDownload;

    @NonNull
    public final Button btnPurchase;

    @NonNull
    public final ConstraintLayout clReturn;

    @NonNull
    public final ConstraintLayout clReturnTitle;

    @NonNull
    public final ImageView imgNext;

    @NonNull
    public final ImageView imgPre;

    @NonNull
    public final ImageView imgReturnBlack;

    /**
     * Holds the nested LayoutGameSellTitleBinding built from the include_header view, so children
     * of the included layout are reached through it.
     */
    @NonNull
    public final LayoutGameSellTitleBinding includeHeader;

    @NonNull
    public final Toolbar toolbarTitle;

    @NonNull
    public final TextView tvPicNum;

    @NonNull
    public final TextView tvTitle;

    /**
     * This field is typed only as View, so callers need a cast for any widget-specific method. The
     * same holds for viewReturn and viewStatusBar.
     */
    @NonNull
    public final View viewAll;

    @NonNull
    public final View viewReturn;

    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final ViewPager vpGameScreenshot;

    /**
     * The constructor is private, so bind is the only path to an instance. Each argument is stored
     * in its final field without checks, because bind has already rejected nulls.
     */
    private ActivityTransactionGoodsBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull Button btnGameDownload,
            @NonNull Button btnPurchase, @NonNull ConstraintLayout clReturn,
            @NonNull ConstraintLayout clReturnTitle, @NonNull ImageView imgNext,
            @NonNull ImageView imgPre, @NonNull ImageView imgReturnBlack,
            @NonNull LayoutGameSellTitleBinding includeHeader, @NonNull Toolbar toolbarTitle,
            @NonNull TextView tvPicNum, @NonNull TextView tvTitle, @NonNull View viewAll,
            @NonNull View viewReturn, @NonNull View viewStatusBar,
            @NonNull ViewPager vpGameScreenshot) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnGameDownload = btnGameDownload;
        this.btnPurchase = btnPurchase;
        this.clReturn = clReturn;
        this.clReturnTitle = clReturnTitle;
        this.imgNext = imgNext;
        this.imgPre = imgPre;
        this.imgReturnBlack = imgReturnBlack;
        this.includeHeader = includeHeader;
        this.toolbarTitle = toolbarTitle;
        this.tvPicNum = tvPicNum;
        this.tvTitle = tvTitle;
        this.viewAll = viewAll;
        this.viewReturn = viewReturn;
        this.viewStatusBar = viewStatusBar;
        this.vpGameScreenshot = vpGameScreenshot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransactionGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // This form always leaves the root unattached and without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransactionGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater size the root for that container, while
        // attachToRoot stays false so that attachment happens only in the addView below.
        View root = inflater.inflate(R.layout.activity_transaction_goods, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransactionGoodsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The lookups run in the order the fields are declared, and the first one that returns
        // null breaks out with id still set to it. If the first fifteen succeed and
        // vp_game_screenshot is missing, the exception names vp_game_screenshot. A missing
        // app_bar_layout stops the search at the first step.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_game_download;
            Button btnGameDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnGameDownload == null) {
                break missingId;
            }

            id = R.id.btn_purchase;
            Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
            if (btnPurchase == null) {
                break missingId;
            }

            id = R.id.cl_return;
            ConstraintLayout clReturn = ViewBindings.findChildViewById(rootView, id);
            if (clReturn == null) {
                break missingId;
            }

            id = R.id.cl_return_title;
            ConstraintLayout clReturnTitle = ViewBindings.findChildViewById(rootView, id);
            if (clReturnTitle == null) {
                break missingId;
            }

            id = R.id.img_next;
            ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
            if (imgNext == null) {
                break missingId;
            }

            id = R.id.img_pre;
            ImageView imgPre = ViewBindings.findChildViewById(rootView, id);
            if (imgPre == null) {
                break missingId;
            }

            id = R.id.img_return_black;
            ImageView imgReturnBlack = ViewBindings.findChildViewById(rootView, id);
            if (imgReturnBlack == null) {
                break missingId;
            }

            id = R.id.include_header;
            // The included header is found as a plain View and checked for null before any nested
            // binding is attempted.
            View includeHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeHeader == null) {
                break missingId;
            }
            // The nested bind runs before toolbar_title and the later views have been checked. If
            // one of those later lookups fails, this nested binding is discarded along with the
            // rest.
            LayoutGameSellTitleBinding binding_includeHeader = LayoutGameSellTitleBinding.bind(includeHeader);

            id = R.id.toolbar_title;
            // The Toolbar comes from the androidx appcompat package, matching the import. A view
            // of a different Toolbar class with this id would not match the expected type.
            Toolbar toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_pic_num;
            TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPicNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_all;
            View viewAll = ViewBindings.findChildViewById(rootView, id);
            if (viewAll == null) {
                break missingId;
            }

            id = R.id.view_return;
            View viewReturn = ViewBindings.findChildViewById(rootView, id);
            if (viewReturn == null) {
                break missingId;
            }

            id = R.id.view_status_bar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            id = R.id.vp_game_screenshot;
            ViewPager vpGameScreenshot = ViewBindings.findChildViewById(rootView, id);
            if (vpGameScreenshot == null) {
                break missingId;
            }

            // The arguments must match the constructor's parameter order. Many of them share a
            // type, such as the three Views or the two ConstraintLayouts, so a swap would compile
            // yet bind the wrong views. The cast requires a LinearLayout root.
            return new ActivityTransactionGoodsBinding((LinearLayout) rootView, appBarLayout,
                    btnGameDownload, btnPurchase, clReturn, clReturnTitle, imgNext, imgPre,
                    imgReturnBlack, binding_includeHeader, toolbarTitle, tvPicNum, tvTitle, viewAll,
                    viewReturn, viewStatusBar, vpGameScreenshot);
        }
        // The message uses the full resource name of the failed id in package:type/entry form, so
        // a missing vp_game_screenshot appears with its package and id type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
