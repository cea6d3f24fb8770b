/*
 * Lets the user pick a video frame as a cover. The video path from the intent is opened with a
 * MediaMetadataRetriever, the seek bar's 0–100 progress maps to a time in the video, and the
 * nearest frame is shown and kept in frame. Confirming saves that bitmap through PictureUtil and
 * returns its path as the result. The retriever stays open for the life of the screen and is
 * released in onDestroy.
 */
package com.dranoren.dkwgames.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.PictureUtil;
import com.dranoren.dkwgames.utils.ToastUtil;

/**
 * 编辑视频封面：拖动进度条选一帧作封面。
 * 传入 jump_page_string_data 视频路径、jump_page_string_data2 当前封面；
 * 确定后以 RESULT_OK 返回 set_result_data_extra 新封面路径
 */
public class EditVideoCoverActivity extends BaseActivity {

    private ImageView img_return;
    private TextView tv_confirm;
    private ImageView iv_cover;
    private SeekBar sb_frame;
    private TextView tv_frame_time;

    private String videoPath;
    private MediaMetadataRetriever retriever;
    private Bitmap frame;
    private long durationMs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_video_cover;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_confirm = findViewById(R.id.tv_confirm);
        iv_cover = findViewById(R.id.iv_cover);
        sb_frame = findViewById(R.id.sb_frame);
        tv_frame_time = findViewById(R.id.tv_frame_time);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("编辑封面");
        videoPath = getIntent().getStringExtra("jump_page_string_data");
        String coverPath = getIntent().getStringExtra("jump_page_string_data2");
        // The existing cover is shown first. The first showFrame call replaces it only if a frame
        // can be read.
        if (!TextUtils.isEmpty(coverPath)) {
            GlideUtils.loadLocalImage(this, iv_cover, coverPath);
        }
        // Without a path the screen closes before any retriever is created, so onDestroy finds
        // nothing to release.
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtil.showToast("视频不存在");
            finish();
            return;
        }
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration becomes 0, which maps every progress value to time 0.
            durationMs = TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            LogUtil.e("读取视频失败：" + e.getMessage());
            // When setDataSource fails, the half-built retriever is released and dropped. After
            // that, showFrame only updates the time label and frame stays null, so confirm asks
            // for a cover.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            retriever = null;
        }
        sb_frame.setMax(100);
        showFrame(0);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        sb_frame.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    showFrame(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * 显示进度 progress（0–100）处的一帧
     */
    private void showFrame(int progress) {
        // Progress is a percentage of the duration. For example, 90000 ms at 50 gives 45000 ms,
        // shown as 00:45. Multiplying before dividing keeps whole-millisecond precision.
        long timeMs = durationMs * progress / 100;
        tv_frame_time.setText(String.format("%02d:%02d", timeMs / 1000 / 60, timeMs / 1000 % 60));
        if (retriever == null) {
            return;
        }
        // getFrameAtTime takes microseconds, hence the times 1000. OPTION_CLOSEST_SYNC returns the
        // sync frame nearest that time, so the picture can differ slightly from the label.
        Bitmap bitmap = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        // A null bitmap leaves the previous frame and image in place.
        if (bitmap != null) {
            frame = bitmap;
            iv_cover.setImageBitmap(bitmap);
        }
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        } else if (viewId == R.id.tv_confirm) {
            if (frame == null) {
                ToastUtil.showToast("请选择封面");
                return;
            }
            // The bitmap is written to a file only on confirm, and an empty path from saveBitmap
            // is treated as a failed save.
            String coverPath = PictureUtil.saveBitmap(frame);
            if (TextUtils.isEmpty(coverPath)) {
                ToastUtil.showToast("封面保存失败");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("set_result_data_extra", coverPath);
            setResult(Activity.RESULT_OK, intent);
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
    protected void onDestroy() {
        super.onDestroy();
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
