/*
 * Shows a paged list of game accounts for sale and lets the user narrow it by currency (radio
 * group), sort order (custom spinner) and a search keyword. Three fields carry the query:
 * moneyType, typePosition and gameAlias. Each change writes one of them and calls getData, which
 * builds a new adapter and PagingHelper and asks TransactionGameAccountPresenter for a page. The
 * presenter answers through setList, which fills the adapter and stops the refresh indicator.
 * Tapping a row opens the buy screen through an activity-result launcher, and an OK result reloads
 * the list.
 */
package com.dranoren.dkwgames.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.activity.TransactionBuyGameAccountActivity;
import com.dranoren.dkwgames.activity.TransactionDescriptionActivity;
import com.dranoren.dkwgames.activity.TransactionRecordActivity;
import com.dranoren.dkwgames.activity.TransactionRecycleActivity;
import com.dranoren.dkwgames.activity.TransactionSelSellSubAccountActivity;
import com.dranoren.dkwgames.adapter.CustomSpinnerAdapter;
import com.dranoren.dkwgames.adapter.TransactionMainAdapter;
import com.dranoren.dkwgames.bean.TransactionShelveListBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.TransactionGameAccountPresenter;
import com.dranoren.dkwgames.mvp.view.TransactionGameAccountView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.StatusBarUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.CustomSpinner;
import com.dranoren.dkwgames.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view interface so list data and loading state can be pushed back
 * here, and listens to the currency radio group itself.
 */
public class TransactionMainFragment extends BaseFragment implements TransactionGameAccountView, RadioGroup.OnCheckedChangeListener {
    private RadioGroup rg_trans;
    private RadioButton rb_trans_platform;
    private LinearLayout ll_search_bg;
    private LinearLayout ll_spinner_bg;
    private LinearLayout ll_selection_bg;
    private ImageView img_type_down;
    private ImageView img_type_up;
    /**
     * Sort-order picker; its popup visibility drives the background and arrow swaps in
     * onShowListener.
     */
    private CustomSpinner cs_type;// 筛选
    private LinearLayoutManager linearLayoutManager;
    /**
     * Spacer at the top of the layout, resized in initView to sit under the status bar.
     */
    private View view;
    // 搜索
    private EditText et_search_order;
    private ImageView img_search_order;
    // 货币单位
    private String moneyType;
    // 筛选
    private int typePosition = 1;
    // 搜索内容
    private String gameAlias = "";
    /**
     * Sort labels in display order; a label's index plus one becomes typePosition, so the sort
     * value sent to the presenter is 1, 2 or 3.
     */
    private List<String> types;
    // recycleview
    private RecyclerView rv_transactions;
    // adapter
    private TransactionMainAdapter transactionAdapter;
    // Loading
    private LoadingDialog loadingDialog;
    // page
    private PagingHelper pagingHelper;
    // refresh
    private SwipeRefreshLayout srl_transaction;
    /**
     * Tracks which sort entry is highlighted so the popup marks the current choice.
     */
    private CustomSpinnerAdapter spinnerAdapter;
    // presenter
    private TransactionGameAccountPresenter transactionPresenter;

    // 刷新监听
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {

        // 下拉刷新重新获取List;
        getData(moneyType);

        // The indicator is forced off after 3000 ms even if no page has arrived; setList turns it
        // off earlier when data comes back.
        new Handler().postDelayed(() ->
                srl_transaction.setRefreshing(false), 3000);
    };

    // Recycleview点击监听
    private OnItemClickListener clickListener = (BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
        // Rows are DataBean objects, because PagingHelper loads the presenter's list into this
        // adapter.
        TransactionShelveListBean.DataBean dataBean = (TransactionShelveListBean.DataBean) adapter.getItem(position);
        String alias = dataBean.getAlias();
        String shelvesId = dataBean.getShelvesId();
        Intent intent = new Intent(mContext, TransactionBuyGameAccountActivity.class);
        intent.putExtra("alias", alias);
        intent.putExtra("shelvesId", shelvesId);
        // Started through the launcher rather than startActivity so that a RESULT_OK return from
        // the buy screen reloads the list in the callback registered in initData.
        this.transactionLauncher.launch(intent);
        UmengEventManager.getInstance().onUmengMultiEvent("transaction_commodity_list_click", "commodity_game", dataBean.getGameName());
    };
    /**
     * Registered in initData; until then it is null.
     */
    private ActivityResultLauncher<Intent> transactionLauncher;

