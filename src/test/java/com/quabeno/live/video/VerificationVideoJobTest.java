package com.quabeno.live.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.server.LiveRoutes;
import com.quabeno.live.ui.dialog.CustomDialog;
import com.quabeno.live.ui.me.MeJobs;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

/**
 * A host opens the recorder from the video row of the me tab, records a clip of more than
 * five seconds, previews it and submits it; the object storage upload fails here, the clip goes up
 * to the server instead and the server holds it for review.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationVideoJobTest {
    private BackendServer server;
    private BackendState.User me;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-host-video");
        me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUid());
        me.userType = SeedUsers.HOST;
        AppPrefs.getInstance().setUserInfo(ApiClient.getService().userInfo("n", 1L).blockingFirst().getData());
        // The device has a back and a front camera and records in high quality, the back camera in more.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(0, 1, 2, 2, 8_000_000, 30, 1920, 1080, 3, 96_000, 44_100, 1));
        ShadowCamcorderProfile.addProfile(1, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(0, 1, 2, 2, 3_000_000, 30, 1280, 720, 3, 96_000, 44_100, 1));
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void aRecordedClipIsPreviewedAndSubmittedForReview() throws Exception {
        View meTab = MeJobs.openMeTab().getView();
        Activity recorder = MeJobs.click(meTab.findViewById(R.id.video_layout));
        // The platform creates the preview surface, and the recorder opens the camera on it.
        SurfaceView surface = recorder.findViewById(R.id.record_surface);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }

        View shutter = recorder.findViewById(R.id.shutter_btn);
        long t = SystemClock.uptimeMillis();
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The shadowed recorder writes nothing: the clip's bytes are placed where it writes.
        Field field = VideoRecordActivity.class.getDeclaredField("recorder");
        field.setAccessible(true);
        File clip = new File(shadowOf((MediaRecorder) field.get(recorder)).getOutputPath());
        // The front camera records in its own high quality.
        assertEquals(1280, shadowOf((MediaRecorder) field.get(recorder)).getVideoWidth());
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // Save is offered for a clip of over 5 s, timed by the wall clock.
        ProgressBar recorded = recorder.findViewById(R.id.record_progress_bar);
        ShowApp.waitUntil(() -> recorded.getProgress() > 5_000);
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        View save = recorder.findViewById(R.id.video_save);
        assertEquals(View.VISIBLE, save.getVisibility());
        // Save, shown on the shutter's release, is laid out on the next pass.
        ShowApp.waitUntil(() -> save.isShown() && save.getWidth() > 0);
        ShowApp.tap(save);

        Activity preview = ShowApp.start(ShowApp.waitForNextStarted());
        assertEquals(VideoPreviewActivity.class, preview.getClass());
        ShowApp.tap(preview.findViewById(R.id.done));
        ShowApp.waitUntil(() -> ((VideoPreviewActivity) preview).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CustomDialog && f.getView() != null));
        ShowApp.tap(uploadDialog(preview).getView().findViewById(R.id.tv_ok));
        // Once submitted, the preview closes and the me tab shows the clip under review.
        ImageView status = meTab.findViewById(R.id.img_video_status);
        ShowApp.waitUntil(() -> preview.isFinishing() && status.getDrawable() != null
                && shadowOf(status.getDrawable()).getCreatedFromResId() == R.drawable.video_record_verify);

        Map<String, Object> video = LiveRoutes.of(server).videos.get(me.userId);
        assertEquals(1, video.get("status"));
        String name = ((String) video.get("videoUrl")).substring((server.url() + "files/").length());
        assertArrayEquals(Files.readAllBytes(clip.toPath()), server.state.files.get(name).bytes);
        assertTrue(preview.isFinishing());
        // The me tab shows the clip under review.
        assertEquals(R.drawable.video_record_verify, shadowOf(status.getDrawable()).getCreatedFromResId());
    }

    private static Fragment uploadDialog(Activity preview) {
        for (Fragment f : ((VideoPreviewActivity) preview).getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomDialog) {
                return f;
            }
        }
        throw new AssertionError("no upload dialog");
    }
}
