package com.hw.videoprocessor;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the video-processing library's file helper (the library, a device codec wrapper, is
 * not served): saves a video file into the media store.
 */
public final class VideoUtil {

    private VideoUtil() {
    }

    /**
     * Copies the video at path into a new media-store video entry and returns the entry's URI as
     * text, or null when it can't be saved.
     */
    public static String savaVideoToMediaStore(Context context, String path, String name, String description, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.DESCRIPTION, description);
        values.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            return null;
        }
        return uri.toString();
    }
}
