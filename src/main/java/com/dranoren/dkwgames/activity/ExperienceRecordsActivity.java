/*
 * Shows a paged list of records whose kind is chosen by the jump_page_flag extra, and picks one of
 * two titles to match. initData sets the title, builds a spaced single-column list and a
 * PagingHelper, then loads the first page. Later loads from the helper call request again, which
 * sends the record type and the helper's current page number to ExperienceRecordPresenter. Results
 * return through setList into the PagingHelper.
 */
package com.dranoren.dkwgames.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.RecordAdapter;
import com.dranoren.dkwgames.bean.ExperienceRecordBean;
import com.dranoren.dkwgames.mvp.presenter.ExperienceRecordPresenter;
import com.dranoren.dkwgames.mvp.view.ExperienceRecordView;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.divider.SpaceItemDecoration;

import java.util.List;

public class ExperienceRecordsActivity extends BaseActivity implements ExperienceRecordView {

    private ImageView img_return;
    private TextView tv_title;
    private RecordAdapter recordsAdapter;
    private RecyclerView recyclerView;
    private ExperienceRecordPresenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * Record type taken from jump_page_flag; it is also sent unchanged with every request.
     */
    private String recordType;
    private SwipeRefreshLayout src_category;
    private PagingHelper pagingHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_experience_records;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        img_return = findViewById(R.id.img_return);
        recyclerView = findViewById(R.id.rv);
        src_category = findViewById(R.id.src_category);

    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter = new ExperienceRecordPresenter();
        presenter.attachView(this);
        recordType = getIntent().getStringExtra("jump_page_flag");
        // Only the exact string "ex" selects the experience title. Null or any other value, such
        // as a missing extra, falls back to the integral title.
        String title = "ex".equals(recordType) ? getString(R.string.record_experience) : getString(R.string.record_integral);
        tv_title.setText(title);
        recordsAdapter = new RecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10dp of spacing between rows, converted to pixels for the device's density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(10)));
        recyclerView.setAdapter(recordsAdapter);
        // The helper holds the page number that request reads, so it must exist before the first
        // request call below.
        pagingHelper = new PagingHelper(this, recordsAdapter, src_category
                , info -> request(), null);
        // Loads the first page; any later page or refresh comes from the helper's callback.
        request();
    }

    @Override
    public void setViewClick(int i) {
        if (i == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setList(List<ExperienceRecordBean.DataBean> dataBeans) {
        pagingHelper.adapterLoadData(dataBeans, R.layout.default_no_data);
    }

    private void request() {
        // The page number is sent as a string, so page 1 becomes "1".
        presenter.getCommunityExRecord(recordType, pagingHelper.getPage() + "");
    }
}
