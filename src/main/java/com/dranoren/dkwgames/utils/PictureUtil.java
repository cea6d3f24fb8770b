/*
 * Shrinks an image so its longer side is at most 1280 px and re-encodes it, or saves a given
 * bitmap, into the compress folder of the cache dir. compressPicture first reads only the bounds
 * to pick a power-of-two sample size, decodes at that size, then scales exactly. Both public
 * methods write through save, which names each file from the current time and the bitmap hash.
 */
package com.dranoren.dkwgames.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dranoren.dkwgames.application.LeaderApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩与保存：结果写到缓存目录下的 compress 文件夹，发布完成后整个文件夹可删除
 */
public class PictureUtil {

    /**
     * Read when the class loads, so the application context must already be available by then.
     */
    public static final String COMPRESS_PIC_DIR = LeaderApplication.getContext().getCacheDir() + "/compress";

    private static final int MAX_SIDE = 1280;//压缩后长边不超过的像素
    private static final int QUALITY = 80;

    /**
     * 按长边缩小并重新编码；png 保持 png，其它格式存为 jpg。解码失败时返回原路径
     */
    public static String compressPicture(String path, String suffix) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // E.g. for 4000x3000, 4000/2 = 2000 ≥ 1280 gives 2 and 4000/4 = 1000 stops, so it decodes
        // at 2000x1500. If the bounds read fails the size is -1 and the sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            // Computed in long with a floor of 1, e.g. 2000x1500 becomes 1280x960 and a 5000x2
            // strip keeps a height of 1.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) ((long) bitmap.getWidth() * MAX_SIDE / side)),
                    Math.max(1, (int) ((long) bitmap.getHeight() * MAX_SIDE / side)), true);
            // createScaledBitmap can hand back the same bitmap, which must not be recycled.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        boolean png = "png".equalsIgnoreCase(suffix);
        // PNG ignores the quality value; any other suffix, including null, becomes JPEG at 80.
        String compressed = save(bitmap, png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, png ? "png" : "jpg");
        return compressed == null ? path : compressed;
    }

    /**
     * 保存图片（如视频封面）为 jpg，返回文件路径；失败时返回 null
     */
    public static String saveBitmap(Bitmap bitmap) {
        return save(bitmap, Bitmap.CompressFormat.JPEG, "jpg");
    }

    private static String save(Bitmap bitmap, Bitmap.CompressFormat format, String suffix) {
        File dir = new File(COMPRESS_PIC_DIR);
        dir.mkdirs();
        // If the folder can't be created, opening the stream fails with an IOException and null is
        // returned.
        File file = new File(dir, System.currentTimeMillis() + "_" + bitmap.hashCode() + "." + suffix);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, QUALITY, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e("PictureUtil", "保存图片失败：" + e.getMessage());
            return null;
        }
    }
}
