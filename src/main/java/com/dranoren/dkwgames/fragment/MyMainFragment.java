/*
 * Shows the "My" tab: avatar and nickname, assets, unread-message badge, birthday banner, joined
 * communities, and the count of downloads whose state is not 3. All of it is reloaded by
 * refreshData. That runs when the tab is shown again and on onResume while visible. It does
 * nothing until initData has created the presenter. The presenter's replies arrive through the
 * MyMainView setters. The logged-out branch clears the badge and banner locally. Download and
 * settings open without login; every other entry goes to the login screen when logged out.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.CommunityGameActivity;
import com.dranoren.dkwgames.activity.DownloadManageActivity;
import com.dranoren.dkwgames.activity.FAQActivity;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.activity.MyActivitysActivity;
import com.dranoren.dkwgames.activity.MyCouponsListActivity;
import com.dranoren.dkwgames.activity.MyFeedbackActivity;
import com.dranoren.dkwgames.activity.MyGiftsActivity;
import com.dranoren.dkwgames.activity.NewsActivity;
import com.dranoren.dkwgames.activity.SettingActivity;
import com.dranoren.dkwgames.activity.UserInfoManageActivity;
import com.dranoren.dkwgames.adapter.CommunityMyMainAdapter;
import com.dranoren.dkwgames.bean.MyCommunityBean;
import com.dranoren.dkwgames.info.GameDownloadInfo;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.DownloadManage;
import com.dranoren.dkwgames.mvp.presenter.MyMainPresenter;
import com.dranoren.dkwgames.mvp.view.MyMainView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.List;

/**
 * 底部导航"我的"：用户信息、资产、未读消息、我的社区与功能入口（活动、礼包、优惠券、下载管理、反馈、客服）
 */
public class MyMainFragment extends BaseFragment implements MyMainView {

    private ImageView iv_user_icon;
    private ImageView iv_birth_welfare;
    private TextView tv_nickname;
    private TextView tv_level_name;
    private TextView tv_news_count;
    private TextView tv_amount;
    private TextView tv_coin;
    private TextView tv_community_empty;
    private TextView tv_download_num;
    private RecyclerView rv_my_community;

