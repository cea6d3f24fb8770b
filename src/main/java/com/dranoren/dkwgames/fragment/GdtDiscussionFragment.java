/*
 * Shows a game's average rating with one bar per star grade, and a paged list of discussion posts
 * at five per page, fetched through GdtDiscussPresent by the game alias from the fragment
 * arguments. initView binds the views. initData starts the grade request and builds the list
 * through setDiscuss, and the presenter calls back into setGameGradeResult and setList.
 * PagingHelper owns the page number and asks for further pages through request. Tapping a post
 * opens ReplyToCommentsActivity; on RESULT_OK only the page holding the tapped row is fetched
 * again and that one row is replaced, with clickPosition carrying the row from the click to the
 * result.
 */
package com.dranoren.dkwgames.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.ReplyToCommentsActivity;
import com.dranoren.dkwgames.activity.WebviewActivity;
import com.dranoren.dkwgames.adapter.GdtDiscussAdapter;
import com.dranoren.dkwgames.bean.GameDiscussListBean;
import com.dranoren.dkwgames.bean.GameGradeBean;
import com.dranoren.dkwgames.mvp.presenter.GdtDiscussPresent;
import com.dranoren.dkwgames.mvp.view.GdtDiscussView;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.view.EasyLoadMoreView;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.MyViewPager;

import java.text.DecimalFormat;
import java.util.List;

public class GdtDiscussionFragment extends BaseFragment implements GdtDiscussView, RadioGroup.OnCheckedChangeListener {
    private GdtDiscussAdapter discussAdapter;
    private ProgressBar pb_01, pb_02, pb_03, pb_04, pb_05;
    private TextView tv_game_score, tv_discuss_type;
    private LinearLayout ll_discuss, ll_excellent_comment_explain, ll_discuss_current_type;
    private RecyclerView rv_discuss;
    private LinearLayoutManager linearLayoutManager;
    private GdtDiscussPresent discussPresent;
    private MyViewPager myViewPager;
    private LoadingDialog loadingDialog;
    private PagingHelper pagingHelper;
    private ActivityResultLauncher<Intent> replyLauncher;

    //游戏别名和游戏名称
    private String gameAlias, gameName;
    //当前页
    private int currentPage = -1, clickPosition;

    /**
     * Number of rows in the latest page loaded through setList; single-row refreshes leave it
     * unchanged.
     */
    public int dataCount;
    private int theme, vp_position;
    /**
     * True from request until setList delivers a result.
     */
    public boolean listIsLoading;

    /**
     * List type sent with each normal page request.
     */
    public final String type = "comment";
    private RadioGroup rg_type;

    public GdtDiscussionFragment() {
    }

    /**
     * A fragment built this way hands its root view to the pager at vp_position in initView; the
     * no-argument constructor leaves the pager null, so that step is skipped.
     */
    public GdtDiscussionFragment(int theme, MyViewPager myViewPager, int vp_position) {
        this.myViewPager = myViewPager;
        this.theme = theme;
        this.vp_position = vp_position;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_gdt_discuss;
    }

    @Override
    public void initView() {
        ll_discuss = rootView.findViewById(R.id.ll_discuss);
        tv_game_score = rootView.findViewById(R.id.tv_game_score);
        pb_01 = rootView.findViewById(R.id.pb_01);
        pb_02 = rootView.findViewById(R.id.pb_02);
        pb_03 = rootView.findViewById(R.id.pb_03);
        pb_04 = rootView.findViewById(R.id.pb_04);
        pb_05 = rootView.findViewById(R.id.pb_05);
        ll_excellent_comment_explain = rootView.findViewById(R.id.ll_excellent_comment_explain);
        ll_discuss_current_type = rootView.findViewById(R.id.ll_discuss_current_type);
        tv_discuss_type = rootView.findViewById(R.id.tv_discuss_type);
        rg_type = rootView.findViewById(R.id.rg_type);
        linearLayoutManager = new LinearLayoutManager(mContext);
        rv_discuss = rootView.findViewById(R.id.rv);

        //下拉框初始化隐藏
        rg_type.setVisibility(View.GONE);

        if (myViewPager != null) {
            myViewPager.setObjectForPosition(rootView, vp_position);
        }

        // Fixes the root view at full width and a height of 1000 pixels.
        ViewGroup.LayoutParams ivLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000);
        rootView.setLayoutParams(ivLayoutParams);

