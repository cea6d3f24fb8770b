/*
 * Measures and empties the app's internal cache directory and, when the platform reports one, its
 * external cache directory. Both operations walk the tree recursively with listFiles. A null
 * listing, as for a missing or unreadable directory, counts as empty, so sizing yields 0 and
 * deleting does nothing.
 */
package com.dranoren.dkwgames.manage;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存清理：应用内部与外部缓存目录
 */
public class DataCleanManager {

    /**
     * 缓存总大小文本，如 "1.50MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            size += getFolderSize(externalCacheDir);
        }
        return getFormatSize(size);
    }

    /**
     * 清空内部与外部缓存目录中的内容
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            deleteDir(externalCacheDir);
        }
    }

    /**
     * 删除目录下的所有内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Empties a subdirectory before deleting it, because File.delete removes only
                // empty directories.
                deleteDir(file);
            }
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 字节数 → B/KB/MB/GB 文本
     */
    private static String getFormatSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Below 1 KB the byte count is printed without decimals, for example 512B. Larger sizes
        // get two decimals in binary steps, so 1572864 bytes gives 1572864 / 1024 / 1024 = 1.50MB.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / 1024.0 / 1024) + "MB";
        }
        return df.format(size / 1024.0 / 1024 / 1024) + "GB";
    }
}
