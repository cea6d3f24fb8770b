/*
 * Shows a fixed title and the rule text stored under the dictionary key welfareCardExplain,
 * rendered from HTML into a text view; the return icon finishes the page.
 */
package com.dranoren.dkwgames.activity;

import android.os.Build;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.manage.DictionariesManage;

/**
 * 省钱卡说明：超值卡、周卡与月卡的规则，取自字典 welfareCardExplain
 */
public class WelfareCardDescriptionActivity extends BaseActivity {

    private ImageView img_return;
    private TextView tv_title;
    private TextView tv_content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dict_show;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
    }

    @Override
    public void initData() {
        tv_title.setText("省钱卡说明");
        DictionariesManage.getInstance().getDictionariesText("welfareCardExplain", dictBean -> {
            // Only the first entry's value is used; null data, an empty list or a null first entry
            // leave the content blank.
            if (dictBean.getData() != null && dictBean.getData().size() > 0 && dictBean.getData().get(0) != null) {
                String text = dictBean.getData().get(0).getDict_value_toString();
                // The form of Html.fromHtml that takes flags exists from API 24 (N), so older
                // systems use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_content.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    tv_content.setText(Html.fromHtml(text));
                }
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

    }

    @Override
    public void dimissLoading() {

    }
}
