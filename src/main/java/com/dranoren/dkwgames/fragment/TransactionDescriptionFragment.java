/*
 * Fills three text views with the trading process, buyer notes and seller notes. Each text is
 * fetched from a server-configured dictionary by its type key and shown as HTML.
 */
package com.dranoren.dkwgames.fragment;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.manage.DictionariesManage;

/**
 * 交易说明：交易流程、买家须知、卖家须知，文字由后台字典配置
 */
public class TransactionDescriptionFragment extends BaseFragment {

    private TextView tv_transaction_description, tv_buyers, tv_sellers;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_transaction_description;
    }

    @Override
    public void initView() {
        tv_transaction_description = rootView.findViewById(R.id.tv_transaction_description);
        tv_buyers = rootView.findViewById(R.id.tv_buyers);
        tv_sellers = rootView.findViewById(R.id.tv_sellers);
    }

    @Override
    public void initData() {
        showDictText("transactionDescription", tv_transaction_description);
        showDictText("buyersNeedToKnow", tv_buyers);
        // Keys are passed exactly as written, including their case, and must match the configured
        // dictionary types.
        showDictText("SellersNeedToKnow", tv_sellers);
    }

    /**
     * 取字典的第一条文字按 HTML 显示；没有配置时保持原样
     */
    private void showDictText(String type, TextView textView) {
        DictionariesManage.getInstance().getDictionariesText(type, dictBean -> {
            // Only the first entry of a dictionary is shown; any later entries are ignored.
            if (dictBean == null || dictBean.getData() == null || dictBean.getData().size() < 1) return;
            String text = dictBean.getData().get(0).getDict_value();
            // On API 24 and up the compact HTML mode is used; the one-argument fromHtml,
            // deprecated from that level, is used only below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(text));
            }
        });
    }

    @Override
    public void initViewListener() {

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
}
