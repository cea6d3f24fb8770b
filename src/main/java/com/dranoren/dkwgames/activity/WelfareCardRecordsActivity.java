/*
 * Shows the signed-in user's welfare card purchase records as a paged list. initData wires a
 * PagingHelper to the adapter, with a callback that re-runs request(), and then makes the first
 * request. Each request sends the user id and the helper's current page, retries through
 * RxJavaRetryWhere, and returns the result to the helper through adapterLoadData. On success or
 * error, the helper receives a list: the records, or an empty list that brings up the no-data
 * layout. The subscription is kept so onDestroy can dispose of it with the loading dialog.
 */
package com.dranoren.dkwgames.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.WelfareCardRecordAdapter;
import com.dranoren.dkwgames.bean.WelfareCardRecordBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.WelfareCardModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.view.LoadingDialog;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

//购买记录
public class WelfareCardRecordsActivity extends BaseActivity {

    private ImageView img_return;
    private TextView tv_title;
    private RecyclerView rv;
    private WelfareCardRecordAdapter adapter;
    private PagingHelper pagingHelper;
    private LoadingDialog loadingDialog;
    /**
     * Set in doOnSubscribe so onDestroy can cancel a request still in flight; only the latest
     * request is kept.
     */
    private Disposable request;

    @Override
    public int getLayoutId() {
        return R.layout.activity_experience_records;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list does not fight an outer scrolling container
        // for touch events.
        rv.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        tv_title.setText("购买记录");
        adapter = new WelfareCardRecordAdapter();
        rv.setAdapter(adapter);
        // The PagingHelper keeps the page counter; its callback calls request() again, which reads
        // the new page, and the last argument gives 10 items per page.
        pagingHelper=new PagingHelper(this, adapter, info -> request(), null, true,10);
        request();
        showLoading();
    }

    private void request() {
        String uid= UserLoginInfo.getInstance().getUserId();
        // A null or empty user id is sent as an empty string, so the service never receives null.
        uid =  TextUtils.isEmpty(uid)?"":uid;
        // getPage() becomes a string parameter; for example, page 2 is sent as "2".
        WelfareCardModul.getInstance().getWelfareRecords(uid, pagingHelper.getPage() + "").retryWhen(new RxJavaRetryWhere()).compose(RxSchedulers.observableIO2Main()).doOnSubscribe(d -> request = d).subscribe(new MyRxObserver<WelfareCardRecordBean>() {
            @Override
            public void onSuccess(WelfareCardRecordBean data) {
                dimissLoading();
                // Only a response whose code equals 15 changes the list; a null response or any
                // other code just closes the dialog.
                if(data!=null&&15==data.getCode()){
                    if(data.getList().size()>0){
                        pagingHelper.adapterLoadData(data.getList(), R.layout.default_no_data);
                    }else{
                        // An empty result goes to the helper as a new empty list, so it can show
                        // default_no_data.
                        pagingHelper.adapterLoadData(new ArrayList<>(), R.layout.default_no_data);
                    }
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                dimissLoading();
                // On failure the helper gets an empty list, so the screen shows the no-data layout
                // instead of stale rows.
                pagingHelper.adapterLoadData(new ArrayList<>(), R.layout.default_no_data);

            }
        });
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
        // Disposing here stops callbacks from touching views after the activity is gone.
        if (request != null) {
            request.dispose();
        }
        dimissLoading();
        super.onDestroy();
    }
}
