/*
 * Binds the views of layout_main_entrance to typed, final fields so callers do not repeat
 * findViewById lookups. Either inflate overload builds the tree from R.layout.layout_main_entrance
 * and hands its root to bind. bind looks up all twenty child views by id and, only if every one is
 * found, passes them with the root to the private constructor. A single missing id aborts the
 * whole bind with a NullPointerException naming that id, so a binding object always holds every
 * view non-null. The root must be a ConstraintLayout, since bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

/**
 * This class holds the layout information for layout_main_entrance.xml.
 */
@SuppressWarnings("warnings")
public final class LayoutMainEntranceBinding implements ViewBinding {
    /**
     * Top of the inflated or passed-in tree; reachable from outside only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The twenty public views form five sets sharing a suffix (Discount, GameTask, NewGame,
     * NewServer, WelfareCard), each with one ConstraintLayout, ImageView, TextView and View; all
     * are final and set once by the constructor.
     */
    @NonNull
    public final ConstraintLayout clDiscount;

    @NonNull
    public final ConstraintLayout clGameTask;

    @NonNull
    public final ConstraintLayout clNewGame;

    @NonNull
    public final ConstraintLayout clNewServer;

    @NonNull
    public final ConstraintLayout clWelfareCard;

    @NonNull
    public final ImageView imgDiscount;

    @NonNull
    public final ImageView imgGameTask;

    @NonNull
    public final ImageView imgNewGame;

    @NonNull
    public final ImageView imgNewServer;

    @NonNull
    public final ImageView imgWelfareCard;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvGameTask;

    @NonNull
    public final TextView tvNewGame;

    @NonNull
    public final TextView tvNewServer;

    @NonNull
    public final TextView tvWelfareCard;

    @NonNull
    public final View vDiscountNew;

    @NonNull
    public final View vGameTaskNew;

    @NonNull
    public final View vNewGameNew;

    @NonNull
    public final View vNewServerNew;

    @NonNull
    public final View vWelfareCardNew;

