/*
 * Independent helpers for app files: finding or creating a download directory, reading a whole
 * file into memory, deleting a directory tree, and resolving a media content uri to a file path.
 * Only getDownloadPath uses the application context.
 */
package com.dranoren.dkwgames.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.dranoren.dkwgames.application.LeaderApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 下载目录：应用外部文件目录下的 Download，没有外部存储时用内部 files/Download
     */
    public static String getDownloadPath() {
        Context context = LeaderApplication.getContext();
        // Returns null when shared storage is unavailable, which triggers the internal-storage
        // fallback.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            // The mkdirs result is not checked, so the path is returned whether or not creation
            // succeeded.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 读出整个文件；读取失败时返回 null
     */
    public static byte[] file2Byte(File file) {
        try (FileInputStream in = new FileInputStream(file);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // The file is read in 8 KB chunks, but the whole content is held in memory, so large
            // files are limited by the heap.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // Callers must handle null for a missing or unreadable file.
            return null;
        }
    }

    /**
     * 删除目录及其中所有文件
     */
    public static void deleteDirWithFile(File dir) {
        // listFiles gives null when dir isn't a directory or can't be listed; in that case only
        // dir.delete runs.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Contents are removed depth-first because File.delete can't remove a
                    // directory that still has entries.
                    deleteDirWithFile(file);
                } else {
                    file.delete();
                }
            }
        }
        dir.delete();
    }

    /**
     * 媒体库 uri 对应的文件路径（查询 DATA 列）
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources accepts a null cursor and closes a real one on every path.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the provider has no DATA column.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        // Reached when the query returns no cursor or no rows.
        return null;
    }
}
