/*
 * Shows the recycle explanation: a title, one image and two HTML text blocks, each fetched by key
 * from DictionariesManage and applied in its callback. Unlike the other explanation screens, these
 * callbacks also check the returned bean for null, and they trim the text before parsing. The back
 * image is the only click handled.
 */
package com.dranoren.dkwgames.activity;

import android.os.Build;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.DictBean;
import com.dranoren.dkwgames.bean.ImageBean;
import com.dranoren.dkwgames.manage.DictionariesManage;
import com.dranoren.dkwgames.utils.GlideUtils;

public class TransactionRecycleDesActivity extends BaseActivity {

    private TextView tvTitle;
    private ImageView imgReturn;
    private ImageView img01;
    private TextView tv02;
    private TextView tv03;

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        imgReturn = findViewById(R.id.img_return);
        img01 = findViewById(R.id.img_01);
        tv02 = findViewById(R.id.tv_02);
        tv03 = findViewById(R.id.tv_03);

    }

    @Override
    public void initData() {
        tvTitle.setText("回收说明");
        //获取后台配置的图片
        DictionariesManage.getInstance().getDictionariesImage("sub_recycle ", imageBean -> {
            // Nothing is loaded unless the bean exists and has at least one entry; only the first
            // entry's img_src is used.
            if (imageBean != null
                    && imageBean.getData() != null
                    && imageBean.getData().size() > 0) {
                GlideUtils.setPictureWithNoBg(TransactionRecycleDesActivity.this, img01, imageBean.getData().get(0).getImg_src(), ImageView.ScaleType.CENTER_INSIDE);
            }
        });

        DictionariesManage.getInstance().getDictionariesText("sub_recycle_seller", dictBean -> {
            if (dictBean != null
                    && dictBean.getData() != null
                    && dictBean.getData().size() >= 1) {
                // Trimming removes spaces or line breaks around the stored value before it is
                // parsed as HTML.
                String text = dictBean.getData().get(0).getDict_value().trim();
                // The two-argument fromHtml exists only from API 24; COMPACT mode uses single line
                // breaks between block elements.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv02.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    tv02.setText(Html.fromHtml(text));
                }
            }
        });

        // Same flow as the seller text, keyed by "sub_recycle_redeem" and written into tv03.
        DictionariesManage.getInstance().getDictionariesText("sub_recycle_redeem", dictBean -> {
            if (dictBean != null
                    && dictBean.getData() != null
                    && dictBean.getData().size() >= 1) {
                String text = dictBean.getData().get(0).getDict_value().trim();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv03.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    tv03.setText(Html.fromHtml(text));
                }
            }
        });
    }

    @Override
    public void initListener() {
        imgReturn.setOnClickListener(this);
    }

    @Override
    public void setViewClick(int vId) {
        // img_return is the only registered view, so all other ids are ignored.
        if (vId == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_recycle_des;
    }
}
