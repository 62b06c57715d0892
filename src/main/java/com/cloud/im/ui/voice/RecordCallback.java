/*
 * Lets the caller react when a voice recording starts and when it ends.
 */
package com.cloud.im.ui.voice;

/**
 * 音频录制回调接口
 */
public interface RecordCallback {
    void onRecordStart();
    void onRecordFinish(String path, int length);//录音结束后，通知录音文件路径和录音时长
}
