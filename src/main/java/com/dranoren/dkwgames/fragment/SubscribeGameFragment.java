/*
 * Lists upcoming games the user can reserve. The first game of each response fills a header
 * (picture or video, corner tag, start time, and a reserve or download button), and the remaining
 * games fill a RecyclerView. request() asks the presenter for the "new" list with paging switched
 * off. Results arrive through setSubscribeData or setNoData. Reservations from the header or a row
 * go through reserveUpcomingGame and come back in subscribeResult, which marks the game as
 * reserved in both places. An RxBus registration, paired with unregistering in onDestroy, reloads
 * the list after a login event and pauses the header video on a pause event.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.GameDetailsActivity;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.adapter.SubscribeGameAdapter;
import com.dranoren.dkwgames.bean.SubscribeGameBean;
import com.dranoren.dkwgames.bean.event.LoginEvent;
import com.dranoren.dkwgames.bean.event.PauseVideoEvent;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.SubscribeGamePresenter;
import com.dranoren.dkwgames.mvp.view.CategoryMainView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.DownloadOneHelper;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.utils.VideoViewHelper;
import com.dranoren.dkwgames.view.MyViewPager;
import com.dranoren.dkwgames.view.dialog.BaseDialog;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

public class SubscribeGameFragment extends BaseFragment implements CategoryMainView.SubscribeView {

  private PagingHelper pagingHelper;
  private RecyclerView recyclerView;
  private SwipeRefreshLayout mSwipeRefreshLayout;
  private SubscribeGameAdapter adapter;
  private SubscribeGamePresenter presenter;
  private View ll_default_root;
  private ImageView iv_header_game_img;// 头部游戏图片
  private VideoView video_view;// 头部视频
  private ImageView iv_top;// 头部图片
  private BlurView bottomBlurView; //底部状态栏 BLUR VIEW
  private ViewGroup cl_blur_root; //底部状态栏 BLUR VIEW 的根布局
  private View v_tag;// 头部角标
  private TextView tv_time;// 头部 开始时间
  private TextView tv_header_game_name;// 头部游戏名字
  private TextView tv_header_game_content;// 头部游戏内容
  private TextView tv_top;// 头部火热上线 Or即将上线
  private Button btn_header_subscribe;// 头部 预约按钮
  private Button btn_header_download;// 头部 下载按钮
  private MyViewPager myViewPager;
  private int vp_position;
  /**
   * Stays null until a response with at least one game arrives. The header click cases check it
   * before use.
   */
  private SubscribeGameBean.DataBean headGameBean;//列表第0个游戏，显示在头部
  /**
   * Opens the detail page for the tapped row. The item is cast to DataBean, so the adapter must
   * hold only DataBean rows.
   */
  private final OnItemClickListener clickListener = (baseQuickAdapter, view, position) -> {
    SubscribeGameBean.DataBean itemBean = (SubscribeGameBean.DataBean) baseQuickAdapter.getItem(position);
    gotoGameDetail(itemBean);
  };
  /**
   * Bound to the current header game and header download button. It is destroyed and rebuilt
   * whenever a new header game arrives, and destroyed again in onDestroy.
   */
  private DownloadOneHelper downloadOneHelper;

  public SubscribeGameFragment(MyViewPager myViewPager, int vp_position) {
    this.myViewPager = myViewPager;
    this.vp_position = vp_position;
  }

  public SubscribeGameFragment() {
  }

  @Override
  public void initView() {
    if (myViewPager != null) {
      myViewPager.setObjectForPosition(rootView, vp_position);
    }
    recyclerView = rootView.findViewById(R.id.rv);
    mSwipeRefreshLayout = rootView.findViewById(R.id.src_category);
    ll_default_root = rootView.findViewById(R.id.ll_default_root);
    iv_header_game_img = rootView.findViewById(R.id.iv_header_game_img);// 头部游戏图片
    video_view = rootView.findViewById(R.id.video_view);// 头部视频
    iv_top = rootView.findViewById(R.id.iv_top);// 头部图片
    bottomBlurView = rootView.findViewById(R.id.bottomBlurView);
    cl_blur_root = rootView.findViewById(R.id.cl_blur_root);
    v_tag = rootView.findViewById(R.id.v_tag);// 头部角标
    tv_time = rootView.findViewById(R.id.tv_time);// 头部 开始时间
    tv_header_game_name = rootView.findViewById(R.id.tv_header_game_name);// 头部游戏名字
    tv_header_game_content = rootView.findViewById(R.id.tv_header_game_content);// 头部游戏内容
    tv_top = rootView.findViewById(R.id.tv_top);// 头部火热上线 Or即将上线
    btn_header_subscribe = rootView.findViewById(R.id.btn_header_subscribe);// 头部 预约按钮
    btn_header_download = rootView.findViewById(R.id.btn_header_download);// 头部 下载按钮
  }

  @Override
  public void initData() {
    presenter = new SubscribeGamePresenter();
    presenter.attachView(this);
    // Needed for the @Subscribe methods below to receive events. onDestroy undoes it.
    RxBus.get().register(this);

    adapter = new SubscribeGameAdapter(getActivity());
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.setAdapter(adapter);
    pagingHelper = new PagingHelper(mContext, adapter, mSwipeRefreshLayout
        , requestPage -> {
      request();
    }, null);
    // Paging is off, so each request loads the whole list at once and no further pages are
    // requested.
    pagingHelper.setPagingEnable(false);
    //发起请求
    request();
  }

  @Override
  public void initViewListener() {
    //headerView点击事件
    btn_header_subscribe.setOnClickListener(this);
    // These header ids, together with cl_bottom, are the cases handled in setViewClick.
    btn_header_download.setOnClickListener(this);
    rootView.findViewById(R.id.cl_bottom).setOnClickListener(this);
    adapter.setOnItemClickListener(clickListener);
    //预约点击事件
    adapter.addChildClickViewIds(R.id.btn_subscribe);
    adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
      if (view.getId() == R.id.btn_subscribe) {
        // A logged-out user gets a toast and the login screen, and no reservation request is sent.
        if (UserLoginInfo.getInstance().isLoginState()) {
          SubscribeGameBean.DataBean itemBean = (SubscribeGameBean.DataBean) baseQuickAdapter.getItem(position);
          presenter.reserveUpcomingGame(itemBean.getAlias());
        } else {
          ToastUtil.showToast(mContext, getResources().getString(R.string.gb_not_login));
          gotoLoginActivity();
        }
      }
    });
  }

  private void gotoLoginActivity() {
    LoginActivity.gotoLoginActivity(mContext);
  }

  @Override
  public int getFragmentLayoutId() {
    return R.layout.fragment_subscribe_game;
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void dimissLoading() {
  }

  private void gotoGameDetail(SubscribeGameBean.DataBean itemBean) {
    Intent intent = new Intent(mContext, GameDetailsActivity.class);
    intent.putExtra("gameAlias", itemBean.getAlias());
    intent.putExtra("packageName", itemBean.getPackage_name());
    startActivity(intent);
    String name = itemBean.getName();
    // Logs an analytics event that includes the tapped game's name.
    UmengEventManager.getInstance().onUmengMultiEvent("all_game_list_game_on_click", "goto_game_detail", "用户点击'预约新游'游戏列表中的 - " + name);
  }

  @Override
  public void setViewClick(int viewId) {
    switch (viewId) {
      case R.id.btn_header_subscribe:
        if (UserLoginInfo.getInstance().isLoginState()) {
          // If no header game has loaded yet, an empty alias is passed.
          String alias = headGameBean != null ? headGameBean.getAlias() : "";
          presenter.reserveUpcomingGame(alias);
        } else {
          ToastUtil.showToast(mContext, getResources().getString(R.string.gb_not_login));
          gotoLoginActivity();
        }
        break;
      case R.id.cl_bottom:
        if (headGameBean != null) gotoGameDetail(headGameBean);
        break;
      case R.id.btn_header_download:
        if (downloadOneHelper != null) downloadOneHelper.downloadOnClick();
        break;
    }
  }

  private void showSubscribeSuccDialog() {
    new BaseDialog.Builder<>(mContext)
        .setContentView(R.layout.dialog_subscribe_succ)
        .setAnimStyle(R.style.IOSAnimStyle)
        .setOnClickListener(R.id.tv_ui_confirm, (dialog, view) -> dialog.dismiss())
        .show();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pauses the header video whenever the fragment pauses. setUserVisibleHint below resumes it
    // when the page is shown again.
    if (video_view != null) video_view.pause();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The pager reports visibility here: the video resumes when this page is shown and pauses when
    // it is hidden.
    if (isVisibleToUser) {
      if (video_view != null) video_view.resume();
    } else {
      if (video_view != null) video_view.pause();
    }
  }

  @Override
  public void onDestroy() {
    if (presenter != null) {
      presenter.detachView();
    }
    if (downloadOneHelper != null) downloadOneHelper.onDestroy();
    RxBus.get().unregister(this);
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    // Clears the download callbacks held by the list's view holders before the view hierarchy goes
    // away.
    if (adapter != null) adapter.clearHolderDownloadCallback();
    super.onDestroyView();
  }

  //-------------------------------------------SubscribeView----------------------------------------

  @Override
  public void setSubscribeData(List<SubscribeGameBean.DataBean> responseBean) {
    // Hides the empty-state view on every successful load, including a response whose only game
    // goes to the header.
    ll_default_root.setVisibility(View.GONE);
    // Example: with 5 games, game 0 fills the header and gets a new DownloadOneHelper, it is
    // removed from the passed list, and the list shows the other 4. The caller's list is modified
    // in place.
    if (responseBean.size() > 0) {
      headGameBean = responseBean.get(0);
      if (downloadOneHelper != null) downloadOneHelper.onDestroy();
      downloadOneHelper = new DownloadOneHelper(getContext(), headGameBean, btn_header_download);
      refreshHeaderView(responseBean.get(0));
      responseBean.remove(0);//移除取出第0个 不需要用于显示列表 即显示headerView
    }
    // With one game or none, adapterLoadData is never called, so the list is hidden and the
    // refresh spinner is stopped here instead.
    if (responseBean.size() > 0) {
      recyclerView.setVisibility(View.VISIBLE);
      pagingHelper.adapterLoadData(responseBean, R.layout.default_subscribe);
    } else {
      recyclerView.setVisibility(View.GONE);
      mSwipeRefreshLayout.setRefreshing(false);
    }
  }

  @Override
  public void setNoData() {
    // Stops the refresh spinner and shows the empty-state view.
    mSwipeRefreshLayout.setRefreshing(false);
    ll_default_root.setVisibility(View.VISIBLE);
  }

  @Override
  public void subscribeResult(boolean success, String msg, String alias) {
    // On success the dialog is shown and the reserved game is updated locally, without reloading
    // the list.
    if (success) {
      showSubscribeSuccDialog();
      refreshList(alias);
    } else {
      // Falls back to a fixed failure message when the server message is empty.
      ToastUtil.showToast(TextUtils.isEmpty(msg) ? "预约失败，请稍后重试" : msg);
    }
  }

  @Subscribe
  public void loginSuccCallback(LoginEvent loginEvent) {
    LogUtil.d("SubscribeGameFragment loginSuccCallback");
    // Reloads the whole list after any LoginEvent.
    request();
  }

  @Subscribe
  public void pauseVideoCallback(PauseVideoEvent pauseVideoEvent) {
    // Only an event whose previous position is 1 pauses the video. Other positions are ignored.
    if (pauseVideoEvent.getPreNvPosition() == 1L) {
      LogUtil.d("SubscribeGameFragment pauseVideoCallback");
      if (video_view != null) video_view.pause();
    }
  }

  //-------------------------------------------Inner Fun---------------------------------------------

  private void refreshList(String alias) {
    // Marks the header game as reserved when the alias matches, then redraws its button. It then
    // marks the first list row with the same alias, passing the bean as the change payload, and
    // stops searching after that row.
    if (alias.equals(headGameBean.getAlias())) {
      headGameBean.setIs_reserve(true);
      refreshHeadViewBtn();
    }
    List<SubscribeGameBean.DataBean> data = adapter.getData();
    for (int i = 0; i < data.size(); i++) {
      SubscribeGameBean.DataBean dataBean = data.get(i);
      if (alias.equals(dataBean.getAlias())) {
        dataBean.setIs_reserve(true);
        adapter.notifyItemChanged(i, dataBean);
        break;
      }
    }
  }

  /**
   * 刷新头部视图
   */
  private void refreshHeaderView(SubscribeGameBean.DataBean headerBean) {
    refreshHeadViewBtn();
    GlideUtils.setGameIcon(getContext(), iv_header_game_img, headerBean.getIcon());// 头部游戏图片
    // The open date is shown as-is with "开始" appended.
    tv_time.setText(headerBean.getOpen_date() + "开始");// 头部时间
    // With a short title the two parts are joined by "-", e.g. name "A" and short title "B" show
    // "A-B". Without one, only the name is shown.
    if (TextUtils.isEmpty(headerBean.getShorttitle())) {
      tv_header_game_name.setText(headerBean.getName());// 头部游戏名字
    } else {
      tv_header_game_name.setText(headerBean.getName() + "-" + headerBean.getShorttitle());// 头部游戏名字
    }
    tv_header_game_content.setText(headerBean.getGeneralize());// 头部游戏内容

    String newGameTag = headerBean.getNew_game_tag();
    // "首发" uses the release tag image, "公测" uses the beta image, any other non-empty tag uses the
    // alpha image, and an empty tag hides the tag view.
    if (!TextUtils.isEmpty(newGameTag)) {
      v_tag.setVisibility(View.VISIBLE);
      if ("首发".equals(newGameTag)) {
        v_tag.setBackgroundResource(R.drawable.icon_corner_tag_release);
      } else if ("公测".equals(newGameTag)) {
        v_tag.setBackgroundResource(R.drawable.icon_corner_tag_beta);
      } else {
        v_tag.setBackgroundResource(R.drawable.icon_corner_tag_alpha);
      }
    } else {
      v_tag.setVisibility(View.GONE);
    }

    // is_mv equal to 1 shows the video with the picture passed as its cover. Any other value shows
    // only the picture, centre-cropped.
    if (headerBean.getIs_mv() == 1) { // 判断是否是视频
      video_view.setVisibility(View.VISIBLE);
      iv_top.setVisibility(View.GONE);
      VideoViewHelper.setVideo(mContext, video_view, headerBean.getMv_url(), headerBean.getPicture(), "", "", 0);
    } else {
      iv_top.setVisibility(View.VISIBLE);
      video_view.setVisibility(View.GONE);
      GlideUtils.setHorizontalPicture(mContext,iv_top, headerBean.getPicture(),ImageView.ScaleType.CENTER_CROP);
    }

    // The blur view blurs what cl_blur_root draws, clearing each frame with the window background,
    // at radius 20 with automatic updates.
    final View decorView = getActivity().getWindow().getDecorView();
    final Drawable windowBackground = decorView.getBackground();
    bottomBlurView.setupWith(cl_blur_root)
        .setFrameClearDrawable(windowBackground)
        .setBlurAlgorithm(new RenderScriptBlur(mContext))
        .setBlurRadius(20f)
        .setBlurAutoUpdate(true)
        .setHasFixedTransformationMatrix(false);
  }

  /**
   * 刷新头部按钮的属性：未登录时只按上线时间决定，登录时还根据是否已预约决定
   */
  private void refreshHeadViewBtn() {
    // Any exception thrown here is caught and ignored, and the rest of the method is skipped.
    try {
      // open_time is compared in seconds against the current time divided by 1000. For example,
      // open_time 1,000,100 with a current time of 1,000,000 s makes the game upcoming.
      boolean upcomingGame = NumberUtils.parseLong(headGameBean.getOpen_time()) > System.currentTimeMillis() / 1000;//是否为即将上线
      // The reserve button is shown only when the game is upcoming and is_new is not 1. Otherwise
      // the download button is shown.
      boolean firstRelease = headGameBean.getIs_new() == 1;//是否为新游
      // When logged in, the reserve button is disabled and reads "已预约" once the game is reserved.
      // When logged out, it is always enabled and reads "预 约".
      if (UserLoginInfo.getInstance().isLoginState()) {
        if (btn_header_subscribe != null && btn_header_download != null) {
          if (upcomingGame && !firstRelease) {
            //即将上线 显示预约按钮
            btn_header_subscribe.setVisibility(View.VISIBLE);
            btn_header_download.setVisibility(View.GONE);
            // 是否可预约
            btn_header_subscribe.setEnabled(!headGameBean.isIs_reserve());
            btn_header_subscribe.setText(headGameBean.isIs_reserve() ? "已预约" : "预 约");
          } else {
            //显示下载按钮  折叠预约按钮
            if (downloadOneHelper != null) downloadOneHelper.changeDownloadBtnState();
            btn_header_download.setVisibility(View.VISIBLE);
            btn_header_subscribe.setVisibility(View.GONE);
          }
        }
      } else {
        if (upcomingGame && !firstRelease) {
          //即将上线直接显示预约按钮
          btn_header_subscribe.setVisibility(View.VISIBLE);
          btn_header_download.setVisibility(View.GONE);
          btn_header_subscribe.setEnabled(true);
          btn_header_subscribe.setText("预 约");
        } else {
          if (downloadOneHelper != null) downloadOneHelper.changeDownloadBtnState();
          btn_header_download.setVisibility(View.VISIBLE);
          btn_header_subscribe.setVisibility(View.GONE);
        }
      }
      // The top label follows the same upcoming check as the buttons.
      tv_top.setText(upcomingGame ? "即将上线" : "火热上线");//new game top标签
    } catch (Exception e) {
    }
  }

  /**
   * 预约游戏列表网络请求
   */
  private void request() {
    // Always requests the "new" list. With paging off, no page number is sent.
    presenter.getSubscribeNewGameList("new");
  }
}
