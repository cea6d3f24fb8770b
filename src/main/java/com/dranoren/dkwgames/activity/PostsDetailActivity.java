/*
 * Shows one community post with its comments in a single RecyclerView, joined by a ConcatAdapter
 * that shares view types. The detail is loaded first. setPostsDetail stores postsDetail, updates
 * the bottom bar and follow button, then refreshes the comment paging, whose callback calls
 * getComments with the current page and sort. Until postsDetail is set, every click but back is
 * ignored. Actions that write (follow, comment, like, collect, report, delete) require login and
 * otherwise open LoginActivity. replyCommentId picks the target of the next comment, and
 * expandingComment remembers the row whose replies are being fetched.
 */
package com.dranoren.dkwgames.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CommentAdapter;
import com.dranoren.dkwgames.adapter.CommunityPostDetailAdapter;
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.bean.GameTaskBean;
import com.dranoren.dkwgames.bean.PostsCommentBean;
import com.dranoren.dkwgames.bean.ReportBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.PostsDetailPresenter;
import com.dranoren.dkwgames.mvp.view.PostsDetailView;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.utils.VideoViewListHelper;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.dialog.BaseDialog;
import com.dranoren.dkwgames.view.dialog.MessageDialog;
import com.dranoren.dkwgames.view.dialog.MoreBottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情：正文（CommunityPostDetailAdapter）与评论（CommentAdapter）在一个列表里，
 * 底部可评论、点赞、收藏、分享；右上角“更多”里分享、举报，作者本人可删除帖子。
 * 传入 jump_page_flag 为帖子 id
 */
public class PostsDetailActivity extends BaseActivity implements PostsDetailView {

    /**
     * Comment page size given to PagingHelper.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Sort values sent with getComments and flipped by tv_sort.
     */
    private static final String SORT_NEW = "new";
    private static final String SORT_HOT = "hot";

    private TextView tv_title;
    private TextView tv_follow;
    private TextView tv_more_action;
    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private TextView tv_fail;
    private View ll_bottom;
    private EditText et_comment;
    private TextView tv_send;
    private TextView tv_like;
    private TextView tv_collection;
    private TextView tv_share;
    private TextView tv_comment_total;
    private TextView tv_sort;

    private LoadingDialog loadingDialog;
    private PostsDetailPresenter presenter;
    private CommunityPostDetailAdapter detailAdapter;
    private CommentAdapter commentAdapter;
    private PagingHelper pagingHelper;
    private VideoViewListHelper videoViewListHelper;

    private String postsId;
    /**
     * Null until the first detail load succeeds; click handlers check it first.
     */
    private CommunityPostsDetailBean.DataBean postsDetail;
    private String sort = SORT_NEW;
    /**
     * 正在回复的评论，"0" 为评论帖子
     */
    private String replyCommentId = "0";
    /**
     * 正在展开全部回复的评论
     */
    private PostsCommentBean.DataBean expandingComment;
    /**
     * Local copies of the like and collection state, drawn by refreshBottomBar and changed by the
     * action results.
     */
    private boolean isLike;
    private int likeNum;
    private boolean isCollection;

    @Override
    public int getLayoutId() {
        return R.layout.activity_posts_detail;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_follow = findViewById(R.id.tv_follow);
        tv_more_action = findViewById(R.id.tv_more_action);
        srl = findViewById(R.id.srl);
        rv = findViewById(R.id.rv);
        tv_fail = findViewById(R.id.tv_fail);
        ll_bottom = findViewById(R.id.ll_bottom);
        et_comment = findViewById(R.id.et_comment);
        tv_send = findViewById(R.id.tv_send);
        tv_like = findViewById(R.id.tv_like);
        tv_collection = findViewById(R.id.tv_collection);
        tv_share = findViewById(R.id.tv_share);
    }

