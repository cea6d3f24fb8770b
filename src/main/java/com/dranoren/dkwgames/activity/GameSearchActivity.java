/*
 * Lets the user search games by name and, while the box is empty, shows a default page of local
 * search history, hot search words and two game rankings. initData builds five adapters, reads the
 * stored history and asks the presenter for the ranking data. The presenter's answers come back
 * through the SearchGameView callbacks. The keyboard search action, the search button and a tapped
 * word all go through search, which stores the word, refreshes the history and requests results.
 * Tapping a listed game opens GameDetailsActivity with its alias and package name.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.SearchGamesAdapter;
import com.dranoren.dkwgames.adapter.StringTagAdapter;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.mvp.presenter.GameSearchPresenter;
import com.dranoren.dkwgames.mvp.view.SearchGameView;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.ClearEditText;
import com.dranoren.dkwgames.view.LoadingDialog;

import java.util.List;

/**
 * 游戏搜索：按名称搜索，搜索记录，热搜词，热门榜与新游榜。
 * jump_page_flag 为搜索框推荐的游戏名（显示为提示），gameAlias 为它的别名：不输入直接搜索时打开这个游戏
 */
public class GameSearchActivity extends BaseActivity implements SearchGameView {

    private ImageView img_return;
    private ClearEditText et_search;
    private TextView tv_search;
    private TextView tv_clear_history;
    private LinearLayout ll_history;
    /**
     * Holds the whole history section; showRecord hides it when there are no stored words.
     */
    private NestedScrollView sv_search_default;
    private RecyclerView rv_history;
    private RecyclerView rv_heat;
    private RecyclerView rv_hot;
    private RecyclerView rv_new;
    private RecyclerView rv_search_result;
    private LinearLayout ll_heat;
    private LinearLayout ll_ranking;

    /**
     * historyAdapter and heatAdapter share one item layout and one click listener, so a history
     * word and a hot word behave the same when tapped.
     */
    private StringTagAdapter historyAdapter;
    private StringTagAdapter heatAdapter;
    /**
     * hotAdapter, newAdapter and resultAdapter all hold RowsBean items and share
     * gameClickListener.
     */
    private SearchGamesAdapter hotAdapter;
    private SearchGamesAdapter newAdapter;
    private SearchGamesAdapter resultAdapter;

    private GameSearchPresenter presenter;
    private LoadingDialog loadingDialog;

