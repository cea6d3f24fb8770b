/*
 * Lists the posts of one circle by title, loaded by GdtCircleFragmentPresenter. initData reads the
 * circle id, builds an inline adapter, attaches the presenter and requests the posts.
 * Pull-to-refresh repeats the request, and setCircleResult stops the spinner and replaces the
 * rows. A tap opens the post detail, except on the placeholder row whose pid is "0", and the
 * presenter is detached in onDestroy.
 */
package com.dranoren.dkwgames.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.PostsListBean;
import com.dranoren.dkwgames.mvp.presenter.GdtCircleFragmentPresenter;
import com.dranoren.dkwgames.mvp.view.GdtCircleView;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;

import java.util.List;

/**
 * 圈子的帖子：列出一个圈子的帖子标题，点击打开帖子详情；
 * 参数 jump_page_flag 为圈子 id，没有时看全部圈子
 */
public class CircleInvitationFragment extends BaseFragment implements GdtCircleView {

    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private GdtCircleFragmentPresenter presenter;
    private BaseQuickAdapter<PostsListBean.DataBean.RowsBean, BaseViewHolder> adapter;
    /**
     * The circle id is sent with every request; it is "0" when there are no arguments or no
     * jump_page_flag.
     */
    private String pid = "0";

    @Override
    public int getFragmentLayoutId() {
        return R.layout.layout_recycleview_with_srl;
    }

    @Override
    public void initView() {
        srl = rootView.findViewById(R.id.srl);
        rv = rootView.findViewById(R.id.rv);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            pid = getArguments().getString("jump_page_flag", "0");
        }
        adapter = new BaseQuickAdapter<PostsListBean.DataBean.RowsBean, BaseViewHolder>(R.layout.item_circle_invitation) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, PostsListBean.DataBean.RowsBean item) {
                // 没有帖子时 presenter 给出一条 pid 为 "0" 的占位
                holder.setText(R.id.tv_title, "0".equals(item.getPid()) ? getString(R.string.community_circle_no_posts) : item.getName());
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        presenter = new GdtCircleFragmentPresenter();
        presenter.attachView(this);
        // The presenter is attached before the request so the result has a view to reach.
        presenter.getCirclePosts(pid);
    }

    @Override
    public void initViewListener() {
        // Refresh reuses the same pid, so the list always shows the same circle.
        srl.setOnRefreshListener(() -> presenter.getCirclePosts(pid));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            PostsListBean.DataBean.RowsBean item = adapter.getItem(position);
            // The placeholder's "0" pid is skipped, so tapping the no-posts row opens nothing.
            if (!"0".equals(item.getPid())) {
                ActivityRouteUtils.gotoPostsDetailActivity(mContext, item.getPid());
            }
        });
    }

    @Override
    public void setCircleResult(List<PostsListBean.DataBean.RowsBean> list) {
        // Ends the refresh spinner for both the first load and pull-to-refresh.
        srl.setRefreshing(false);
        adapter.setList(list);
    }

    @Override
    public void setViewClick(int viewId) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public void onDestroy() {
        // presenter is null if initData never ran.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
