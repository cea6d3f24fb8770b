/*
 * Shows one type of message in a paged list with pull-to-refresh and a bulk edit mode for
 * selecting, deleting or marking messages read. initData reads the type from the arguments and
 * builds the adapter, view model and disposable container. getNews subscribes to the view model's
 * paged list for that type and hands each emitted list to the adapter. Deletes and read marks use
 * the same newsRead request with a different flag, and on success they refresh the list. Edit mode
 * is switched through notifyEditState, and the adapter's checked callback keeps the bottom bar's
 * counter and select-all label in step.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.GetGrowthRecordsActivity;
import com.dranoren.dkwgames.activity.NewsActivity;
import com.dranoren.dkwgames.adapter.NewsAdapter;
import com.dranoren.dkwgames.adapter.paging.news.NewsViewModel;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.NewsListBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.listener.OnRecycleItemClickListener;
import com.dranoren.dkwgames.manage.JumpActivityByActionManege;
import com.dranoren.dkwgames.mvp.modul.http.NewsModul;
import com.dranoren.dkwgames.mvp.view.NewsListFragmentView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.dialog.BaseDialog;
import com.dranoren.dkwgames.view.dialog.DkwDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class NewsListFragment extends BaseFragment implements NewsListFragmentView {

    //通知类型
    public static final int SYSTEM_NEWS = 1; //系统消息
    public static final int ACTIVITY_NEWS = 2; // 活动推送
    public static final int OTHER_NEWS = 3; // 其他

    private RecyclerView rv_news;
    private ConstraintLayout cl_checked; //底部编辑状态打开的控制栏，目前是使用ConstraintLayout
    private TextView tv_checked_num;
    private Button btn_checked_all;
    private Button btn_delete_checked;
    private Button btn_mark_read_checked;

    private NewsAdapter newsAdapter;
    private NewsViewModel newsViewModel;
    private CompositeDisposable disposable;

    private NewsActivity newsActivity;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set once the first visible fetch has run; from then on onResume refetches for every type,
     * not only system messages.
     */
    private boolean isInitData = false; //数据请求标志位
    /**
     * One of the three type constants, read from the "newsType" argument with SYSTEM_NEWS as the
     * fallback, and sent with every request.
     */
    private int msgType;

    /**
     * Mirrors the last notifyEditState call; the delete and read callbacks check it to leave edit
     * mode after a bulk action.
     */
    private boolean isEdit = false; //编辑窗口是否打开状态
    /**
     * Toggled by the select-all button and by checkedNewCallback; while true, delete and mark-read
     * send an empty id meaning every message.
     */
    private boolean isCheckedAll = false; //是否选择了全部

    public NewsListFragment() {
    }

    /**
     * newsActivity is only used to report edit-state changes after a bulk delete or read; with the
     * no-argument constructor it stays null and that whole reset, including
     * notifyEditState(false), is skipped.
     */
    public NewsListFragment(NewsActivity newsActivity) {
        this.newsActivity = newsActivity;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    public void initView() {
        rv_news = rootView.findViewById(R.id.rv);

        cl_checked = rootView.findViewById(R.id.cl_checked);
        tv_checked_num = rootView.findViewById(R.id.tv_checked_num);
        btn_checked_all = rootView.findViewById(R.id.btn_checked_all);
        btn_delete_checked = rootView.findViewById(R.id.btn_delete_checked);
        btn_mark_read_checked = rootView.findViewById(R.id.btn_mark_read_checked);
        mSwipeRefreshLayout = rootView.findViewById(R.id.srl);
    }

    @Override
    public void initViewListener() {
        //删除选中的消息
        btn_delete_checked.setOnClickListener(this);

        //全部选中
        btn_checked_all.setOnClickListener(this);

        //全部标记已读
        btn_mark_read_checked.setOnClickListener(this);

        // The adapter is created in initData, so item and checked callbacks are attached only when
        // initData has already run.
        if (newsAdapter != null) {
            newsAdapter.setOnRecycleItemClickListener(onRecycleItemClickListener);
            newsAdapter.setCheckedNewCallback(checkedNewCallback);
        }
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments the method stops before the adapter, view model and disposable are
        // created, leaving them null, and getNews then does nothing.
        if (bundle == null) {
            ToastUtil.showToast(mContext, "没有消息类型参数");
            return;
        }
        msgType = bundle.getInt("newsType", SYSTEM_NEWS);

        //初始化刷新控件
        initRefreshLayout();

        // Edit mode starts closed, so the bottom bar stays hidden until notifyEditState(true).
        cl_checked.setVisibility(View.GONE);

        newsAdapter = new NewsAdapter(mContext, rv_news);
        rv_news.setLayoutManager(new LinearLayoutManager(mContext));
        rv_news.setAdapter(newsAdapter);

        newsViewModel = new ViewModelProvider(this).get(NewsViewModel.class);

        disposable = new CompositeDisposable();
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.refresh_color));
            mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        }
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pulling to refresh resubscribes; the spinner is stopped when the next paged list
            // arrives in getNews.
            getNews();
        }
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public void onStop() {
        super.onStop();
        if (disposable != null) {
            // clear() disposes the current subscriptions but keeps the container usable, so
            // getNews can add a new one on the next resume.
            disposable.clear();
        }
    }

    @Override
    public void setViewClick(int id) {
        switch (id) {
            case R.id.btn_delete_checked: //删除选中的消息
                if (newsAdapter != null) {
                    // Passes the select-all flag together with the adapter's checked ids;
                    // deleteNews ignores the ids when the flag is true.
                    deleteNews(isCheckedAll, newsAdapter.getCheckedNewList());
                }
                break;
            case R.id.btn_checked_all: //全部选中
                isCheckedAll = !isCheckedAll;
                if (newsAdapter != null) {
                    newsAdapter.checkedAll(isCheckedAll);
                }
                // Selecting all sets the counter to the adapter's full item count; deselecting
                // only changes the label and leaves the counter text untouched in this branch.
                if (isCheckedAll) {
                    btn_checked_all.setText("取消全选");
                    tv_checked_num.setText("已选择 " + rv_news.getAdapter().getItemCount());
                } else {
                    btn_checked_all.setText("全部选中");
                }
                break;
            case R.id.btn_mark_read_checked:
                if (newsAdapter != null) {
                    markRead(isCheckedAll,newsAdapter.getCheckedNewList());
                }
                break;
        }
    }

    /**
     * 点击消息列表的某条消息
     */
    private OnRecycleItemClickListener onRecycleItemClickListener = new OnRecycleItemClickListener() {
        @Override
        public void onItemClick(View view, int position, Object data) {
            NewsListBean.DataBean.RowsBean rowsBean = (NewsListBean.DataBean.RowsBean) data;
            if (view.getId() == R.id.ll_item) {
                // Rows with status "0" open GetGrowthRecordsActivity with the whole row stored
                // under "newInfo" in a bundle, which is itself passed as the "newInfo" extra;
                // other rows navigate by their action and param.
                if ("0".equals(rowsBean.getStatus())) {
                    Intent intent = new Intent(mContext, GetGrowthRecordsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("newInfo", rowsBean);
                    intent.putExtra("newInfo", bundle);
                    startActivity(intent);
                } else {
                    //根据消息返回的action与param进行跳转
                    JumpActivityByActionManege.msgJumpActivity(mActivity, rowsBean.getAction(), rowsBean.getParam());
                }
                // Whichever screen was opened, the message is then marked read by its id and edit
                // mode is closed.
                readNew(rowsBean.getId(), position);
                //点击后将编辑状态关闭
                notifyEditState(false);
            }
        }

        @Override
        public void onLongItenClick(View view, int position, Object data) {
            NewsListBean.DataBean.RowsBean rowsBean = (NewsListBean.DataBean.RowsBean) data;
            // A long press deletes a single message after confirmation, and its position is kept
            // for the row removal.
            showDeleteMsgWindow(position, rowsBean);
        }
    };

    /**
     * 选中消息回调
     */
    private final NewsAdapter.CheckedNewCallback checkedNewCallback = new NewsAdapter.CheckedNewCallback() {
        @Override
        public void onCheckedChanged(boolean isChecked) {
            //一开始数量相等，将状态设置成全部选中
            if (newsAdapter.getCheckedNewList().size() == rv_news.getAdapter().getItemCount()) {
                isCheckedAll = true;
                btn_checked_all.setText("取消全选");
            }

            //如果是选中状态，数量不相等，且点击取消选中，取消全选的状态
            if (isCheckedAll && !isChecked) {
                isCheckedAll = false;
                btn_checked_all.setText("全部选中");
            }

            if (isCheckedAll) {
                tv_checked_num.setText("已选择 " + rv_news.getAdapter().getItemCount());
            } else {
                tv_checked_num.setText("已选择 " + newsAdapter.getCheckedNewList().size());
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The system type refetches on every resume. Other types first load through
        // setUserVisibleHint and resubscribe on later resumes.
        if (msgType == SYSTEM_NEWS || isInitData) { //仅在切换到系统消息中时才请求数据
            getNews();
        }
    }

    /**
     * 根据消息类型获取消息
     */
    private void getNews() {
        // Any of these is null when initData returned early or has not run yet, for example when
        // setUserVisibleHint fires first.
        if (disposable == null || newsViewModel == null || newsAdapter == null) return;
        // Each call adds a new subscription; every emitted paged list replaces the adapter's list
        // and stops the refresh spinner.
        disposable.add(newsViewModel.getNewsObservable(msgType).subscribe(pagedList -> {
            newsAdapter.submitList(pagedList);
            LogUtil.d("news bean data : " + pagedList.toString());
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }));
    }

    /**
     * 展示删除消息提示框
     * @param position
     * @param rowsBean
     */
    private void showDeleteMsgWindow(int position, NewsListBean.DataBean.RowsBean rowsBean) {
        new DkwDialog(mActivity).setWindowContent("删除消息").setOnClickCallback(new BaseDialog.OnClickCallback() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                // Only the confirm button acts; the deletion runs with this row's id and position.
                deleteNew(rowsBean.getId(), position);
            }
        }).showWindow();
    }

    /**
     * 删除消息
     * @param id 消息id
     * @param position 列表位置
     */
    private void deleteNew(String id, int position) {
        String userId = UserLoginInfo.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) return;
        LogUtil.d("需要删除的消息id为：" + id);
        // The third argument 1 makes this a delete, where readNew sends 0 through the same
        // newsRead call; failures are retried through RxJavaRetryWhere and the result is delivered
        // on the main thread.
        NewsModul.getInstance().newsRead(userId, id,1, msgType)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Position -1 marks a bulk delete, which skips the single-row removal;
                        // invalidating the data source then makes the paged list load again.
                        if (position != -1) {
                            newsAdapter.notifyItemRemoved(position);
                        }
                        newsAdapter.getCurrentList().getDataSource().invalidate();

                        // After a bulk delete the activity is notified through setEditState(true)
                        // and the fragment closes its own bottom bar.
                        if (isEdit) { //编辑状态点击了删除，删除后将状态恢复
                            if (newsActivity != null) {
                                //通知activity将编辑状态更改
                                newsActivity.setEditState(true);
                                notifyEditState(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
    }

    /**
     * 标记消息已读
     * @param id 消息id，如果是标识所有消息则传空
     */
    private void readNew(String id, int position) {
        String userId = UserLoginInfo.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) return;
        LogUtil.d("标记已读的消息id为：" + id);
        NewsModul.getInstance().newsRead(userId, id,0, msgType)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Clears the row views and resubscribes to show the new read states;
                        // unlike deleteNew it does not invalidate the data source.
                        rv_news.removeAllViews();
                        getNews();

                        if (isEdit) { //编辑状态下标记已读后将状态恢复
                            if (newsActivity != null) {
                                //通知activity将编辑状态更改
                                newsActivity.setEditState(true);
                                notifyEditState(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
    }

    @Override
    public void notifyEditState(boolean isEdit) {
        this.isEdit = isEdit;// 保存编辑状态
        // newsAdapter must already exist, so callers should only invoke this after initData has
        // created it.
        newsAdapter.editMode(this.isEdit);
        if (isEdit) {
            cl_checked.setVisibility(View.VISIBLE);
        } else {
            // Closing also unchecks every row and resets the counter to 0.
            cl_checked.setVisibility(View.GONE);
            newsAdapter.checkedAll(false); //编辑状态关闭时，设置item为未选中
            tv_checked_num.setText("已选择 " + 0);
        }
    }

    @Override
    public void markReadResult(boolean isSuccess) {

    }

    @Override
    public void deleteNewsResult(boolean isSuccess) {

    }

    @Override
    public void markRead(boolean isAll,ArrayList<String> ids) {
        LogUtil.d("阅读消息是否是选择全部：" + isAll);
        // An empty id string means all messages. Otherwise the ids are joined by commas: ["12",
        // "34"] becomes "[12, 34]" and then "12,34". An empty list sends no request.
        if (isAll) { // 阅读全部则把id传空
            readNew("", -1);
        } else if (!ids.isEmpty()) {
            readNew(ids.toString().replace("[","").replace("]","").replace(" ",""),-1);
        }
    }

    @Override
    public void deleteNews(boolean isAll, ArrayList<String> ids) {
        LogUtil.d("删除消息是否是选择全部：" + isAll);
        // Same id encoding as markRead: "" for all, otherwise a comma-joined list. An empty list
        // sends no request.
        if (isAll) { // 删除全部则把id传空
            deleteNew("", -1);
        } else if (!ids.isEmpty()) {
            deleteNew(ids.toString().replace("[","").replace("]","").replace(" ",""),-1);
        }
    }

    /**
     * 数据在可见的时候刷新
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isInitData is set even when getNews returned early on null fields; from then on onResume
        // performs the load.
        if (isVisibleToUser && !isInitData) {
            getNews();
            isInitData = true;
        }
    }
}
