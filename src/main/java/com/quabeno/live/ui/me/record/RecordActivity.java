/*
 * Runs a record-then-save flow. The record button toggles on whether a MediaRecorder exists.
 * Starting prepares one on a fixed cache file and posts a ticker every 200 ms that shows elapsed
 * seconds and stops at the limit. Stopping releases the recorder and enables save only for a
 * clean, non-empty recording. Save uploads the file as multipart and then sends the returned URL
 * in the profile update within the same chain, so the update runs only after a 200 upload. Success
 * toasts, posts the reload event and finishes; any failure re-enables save.
 */
package com.quabeno.live.ui.me.record;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quabeno.live.R;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Records my voice intro (at most 30 s, stopped on its own then), uploads it
 * (/api/v1/file/uploadAudio), stores its URL as my voiceUrl (/api/v1/users/me/updateInfo) and asks
 * the me tab to reload my info.
 */
public class RecordActivity extends AppCompatActivity {
    /**
     * Checked by the ticker. With 200 ms ticks, a recording stops at most about 200 ms after 30 s.
     */
    private static final int MAX_MS = 30_000;

    /**
     * Bound to the main looper, so the ticker runs on the UI thread and may update views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    /**
     * One fixed file in the cache directory. Each recording overwrites it, and upload sends it.
     */
    private File file;
    /**
     * Wall-clock start time. The ticker subtracts it to get elapsed milliseconds.
     */
    private long startedAt;
    private TextView timeView;
    private Button recordButton;
    private Button saveButton;
    private Disposable disposable;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long ms = System.currentTimeMillis() - startedAt;
            // Elapsed time is shown as whole seconds followed by two apostrophes, so 12400 ms
            // shows 12''. The apostrophes are literal text to String.format.
            timeView.setText(String.format("%s''", ms / 1000));
            // At 30000 ms or more the ticker stops the recording itself and does not post again.
            if (ms >= MAX_MS) {
                stopRecording();
            } else {
                handler.postDelayed(this, 200);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_intro_record);
        timeView = findViewById(R.id.record_time);
        recordButton = findViewById(R.id.record_button);
        saveButton = findViewById(R.id.record_save);
        file = new File(getCacheDir(), "voice_intro.m4a");
        recordButton.setOnClickListener(v -> {
            // A non-null recorder means a recording is in progress. releaseRecorder sets it back
            // to null, which sends the next tap to startRecording.
            if (recorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
        saveButton.setOnClickListener(v -> upload());
    }

    private void startRecording() {
        // Without the permission, the request is made and this tap does nothing more. No
        // permission-result handler exists here, so recording starts only on a later tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        try {
            // MediaRecorder needs this order: source, output format, encoder, output file,
            // prepare, start. Setting the encoder before the format throws.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // Any setup failure releases the half-built recorder, leaving recorder null so the
            // next tap tries again.
            releaseRecorder();
            ToastUtils2.show(false, getString(R.string.me_voice_intro_failed), R.drawable.icon_new_error);
            return;
        }
        // Timing begins only after start succeeds, so the clock counts real recording.
        startedAt = System.currentTimeMillis();
        // Save stays disabled while recording, so an unfinished file cannot be uploaded.
        saveButton.setEnabled(false);
        recordButton.setText(R.string.me_voice_intro_stop);
        handler.post(ticker);
    }

    private void stopRecording() {
        // The ticker is removed first so it cannot call stopRecording again on a released
        // recorder.
        handler.removeCallbacks(ticker);
        boolean recorded = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was captured, for
            // example when stopped right after start. That case keeps save disabled.
            recorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        }
        releaseRecorder();
        recordButton.setText(R.string.me_voice_intro_start);
        // Save needs both a clean stop and a non-empty file. After a failed stop, a file left from
        // an earlier run does not enable it.
        saveButton.setEnabled(recorded && file.length() > 0);
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void upload() {
        // Disabled right away so a double tap cannot start two uploads. onFailed turns it back on.
        saveButton.setEnabled(false);
        // The audio/mp4 type matches the MPEG_4 container with AAC audio that the recorder writes.
        RequestBody body = RequestBody.create(MediaType.parse("audio/mp4"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        // Takes the current time as a string and then a fresh UUID, whereas updateInfo takes the
        // UUID first and then the time as a long. subscribeOn below moves both calls in the chain
        // onto the IO scheduler.
        disposable = ApiClient.getApi().uploadAudio(String.valueOf(System.currentTimeMillis()), UUID.randomUUID().toString(), part)
                .flatMap(response -> {
                    // Throwing inside flatMap turns a non-200 upload into onFailed, so updateInfo
                    // never runs without a URL.
                    if (response.getStatus() != 200) {
                        throw new IllegalStateException("upload failed: " + response.getStatus());
                    }
                    // Only the fourth argument is filled, with the uploaded file's URL from the
                    // response data; every other profile argument is null.
                    return ApiClient.getApi().updateInfo(null, null, null, response.getData(), null,
                            UUID.randomUUID().toString(), System.currentTimeMillis());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaved, this::onFailed);
    }

    private void onSaved(BaseResponse<String> response) {
        // An upload that succeeded but an update that returned non-200 still goes to the same
        // failure path.
        if (response.getStatus() == 200) {
            ToastUtils2.show(false, getString(R.string.me_voice_intro_saved), R.drawable.icon_new_correct);
            EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
            finish();
        } else {
            onFailed(new IllegalStateException("save failed: " + response.getStatus()));
        }
    }

    private void onFailed(Throwable t) {
        // Re-enabled so the same recorded file can be sent again.
        saveButton.setEnabled(true);
        ToastUtils2.show(false, getString(R.string.me_voice_intro_failed), R.drawable.icon_new_error);
    }

    @Override
    protected void onDestroy() {
        // Stops the ticker so it cannot run against a destroyed screen.
        handler.removeCallbacks(ticker);
        if (recorder != null) {
            try {
                // A recording still in progress is stopped. The RuntimeException that a stop with
                // no data throws is ignored, since the screen is closing.
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            releaseRecorder();
        }
        // A pending save is disposed so its callbacks cannot toast or finish after destroy.
        RxUtils.disposeSafely(disposable);
        super.onDestroy();
    }
}
