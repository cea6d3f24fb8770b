/*
 * Lets the user join a platform activity. It lists the activities, keeps the tapped one as the
 * selection, and submits an application built from the form fields. Two presenters share the
 * fragment as their view: one for the activity list, and one for sub-accounts and submission; both
 * are detached in onDestroy. A child fragment showing the user's applications is placed in
 * fl_my_apply and refreshed after each successful submission. Picking an activity also asks for
 * that game's sub-accounts so the account field can be filled in.
 */
package com.dranoren.dkwgames.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.DiscountAreaAdapter;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.bean.TransactionSubUserBean;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.dranoren.dkwgames.mvp.presenter.DiscountAreaPresenter;
import com.dranoren.dkwgames.mvp.presenter.SubmitActivityApplyPresenter;
import com.dranoren.dkwgames.mvp.view.DiscountAreaView;
import com.dranoren.dkwgames.mvp.view.SubmitActivityApplyView;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;

import java.util.List;

/**
 * 游戏活动：选一个平台活动，填写参与的账号、区服与角色提交申请；下方为我的全部申请
 */
public class GameActivityFragment extends BaseFragment implements DiscountAreaView, SubmitActivityApplyView {

    private RecyclerView rv_activity;
    private TextView tv_selected_activity;
    private EditText et_account;
    private EditText et_server;
    private EditText et_role;
    private EditText et_world_level;

    private DiscountAreaAdapter activityAdapter;
    private DiscountAreaPresenter activityPresenter;
    private SubmitActivityApplyPresenter applyPresenter;
    private MyApplyActivitysFragment myApplyFragment;
    private LoadingDialog loadingDialog;
    // 选中的活动
    private DiscountAreaBean.DataBean selectedActivity;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_game_activity;
    }

    @Override
    public void initView() {
        rv_activity = rootView.findViewById(R.id.rv_activity);
        tv_selected_activity = rootView.findViewById(R.id.tv_selected_activity);
        et_account = rootView.findViewById(R.id.et_account);
        et_server = rootView.findViewById(R.id.et_server);
        et_role = rootView.findViewById(R.id.et_role);
        et_world_level = rootView.findViewById(R.id.et_world_level);
    }

    @Override
    public void initData() {
        activityAdapter = new DiscountAreaAdapter();
        rv_activity.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the activity list scrolls with its parent.
        rv_activity.setNestedScrollingEnabled(false);
        rv_activity.setAdapter(activityAdapter);

        activityPresenter = new DiscountAreaPresenter();
        activityPresenter.attachView(this);
        applyPresenter = new SubmitActivityApplyPresenter();
        applyPresenter.attachView(this);

        // The factory's ACTIVITY_ALL fragment is cast, so that type must keep returning a
        // MyApplyActivitysFragment for refresh to be callable.
        myApplyFragment = (MyApplyActivitysFragment) FragmentFactory.getFragemnt(FragmentFactory.Type.ACTIVITY_ALL);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_my_apply, myApplyFragment).commit();

        // The activities come back through setList.
        activityPresenter.getPlatformActivity();
    }

    @Override
    public void initViewListener() {
        // Clicks on btn_submit are handled in setViewClick, which checks the id.
        rootView.findViewById(R.id.btn_submit).setOnClickListener(this);
        activityAdapter.setOnItemClickListener((adapter, view, position) -> {
            DiscountAreaBean.DataBean item = (DiscountAreaBean.DataBean) adapter.getItem(position);
            // An activity with a btn_type of "0" cannot be selected, and the previous selection
            // stays.
            if ("0".equals(item.getBtn_type())) {
                ToastUtil.showToast("该活动已结束");
                return;
            }
            selectedActivity = item;
            tv_selected_activity.setText("已选活动：" + item.getTitle());
            // 该游戏下的小号，用来填写参与的账号
            if (!TextUtils.isEmpty(item.getGame_alias())) {
                // The sub-account lookup is skipped for activities with no game alias; its results
                // arrive in setSubUserDate.
                applyPresenter.getSubUserByAlias(item.getGame_alias());
            }
        });
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.btn_submit) {
            if (selectedActivity == null) {
                ToastUtil.showToast("请先选择要参加的活动");
                return;
            }
            // The arguments are the trimmed account, server and role, the game alias, an empty
            // slot, the activity id, another empty slot, and the trimmed world level. Blank fields
            // are sent as empty strings.
            applyPresenter.submitActivityApply(
                    et_account.getText().toString().trim(),
                    et_server.getText().toString().trim(),
                    et_role.getText().toString().trim(),
                    selectedActivity.getGame_alias(),
                    "",
                    selectedActivity.getId(),
                    "",
                    et_world_level.getText().toString().trim());
        }
    }

    @Override
    public void setList(List<DiscountAreaBean.DataBean> list) {
        // A null list keeps the current items.
        if (list != null) {
            activityAdapter.setList(list);
        }
    }

    @Override
    public void setSubmitResult(boolean status) {
        if (status) {
            ToastUtil.showToast("申请已提交，请等待审核");
            // The account field is kept; only the server, role and world level are cleared.
            et_server.setText("");
            et_role.setText("");
            et_world_level.setText("");
            // Reloads the child list so that the new application appears in it.
            myApplyFragment.refresh();
        }
    }

    @Override
    public void setSubUserDate(List<TransactionSubUserBean.DataBean.SubBean> subList) {
        // 账号未填写时填入该游戏的第一个小号
        if (subList != null && subList.size() > 0 && TextUtils.isEmpty(et_account.getText())) {
            // Fills the field only when it is empty, so an account the user typed is never
            // overwritten; the first sub-account in the list is used.
            et_account.setText(subList.get(0).getsUserId());
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // Created on first use and reused afterwards.
            loadingDialog = new LoadingDialog(mActivity);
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
    public void onDestroy() {
        if (activityPresenter != null) {
            activityPresenter.detachView();
        }
        if (applyPresenter != null) {
            applyPresenter.detachView();
        }
        super.onDestroy();
    }
}
