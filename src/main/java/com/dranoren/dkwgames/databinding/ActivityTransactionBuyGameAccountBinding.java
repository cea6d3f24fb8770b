/*
 * Binds the layout activity_transaction_buy_game_account to typed fields for two buttons, two
 * images, a text, a ViewPager and an included header. inflate builds the tree without attaching
 * it, optionally adds it to a parent, then hands the root to bind. bind looks up each id in turn
 * and either returns a fully populated binding or throws naming the first missing id. The header
 * is exposed as its own LayoutGameSellTitleBinding built from the included view, so callers reach
 * its contents through includeHeader.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;

public final class ActivityTransactionBuyGameAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnGameDownload;

    @NonNull
    public final Button btnPurchase;

    @NonNull
    public final ImageView imgNext;

    @NonNull
    public final ImageView imgPre;

    /**
     * Holds the nested binding built from the view with id include_header, not that view itself.
     */
    @NonNull
    public final LayoutGameSellTitleBinding includeHeader;

    @NonNull
    public final TextView tvPicNum;

    @NonNull
    public final ViewPager vpGameScreenshot;

    /**
     * The constructor is private, so bind is the only way to get an instance, and each final field
     * is set exactly once.
     */
    private ActivityTransactionBuyGameAccountBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnGameDownload, @NonNull Button btnPurchase,
            @NonNull ImageView imgNext, @NonNull ImageView imgPre,
            @NonNull LayoutGameSellTitleBinding includeHeader, @NonNull TextView tvPicNum,
            @NonNull ViewPager vpGameScreenshot) {
        this.rootView = rootView;
        this.btnGameDownload = btnGameDownload;
        this.btnPurchase = btnPurchase;
        this.imgNext = imgNext;
        this.imgPre = imgPre;
        this.includeHeader = includeHeader;
        this.tvPicNum = tvPicNum;
        this.vpGameScreenshot = vpGameScreenshot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransactionBuyGameAccountBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransactionBuyGameAccountBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attachToRoot false even when attaching. The parent here
        // supplies only layout params, and the explicit addView below decides attachment.
        View root = inflater.inflate(R.layout.activity_transaction_buy_game_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransactionBuyGameAccountBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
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

            // The include_header view is checked for null before it is handed to
            // LayoutGameSellTitleBinding.bind, so a missing include is reported here by its own
            // id.
            id = R.id.include_header;
            View includeHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeHeader == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind is not caught here and propagates to whoever
            // called this bind.
            LayoutGameSellTitleBinding binding_includeHeader = LayoutGameSellTitleBinding.bind(includeHeader);

            id = R.id.tv_pic_num;
            TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPicNum == null) {
                break missingId;
            }

            id = R.id.vp_game_screenshot;
            ViewPager vpGameScreenshot = ViewBindings.findChildViewById(rootView, id);
            if (vpGameScreenshot == null) {
                break missingId;
            }

            // This is reached only when all seven lookups succeeded. The cast requires the root to
            // be a LinearLayout.
            return new ActivityTransactionBuyGameAccountBinding((LinearLayout) rootView, btnGameDownload, btnPurchase, imgNext, imgPre, binding_includeHeader, tvPicNum, vpGameScreenshot);
        }
        // Reached only through a break, so id is the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
