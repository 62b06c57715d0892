/*
 * Singleton image loader. loadImage reports the start on the calling thread, then hands the work
 * to one of two daemon worker threads. If the local path is not a file, the worker downloads the
 * URL first. It then decodes the file with power-of-two downsampling and keeps the bitmap in an
 * LRU memory cache keyed by path. Every later event is posted to the main thread. download streams
 * the body into a ".part" file and posts each new whole percent; it renames the file into the
 * download folder only once the stream has ended, so isCached never sees a half-written file. Any
 * failure along the way ends in a single onError carrying the exception message.
 */
package com.cloud.im.ui.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import com.cloud.im.util.FileUtil;
import com.cloud.im.util.ZipUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads chat pictures: from the local file when it exists, otherwise downloads the remote one into
 * the IM download folder first. Decoded bitmaps are kept in a memory cache by file path.
 */
public class ImageCache {

    private static final int MAX_SIDE = 1080;
    private static final ImageCache INSTANCE = new ImageCache();

    /**
     * Budget is one eighth of the maximum heap, counted in bitmap bytes. For example, a 256 MiB
     * heap allows 32 MiB, and a 1080x1080 ARGB_8888 bitmap is 4,665,600 bytes, so about seven
     * full-size pictures fit.
     */
    private final LruCache<String, Bitmap> memory =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * At most two loads run at once and the rest wait in the pool's queue. The threads are daemon
     * threads, so they never keep the process alive.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "im-image");
        thread.setDaemon(true);
        return thread;
    });
    private final OkHttpClient client = new OkHttpClient();

    public static ImageCache getInstance() {
        return INSTANCE;
    }

    /** Whether the picture is on disk. */
    public boolean isCached(String localPath) {
        return !TextUtils.isEmpty(localPath) && new File(localPath).isFile();
    }

    public void loadImage(String localPath, String url, ImageLoadCallback callback) {
        loadImage(localPath, url, false, callback);
    }

    /**
     * @param copy hand out a fresh software copy of the bitmap (for views that must not share the
     *             cached one), and decode again rather than reuse the memory cache.
     */
    public void loadImage(String localPath, String url, boolean copy, ImageLoadCallback callback) {
        callback.onStart();
        callback.onLoadStart();
        executor.execute(() -> {
            try {
                String path = localPath;
                // An empty path, or one that names no regular file, falls through to the download.
                // The downloaded file's path then replaces it as the memory-cache key.
                if (!isCached(path)) {
                    if (TextUtils.isEmpty(url)) {
                        throw new IllegalStateException("no image");
                    }
                    path = download(url, callback);
                    String file = path;
                    // The file events are posted before decoding starts, so the caller learns the
                    // saved path even when decoding then fails and onError follows.
                    main.post(() -> {
                        callback.onFileReady(file);
                        callback.onResult(file);
                    });
                }
                // With copy set, the cache is skipped and the file is decoded again. The fresh
                // bitmap is still stored and replaces any cached entry for this path.
                Bitmap bitmap = copy ? null : memory.get(path);
                if (bitmap == null) {
                    bitmap = decode(path);
                    if (bitmap == null) {
                        throw new IllegalStateException("cannot decode " + path);
                    }
                    memory.put(path, bitmap);
                }
                // The copy is an immutable ARGB_8888 bitmap that the cache never holds, so no
                // other caller receives this instance.
                Bitmap result = copy ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : bitmap;
                main.post(() -> {
                    callback.onProgress(100, true);
                    callback.onLoaded(result);
                    callback.onBitmapLoaded(result);
                });
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null", so onError always
                // receives a non-null string.
                String error = String.valueOf(e.getMessage());
                main.post(() -> callback.onError(error));
            }
        });
    }

    private String download(String url, ImageLoadCallback callback) throws Exception {
        File target = new File(FileUtil.getDownloadDir(), ZipUtils.getFileName(url));
        // Data is written to this sibling file and only takes the target name after the whole body
        // has been read.
        File part = new File(target.getPath() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length. In that case every percent is
            // 0, so only one progress event is posted.
            long total = body.contentLength();
            long done = 0;
            int last = -1;
            byte[] buf = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    // Example: 40,000 of 160,000 bytes gives 25. Only a change from the last value
                    // is posted, so one download posts at most 101 progress events.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != last) {
                        last = percent;
                        main.post(() -> callback.onProgress(percent, false));
                    }
                }
            }
        }
        // Only a fully written stream reaches this rename. An HTTP or read error throws earlier
        // and leaves the target untouched, without deleting the .part file.
        if (!part.renameTo(target)) {
            throw new IllegalStateException("cannot save " + target);
        }
        return target.getAbsolutePath();
    }

    /** Decodes the file, scaled down by powers of two until no side exceeds MAX_SIDE. */
    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the dimensions. If the file can't be decoded, outWidth and
        // outHeight are -1, so sample stays 1 and the real decode returns null, which loadImage
        // reports as an error.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: 4000x3000 needs sample 4, because 4000/2 = 2000 is still over 1080 but 4000/4 =
        // 1000 is not. The result is a 1000x750 bitmap.
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
