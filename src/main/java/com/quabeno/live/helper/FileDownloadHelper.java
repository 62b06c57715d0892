/*
 * Downloads a file to a given path with the FileDownloader library and logs the library's progress
 * and status callbacks. The helper is its own listener, so every task it starts reports to the
 * methods below. The downloader is limited to one network thread, and each new download first
 * pauses all running ones.
 */
package com.quabeno.live.helper;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.quabeno.live.util.LogUtils;

public class FileDownloadHelper extends FileDownloadListener {

    private static FileDownloadHelper instance;

    private FileDownloader downloader;

    private FileDownloadHelper() {
        downloader = FileDownloader.getImpl();
        // With a single network thread, queued tasks do not download in parallel.
        downloader.setMaxNetworkThreadCount(1);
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
        // Pausing everything first frees the single thread for the new file, and the paused tasks
        // report through paused(). The task retries up to three times on its own. Forced
        // redownload fetches the file again even if one is already at the path.
        downloader.pauseAll();
        downloader
                .create(fileUrl)
                .setPath(path)
                .setAutoRetryTimes(3)
                .setForceReDownload(true)
                .setListener(this)
                .start();

    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Converts bytes to a whole percent. For example, 512 of 2048 bytes gives
        // 512*100*1.0f/2048 = 25.
        int p = (int) (soFarBytes * 100 * 1.0f / totalBytes);
        LogUtils.debug("DownloadHelper", "progress = " + p);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        LogUtils.debug("DownloadHelper", "completed");
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        LogUtils.debug("DownloadHelper", "paused");
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable throwable) {
        LogUtils.debug("DownloadHelper", "error = " + throwable.toString());
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        LogUtils.debug("DownloadHelper", "warn ");
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }
}