    private CommunityMyMainAdapter communityAdapter;
    /**
     * Non-null only after initData. refreshData uses that to skip early calls.
     */
    private MyMainPresenter presenter;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_my_main;
    }

    @Override
    public void initView() {
        iv_user_icon = rootView.findViewById(R.id.iv_user_icon);
        iv_birth_welfare = rootView.findViewById(R.id.iv_birth_welfare);
        tv_nickname = rootView.findViewById(R.id.tv_nickname);
        tv_level_name = rootView.findViewById(R.id.tv_level_name);
        tv_news_count = rootView.findViewById(R.id.tv_news_count);
        tv_amount = rootView.findViewById(R.id.tv_amount);
        tv_coin = rootView.findViewById(R.id.tv_coin);
        tv_community_empty = rootView.findViewById(R.id.tv_community_empty);
        tv_download_num = rootView.findViewById(R.id.tv_download_num);
        rv_my_community = rootView.findViewById(R.id.rv_my_community);
    }

    @Override
    public void initData() {
        communityAdapter = new CommunityMyMainAdapter(mContext);
        rv_my_community.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_my_community.setAdapter(communityAdapter);

        presenter = new MyMainPresenter();
        // No request is made here. The first load comes from onResume or onHiddenChanged.
        presenter.attachView(this);
    }

    @Override
    public void initViewListener() {
        rootView.findViewById(R.id.cl_user).setOnClickListener(this);
        rootView.findViewById(R.id.tv_setting).setOnClickListener(this);
        rootView.findViewById(R.id.fl_news).setOnClickListener(this);
        rootView.findViewById(R.id.v_activities).setOnClickListener(this);
        rootView.findViewById(R.id.v_gift).setOnClickListener(this);
        rootView.findViewById(R.id.v_coupons).setOnClickListener(this);
        rootView.findViewById(R.id.v_download).setOnClickListener(this);
        rootView.findViewById(R.id.v_feedback).setOnClickListener(this);
        rootView.findViewById(R.id.v_kefu).setOnClickListener(this);

        communityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Each community item is cast to MyCommunityBean.DataBean, and its alias opens the
            // community page.
            MyCommunityBean.DataBean item = (MyCommunityBean.DataBean) adapter.getItem(position);
            Intent intent = new Intent(mContext, CommunityGameActivity.class);
            intent.putExtra("gameAlias", item.getAlias());
            startActivity(intent);
        });
    }

    /**
     * 切换回本页时刷新（主页用 hide/show 切换页面）
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a reload. Hiding the tab does not.
        if (!hidden) {
            refreshData();
        }
    }

    /**
     * 从其他页面（登录、设置等）返回时刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        // A hidden instance stays idle. Only the visible tab reloads on resume.
        if (!isHidden()) {
            refreshData();
        }
    }

    private void refreshData() {
        if (presenter == null) {
            return;
        }
        // The header is drawn from local login state first, so it changes before any network reply
        // arrives.
        setUserInfo();
        // Assets are requested whether or not the user is logged in. The reply goes to
        // setUserAssetInformation.
        presenter.setUserAssetInformation();
        // Logged in means profile and unread requests. Logged out clears the badge and birthday
        // banner locally.
        if (UserLoginInfo.getInstance().isLoginState()) {
            presenter.getUserInfo();
            presenter.getNewsIsRead();
        } else {
            setNewsIsRead(false, "");
            setBirthWelfare("");
        }
        // Communities and the download count refresh in both login states.
        presenter.getMyCommunity();
        setDownloadNum();
    }

    /**
     * 头像与昵称；未登录时显示默认头像与"点击登录"
     */
    private void setUserInfo() {
        if (UserLoginInfo.getInstance().isLoginState()) {
            String nickName = UserLoginInfo.getInstance().getNickName();
            // An empty or null nickname falls back to the user name.
            tv_nickname.setText(TextUtils.isEmpty(nickName) ? UserLoginInfo.getInstance().getUser_name() : nickName);
            GlideUtils.setUserIcon(mContext, iv_user_icon, UserLoginInfo.getInstance().getUserIcon());
        } else {
            tv_nickname.setText(R.string.my_click_login);
            iv_user_icon.setImageResource(R.drawable.default_head_portrait);
        }
    }

    /**
     * 进行中（未完成）的下载任务数
     */
    private void setDownloadNum() {
        // Counts download entries whose state is not 3. For example, states 1, 3, 2 give 2, and
        // the badge reads "2".
        int count = 0;
        for (GameDownloadInfo info : DownloadManage.getInstance().getDownloadInfoHashMap().values()) {
            if (info.getState() != 3) {
                count++;
            }
        }
        // A count of 0 hides the badge instead of showing "0".
        if (count > 0) {
            tv_download_num.setText(String.valueOf(count));
            tv_download_num.setVisibility(View.VISIBLE);
        } else {
            tv_download_num.setVisibility(View.GONE);
        }
    }

    @Override
    public void setViewClick(int viewId) {
        // Download management and settings are checked before the login gate, so both open while
        // logged out.
        if (viewId == R.id.v_download) {
            startActivity(new Intent(mContext, DownloadManageActivity.class));
            return;
        }
        if (viewId == R.id.tv_setting) {
            startActivity(new Intent(mContext, SettingActivity.class));
            return;
        }
        // 其余入口都要先登录
        if (!UserLoginInfo.getInstance().isLoginState()) {
            ToastUtil.showToast(mContext, getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(mContext);
            return;
        }
        if (viewId == R.id.cl_user) {
            startActivity(new Intent(mContext, UserInfoManageActivity.class));
        } else if (viewId == R.id.fl_news) {
            startActivity(new Intent(mContext, NewsActivity.class));
        } else if (viewId == R.id.v_activities) {
            startActivity(new Intent(mContext, MyActivitysActivity.class));
        } else if (viewId == R.id.v_gift) {
            startActivity(new Intent(mContext, MyGiftsActivity.class));
        } else if (viewId == R.id.v_coupons) {
            startActivity(new Intent(mContext, MyCouponsListActivity.class));
        } else if (viewId == R.id.v_feedback) {
            startActivity(new Intent(mContext, MyFeedbackActivity.class));
        } else if (viewId == R.id.v_kefu) {
            startActivity(new Intent(mContext, FAQActivity.class));
            // The analytics event is sent after the FAQ screen is started.
            UmengEventManager.getInstance().onUmengEventObject(UmengEventManager.EVENT_ID_KF_ICON_CLICK, "用户点击我的-联系客服");
        }
    }

    @Override
    public void setNewsIsRead(boolean isRead, String msgCount) {
        // isRead 为 true 表示有未读消息
        if (isRead) {
            // The count text is shown exactly as passed in.
            tv_news_count.setText(msgCount);
            tv_news_count.setVisibility(View.VISIBLE);
        } else {
            tv_news_count.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserAssetInformation(String kabiCount, String couponsCount, String integralCount) {
        // 顺序同 MyMainPresenter：等级名、咖币余额、平台币；未登录时都为空
        tv_level_name.setText(kabiCount);
        // An empty or null value shows the my_asset_none string instead.
        tv_amount.setText(TextUtils.isEmpty(couponsCount) ? getString(R.string.my_asset_none) : couponsCount);
        tv_coin.setText(TextUtils.isEmpty(integralCount) ? getString(R.string.my_asset_none) : integralCount);
        // The header is redrawn after each asset reply, so it matches the current login state.
        setUserInfo();
    }

    @Override
    public void setMyCommunityList(List<MyCommunityBean.DataBean> myCommunityList) {
        communityAdapter.setList(myCommunityList);
        // The empty label shows for a null or empty list, and is hidden otherwise.
        tv_community_empty.setVisibility(myCommunityList == null || myCommunityList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBirthWelfare(String userBirth) {
        // userBirth is passed to Glide as the banner image. An empty or null value hides the
        // banner.
        if (TextUtils.isEmpty(userBirth)) {
            iv_birth_welfare.setVisibility(View.GONE);
        } else {
            iv_birth_welfare.setVisibility(View.VISIBLE);
            GlideUtils.setPictureWithNoHolder(mContext, iv_birth_welfare, userBirth);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public void onDestroy() {
        // Detached before super, so later presenter replies do not reach this view.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
