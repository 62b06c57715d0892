/*
 * Handles chat file transfers and keeps track of the messages whose files are on the way. Uploads
 * are passed to the NotificationProvider from MessageManager; without one, the caller gets a
 * failure. Voice downloads run on a new thread each through one lazily built OkHttpClient and
 * write into the cache folder. Every result this class produces itself is posted to the main
 * thread. The two message-id sets are guarded by the instance lock, so screens and loader threads
 * can mark and check ids at any time.
 */
package com.cloud.im.http.service;

import android.os.Handler;
import android.os.Looper;

import com.cloud.im.IMSApplication;
import com.cloud.im.MessageManager;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.IMProgressCallback;
import com.cloud.im.http.model.IMFileBean;
import com.cloud.im.http.model.IMImageBean;
import com.cloud.im.socket.provider.NotificationProvider;
import com.cloud.im.util.ZipUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Chat files: uploads through the app's provider, voice downloads into the cache folder, and
 * which messages' files are on the way.
 */
public class IMFileService {

    private static final IMFileService INSTANCE = new IMFileService();

    /**
     * Message ids whose files are being uploaded; screens add and remove ids here themselves, and
     * the sets never clear on their own.
     */
    private final Set<String> uploading = new HashSet<>();
    /**
     * Message ids whose files are being downloaded, kept the same way as uploading.
     */
    private final Set<String> loading = new HashSet<>();
    /**
     * Posts callbacks to the main thread, so listeners can touch views.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Built on first use by client() and then reused by every download.
     */
    private OkHttpClient http;

    public static IMFileService getInstance() {
        return INSTANCE;
    }

    public void uploadPicture(String path, IMHttpCallback<IMImageBean> callback, IMProgressCallback progress) {
        NotificationProvider provider = MessageManager.getInstance().provider();
        if (provider == null) {
            // The failure is posted rather than called directly, so the callback arrives on the
            // main thread the same way as a download result.
            main.post(() -> callback.onFailed(-1, "no uploader", ""));
            return;
        }
        // Progress and result for the upload come from the provider.
        provider.uploadImage(path, callback, progress);
    }

    public void uploadVoice(String path, IMHttpCallback<IMFileBean> callback, IMProgressCallback progress) {
        NotificationProvider provider = MessageManager.getInstance().provider();
        if (provider == null) {
            main.post(() -> callback.onFailed(-1, "no uploader", ""));
            return;
        }
        provider.uploadAudio(path, callback, progress);
    }

    /** Downloads the voice at url into the cache folder; the bean holds the local path. */
    public void loadVoice(String url, IMHttpCallback<IMFileBean> callback, IMProgressCallback progress) {
        // Each call starts its own thread named "im-voice"; nothing limits how many run at once.
        new Thread(() -> {
            // The name is "voice_" plus the name that ZipUtils takes from the url, so two
            // downloads of the same url write to the same file and the later one overwrites it.
            File file = new File(IMSApplication.getContext().getCacheDir(), "voice_" + ZipUtils.getFileName(url));
            // try-with-resources closes the response on every path, including the early return
            // below.
            try (Response response = client().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    // The status code is read into a local before the posted lambda runs.
                    int code = response.code();
                    main.post(() -> callback.onFailed(code, response.message(), ""));
                    return;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    // Copies in 8 KB chunks until read returns a count of 0 or less; at end of
                    // stream read returns -1.
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                IMHttpEntity<IMFileBean> entity = new IMHttpEntity<>();
                entity.bean = new IMFileBean();
                entity.bean.setPath(file.getAbsolutePath());
                // Progress and success run in one posted task, so progress is always told before
                // success, and only after the whole file is written.
                main.post(() -> {
                    progress.onProgress(100, true);
                    callback.onSuccess(entity);
                });
            } catch (IOException | IllegalArgumentException e) {
                // String.valueOf turns a null exception message into the text "null".
                main.post(() -> callback.onFailed(-1, String.valueOf(e.getMessage()), ""));
            }
        }, "im-voice").start();
    }

    /**
     * Synchronized, so threads that start at the same time still share one client instead of each
     * building one.
     */
    private synchronized OkHttpClient client() {
        if (http == null) {
            http = new OkHttpClient();
        }
        return http;
    }

    /**
     * Set methods share the instance lock with client(), so ids can be checked and changed from
     * any thread.
     */
    public synchronized boolean isUploading(String msgId) {
        return uploading.contains(msgId);
    }

    public synchronized void addUpLoading(String msgId) {
        uploading.add(msgId);
    }

    public synchronized void removeUpLoading(String msgId) {
        uploading.remove(msgId);
    }

    public synchronized boolean isLoading(String msgId) {
        return loading.contains(msgId);
    }

    public synchronized void addLoading(String msgId) {
        loading.add(msgId);
    }

    public synchronized void removeLoading(String msgId) {
        loading.remove(msgId);
    }
}
