/*
 * Shows a paged list of messages with a new-message dot, a two-line collapsible body and an edit
 * mode for picking messages. PagedListAdapter diffs pages with DIFF_CALLBACK, onBindViewHolder
 * fills each NewViewHolder, and the holder's checkbox listener keeps checkedNewList, the ids
 * picked, in step with what the user ticks. editMode and checkedAll change the shared flag and
 * list and then rebind every row, so bind reads isEnter and checkedNewList to restore checkbox
 * state on recycled holders. A row with an empty id and an empty title stands for the empty state
 * and fills the list instead of showing content.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.NewsListBean;
import com.dranoren.dkwgames.listener.OnRecycleItemClickListener;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.NumberUtils;

import java.util.ArrayList;

public class NewsAdapter extends PagedListAdapter<NewsListBean.DataBean.RowsBean, NewsAdapter.NewViewHolder> {

    /**
     * Line cap for a collapsed body, and the line count past which a body counts as overflowing.
     */
    private static final int LINES = 2;

    private Context mContext;
    private RecyclerView recyclerView;
    private OnRecycleItemClickListener onRecycleItemClickListener;   //点击监听
    private int editClickItemPosition = -1;
    private boolean isEnter;            //是否进入编辑状态
    private boolean isCheckedAll;  //是否点击了全选按钮
    /**
     * Ids of ticked rows in tick order; getCheckedNewList hands out this same list.
     */
    private ArrayList<String> checkedNewList;
    private CheckedNewCallback checkedNewCallback;


    public NewsAdapter(Context context, RecyclerView itemView) {
        super(DIFF_CALLBACK);
        mContext = context;
        recyclerView = itemView;
        checkedNewList = new ArrayList<>();
    }

    /**
     * 用于计算列表中的差异性，当数据源发生改变的时候,diffutil调用这个方法进行数据比较然后更新数据源
     */
    private static DiffUtil.ItemCallback<NewsListBean.DataBean.RowsBean> DIFF_CALLBACK = new DiffUtil.ItemCallback<NewsListBean.DataBean.RowsBean>() {
        @Override
        public boolean areItemsTheSame(NewsListBean.DataBean.RowsBean oldItem, NewsListBean.DataBean.RowsBean newItem) {
            // Rows are the same item when their ids match; the id is also what checkedNewList
            // stores.
            return oldItem.getId().equals(newItem.getId());
        }

        // Contents are compared by id and by the fields the row shows, so an item that keeps its
        // id but changes those fields is rebound by the diff.
        @Override
        public boolean areContentsTheSame(NewsListBean.DataBean.RowsBean oldItem,
                                          NewsListBean.DataBean.RowsBean newItem) {
            //当对同一位置的Item判定,ItemDiff方法内的地areItemsTheSame方法
            // 返回true的时候(其实就是表示就是这个item,只是内容改变了),
            // 内容改变了,当前这个方法需要返回值,
            // 那么就会调用这个方法,判断两个item的内容是否相等
            return oldItem.getId().equals(newItem.getId())
                    && TextUtils.equals(oldItem.getMsg_title(), newItem.getMsg_title())
                    && TextUtils.equals(oldItem.getMsg_info(), newItem.getMsg_info())
                    && TextUtils.equals(oldItem.getCreate_time(), newItem.getCreate_time())
                    && String.valueOf(oldItem.getIs_read()).equals(String.valueOf(newItem.getIs_read()));
        }
    };


    @Override
    public NewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_new, parent, false);
        return new NewsAdapter.NewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewViewHolder holder, int position) {
        NewsListBean.DataBean.RowsBean item = getItem(position);
        // Paging placeholders arrive as null while their page loads, so the row is left as it is.
        if (item == null) {
            //根据data==null 表示该item为占位条目，什么也不做
        } else {
            // Empty id plus empty title marks the empty-state row: it is stretched to match its
            // parent and shows ll_null in place of the content.
            if ("".equals(item.getId()) && "".equals(item.getMsg_title())) {
                ViewGroup.LayoutParams layoutParams = holder.ll_item.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.ll_item.setLayoutParams(layoutParams);
                holder.cl_content.setVisibility(View.GONE);
                holder.ll_null.setVisibility(View.VISIBLE);
            } else {
                // Restores the size the layout was inflated with, since a recycled holder may have
                // been stretched by the empty-state row.
                ViewGroup.LayoutParams layoutParams = holder.ll_item.getLayoutParams();
                layoutParams.width = holder.defaultWidth;
                layoutParams.height = holder.defaultHeight;
                holder.ll_item.setLayoutParams(layoutParams);
                holder.ll_null.setVisibility(View.GONE);
                holder.cl_content.setVisibility(View.VISIBLE);
                holder.tv_new_title.setText(item.getMsg_title());
                // The dot shows only when is_read equals the string "0".
                if ("0".equals(item.getIs_read())) {
                    holder.v_is_new.setVisibility(View.VISIBLE);
                } else {
                    holder.v_is_new.setVisibility(View.GONE);
                }
                holder.tv_new_create_time.setText(item.getCreate_time());
                // The checkbox listener records this.newsId when the row is ticked.
                holder.setNewsId(item.getId());
                if (isEnter) {
                    holder.check_box_delete_news.setVisibility(View.VISIBLE);
                } else {
                    holder.check_box_delete_news.setVisibility(View.GONE);
                }
                //进入编辑状态时，按选中列表初始化复选框的值
                holder.check_box_delete_news.setOnCheckedChangeListener(null);
                // The listener is detached before setChecked so that restoring the box from
                // checkedNewList adds or removes no ids, and it is put back afterwards. Outside
                // edit mode every box binds unchecked while the list keeps its ids.
                holder.check_box_delete_news.setChecked(isEnter && checkedNewList.contains(item.getId()));
                holder.check_box_delete_news.setOnCheckedChangeListener(holder);

                /**
                 * 展开全文
                 * */
                TextView textView = holder.tv_new_content;
                TextView expandButton = holder.tv_read_more;

                textView.setText(item.getMsg_info());
                // Starts collapsed to LINES; the real state is set below once the text has been
                // laid out.
                setTextViewLines(textView, expandButton, true);
                // hasEllipsis is measured once per item and cached on its bean; later binds reuse
                // it instead of measuring again.
                if (item.getMoreTextBean().hasEllipsis == null) {
                    //存在就不再判断，不存在就判断一次
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The post runs after the TextView has laid out, so getLayout has
                            // lines to count; the ellipsis count comes from the last line.
                            final Layout layout = textView.getLayout();
                            int ellipsisCount = layout.getEllipsisCount(textView.getLineCount() - 1);
                            if (item.getMoreTextBean().hasEllipsis == null) {
                                // Checked again because another bind may have filled the value in
                                // before this post ran.
                                item.getMoreTextBean().hasEllipsis = textView.getLineCount() > LINES || ellipsisCount != 0;
                            }

                            //设置控件的可见性
                            expandButton.setVisibility(item.getMoreTextBean().hasEllipsis ? View.VISIBLE : View.GONE);
                            // Worked case: a body whose last line is ellipsized gets hasEllipsis
                            // true and isShowAll true, so it stays collapsed with the button
                            // reading "显示全部". A body that fits gets both false, hides the button
                            // and is still capped at LINES.
                            item.getMoreTextBean().isShowAll = ellipsisCount > 0;
                            setTextViewLines(textView, expandButton, !item.getMoreTextBean().hasEllipsis || item.getMoreTextBean().isShowAll);
                        }
                    });
                } else {
                    //通过bean类记录默认值的显示行数
                    expandButton.setVisibility(item.getMoreTextBean().hasEllipsis ? View.VISIBLE : View.GONE);
                    // With the cached values the body expands only when hasEllipsis is true and
                    // isShowAll is false; isShowAll true keeps it at LINES.
                    setTextViewLines(textView, expandButton, !item.getMoreTextBean().hasEllipsis || item.getMoreTextBean().isShowAll);
                }

                // The toggle flips isShowAll and rebinds the row. It uses the holder's current
                // adapter position.
                expandButton.setOnClickListener(v -> {
                    item.getMoreTextBean().isShowAll = !item.getMoreTextBean().isShowAll;
                    int currentPosition = holder.getAdapterPosition();
                    // NO_POSITION means the holder no longer stands for a row, so nothing is
                    // rebound.
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        notifyItemChanged(currentPosition);
                    }
                });
            }
        }
    }

    @Override
    public long getItemId(int position) {
        NewsListBean.DataBean.RowsBean item = getItem(position);
        if (item != null && !TextUtils.isEmpty(item.getId())) {
            // Ids are parsed to a number; a null or empty id falls back to the base adapter's id,
            // RecyclerView.NO_ID.
            return NumberUtils.parseLong(item.getId());
        }
        return super.getItemId(position);
    }

    /**
     * Holds the row views and is their click, long-click and checkbox listener, so each event
     * reaches the adapter's fields through this inner class.
     */
    class NewViewHolder extends RecyclerView.ViewHolder
            implements CompoundButton.OnCheckedChangeListener,
            View.OnClickListener, View.OnLongClickListener {

        public LinearLayout ll_item;
        public ConstraintLayout cl_content;
        public LinearLayout ll_null;
        private TextView tv_new_title;
        private TextView tv_new_content;
        private TextView tv_new_create_time;
        private TextView tv_read_more;
        private View v_is_new;
        private CheckBox check_box_delete_news;
        private String newsId;
        private int defaultWidth;
        private int defaultHeight;

        NewViewHolder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            // Size from the inflated layout, kept so that a row stretched for the empty state can
            // be put back.
            defaultWidth = ll_item.getLayoutParams().width;
            defaultHeight = ll_item.getLayoutParams().height;
            cl_content = view.findViewById(R.id.cl_content);
            ll_null = view.findViewById(R.id.ll_null);
            tv_new_title = view.findViewById(R.id.tv_new_title);
            tv_new_content = view.findViewById(R.id.tv_new_content);
            tv_new_create_time = view.findViewById(R.id.tv_new_create_time);
            tv_read_more = view.findViewById(R.id.tv_read_more);
            v_is_new = view.findViewById(R.id.v_is_new);
            check_box_delete_news = view.findViewById(R.id.check_box_delete_news);
            ll_item.setOnClickListener(this);
            ll_item.setOnLongClickListener(this);
            check_box_delete_news.setOnCheckedChangeListener(this);
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unticking removes only the first entry equal to newsId, and ticking appends newsId,
            // so the list stays correct only while bind detaches this listener before restoring a
            // box.
            if (!isChecked) {
                for (int i = 0; i < checkedNewList.size(); i++) {
                    if (TextUtils.equals(checkedNewList.get(i), this.newsId)) {
                        checkedNewList.remove(i);
                        break;
                    }
                }
            } else {
                checkedNewList.add(this.newsId);
            }
            // The callback gets only the new checked state, not the id.
            if (checkedNewCallback != null) {
                checkedNewCallback.onCheckedChanged(isChecked);
            }
            LogUtil.d("当前选中的消息id列表：" + checkedNewList.toString());
        }

        @Override
        public void onClick(View v) {
            if (recyclerView != null && onRecycleItemClickListener != null) {
                //根据你与recycleview的关系,判断点击位置
                int position = recyclerView.getChildAdapterPosition(v);
                // Outside edit mode, a click with a valid position goes to the listener together
                // with that row's item.
                if (position >= 0) {
                    //点击
                    if (!isEnter) {
                        //不是编辑状态才触发
                        onRecycleItemClickListener.onItemClick(v, position, getItem(position));
                    }
                }
                // In edit mode a click on the row toggles its checkbox, which runs
                // onCheckedChanged to update the list. This also needs both recyclerView and the
                // listener to be set.
                if (isEnter) {
                    check_box_delete_news.setChecked(!check_box_delete_news.isChecked());
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (recyclerView != null && onRecycleItemClickListener != null) {
                //根据你与recycleview的关系,判断点击位置
                int position = recyclerView.getChildAdapterPosition(v);
                if (position >= 0) {
                    onRecycleItemClickListener.onLongItenClick(v, position, getItem(position));
                }
            }
            // Returning true consumes the long press, so no click follows it; long presses are
            // forwarded in either mode.
            return true;
        }
    }

    /**
     * item的点击时间传递接口
     *
     * @param onRecycleItemClickListener
     */
    public void setOnRecycleItemClickListener(OnRecycleItemClickListener onRecycleItemClickListener) {
        this.onRecycleItemClickListener = onRecycleItemClickListener;
    }

    /**
     * 进入编辑模式
     */
    public void editMode(boolean isEnter) {
        this.isEnter = isEnter;
        // Rebinding every row shows or hides the checkboxes. Leaving edit mode keeps
        // checkedNewList, though the boxes then bind unchecked.
        notifyDataSetChanged();
    }

    public boolean isEnter() {
        return isEnter;
    }

    /**
     * 返回当前选中列表
     */
    public ArrayList<String> getCheckedNewList() {
        // Callers get the live list, so any change they make alters the selection.
        return checkedNewList;
    }

    public void setCheckedNewCallback(CheckedNewCallback checkedNewCallback) {
        this.checkedNewCallback = checkedNewCallback;
    }

    public interface CheckedNewCallback {
        /**
         * Called on each tick or untick and from checkedAll, with the new checked state.
         */
        void onCheckedChanged(boolean isChecked);
    }

    /**
     * 是否全选
     *
     * @param checkedAll
     */
    public void checkedAll(boolean checkedAll) {
        // The list is cleared first and, on select all, refilled with the ids of all loaded rows.
        // The rebind that follows shows each row's state from the list.
        isCheckedAll = checkedAll;
        checkedNewList.clear();
        // snapshot holds only the rows loaded so far; null placeholders and rows without an id are
        // skipped, so unloaded pages are not selected.
        if (checkedAll && getCurrentList() != null) {
            for (NewsListBean.DataBean.RowsBean row : getCurrentList().snapshot()) {
                if (row != null && !TextUtils.isEmpty(row.getId())) {
                    checkedNewList.add(row.getId());
                }
            }
        }
        if (checkedNewCallback != null) {
            checkedNewCallback.onCheckedChanged(checkedAll);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置文本的最大显示行数
     */
    private void setTextViewLines(TextView textView, TextView expandButton, boolean needCollapse) {
        if (!needCollapse) {
            // setMaxHeight replaces the line cap that setMaxLines set, so the text can grow up to
            // the screen height, and the button then offers to collapse it.
            textView.setMaxHeight(mContext.getResources().getDisplayMetrics().heightPixels);
            expandButton.setText("收起");
        } else {
            // Collapsed: at most LINES lines show, and the button offers the full text.
            textView.setMaxLines(LINES);
            expandButton.setText("显示全部");
        }
    }

}
