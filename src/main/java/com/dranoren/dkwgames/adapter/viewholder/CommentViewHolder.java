/*
 * Holds the views of one comment row and lets game comments be liked or disliked from the row
 * itself. The constructor finds every view. The adapter then stores the comment id and current
 * counts through the setters and calls setGameComment(true) to attach the click handler. A click
 * goes to toLike, which requires a logged-in user and sends the request. On code 15 it adds one to
 * the stored count, shows it capped at 999+, and switches the icon and text colour. Other codes
 * show a toast, and counts change only in this holder, not on the server-side list data.
 */
package com.dranoren.dkwgames.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.DiscussModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

/**
 * 评论条目（item_gdt_comments）：用户、内容、评分、图片、赞/踩/回复数。
 * 游戏评论（setGameComment(true)）点赞、踩由条目自己提交，成功后数量加一并高亮
 */
public class CommentViewHolder extends BaseViewHolder implements View.OnClickListener {

    /**
     * likeDiscuss 表示已经赞或踩过这条评论
     */
    private static final int CODE_ALREADY_LIKED = 16;

    /**
     * Used for toasts, for string and colour lookups, and for opening the login screen.
     */
    protected final Context context;

    /**
     * Views are public for the adapter to fill. The ones this class drives itself are the like and
     * dislike icons and counts.
     */
    public ConstraintLayout cl_item;
    public LinearLayout ll_comment_item;
    public TextView tv_null;
    public ImageView img_user_icon;
    public TextView tv_user_name;
    public TextView tv_comment_time;
    public TextView tv_comment_detail;
    public TextView tv_tab_comment;
    public TextView tv_tab_circle;
    public TextView tv_tab_strategy;
    public TextView tv_tab_goods_strategy;
    public RatingBar rb_user_score;
    public ConstraintLayout cl_comment_img;
    public CardView cv_just_one, cv_01, cv_02, cv_03;
    public ImageView img_just_one, img_01, img_02, img_03;
    public ImageView img_give_good, img_give_bad, img_reply;
    public TextView tv_good_num, tv_bad_num, tv_reply_num;

    /**
     * Read at click time, not at bind time, so a recycled row acts on whatever id was set last. An
     * empty id makes clicks do nothing.
     */
    private String commentId;                                                                       // 评论 id
    private String pid;                                                                             // 父评论 id
    /**
     * Base values for the +1 after a successful like. They are set per bind, otherwise a recycled
     * row would add to the previous comment's count.
     */
    private int good_num, bad_num;                                                                  // 赞、踩数量

    public CommentViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        cl_item = itemView.findViewById(R.id.cl_item);
        ll_comment_item = itemView.findViewById(R.id.ll_comment_item);
        tv_null = itemView.findViewById(R.id.tv_null);
        img_user_icon = itemView.findViewById(R.id.img_user_icon);
        tv_user_name = itemView.findViewById(R.id.tv_user_name);
        tv_comment_time = itemView.findViewById(R.id.tv_comment_time);
        tv_comment_detail = itemView.findViewById(R.id.tv_comment_detail);
        tv_tab_comment = itemView.findViewById(R.id.tv_tab_comment);
        tv_tab_circle = itemView.findViewById(R.id.tv_tab_circle);
        tv_tab_strategy = itemView.findViewById(R.id.tv_tab_strategy);
        tv_tab_goods_strategy = itemView.findViewById(R.id.tv_tab_goods_strategy);
        rb_user_score = itemView.findViewById(R.id.rb_user_score);
        cl_comment_img = itemView.findViewById(R.id.cl_comment_img);
        cv_just_one = itemView.findViewById(R.id.cv_just_one);
        cv_01 = itemView.findViewById(R.id.cv_01);
        cv_02 = itemView.findViewById(R.id.cv_02);
        cv_03 = itemView.findViewById(R.id.cv_03);
        img_just_one = itemView.findViewById(R.id.img_just_one);
        img_01 = itemView.findViewById(R.id.img_01);
        img_02 = itemView.findViewById(R.id.img_02);
        img_03 = itemView.findViewById(R.id.img_03);
        img_give_good = itemView.findViewById(R.id.img_give_good);
        img_give_bad = itemView.findViewById(R.id.img_give_bad);
        img_reply = itemView.findViewById(R.id.img_reply);
        tv_good_num = itemView.findViewById(R.id.tv_good_num);
        tv_bad_num = itemView.findViewById(R.id.tv_bad_num);
        tv_reply_num = itemView.findViewById(R.id.tv_reply_num);
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setGood_num(int good_num) {
        this.good_num = good_num;
    }

