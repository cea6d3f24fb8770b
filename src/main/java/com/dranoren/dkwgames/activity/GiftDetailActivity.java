/*
 * Shows one gift pack, chosen by the "cardId" extra, plus a list of recommended games. Two
 * presenters work side by side. MyGiftsPresenter loads the user's claimed-gift records into
 * setMyGiftsRecordData, which fills the page from the matching record or shows the unclaimed
 * state. GameDetailFragmentPresenter supplies the recommendations through
 * setRecommendGameListResult. The bottom button claims the pack through GiftModul or, once a code
 * is known, copies it. A claim answered with code 15 re-reads the records, which is how the page
 * moves to the claimed state.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.SubCategoryAdapter;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.MyGiftsRecordBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.GiftModul;
import com.dranoren.dkwgames.mvp.presenter.GameDetailFragmentPresenter;
import com.dranoren.dkwgames.mvp.presenter.MyGiftsPresenter;
import com.dranoren.dkwgames.mvp.view.GdtGameDetailView;
import com.dranoren.dkwgames.mvp.view.MyGiftsView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.DkwConstants;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.StringUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 礼包详情：在用户的礼包记录中找到这个礼包，显示礼包码与内容；还没领时可领取
 */
public class GiftDetailActivity extends BaseActivity implements MyGiftsView, GdtGameDetailView {

    private ImageView img_return;
    private TextView tv_title;
    private ImageView img_game_icon;
    private TextView tv_game_name;
    private TextView tv_gift_name;
    private TextView tv_gift_code;
    private TextView tv_get;
    private TextView tv_gift_detail;
    private TextView tv_gift_time;
    private TextView tv_gdt_recom_title;
    private RecyclerView rc_gdt_recom_game;

    private SubCategoryAdapter recommendAdapter;
    private MyGiftsPresenter myGiftsPresenter;
    private GameDetailFragmentPresenter recommendPresenter;
    private LoadingDialog loadingDialog;
    // 取消正在进行的领取请求
    private Disposable getGiftRequest;

    private String cardId;
    // 已领到的礼包码，为空表示还没领
    private String giftCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_detail;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        img_game_icon = findViewById(R.id.img_game_icon);
        tv_game_name = findViewById(R.id.tv_game_name);
        tv_gift_name = findViewById(R.id.tv_gift_name);
        tv_gift_code = findViewById(R.id.tv_gift_code);
        tv_get = findViewById(R.id.tv_get);
        tv_gift_detail = findViewById(R.id.tv_gift_detail);
        tv_gift_time = findViewById(R.id.tv_gift_time);
        tv_gdt_recom_title = findViewById(R.id.tv_gdt_recom_title);
        rc_gdt_recom_game = findViewById(R.id.rc_gdt_recom_game);
    }

    @Override
    public void initData() {
        tv_title.setText("礼包详情");
        tv_gdt_recom_title.setText("热门推荐");
        cardId = getIntent().getStringExtra("cardId");

        recommendAdapter = new SubCategoryAdapter(R.layout.item_recom_game_select, DkwConstants.FROM_HOME_PAGE);
        rc_gdt_recom_game.setLayoutManager(new LinearLayoutManager(this));
        // The recommended list scrolls with the page rather than on its own.
        rc_gdt_recom_game.setNestedScrollingEnabled(false);
        rc_gdt_recom_game.setAdapter(recommendAdapter);

        myGiftsPresenter = new MyGiftsPresenter();
        myGiftsPresenter.attachView(this);
        recommendPresenter = new GameDetailFragmentPresenter();
        recommendPresenter.attachView(this);

        // The two requests fill separate views, so neither depends on the other's result.
        myGiftsPresenter.getUserGetGiftsRecord();
        recommendPresenter.getGameDetailsInfo("");
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        tv_get.setOnClickListener(this);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            RowsBean rowsBean = (RowsBean) adapter.getItem(position);
            Intent intent = new Intent(this, GameDetailsActivity.class);
            intent.putExtra("gameAlias", rowsBean.getAlias());
            intent.putExtra("packageName", rowsBean.getPackage_name());
            startActivity(intent);
        });
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        } else if (viewId == R.id.tv_get) {
            // One button does both jobs; setMyGiftsRecordData sets its label to match whether
            // giftCode is filled.
            if (TextUtils.isEmpty(giftCode)) {
                getGift();
            } else {
                StringUtils.copyStrToClipboard(giftCode);
                ToastUtil.showToast(this, "礼包码已复制");
            }
        }
    }

    /**
     * 领取礼包，成功后重新读取礼包记录
     */
    private void getGift() {
        // When the user is not logged in, no request is sent; coming back from login does not
        // retry the claim.
        if (!UserLoginInfo.getInstance().isLoginState()) {
            ToastUtil.showToast(this, getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(this);
            return;
        }
        showLoading();
        GiftModul.getInstance().getCard(cardId, UserLoginInfo.getInstance().getUserId())
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .doOnSubscribe(d -> getGiftRequest = d)
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        dimissLoading();
                        // The server's message is shown for every code, but only code 15 triggers
                        // a new read of the records; any other code leaves the page unchanged.
                        ToastUtil.showToast(GiftDetailActivity.this, bean.getMessage());
                        if (15 == bean.getCode()) {
                            myGiftsPresenter.getUserGetGiftsRecord();
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        dimissLoading();
                        // Errors show a fixed text instead of the server's message and leave
                        // giftCode empty, so the button still claims.
                        ToastUtil.showToast(GiftDetailActivity.this, "领取失败，请稍后重试");
                    }
                });
    }

    @Override
    public void setMyGiftsRecordData(List<MyGiftsRecordBean.DataBean.RowsBean> rows) {
        // Scans for the first record with this card id; for example, with records for cards A, B
        // and C and cardId B, the second record fills the page and the method returns before the
        // unclaimed fallback below.
        for (MyGiftsRecordBean.DataBean.RowsBean row : rows) {
            if (row.getCardid().equals(cardId)) {
                giftCode = row.getCode();
                GlideUtils.setGameIcon(this, img_game_icon, row.getIcon());
                tv_game_name.setText(row.getName());
                tv_gift_name.setText(row.getCardname());
                tv_gift_code.setText("礼包码：" + row.getCode());
                // The code line is made visible only here, once a matching record is found.
                tv_gift_code.setVisibility(View.VISIBLE);
                tv_get.setText("复制");
                tv_gift_detail.setText(row.getContent());
                tv_gift_time.setText("领取时间：" + row.getTime());
                return;
            }
        }
        // No match means the unclaimed state; giftCode is not touched here, so the button keeps
        // calling getGift.
        tv_gift_name.setText("礼包");
        tv_get.setText("领取");
        tv_gift_detail.setText("领取后可查看礼包内容");
    }

    @Override
    public void setRecommendGameListResult(List<RowsBean> list) {
        recommendAdapter.setList(list);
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
        super.onDestroy();
        // Clears the download callbacks and cancels a pending claim before detaching both
        // presenters, so no late result reaches the views.
        recommendAdapter.clearHolderDownloadCallback();
        if (getGiftRequest != null) {
            getGiftRequest.dispose();
        }
        dimissLoading();
        if (myGiftsPresenter != null) {
            myGiftsPresenter.detachView();
        }
        if (recommendPresenter != null) {
            recommendPresenter.detachView();
        }
    }
}
