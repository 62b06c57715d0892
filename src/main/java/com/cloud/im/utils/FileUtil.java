/*
 * Supports the chat's picture flow. It registers a new media store image for the camera to fill,
 * and turns a picked content uri into a readable file by copying it into the app cache. When the
 * copy fails it logs the error and returns null.
 */
package com.cloud.im.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Pictures taken or picked for the chat: where a camera picture goes, and a file path for a picked
 * one.
 */
public class FileUtil {

    /** A new picture entry in the media store for the camera to write. */
    public static Uri createImageUri(Context context) {
        ContentValues values = new ContentValues();
        // A millisecond timestamp keeps names apart between calls. The insert returns null when
        // the store rejects it.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Size in bytes, 0 for a missing file. */
    public static long getFileSize(String path) {
        // File.length is 0 for a missing file, so no exists check is needed.
        return path == null ? 0 : new File(path).length();
    }

    /** A file path for the uri: its own for a file uri, else a copy in the cache folder; null on failure. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Every call makes a new cache file, with a .jpg suffix whatever the content, and nothing
        // here deletes it.
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // openInputStream may return null. The copy file has already been created at that
            // point and stays behind empty.
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            ImLog.log("file", "copy failed: " + e);
            return null;
        }
    }
}
