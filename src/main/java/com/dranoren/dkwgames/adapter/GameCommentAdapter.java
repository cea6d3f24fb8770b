/*
 * Shows a game's comments from a paged list. DIFF_CALLBACK decides which rows changed,
 * onCreateViewHolder inflates each row and registers the adapter itself as the row's click
 * listener, and onBindViewHolder fills the row from one RowsBean. A row whose id is "0" and whose
 * username is empty is a placeholder: it shows only the no-comments text, and onClick ignores it.
 * Clicks are mapped to a position through the RecyclerView given to the constructor. They are then
 * passed to the listener set by setOnRecycleItemClickListener, which stays null until that setter
 * is called.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.viewholder.CommentViewHolder;
import com.dranoren.dkwgames.bean.GameDiscussListBean;
import com.dranoren.dkwgames.listener.OnRecycleItemClickListener;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.NumberUtils;

public class GameCommentAdapter extends PagedListAdapter<GameDiscussListBean.DataBean.RowsBean, CommentViewHolder> implements View.OnClickListener {


    /**
     * Used by onClick to turn a clicked row view into its adapter position. It must be the list
     * this adapter is attached to, because the position is looked up among that list's children.
     */
    private RecyclerView recyclerView;
    /**
     * Taken from the first parent seen in onCreateViewHolder and reused for every later holder.
     * onBindViewHolder relies on it, which works because a holder is always created before it is
     * bound.
     */
    private Context mContext;
    private OnRecycleItemClickListener onRecycleItemClickListener;


    public GameCommentAdapter(RecyclerView recyclerView) {
        super(DIFF_CALLBACK);
        this.recyclerView = recyclerView;
    }

    /**
     * Rows count as the same item when their ids match. They count as unchanged only when the id,
     * the content and the praise, trample and comment counts all match. A change to any other
     * field, such as the avatar, nickname, pictures or grade, does not cause an existing row to be
     * rebound.
     */
    private static DiffUtil.ItemCallback<GameDiscussListBean.DataBean.RowsBean> DIFF_CALLBACK = new DiffUtil.ItemCallback<GameDiscussListBean.DataBean.RowsBean>() {
        @Override
        public boolean areItemsTheSame(GameDiscussListBean.DataBean.RowsBean oldData, GameDiscussListBean.DataBean.RowsBean newData) {
            return oldData.getId().equals(newData.getId());
        }

        @Override
        public boolean areContentsTheSame(GameDiscussListBean.DataBean.RowsBean oldData, GameDiscussListBean.DataBean.RowsBean newData) {
            return oldData.getId().equals(newData.getId())
                    && TextUtils.equals(oldData.getContent(), newData.getContent())
                    && TextUtils.equals(oldData.getPraise(), newData.getPraise())
                    && TextUtils.equals(oldData.getTrample(), newData.getTrample())
                    && TextUtils.equals(oldData.getComment(), newData.getComment());
        }
    };

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gdt_comments, parent, false);
        // A single listener, this adapter, serves every row; which row was tapped is worked out
        // later in onClick, not per holder.
        view.setOnClickListener(this);
        return new CommentViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {

        LogUtil.v("=============onBindViewHolder=============");
        GameDiscussListBean.DataBean.RowsBean item = getItem(position);


        // This placeholder test matches the one in onClick; if the two disagree, an empty-state
        // row could become clickable.
        if (item.getId().equals("0") && TextUtils.isEmpty(item.getUsername())) {
            //没有数据
            LogUtil.d("该游戏没有评论");
            holder.tv_null.setVisibility(View.VISIBLE);
            holder.tv_null.setText(mContext.getString(R.string.gb_null_comments));
            holder.ll_comment_item.setVisibility(View.GONE);
            return;
        }
        // Both parts are restored because a recycled holder may last have shown the placeholder.
        holder.tv_null.setVisibility(View.GONE);
        holder.ll_comment_item.setVisibility(View.VISIBLE);
        try {
            LogUtil.d("getType", item.getNickname() + item.getType());
            GlideUtils.setUserIcon(mContext, holder.img_user_icon, item.getAvatar());
            // The literal text "null" is treated like a missing nickname. For example, nickname
            // "null" with username "abc" displays "abc".
            if ("null".equals(item.getNickname()) || TextUtils.isEmpty(item.getNickname())) {
                holder.tv_user_name.setText(item.getUsername());
            } else {
                holder.tv_user_name.setText(item.getNickname());
            }
            holder.tv_comment_time.setText(item.getTime());
            holder.tv_comment_detail.setText(item.getContent());

            // All four tags are hidden first so a recycled holder never keeps an earlier row's
            // tag. At most one is then shown: "comment", "circle", or, for "strategy", the
            // boutique tag when is_boutique is "1" and the plain strategy tag otherwise. Any other
            // type shows no tag.
            holder.tv_tab_comment.setVisibility(View.GONE);
            holder.tv_tab_circle.setVisibility(View.GONE);
            holder.tv_tab_goods_strategy.setVisibility(View.GONE);
            holder.tv_tab_strategy.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getType())) {
                if (item.getType().equals("comment")) {
                    holder.tv_tab_comment.setVisibility(View.VISIBLE);
                } else if (item.getType().equals("circle")) {
                    holder.tv_tab_circle.setVisibility(View.VISIBLE);
                } else if (item.getType().equals("strategy")) {
                    if ("1".equals(item.getIs_boutique())) {
                        holder.tv_tab_goods_strategy.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_tab_strategy.setVisibility(View.VISIBLE);
                    }
                }
            }
            //显示评分
            if ("0".equals(item.getGrade())) {
                holder.rb_user_score.setVisibility(View.GONE);
            } else {
                // Any grade other than the exact string "0" shows the bar, with the grade parsed
                // as a float for the rating.
                holder.rb_user_score.setVisibility(View.VISIBLE);
                holder.rb_user_score.setRating(NumberUtils.parseFloat(item.getGrade()));
            }
            //显示图片
            holder.cl_comment_img.setVisibility(View.GONE);
            // Every picture card starts hidden, so only the cards this row needs become visible.
            holder.cv_01.setVisibility(View.GONE);
            holder.cv_02.setVisibility(View.GONE);
            holder.cv_03.setVisibility(View.GONE);
            holder.cv_just_one.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getPic_one())) {
                holder.cl_comment_img.setVisibility(View.VISIBLE);
                // When a second picture exists the row uses the grid cards: two, or three when
                // pic_three is set. With only pic_one it uses the single wide card with center
                // crop instead.
                if (!TextUtils.isEmpty(item.getPic_two())) {
                    GlideUtils.setSquarePicture(mContext, holder.img_01, item.getPic_one());
                    GlideUtils.setSquarePicture(mContext, holder.img_02, item.getPic_two());
                    holder.cv_01.setVisibility(View.VISIBLE);
                    holder.cv_02.setVisibility(View.VISIBLE);
                    // A card that was just shown is hidden again when its URL equals either of two
                    // fixed address strings, so such a value never produces a visible card. The
                    // same check repeats for each card below.
                    if (TextUtils.isEmpty(item.getPic_one()) || item.getPic_one().equals("http://img-a.example/") || "http://img-b.example/".equals(item.getPic_one())) {
                        holder.cv_01.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(item.getPic_two()) || item.getPic_two().equals("http://img-a.example/") || "http://img-b.example/".equals(item.getPic_two())) {
                        holder.cv_02.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(item.getPic_three())) {
                        GlideUtils.setSquarePicture(mContext, holder.img_03, item.getPic_three());
                        holder.cv_03.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(item.getPic_three()) || item.getPic_three().equals("http://img-a.example/") || "http://img-b.example/".equals(item.getPic_three())) {
                            holder.cv_03.setVisibility(View.GONE);
                        }
                    }
                } else {
                    GlideUtils.setHorizontalPicture(mContext, holder.img_just_one, item.getPic_one(), ImageView.ScaleType.CENTER_CROP);
                    holder.cv_just_one.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(item.getPic_one()) || item.getPic_one().equals("http://img-a.example/") || "http://img-b.example/".equals(item.getPic_one())) {
                        holder.cv_just_one.setVisibility(View.GONE);
                    }
                }
            }
            //显示点赞数量
            holder.setVisible(R.id.tv_good_num, true);
            holder.setVisible(R.id.img_give_good, true);
            // Counts of 1000 or more are capped as "999+". For example, praise "1500" shows
            // "999+", while "999" is shown as given. The trample and reply counts below follow the
            // same rule.
            if (NumberUtils.parseInt(item.getPraise()) >= 1000) {
                holder.tv_good_num.setText("999+");
            } else {
                holder.tv_good_num.setText(item.getPraise());
            }
            //显示点踩数量
            holder.setVisible(R.id.tv_bad_num, true);
            holder.setVisible(R.id.img_give_bad, true);
            if (NumberUtils.parseInt(item.getTrample()) >= 1000) {
                holder.tv_bad_num.setText("999+");
            } else {
                holder.tv_bad_num.setText(item.getTrample());
            }
            //显示回复数量
            holder.setVisible(R.id.tv_reply_num, true);
            holder.setVisible(R.id.img_reply, true);
            if (NumberUtils.parseInt(item.getComment()) >= 1000) {
                holder.tv_reply_num.setText("999+");
            } else {
                holder.tv_reply_num.setText(item.getComment());
            }
            //设置评论Id
            holder.setCommentId(item.getId());
            holder.setBad_num(NumberUtils.parseInt(item.getTrample()));
            holder.setGood_num(NumberUtils.parseInt(item.getPraise()));
            // Icons and count colours are reset to the unselected look on every bind, so a
            // recycled holder does not carry over an earlier row's highlighted state.
            holder.img_give_good.setImageResource(R.drawable.comment_good);
            holder.img_give_bad.setImageResource(R.drawable.comment_bad);
            holder.tv_good_num.setTextColor(mContext.getResources().getColor(R.color.gb_comment_count));
            holder.tv_bad_num.setTextColor(mContext.getResources().getColor(R.color.gb_comment_count));
            //给这个viewHolder 设置 检查点赞点踩 是否被选中过的标记
            holder.setGameComment(true);

        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        if (recyclerView != null && onRecycleItemClickListener != null) {
            // Maps the clicked view back to a position through the attached list. A result of
            // NO_POSITION, for example while the row is being removed or before a layout pass,
            // ends the click.
            int position = recyclerView.getChildAdapterPosition(v);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Placeholder rows are skipped using the same test as in binding. All other rows are
            // forwarded with the view, the position and the row item.
            GameDiscussListBean.DataBean.RowsBean item = getItem(position);
            //id为0且没有用户名的是空数据，不响应点击
            if (item.getId().equals("0") && TextUtils.isEmpty(item.getUsername())) {

            } else {
                onRecycleItemClickListener.onItemClick(v, position, getItem(position));
            }
        }
    }

    /**
     * Until this is called, onClick does nothing, because it needs a non-null listener.
     */
    public void setOnRecycleItemClickListener(OnRecycleItemClickListener onRecycleItemClickListener) {
        this.onRecycleItemClickListener = onRecycleItemClickListener;
    }
}
