/*
 * Binds each comment row: author name and time, the author's frame, badge and avatar, like state,
 * review flag, nested replies, a picture grid, a "more replies" count and the comment text. The
 * more icon shows only on the logged-in user's own comments. Taps on view_click are throttled and
 * passed to the consumer from setThrottleClick with the view id, the item and the row's position.
 * The listener from setOnGameItemClickListener is handed to each nested CommentChildAdapter when a
 * row binds. Both setters should run before rows bind, because the handlers read these fields
 * then.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.PostsCommentBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.view.LookPictureWindow;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Description 评论adapter
 */
public class CommentAdapter extends BaseQuickAdapter<PostsCommentBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Receives (view id, item, layout position) for throttled taps on view_click. It is read when
     * the tap arrives, so it must be set before the user can tap.
     */
    private MyUtils.ThrottleConsumerThree consumer;

    public CommentAdapter() {
        super(R.layout.item_comment);
    }

    /**
     * Handed to each nested reply adapter at bind time, so changing it later affects only rows
     * bound afterwards.
     */
    private OnItemClickListener gameClickListener;

    public void setOnGameItemClickListener(OnItemClickListener gameClickListener) {
        this.gameClickListener = gameClickListener;
    }

    public void setThrottleClick(MyUtils.ThrottleConsumerThree consumer) {
        this.consumer = consumer;
    }

    @Override
    protected void convert(BaseViewHolder holder, PostsCommentBean.DataBean item) {
        // Passes the adapter's data list as payloads to the three-argument overload. That overload
        // never reads payloads, so both paths bind the whole row.
        convert(holder, item, getData());
    }

    @Override
    protected void convert(BaseViewHolder holder, PostsCommentBean.DataBean item, List<?> payloads) {
        holder.setText(R.id.tv_user_name, item.getNickname())
                .setText(R.id.tv_time, item.getDateline());


        // The comment's username is compared with the logged-in user's id. Only a match shows the
        // more icon.
        if (item.getUsername().equals(UserLoginInfo.getInstance().getUserId())) {
            holder.setVisible(R.id.iv_more, true);
        } else {
            holder.setGone(R.id.iv_more, true);
        }

        // A frame shows only for a non-empty URL that is not one of two fixed base URLs; those two
        // count as no frame. The hidden state uses setVisible(false), so the frame keeps its space
        // in the layout.
        if (!TextUtils.isEmpty(item.getPortraitFrame()) && !item.getPortraitFrame().equals("http://test-static.example/") && !"http://box-static.example/".equals(item.getPortraitFrame())) {
            holder.setVisible(R.id.iv_portrait_frame, true);
            GlideUtils.setPictureWithNoPlaceholder(getContext(), holder.getView(R.id.iv_portrait_frame), item.getPortraitFrame(), ImageView.ScaleType.CENTER_INSIDE);
        } else {
            holder.setVisible(R.id.iv_portrait_frame, false);
        }

        GlideUtils.setPictureWithNoPlaceholder(getContext(), holder.getView(R.id.iv_user_badge), item.getWearBadgePic(), ImageView.ScaleType.FIT_CENTER);

        GlideUtils.setUserIcon(getContext(), holder.getView(R.id.iv_user_icon), item.getFace(), false);

        //0 我没点赞过   1点过赞
        if ("0".equals(item.getIs_like())) {
            // Only "0" gets the unliked style. Any other value, including null, gets the checked
            // icon and blue count.
            holder.setBackgroundResource(R.id.tv_like_icon, R.drawable.icon_community_like);
            holder.setTextColor(R.id.tv_like, getContext().getResources().getColor(R.color.gray33));
        } else {
            holder.setBackgroundResource(R.id.tv_like_icon, R.drawable.icon_community_like_checked);
            holder.setTextColor(R.id.tv_like, getContext().getResources().getColor(R.color.gb_blue));
        }

        holder.setText(R.id.tv_like, item.getLike_num());

        //审核相关
        holder.setVisible(R.id.tv_examine_state, "0".equals(item.getStatus()));

        // A new LinearLayoutManager and CommentChildAdapter are built on every bind, so a recycled
        // row never keeps the reply list of its previous item.
        if (item.getChild() != null && item.getChild().size() > 0) {
            holder.setVisible(R.id.rv_comments_child, true);
            RecyclerView rv = holder.getView(R.id.rv_comments_child);
            rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            CommentChildAdapter commentChildAdapter = new CommentChildAdapter();
            rv.setAdapter(commentChildAdapter);
            commentChildAdapter.setList(item.getChild());
            commentChildAdapter.setOnItemClickListener(gameClickListener);
        } else {
            holder.setGone(R.id.rv_comments_child, true);
        }

        // Picture rows also hide view_click inside setPics; other rows show it again.
        if (item.getImgs() != null && item.getImgs().size() > 0) {
            holder.setVisible(R.id.rv_small_pic, true);
            setPics(holder, item.getImgs());
        } else {
            holder.setGone(R.id.rv_small_pic, true)
                    .setGone(R.id.view_click, false);
        }

        //全部回复还有几条
        if (TextUtils.isEmpty(item.getMore_child_num()) || "0".equals(item.getMore_child_num())) {
            holder.setGone(R.id.cl_more_comment, true);
        } else {
            // A non-empty count other than "0" fills the label; for example "3" gives "还有3个回复".
            holder.setVisible(R.id.cl_more_comment, true);
            holder.setText(R.id.tv_more_count, "还有" + item.getMore_child_num() + "个回复");
        }
        // throttleFirst passes the first tap and drops further taps for 1500 ms. The position is
        // read with getLayoutPosition when the tap fires, not when the row binds.
        RxView.clicks(holder.getView(R.id.view_click))
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> consumer.accept(R.id.view_click, item, holder.getLayoutPosition()));

        //如果返回reply_username为空
        if (TextUtils.isEmpty(item.getReply_username())) {
            // With no reply target, empty content removes the text view entirely.
            if (TextUtils.isEmpty(item.getContent())) {
                holder.setGone(R.id.tv_comment, true);
            } else {
                holder.setVisible(R.id.tv_comment, true)
                        .setText(R.id.tv_comment, item.getContent());
            }

        } else {
            // A reply is shown as "回复 @" + reply nickname + " : " + content. This branch never
            // hides the view, even when content is empty.
            holder.setVisible(R.id.tv_comment, true)
                    .setText(R.id.tv_comment, "回复 @" + item.getReply_nickname() + " : " + item.getContent());
        }
    }

    @Override
    public int getItemPosition(PostsCommentBean.DataBean item) {
        // Delegates unchanged to the base adapter's lookup.
        return super.getItemPosition(item);
    }

    /**
     * Fills rv_small_pic with a new three-column grid and ImageAdapter on each bind. A tap on any
     * picture opens LookPictureWindow on the whole list at the tapped index.
     */
    private void setPics(BaseViewHolder holder, final List<String> imgs) {
        RecyclerView recyclerView = holder.getView(R.id.rv_small_pic);
        ImageAdapter imageAdapter = new ImageAdapter(getContext(), R.layout.item_img_88dp, ImageView.ScaleType.CENTER_CROP);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setList(imgs);

        // Picture rows remove view_click. The else branch in convert makes it visible again for
        // rows without pictures.
        holder.setGone(R.id.view_click, true);

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter<?, ?> adapter, final View view, final int pos) {
                // imgs is the list captured for this bind, and pos is the tapped index within it.
                new LookPictureWindow(getContext()).setPictureUrls(imgs, pos);
            }
        });
    }
}
