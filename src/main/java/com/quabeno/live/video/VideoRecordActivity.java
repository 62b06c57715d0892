/*
 * Records a video from the front camera into cache files and hands the result to the preview
 * screen; a clip picked from the device takes the same path. The camera opens when the preview
 * surface is created and is released when it is destroyed. Between those two points the record
 * menu drives recording through the session methods, which this activity serves itself. The
 * camera, recorder and surface holder are shared state. A segment can start only while the camera
 * is open, and each stop releases the recorder and relocks the camera for the preview.
 */
package com.quabeno.live.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quabeno.live.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records the host verification video with the platform's camera and recorder, then opens the
 * preview to watch and submit it. A clip from the device can be picked instead.
 */
public class VideoRecordActivity extends AppCompatActivity implements RecorderProvider, RecorderProvider.Session, SurfaceHolder.Callback {
    /**
     * Request code for the system picker, matched again in onActivityResult.
     */
    private static final int PICK_VIDEO = 201;

    private Camera camera;
    private int cameraId;
    private MediaRecorder recorder;
    private SurfaceHolder holder;
    private RecordMenuView menuView;
    /**
     * Appended to each segment's name, so two files made in the same millisecond still differ, for
     * example ..._0.mp4 and ..._1.mp4.
     */
    private int segmentCount;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        SurfaceView surfaceView = findViewById(R.id.record_surface);
        surfaceView.getHolder().addCallback(this);
        ImageView backBtn = findViewById(R.id.record_back);
        ImageView closeBtn = findViewById(R.id.record_close);
        ViewGroup uploadBtn = findViewById(R.id.record_upload);
        backBtn.setOnClickListener(v -> finish());
        closeBtn.setOnClickListener(v -> finish());
        uploadBtn.setOnClickListener(v -> pickVideo());
        menuView = findViewById(R.id.record_menu);
        menuView.setRecordProgressBarLayout(findViewById(R.id.record_progress));
        menuView.setBackBtn(backBtn);
        menuView.setCloseBtn(closeBtn);
        menuView.setUploadBtn(uploadBtn);
        // The menu refuses to record while camera is null: before the surface exists, after it is
        // destroyed, or after opening the camera failed.
        menuView.setRecordInterceptor(() -> camera != null);
        menuView.setBottomViewCallBack(this);
        menuView.setRecordMode(true);
    }

    private void pickVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(intent, PICK_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for another request, a cancelled pick or a pick with no uri ends here, and
        // nothing is copied.
        if (requestCode != PICK_VIDEO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The target is named on the main thread before the copy starts, which also advances
        // segmentCount.
        File file = newSegmentFile();
        // A large clip takes a while to copy, so it is copied off the main thread.
        new Thread(() -> {
            boolean copied = copy(data.getData(), file);
            runOnUiThread(() -> {
                if (copied) {
                    onSaved(file.getAbsolutePath());
                } else {
                    Toast.makeText(this, R.string.recording_failed, Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    /**
     * Streams the picked content into file in 8 KB chunks. Returns false when the resolver gives
     * no stream, because the loop never runs and in is null, and also when any read or write
     * throws.
     */
    private boolean copy(Uri uri, File file) {
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while (in != null && (n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public Session getSession() {
        return this;
    }

    @Override
    public File newSegmentFile() {
        // All segments go to a record folder in the app cache. mkdirs does nothing when the folder
        // already exists.
        File dir = new File(getCacheDir(), "record");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + (segmentCount++) + ".mp4");
    }

    @Override
    public boolean startSegment(File file) {
        if (camera == null) {
            return false;
        }
        try {
            // MediaRecorder can only use a camera that the app has unlocked; releaseRecorder locks
            // it again.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            // MediaRecorder needs its sources set before setProfile, and its output and preview
            // set before prepare. Reordering these calls makes prepare or start throw.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH));
            // The clip is marked with the camera's turn, so it plays upright as the preview shows it.
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            recorder.setOrientationHint(info.orientation);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setPreviewDisplay(holder.getSurface());
            recorder.prepare();
            recorder.start();
            return true;
        } catch (Exception e) {
            // On any failure the half-built recorder is released and the camera relocked, so a
            // later segment can try again.
            releaseRecorder();
            Toast.makeText(this, R.string.recording_failed, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public void stopSegment() {
        // With no recorder running this does nothing, which lets surfaceDestroyed call it
        // unconditionally.
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // Stopping right after the start leaves no valid data; the segment stays empty.
            }
            releaseRecorder();
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.lock();
        }
    }

    @Override
    public void onSaved(String path) {
        // Recorded and picked clips both end here. Finishing the recorder means back from the
        // preview does not return to it.
        VideoPreviewActivity.start(this, path, 0, true);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        menuView.pauseRecording();
    }

    @Override
    protected void onResume() {
        super.onResume();
        menuView.resumeRecording();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Kept for startSegment, which gives the recorder this surface as its preview.
        holder = surfaceHolder;
        try {
            cameraId = findFrontCamera();
            camera = Camera.open(cameraId);
            // Turns the preview a quarter turn so it shows upright on a portrait screen.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            // A failed open leaves camera null, which blocks recording through the interceptor and
            // startSegment.
            camera = null;
        }
    }

    private int findFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        // With no front camera, the first listed camera is used.
        return 0;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // A running segment is stopped first, because the recorder is still using the camera that
        // is released below.
        stopSegment();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
