/*
 * Paged consignment list for one page type taken from arguments, shown as a vertical list. A
 * PagingHelper drives requests by page number, setList hands each page back to it, and refresh
 * lets a caller reload from page one. Item taps open goods detail. Throttled button clicks either
 * open the buy dialog or, after confirmation, send a cancel request; a successful cancel triggers
 * a reload.
 */
package com.dranoren.dkwgames.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.BlindBoxDepositoryAdapter;
import com.dranoren.dkwgames.bean.BlindBoxDepositoryListBean;
import com.dranoren.dkwgames.mvp.presenter.BlindBoxDepositoryPresenter;
import com.dranoren.dkwgames.mvp.view.BlindBoxDepositoryView;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.dialog.BaseDialog;
import com.dranoren.dkwgames.view.dialog.MessageDialog;
import com.dranoren.dkwgames.view.dialog.ResellBuyDialog;

import java.util.List;

/**
 * 寄售列表。jump_page_flag："5" 寄售中心（他人寄售的物品，购买在网页中支付），"6" 我的成交（我寄售中的可取消、已出售的）
 */
public class BlindBoxInsideResellFragment extends BaseFragment implements BlindBoxDepositoryView {

    private RecyclerView rv;
    private SwipeRefreshLayout srl;
    private BlindBoxDepositoryAdapter adapter;
    private BlindBoxDepositoryPresenter presenter;
    private PagingHelper pagingHelper;
    /**
     * Defaults to "5" when there are no arguments or the flag is missing.
     */
    private String currPageType = "5";

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_blind_box_resell;
    }

    @Override
    public void initView() {
        rv = rootView.findViewById(R.id.rv);
        srl = rootView.findViewById(R.id.srl);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            currPageType = getArguments().getString("jump_page_flag", "5");
        }
        presenter = new BlindBoxDepositoryPresenter();
        presenter.attachView(this);
        // The page type is passed to the adapter as well as used in every request.
        adapter = new BlindBoxDepositoryAdapter(R.layout.item_blind_box_depository, false, false, currPageType);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // Created before the first request because request reads its page number.
        pagingHelper = new PagingHelper(mContext, adapter, srl, info -> request(), null, true);
        request();
    }

    private void request() {
        // Besides page type and page number, the arguments are fixed: "1", sort "timeDesc" and an
        // empty string. The page number is sent as a string, so page 2 becomes "2".
        presenter.getBlindBoxDepositoryList(currPageType, "1", "timeDesc", "", pagingHelper.getPage() + "");
    }

    /**
     * 从第一页重新加载
     */
    public void refresh() {
        // Null before initData has run, in which case the call does nothing.
        if (pagingHelper != null) {
            // Passes false, unlike the reload after a successful cancel, which passes true.
            pagingHelper.refresh(false);
        }
    }

    @Override
    public void initViewListener() {
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            BlindBoxDepositoryListBean.DataBean bean = adapter.getItem(position);
            // A row tap opens goods detail with only the item's gid and image.
            ActivityRouteUtils.gotoGoodsDetailActivity(mContext, bean.getGid(), bean.getImg());
        });
        adapter.setThrottleClick((viewId, item) -> {
            // The throttled listener delivers the item as Object, so it is cast back to the row
            // bean type.
            BlindBoxDepositoryListBean.DataBean bean = (BlindBoxDepositoryListBean.DataBean) item;
            if (viewId == R.id.tv_btn_buy) {
                // Buying opens a dialog for this bean; this fragment does not reload the list
                // afterwards.
                new ResellBuyDialog.Builder(mActivity, bean).show();
            } else if (viewId == R.id.tv_btn_cancel_apply) {
                // Cancelling needs confirmation. Only the confirm button sends the request with
                // the record's rid; the close button does nothing more.
                new MessageDialog.Builder(mActivity, R.layout.dialog_common, R.layout.message_dialog)
                        .setTitle("温馨提示")
                        .setMessage("取消寄售后，物品将回到仓库")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                presenter.cancelApply(bean.getRid());
                            }
                        })
                        .setCancel("关闭")
                        .setConfirm("取消寄售")
                        .show();
            }
        });
    }

    @Override
    public void setList(List<BlindBoxDepositoryListBean.DataBean> list) {
        pagingHelper.adapterLoadData(list, R.layout.default_no_data, R.drawable.bg_default_nodata, getString(R.string.gb_no_goods_list));
    }

    @Override
    public void resellResult(boolean isSuccess) {
    }

    @Override
    public void cancelResult(boolean isSuccess) {
        // On success the list reloads to show the cancelled item gone from sale; on failure the
        // list is left unchanged and the user is asked to refresh.
        if (isSuccess) {
            ToastUtil.showToast("已取消寄售");
            pagingHelper.refresh(true);
        } else {
            ToastUtil.showToast("取消失败，请刷新页面重试");
        }
    }

    @Override
    public void setViewClick(int viewId) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dimissLoading() {
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
