/*
 * start configures a MediaRecorder for mono 16 kHz AAC at 32 kbit/s, writing to a new timestamped
 * file, and starts a self-reposting level task on levelHandler. stop, cancel and release all end
 * through stopRecorder, which clears the recording flag, removes the level task and frees the
 * recorder. Only one recorder and one file name exist at a time, so start discards any running
 * recording before it begins.
 */
package com.cloud.im.ui.voice;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import com.cloud.im.IMSApplication;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice message into an AAC file of the IM voice folder and, while recording, sends the
 * microphone level (0..10000, a drawable level) to the handler ten times a second as msg.what.
 */
public class VoiceRecorder {

    /** Recordings shorter than this are too short to send. */
    static final long MIN_LENGTH_MILLIS = 1000;
    /**
     * 100 ms between level reads gives the ten updates a second.
     */
    private static final int LEVEL_INTERVAL_MILLIS = 100;

    private final Handler levelHandler;
    private MediaRecorder recorder;
    /**
     * True only between a successful start and the next stopRecorder. The level task, stop, cancel
     * and release all check it.
     */
    private boolean recording;
    private long startTime;
    private String fileName;

    private final Runnable levelTask = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            try {
                // getMaxAmplitude returns the peak since the previous call, 0 to 32767, so 16384
                // maps to 5000. The clamp keeps the value within the 0..10000 drawable level
                // range.
                int level = recorder.getMaxAmplitude() * 10000 / 32767;
                levelHandler.sendEmptyMessage(Math.min(10000, Math.max(0, level)));
            } catch (RuntimeException ignored) {
                // the recorder is stopping
            }
            // The task reposts itself even after a failed read; the recording check at its top is
            // what ends the loop.
            levelHandler.postDelayed(this, LEVEL_INTERVAL_MILLIS);
        }
    };

    public VoiceRecorder(Handler levelHandler) {
        this.levelHandler = levelHandler;
    }

    /** Starts a new recording; a running one is discarded first. */
    public void start() throws IOException {
        // Stops any running recording and deletes its file before the name is replaced.
        cancel();
        fileName = "voice_" + System.currentTimeMillis() + ".aac";
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(16000);
            recorder.setAudioEncodingBitRate(32000);
            recorder.setOutputFile(getVoiceDir() + fileName);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            release();
            throw e;
        }
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        levelHandler.postDelayed(levelTask, LEVEL_INTERVAL_MILLIS);
    }

    /**
     * Ends the recording and returns its length in whole seconds, or 0 when it is shorter than one
     * second or left no file (the file is then deleted).
     */
    public int stop() {
        if (!recording) {
            return 0;
        }
        // Measured before stopping, with the elapsed-since-boot clock, so changes to the wall
        // clock don't affect the length.
        long length = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = stopRecorder();
        File file = new File(getVoiceDir() + fileName);
        // A failed stop, a length under 1000 ms, or a missing or empty file all count as no
        // recording.
        if (!stopped || length < MIN_LENGTH_MILLIS || !file.isFile() || file.length() == 0) {
            file.delete();
            return 0;
        }
        // Whole seconds, truncated: 2,900 ms gives 2.
        return (int) (length / 1000);
    }

    /** Ends the recording and deletes its file. */
    public void cancel() {
        if (recording) {
            stopRecorder();
            // fileName still names the file that was just stopped.
            new File(getVoiceDir() + fileName).delete();
        }
    }

    public boolean isRecording() {
        return recording;
    }

    /** Stops and frees the recorder (the file is kept). */
    public void release() {
        // While recording, stopRecorder also releases. Otherwise a recorder that exists without
        // recording, such as one whose setup failed in start, is freed here.
        if (recording) {
            stopRecorder();
        } else if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /** The folder of voice files, ending with a separator. */
    public String getVoiceDir() {
        File dir = new File(IMSApplication.getContext().getFilesDir(), "voice");
        // Creating the folder on each call makes sure it exists before the recorder writes into it
        // or a path is built from it.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public String getVoiceFileName() {
        return fileName == null ? "" : fileName;
    }

    private boolean stopRecorder() {
        recording = false;
        levelHandler.removeCallbacks(levelTask);
        boolean ok = true;
        try {
            // stop throws when no valid audio was captured. The recorder is released either way,
            // and the result tells stop() whether to keep the file.
            recorder.stop();
        } catch (RuntimeException e) {
            // stop right after start has no valid data
            ok = false;
        }
        recorder.release();
        recorder = null;
        return ok;
    }
}
