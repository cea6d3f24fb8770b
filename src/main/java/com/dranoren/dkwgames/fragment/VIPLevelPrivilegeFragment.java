/*
 * Shows a VIP privilege page with a horizontal strip of level names, three three-column grids of
 * privilege items, and a count text chosen from the logged-in user's VIP level. initView looks up
 * the views, and initData builds the adapters and fills in the texts. initViewListener attaches
 * click listeners only if initData has already created the adapters; otherwise it does nothing.
 * Tapping a grid item starts VIPPrivilegeActivity with a page flag worked out from the grid and
 * the position that was tapped.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.VIPPrivilegeActivity;
import com.dranoren.dkwgames.adapter.TextViewAdapter;
import com.dranoren.dkwgames.adapter.VipLevelPrivilegeAdapter;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.listener.OnRecycleItemClickListener;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VIPLevelPrivilegeFragment extends BaseFragment {

    private RecyclerView rv_vip_level;
    private TextView tv_vip_level_name;

    private RecyclerView rv01,rv02,rv03;
    private TextViewAdapter vipLevelAdapter;
    /**
     * Taps on the level strip only write a log line and long presses do nothing, so choosing a
     * level does not change the grids.
     */
    private OnRecycleItemClickListener vipLevelListener = new OnRecycleItemClickListener() {
        @Override
        public void onItemClick(View view, int position, Object data) {
            LogUtil.i(TAG, "切换等级特权");
        }

        @Override
        public void onLongItenClick(View view, int position, Object data) {

        }
    };

    /**
     * Built in initData with the section values 0, 1 and 2, in that order.
     */
    private VipLevelPrivilegeAdapter levelPrivilegeAdapter01,levelPrivilegeAdapter02,levelPrivilegeAdapter03;

    /**
     * Maps the tapped section (data) and item position to the page flag passed to VIPPrivilegeActivity.
     */
    private OnRecycleItemClickListener vipPrivilegeListener = new OnRecycleItemClickListener() {
        @Override
        public void onItemClick(View view, int position, Object data) {
            // data is unboxed to int, so a null or non-Integer value throws at this cast.
            int type = (int) data;
            // Any section and position pair that is not matched below leaves the flag at 0, and
            // the activity still opens with 0. For example, section 1 position 1 does this.
            int jump_flag = 0;
            Intent intent;
            switch (type) {
                // In section 0 every position maps to flag 2.
                case 0:
                    jump_flag = 2;
                    break;
                case 1:
                    // Section 1 maps positions 0, 2, 3, 4 and 5 to flags 3, 1, 4, 5 and 6. For
                    // example, tapping position 2 opens flag 1.
                    if (position == 0)
                        jump_flag = 3;
                    if (position == 2)
                        jump_flag = 1;
                    if (position == 3)
                        jump_flag = 4;
                    if (position == 4)
                        jump_flag = 5;
                    if (position == 5)
                        jump_flag = 6;
                    if (position == 6){
                        ToastUtil.showToast(mContext,"未开放");
                        // Position 6 shows a toast and returns before any Intent is built, so
                        // nothing opens.
                        return;
                    }
                    break;
                case 2:
                    // Section 2 maps position 0 to flag 7 and position 1 to flag 8.
                    if (position == 0){
                        jump_flag = 7;
                    }
                    if (position == 1){
                        jump_flag = 8;
                    }
                    break;
            }
            intent = new Intent(mContext, VIPPrivilegeActivity.class);
            // The flag is passed to the activity under the key "jump_page_flag".
            intent.putExtra("jump_page_flag",jump_flag);
            startActivity(intent);
        }

        @Override
        public void onLongItenClick(View view, int position, Object data) {

        }
    };

    private TextView tv_num,tv_upgrade_growth;


    @Override
    public void setViewClick(int resId) {

    }

    @Override
    public void initView() {
        rv_vip_level = rootView.findViewById(R.id.rv_vip_leve);
        tv_vip_level_name = rootView.findViewById(R.id.tv_vip_leve_name);
        tv_num = rootView.findViewById(R.id.tv_num);
        tv_upgrade_growth = rootView.findViewById(R.id.tv_upgrade_growth);

        rv01 = rootView.findViewById(R.id.rv_01);
        rv02 = rootView.findViewById(R.id.rv_02);
        rv03 = rootView.findViewById(R.id.rv_03);
    }

    @Override
    public void initViewListener() {
        if (vipLevelAdapter != null)
        vipLevelAdapter.setOnRecycleItemClickListener(vipLevelListener);

        // All three adapters must exist; if any one is null, none of them gets the listener.
        if (levelPrivilegeAdapter01 != null && levelPrivilegeAdapter02 != null && levelPrivilegeAdapter03 != null){
            levelPrivilegeAdapter01.setOnRecycleItemClickListener(vipPrivilegeListener);
            levelPrivilegeAdapter02.setOnRecycleItemClickListener(vipPrivilegeListener);
            levelPrivilegeAdapter03.setOnRecycleItemClickListener(vipPrivilegeListener);
        }
    }

    @Override
    public void initData() {
        tv_vip_level_name.setText(UserLoginInfo.getInstance().getVipLevelName());


        // The level names are shown as a single horizontal row.
        vipLevelAdapter = new TextViewAdapter(rv_vip_level,1);
        vipLevelAdapter.setTexts(getVipLevels());
        LinearLayoutManager manager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        rv_vip_level.setLayoutManager(manager);
        rv_vip_level.setAdapter(vipLevelAdapter);

        levelPrivilegeAdapter01 = new VipLevelPrivilegeAdapter(mContext,rv01,0);
        GridLayoutManager gridLayoutManager01 = new GridLayoutManager(mContext,3);
        rv01.setLayoutManager(gridLayoutManager01);
        rv01.setAdapter(levelPrivilegeAdapter01);
        // Each grid has nested scrolling turned off, so it does not scroll on its own inside the
        // page.
        rv01.setNestedScrollingEnabled(false);

        levelPrivilegeAdapter02 = new VipLevelPrivilegeAdapter(mContext,rv02,1);
        GridLayoutManager gridLayoutManager02 = new GridLayoutManager(mContext,3);
        rv02.setLayoutManager(gridLayoutManager02);
        rv02.setAdapter(levelPrivilegeAdapter02);
        rv02.setNestedScrollingEnabled(false);

        levelPrivilegeAdapter03 = new VipLevelPrivilegeAdapter(mContext,rv03,2);
        GridLayoutManager gridLayoutManager03 = new GridLayoutManager(mContext,3);
        rv03.setLayoutManager(gridLayoutManager03);
        rv03.setAdapter(levelPrivilegeAdapter03);
        rv03.setNestedScrollingEnabled(false);

        // Runs after the views are set up because it writes into tv_num.
        setUserPrivilege();
    }

    /**
     * Returns the eight level names from string resources, in the order the strip shows them.
     */
    private List<String> getVipLevels(){
        List<String> texts = new ArrayList<>();
        texts.add(getString(R.string.gb_qingtong));
        texts.add(getString(R.string.gb_baiyin));
        texts.add(getString(R.string.gb_huangjin));
        texts.add(getString(R.string.gb_bojin));
        texts.add(getString(R.string.gb_zuanshi));
        texts.add(getString(R.string.gb_xingyao));
        texts.add(getString(R.string.gb_wangzhe));
        texts.add(getString(R.string.gb_zhizun));

        return texts;
    }

    private void setUserPrivilege(){
        // L1 shows 4, L2 shows 6 and L3 shows 7. Any other value, null included, falls through to
        // 8.
        if ("L1".equals(UserLoginInfo.getInstance().getVipLevel())){
            tv_num.setText("4");
        } else if ("L2".equals(UserLoginInfo.getInstance().getVipLevel())){
            tv_num.setText("6");
        } else if ("L3".equals(UserLoginInfo.getInstance().getVipLevel())){
            tv_num.setText("7");
        } else {
            tv_num.setText("8");
        }

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_vip_level_privilege;
    }
}
