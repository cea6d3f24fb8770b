/*
 * Shows one game's community page for the gameAlias extra. CommunityGamePresenter loads the game
 * info, and results come back through the CommunityGameView methods this class implements. Below
 * the header sits a CommunityPostListFragment for the same alias. The download button either hands
 * off to a DownloadOneHelper, which exists once the game is open, or requests a reservation. A
 * successful reservation reloads the info so the button text updates.
 */
package com.dranoren.dkwgames.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;


import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CommunityGameInfoBean;
import com.dranoren.dkwgames.fragment.CommunityPostListFragment;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.CommunityGamePresenter;
import com.dranoren.dkwgames.mvp.view.CommunityGameView;
import com.dranoren.dkwgames.utils.DownloadOneHelper;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;

/**
 * 游戏社区：游戏信息、关注社区、下载或预约游戏，以及这个游戏的帖子（extra gameAlias）
 */
public class CommunityGameActivity extends BaseActivity implements CommunityGameView {

    private ImageView img_return;
    private ImageView iv_game_icon;
    private TextView tv_game_name;
    private TextView tv_desc;
    private TextView tv_follow_game;
    private Button btn_download;

    private CommunityGamePresenter presenter;
    /**
     * Created only for games whose is_open is "1", then reused when the info is loaded again.
     */
    private DownloadOneHelper downloadOneHelper;
    private LoadingDialog loadingDialog;
    /**
     * Null until setGameInfo receives a game; while it is null, download taps are ignored.
     */
    private CommunityGameInfoBean.GameBean gameBean;
    private String gameAlias;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_game;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        iv_game_icon = findViewById(R.id.iv_game_icon);
        tv_game_name = findViewById(R.id.tv_game_name);
        tv_desc = findViewById(R.id.tv_desc);
        tv_follow_game = findViewById(R.id.tv_follow_game);
        btn_download = findViewById(R.id.btn_download);
    }

    @Override
    public void initData() {
        gameAlias = getIntent().getStringExtra("gameAlias");
        // Without an alias the screen closes before presenter is created, which is why onDestroy
        // checks presenter for null.
        if (TextUtils.isEmpty(gameAlias)) {
            ToastUtil.showToast(this, getString(R.string.community_game_missing));
            finish();
            return;
        }
        presenter = new CommunityGamePresenter();
        presenter.attachView(this);
        presenter.communityGameInfo(gameAlias);

        // 这个游戏的帖子，最新的在前
        CommunityPostListFragment fragment = new CommunityPostListFragment();
        // Arguments for the post list: game mode, no user filter, newest first, limited to this
        // alias.
        Bundle bundle = new Bundle();
        bundle.putString("jump_page_flag", "game");
        bundle.putString("jumpUserId", "");
        bundle.putString("sort", "new");
        bundle.putString("gameAlias", gameAlias);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_posts, fragment).commit();
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        tv_follow_game.setOnClickListener(this);
        btn_download.setOnClickListener(this);
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_follow_game:
                // Following needs a login; without one, a toast is shown and the login screen
                // opens.
                if (UserLoginInfo.getInstance().isLoginState()) {
                    presenter.followCommunity(gameAlias);
                } else {
                    ToastUtil.showToast(this, getString(R.string.gb_not_login));
                    LoginActivity.gotoLoginActivity(this);
                }
                break;
            case R.id.btn_download:
                if (gameBean == null) {
                    break;
                }
                // Three cases: an open game goes to the download helper; a game not yet reserved
                // is reserved after a login check; an already reserved game ignores the tap.
                if (downloadOneHelper != null) {
                    downloadOneHelper.downloadOnClick();
                } else if (!"1".equals(gameBean.getIs_reserve())) {
                    // 未开服的游戏只能预约
                    if (UserLoginInfo.getInstance().isLoginState()) {
                        presenter.reserveUpcomingGame(gameAlias);
                    } else {
                        ToastUtil.showToast(this, getString(R.string.gb_not_login));
                        LoginActivity.gotoLoginActivity(this);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setGameInfo(CommunityGameInfoBean bean) {
        gameBean = bean.getGame();
        if (gameBean == null) {
            return;
        }
        GlideUtils.setGameIcon(this, iv_game_icon, gameBean.getIcon());
        tv_game_name.setText(gameBean.getName());
        tv_desc.setText(gameBean.getGeneralize());
        // Any is_follow value other than "1" is shown as not followed.
        followGameResult("1".equals(bean.getIs_follow()) ? "1" : "0");
        if ("1".equals(gameBean.getIs_open())) {
            if (downloadOneHelper == null) {
                downloadOneHelper = new DownloadOneHelper(this, gameBean, btn_download);
            }
            // Runs on every info load so the button matches the current download state.
            downloadOneHelper.changeDownloadBtnState();
        } else {
            // For a game that is not open, the button only reads reserve or reserved.
            btn_download.setText("1".equals(gameBean.getIs_reserve()) ? R.string.community_game_reserved : R.string.community_game_reserve);
        }
    }

    @Override
    public void followGameResult(String msg) {
        // Only "1" selects the followed text and background; any other string resets the button to
        // the follow state.
        if ("1".equals(msg)) {
            tv_follow_game.setText(R.string.community_followed);
            tv_follow_game.setBackgroundResource(R.drawable.bg_circle_follow_true);
        } else {
            tv_follow_game.setText(R.string.community_follow);
            tv_follow_game.setBackgroundResource(R.drawable.bg_circle_red);
        }
    }

    @Override
    public void subscribeResult(boolean status, String msg, String gameId) {
        ToastUtil.showToast(this, msg);
        if (status) {
            // 重新读取游戏信息，按钮随之变为已预约
            presenter.communityGameInfo(gameAlias);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built on first use and reused after that.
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
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (downloadOneHelper != null) {
            downloadOneHelper.onDestroy();
        }
        super.onDestroy();
    }
}
