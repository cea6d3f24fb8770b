/*
 * Shows a paged list of blind-box depository items for one page type and lets the user filter,
 * search, send, resell, recover or cancel a send application. initData reads the page type from
 * the arguments, builds the adapter and presenter, and starts the first request. getData creates a
 * PagingHelper whose load-more callback calls request again. The presenter answers through the
 * view callbacks (setList, resellResult, cancelResult), and successful actions make the
 * PagingHelper refresh. The page type, the filter in requestType and the typed text in
 * searchContent are held in fields and combined into every request.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.BlindBoxMainActivity;
import com.dranoren.dkwgames.activity.BlindBoxSendActivity;
import com.dranoren.dkwgames.activity.DictShowActivity;
import com.dranoren.dkwgames.activity.SendOrRecoveryActivity;
import com.dranoren.dkwgames.adapter.BlindBoxDepositoryAdapter;
import com.dranoren.dkwgames.adapter.CustomSpinnerAdapter;
import com.dranoren.dkwgames.bean.BlindBoxDepositoryListBean;
import com.dranoren.dkwgames.bean.DictBean;
import com.dranoren.dkwgames.bean.event.RedPointEvent;
import com.dranoren.dkwgames.manage.DictionariesManage;
import com.dranoren.dkwgames.mvp.presenter.BlindBoxDepositoryPresenter;
import com.dranoren.dkwgames.mvp.view.BLindBoxView;
import com.dranoren.dkwgames.mvp.view.BlindBoxDepositoryView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.CustomSpinner;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.dialog.BaseDialog;
import com.dranoren.dkwgames.view.dialog.MessageDialog;
import com.dranoren.dkwgames.view.dialog.ResellDialog;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Must be created with arguments holding "jump_page_flag", or most of the setup in initData is
 * skipped.
 */