    // 搜索输入框键盘回车监听
    private TextView.OnEditorActionListener onEditorActionListener = (v, actionId, event) -> {
        // Accepts the keyboard's search action when there is no key event or on key-down, and a
        // hardware Enter only on key-down, so one press does not trigger two searches through the
        // key-up event.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH
                && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))
                || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                && KeyEvent.ACTION_DOWN == event.getAction())) {

            LogUtil.d("\u7528\u6237\u8f93\u5165\u6cd5\u70b9\u51fb\u56de\u8f66\uff0c\u5f00\u59cb\u641c\u7d22\u5173\u952e\u5b57\u6e38\u620f");

            // The adapter is assigned only by getData, so a search before the first load is
            // ignored and the event is not consumed.
            if (transactionAdapter != null) {

                searchOrder();
                //收起键盘
                hintKb();
                // Returning true consumes the action so the editor does not apply its default
                // handling as well.
                return true;
            }
        }
        return false;
    };
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 获取输入的字符串
            if (types != null && transactionAdapter != null) {
                // Re-reads the search box so a sort change keeps whatever keyword is currently
                // typed, even if it was never submitted.
                gameAlias = et_search_order.getText().toString().trim();

                if (gameAlias == null) {
                    gameAlias = "";
                }

                // Example: picking the second label (position 1) sets typePosition to 2, which
                // request passes as the sort argument.
                typePosition = position + 1;

                String trim = types.get(position);
                cs_type.setHint(trim);
                LogUtil.d("spinner\u9009\u62e9\u7684\u662f" + trim);

                // 取消弹出
                cs_type.dismissPop();
                // Moves the highlight in the popup list to the chosen entry before the list is
                // reloaded.
                spinnerAdapter.setSelectPosition(position);
                spinnerAdapter.notifyDataSetChanged();
                getData(moneyType);
            }
        }
    };
    private CustomSpinner.OnShowListener onShowListener = new CustomSpinner.OnShowListener() {
        @Override
        public void isShow(Boolean isShow) {
            // While the popup is open the selection bar turns gray and the search and spinner
            // boxes turn white; closing it swaps the colors back and shows the down arrow again.
            if (isShow) {
                ll_selection_bg.setBackgroundColor(getResources().getColor(R.color.grayfb));
                ll_search_bg.setBackgroundColor(getResources().getColor(R.color.white));
                ll_spinner_bg.setBackgroundColor(getResources().getColor(R.color.white));
                img_type_down.setVisibility(View.GONE);
                img_type_up.setVisibility(View.VISIBLE);
            } else {
                ll_selection_bg.setBackgroundColor(getResources().getColor(R.color.white));
                ll_search_bg.setBackgroundColor(getResources().getColor(R.color.grayf7));
                ll_spinner_bg.setBackgroundColor(getResources().getColor(R.color.grayf7));
                img_type_down.setVisibility(View.VISIBLE);
                img_type_up.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_main_transaction;
    }

    @Override
    public void initView() {
        rg_trans = rootView.findViewById(R.id.rg_trans);
        rb_trans_platform = rootView.findViewById(R.id.rb_trans_platform);
        rv_transactions = rootView.findViewById(R.id.rv);
        srl_transaction = rootView.findViewById(R.id.srl_transaction);
        et_search_order = rootView.findViewById(R.id.et_search_order);
        img_search_order = rootView.findViewById(R.id.img_search_order);
        cs_type = rootView.findViewById(R.id.cs_type);
        ll_selection_bg = rootView.findViewById(R.id.ll_selection_bg);
        ll_search_bg = rootView.findViewById(R.id.ll_search_bg);
        ll_spinner_bg = rootView.findViewById(R.id.ll_spinner_bg);
        img_type_down = rootView.findViewById(R.id.img_type_down);
        img_type_up = rootView.findViewById(R.id.img_type_up);
        linearLayoutManager = new LinearLayoutManager(mContext);
        //获取顶部状态栏高度
        view = rootView.findViewById(R.id.view);
        // The layout params are cast to LinearLayout.LayoutParams, so the spacer must sit inside a
        // LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (params != null) {
            // The spacer is made 1.1 times the status bar height, truncated to int; for example, a
            // 72 px bar gives 79 px (79.2 truncated).
            params.height = (int) (StatusBarUtils.getStatusBarHeight(mContext) * 1.1);
            view.setLayoutParams(params);
        }
        // The default currency button; initData sets the matching "rmb" value directly, so the
        // first load does not depend on this triggering onCheckedChanged.
        rb_trans_platform.setChecked(true);
    }

    @Override
    public void initViewListener() {
        rg_trans.setOnCheckedChangeListener(this);
        //设置下拉刷新颜色
        srl_transaction.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refresh_color));
        srl_transaction.setOnRefreshListener(onRefreshListener);
        et_search_order.setOnEditorActionListener(onEditorActionListener);
        // These view ids are the cases that setViewClick switches on.
        img_search_order.setOnClickListener(this);
        rootView.findViewById(R.id.ll_sell_account).setOnClickListener(this);
        rootView.findViewById(R.id.ll_transaction_recycle).setOnClickListener(this);
        rootView.findViewById(R.id.ll_transaction_description).setOnClickListener(this);
        rootView.findViewById(R.id.ll_transaction_record).setOnClickListener(this);
        cs_type.setOnItemSelectedListener(onItemClickListener);
        cs_type.setOnShowListener(onShowListener);
    }

    /**
     * 隐藏键盘
     */
    private void hintKb() {
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists; otherwise it does nothing.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            case R.id.img_search_order:
                // 搜索
                searchOrder();
                break;
            case R.id.ll_sell_account:// 卖号
                // Selling, the recycle bin and the record screen need a logged-in user; without
                // one the user sees a toast and is sent to login. The description screen opens for
                // anyone.
                if (UserLoginInfo.getInstance().isLoginState()) {
                    startActivity(new Intent(mContext, TransactionSelSellSubAccountActivity.class));
                } else {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.gb_not_login));
                    LoginActivity.gotoLoginActivity(getContext());
                }
                break;
            case R.id.ll_transaction_recycle: // 回收站
                if (UserLoginInfo.getInstance().isLoginState()) {
                    startActivity(new Intent(mContext, TransactionRecycleActivity.class));
                } else {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.gb_not_login));
                    LoginActivity.gotoLoginActivity(getContext());
                }
                break;
            case R.id.ll_transaction_description:
                startActivity(new Intent(mContext, TransactionDescriptionActivity.class));
                break;
            case R.id.ll_transaction_record:
                if (UserLoginInfo.getInstance().isLoginState()) {
                    startActivity(new Intent(mContext, TransactionRecordActivity.class));
                } else {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.gb_not_login));
                    LoginActivity.gotoLoginActivity(getContext());
                }
                break;
            default:
        }
    }

    @Override
    public void initData() {
        // The presenter must be created and attached before getData, because request calls it
        // directly.
        transactionPresenter = new TransactionGameAccountPresenter();
        //初始化 Presenter
        transactionPresenter.attachView(this);
        // Shows the refresh indicator as the loading state for the first load; setList clears it.
        if (!srl_transaction.isRefreshing()) {
            //设置刷新状态
            srl_transaction.setRefreshing(true);
        }

        // Starts in platform currency to match the radio button checked in initView.
        moneyType = "rmb";
        cs_type.setHint("\u6700\u65b0\u53d1\u5e03");
        types = new ArrayList<>();
        types.add("\u6700\u65b0\u53d1\u5e03");
        types.add("\u4ef7\u683c\u6700\u4f4e");
        types.add("\u4ef7\u683c\u6700\u9ad8");
        // The same gray color is given to both the adapter and the spinner for the popup's
        // styling.
        spinnerAdapter = new CustomSpinnerAdapter(getActivity(), R.color.grayfb);
        spinnerAdapter.setData(types);
        cs_type.setAdapter(spinnerAdapter, R.color.grayfb);
        // The search IME action is what the editor listener checks for, so the keyboard's action
        // key triggers a search.
        et_search_order.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search_order.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        // 显示加载框
        srl_transaction.setRefreshing(true);

        // 获取数据
        getData(moneyType);
        // AndroidX expects result launchers to be registered before the fragment is started. The
        // callback reloads the current filters only on RESULT_OK; any other result leaves the list
        // unchanged.
        transactionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                getData(moneyType);
            }
        });
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily once and reused for later show/dismiss calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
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
    public void setList(List<TransactionShelveListBean.DataBean> list) {
        // Passes the page to PagingHelper together with the empty-state layout, image and message
        // to show when nothing is returned.
        pagingHelper.adapterLoadData(list, R.layout.default_no_data,
                R.drawable.bg_default_transaction, getString(R.string.gb_no_transaction_main));

        // Stops an indicator started by initData or by a pull-to-refresh.
        if (srl_transaction.isRefreshing()) {
            srl_transaction.setRefreshing(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * 首页listview底部增加一个view，作为分割线
     *
     * @return
     */
    private View getFooterView() {
        // Inflated against the RecyclerView for layout params but not attached, since the adapter
        // adds it as a footer itself.
        return getLayoutInflater().inflate(R.layout.item_divider_footer_view, rv_transactions, false);
    }

    /**
     * Every call throws away the previous adapter and PagingHelper and builds new ones, so each
     * filter change starts paging over. The earlier PagingHelper, and its callback, are no longer
     * referenced here.
     */
    public void getData(String moneytype) {
        // 移除所有childView的view
        rv_transactions.removeAllViews();
        // 初始化adapter
        transactionAdapter = new TransactionMainAdapter();
        rv_transactions.setLayoutManager(linearLayoutManager);
        rv_transactions.setAdapter(transactionAdapter);
        rv_transactions.setNestedScrollingEnabled(false);
        // The divider footer goes in at index 0, under the rows.
        transactionAdapter.addFooterView(getFooterView(), 0);
        if (transactionAdapter != null) {
            transactionAdapter.setOnItemClickListener(clickListener);
        }

        // Load-more requests read typePosition and gameAlias from the fields when they fire, but
        // use the moneytype captured by this call. A currency change therefore takes effect only
        // through a new getData call.
        pagingHelper = new PagingHelper(mContext, transactionAdapter,
                (PagingHelper.LoadDataListener) info -> {
                    // 加载数据
                    request(typePosition, gameAlias, moneytype);
                }, null);
        // Requests the first page right away; later pages come through the PagingHelper callback.
        request(typePosition, gameAlias, moneytype);

    }

    public void searchOrder() {

        // Trimming means a keyword of only spaces is sent as an empty alias.
        gameAlias = et_search_order.getText().toString().trim();

        if (gameAlias == null) {
            gameAlias = "";
        }

        getData(moneyType);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (transactionPresenter != null) {
            transactionPresenter.detachView();
        }
        // Dropped after the presenter is detached, so the helper and its adapter are not held past
        // destroy.
        pagingHelper = null;
    }

    /**
     * 请求
     */
    private void request(int typePosition, String gameAlias, String paymentType) {
        // Sends the PagingHelper's current page, a fixed 1, the sort value, the keyword and the
        // currency to the presenter, which answers through setList.
        transactionPresenter.getTransactionList(pagingHelper.getPage(), 1, typePosition, gameAlias, paymentType);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Picking either currency resets paging by rebuilding the list under the new moneyType;
        // unknown ids change nothing.
        switch (checkedId) {
            case R.id.rb_trans_kb:
                moneyType = "kabi";
                getData(moneyType);
                break;
            case R.id.rb_trans_platform:
                moneyType = "rmb";
                getData(moneyType);
                break;
            default:
        }

    }
}
