/*
 * ImageCache calls these hooks in a fixed order. onStart and onLoadStart run first on the calling
 * thread. For a download, onProgress follows once per new percent, then onFileReady and onResult.
 * Finally onProgress(100, true), onLoaded and onBitmapLoaded run, or onError instead, which can
 * also come after the file events.
 */
package com.cloud.im.ui.image;

import android.graphics.Bitmap;

/**
 * Events of an {@link ImageCache} load, on the main thread. Each event is reported under both of
 * its names (onStart/onLoadStart, onLoaded/onBitmapLoaded, onFileReady/onResult); a caller
 * overrides the ones it needs.
 */
public abstract class ImageLoadCallback {

    public void onStart() {
    }

    public void onLoadStart() {
    }

    /** Download progress in percent; completed is true once the image is loaded. */
    public void onProgress(int progress, boolean completed) {
    }

    /** A remote image was saved to this local file. */
    public void onFileReady(String localPath) {
    }

    public void onResult(String localPath) {
    }

    public void onLoaded(Bitmap bitmap) {
    }

    public void onBitmapLoaded(Bitmap bitmap) {
    }

    public void onError(String error) {
    }
}
