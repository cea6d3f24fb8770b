/*
 * Shows a text-only VIP privilege page: a title, an HTML description from the "vipPermission"
 * dictionary indexed by `type`, and, for types 7 and 8, two extra lines filled from other
 * dictionary keys. `initData` sets the defaults, marks the views ready and calls `updata`.
 * `setType` stores the type and redraws only after that point. The list callbacks from
 * `VipPrivilegeFragmentView` are empty here, and the bottom button opens the coupon list.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.MyCouponsListActivity;
import com.dranoren.dkwgames.bean.CouponBean;
import com.dranoren.dkwgames.bean.CouponMultipleBean;
import com.dranoren.dkwgames.bean.VipLevelGiftBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.DictionariesManage;
import com.dranoren.dkwgames.mvp.view.VipPrivilegeFragmentView;
import com.dranoren.dkwgames.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipPrivilegeFragment02 extends BaseFragment implements VipPrivilegeFragmentView {

    /**
     * Chooses the extra lines and indexes the "vipPermission" list.
     */
    private int type;
    /**
     * Guards `updata` until `initView` and `initData` have run, so `setType` can be called before
     * the views exist.
     */
    private boolean isInit = false;

    /**
     * `tv_kefu_qq` and `tv_fuwu` are bound to `tv_01` and `tv_02`. `initData` hides them, and
     * `updata` only ever makes them visible.
     */
    private TextView tv_title,tv,tv_kefu_qq,tv_fuwu;

    public VipPrivilegeFragment02() {
        
    }
    
    public VipPrivilegeFragment02(int position) {
        this.type = position;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_vip_privilege_02;
    }

    @Override
    public void initView() {
        tv_title = rootView.findViewById(R.id.tv_title);
        tv = rootView.findViewById(R.id.tv);
        tv_kefu_qq = rootView.findViewById(R.id.tv_01);
        tv_fuwu = rootView.findViewById(R.id.tv_02);
    }

    @Override
    public void initData() {
        // Defaults are set before `updata`, which replaces the title only for type 8.
        tv_title.setText("全部VIP都可享受");
        tv_kefu_qq.setVisibility(View.GONE);
        tv_fuwu.setVisibility(View.GONE);

        isInit = true;
        updata();
    }

    @Override
    public void initViewListener() {
        // The fragment itself is the listener; `setViewClick` has the matching `tv_bottom` case.
        rootView.findViewById(R.id.tv_bottom).setOnClickListener(this);
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            case R.id.tv_bottom:
                Intent intent = new Intent(mContext, MyCouponsListActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void setType(int type) {
        LogUtil.v(TAG, "type = " + type);
        this.type = type;
        updata();
    }

    private void updata() {
        if (isInit) {
            switch (type){
                // The level drops its first character before parsing, e.g. "V5" gives 5. An empty
                // level stays 0, and a remainder that is not a number makes `Integer.valueOf`
                // throw.
                case 8:
                    int level = 0;
                    if (!TextUtils.isEmpty(UserLoginInfo.getInstance().getVipLevel())) {
                        // 等级格式为前缀字母加数字，取数字部分
                        level = Integer.valueOf(UserLoginInfo.getInstance().getVipLevel().substring(1));
                    }

                    // Both extra lines appear only from level 4 upward; below that they stay as
                    // they were.
                    if (level >= 4) {
                        tv_kefu_qq.setVisibility(View.VISIBLE);
                        tv_fuwu.setVisibility(View.VISIBLE);
                        showDictText("exclusive_manager", tv_kefu_qq);
                        showDictText("customer_service_time", tv_fuwu);
                    }

                    tv_title.setText("铂金VIP以上享受");
                    break;
                // Type 7 shows both lines regardless of level and keeps the current title.
                case 7:
                    tv_kefu_qq.setVisibility(View.VISIBLE);
                    tv_fuwu.setVisibility(View.VISIBLE);
                    showDictText("green_channel", tv_kefu_qq);
                    showDictText("customer_service_time", tv_fuwu);
                    break;
            }

            // Unlike the list page, a missing entry or an out-of-range type hides `tv`, so a page
            // with no entry shows no empty description.
            DictionariesManage.getInstance().getDictionariesText(
                    // 获取VIP特权数据
                    "vipPermission",
                    bean -> {
                        if (bean.getData() != null && type < bean.getData().size()) {
                            tv.setVisibility(View.VISIBLE);
                            CharSequence text;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                text = Html.fromHtml(bean.getData().get(type).getDict_value_toString(), Html.FROM_HTML_MODE_COMPACT);
                            } else {
                                text = Html.fromHtml(bean.getData().get(type).getDict_value_toString());
                            }
                            tv.setText(text);
                        } else {
                            tv.setVisibility(View.GONE);
                        }
                    }
            );


        }
    }

    /*
        显示该字典类型的第一条文本
     */
    public void showDictText(String type, TextView textView) {
        // Only the first entry of the given dictionary key is used, and nothing changes when it is
        // missing. Below API N the raw value is set without HTML parsing.
        DictionariesManage.getInstance().getDictionariesText(
                type,
                bean -> {
                    if (bean.getData() != null && bean.getData().size() > 0
                            && bean.getData().get(0) != null) {
                        CharSequence text;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            text = Html.fromHtml(bean.getData().get(0).getDict_value_toString(), Html.FROM_HTML_MODE_COMPACT);
                        } else {
                            text = bean.getData().get(0).getDict_value_toString();
                        }
                        textView.setText(text);
                    }
                }
        );
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    public List<HashMap<String, String>> getDataByType(int type) {
        return null;
    }

    @Override
    public void setKaCoinUseData(List<VipLevelGiftBean.DataBean.RowsBean> list) {

    }

    @Override
    public void setUpdateGiftData(List<VipLevelGiftBean.DataBean.RowsBean> list) {

    }

    @Override
    public void setHolidayGiftData(List<VipLevelGiftBean.DataBean.RowsBean> list) {

    }

    /**
     * Wraps each coupon as a multi-type item with item type 1, keeping the input order; null or
     * empty input gives an empty list.
     */
    public static List<CouponMultipleBean> getMultipleItemData(List<CouponBean> data) {
        List<CouponMultipleBean> list = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (CouponBean item : data) {
                list.add(new CouponMultipleBean(1, item));
            }
        }
        return list;
    }

    /**
     * Colors characters 7 through 12 (end exclusive) in `gb_blue`; text shorter than 13 characters
     * makes `setSpan` throw.
     */
    private SpannableString getClickableSpan(String text) {
        SpannableString spanStr = new SpannableString(text);

        // 可以设置不同的span实现不同的效果，如可点击，可设置背景色，前景色等等
        ForegroundColorSpan colorSpan_one = new ForegroundColorSpan(getResources().getColor(R.color.gb_blue));
        spanStr.setSpan(colorSpan_one, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spanStr;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