    // 搜索框推荐的游戏
    private String recommendGameAlias;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_search;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        et_search = findViewById(R.id.et_search);
        tv_search = findViewById(R.id.tv_search);
        tv_clear_history = findViewById(R.id.tv_clear_history);
        ll_history = findViewById(R.id.ll_history);
        ll_heat = findViewById(R.id.ll_heat);
        ll_ranking = findViewById(R.id.ll_ranking);
        sv_search_default = findViewById(R.id.sv_search_default);
        rv_history = findViewById(R.id.rv_history);
        rv_heat = findViewById(R.id.rv_heat);
        rv_hot = findViewById(R.id.rv_hot);
        rv_new = findViewById(R.id.rv_new);
        rv_search_result = findViewById(R.id.rv_search_result);
    }

    @Override
    public void initData() {
        // Without a name the hint keeps its layout value, but the alias is still kept, so an empty
        // search can open a game whose name was never shown.
        String recommendGameName = getIntent().getStringExtra("jump_page_flag");
        recommendGameAlias = getIntent().getStringExtra("gameAlias");
        if (!TextUtils.isEmpty(recommendGameName)) {
            et_search.setHint(recommendGameName);
        }

        presenter = new GameSearchPresenter();
        presenter.attachView(this);

        // Both tag lists use a four-column grid, so ten stored words take three rows (4 + 4 + 2).
        historyAdapter = new StringTagAdapter(R.layout.item_search_heat);
        rv_history.setLayoutManager(new GridLayoutManager(this, 4));
        rv_history.setAdapter(historyAdapter);
        heatAdapter = new StringTagAdapter(R.layout.item_search_heat);
        rv_heat.setLayoutManager(new GridLayoutManager(this, 4));
        rv_heat.setAdapter(heatAdapter);

        hotAdapter = new SearchGamesAdapter();
        rv_hot.setLayoutManager(new LinearLayoutManager(this));
        // The ranking lists sit in the NestedScrollView sv_search_default, so their own nested
        // scrolling is off and the outer view scrolls them together.
        rv_hot.setNestedScrollingEnabled(false);
        rv_hot.setAdapter(hotAdapter);
        newAdapter = new SearchGamesAdapter();
        rv_new.setLayoutManager(new LinearLayoutManager(this));
        rv_new.setNestedScrollingEnabled(false);
        rv_new.setAdapter(newAdapter);
        resultAdapter = new SearchGamesAdapter();
        rv_search_result.setLayoutManager(new LinearLayoutManager(this));
        rv_search_result.setAdapter(resultAdapter);

        // History comes back from getRecord as a list straight away; only the ranking is
        // requested.
        showRecord();
        presenter.getCommunityGameRanking();
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        tv_clear_history.setOnClickListener(this);
        // Only the keyboard's search action is consumed; returning false leaves every other action
        // to the default handling.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(et_search.getText().toString().trim());
                return true;
            }
            return false;
        });
        // 清空输入后回到搜索记录与排行
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box switches back to the default page; typing text shows nothing
                // new until a search is submitted.
                if (s.length() == 0) {
                    showSearchResult(false);
                }
            }
        });
        historyAdapter.setOnItemClickListener(wordClickListener);
        heatAdapter.setOnItemClickListener(wordClickListener);
        hotAdapter.setOnItemClickListener(gameClickListener);
        newAdapter.setOnItemClickListener(gameClickListener);
        resultAdapter.setOnItemClickListener(gameClickListener);
    }

    /**
     * 点击搜索记录或热搜词：填入搜索框并搜索
     */
    private final OnItemClickListener wordClickListener = (adapter, view, position) -> {
        // setText also fires afterTextChanged, but a non-empty word does not switch views, so the
        // results area is shown only when setSearchGames arrives.
        String word = (String) adapter.getItem(position);
        et_search.setText(word);
        et_search.setSelection(word.length());
        search(word);
    };

    private final OnItemClickListener gameClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // Opens the tapped game from any of the three game lists.
            RowsBean rowsBean = (RowsBean) adapter.getItem(position);
            gotoGameDetail(rowsBean.getAlias(), rowsBean.getPackage_name());
        }
    };

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        } else if (viewId == R.id.tv_search) {
            search(et_search.getText().toString().trim());
        } else if (viewId == R.id.tv_clear_history) {
            // The records are re-read after deleting so that showRecord hides the now-empty
            // history section.
            presenter.deleteRecord();
            showRecord();
        }
    }

    private void search(String name) {
        // An empty box opens the recommended game directly, with an empty package name, if an
        // alias was passed in; otherwise it only shows a prompt and nothing is saved or searched.
        if (TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(recommendGameAlias)) {
                gotoGameDetail(recommendGameAlias, "");
            } else {
                ToastUtil.showToast(this, "请输入游戏名称");
            }
            return;
        }
        // The word is saved and the history redrawn before the request goes out, so it appears in
        // the history at once, whatever the search returns.
        presenter.saveRecord(name);
        showRecord();
        presenter.searchGame(name);
    }

    private void gotoGameDetail(String alias, String packageName) {
        Intent intent = new Intent(this, GameDetailsActivity.class);
        intent.putExtra("gameAlias", alias);
        intent.putExtra("packageName", packageName);
        startActivity(intent);
    }

    /**
     * 显示本地搜索记录，没有记录时隐藏
     */
    private void showRecord() {
        List<String> records = presenter.getRecord();
        historyAdapter.setList(records);
        ll_history.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Results and the default page are mutually exclusive: exactly one of the two is visible after
     * each call.
     */
    private void showSearchResult(boolean show) {
        rv_search_result.setVisibility(show ? View.VISIBLE : View.GONE);
        sv_search_default.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSearchGames(List<RowsBean> list) {
        // The results area is shown even for an empty list; the no-data view is attached only when
        // the list is empty.
        showSearchResult(true);
        resultAdapter.setList(list);
        if (list.isEmpty()) {
            resultAdapter.setEmptyView(R.layout.default_no_data);
        }
    }

    @Override
    public void setSearchAssistant(List<RowsBean> hotList, List<RowsBean> newList) {
        // A null hot list hides the whole ranking block, new-games list included.
        if (hotList == null) {
            ll_ranking.setVisibility(View.GONE);
            return;
        }
        hotAdapter.setList(hotList);
        newAdapter.setList(newList);
    }

    @Override
    public void setSearchHeat(List<String> searchList) {
        // A null word list hides the hot-search section instead of showing it empty.
        if (searchList == null) {
            ll_heat.setVisibility(View.GONE);
            return;
        }
        heatAdapter.setList(searchList);
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused for later requests.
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
        super.onDestroy();
        if (presenter != null) {
            // Detached first so a late presenter callback does not reach this screen's views; then
            // the dialog is dismissed and the three game adapters drop the download callbacks held
            // by their view holders.
            presenter.detachView();
        }
        dimissLoading();
        hotAdapter.clearHolderDownloadCallback();
        newAdapter.clearHolderDownloadCallback();
        resultAdapter.clearHolderDownloadCallback();
    }
}
