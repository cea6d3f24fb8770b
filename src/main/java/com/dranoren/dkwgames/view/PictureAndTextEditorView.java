/*
 * EditText in which each inserted image is stored as the text IMAGE_START + path + IMAGE_END,
 * covered by an ImageSpan, so getText() still carries every path as plain text. insertBitmap
 * builds the marker and gets a thumbnail from getPictureDrawable, scaled to the field's inner
 * width. It then inserts the marker between two newlines at the cursor and moves the cursor past
 * them.
 */
package com.dranoren.dkwgames.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.dranoren.dkwgames.utils.SizeUtils;

/**
 * 图文混排输入框：插入的图片以 __DkwPostsImageStart__路径__DkwPostsImageEnd__ 占位写在文字里，
 * 占位文字上盖一张缩略图，提交时再从文字里取出图片路径
 */
public class PictureAndTextEditorView extends AppCompatEditText {

    public static final String IMAGE_START = "__DkwPostsImageStart__";
    public static final String IMAGE_END = "__DkwPostsImageEnd__";

    public PictureAndTextEditorView(Context context) {
        super(context);
    }

    public PictureAndTextEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureAndTextEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 在光标处插入一张图片，图片单独占一行
     */
    public void insertBitmap(String path) {
        String marker = IMAGE_START + path + IMAGE_END;
        SpannableString picture = new SpannableString(marker);
        // The span covers the whole marker, so it displays as one image. EXCLUSIVE_EXCLUSIVE keeps
        // text typed at either edge out of the span.
        picture.setSpan(new ImageSpan(getPictureDrawable(path), ImageSpan.ALIGN_BOTTOM), 0, marker.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        // With no cursor (−1), the image goes at position 0.
        int index = Math.max(getSelectionStart(), 0);
        editable.insert(index, "\n");
        editable.insert(index + 1, picture);
        editable.insert(index + 1 + marker.length(), "\n");
        // Example: index 5 and a 60-character marker put "\n" at 5, the marker at 6..65 and "\n"
        // at 66, so the cursor lands at 67 = 5 + 60 + 2.
        setSelection(index + marker.length() + 2);
    }

    /**
     * 缩略图按输入框宽度缩放；读不出图片时用灰色块占位
     */
    private Drawable getPictureDrawable(String path) {
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (maxWidth <= 0) {
            // Before layout the inner width is 0 or less, so a 300 dp width is used instead.
            maxWidth = SizeUtils.dp2px(300);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only reads the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Halves the image until the next halving would drop below maxWidth. Example: outWidth
        // 4000 and maxWidth 1000 give 2, then 4; at 4000 / 8 = 500 the loop stops, so sampleSize
        // is 4 and the decoded width is about 1000. If the size could not be read, the loop does
        // not run.
        while (options.outWidth / (sampleSize * 2) >= maxWidth) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        Drawable drawable;
        int width;
        int height;
        if (bitmap != null && bitmap.getWidth() > 0) {
            drawable = new BitmapDrawable(getResources(), bitmap);
            width = Math.min(maxWidth, bitmap.getWidth());
            // Keeps the aspect ratio. Example: a 1000×750 bitmap with maxWidth 800 gives 800×600.
            // Multiplying before dividing limits integer rounding.
            height = bitmap.getHeight() * width / bitmap.getWidth();
        } else {
            drawable = new ColorDrawable(Color.LTGRAY);
            width = maxWidth;
            // An unreadable file becomes a 2:1 grey block, for example 800×400 when maxWidth is
            // 800.
            height = maxWidth / 2;
        }
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
