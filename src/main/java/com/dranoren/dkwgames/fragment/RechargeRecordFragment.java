/*
 * Shows a paged list of coin records, either income or expense depending on the "jump_page_flag"
 * argument. initView looks up the list and refresh views, and initData wires a presenter, an
 * adapter with a divider footer, and a PagingHelper, then makes the first request. Every request
 * sends the PagingHelper's current page, a fixed size of 10 and the record type. Rows come back
 * through setCoinRecordList, which hands them to the PagingHelper together with an empty-state
 * image and text chosen by the same type.
 */
package com.dranoren.dkwgames.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CoinRecordAdapter;
import com.dranoren.dkwgames.bean.CoinRecordBean;
import com.dranoren.dkwgames.mvp.presenter.PurchaseDialogPresenter;
import com.dranoren.dkwgames.mvp.view.PurchaseDialogView;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.MyViewPager;

import java.util.List;

/**
 * @Description: 收入或支出的分类列表
 */

public class RechargeRecordFragment extends BaseFragment implements PurchaseDialogView {

  private PurchaseDialogPresenter presenter;
  private RecyclerView categoryRv;
  private CoinRecordAdapter recordAdapter;
  private SwipeRefreshLayout mSwipeRefreshLayout;
  private PagingHelper pagingHelper;
  private LoadingDialog loadingDialog;
  private MyViewPager myViewPager;
  private int vp_position;
  /**
   * 1 selects the income empty-state image and text, and any other value selects the expense ones.
   * initData overwrites this from the arguments before the first request is sent.
   */
  private int currRecordType = 1;

  public RechargeRecordFragment(MyViewPager myViewPager, int vp_position) {
    this.myViewPager = myViewPager;
    this.vp_position = vp_position;
  }

  public RechargeRecordFragment() { }

  @Override
  public void initView() {
    // myViewPager stays null when the no-argument constructor is used, so registering the root
    // view with the pager is skipped.
    if (myViewPager != null) {
      myViewPager.setObjectForPosition(rootView, vp_position);
    }
    categoryRv = rootView.findViewById(R.id.rv);
    mSwipeRefreshLayout = rootView.findViewById(R.id.src_category);
    mSwipeRefreshLayout.setBackgroundColor(
        ContextCompat.getColor(mContext, R.color.grayf1));
  }

  @Override
  public void initViewListener() {

  }

  @Override
  public int getFragmentLayoutId() {
    return R.layout.fragment_new_servers;
  }

  @Override
  public void setViewClick(int viewId) {

  }

  @Override
  public void initData() {
    presenter = new PurchaseDialogPresenter();
    presenter.attachView(this);
    final Bundle intentParams = this.getArguments();
    // When the key is absent this falls back to 1, the income list. The adapter is built with the
    // same value so its rows match the requested type.
    currRecordType = intentParams.getInt("jump_page_flag", 1);
    recordAdapter = new CoinRecordAdapter(currRecordType);
    categoryRv.setLayoutManager(new LinearLayoutManager(mContext));
    View footerView = getFooterView();
    recordAdapter.addFooterView(footerView, 0);
    categoryRv.setAdapter(recordAdapter);
    // The PagingHelper has to exist before request() runs, because request() reads the page number
    // from it. A refresh or load-more calls back here and repeats the same request.
    pagingHelper = new PagingHelper(mContext, recordAdapter, mSwipeRefreshLayout
        , requestPage -> {
      request();
    }, null);
    //发起请求
    request();
  }

  private View getFooterView() {
    return getLayoutInflater().inflate(R.layout.item_divider_footer_view, categoryRv, false);
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void showLoading() {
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
  public void onDestroy() {
    if (presenter != null) {
      presenter.detachView();
    }
    super.onDestroy();
  }

  @Override
  public void setCoinRecordList(List<CoinRecordBean.RowsBean> responseBean) {
    // For example, with currRecordType 2 an empty result shows default_no_data with
    // bg_default_expense and the gb_no_expense text.
    pagingHelper.adapterLoadData(responseBean, R.layout.default_no_data,
        currRecordType == 1 ? R.drawable.bg_default_income : R.drawable.bg_default_expense,
        getString(currRecordType == 1 ? R.string.gb_no_income : R.string.gb_no_expense));
  }

  private void request() {
    // The page, the page size and the type are all sent as strings, e.g. page 1, "10", "1" for the
    // first income page.
    presenter.getCoinRecord(pagingHelper.getPage() + "", "10", currRecordType + "");
  }
}
