/*
 * Extracts file names from download URLs and packs a folder tree into a zip. It recurses through
 * subfolders and names each entry by its path relative to the source folder.
 */
package com.cloud.im.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Names of downloaded files and zip archives of a folder.
 */
public class ZipUtils {

    /** The last path segment of a URL or path, without its query. */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        int q = url.indexOf('?');
        String path = q >= 0 ? url.substring(0, q) : url;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Writes the files of sourceDir (not its subfolders' folders) into the zip at zipPath. */
    public static void zip(String sourceDir, String zipPath) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            add(out, new File(sourceDir), "");
        }
    }

    private static void add(ZipOutputStream out, File file, String prefix) throws IOException {
        File[] children = file.listFiles();
        // listFiles is null for a missing folder or a plain file, which then adds nothing, so the
        // zip stays empty.
        if (children == null) {
            return;
        }
        byte[] buf = new byte[8192];
        for (File child : children) {
            if (child.isDirectory()) {
                // Folders get no entry of their own; their files carry the folder path as a
                // prefix, so empty folders are left out.
                add(out, child, prefix + child.getName() + "/");
                continue;
            }
            out.putNextEntry(new ZipEntry(prefix + child.getName()));
            try (InputStream in = new FileInputStream(child)) {
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            out.closeEntry();
        }
    }
}
