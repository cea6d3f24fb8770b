/*
 * Displays the user's level, level progress, point balance and community task list, and offers
 * links to point records, growth records, the points mall and the task rules page. Every onResume
 * calls request, which either sends the user to login once or asks the presenter for the task list
 * and the user info. The presenter answers through setTaskList, setCommunityUserInfo and
 * setReward, which fill the views. Tapping a task's button either shows its tips or claims it. A
 * successful claim shows a reward dialog and calls request again, so the list and the balance are
 * reloaded. The loginPrompted flag carries between resumes so the login redirect happens only once
 * per activity instance.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.MissionAdapter;
import com.dranoren.dkwgames.bean.CheckinBean;
import com.dranoren.dkwgames.bean.CommunityTaskBean;
import com.dranoren.dkwgames.bean.CommunityTaskListBean;
import com.dranoren.dkwgames.bean.CommunityTaskReceiveBean;
import com.dranoren.dkwgames.bean.CommunityUserInfoBean;
import com.dranoren.dkwgames.bean.RewardBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.MissionCenterPresenter;
import com.dranoren.dkwgames.mvp.view.MissionCenterView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;
import com.dranoren.dkwgames.utils.DateUtils;
import com.dranoren.dkwgames.utils.GlideCornerTransform;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.dialog.BaseDialog;
import com.dranoren.dkwgames.view.dialog.NewUserTaskDialog;
import com.dranoren.dkwgames.view.dialog.PromptIconTopDialog;
import com.dranoren.dkwgames.view.divider.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 日常任务
 */
public class MissionCenterActivity extends BaseActivity implements MissionCenterView {

    private ConstraintLayout ll_root;
    private ImageView img_return;
    private TextView tv_level;
    private TextView tv_level_progress;
    private TextView tv_integral_num;
    private ImageView iv_to_detail;
    private ImageView iv_new_user;
    private TextView tv_mall;

    private ImageView iv_user_icon;
    private ImageView iv_portrait_frame;
    /**
     * Only dismissed in showShareDialog when set, so the share dialog does not open on top of it.
     */
    private NewUserTaskDialog.Builder newUserTaskDialog;
    private RecyclerView rv_community_task;
    private MissionAdapter communityTaskAdapter;

    private List<CommunityTaskBean.CommunityTask> newUserTaskList;
    private LoadingDialog loadingDialog;
    private ProgressBar pb_level;
    private Toolbar toolbar;
    private TextView tv_toolbar_title;
    /**
     * Zero-based index of today within the current month, written by getCheckinDate.
     */
    private int todayIndex;
    private int SPAN_COUNT = 6;
    public MissionCenterPresenter presenter;
    private String missionEventId = "mission_center_click";
    HashMap<String, Object> missionEventDesMap = new HashMap<>();
    /**
     * Becomes true after the first redirect to login. A later resume that still has no user id
     * then closes the screen instead of redirecting again.
     */
    private boolean loginPrompted;

    @Override
    public void initView() {
        ll_root = findViewById(R.id.ll_root);
        img_return = findViewById(R.id.img_return);
        tv_level = findViewById(R.id.tv_level);
        tv_level_progress = findViewById(R.id.tv_level_progress);
        tv_integral_num = findViewById(R.id.tv_integral_num);
        iv_to_detail = findViewById(R.id.iv_to_detail);
        tv_mall = findViewById(R.id.tv_mall);
        iv_new_user = findViewById(R.id.iv_new_user);

        iv_user_icon = findViewById(R.id.iv_user_icon);
        iv_portrait_frame = findViewById(R.id.iv_portrait_frame);
        rv_community_task = findViewById(R.id.rv_community_task);
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        pb_level = findViewById(R.id.pb_level);
    }

