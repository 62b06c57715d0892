/*
 * Runs the profile photo editor against the local backend that ShowApp starts before each test and
 * stops after it. The first test starts the editor in album mode and taps the home slot, which
 * opens the image picker. It then feeds the picker's result back with one generated 60 KB file and
 * waits for the upload and the slot's indicators to finish. Finally it taps continue and checks
 * that the server user holds exactly one photo, which points at the stored file. The second test
 * follows a review link through the example screen and on to the editor in mode 2.
 */
package com.quabeno.live.ui.register.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.imagepicker.bean.ImageItem;
import com.quabeno.live.imagepicker.ui.ImageGridActivity;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.me.MeJobs;
import com.quabeno.live.widget.JumpRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

/** The album editor (mode 1): a photo picked in the picker is uploaded and saved to the profile. */
@RunWith(RobolectricTestRunner.class)
public class RegisterPhotosJobTest {

    /**
     * Set anew in every setUp; the tests read its state maps (files, users) to see what the app
     * sent.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        // The backend must be running before sign-in, because signing in talks to it; the
        // signed-in uid is later used as the key into server.state.users.
        ShowApp.signIn("device-photos");
    }

    @After
    public void tearDown() throws Exception {
        // Stopping after each test means every test starts with an empty backend state.
        ShowApp.stopBackEnd();
    }

    @Test
    public void aPickedPhotoIsUploadedAndSaved() throws Exception {
        // The value 1 selects the album editor named in the class comment.
        Activity photos = ShowApp.start(RegisterPhotosActivity.createStartIntent(RuntimeEnvironment.getApplication(), 1));
        ShowApp.tap(photos.findViewById(R.id.rl_img_home));
        // Robolectric records startActivityForResult calls instead of launching them. The intent
        // taken here is reused below as the key that receiveResult matches.
        Intent picker = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());

        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(new ImageItem(pictureFile().getPath()));
        // receiveResult delivers this result code and list to the activity, as if the picker had
        // returned the picked item.
        shadowOf(photos).receiveResult(picker, ImageGridActivity.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImageGridActivity.EXTRA_RESULT_ITEMS, picked));
        // The upload runs asynchronously, so the test polls the server's file map and does not
        // assert right away.
        ShowApp.waitUntil(() -> server.state.files.size() > 0);
        assertTrue(server.state.files.size() > 0);
        // The slot shows "uploaded" for a second before it takes taps again.
        View progress = MeJobs.bound(photos, "pbUploadHome");
        View status = MeJobs.bound(photos, "imgStatusHome");
        // Continue is tapped only after both indicators are GONE, so the upload has fully finished
        // before the profile is saved.
        ShowApp.waitUntil(() -> progress.getVisibility() == View.GONE && status.getVisibility() == View.GONE);

        ShowApp.tap(photos.findViewById(R.id.tv_continue_btn));
        ShowApp.waitUntil(photos::isFinishing);
        BackendState.User me = server.state.users.get(AppPrefs.getInstance().getUserInfo().getUid());
        assertEquals(1, me.photos.size());
        String url = me.photos.get(0);
        // The stored photo URL ends in the file's key. For example, a URL ending in
        // "files/abc.jpg" gives "abc.jpg", which must be a key in server.state.files.
        assertTrue(server.state.files.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        assertTrue(photos.isFinishing());
    }

    /** A review link shows the example photo with its words; OK goes on to my photos in review mode. */
    @Test
    public void theReviewExampleLeadsToThePhotos() throws Exception {
        // The image URL is built from the local server's address, so the example screen loads its
        // picture from the test backend.
        JumpRouter.openLink(RuntimeEnvironment.getApplication(), "gaga://gaga.live/image/check?url=" + server.url() + "files/example.jpg");
        Activity example = ShowApp.start(ShowApp.waitForNextStarted());
        assertEquals(AuditPhotoExsampleActivity.class, example.getClass());
        assertEquals(example.getString(R.string.photo_check_title), MeJobs.text(example, R.id.tv_title));
        assertEquals(example.getString(R.string.audit_example_text), MeJobs.text(example, R.id.tv_text));

        ShowApp.tap(example.findViewById(R.id.tv_ok));
        Intent photos = ShowApp.waitForNextStarted();
        assertEquals(RegisterPhotosActivity.class.getName(), photos.getComponent().getClassName());
        // The default 0 makes a missing extra fail the check instead of matching.
        assertEquals(2, photos.getIntExtra("start_type", 0));
        assertTrue(example.isFinishing());
    }

    /** A 60 KB file (the editor refuses pictures under 50 KB). */
    private static File pictureFile() throws Exception {
        // The file has a fixed name in the app's cache directory and is overwritten on each call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // 60 × 1024 = 61,440 bytes, which is above the editor's 50 KB minimum.
        byte[] bytes = new byte[60 * 1024];
        // The fixed seed gives the same bytes on every run, so the upload is repeatable.
        new Random(6).nextBytes(bytes);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }
}