    public void setBad_num(int bad_num) {
        this.bad_num = bad_num;
    }

    /**
     * 游戏评论可在条目上赞、踩（只有评论条目调用，列表的头尾、空布局等没有这些控件）
     */
    public void setGameComment(boolean gameComment) {
        // Passing null removes the listener, so a recycled row bound as a non-game comment stops
        // reacting to taps on these four views.
        View.OnClickListener listener = gameComment ? this : null;
        img_give_good.setOnClickListener(listener);
        tv_good_num.setOnClickListener(listener);
        img_give_bad.setOnClickListener(listener);
        tv_bad_num.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        // With no comment id (never bound, or bound with an empty id) there is nothing to like.
        if (TextUtils.isEmpty(commentId)) {
            return;
        }
        int id = v.getId();
        // The icon and the count text both act as the button. Type 1 is a like and 0 a dislike, as
        // sent to likeDiscuss.
        if (id == R.id.img_give_good || id == R.id.tv_good_num) {
            toLike(1);
        } else if (id == R.id.img_give_bad || id == R.id.tv_bad_num) {
            toLike(0);
        }
    }

    /**
     * 赞（1）或踩（0）这条评论，需要登录
     */
    private void toLike(final int type) {
        // Logged-out users get a toast and the login screen, and no request is sent.
        if (!UserLoginInfo.getInstance().isLoginState()) {
            ToastUtil.showToast(context, context.getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(context);
            return;
        }
        // A null user name is sent as an empty string.
        String userName = UserLoginInfo.getInstance().getUser_name();
        // Captures the id at click time. If the row is rebound to another comment before the reply
        // arrives, onSuccess sees that commentId differs and leaves the new comment's views alone.
        final String likedId = commentId;
        DiscussModul.getInstance().likeDiscuss(userName == null ? "" : userName, commentId, type)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only code 15 changes the row. The already-liked code and other codes
                        // only show a toast, and only when there is text to show.
                        if (baseBean.getCode() == 15) {
                            if (!TextUtils.equals(likedId, commentId)) {
                                return;
                            }
                            if (type == 1) {
                                // The count grows from the value given at bind: 999 becomes 1000,
                                // which shows as 999+.
                                good_num += 1;
                                tv_good_num.setText(countText(good_num));
                                img_give_good.setImageResource(R.drawable.comment_is_good);
                                tv_good_num.setTextColor(context.getResources().getColor(R.color.gb_blue));
                            } else {
                                bad_num += 1;
                                tv_bad_num.setText(countText(bad_num));
                                img_give_bad.setImageResource(R.drawable.comment_is_bad);
                                tv_bad_num.setTextColor(context.getResources().getColor(R.color.gb_blue));
                            }
                        } else if (baseBean.getCode() == CODE_ALREADY_LIKED) {
                            ToastUtil.showToast(context, context.getString(R.string.gb_already_islike));
                        } else if (!TextUtils.isEmpty(baseBean.getMessage())) {
                            ToastUtil.showToast(context, baseBean.getMessage());
                        }
                    }

                    // Failed requests change nothing, and the row keeps its previous state.
                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                    }
                });
    }

    /**
     * 1000 及以上显示 999+
     */
    private static String countText(int count) {
        // 998 gives "998", 999 gives "999", and 1000 or more all give "999+".
        return count >= 1000 ? "999+" : String.valueOf(count);
    }
}
