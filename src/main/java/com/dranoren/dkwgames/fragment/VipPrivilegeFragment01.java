/*
 * Shows one VIP privilege page: a title, an HTML description and a list of gift rows, all chosen
 * by `type`. `initData` builds the presenter and adapter, sets `isInit`, then calls `updata`.
 * `setType` may arrive before that; it only stores the type until `initData` runs. For the
 * holiday-gift type the rows come back from the presenter through `setHolidayGiftData`; any other
 * type gets rows built locally by `getDataByType`. Tapping a row's receive button submits an order
 * through `VipModul`, and on success the row, the user's coin amount and the "my" page are
 * updated.
 */
package com.dranoren.dkwgames.fragment;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VipTimeLineAdapter;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.VipLevelGiftBean;
import com.dranoren.dkwgames.bean.event.MyUnReadUserInfoEvent;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.DictionariesManage;
import com.dranoren.dkwgames.mvp.modul.http.VipModul;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.dranoren.dkwgames.mvp.presenter.VipPrivilegePresenter;
import com.dranoren.dkwgames.mvp.view.VipPrivilegeFragmentView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.DkwConstants;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP特权页--时间线列表
 */
public class VipPrivilegeFragment01 extends BaseFragment implements VipPrivilegeFragmentView {

    /**
     * Created in `initData` and detached in `onDestroy`; it returns gift lists through the
     * `VipPrivilegeFragmentView` callbacks below.
     */
    private VipPrivilegePresenter presenter;

    /**
     * Chooses the list source and the title. It is also the index into the "vipPermission"
     * dictionary list, and it is sent as the first argument of `submitMemberOrder`.
     */
    private int type;
    /**
     * Stays false until `initData` has created the adapter and presenter, so an early `setType`
     * call does not reach null views.
     */
    private boolean isInit = false;
    
    private RecyclerView recyclerView;
    private VipTimeLineAdapter vipAdapter;
    private ImageView img;
    private TextView tv_title,tv;

    public VipPrivilegeFragment01(){
        
    }
    
    public VipPrivilegeFragment01(int position) {
        this.type = position;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_vip_privilege_01;
    }

    @Override
    public void initView() {
        img = rootView.findViewById(R.id.img_vip_icon);
        tv_title = rootView.findViewById(R.id.tv_title);
        tv = rootView.findViewById(R.id.tv);
    }

    @Override
    public void initData() {
        presenter = new VipPrivilegePresenter();
        presenter.attachView(this);

        recyclerView = rootView.findViewById(R.id.rv);
        vipAdapter = new VipTimeLineAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(vipAdapter);

        isInit = true;
        updata();
    }

