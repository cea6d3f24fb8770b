/*
 * Feedback form with the user's past feedback below it. Each picked image is copied into the app
 * cache, and its path is kept in pictures, up to three. showPictures rebuilds the thumbnail row
 * whenever that list changes. Submit sends the type, text fields, the platform "android" and a
 * copy of the paths. On success the content, remark and pictures are cleared and the history is
 * reloaded from page 1.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.MyFeedbackAdapter;
import com.dranoren.dkwgames.bean.MyFeedbacksBean;
import com.dranoren.dkwgames.mvp.presenter.MyFeedbackPresenter;
import com.dranoren.dkwgames.mvp.view.MyFeedbackView;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的反馈：提交反馈（类型、内容、联系方式，最多三张图片），下方为提交过的反馈与客服回复
 */
public class MyFeedbackActivity extends BaseActivity implements MyFeedbackView {

    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    private static final int REQUEST_PICTURE = 2013;
    private static final int MAX_PICTURES = 3;

    private ImageView img_return;
    private TextView tv_title;
    private RadioGroup rg_type;
    private EditText et_content;
    private EditText et_name;
    private EditText et_phone;
    private EditText et_contact;
    private EditText et_remark;
    private TextView tv_picture_count;
    private LinearLayout ll_pictures;
    private TextView tv_no_data;
    private RecyclerView rv_feedback;

    private MyFeedbackAdapter feedbackAdapter;
    private MyFeedbackPresenter presenter;
    private LoadingDialog loadingDialog;
    // 已选图片的本地路径
    private final ArrayList<String> pictures = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_feedback;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        rg_type = findViewById(R.id.rg_type);
        et_content = findViewById(R.id.et_content);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_contact = findViewById(R.id.et_contact);
        et_remark = findViewById(R.id.et_remark);
        tv_picture_count = findViewById(R.id.tv_picture_count);
        ll_pictures = findViewById(R.id.ll_pictures);
        tv_no_data = findViewById(R.id.tv_no_data);
        rv_feedback = findViewById(R.id.rv_feedback);
    }

    @Override
    public void initData() {
        tv_title.setText("我的反馈");
        feedbackAdapter = new MyFeedbackAdapter();
        rv_feedback.setLayoutManager(new LinearLayoutManager(this));
        rv_feedback.setNestedScrollingEnabled(false);
        rv_feedback.setAdapter(feedbackAdapter);
        // Draws the empty row and the "0/3" count before any picture is chosen.
        showPictures();

        presenter = new MyFeedbackPresenter();
        presenter.attachView(this);
        // Only the first page of past feedback is requested.
        presenter.getMyFeedbacks(1);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        findViewById(R.id.btn_add_picture).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        } else if (viewId == R.id.btn_add_picture) {
            // Checked before the picker opens, so a fourth image can never be picked.
            if (pictures.size() >= MAX_PICTURES) {
                ToastUtil.showToast("最多上传" + MAX_PICTURES + "张图片");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_PICTURE);
        } else if (viewId == R.id.btn_submit) {
            // The dialog shown here is dismissed in submitFeedbackResult.
            showLoading();
            // No field is checked here, and the name, contact and phone fields are sent for every
            // type. The paths are passed as a new list, so clearing pictures later does not change
            // what was submitted.
            presenter.submitFeedbackQuestion(getFeedbackType(),
                    et_name.getText().toString().trim(),
                    et_contact.getText().toString().trim(),
                    et_phone.getText().toString().trim(),
                    et_remark.getText().toString().trim(),
                    et_content.getText().toString().trim(),
                    "android",
                    new ArrayList<>(pictures));
        }
    }

    /**
     * 1 问题反馈，2 账号申诉，3 投诉举报（2、3 需填写姓名、手机与联系方式）
     */
    private int getFeedbackType() {
        // No selection, or the first button, counts as type 1.
        int checked = rg_type.getCheckedRadioButtonId();
        if (checked == R.id.rb_type_2) {
            return 2;
        } else if (checked == R.id.rb_type_3) {
            return 3;
        }
        return 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker, or a result without a URI, is ignored.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The copy gives a plain file path to upload; null means the copy failed.
            String path = copyToCache(data.getData());
            if (path != null) {
                pictures.add(path);
                showPictures();
            } else {
                ToastUtil.showToast("图片读取失败，请重新选择");
            }
        }
    }

    /**
     * The picked picture is copied to a cache file, which is uploaded later.
     */
    private String copyToCache(Uri uri) {
        // The name comes from the current time in milliseconds, and ".jpg" is used whatever the
        // real image format is.
        File file = new File(getCacheDir(), "feedback_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams, even when the copy fails.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 已选图片的缩略图，点一张即移除
     */
    private void showPictures() {
        ll_pictures.removeAllViews();
        // Loops over a copy of the list.
        for (String path : new ArrayList<>(pictures)) {
            ImageView imageView = new ImageView(this);
            // Each thumbnail is a 64dp square with an 8dp gap to its right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(64), SizeUtils.dp2px(64));
            params.rightMargin = SizeUtils.dp2px(8);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageURI(Uri.fromFile(new File(path)));
            imageView.setOnClickListener(v -> {
                // remove(Object) drops the first entry equal to this path, then the row is
                // rebuilt.
                pictures.remove(path);
                showPictures();
            });
            ll_pictures.addView(imageView);
        }
        // With two pictures the count ends in "2/3".
        tv_picture_count.setText("图片（选填，点图片可移除）" + pictures.size() + "/" + MAX_PICTURES);
    }

    @Override
    public void myFeedbackResult(List<MyFeedbacksBean.DataBean.RowsBean> rows) {
        feedbackAdapter.setList(rows);
    }

    @Override
    public void noDate(boolean showNoDate) {
        // Shows either the no-data text or the list, never both.
        tv_no_data.setVisibility(showNoDate ? View.VISIBLE : View.GONE);
        rv_feedback.setVisibility(showNoDate ? View.GONE : View.VISIBLE);
    }

    @Override
    public void submitFeedbackResult(int code, boolean status) {
        // The dialog is dismissed first on every outcome.
        dimissLoading();
        if (status) {
            ToastUtil.showToast("提交成功，感谢您的反馈");
            // Name, phone, contact and type are kept, so a repeat submission reuses them.
            et_content.setText("");
            et_remark.setText("");
            pictures.clear();
            showPictures();
            presenter.getMyFeedbacks(1);
        } else if (code == 2013) {
            ToastUtil.showToast("今日反馈次数已达上限，请明天再来");
        } else {
            ToastUtil.showToast("提交失败，请稍后重试");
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
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
