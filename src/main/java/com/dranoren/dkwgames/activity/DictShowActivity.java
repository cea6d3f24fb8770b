/*
 * Shows a text page whose title comes from the launching intent and whose body is dictionary text
 * fetched by type through DictionariesManage. The text arrives in a callback and is rendered as
 * HTML into tv_content, and the back icon closes the page.
 */
package com.dranoren.dkwgames.activity;

import android.os.Build;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.manage.DictionariesManage;

/**
 * 文字字典说明页：标题 jump_page_flag，内容为字典 jump_page_string_data 的文字（HTML）
 */
public class DictShowActivity extends BaseActivity {

    private ImageView img_return;                                                                   // 返回图标
    private TextView tv_title;                                                                      // 标题
    private TextView tv_content;                                                                    // 字典内容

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
    public void initListener() {
        img_return.setOnClickListener(this);
    }

    @Override
    public void initData() {
        tv_title.setText(getIntent().getStringExtra("jump_page_flag"));
        String dictType = getIntent().getStringExtra("jump_page_string_data");
        // The callback receives the result later. Only the first entry of its data list is used,
        // and a null first entry leaves the content empty.
        DictionariesManage.getInstance().getDictionariesText(dictType, dictBean -> {
            if (dictBean.getData().get(0) != null) {
                String text = dictBean.getData().get(0).getDict_value_toString();
                // From Android N the flagged overload is used in compact mode, which separates
                // block elements with single line breaks. Older versions only have the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_content.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    tv_content.setText(Html.fromHtml(text));
                }
            }
        });
    }

    @Override
    public void setViewClick(int id) {
        if (id == R.id.img_return) {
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