    @Override
    public void initData() {
        postsId = getIntent().getStringExtra("jump_page_flag");
        // Without an id the page closes. initListener then finds presenter null and stops early.
        if (TextUtils.isEmpty(postsId)) {
            finish();
            return;
        }
        tv_title.setText("帖子详情");
        presenter = new PostsDetailPresenter();
        presenter.attachView(this);

        detailAdapter = new CommunityPostDetailAdapter();
        // Anonymous subclass whose rows report their layout id as view type, so they stay apart
        // from the detail rows' types.
        commentAdapter = new CommentAdapter() {
            @Override
            protected int getDefItemViewType(int position) {
                // 与帖子内容的 adapter 共用一套 view type，评论行用自己的类型
                return R.layout.item_comment;
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with rv for layout params but not attached; the adapter adds it as its header.
        View header = getLayoutInflater().inflate(R.layout.layout_posts_comment_header, rv, false);
        tv_comment_total = header.findViewById(R.id.tv_comment_total);
        tv_sort = header.findViewById(R.id.tv_sort);
        commentAdapter.addHeaderView(header);
        // Keeps the header, with the total and sort switch, visible while the empty view shows.
        commentAdapter.setHeaderWithEmptyEnable(true);
        // 评论列表的头部、加载更多由它自己的 adapter 按原 view type 识别，所以两个 adapter 共用一套 view type
        rv.setAdapter(new ConcatAdapter(new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                detailAdapter, commentAdapter));
        // Plays the post video inside rv.
        videoViewListHelper = new VideoViewListHelper(this, rv);

        // The callback reads pagingHelper.getPage() and sort each time it runs, so a refresh after
        // a sort change loads the new order.
        pagingHelper = new PagingHelper(this, commentAdapter, null,
                pageInfo -> presenter.getComments(postsId, pagingHelper.getPage(), sort), null, PAGE_SIZE);
        // Only the detail is requested here; comments load once setPostsDetail refreshes the
        // paging.
        presenter.getPostsDetail(postsId);
    }

    @Override
    public void initListener() {
        findViewById(R.id.img_return).setOnClickListener(this);
        if (presenter == null) {
            // 没有帖子 id，页面已关闭
            return;
        }
        tv_follow.setOnClickListener(this);
        tv_more_action.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        tv_like.setOnClickListener(this);
        tv_collection.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        tv_sort.setOnClickListener(this);
        // Pull-to-refresh reloads the detail, which then reloads the comments as well.
        srl.setOnRefreshListener(() -> presenter.getPostsDetail(postsId));

        // 点视频开始播放，点作者进入其社区主页
        detailAdapter.addChildClickViewIds(R.id.player_container, R.id.iv_user_icon, R.id.tv_user_name);
        detailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (postsDetail == null) {
                return;
            }
            if (view.getId() == R.id.player_container) {
                // Position 0, because the post is the only row in detailAdapter.
                videoViewListHelper.startPlay(0, postsDetail.getMv_url(), postsDetail.getTitle());
            } else if (!TextUtils.isEmpty(postsDetail.getUsername())) {
                ActivityRouteUtils.gotoCommunityMainMyActivity(this, postsDetail.getUsername());
            }
        });

        // 点评论：回复它
        commentAdapter.setThrottleClick((viewId, item, position) -> replyTo((PostsCommentBean.DataBean) item));
        // 点某条回复：回复这条回复
        commentAdapter.setOnGameItemClickListener((adapter, view, position) ->
                replyTo((PostsCommentBean.DataBean) adapter.getItem(position)));
        // tv_like and tv_like_icon both lead to likeComment.
        commentAdapter.addChildClickViewIds(R.id.iv_more, R.id.tv_like, R.id.tv_like_icon, R.id.cl_more_comment, R.id.tv_comment);
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PostsCommentBean.DataBean item = (PostsCommentBean.DataBean) adapter.getItem(position);
            int id = view.getId();
            if (id == R.id.iv_more) {
                confirmDeleteComment(item);
            } else if (id == R.id.tv_like || id == R.id.tv_like_icon) {
                likeComment(item);
            } else if (id == R.id.cl_more_comment) {
                // Remembered so refreshCommentsList knows which row gets the replies. A second tap
                // before the answer replaces it.
                expandingComment = item;
                presenter.getChildComments(postsId, item.getId());
            } else if (id == R.id.tv_comment) {
                replyTo(item);
            }
        });
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
            return;
        }
        // Share, sort and more work without login, as they come before the login check.
        if (postsDetail == null) {
            return;
        }
        if (viewId == R.id.tv_share) {
            MyUtils.showPostsShareDialog(this, postsDetail, UserLoginInfo.getInstance().getInvitationCode());
            return;
        }
        if (viewId == R.id.tv_sort) {
            // Example: "new" becomes "hot" with the label 按最热, then the comments reload through
            // pagingHelper.
            sort = SORT_NEW.equals(sort) ? SORT_HOT : SORT_NEW;
            tv_sort.setText(SORT_NEW.equals(sort) ? "按最新" : "按最热");
            pagingHelper.refresh(false);
            return;
        }
        if (viewId == R.id.tv_more_action) {
            showMoreDialog();
            return;
        }
        // 以下操作需要登录
        if (!UserLoginInfo.getInstance().isLoginState()) {
            ToastUtil.showToast(this, getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(this);
            return;
        }
        if (viewId == R.id.tv_follow) {
            presenter.followUser(postsDetail);
        } else if (viewId == R.id.tv_send) {
            String content = et_comment.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("请输入评论内容");
                return;
            }
            // replyCommentId "0" comments on the post; any other id replies to that comment.
            presenter.submitComment(postsId, replyCommentId, content);
        } else if (viewId == R.id.tv_like) {
            // Status "1" means liked; the count is parsed from the returned number.
            presenter.like(PostsDetailPresenter.TYPE_LIKE_POSTS, postsId, "", result -> {
                isLike = "1".equals(result.getStatus());
                likeNum = NumberUtils.parseInt(result.getNum());
                refreshBottomBar();
            });
        } else if (viewId == R.id.tv_collection) {
            // The outcome arrives in postsCollectionResult.
            presenter.postsCollection(postsId);
        }
    }

    /**
     * 更多：分享、举报；自己的帖子还可删除
     */
    private void showMoreDialog() {
        // The post counts as the user's own when its username equals the logged-in user id, and
        // only then is the third item added.
        boolean own = !TextUtils.isEmpty(postsDetail.getUsername())
                && postsDetail.getUsername().equals(UserLoginInfo.getInstance().getUserId());
        String[] items = own ? new String[]{"分享", "举报", "删除帖子"} : new String[]{"分享", "举报"};
        new MoreBottomDialog.Builder(this, items, (position, text) -> {
            if (position == 0) {
                MyUtils.showPostsShareDialog(this, postsDetail, UserLoginInfo.getInstance().getInvitationCode());
            } else if (!UserLoginInfo.getInstance().isLoginState()) {
                ToastUtil.showToast(this, getString(R.string.gb_not_login));
                LoginActivity.gotoLoginActivity(this);
            } else if (position == 1) {
                // Fetches the reasons first, then shows them in showReportDialog.
                presenter.getComplaintList(this::showReportDialog);
            } else {
                // Confirming deletes the post; deletePostResult closes the page on success.
                new MessageDialog.Builder(this, R.layout.dialog_common, R.layout.message_dialog)
                        .setTitle("删除帖子")
                        .setMessage("删除后不可恢复，确定删除这条帖子吗？")
                        .setConfirm("删除")
                        .setCancel("取消")
                        .setListener(dialog -> presenter.deletePost(postsId))
                        .show();
            }
        }).show();
    }

    private void showReportDialog(List<ReportBean.DataBean> reasons) {
        // Items keep the order of reasons, so the dialog position indexes straight into reasons.
        String[] items = new String[reasons.size()];
        for (int i = 0; i < reasons.size(); i++) {
            items[i] = reasons.get(i).getName();
        }
        new MoreBottomDialog.Builder(this, items,
                (position, text) -> presenter.complaintSubmit(postsId, reasons.get(position).getId())).show();
    }

    private void replyTo(PostsCommentBean.DataBean item) {
        if (item == null) {
            return;
        }
        // Stays set until a successful submit resets it in commentSubmitResult.
        replyCommentId = item.getId();
        et_comment.setHint("回复 @" + item.getNickname());
        et_comment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Focus is requested first so the keyboard opens on this field.
        imm.showSoftInput(et_comment, InputMethodManager.SHOW_IMPLICIT);
    }

    private void confirmDeleteComment(PostsCommentBean.DataBean item) {
        new MessageDialog.Builder(this, R.layout.dialog_common, R.layout.message_dialog)
                .setTitle("删除评论")
                .setMessage("确定删除这条评论吗？")
                .setConfirm("删除")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The position is read when the user confirms. deleteCommentResult ignores
                        // it and reloads the whole list.
                        presenter.deleteComment(item.getId(), commentAdapter.getItemPosition(item));
                    }
                })
                .show();
    }

    private void likeComment(PostsCommentBean.DataBean item) {
        if (!UserLoginInfo.getInstance().isLoginState()) {
            ToastUtil.showToast(this, getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(this);
            return;
        }
        presenter.like(PostsDetailPresenter.TYPE_LIKE_COMMENT, postsId, item.getId(), result -> {
            // Updates the item in place from the server result.
            item.setIs_like(result.getStatus());
            item.setLike_num(result.getNum());
            int position = commentAdapter.getItemPosition(item);
            if (position >= 0) {
                // getItemPosition is a data index, so the header count is added. With one header,
                // data index 2 becomes adapter position 3.
                commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount());
            }
        });
    }

    private void refreshBottomBar() {
        // Liked with 12 likes reads "已赞 12".
        tv_like.setText((isLike ? "已赞 " : "点赞 ") + likeNum);
        tv_like.setSelected(isLike);
        tv_collection.setText(isCollection ? "已收藏" : "收藏");
        tv_collection.setSelected(isCollection);
    }

    private void refreshFollowButton() {
        // The follow button is hidden on the user's own post and when the username is empty.
        boolean own = postsDetail.getUsername() != null
                && postsDetail.getUsername().equals(UserLoginInfo.getInstance().getUserId());
        tv_follow.setVisibility(own || TextUtils.isEmpty(postsDetail.getUsername()) ? View.GONE : View.VISIBLE);
        tv_follow.setText("1".equals(postsDetail.getFollow_btn()) ? "已关注" : "关注");
    }

    @Override
    public void showGlobalLoading() {
        // During a pull refresh the swipe spinner is enough, so no dialog is added.
        if (!srl.isRefreshing()) {
            showLoading();
        }
    }

    @Override
    public void dismissGlobalLoading() {
        // Clears both the swipe spinner and the dialog, whichever is showing.
        srl.setRefreshing(false);
        dimissLoading();
    }

    @Override
    public void setPostsDetail(CommunityPostsDetailBean.DataBean bean) {
        postsDetail = bean;
        tv_fail.setVisibility(View.GONE);
        srl.setVisibility(View.VISIBLE);
        ll_bottom.setVisibility(View.VISIBLE);
        tv_more_action.setVisibility(View.VISIBLE);
        // Flags are the string "1"; the praise count is parsed through NumberUtils.
        isLike = "1".equals(bean.getIs_like());
        likeNum = NumberUtils.parseInt(bean.getPraise());
        isCollection = "1".equals(bean.getIs_collection());
        refreshBottomBar();
        refreshFollowButton();
        // detailAdapter always holds this single post.
        List<CommunityPostsDetailBean.DataBean> list = new ArrayList<>();
        list.add(bean);
        detailAdapter.setList(list);
        // Comments reload after every detail load, including pull refresh.
        pagingHelper.refresh(false);
    }

    @Override
    public void setPostsGameTask(List<GameTaskBean.ListBean> list) {
        // 详情页不展示游戏任务
    }

    @Override
    public void setPostsDetailFail(String msg) {
        // A failed load hides the content and all actions and shows the message, or a default text
        // if it is empty.
        srl.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
        tv_follow.setVisibility(View.GONE);
        tv_more_action.setVisibility(View.GONE);
        tv_fail.setVisibility(View.VISIBLE);
        tv_fail.setText(TextUtils.isEmpty(msg) ? "帖子加载失败" : msg);
    }

    @Override
    public void setCommentsList(List<PostsCommentBean.DataBean> list) {
        // Shows the no-data layout with the "grab the sofa" text when there are no comments.
        pagingHelper.adapterLoadData(list, R.layout.default_no_data, 0, "还没有评论，快来抢沙发吧");
    }

    @Override
    public void setTotalComments(String total) {
        // An empty total shows "评论 0".
        tv_comment_total.setText("评论 " + (TextUtils.isEmpty(total) ? "0" : total));
    }

    @Override
    public void refreshCommentsList(List<PostsCommentBean.DataBean> list) {
        // 展开的评论换上它的全部回复
        if (expandingComment == null) {
            return;
        }
        // more_child_num "0" means the row no longer offers to expand once all its replies are
        // shown.
        expandingComment.setChild(list);
        expandingComment.setMore_child_num("0");
        int position = commentAdapter.getItemPosition(expandingComment);
        if (position >= 0) {
            commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount());
        }
        // Cleared, so an answer that arrives later without a new tap is ignored.
        expandingComment = null;
    }

    @Override
    public void commentSubmitResult(boolean status, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
        if (status) {
            // Resets the hint and the reply target back to the post, then reloads the comments.
            et_comment.setText("");
            et_comment.setHint("写评论…");
            replyCommentId = "0";
            pagingHelper.refresh(false);
        }
    }

    @Override
    public void deleteCommentResult(boolean status, int position) {
        // The position is unused; the whole list reloads.
        if (status) {
            ToastUtil.showToast("删除成功");
            pagingHelper.refresh(false);
        }
    }

    @Override
    public void postsCollectionResult(boolean status, int collectionNum, String myCollectionTaskStatus, String taskId, String gameId, String msg) {
        // Only the status is used here; the count, task and game arguments are ignored.
        isCollection = status;
        refreshBottomBar();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void followResult(int followState, CommunityPostsDetailBean.DataBean dataBean) {
        // 15 sets "1", shown as followed; any other value sets "0".
        dataBean.setFollow_btn(followState == 15 ? "1" : "0");
        refreshFollowButton();
        ToastUtil.showToast(followState == 15 ? "关注成功" : "已取消关注");
    }

    @Override
    public void subscribeResult(boolean status, String msg, String gameId) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void deletePostResult(boolean result) {
        if (result) {
            ToastUtil.showToast("删除成功");
            finish();
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null when the page closed early for a missing id.
        if (videoViewListHelper != null) {
            videoViewListHelper.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both null checks cover a page that finished early in initData.
        if (presenter != null) {
            presenter.detachView();
        }
        if (pagingHelper != null) {
            pagingHelper.release();
        }
    }
}
