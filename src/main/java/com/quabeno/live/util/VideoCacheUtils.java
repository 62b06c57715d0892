/*
 * Maps cache keys to files in one app-cache subfolder, creating the folder on demand, and adds
 * small size and file-name helpers.
 */
package com.quabeno.live.util;

import android.content.Context;
import android.text.TextUtils;

import com.quabeno.live.SocialApplication;

import java.io.File;

/**
 * Files of the video cache: videos are kept under the app cache in "video-cache", one file per key.
 */
public class VideoCacheUtils {
    public static File getVideoCacheDir(Context context) {
        // The folder is checked, and made if missing, on every call, so callers never need to
        // create it.
        File dir = new File(context.getCacheDir(), "video-cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static boolean isCached(String key) {
        File file = new File(getVideoCacheDir(SocialApplication.getInstance()), key);
        // True only for a non-empty key naming an existing regular file with at least one byte, so
        // a zero-length file counts as not cached.
        return !TextUtils.isEmpty(key) && file.isFile() && file.length() > 0;
    }

    public static String getCachedPath(String key) {
        // The path is returned whether or not the file exists yet, so it also serves as a download
        // target.
        return new File(getVideoCacheDir(SocialApplication.getInstance()), key).getAbsolutePath();
    }

    /** The size in bytes; 0 for a missing file. */
    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    /** The text after the last dot of the file name, lower case; "" when there is none. */
    public static String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Only the last path part is looked at: "dir.v/clip.MP4" gives "mp4", "dir.v/clip" gives
        // "", and "clip." gives "".
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1).toLowerCase();
    }
}
