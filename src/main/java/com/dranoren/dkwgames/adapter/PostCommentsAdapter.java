/*
 * Shows a paged list of comments with avatar, name, time, text and good and bad vote counts, and
 * highlights the vote the user gave. PagedListAdapter diffs pages with DIFF_CALLBACK,
 * onBindViewHolder fills each CommentViewHolder, and the adapter itself is the click listener on
 * every row's root view, forwarding clicks to an OnRecycleItemClickListener. A row whose cid and
 * pid are both "0" is the no-comments placeholder: it fills the list with a message and ignores
 * clicks. mContext is captured in the first onCreateViewHolder and read by bind.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.viewholder.CommentViewHolder;
import com.dranoren.dkwgames.bean.PostCommentsBean;
import com.dranoren.dkwgames.hander.GlideApp;
import com.dranoren.dkwgames.listener.OnRecycleItemClickListener;
import com.dranoren.dkwgames.utils.GlideCornerTransform;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.NumberUtils;

public class PostCommentsAdapter extends PagedListAdapter<PostCommentsBean.DataBean.RowsBean, CommentViewHolder>
         implements View.OnClickListener{


    private RecyclerView recyclerView;
    /**
     * Set from the first parent in onCreateViewHolder; bind and the holders read it, so a holder
     * must be created before any bind.
     */
    private Context mContext;
    private OnRecycleItemClickListener onRecycleItemClickListener;   //点击监听


    public PostCommentsAdapter(RecyclerView recyclerView) {
        super(DIFF_CALLBACK);
        this.recyclerView = recyclerView;
    }

    /**
     * 用于计算列表中的差异性，当数据源发生改变的时候,diffutil调用这个方法进行数据比较然后更新数据源
     */
    private static DiffUtil.ItemCallback<PostCommentsBean.DataBean.RowsBean> DIFF_CALLBACK = new DiffUtil.ItemCallback<PostCommentsBean.DataBean.RowsBean>() {
        @Override
        public boolean areItemsTheSame(PostCommentsBean.DataBean.RowsBean oldItem, PostCommentsBean.DataBean.RowsBean newItem) {
            // Two rows are the same comment when their cids match.
            return oldItem.getCid().equals(newItem.getCid());
        }

        @Override
        public boolean areContentsTheSame(PostCommentsBean.DataBean.RowsBean oldItem, PostCommentsBean.DataBean.RowsBean newItem) {
            // Contents are compared by cid, praise and trample counts and like state, so changed
            // counts on the same cid trigger a rebind from the diff.
            return oldItem.getCid().equals(newItem.getCid())
                    && TextUtils.equals(oldItem.getPraise(), newItem.getPraise())
                    && TextUtils.equals(oldItem.getTrample(), newItem.getTrample())
                    && TextUtils.equals(oldItem.getIs_like(), newItem.getIs_like());
        }
    };


    /**
     * 这里是创建VH的，就是将item的xml文件创建出来，很好理解这个方法是在这个RV需要创建Item的时候被调用，返回一个VH对象
     */
    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(mContext==null){
            mContext=parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_gdt_comments, parent, false);
        // Every row root gets this adapter as its listener, and onClick finds the position from
        // the view.
        view.setOnClickListener(this);
        return new CommentViewHolder(mContext,view);
    }

    /**
     * 在需要将数据绑定到Item的时候，将会调用此方法，根据position下的Model对象的属性来给VH中的View设置数据
     */
    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        //获取到了在该position下的数据Model对象
        PostCommentsBean.DataBean.RowsBean item = getItem(position);
        Log.e("circle_rowsbean", item.toString());
        //判断 条目是占位条目还是数据条目
        if (item.getCid().equals("0") && item.getPid().equals("0")) {
            //占位条目为游戏没有评论的条目
            LogUtil.d("该游戏没有评论");
            holder.tv_null.setVisibility(View.VISIBLE);
            holder.tv_null.setText(mContext.getString(R.string.gb_null_comments));
            //隐藏条目 使占位图居中
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The row's own layout params are saved in its tag once, before the placeholder
            // stretches it to fill the list, so a data row later bound to this holder can get them
            // back.
            if (holder.cl_item.getTag() == null) {
                holder.cl_item.setTag(holder.cl_item.getLayoutParams());
            }
            holder.cl_item.setLayoutParams(layoutParams);
            holder.ll_comment_item.setVisibility(View.GONE);
        } else {
            //数据条目
            holder.tv_null.setVisibility(View.GONE);
            holder.ll_comment_item.setVisibility(View.VISIBLE);
            // A holder that never showed the placeholder has no tag and keeps its params as they
            // are.
            if (holder.cl_item.getTag() instanceof ViewGroup.LayoutParams) {
                holder.cl_item.setLayoutParams((ViewGroup.LayoutParams) holder.cl_item.getTag());
            }
            //赋值 用户头像
            GlideApp.with(mContext).asBitmap().load(item.getAvatar())
                    .dontAnimate()
                    .transform(new GlideCornerTransform(mContext, 50f))
                    .override(holder.img_user_icon.getWidth(), holder.img_user_icon.getHeight())
                    .into(holder.img_user_icon);
            //赋值 用户名
            if (!"null".equals(item.getNickname()) && !TextUtils.isEmpty(item.getNickname())) {
                holder.tv_user_name.setText(item.getNickname());
            } else {
                holder.tv_user_name.setText(item.getUsername());
            }
            //赋值 评论发表时间
            holder.tv_comment_time.setText(item.getTime());
            //赋值 评论详情
            holder.tv_comment_detail.setText(item.getContent());
            //赋值 差评数量
            holder.tv_bad_num.setText(item.getTrample());
            //赋值 好评数量
            holder.tv_good_num.setText(item.getPraise());
            //赋值当前item 评论的id
            holder.setCommentId(item.getCid());
            //赋值当前item 父评论的id
            holder.setPid(item.getPid());
            //赋值 差评、好评数量
            holder.setBad_num(NumberUtils.parseInt(item.getTrample()));
            holder.setGood_num(NumberUtils.parseInt(item.getPraise()));
            // Icons and colors are reset to the neutral look first, since a recycled holder may
            // still show the previous row's vote.
            holder.img_give_good.setImageResource(R.drawable.comment_good);
            holder.img_give_bad.setImageResource(R.drawable.comment_bad);
            holder.tv_good_num.setTextColor(mContext.getResources().getColor(R.color.gb_comment_count));
            holder.tv_bad_num.setTextColor(mContext.getResources().getColor(R.color.gb_comment_count));
            //改变差评文字颜色
            if("0".equals(item.getIs_like())){
                // Is_like "0" marks the user's bad vote and "1" the good vote.
                holder.img_give_bad.setImageResource(R.drawable.comment_is_bad);
                holder.tv_bad_num.setTextColor(mContext.getResources().getColor(R.color.gb_blue));
            }
            //改变好评文字颜色
            if("1".equals(item.getIs_like())){
                holder.img_give_good.setImageResource(R.drawable.comment_is_good);
                holder.tv_good_num.setTextColor(mContext.getResources().getColor(R.color.gb_blue));
            }
        }
    }

    /**
     * 此处直接在该类作为点击事件监听器，将点击事件在这里进行了注册。即对recyclerview进行注册监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (recyclerView != null && onRecycleItemClickListener != null) {
            //根据你与recycleview的关系,判断点击位置
            int position = recyclerView.getChildAdapterPosition(v);
            // NO_POSITION means the view no longer stands for a row, so the click is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            PostCommentsBean.DataBean.RowsBean item = getItem(position);
            //判断 条目是占位条目还是数据条目
            if (item.getCid().equals("0") && item.getPid().equals("0")){
                //是占位条目直接返回
                return;
            }
            onRecycleItemClickListener.onItemClick(v, position, getItem(position));
        }
    }

    /**
     * item的点击时间传递接口
     *
     * @param onRecycleItemClickListener
     */
    public void setOnRecycleItemClickListener(OnRecycleItemClickListener onRecycleItemClickListener) {
        // Only plain clicks are forwarded; this adapter registers no long-click handler.
        this.onRecycleItemClickListener = onRecycleItemClickListener;
    }
}
