/*
 * Starts with a grid of hot search words fetched from the server. Tapping a word, the keyboard
 * search action and the search button all lead into search. search stores the trimmed keyword in
 * the SearchInfo singleton, rebuilds the three result fragments in the ViewPager and swaps the
 * hot-word panel for the result panel. The hot-word request is added to a CompositeDisposable,
 * which onDestroy clears.
 */
package com.dranoren.dkwgames.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.bean.CommunitySearchInfoBean;
import com.dranoren.dkwgames.info.SearchInfo;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 社区搜索：热门搜索词；搜索后分“动态 / 游戏 / 用户”三页显示结果。
 * 传入 gameAlias（社区首页传空）
 */
public class CommunitySearchActivity extends BaseActivity {

    private EditText et_search;
    private View ll_hot;
    private View ll_result;
    private RecyclerView rv_hot;
    private TabLayout tabLayout;
    private ViewPager vp;

    /**
     * Plain string adapter: each hot word fills tv_hot_word.
     */
    private BaseQuickAdapter<String, BaseViewHolder> hotAdapter;
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_search;
    }

    @Override
    public void initView() {
        et_search = findViewById(R.id.et_search);
        ll_hot = findViewById(R.id.ll_hot);
        ll_result = findViewById(R.id.ll_result);
        rv_hot = findViewById(R.id.rv_hot);
        tabLayout = findViewById(R.id.tabLayout);
        vp = findViewById(R.id.vp);
    }

    @Override
    public void initData() {
        hotAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_hot_word) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_hot_word, item);
            }
        };
        // Hot words are laid out three per row.
        rv_hot.setLayoutManager(new GridLayoutManager(this, 3));
        rv_hot.setAdapter(hotAdapter);
        // The grid stays empty until this request succeeds.
        requestHotWords();
    }

    @Override
    public void initListener() {
        findViewById(R.id.img_return).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            String keyword = (String) adapter.getItem(position);
            et_search.setText(keyword);
            // Moves the cursor to the end of the filled-in word before searching.
            et_search.setSelection(keyword.length());
            search();
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Handles the IME search action, or a hardware Enter on key-down only, so one press
            // does not search twice. Returning true consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                search();
                return true;
            }
            return false;
        });
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        } else if (viewId == R.id.tv_search) {
            search();
        }
    }

    private void requestHotWords() {
        CommunityModul.getInstance().communitySearchInfo()
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<CommunitySearchInfoBean>observableIO2Main())
                .subscribe(new MyRxObserver<CommunitySearchInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CommunitySearchInfoBean bean) {
                        // Only code 15 with non-null data replaces the list. Other codes and
                        // errors leave the grid as it was and show no message.
                        if (bean.getCode() == 15 && bean.getData() != null) {
                            hotAdapter.setList(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                    }
                });
    }

    /**
     * 用输入的关键词搜索，结果页按新关键词重建
     */
    private void search() {
        String keyword = et_search.getText().toString().trim();
        // Input made only of whitespace is empty after trim and only raises a toast.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToast("请输入搜索内容");
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard so the results are not covered.
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        // The keyword is kept in the shared SearchInfo instance; the new fragments get no
        // arguments here.
        SearchInfo.getInstance().setKeyword(keyword);
        String[] titles = {"动态", "游戏", "用户"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(FragmentFactory.getFragemnt(FragmentFactory.Type.SEARCH_COMMUNITY_POSTS));
        fragments.add(FragmentFactory.getFragemnt(FragmentFactory.Type.SEARCH_COMMUNITY_GAME));
        fragments.add(FragmentFactory.getFragemnt(FragmentFactory.Type.SEARCH_COMMUNITY_USER));
        // Keeps the user on the same tab across searches: from 用户 (index 2) the next search
        // reopens at 2. The first search has no adapter yet and starts at 0.
        int current = vp.getAdapter() == null ? 0 : vp.getCurrentItem();
        // Every search creates a new adapter and fresh fragments, replacing the previous result
        // pages.
        vp.setAdapter(new VPFAdapter(getSupportFragmentManager(), fragments, this, titles));
        // With three pages, a limit of 2 keeps all of them alive from any tab.
        vp.setOffscreenPageLimit(2);
        // The tabs are linked again after the adapter swap, so they are rebuilt from the new
        // adapter.
        tabLayout.setupWithViewPager(vp);
        vp.setCurrentItem(current);
        ll_hot.setVisibility(View.GONE);
        ll_result.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dimissLoading() {
    }

    @Override
    protected void onDestroy() {
        // Cancels the hot-word request if it is still running.
        disposable.clear();
        super.onDestroy();
    }
}
