/*
 * Shows one VIP gift list in a RecyclerView, chosen by the type given to the constructor or to
 * setType. For the holiday type it asks a VipPrivilegePresenter for rows, which come back through
 * the VipPrivilegeFragmentView callbacks. For other types it uses getDataByType, which has fixed
 * rows only for type 6. It also sets a title and an HTML description taken from the
 * "vipPermission" dictionary entry whose index is the type. Tapping a row's receive button sends a
 * claim through VipModul. On code 15 the row is marked received, the user's stored amount grows
 * and MyUnReadUserInfoEvent is posted over RxBus.
 */
package com.dranoren.dkwgames.fragment;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VipHolidayGiftAdapter;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.VipLevelGiftBean;
import com.dranoren.dkwgames.bean.event.MyUnReadUserInfoEvent;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.DictionariesManage;
import com.dranoren.dkwgames.mvp.modul.http.VipModul;
import com.dranoren.dkwgames.mvp.presenter.VipPrivilegePresenter;
import com.dranoren.dkwgames.mvp.view.VipPrivilegeFragmentView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.DkwConstants;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.divider.SpaceItemDecoration;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class VipHolidayGiftFragment extends BaseFragment implements VipPrivilegeFragmentView {

    private int type;
    private ImageView img;
    private TextView tv_title,tv;
    private RecyclerView recyclerView;
    private VipHolidayGiftAdapter vipAdapter;
    private VipPrivilegePresenter presenter;
    /**
     * Stays false until initData has created the presenter and adapter. Until then updata does
     * nothing, so a setType call only stores the type and initData applies it later.
     */
    private boolean isInit = false;

    public VipHolidayGiftFragment() {
    }

    public VipHolidayGiftFragment(int type) {
        this.type = type;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_vip_holiday_gift;
    }

    @Override
    public void setViewClick(int resId) {

    }

    @Override
    public void initView() {
        img = rootView.findViewById(R.id.img_vip_icon);
        tv_title = rootView.findViewById(R.id.tv_title);
        tv = rootView.findViewById(R.id.tv);
    }

    @Override
    public void initViewListener() {
        // Uses vipAdapter, which initData creates, so this must run after initData or it throws.
        vipAdapter.addChildClickViewIds(R.id.tv_receive);
        vipAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VipLevelGiftBean.DataBean.RowsBean item = (VipLevelGiftBean.DataBean.RowsBean) adapter.getItem(position);
            // A null action id becomes an empty string so the later trim and parse never receive
            // null.
            String actionId =  item.getAction_id()==null? "" : item.getAction_id();
            String dictName = item.getDict_name();
            String appId = UserLoginInfo.getInstance().getUserId();
            // A claim is sent only when the row has a dictionary name and is marked CAN_RECEIVE;
            // any other tap is ignored.
            if (!TextUtils.isEmpty(dictName) && item.getIsReceive() == DkwConstants.CAN_RECEIVE) {
                // The description is the row's dict_use plus a suffix that depends on whether this
                // fragment shows the upgrade gift type.
                String actionDrc = item.getDict_use() + (this.type == DkwConstants.VIP_UPDATE_GIFT?"升级礼包领取":"节日礼包领取");
                // Passes both the trimmed action id and the raw one, which may be null. The call
                // is retried through RxJavaRetryWhere and run through
                // RxSchedulers.observableIO2Main().
                VipModul.getInstance().submitMemberOrder(this.type, appId, dictName, actionId.trim(), actionDrc, item.getType(), item.getAction_id())
                        .retryWhen(new RxJavaRetryWhere()).compose(RxSchedulers.observableIO2Main())
                        .subscribe(new MyRxObserver<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean ttBaseBean) {
                                // Only response code 15 counts as a successful claim; every other
                                // code shows the server message.
                                if (ttBaseBean.getCode() == 15) {
                                    item.setIsReceive(1);
                                    // Marks the row received and redraws just that position, with
                                    // the item as payload.
                                    vipAdapter.notifyItemChanged(position, item);
                                    // Adds the trimmed action id, parsed by NumberUtils.parseInt,
                                    // to the amount held in UserLoginInfo, then tells listeners
                                    // the user info changed.
                                    UserLoginInfo.getInstance().setAmount(UserLoginInfo.getInstance().getAmount()+NumberUtils.parseInt(actionId.trim()));
                                    ToastUtil.showToast("领取成功");
                                    RxBus.get().post(new MyUnReadUserInfoEvent());
                                } else {
                                    // Uses a fixed failure text when the server sends no message.
                                    String msg = ttBaseBean.getMessage() == null ? "领取失败" : ttBaseBean.getMessage();
                                    ToastUtil.showToast(msg);
                                    LogUtil.e("礼包领取失败：" + ttBaseBean.getCode());
                                }
                            }

                            @Override
                            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                                // On a request error the row stays claimable and only a toast is
                                // shown.
                                ToastUtil.showToast("领取失败");
                                LogUtil.e("礼包领取失败：" + e.getMessage());
                            }
                        });
            }
        });
    }

    @Override
    public void initData() {
        presenter = new VipPrivilegePresenter();
        // The presenter is attached before updata because the holiday type requests data from it
        // straight away.
        presenter.attachView(this);
        recyclerView = rootView.findViewById(R.id.rv);
        vipAdapter = new VipHolidayGiftAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(vipAdapter);
        // Adds 13 dp of space between rows, converted to pixels.
        recyclerView.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(13f)));
        isInit = true;
        // Fills the list for the type stored before initialization.
        updata();
    }

    private void updata() {
        if (isInit) {
            // Holiday rows come from the presenter and arrive in setHolidayGiftData. Other types
            // are filled at once from getDataByType, which gives an empty list for any type but 6.
            if (type == DkwConstants.VIP_HOLIDAY_GIFT) {
                vipAdapter.setShowReceive(true);
                presenter.getHolidayGiftData();
            } else {
                vipAdapter.setList(getDataByType(type));
            }
            // Only these three types set a title; any other type keeps the text already in
            // tv_title.
            switch (type) {
                case DkwConstants.VIP_UPDATE_GIFT:
                    tv_title.setText("白银VIP以上可享受");
                    break;
                case DkwConstants.VIP_HOLIDAY_GIFT:
                    tv_title.setText("黑铁VIP以上可享受");
                    break;
                case 6:
                    tv_title.setText("黄金VIP以上可享受");
                    break;
            }
            DictionariesManage.getInstance().getDictionariesText("vipPermission", dictBean -> {
                // The type is used as an index into the dictionary list, so the size check skips
                // the description when the type is not below the list size.
                if (dictBean.getData() != null && type < dictBean.getData().size()) {
                    Spanned span;
                    // On API 24 and above the compact HTML mode is used; older versions use the
                    // one-argument fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        span = Html.fromHtml(dictBean.getData().get(type).getDict_value_toString(), Html.FROM_HTML_MODE_COMPACT);
                    }else{
                        span = Html.fromHtml(dictBean.getData().get(type).getDict_value_toString());
                    }
                    tv.setText(span);
                }
            });
        }
    }

    @Override
    public void setType(int type) {
        LogUtil.v(TAG,"type = " + type);
        this.type = type;
        updata();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    /**
     * Returns a new list each call. For any type but 6 it is empty.
     */
    public List<VipLevelGiftBean.DataBean.RowsBean> getDataByType(int type){
        List<VipLevelGiftBean.DataBean.RowsBean> list = new ArrayList<>();
        String[] levelNames = null;
        String[] coinRewards = null;

        switch (type){
            case 6:
                // levelNames and coinRewards are parallel arrays of equal length. Index i pairs a
                // level name with its coin amount, for example index 0 pairs "黄金" with "300咖币".
                levelNames = new String[]{"黄金","铂金","钻石","星钻","星耀","大师","宗师","王者","至尊"};
                coinRewards = new String[]{"300咖币","500咖币","1000咖币","2000咖币","3000咖币","3500咖币","4000咖币","4500咖币","5000咖币"};
                break;
        }

        // Only type 6 has built-in rows
        if (levelNames == null) {
            return list;
        }

        // Builds one row per level, so type 6 gives nine rows with dict_use set to the level name
        // and dict_value set to the reward text.
        for (int i = 0; i < levelNames.length; i++) {
            VipLevelGiftBean.DataBean.RowsBean rowsBean = new VipLevelGiftBean.DataBean.RowsBean();
            rowsBean.setDict_use(levelNames[i]);
            rowsBean.setDict_value(coinRewards[i]);
            list.add(rowsBean);
        }

        return list;
    }

    @Override
    public void setKaCoinUseData(List<VipLevelGiftBean.DataBean.RowsBean> result) {
        // A null result is ignored and the current list stays on screen.
        if (result != null) vipAdapter.setList(result);
    }

    @Override
    public void setUpdateGiftData(List<VipLevelGiftBean.DataBean.RowsBean> result) {
        // Turns on the receive button before showing the rows; a null result leaves the list
        // unchanged.
        if (result != null){
            vipAdapter.setShowReceive(true);
            vipAdapter.setList(result);
        }
    }

    @Override
    public void setHolidayGiftData(List<VipLevelGiftBean.DataBean.RowsBean> result) {
        if (result != null){
            vipAdapter.setShowReceive(true);
            vipAdapter.setList(result);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached in onDestroy, not onDestroyView, so it stays attached while
        // only the view is torn down.
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }
}