    @Override
    public void initViewListener() {

        vipAdapter.addChildClickViewIds(R.id.tv_receive);

        // Rows are fetched by adapter position, so `position` must still match the row when the
        // callback runs.
        vipAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VipLevelGiftBean.DataBean.RowsBean item = (VipLevelGiftBean.DataBean.RowsBean) adapter.getItem(position);

            // A null action id becomes "" so the later `trim` and `parseInt` have a string to work
            // on. The last `submitMemberOrder` argument still passes the raw getter value.
            String actionId = item.getAction_id() == null ? "" : item.getAction_id();
            String subId = item.getDict_name();
            String uuid = UserLoginInfo.getInstance().getUserId();

            // Taps are ignored unless the row has a dictionary name and its receive state equals
            // `CAN_RECEIVE`.
            if (!TextUtils.isEmpty(subId) && item.getIsReceive() == DkwConstants.CAN_RECEIVE) {
                // For example, if dict_use is "A", the update-gift type sends "A升级礼包领取" and every
                // other type sends "A节日礼包领取".
                String reason = item.getDict_use() + (type == DkwConstants.VIP_UPDATE_GIFT ? "升级礼包领取" : "节日礼包领取");
                // The request is retried through `RxJavaRetryWhere` and composed with
                // `observableIO2Main` before `MyRxObserver` receives either the result or the
                // error.
                VipModul.getInstance()
                        .submitMemberOrder(
                                type,
                                uuid,
                                subId,
                                actionId.trim(),
                                reason,
                                item.getType(),
                                item.getAction_id())
                        .retryWhen(new RxJavaRetryWhere())
                        .compose(RxSchedulers.observableIO2Main())
                        .subscribe(new MyRxObserver<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                // Only response code 15 counts as a successful claim; any other
                                // code falls through to the failure toast.
                                if (baseBean.getCode() == 15) {
                                    // The row is marked received locally and redrawn with `item`
                                    // as the payload; the list is not refetched.
                                    item.setIsReceive(1);
                                    vipAdapter.notifyItemChanged(position, item);

                                    // 增加卡币账户数量
                                    int coinCount = UserLoginInfo.getInstance().getAmount() + NumberUtils.parseInt(actionId.trim());
                                    // The coin amount is the current amount plus the trimmed
                                    // action id, e.g. 100 plus " 50 " gives 150.
                                    UserLoginInfo.getInstance().setAmount(coinCount);

                                    ToastUtil.showToast("领取成功");
                                    
                                    // 通知我的页更新信息
                                    RxBus.get().post(new MyUnReadUserInfoEvent());

                                } else {
                                    // Falls back to a generic failure text when the server sends
                                    // no message.
                                    String message = baseBean.getMessage() == null ? "领取失败" : baseBean.getMessage();
                                    ToastUtil.showToast(message);
                                    LogUtil.e("礼包领取失败：" + baseBean.getCode());
                                }
                            }

                            @Override
                            public void onError(Throwable e, ExceptionHandle.ResponeThrowable throwable) {
                                // Transport or parsing errors only toast and log; the row keeps
                                // its receivable state.
                                ToastUtil.showToast("领取失败");
                                LogUtil.e("礼包领取失败：" + e.getMessage());
                            }
                        });
            }

        });
    }

    /**
     * Runs from both `initData` and `setType`; the `isInit` guard makes the first call before view
     * creation a no-op.
     */
    private void updata() {
        if (isInit) {

            if (type == DkwConstants.VIP_HOLIDAY_GIFT) {
                vipAdapter.setShowReceive(true);
                presenter.getHolidayGiftData();
            } else {
                // `getDataByType` only fills rows for type 6; any other type here sets an empty
                // list.
                vipAdapter.setList(getDataByType(type));
            }
            
                // Any type other than the two gift types and 6 keeps whatever title the layout or
                // an earlier call left.
                if(type == DkwConstants.VIP_UPDATE_GIFT || type == DkwConstants.VIP_HOLIDAY_GIFT){
                    tv_title.setText("白银VIP以上可享受");
                }else if(type == 6){
                    tv_title.setText("黄金VIP以上可享受");
                }

            // The fetched list is indexed by `type`; a null list or a short list leaves `tv`
            // unchanged. API N and later parse in compact mode, and earlier versions use the older
            // single-argument overload.
            DictionariesManage.getInstance().getDictionariesText(
                    // 获取VIP特权数据
                    "vipPermission",
                    bean -> {
                        if (bean.getData() != null) {
                            // For example, type 6 needs at least 7 dictionary entries before any
                            // text is shown.
                            if (type < bean.getData().size()) {
                                CharSequence text;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    text = Html.fromHtml(bean.getData().get(type).getDict_value_toString(), Html.FROM_HTML_MODE_COMPACT);
                                } else {
                                    text = Html.fromHtml(bean.getData().get(type).getDict_value_toString());
                                }
                                tv.setText(text);
                            }
                        }
                    }
            );

        }
    }

    @Override
    public void dimissLoading() {

    }

    /**
     * Stores the new type and redraws at once if the views already exist.
     */
    @Override
    public void setType(int type) {
        LogUtil.v(TAG, "type = " + type);
        this.type = type;
        updata();
    }

    /**
     * Splits the anniversary preference into rows by CRLF, then splits each line at its first
     * colon. "A:1\r\nB:x:y" gives uses [A, B] and values [1, x:y]. A line without a colon makes
     * `substring(0, -1)` throw; the exception is caught, and rows parsed before that line are
     * kept.
     */
    public List<VipLevelGiftBean.DataBean.RowsBean> getDataByType(int type) {
        String value = null;

        List<String> useList = new ArrayList<>();
        List<String> valueList = null;

        switch (type) {
            case 6:
                value = SharedPerferenceModul.getVipAnniversary();
                if (!TextUtils.isEmpty(value) ) {
                    // 每行格式为 "名称:内容"
                    String[] split = value.split("\r\n");
                    useList = new ArrayList<>();
                    valueList = new ArrayList<>();

                    try {
                        for (String s : split) {
                            useList.add(s.substring(0, s.indexOf(":")));
                            valueList.add(s.substring(s.indexOf(":") + 1, s.length()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast("会员日礼获取异常，请稍后重试");
                    }
                } else {
                    ToastUtil.showToast("会员日礼获取异常，请稍后重试");
                }
                break;
        }

        List<VipLevelGiftBean.DataBean.RowsBean> list = new ArrayList<>();

        // Both lists gain an entry only together, since the second substring cannot fail once the
        // first has succeeded, so `valueList.get(i)` stays in range.
        if (useList != null && useList.size() > 0 && valueList != null && valueList.size() > 0) {
            for (int i = 0; i < useList.size(); i++) {
                VipLevelGiftBean.DataBean.RowsBean rowsBean = new VipLevelGiftBean.DataBean.RowsBean();
                rowsBean.setDict_use(useList.get(i));
                rowsBean.setDict_value(valueList.get(i));
                list.add(rowsBean);
            }
        }

        return list;
    }

    /**
     * A null list is ignored and the current rows stay; unlike the gift callbacks, this one does
     * not turn on the receive button.
     */
    @Override
    public void setKaCoinUseData(List<VipLevelGiftBean.DataBean.RowsBean> list) {
        if (list != null) {
            vipAdapter.setList(list);
        }
    }

    @Override
    public void setUpdateGiftData(List<VipLevelGiftBean.DataBean.RowsBean> list) {
        if (list != null) {
            vipAdapter.setShowReceive(true);
            vipAdapter.setList(list);
        }
    }

    /**
     * Result of `getHolidayGiftData` started in `updata`; the receive button is enabled again
     * before the rows are set.
     */
    @Override
    public void setHolidayGiftData(List<VipLevelGiftBean.DataBean.RowsBean> list) {
        if (list != null) {
            vipAdapter.setShowReceive(true);
            vipAdapter.setList(list);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setViewClick(int viewId) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The presenter is detached before super so that its callbacks stop reaching this fragment.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