    /**
     * Private, so an instance can only come from bind, which has already checked that none of
     * these arguments is null.
     */
    private LayoutMainEntranceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDiscount, @NonNull ConstraintLayout clGameTask,
            @NonNull ConstraintLayout clNewGame, @NonNull ConstraintLayout clNewServer,
            @NonNull ConstraintLayout clWelfareCard, @NonNull ImageView imgDiscount,
            @NonNull ImageView imgGameTask, @NonNull ImageView imgNewGame,
            @NonNull ImageView imgNewServer, @NonNull ImageView imgWelfareCard,
            @NonNull TextView tvDiscount, @NonNull TextView tvGameTask, @NonNull TextView tvNewGame,
            @NonNull TextView tvNewServer, @NonNull TextView tvWelfareCard,
            @NonNull View vDiscountNew, @NonNull View vGameTaskNew, @NonNull View vNewGameNew,
            @NonNull View vNewServerNew, @NonNull View vWelfareCardNew) {
        this.rootView = rootView;
        this.clDiscount = clDiscount;
        this.clGameTask = clGameTask;
        this.clNewGame = clNewGame;
        this.clNewServer = clNewServer;
        this.clWelfareCard = clWelfareCard;
        this.imgDiscount = imgDiscount;
        this.imgGameTask = imgGameTask;
        this.imgNewGame = imgNewGame;
        this.imgNewServer = imgNewServer;
        this.imgWelfareCard = imgWelfareCard;
        this.tvDiscount = tvDiscount;
        this.tvGameTask = tvGameTask;
        this.tvNewGame = tvNewGame;
        this.tvNewServer = tvNewServer;
        this.tvWelfareCard = tvWelfareCard;
        this.vDiscountNew = vDiscountNew;
        this.vGameTaskNew = vGameTaskNew;
        this.vNewGameNew = vNewGameNew;
        this.vNewServerNew = vNewServerNew;
        this.vWelfareCardNew = vWelfareCardNew;
    }

    /**
     * Returns the same root object given to bind, typed as ConstraintLayout rather than the plain
     * View the ViewBinding interface declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater builds no layout params for the root from the XML, and the root
     * stays detached; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static LayoutMainEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater derive the root's layout params
     * from the parent's type while leaving attachment to the explicit addView below;
     * attachToParent true therefore needs a non-null parent.
     */
    @NonNull
    public static LayoutMainEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_main_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and binding share one path, so a layout missing one of the expected ids fails
        // here exactly as a direct bind call would.
        return bind(root);
    }

    @NonNull
    public static LayoutMainEntranceBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Lookups run in a fixed order: containers, then images, then texts, then the plain views;
        // any break skips the constructor call and drops to the error path below.
        missingId: {
            id = R.id.cl_discount;
            // findChildViewById returns null rather than throwing when no descendant has the id,
            // which is why each result is tested before the next lookup.
            ConstraintLayout clDiscount = ViewBindings.findChildViewById(rootView, id);
            if (clDiscount == null) {
                break missingId;
            }

            id = R.id.cl_game_task;
            ConstraintLayout clGameTask = ViewBindings.findChildViewById(rootView, id);
            if (clGameTask == null) {
                break missingId;
            }

            id = R.id.cl_new_game;
            ConstraintLayout clNewGame = ViewBindings.findChildViewById(rootView, id);
            if (clNewGame == null) {
                break missingId;
            }

            id = R.id.cl_new_server;
            ConstraintLayout clNewServer = ViewBindings.findChildViewById(rootView, id);
            if (clNewServer == null) {
                break missingId;
            }

            id = R.id.cl_welfare_card;
            ConstraintLayout clWelfareCard = ViewBindings.findChildViewById(rootView, id);
            if (clWelfareCard == null) {
                break missingId;
            }

            id = R.id.img_discount;
            ImageView imgDiscount = ViewBindings.findChildViewById(rootView, id);
            if (imgDiscount == null) {
                break missingId;
            }

            id = R.id.img_game_task;
            ImageView imgGameTask = ViewBindings.findChildViewById(rootView, id);
            if (imgGameTask == null) {
                break missingId;
            }

            id = R.id.img_new_game;
            ImageView imgNewGame = ViewBindings.findChildViewById(rootView, id);
            if (imgNewGame == null) {
                break missingId;
            }

            id = R.id.img_new_server;
            ImageView imgNewServer = ViewBindings.findChildViewById(rootView, id);
            if (imgNewServer == null) {
                break missingId;
            }

            id = R.id.img_welfare_card;
            ImageView imgWelfareCard = ViewBindings.findChildViewById(rootView, id);
            if (imgWelfareCard == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_game_task;
            TextView tvGameTask = ViewBindings.findChildViewById(rootView, id);
            if (tvGameTask == null) {
                break missingId;
            }

            id = R.id.tv_new_game;
            TextView tvNewGame = ViewBindings.findChildViewById(rootView, id);
            if (tvNewGame == null) {
                break missingId;
            }

            id = R.id.tv_new_server;
            TextView tvNewServer = ViewBindings.findChildViewById(rootView, id);
            if (tvNewServer == null) {
                break missingId;
            }

            id = R.id.tv_welfare_card;
            TextView tvWelfareCard = ViewBindings.findChildViewById(rootView, id);
            if (tvWelfareCard == null) {
                break missingId;
            }

            id = R.id.v_discount_new;
            View vDiscountNew = ViewBindings.findChildViewById(rootView, id);
            if (vDiscountNew == null) {
                break missingId;
            }

            id = R.id.v_game_task_new;
            View vGameTaskNew = ViewBindings.findChildViewById(rootView, id);
            if (vGameTaskNew == null) {
                break missingId;
            }

            id = R.id.v_new_game_new;
            View vNewGameNew = ViewBindings.findChildViewById(rootView, id);
            if (vNewGameNew == null) {
                break missingId;
            }

            id = R.id.v_new_server_new;
            View vNewServerNew = ViewBindings.findChildViewById(rootView, id);
            if (vNewServerNew == null) {
                break missingId;
            }

            id = R.id.v_welfare_card_new;
            View vWelfareCardNew = ViewBindings.findChildViewById(rootView, id);
            if (vWelfareCardNew == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new LayoutMainEntranceBinding((ConstraintLayout) rootView, clDiscount, clGameTask,
                    clNewGame, clNewServer, clWelfareCard, imgDiscount, imgGameTask, imgNewGame,
                    imgNewServer, imgWelfareCard, tvDiscount, tvGameTask, tvNewGame, tvNewServer,
                    tvWelfareCard, vDiscountNew, vGameTaskNew, vNewGameNew, vNewServerNew,
                    vWelfareCardNew);
        }
        // Turns the numeric id into its full resource name. For example, if every container and
        // image is found but tv_game_task is absent, id still equals R.id.tv_game_task, and the
        // message ends with id/tv_game_task.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported, even if later ones are absent
        // too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
