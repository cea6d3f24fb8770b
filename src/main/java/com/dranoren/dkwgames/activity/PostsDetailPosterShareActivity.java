/*
 * Builds a poster from the post passed in the intent and saves the rendered poster as a JPEG in
 * the device's image collection. initView binds the poster views, and initData fills them with the
 * post's title, nickname, a content excerpt, the share link and a picture. The save button draws
 * the poster container into a bitmap and writes it through MediaStore. The save draws the
 * container at its current size, so it works only once the container has been laid out.
 */
package com.dranoren.dkwgames.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.manage.EmojiManager;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 帖子海报：标题、作者、首图与正文摘要、帖子链接，可保存到相册。
 * 传入 jump_page_data_extra 为帖子（CommunityPostsDetailBean.DataBean）
 */
public class PostsDetailPosterShareActivity extends BaseActivity {

    /**
     * Maximum number of characters of decoded content kept in the excerpt; 100 characters of
     * content show as the first 80 followed by an ellipsis, while exactly 80 are shown unchanged.
     */
    private static final int EXCERPT_LENGTH = 80;

    /**
     * Root view of the poster; savePoster draws this view, so only what is inside it ends up in
     * the saved image.
     */
    private View cl_poster;
    private TextView tv_poster_title;
    private TextView tv_poster_user;
    private ImageView iv_poster_pic;
    private TextView tv_poster_content;
    private TextView tv_poster_link;

    @Override
    public int getLayoutId() {
        return R.layout.activity_posts_detail_poster_share;
    }

    @Override
    public void initView() {
        cl_poster = findViewById(R.id.cl_poster);
        tv_poster_title = findViewById(R.id.tv_poster_title);
        tv_poster_user = findViewById(R.id.tv_poster_user);
        iv_poster_pic = findViewById(R.id.iv_poster_pic);
        tv_poster_content = findViewById(R.id.tv_poster_content);
        tv_poster_link = findViewById(R.id.tv_poster_link);
    }

    @Override
    public void initData() {
        // When the post extra is absent the activity finishes before any view is filled.
        CommunityPostsDetailBean.DataBean posts =
                (CommunityPostsDetailBean.DataBean) getIntent().getSerializableExtra("jump_page_data_extra");
        if (posts == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText("分享海报");
        tv_poster_title.setText(posts.getTitle());
        tv_poster_user.setText(posts.getNickname());
        // Content is decoded before its length is measured, so the 80-character cut applies to the
        // decoded text.
        String content = EmojiManager.utf8ToString(posts.getContent());
        tv_poster_content.setText(content.length() > EXCERPT_LENGTH ? content.substring(0, EXCERPT_LENGTH) + "…" : content);
        tv_poster_link.setText(posts.getShare_url());
        // The abbreviation picture is preferred; the first entry of the image list is used only
        // when that is empty and the list has at least one entry.
        String picture = posts.getAbbreviation_pic();
        if (TextUtils.isEmpty(picture) && posts.getImgs() != null && !posts.getImgs().isEmpty()) {
            picture = posts.getImgs().get(0);
        }
        // With no picture at all the image view is hidden, so it takes no space on screen or in
        // the saved poster.
        if (TextUtils.isEmpty(picture)) {
            iv_poster_pic.setVisibility(View.GONE);
        } else {
            GlideUtils.setHorizontalPicture(this, iv_poster_pic, picture, ImageView.ScaleType.CENTER_CROP);
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.img_return).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        } else if (viewId == R.id.tv_save) {
            // savePoster runs synchronously on the click, and its boolean result picks the toast
            // text.
            ToastUtil.showToast(savePoster() ? "海报已保存到相册" : "保存失败");
        }
    }

    /**
     * 把海报画成图片存进相册
     */
    private boolean savePoster() {
        // A zero width or height means the container has no layout yet, and Bitmap.createBitmap
        // rejects zero sizes, so saving fails early.
        if (cl_poster.getWidth() == 0 || cl_poster.getHeight() == 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(cl_poster.getWidth(), cl_poster.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha channel, so the bitmap is filled white before the view is drawn onto
        // it.
        canvas.drawColor(Color.WHITE);
        cl_poster.draw(canvas);
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives each save its own display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "posts_poster_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = getContentResolver();
        // insert creates the image entry and returns its Uri; null means no entry could be
        // created.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        boolean saved = false;
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // A null output stream counts as a failure, like a failed compress.
            saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            saved = false;
        } finally {
            // When saving did not succeed, the entry created by insert is deleted so no empty
            // image is left behind.
            if (!saved) {
                resolver.delete(uri, null, null);
            }
        }
        return saved;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dimissLoading() {
    }
}