        // Focus goes to the outer layout rather than to the list.
        rv_discuss.setFocusable(false);
        ll_discuss.setFocusable(true);
    }

    @Override
    public void initViewListener() {
        ll_excellent_comment_explain.setOnClickListener(this);
        ll_discuss_current_type.setOnClickListener(this);
        rg_type.setOnCheckedChangeListener(this);
    }

    private void setCommentListener() {
        // Only these three child views reach the child click listener below.
        discussAdapter.addChildClickViewIds(R.id.tv_reply_num, R.id.img_reply, R.id.ll_item_top);
        discussAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Remembered so the reply result can refresh this exact row.
            clickPosition = position;
            GameDiscussListBean.DataBean.RowsBean rowsBean = discussAdapter.getItem(position);

            //跳转回复评论页
            if ("comment".equals(rowsBean.getType())) {
                // All three known post types open the same reply page; rows of any other type
                // ignore child clicks, while a tap on the row itself, below, opens the reply page
                // for every type.
                gotoReplyToComments(rowsBean);
            } else if ("circle".equals(rowsBean.getType())) {
                gotoReplyToComments(rowsBean);
            } else if ("strategy".equals(rowsBean.getType())) {
                gotoReplyToComments(rowsBean);
            }
        });

        discussAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickPosition = position;
            GameDiscussListBean.DataBean.RowsBean rowsBean = discussAdapter.getItem(position);
            gotoReplyToComments(rowsBean);
        });
    }

    private void gotoReplyToComments(GameDiscussListBean.DataBean.RowsBean rowsBean) {
        Intent intent = new Intent(mContext, ReplyToCommentsActivity.class);
        Bundle bundle = new Bundle();
        // The reply page receives everything inside one Bundle under the key discussInfo.
        bundle.putString("parentId", rowsBean.getId());
        bundle.putString("alias", gameAlias);
        bundle.putString("gameName", gameName);
        bundle.putString("type", rowsBean.getType());
        intent.putExtra("discussInfo", bundle);
        // Launched through replyLauncher so its result reaches the callback registered in
        // initData.
        replyLauncher.launch(intent);
    }

    //#region 添加View的点击事件

    @Override
    public void setViewClick(int vId) {
        // Only the reward explanation link is handled here; the type selector is opened by the
        // touch test in inRangeOfTypeView instead.
        if (vId == R.id.ll_excellent_comment_explain) {
            String url = MyUtils.getDomainName() + "/h5/index.php?m=index&a=couponStatement&dict_type=comment&dict_name=boutique&is_title=2";
            Intent intent = new Intent(mContext, WebviewActivity.class);
            intent.putExtra("request_url", url);
            intent.putExtra("page_title", "精评有奖");
            startActivity(intent);
        }
    }

    /**
     * 作用：判断所点击的区域是否不在popwindow和下拉框的范围内
     * @param event
     */
    public void inRangeOfTypeView(MotionEvent event) {
        // With the type list open, a touch outside its on-screen rectangle closes it; with it
        // closed, a touch strictly inside the current-type row opens it. For example, a row at x =
        // 100 with width 200 opens only for touches with 100 < x < 300.
        if (rg_type.getVisibility() == View.VISIBLE) {
            int[] l = new int[2];
            rg_type.getLocationOnScreen(l);
            int x = l[0];
            int y = l[1];
            //判断点击区域是否在下拉框范围内，是：下拉框不消失，否：下拉框消失
            if (event.getX() < x || event.getX() > (x + rg_type.getWidth()) || event.getY() < y || event.getY() > (y + rg_type.getHeight())) {
                rg_type.setVisibility(View.GONE);
            }
        } else {
            int[] l = new int[2];
            ll_discuss_current_type.getLocationOnScreen(l);
            int x = l[0];
            int y = l[1];
            //判断打开下拉框
            if (event.getX() > x && event.getX() < (x + ll_discuss_current_type.getWidth()) && event.getY() > y && event.getY() < (y + ll_discuss_current_type.getHeight())) {
                rg_type.setVisibility(View.VISIBLE);
            }
        }
    }

    //#endregion

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // getArguments must not be null here, or this line throws.
        gameAlias = bundle.getString("gameAlias");
        gameName = bundle.getString("gameName");

        // The presenter is created and attached before setDiscuss, because request calls it
        // straight away.
        discussPresent = new GdtDiscussPresent();
        discussPresent.attachView(this);

        discussPresent.getGameGradeInfo(gameAlias);

        listIsLoading = false;

        //设置评论列表
        setDiscuss();

        //注册返回结果
        replyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only a successful return triggers a refresh.
            if (result.getResultCode() == Activity.RESULT_OK) {
                // Maps the tapped position to its 1-based page of five rows: position 7 gives (7 +
                // 5) / 5 = 2, the page holding positions 5 to 9.
                currentPage = (clickPosition + 5) / 5;
                // The final true marks this as a single-row refresh, which setList handles instead
                // of loading a page.
                discussPresent.getDiscussList(gameAlias, currentPage + "", "comment", "0", true);
            }
        });
    }

    //#region 设置评论列表

    @Override
    public void showLoading() {
        // The dialog is created once and reused.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setDiscuss() {
        // Each call builds a new adapter, so earlier rows and listeners are dropped.
        rv_discuss.removeAllViews();
        discussAdapter = new GdtDiscussAdapter(theme);
        discussAdapter.getLoadMoreModule().setLoadMoreView(new EasyLoadMoreView());
        rv_discuss.setLayoutManager(linearLayoutManager);
        rv_discuss.setAdapter(discussAdapter);
        rv_discuss.setNestedScrollingEnabled(false);
        if (discussAdapter != null) {
            setCommentListener();
        }

        // PagingHelper is told five rows per page, which matches the page math in the reply
        // callback; its load-more callback requests the next page with the same type.
        pagingHelper = new PagingHelper(mContext, discussAdapter, info -> {
            request(type);
        }, null, false, 5);

        // Fetches the first page at once.
        request(type);
    }

    /**
     * 设置评论列表内容
     *
     * @param discussBeans
     * @param isCurrentItemRefresh
     */
    @Override
    public void setList(List<GameDiscussListBean.DataBean.RowsBean> discussBeans, boolean isCurrentItemRefresh) {

        // Clears the loading flag for both kinds of result.
        listIsLoading = false;
        if (!isCurrentItemRefresh) {
            // A normal page goes through PagingHelper, which also supplies the themed empty view
            // with the no-message text.
            pagingHelper.adapterLoadData(discussBeans, R.layout.default_transaction_by_theme, R.drawable.bg_default_discuss, getString(R.string.gb_no_message));
            dataCount = discussBeans.size();
        } else {
            // Single-row refresh: the row's index within its page is clickPosition % 5, so
            // position 7 takes item 2 of the returned page and puts it in adapter row 7.
            discussAdapter.setData(clickPosition, discussBeans.get((clickPosition % 5)));
        }
    }

    @Override
    public void setChildList(List<GameDiscussListBean.DataBean.ListBean> childRowsBeans) {

    }

    /**
     * 设置游戏平均评分信息
     * @param discussBean
     */
    @Override
    public void setGameGradeResult(GameGradeBean discussBean) {
        //讨论评分右侧和 总体评分
        if (discussBean == null || discussBean.getData() == null) {
            // Without data, the score and bars stay as they are.
            return;
        }

        GameGradeBean.DataBean data = discussBean.getData();
        GameGradeBean.DataBean.AvgBean avgBean = data.getAvg();

        //平均星星
        if (avgBean.getAvg() != null) {
            // Formats to one decimal with no forced leading zero, so 4.36 shows as 4.4 and 0.5 as
            // .5; a missing average shows 5.0.
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            String avgStr = decimalFormat.format(NumberUtils.parseFloat(avgBean.getAvg()));
            tv_game_score.setText(avgStr);
        } else {
            tv_game_score.setText("5.0");
        }
        //设置平均星星中进度
        List<GameGradeBean.DataBean.StatisticsBean> statistics = data.getStatistics();
        setStartScoreProgressBar(statistics);
    }

    @Override
    public void setDiscussContent(List<GameDiscussListBean.DataBean.RowsBean> discussBeans) {

    }

    /**
     * 设置各星级的进度条
     * @param statisticsBeans
     */
    private void setStartScoreProgressBar(List<GameGradeBean.DataBean.StatisticsBean> statisticsBeans) {
        // Count for each star grade from 1 to 5; a grade absent from the statistics stays 0.
        double progress_01 = 0;
        double progress_02 = 0;
        double progress_03 = 0;
        double progress_04 = 0;
        double progress_05 = 0;

        for (GameGradeBean.DataBean.StatisticsBean bean : statisticsBeans) {
            // Entries with an empty count or grade are skipped; a count that is not an integer
            // makes Integer.valueOf throw NumberFormatException.
            if (TextUtils.isEmpty(bean.getCount())) {
                continue;
            }
            int count = Integer.valueOf(bean.getCount());
            if (TextUtils.isEmpty(bean.getGrade())) {
                continue;
            }
            // Grades other than 1 to 5 are ignored, and a repeated grade keeps the last count.
            switch (bean.getGrade()) {
                case "1":
                    progress_01 = count;
                    break;
                case "2":
                    progress_02 = count;
                    break;
                case "3":
                    progress_03 = count;
                    break;
                case "4":
                    progress_04 = count;
                    break;
                case "5":
                    progress_05 = count;
                    break;
            }
        }

        double allNum = (progress_01 + progress_02 + progress_03 + progress_04 + progress_05);
        //防止被除0
        if (allNum == 0) {
            // When every count is 0 the divisor becomes 1, so every bar ends at 0.
            allNum = 1;
        }

        // Each bar gets its share of all counts on a 0 to 10 scale.
        pb_05.setProgress(progressProportion(progress_05, allNum));
        pb_04.setProgress(progressProportion(progress_04, allNum));
        pb_03.setProgress(progressProportion(progress_03, allNum));
        pb_02.setProgress(progressProportion(progress_02, allNum));
        pb_01.setProgress(progressProportion(progress_01, allNum));
    }

    /**
     * 计算进度条的比例
     *
     * @param progress
     * @param allProgress
     * @return
     */
    private int progressProportion(double progress, double allProgress) {
        int proportion = 0;
        // For example, 25 of 40 gives 6.25, floored to 6; 3 of 40 gives 0.75, which floors to 0
        // and is raised to 1 so any non-zero count still shows.
        double value = (progress / allProgress) * 10;
        proportion = (int) Math.floor(value);
        if (value != 0.0 && proportion == 0) {
            proportion = 1;
        }
        return proportion;
    }

    /**
     * 切换评论类型下拉框
     */
    private void switchType() {
        // Shows the loading dialog, then rebuilds the list from the first page through setDiscuss.
        showLoading();
        discussAdapter = null;
        setDiscuss();
    }

    @Override
    public void getDiscussToLike(int position) {

    }

    @Override
    public void getChildListSize(int dataCount) {

    }

    @Override
    public void isLike() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void sendReplyResult(int childListSize) {

    }

    /**
     * 设置用户可见性
     *
     * @param isVisibleToUser 判断是否是用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Does nothing until initData has built the presenter, helper and adapter.
        if (discussPresent != null && pagingHelper != null && discussAdapter != null) {
            if (isVisibleToUser) {
                // Becoming visible reloads the list through PagingHelper.
                pagingHelper.refresh(false);
            } else {
                // Leaving view drops the footers and scrolls back to the top.
                discussAdapter.removeAllFooterView();
                rv_discuss.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (discussPresent != null) {
            discussPresent.detachView();
        }
    }

    public void request(String type) {
        // The page number comes from PagingHelper; the final false marks a normal page load rather
        // than a single-row refresh.
        discussPresent.getDiscussList(gameAlias, pagingHelper.getPage() + "", type, "0", false);
        listIsLoading = true;
    }

    //#endregion

}
