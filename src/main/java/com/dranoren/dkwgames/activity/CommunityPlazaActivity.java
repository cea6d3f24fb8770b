package com.dranoren.dkwgames.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区广场：推荐、关注两个标签页
 */
public class CommunityPlazaActivity extends BaseActivity {

    private ImageView img_return;
    private TextView tv_title;
    private TabLayout tabLayout;
    private ViewPager vp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_tabs;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tabLayout);
        vp = findViewById(R.id.vp);
    }

    @Override
    public void initData() {
        tv_title.setText(R.string.community_plaza_title);
        String[] titles = getResources().getStringArray(R.array.community_plaza_tabs);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FragmentFactory.getFragemnt(FragmentFactory.Type.COMMUNITY_PLAZA_RECOMMEND));
        fragments.add(FragmentFactory.getFragemnt(FragmentFactory.Type.COMMUNITY_PLAZA_FOCUS));
        vp.setAdapter(new VPFAdapter(getSupportFragmentManager(), fragments, this, titles));
        tabLayout.setupWithViewPager(vp);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }
}
