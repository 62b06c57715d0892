package com.quabeno.live.helper;

import com.liulishuo.filedownloader.a_2;
import com.liulishuo.filedownloader.i;
import com.liulishuo.filedownloader.q;
import com.quabeno.live.util.LogUtils;

/**
 * Download listener for a single worker; the constructor limits the downloader to one concurrent
 * task.
 */
public class FileDownloadHelper extends i {

    private static FileDownloadHelper instance;

    private q downloader;

    private FileDownloadHelper() {
        downloader = q.a();
        downloader.a(1);
    }

    public static FileDownloadHelper getInstance() {
        if (instance == null) {
            synchronized (FileDownloadHelper.class) {
                if (instance == null) {
                    instance = new FileDownloadHelper();
                }
            }
        }

        return instance;
    }

    public void downloadFile(String fileUrl, String path) {
        // The call on the line below runs before every new task is queued.
        downloader.b();
        downloader
                .a(fileUrl)
                .a(path)
                .a(3)
                .a(true)
                .a(this)
                .c();

    }

    @Override
    protected void b(a_2 task, int soFarBytes, int totalBytes) {
        // Integer percent of bytes received, e.g. 512 of 2048 gives 25; a zero total gives a float
        // infinity or NaN, which the cast turns into a large int or 0.
        int p = (int) (soFarBytes * 100 * 1.0f / totalBytes);
        LogUtils.debug("DownloadHelper", "progress = " + p);
    }

    @Override
    protected void a(a_2 task) {
        LogUtils.debug("DownloadHelper", "completed");
    }

    @Override
    protected void c(a_2 task, int soFarBytes, int totalBytes) {
        LogUtils.debug("DownloadHelper", "paused");
    }

    @Override
    protected void a(a_2 task, Throwable throwable) {
        LogUtils.debug("DownloadHelper", "error = " + throwable.toString());
    }

    @Override
    protected void b(a_2 task) {
        LogUtils.debug("DownloadHelper", "warn ");
    }

    @Override
    protected void a(a_2 task, int soFarBytes, int totalBytes) {

    }
}
