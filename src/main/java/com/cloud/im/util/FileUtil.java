/*
 * Builds folder paths under the app's private files folder and creates each folder when it is
 * asked for. It also derives the animation and sound files that sit beside an unpacked effect
 * archive, by swapping the archive's extension.
 */
package com.cloud.im.util;

import com.cloud.im.IMSApplication;

import java.io.File;

/**
 * Folders of the IM module (downloads, gift effects, logs) and the parts of an unpacked effect.
 * Directory paths end with a separator.
 */
public class FileUtil {

    /**
     * Runs mkdirs on every call and ignores its result, so a folder that could not be made still
     * yields a path.
     */
    private static String dir(String name) {
        File dir = new File(IMSApplication.getContext().getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getDownloadDir() {
        return dir("download");
    }

    public static String getEffectDir() {
        return dir("effect");
    }

    public static String getLogDir() {
        return dir("log");
    }

    /** The folder whose files go into an uploaded log archive. */
    public static String getSourceDir() {
        return dir("xlog");
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Deletes depth first, emptying a folder before removing it. Delete results are not checked.
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    /** The animation of an effect archive: the file beside it named after it, with .svga. */
    public static String getAnimationPath(String zipPath) {
        return stripExtension(zipPath) + ".svga";
    }

    public static String getSoundPath(String zipPath) {
        return stripExtension(zipPath) + ".mp3";
    }

    public static boolean hasSound(String zipPath) {
        return exists(getSoundPath(zipPath));
    }

    /**
     * Cuts only a dot that comes after the last separator: /x/gift.zip becomes /x/gift, while
     * /a.b/c stays as it is.
     */
    private static String stripExtension(String path) {
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf(File.separatorChar) ? path.substring(0, dot) : path;
    }
}
