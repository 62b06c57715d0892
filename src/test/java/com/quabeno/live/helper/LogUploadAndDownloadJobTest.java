/*
 * Checks two helper jobs against the local back end. In the first, a log file is written to the
 * source folder and the server's uploadLog config is turned on. The app is then started through
 * its launcher, and the test waits until a zip shows up among the server's stored files and reads
 * its single entry. In the second, a file is stored on the server and the downloader's
 * separate-process service is bound by hand. The test then waits until FileDownloadHelper has
 * written the file to the download folder.
 */
package com.quabeno.live.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.cloud.im.util.FileUtil;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.quabeno.live.ShowApp;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** The server's uploadLog switch makes the app upload its logs; a file download is saved. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadAndDownloadJobTest {

    /**
     * Robolectric's application for this test, used to register the downloader service binding.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        // The sign-in comes after the back end starts, because it is made against that server.
        ShowApp.signIn("device-logs");
    }

    @After
    public void tearDown() throws Exception {
        ShowApp.stopBackEnd();
    }

    @Test
    public void theUploadLogSwitchUploadsTheLogFolder() throws Exception {
        // The file has to exist before the app starts, so the upload triggered at startup includes
        // it.
        Files.write(new File(FileUtil.getSourceDir(), "im.log").toPath(), "line one".getBytes(StandardCharsets.UTF_8));
        server.state.config.put("uploadLog", 1);

        // The switch is read during the launch, so the config is set first.
        ShowApp.startScreenAfterLauncher(ShowApp.launcherIntent());

        // The upload is asynchronous; the wait polls the server's file map until a name ending in
        // .zip appears.
        ShowApp.waitUntil(() -> zipUploaded() != null);
        // zipUploaded is called again after the wait, which is safe because the file stays in the
        // map.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(zipUploaded().bytes))) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals("im.log", entry.getName());
            assertEquals("line one", new String(zip.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aDownloadIsSaved() throws Exception {
        byte[] bytes = "effect data".getBytes(StandardCharsets.UTF_8);
        // storeFile returns the generated name under which the server serves the bytes at
        // files/<name>.
        String name = server.state.storeFile(".svga", "application/octet-stream", bytes);
        // The platform binds the downloader's service (Robolectric needs to be told which).
        FileDownloadService.SeparateProcessService service =
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        // Without this mapping, the bindService call for the separate-process service would not
        // reach the service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        File target = new File(FileUtil.getDownloadDir(), "gift.svga");

        // The download runs in the background; the target path is absolute, inside the download
        // folder.
        FileDownloadHelper.getInstance().downloadFile(server.url() + "files/" + name, target.getPath());

        // The wait ends as soon as the file exists; the full comparison below then checks it was
        // completely written.
        ShowApp.waitUntil(target::exists);
        assertTrue(target.exists());
        assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));
    }

    /**
     * Returns the first stored file whose name ends in .zip, or null while there is none.
     */
    private BackendState.StoredFile zipUploaded() {
        // Locks on server.state while iterating its file map, since the server adds to it on its
        // own threads.
        synchronized (server.state) {
            for (Map.Entry<String, BackendState.StoredFile> f : server.state.files.entrySet()) {
                if (f.getKey().endsWith(".zip")) {
                    return f.getValue();
                }
            }
        }
        return null;
    }
}