public  class BlindBoxInsideDepositoryFragment
        extends BaseFragment implements BlindBoxDepositoryView, OnItemChildClickListener {
    /**
     * Looked up in the parent fragment's view, not in this fragment's own layout.
     */
    private ImageView img_recovery;
    private RecyclerView rv;
    private BlindBoxDepositoryAdapter adapter;
    private BlindBoxDepositoryListBean bean;
    private BlindBoxDepositoryPresenter presenter;
    private LoadingDialog loadingDialog;
    private PagingHelper pagingHelper;
    /**
     * Page type from the "jump_page_flag" argument. "1" shows the tips line and refreshes on
     * becoming visible, "1" or "2" turns on the recovery display in the adapter, and "4" adds two
     * extra filter entries.
     */
    private String currPageType;
    private TextView tv_tips;
    private CharSequence warmMessage = "";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ResellDialog.Builder resellDialog;
    private CustomSpinner cs_type;  //下拉选择
    private CustomSpinnerAdapter spinnerAdapter;
    private ConstraintLayout cl_selection_bg;
    private LinearLayout ll_spinner_bg;
    private ImageView img_search;
    private EditText et_search;
    private  List<String> types;
    private View view_search_bg;
    /**
     * Last list handed to setList, passed whole to the recovery screen when the recovery button is
     * clicked.
     */
    private ArrayList<BlindBoxDepositoryListBean.DataBean> data;
    private int typePosition = 1;
    private String searchContent = "";
    /**
     * Filter code sent to the presenter, always the spinner position plus one; "1" matches the
     * first entry, "全 部", which is shown by default.
     */
    private String requestType = "1";
    private MotionLayout ml_indicator_change;
    /**
     * Shared by every depository click report and never cleared, so each report carries every key
     * set so far in this fragment's life, each with its latest text.
     */
    private HashMap<String, Object> eventDesMap = new HashMap<String, Object>();

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_blind_box_inside_dep_and_resell;
    }

    @Override
    public void initView() {
        rv = rootView.findViewById(R.id.rv);
        tv_tips = rootView.findViewById(R.id.tv_tips);
        mSwipeRefreshLayout =  rootView.findViewById(R.id.srl);
        if (getParentFragment() instanceof BlindBoxMainDepositoryFragment) {
            // Only set when the parent is BlindBoxMainDepositoryFragment; initViewListener
            // attaches a click listener to it without a null check, so another parent would fail
            // there.
            img_recovery = ((BlindBoxMainDepositoryFragment)getParentFragment()).getView().findViewById(R.id.img_recovery);
        }
        cs_type = rootView.findViewById(R.id.cs_type);
        cl_selection_bg = rootView.findViewById(R.id.cl_selection_bg);
        ll_spinner_bg = rootView.findViewById(R.id.ll_spinner_bg);
        view_search_bg = rootView.findViewById(R.id.view_search_bg);
        ml_indicator_change = rootView.findViewById(R.id.ml_indicator_change);
        et_search = rootView.findViewById(R.id.et_search);
        img_search = rootView.findViewById(R.id.img_search);
    }

    @Override
    public void initData() {
        presenter = new BlindBoxDepositoryPresenter();
        presenter.attachView(this);
        Bundle args = getArguments();
        // With no arguments the adapter is never built, which is why initViewListener checks
        // adapter for null.
        if(args == null){
            return;
        }
        currPageType = args.getString("jump_page_flag", "1");
        // The third argument asks adapterItemShowRecovery, so currPageType must be set on the line
        // above before the adapter is built.
        adapter = new BlindBoxDepositoryAdapter(R.layout.item_blind_box_depository, false, adapterItemShowRecovery(), currPageType);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.default_no_data);
        getData("");
        // Posted so the selected state is set on a later main-thread turn, after the current setup
        // has finished.
        new Handler().post(() -> tv_tips.setSelected(true));
        getWarmTips();
        initFragmentDiffView();
    }

    private void getData(String search){
        // A new PagingHelper is built on every call, and its load-more lambda captures this call's
        // search text, so later pages reuse the same keyword until getData runs again.
        pagingHelper = new PagingHelper(mContext, adapter, mSwipeRefreshLayout, info -> request(search), null, true);
        request(search);
    }

    private void initFragmentDiffView() {
        if("1".equals(currPageType)){
            tv_tips.setVisibility(View.VISIBLE);
        }else{
            tv_tips.setVisibility(View.GONE);
        }
        cs_type.setHint("全 部");
        types = new ArrayList();
        types.add("全 部");
        types.add("购 买");
        types.add("抽 奖");
        // Only page type "4" gets the fifth and sixth entries, so requestType can reach "5" only
        // there.
        if("4".equals(currPageType)){
            types.add("代金券");
            types.add("已出售");
        }
        spinnerAdapter = new CustomSpinnerAdapter(getContext(), R.color.white);
        spinnerAdapter.setData(types);
        cs_type.setAdapter(spinnerAdapter, R.color.white);
    }

    //隐藏键盘
    private void hintKb() {
        // Hides the keyboard only while the IME is active and a focused view with a window token
        // exists; HIDE_NOT_ALWAYS leaves it open if it was forced open.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        //得到InputMethodManager的实例
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void getWarmTips(){
        // Loads the tips text from the dictionary by key; only the first entry's value is used,
        // and an empty or missing list leaves the tips text unchanged.
        DictionariesManage.getInstance().getDictionariesText("Blind_warehouse_tips", data -> {
            if(data != null && data.getData() != null && data.getData().size() >= 1){
                try {
                    DictBean.DataBean message = data.getData().get(0);
                    if(message != null){
                        // The flag form of Html.fromHtml exists only from API 24; older devices
                        // use the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            warmMessage = Html.fromHtml(message.getDict_value(), Html.FROM_HTML_MODE_COMPACT);
                        } else {
                            warmMessage = Html.fromHtml(message.getDict_value());
                        }
                        tv_tips.setText(warmMessage);
                    }
                }catch (Exception e){
                    LogUtil.e(e.getMessage());
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Called by the pager when visibility changes; before initData sets currPageType,
        // refreshChooseList does nothing.
        if(isVisibleToUser){
            refreshChooseList();
        }
    }

    /**
     * Only page type "1" reloads, restarting at the first page with the current filter and an
     * empty search.
     */
    public void refreshChooseList(){
        if("1".equals(currPageType)){
            resetRequest();
        }
    }

    private boolean adapterItemShowRecovery(){
        return "1".equals(currPageType) || "2".equals(currPageType);
    }

    /**
     * Sends the current page number as a string, with the sort fixed to "timeDesc"; it depends on
     * getData having created pagingHelper first.
     */
    public void request(String search) {
        if(presenter != null && currPageType != null){
            presenter.getBlindBoxDepositoryList(currPageType, requestType, "timeDesc", search, pagingHelper.getPage() + "");
        }
    }

    public void resetRequest() {
        if(presenter != null && currPageType != null){
            // Resets the page before reading it, so the request always asks for the first page;
            // the search text is dropped here even if the box still holds one.
            pagingHelper.resetPage();
            presenter.getBlindBoxDepositoryList(currPageType, requestType, "timeDesc", "", pagingHelper.getPage() + "");
        }
    }

    @Override
    public void initViewListener() {
        img_recovery.setOnClickListener(BlindBoxInsideDepositoryFragment.this);
        tv_tips.setOnClickListener(BlindBoxInsideDepositoryFragment.this);
        cs_type.setOnItemSelectedListener(onItemClickListener);
        cs_type.setOnShowListener(onShowListener);
        ll_spinner_bg.setOnClickListener(BlindBoxInsideDepositoryFragment.this);
        img_search.setOnClickListener(BlindBoxInsideDepositoryFragment.this);
        et_search.addTextChangedListener(textWatch);
        if (adapter != null) {
            adapter.setOnItemClickListener(clickListener);
            adapter.addChildClickViewIds(R.id.tv_record_code, R.id.tv_more, R.id.img_more);
            adapter.setOnItemChildClickListener(childClickListener);
            // Both child-id groups end up handled by this fragment's onItemChildClick, because the
            // adapter keeps one child-click listener and the later setter takes effect.
            adapter.addChildClickViewIds(R.id.tv_btn_send);
            adapter.setOnItemChildClickListener(this::onItemChildClick);
            // Resell and cancel-apply buttons go through the adapter's throttled click, which
            // passes the view id and the row item.
            adapter.setThrottleClick((viewId, item) -> {
                BlindBoxDepositoryListBean.DataBean bean = (BlindBoxDepositoryListBean.DataBean)item;
                switch (viewId) {
                    case R.id.tv_btn_resell:
                        resellDialog = new ResellDialog.Builder(mActivity, bean).setTitle(R.string.dialog_title_resell)
                                .setListener(new ResellDialog.OnListener() {
                                    @Override
                                    public void onSubmit(BaseDialog dialog, String price, boolean islaundering) {
                                        // The price string from the dialog is passed on unchanged;
                                        // the boolean from the dialog is not used here.
                                        presenter.warehouseResell(bean.getRid(), price);
                                        eventDesMap.put("click_resell", "用户寄售商品 - " + bean.getGoods_name());
                                        UmengEventManager.getInstance().onUmengMultiEvent("blind_box_depository_click", eventDesMap);
                                    }
                                });
                        resellDialog.show();
                        break;
                    case R.id.tv_btn_cancel_apply:
                        initCancelConfirmDialog(bean.getRid());
                        break;
                }
            });
        }
    }

    /**
     * 选择按钮的点击
     */
    @Override
    public void setViewClick(int id) {
        switch (id) {
            case R.id.img_recovery:
                Intent intent = new Intent(mContext, SendOrRecoveryActivity.class);
                //跳转页面的类型: 8 回收
                intent.putExtra("jump_page_flag", "8");
                // Sends the whole last-loaded list to the recovery screen with page flag "8".
                intent.putParcelableArrayListExtra("jump_page_data_extra", data);
                startActivity(intent);
                eventDesMap.put("click_recovery", "用户点击回收按钮");
                UmengEventManager.getInstance().onUmengMultiEvent("blind_box_depository_click", eventDesMap);
                break;
            case R.id.tv_tips:
                toExplainPage();
                break;
            case R.id.ll_spinner_bg:
                // The row background opens the spinner by forwarding the click to it.
                cs_type.performClick();
                break;
            case R.id.img_search:
                // Searches with the text last stored by the TextWatcher and rebuilds paging from
                // page one.
                getData(searchContent);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the dictionary display screen with a title string and the dictionary key for the
     * recycling explanation.
     */
    public void toExplainPage() {
        Intent intent = new Intent(mActivity, DictShowActivity.class);
        intent.putExtra("jump_page_flag", "回收说明");
        intent.putExtra("jump_page_string_data", "Blind_recycling");
        startActivity(intent);
    }

    /**
     * While the spinner popup is open, the header turns white and the indicator animates to its
     * end state; on close both return to blue and the start state.
     */
    private CustomSpinner.OnShowListener onShowListener = new CustomSpinner.OnShowListener() {
        @Override
        public void isShow(Boolean isShow) {
            if (isShow) {
                cl_selection_bg.setBackgroundResource(R.drawable.bg_lefttop_righttop_white_25);
                view_search_bg.setBackgroundResource(R.color.white);
                ml_indicator_change.transitionToEnd();
            } else {
                cl_selection_bg.setBackgroundResource(R.drawable.bg_lefttop_righttop_blue_bg_25);
                view_search_bg.setBackgroundResource(R.color.blue_bg);
                ml_indicator_change.transitionToStart();
            }
        }
    };


    /**
     * Handles either the IME send action or an Enter key-down. It searches with the current text,
     * hides the keyboard and returns true to consume the event; other actions return false so
     * default handling continues.
     */
    private TextView.OnEditorActionListener onEditorActionListener = (v, actionId, event) -> {
        if ((actionId == EditorInfo.IME_ACTION_SEND && event.getAction() == KeyEvent.ACTION_DOWN)
                || (((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode())
                && (event.getAction() == KeyEvent.ACTION_DOWN)))) {
            //处理事件
            LogUtil.d("用户输入法点击回车，开始搜索关键字");
            getData(searchContent);
            hintKb();
            return true;
        }
        return false;
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(adapter != null){
                String type = types.get(position);
                cs_type.setHint(type);
                // Maps position to filter code, so position 0 gives "1" and position 2 ("抽 奖")
                // gives "3".
                requestType = position + 1 + "";
                cs_type.dismissPop();
                spinnerAdapter.setSelectPosition(position);
                spinnerAdapter.notifyDataSetChanged();
                // The page is reset here, and the getData call below also replaces pagingHelper
                // with a fresh one.
                pagingHelper.resetPage();
                // Scrolls back to the top so the reloaded first page is seen from its start.
                rv.smoothScrollToPosition(0);
                getData(searchContent);
                eventDesMap.put("change_sort", "用户切换排序 - " + type);
                UmengEventManager.getInstance().onUmengMultiEvent("blind_box_depository_click", eventDesMap);
            }
        }
    };

    private TextWatcher textWatch = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable et) {
            // Only stores the trimmed text; typing never starts a search by itself, which waits
            // for the search icon.
            searchContent = et.toString().trim();
        }
    };

    /**
     * Shared by row clicks and non-send child clicks. It opens goods detail with the item's gid
     * and image and reports the click with a fresh map, so this report carries no earlier keys.
     */
    private void adapterClickAction(BaseQuickAdapter adapter, View view, int position){
        BlindBoxDepositoryListBean.DataBean bean = (BlindBoxDepositoryListBean.DataBean) adapter.getItem(position);
        String gid = bean.getGid();
        String goodsImg = bean.getImg();
        ActivityRouteUtils.gotoGoodsDetailActivity(mContext, gid, goodsImg);
        HashMap map = new HashMap();
        map.put("from_blind_box_depository", "用户点击'盲盒仓库'列表中的商品 - " + bean.getGoods_name());
        UmengEventManager.getInstance().onUmengMultiEvent("blind_box_goods_click", map);
    }

    private final OnItemClickListener clickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            adapterClickAction(adapter, view, position);
        }
    };

    private OnItemChildClickListener childClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            adapterClickAction(adapter, view, position);
        }
    };

    @Override
    public void showLoading() {
        // One dialog is created lazily and reused for every later show.
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(mActivity);
        }
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setList(List<BlindBoxDepositoryListBean.DataBean> beanList) {
        // The presenter must pass an ArrayList, or this cast throws ClassCastException.
        data = (ArrayList<BlindBoxDepositoryListBean.DataBean>) beanList;
        // The PagingHelper appends or replaces rows based on its page state and shows the given
        // empty view when there is nothing to show.
        pagingHelper.adapterLoadData(beanList, R.layout.default_no_data, R.drawable.bg_default_nodata, getString(R.string.gb_no_goods_list));
        // Each list load posts a RedPointEvent so subscribers can update their badge.
        RxBus.get().post(new RedPointEvent());
    }

    @Override
    public void resellResult(boolean isSuccess) {
        if(isSuccess){
            // Reloads the list after a resell; the host's jumpToResell(1) is called only when the
            // host is BlindBoxMainActivity.
            pagingHelper.refresh(true);
            if (getActivity() instanceof BlindBoxMainActivity) {
                ((BLindBoxView)getActivity()).jumpToResell(1);
            }
            ToastUtil.showToast("寄售成功");
        }else{
            ToastUtil.showToast("寄售失败，请刷新页面重试");
        }
    }

    @Override
    public void cancelResult(boolean isSuccess) {
        if(isSuccess){
            // On success the list reloads with no toast; only failure shows a message.
            pagingHelper.refresh(true);
        }else{
            ToastUtil.showToast("取消失败，请刷新页面重试");
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with attachView in initData and runs before the view is torn down by super.
        if(presenter != null){
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        BlindBoxDepositoryListBean.DataBean bean = (BlindBoxDepositoryListBean.DataBean) adapter.getItem(position);
        // The send screen expects a list, so the single item is wrapped in a one-element list next
        // to its rid.
        ArrayList<BlindBoxDepositoryListBean.DataBean> dataList = new ArrayList<>();
        dataList.add(bean);
        if (view.getId() == R.id.tv_btn_send) {
            Intent intent = new Intent(getContext(), BlindBoxSendActivity.class);
            intent.putExtra("jump_page_string_data", bean.getRid());
            intent.putParcelableArrayListExtra("jump_page_data_extra", dataList);
            startActivity(intent);
            eventDesMap.put("click_send", "用户选择发货 - 商品 - " + bean.getGoods_name());
            UmengEventManager.getInstance().onUmengMultiEvent("blind_box_depository_click", eventDesMap);
        } else {
            adapterClickAction(adapter, view, position);
        }
    }

    private void initCancelConfirmDialog(String rid){
        // Only the confirm button calls cancelApply; the close button just dismisses. The dialog
        // can be closed with back but not by touching outside it.
        new MessageDialog.Builder(mActivity, R.layout.dialog_common, R.layout.message_dialog)
                .setTitle("温馨提示")
                .setMessage("取消发货申请后，15天内可再次提交发货申请或进行回收操作，逾期将自动回收")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        presenter.cancelApply(rid);
                    }
                })
                .setCancel("关闭")
                .setConfirm("取消申请")
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setAnimStyle(R.style.ScaleAnimStyle)
                .show();
    }
}
