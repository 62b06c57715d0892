package com.cloud.im.ui.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.util.FileUtil;
import com.cloud.im.util.ZipUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads gift effects into the IM effect folder, once: a later request finds the files there.
 * An effect is either an SVGA file or a zip archive holding the animation (.svga) and maybe a
 * sound (.mp3); an archive is unpacked beside itself as name.svga / name.mp3 (see FileUtil). The
 * archive is kept under its own name only when complete, so its presence means the effect is ready.
 * The callback (main thread, may be null) gets the path of the animation file.
 */
public class EffectDownloader {

    private static final EffectDownloader INSTANCE = new EffectDownloader();

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "im-effect");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Callbacks waiting for each URL being downloaded. */
    private final Map<String, List<IMHttpCallback<String>>> pending = new HashMap<>();

    public static EffectDownloader getInstance() {
        return INSTANCE;
    }

    public void download(String url, IMHttpCallback<String> callback) {
        download(url, null, callback);
    }

    /** @param md5 when given, the hex MD5 the downloaded file must have */
    public void download(String url, String md5, IMHttpCallback<String> callback) {
        if (TextUtils.isEmpty(url)) {
            fail(callback, "no effect url");
            return;
        }
        String file = FileUtil.getEffectDir() + ZipUtils.getFileName(url);
        String animation = isZip(file) ? FileUtil.getAnimationPath(file) : file;
        if (FileUtil.exists(file) && FileUtil.exists(animation)) {
            succeed(callback, animation);
            return;
        }
        synchronized (pending) {
            List<IMHttpCallback<String>> waiting = pending.get(url);
            if (waiting != null) {
                waiting.add(callback);
                return;
            }
            waiting = new ArrayList<>();
            waiting.add(callback);
            pending.put(url, waiting);
        }
        executor.execute(() -> {
            String error = null;
            try {
                fetch(url, md5, file, animation);
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            List<IMHttpCallback<String>> waiting;
            synchronized (pending) {
                waiting = pending.remove(url);
            }
            for (IMHttpCallback<String> cb : waiting) {
                if (error == null) {
                    succeed(cb, animation);
                } else {
                    fail(cb, error);
                }
            }
        });
    }

    private void fetch(String url, String md5, String file, String animation) throws Exception {
        File part = new File(file + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                copy(in, out);
            }
        }
        try {
            if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(md5Of(part))) {
                throw new IOException("md5 mismatch");
            }
            if (isZip(file)) {
                unzip(part, animation, FileUtil.getSoundPath(file));
            }
            if (!part.renameTo(new File(file))) {
                throw new IOException("cannot save " + file);
            }
        } finally {
            part.delete();
        }
    }

    /** Writes the archive's .svga entry to animation and its .mp3 entry to sound. */
    private static void unzip(File zip, String animation, String sound) throws IOException {
        boolean hasAnimation = false;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                String name = entry.getName().toLowerCase();
                String target = entry.isDirectory() ? null
                        : name.endsWith(".svga") ? animation : name.endsWith(".mp3") ? sound : null;
                if (target == null) {
                    continue;
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
                hasAnimation |= target.equals(animation);
            }
        }
        if (!hasAnimation) {
            throw new IOException("no animation in " + zip.getName());
        }
    }

    private static boolean isZip(String path) {
        return path.toLowerCase().endsWith(".zip");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }

    private static String md5Of(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private void succeed(IMHttpCallback<String> callback, String path) {
        if (callback != null) {
            IMHttpEntity<String> entity = new IMHttpEntity<>();
            entity.bean = path;
            main.post(() -> callback.onSuccess(entity));
        }
    }

    private void fail(IMHttpCallback<String> callback, String message) {
        if (callback != null) {
            main.post(() -> callback.onFailed(-1, message, ""));
        }
    }
}