    @Override
    public void initData() {
        // No data is requested here: the first request comes from onResume, which runs after
        // setup.
        presenter = new MissionCenterPresenter();
        presenter.attachView(this);
        communityTaskAdapter = new MissionAdapter();
        rv_community_task.setLayoutManager(new LinearLayoutManager(this));
        rv_community_task.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(19)));
        rv_community_task.setAdapter(communityTaskAdapter);

    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        iv_new_user.setOnClickListener(this);
        tv_integral_num.setOnClickListener(this);
        iv_to_detail.setOnClickListener(this);
        tv_mall.setOnClickListener(this);

        findViewById(R.id.tv_grow_rule).setOnClickListener(this);
        findViewById(R.id.tv_toolbar_right).setOnClickListener(this);

        // Registering btn_get is what makes the child-click listener below fire for that button.
        communityTaskAdapter.addChildClickViewIds(R.id.btn_get);
        communityTaskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityTaskListBean.DataBean bean = (CommunityTaskListBean.DataBean) adapter.getItem(position);
                if (view.getId() == R.id.btn_get) {
                    // Status "2" shows the task's tips in a dialog. Status "0" claims the task
                    // through the presenter. Any other status does nothing.
                    if (bean.getStatus().equals("2")) {
                        PromptIconTopDialog.Builder promptIconTopDialog = new PromptIconTopDialog.Builder(MissionCenterActivity.this,"温馨提示",bean.getTips(),"确认","");
                        promptIconTopDialog.setListener(new PromptIconTopDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Confirm reuses the listener's cancel handling, so the dialog's
                                // only button just closes it.
                                onCancel(dialog);
                            }
                        }).show();
                    } else if (bean.getStatus().equals("0")) {
                        presenter.communityTaskReceive(MissionCenterActivity.this, bean.getId());
                    }
                }
            }
        });
    }

    /**
     * Routes a tap on a CommunityTask item by the task's name. Items in state "2" are ignored, and
     * names not listed here do nothing.
     */
    private final OnItemChildClickListener itemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            CommunityTaskBean.CommunityTask item = (CommunityTaskBean.CommunityTask)adapter.getItem(position);
            // String.valueOf lets the state be compared with "2" whatever type getState returns.
            if ("2".equals(String.valueOf(item.getState()))) {
                return;
            }
            switch (item.getName()) {
                case "Invite_friends":
                    startActivity(new Intent(MissionCenterActivity.this, InvitationActivity.class));
                    UmengEventManager.getInstance().onUmengMultiEvent("invitation_click", "path_information", "用户从‘每日签到’跳转‘邀请有礼’界面点击事件");
                    break;
                case "investigation":
                    String userId = UserLoginInfo.getInstance().getUserId();
                    // The survey page is addressed on the app's domain, with the current user id
                    // as a query parameter.
                    String request_url = MyUtils.getDomainName() + "/h5/index.php?a=index&m=research&user_id=" + userId;
                    Intent intent = new Intent(MissionCenterActivity.this, WebviewActivity.class);
                    intent.putExtra("request_url", request_url);
                    intent.putExtra("page_title", "有奖调研");
                    startActivity(intent);
                    break;
                case "c_nickname":
                case "portrait":
                    ActivityRouteUtils.gotoUserInfoManageActivity(MissionCenterActivity.this);
                    break;
                case "real_name":
                    ActivityRouteUtils.gotoSettingActivity(MissionCenterActivity.this);
                    break;
            }
        }
    };


    /**
     * 分享
     */
    private void showShareDialog() {
        if (newUserTaskDialog != null){
            newUserTaskDialog.dismiss();
        }
        MyUtils.showCommonShareDialog(this);

    }

    @Override
    public void setViewClick(int id) {
        switch (id) {
            case R.id.img_return:
                finish();
                break;
            case R.id.iv_to_detail:
            // The balance text and the detail arrow both open the same "point" records. The growth
            // rule link opens the "ex" records.
            case R.id.tv_integral_num:
                //积分明细
                ActivityRouteUtils.gotoExperienceRecordsActivity(this, "point");

                break;
            case R.id.tv_grow_rule:
                //成长记录
                ActivityRouteUtils.gotoExperienceRecordsActivity(this, "ex");
                break;
            case R.id.tv_mall:
                //跳转积分商城
                startActivity(new Intent(this, CommunityMallActivity.class));
                break;
            case R.id.tv_toolbar_right:
                //成长任务说明
                ActivityRouteUtils.gotoWebviewActivity(this, (MyUtils.getDomainName() + "/h5/index.php?m=description&a=communityEx"), "成长任务说明");
                break;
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

    /**
     * 签到数据
     */
    private List<CheckinBean> getCheckinDate(List<CommunityTaskBean.Date> data) {
        // Builds one CheckinBean per day of the current month, marks the days found in data as
        // checked in, and marks today. For example, with check-ins on the 3rd and 5th, a 30-day
        // month and today the 7th, the result has 30 entries: indexes 2 and 4 are checked and
        // index 6 is today. A null or empty data list leaves every day unchecked, and a repeated
        // date marks the same entry twice.
        List<Integer> checkinDateList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                checkinDateList.add(DateUtils.getDayOfMonth(data.get(i).getDate()));
            }
        }
        //根据本月天数填满
        int days = DateUtils.getDaysOfMonth(DateUtils.longStampForDate(System.currentTimeMillis()));
        List<CheckinBean> checkinList = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            checkinList.add(new CheckinBean(i, false));
        }
        //根据签到信息，将用户已签到日期标记
        for (int i = 0; i < checkinDateList.size(); i++) {
            // Day of month minus one gives the zero-based position, so day 1 maps to index 0.
            checkinList.get(checkinDateList.get(i) - 1).setCheckin(true);
        }

        //将当日标记为今日
        todayIndex = DateUtils.getDayOfMonth(DateUtils.getY_M_D(System.currentTimeMillis())) - 1;
        checkinList.get(todayIndex).setToday(true);

        return checkinList;
    }

    /**
     * Keeps the red, green and blue channels and scales only the alpha. For example, alpha 255
     * with fraction 0.5 gives 127.5, and the int cast truncates it to 127.
     */
    public int changeAlpha(int color, float fraction) {
        int RED = Color.red(color);
        int GREEN = Color.green(color);
        int BLUE = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, RED, GREEN, BLUE);
    }

    /**
     * 初始化头像
     */
    private void initUserIcon() {
        // When logged in, the user icon and the portrait frame are each loaded from their URLs.
        // The stored default is used instead when a URL is empty or equals either of the two
        // listed addresses. A frame that is not loaded is made INVISIBLE, so it still keeps its
        // space in the layout.
        if (UserLoginInfo.getInstance().isLoginState()) {
            if (!TextUtils.isEmpty(UserLoginInfo.getInstance().getUserIcon()) && !UserLoginInfo.getInstance().getUserIcon().equals("http://test-static.example/") && !"http://static-cdn.example/".equals(UserLoginInfo.getInstance().getUserIcon())) {
                GlideUtils.setUserIcon(this, iv_user_icon, UserLoginInfo.getInstance().getUserIcon());
            } else {
                iv_user_icon.setImageResource(R.drawable.default_head_portrait);
            }
            if (!TextUtils.isEmpty(UserLoginInfo.getInstance().getPortraitFrame()) && !UserLoginInfo.getInstance().getPortraitFrame().equals("http://test-static.example/") && !"http://static-cdn.example/".equals(UserLoginInfo.getInstance().getPortraitFrame())) {
                iv_portrait_frame.setVisibility(View.VISIBLE);
                GlideUtils.setPictureWithNoPlaceholder(this, iv_portrait_frame, UserLoginInfo.getInstance().getPortraitFrame(), ImageView.ScaleType.FIT_XY);
            } else {
                iv_portrait_frame.setVisibility(View.INVISIBLE);
            }
        } else {
            //没有登录
            RequestOptions placeholder = new RequestOptions().placeholder(R.drawable.default_head_portrait).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            RequestOptions cornerOption = placeholder.transform(new GlideCornerTransform(this, 100.0F)).override(iv_user_icon.getWidth(), iv_user_icon.getHeight()).dontAnimate();
            GlideUtils.setBitmapImageByOptions(this, iv_user_icon, R.drawable.default_head_portrait, cornerOption);
            iv_portrait_frame.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 签到弹窗
     */
    private void showCheckinDialog(RewardBean bean) {
        // Nothing is shown when the reward has no data. Exactly 10 or 20 check-in days get their
        // own fixed layouts, and any other count gets the normal view with the day count and a
        // verse. In every case the close block dismisses the dialog.
        if (bean.getData() != null) {
            if (bean.getData().getDays() == 10) {
                new BaseDialog.Builder<>(this)
                        .setContentView(R.layout.dialog_task_checkin_ten_day)
                        .setOnClickListener(R.id.close_block, (dialog, view) -> {
                            dialog.dismiss();
                        })
                        .show();
            } else if (bean.getData().getDays() == 20) {
                new BaseDialog.Builder<>(this)
                        .setContentView(R.layout.dialog_task_checkin_twenty_day)
                        .setOnClickListener(R.id.close_block, (dialog, view) -> {
                            dialog.dismiss();
                        })
                        .show();
            } else {
                new BaseDialog.Builder<>(this)
                        .setContentView(getCheckinNormalView(bean))
                        .setOnClickListener(R.id.close_block, (dialog, view) -> {
                            dialog.dismiss();
                        })
                        .show();
            }
        }
    }

    private View getCheckinNormalView(RewardBean bean) {
        String verse = bean.getData().getVerse();
        // Inflated with ll_root only for layout parameters; the false argument keeps it
        // unattached, so the dialog can own the view.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_task_checkin_normal, ll_root, false);
        TextView tv_checkin_day_count = (TextView) view.findViewById(R.id.tv_checkin_day_count);
        TextView tv_verse_left = (TextView) view.findViewById(R.id.tv_verse_left);
        TextView tv_verse_right = (TextView) view.findViewById(R.id.tv_verse_right);
        tv_checkin_day_count.setText("本月已累计签到" + bean.getData().getDays() + "天啦");

        try {
            // The verse is split at the full-width comma. The left part is the text before the
            // comma, and the right part is the text after it minus the final character. For
            // example, "AB，CD。" gives "AB" and "CD". With no comma, indexOf returns -1,
            // substring(0, -1) throws, and the catch below shows the fixed fallback lines. A null
            // verse falls back the same way.
            tv_verse_left.setText(verse.substring(0, verse.indexOf("，")));
            tv_verse_right.setText(verse.substring(verse.indexOf("，") + 1, verse.length() - 1));
        } catch (Exception e) {
            tv_verse_left.setText("金甲耀日光");
            tv_verse_right.setText("卓众来东下");
        }

        return view;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on other screens, such as logging in,
        // editing the profile or completing tasks.
        request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void setTaskList(List<CommunityTaskListBean.DataBean> list) {
        // A null list leaves the adapter's current items in place.
        if (communityTaskAdapter!=null&&list!=null){
            communityTaskAdapter.setList(list);
        }
    }

    @Override
    public void setCommunityUserInfo(CommunityUserInfoBean.DataBean data) {
        if (data != null) {
            initUserIcon();
            tv_level.setText(data.getLv());
            tv_integral_num.setText(data.getPoint());
            // The progress bar and its label are set only when both values are present. For
            // example, lvNow "30" and lvFull "100" give a bar at 30 of 100 and the label "30/100".
            // Otherwise the previous progress stays.
            if (!TextUtils.isEmpty(data.getLvNow()) && !TextUtils.isEmpty(data.getLvFull())) {
                pb_level.setMax(Integer.parseInt(data.getLvFull()));
                pb_level.setProgress(Integer.parseInt(data.getLvNow()));
                tv_level_progress.setText(data.getLvNow() + "/" + data.getLvFull());
            }

        }
    }

    @Override
    public void setReward(CommunityTaskReceiveBean data) {
        // Code 15 is treated as a successful claim: the reward text is shown with a coin icon, and
        // request then reloads the task list and the point balance. Any other code just toasts the
        // server message.
        if (data.getCode() == 15){
            PromptIconTopDialog.Builder promptIconTopDialog = new PromptIconTopDialog.Builder(this,"领取成功",data.getReward(),"确认","");
            promptIconTopDialog.setTopIcon(R.drawable.icon_gold_coin)
                    .setListener(new PromptIconTopDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            onCancel(dialog);
                        }
                    }).show();
            request();
        }else{
            ToastUtil.showToast("" + data.getMessage());
        }
    }

    private void request() {
        String userId = UserLoginInfo.getInstance().getUserId();
        // Without a user id nothing is requested. The user is sent to login once; if they come back
        // still without a user id, the screen closes.
        if (TextUtils.isEmpty(userId)) {
            if (loginPrompted) {
                finish();
                return;
            }
            loginPrompted = true;
            ToastUtil.showToast(getResources().getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(this);
            return;
        }
        // The same user id drives both calls. Their results arrive separately through setTaskList
        // and setCommunityUserInfo.
        presenter.getCommunityTaskList(userId);
        presenter.getCommunityUserInfo(userId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mission_center;
    }
}
