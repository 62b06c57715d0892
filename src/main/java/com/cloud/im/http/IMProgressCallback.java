/*
 * Reports transfer progress; loadVoice reports only the end, 100 and done.
 */
package com.cloud.im.http;

/**
 * Progress of a file transfer in percent, and whether it is done.
 */
public interface IMProgressCallback {

    void onProgress(int progress, boolean done);
}
