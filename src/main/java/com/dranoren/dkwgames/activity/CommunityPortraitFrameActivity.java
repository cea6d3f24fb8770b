/*
 * Shows a four-column grid of portrait frames, previews the chosen frame above it and lets the
 * user wear or take off a frame. The presenter delivers the list to setList, which stores the bean
 * and calls initContent to find the worn frame. Item clicks and initContent both go through
 * setContent, which fills the preview and sets limitedTime, jumpAction and the button text. The
 * change button reads those fields and the three positions to send a request, and changeResult
 * flips the is_use flags on the stored bean, redraws the affected items and posts a
 * PortraitFrameChangeEvent.
 */
package com.dranoren.dkwgames.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CommunityPortraitFrameAdapter;
import com.dranoren.dkwgames.bean.PageInfo;
import com.dranoren.dkwgames.bean.PortraitFrameBean;
import com.dranoren.dkwgames.bean.event.PortraitFrameChangeEvent;
import com.dranoren.dkwgames.mvp.presenter.CommunityPortraitFramePresenter;
import com.dranoren.dkwgames.mvp.view.CommunityPortraitFrameView;
import com.dranoren.dkwgames.utils.DateUtils;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class CommunityPortraitFrameActivity extends BaseActivity implements CommunityPortraitFrameView {

    private ImageView imgReturn;
    private TextView tvTitle;
    private RecyclerView rv;

    private ImageView imgPortraitFrame;
    private ImageView imgState;
    private ImageView imgName;
    private TextView tvLimitedTime;
    private TextView tvSketch;
    private Button btnChange;
    private ConstraintLayout clContent;

    private CommunityPortraitFrameAdapter mAdapter;
    /**
     * Column count of the grid set up in initData.
     */
    private int SPAN_COUNT = 4;

    private CommunityPortraitFramePresenter mPresenter;
    private PagingHelper pagingHelper;

    /**
     * Last non-null list passed to setList; every position field indexes into its getData() list,
     * and setContent and initContent do nothing while it is null.
     */
    private PortraitFrameBean bean;

    // 未装饰时的位置为NOT_ADORN
    private int NOT_ADORN = -1;
    // 初始原选中的头像框位置，若未装饰，原位置为NOT_ADORN
    private int originalPosition = NOT_ADORN;
    // 选中头像框的位置
    private int selectPosition = NOT_ADORN;
    // 已发送修改请求时选中的头像框位置
    private int requestPosition = NOT_ADORN;

    // 限时，未获得显示”未获得“，有期限显示剩余时间，永久显示”永久“
    private String limitedTime = "未获得";
    // 头像框获得途径的跳转地址，为空表示无跳转
    private String jumpAction;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_portrait_frame;
    }

    @Override
    public void initView() {
        imgReturn = findViewById(R.id.img_return);
        tvTitle = findViewById(R.id.tv_title);
        rv = findViewById(R.id.rv);

        imgPortraitFrame = findViewById(R.id.img_portrait_frame);
        imgState = findViewById(R.id.img_state);
        imgName = findViewById(R.id.img_name);
        tvLimitedTime = findViewById(R.id.tv_limited_time);
        tvSketch = findViewById(R.id.tv_sketch);
        btnChange = findViewById(R.id.btn_change);
        clContent = findViewById(R.id.cl_content);

    }

    @Override
    public void initData() {
        tvTitle.setText("头像框");

        mAdapter = new CommunityPortraitFrameAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(mAdapter);
        mPresenter = new CommunityPortraitFramePresenter();
        mPresenter.attachView(this);
        // Paging is turned off on the helper, so the whole list comes in one load, and a refresh
        // from the helper just runs request() again.
        pagingHelper = new PagingHelper(this, mAdapter, new PagingHelper.OnPagingRefreshListener() {
            @Override
            public void onRefresh(PageInfo pageInfo) {
                request();
            }
        }, null);
        pagingHelper.setPagingEnable(false);
        request();
    }

    /**
     * Asks the presenter for the frame list; the answer arrives in setList.
     */
    private void request() {
        mPresenter.getFrameList();
    }

    @Override
    public void initListener() {
        imgReturn.setOnClickListener(this);
        btnChange.setOnClickListener(this);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public void setViewClick(int id) {
        switch (id) {
            case R.id.img_return:
                finish();
                break;
            case R.id.btn_change:
                // limitedTime was set by the last setContent call, so this tests the frame now
                // shown in the preview; an expired frame also keeps "未获得" and is blocked here.
                if (limitedTime.equals("未获得")) {
                    if (TextUtils.isEmpty(jumpAction)) {
                        ToastUtil.showToast("您暂未获得该头像框");
                    } else {
                        ToastUtil.showClickJumpToast(this, "您暂未获得该头像框，点击前往获取", jumpAction);
                    }
                } else if (selectPosition == originalPosition) {
                    requestPosition = selectPosition;
                    mPresenter.modifyUserInfo("-1");
                } else {
                    requestPosition = selectPosition;
                    mPresenter.modifyUserInfo(bean.getData().get(selectPosition).getId());
                }
                break;
            default:
                break;
        }
    }

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // Only moves the preview; nothing is sent until the change button is pressed.
            selectPosition = position;
            setContent(selectPosition);
        }
    };

    @Override
    public void setList(PortraitFrameBean bean) {
        List<PortraitFrameBean.DataBean> list = new ArrayList<>();
        // A null bean hides the preview and the button and loads an empty list, while the earlier
        // stored bean stays in place.
        if (bean != null) {
            list = bean.getData();
            this.bean = bean;
            clContent.setVisibility(View.VISIBLE);
            btnChange.setVisibility(View.VISIBLE);
            initContent();
        } else {
            clContent.setVisibility(View.GONE);
            btnChange.setVisibility(View.GONE);
        }
        pagingHelper.adapterLoadData(list, R.layout.default_no_data);
    }

    /**
     * Runs after each new list; if no item is marked worn, setContent(NOT_ADORN) then selects and
     * shows item 0.
     */
    private void initContent() {
        if (bean == null) {
            return;
        }
        // The first item marked "1" is taken as the worn frame. If none is marked,
        // originalPosition is NOT_ADORN.
        originalPosition = NOT_ADORN;
        for (int i = 0; i < bean.getData().size(); i++) {
            if (bean.getData().get(i).getIs_use().equals("1")) {
                selectPosition = i;
                originalPosition = selectPosition;
                break;
            }
        }
        setContent(originalPosition);
    }

    private void setContent(int position) {
        if (bean == null) {
            return;
        }
        PortraitFrameBean.DataBean dataBean;
        // 未装饰需要取第一个头像框为默认展示
        if (NOT_ADORN == position) {
            position = 0;
            selectPosition = 0;
        }
        // A position outside the list makes get throw; it is caught and the method returns without
        // touching the preview, for example position 0 on an empty list.
        try {
            dataBean = bean.getData().get(position);
        } catch (Exception e) {
            dataBean = null;
        }
        if (dataBean == null) {
            return;
        }

        GlideUtils.setPictureWithNoBg(this, imgPortraitFrame, dataBean.getPic(), ImageView.ScaleType.FIT_XY);
        GlideUtils.setPictureWithNoPlaceholder(this, imgName, dataBean.getFont_pic(), ImageView.ScaleType.FIT_XY);

        // An empty time means the frame is not owned, which takes priority over is_use.
        if (TextUtils.isEmpty(dataBean.getTime())) {
            imgState.setImageResource(R.drawable.tap_portrait_frame_notget);
        } else if ("1".equals(dataBean.getIs_use())) {
            imgState.setImageResource(R.drawable.tap_portrait_frame_using);
        } else {
            imgState.setImageResource(R.drawable.tap_portrait_frame_unused);
        }

        limitedTime = "未获得";
        jumpAction = dataBean.getJump_address();
        // An overdue_time of "0" means permanent; any other value is read as seconds and
        // multiplied by 1000 to compare with the millisecond clock. Example: a value 2 hours ahead
        // of now gives 7,200,000 ms, which DateUtils turns into remaining-time text; a value at or
        // before now leaves "未获得".
        if (!TextUtils.isEmpty(dataBean.getTime()) && !TextUtils.isEmpty(dataBean.getOverdue_time())) {
            if (dataBean.getOverdue_time().equals("0")) {
                limitedTime = "永久";
            } else {
                long spaceMilliseconds = NumberUtils.parseLong(dataBean.getOverdue_time()) * 1000 - System.currentTimeMillis();
                if (spaceMilliseconds > 0) {
                    limitedTime = DateUtils.getDayAndHour(spaceMilliseconds);
                }
            }
        }
        tvLimitedTime.setText(limitedTime);

        tvSketch.setText(dataBean.getSketch());

        // The worn frame offers take-down; any other frame offers adorn.
        if (position == originalPosition) {
            btnChange.setText(R.string.gb_take_down);
        } else {
            btnChange.setText(R.string.gb_adorn);
        }
    }

    @Override
    public void changeResult(boolean success) {
        // Example: original 2 and request 5 clears item 2, marks item 5 worn and makes 5 the
        // original; original 2 and request 2 clears item 2 and sets original to NOT_ADORN. With
        // nothing worn (original -1), the first block is skipped and only the requested item is
        // marked.
        if (success) {
            if (originalPosition != NOT_ADORN) {
                bean.getData().get(originalPosition).setIs_use("0");
                mAdapter.notifyItemChanged(originalPosition, bean);
            }
            if (requestPosition != originalPosition) {
                bean.getData().get(requestPosition).setIs_use("1");
                mAdapter.notifyItemChanged(requestPosition, bean);
                btnChange.setText(R.string.gb_take_down);
                originalPosition = requestPosition;
            } else {
                btnChange.setText(R.string.gb_adorn);
                originalPosition = NOT_ADORN;
            }

            // Redraws the preview from the updated flags, so the state icon and button text follow
            // the new original position.
            setContent(selectPosition);
            // 发送头像框变更通知
            RxBus.get().post(new PortraitFrameChangeEvent());
        } else {
            ToastUtil.showToast("修改失败");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
