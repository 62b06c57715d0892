/*
 * Checks IM UI behaviour under Robolectric using the library's singletons and a local
 * BackendServer. It covers the TimeFormatter labels for today, yesterday, recent and old times,
 * VoiceRecorder dropping recordings under one second, and EffectDownloader checking, unpacking and
 * caching a zipped gift effect. ImageCache saving a downloaded picture under the download
 * directory is checked too. The asynchronous cases wait with ShowApp.waitUntil until a callback
 * has filled a one-element array, then assert on it. The servers are always stopped in finally
 * blocks.
 */
package com.cloud.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cloud.im.IMSApplication;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.ui.download.EffectDownloader;
import com.cloud.im.ui.image.ImageCache;
import com.cloud.im.ui.image.ImageLoadCallback;
import com.cloud.im.ui.util.TimeFormatter;
import com.cloud.im.ui.voice.VoiceRecorder;
import com.cloud.im.util.FileUtil;
import com.quabeno.live.ShowApp;
import com.quabeno.live.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Rules of the IM UI that the chat and voice room rest on: the time labels of the
 * message and conversation lists, the voice recorder's minimum length, the gift effect download
 * (served by the back-end replacement), unpacked and then taken from the cache, and a received
 * picture saved to disk once downloaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = IMSApplication.class)
public class ImUiRulesTest {

    /**
     * Local time daysAgo days back at hour:minute, with seconds and milliseconds left as they are
     * now.
     */
    private static long at(int daysAgo, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void timeLabelsOfChatAndConversationList() {
        Context context = RuntimeEnvironment.getApplication();
        // The same moment today is labelled HH:mm by both the list and the chat formatters.
        assertEquals("10:30", TimeFormatter.format(context, at(0, 10, 30)));
        assertEquals("10:30", TimeFormatter.formatTimestamp(context, at(0, 10, 30)));
        // Yesterday's list label is the word alone, while the chat label adds the time.
        assertEquals("Yesterday", TimeFormatter.format(context, at(1, 8, 5)));
        assertEquals("Yesterday 08:05", TimeFormatter.formatTimestamp(context, at(1, 8, 5)));
        long threeDays = at(3, 12, 0);
        // Three days back, the list label is the weekday name in English.
        assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(threeDays), TimeFormatter.format(context, threeDays));
        Calendar old = Calendar.getInstance();
        old.set(2019, Calendar.MARCH, 4, 9, 7);
        // An older date shows as yyyy-MM-dd in the list and yyyy-MM-dd HH:mm in the chat.
        assertEquals("2019-03-04", TimeFormatter.format(context, old.getTimeInMillis()));
        assertEquals("2019-03-04 09:07", TimeFormatter.formatTimestamp(context, old.getTimeInMillis()));
        // one label per five minutes of messages
        assertTrue(TimeFormatter.isSameTimeGroup(threeDays + 4 * 60_000, threeDays));
        // Groups are strictly shorter than five minutes: a gap of 4 minutes shares a label, and a
        // gap of exactly 5 minutes starts a new one.
        assertFalse(TimeFormatter.isSameTimeGroup(threeDays + 5 * 60_000, threeDays));
    }

    @Test
    public void voiceRecordingShorterThanOneSecondIsDropped() throws Exception {
        VoiceRecorder recorder = new VoiceRecorder(new Handler(Looper.getMainLooper()));
        recorder.start();
        assertTrue(recorder.isRecording());
        // The test writes the file at the recorder's path itself, so stop has a file to delete or
        // keep.
        File file = new File(recorder.getVoiceDir() + recorder.getVoiceFileName());
        write(file, "audio");
        // Moving the main looper clock 900 ms gives a length under one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        // stop returns 0 for a recording that is too short.
        assertEquals(0, recorder.stop());
        assertFalse("a too short recording is deleted", file.exists());

        recorder.start();
        file = new File(recorder.getVoiceDir() + recorder.getVoiceFileName());
        write(file, "audio");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // 2500 ms is reported as 2, a whole number of seconds.
        assertEquals(2, recorder.stop());
        assertTrue(file.exists());
    }

    @Test
    public void giftEffectIsDownloadedUnzippedAndCached() throws Exception {
        // The archive holds an animation entry and a sound entry, and the test checks the content
        // of each after unpacking.
        byte[] zip = zip("rose.svga", "SVGA", "rose.mp3", "MP3");
        BackendServer server = BackendServer.start();
        try {
            String name = server.state.storeFile(".zip", "application/zip", zip);
            String url = server.url() + "files/" + name;

            // A checksum that does not match fails the download with the message "md5 mismatch".
            assertEquals("md5 mismatch", download(url, "00000000000000000000000000000000"));

            String path = download(url, md5(zip));
            String zipPath = FileUtil.getEffectDir() + name;
            // The returned path is the animation path derived from the zip's path in the effect
            // directory.
            assertEquals(FileUtil.getAnimationPath(zipPath), path);
            assertEquals("SVGA", read(path));
            assertEquals("MP3", read(FileUtil.getSoundPath(zipPath)));
            // The downloaded zip is kept beside the unpacked files.
            assertTrue(FileUtil.exists(zipPath));

            server.state.files.remove(name);
            // With the file gone from the server and no checksum given, the same path still comes
            // back, so the download was served from the cache.
            assertEquals("taken from the cache", path, download(url, null));
        } finally {
            server.stop();
        }
    }

    @Test
    public void receivedPictureIsDownloadedOnceThenReadFromDisk() throws Exception {
        // A 4 by 3 picture is encoded as PNG with AWT, off the Android stack.
        java.awt.image.BufferedImage png = new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(png, "png", bytes);
        BackendServer server = BackendServer.start();
        try {
            String url = server.url() + "files/" + server.state.storeFile(".png", "image/png", bytes.toByteArray());
            String[] file = new String[1];
            android.graphics.Bitmap[] loaded = new android.graphics.Bitmap[1];
            // The first argument is null, so only the url and the callback drive the load.
            ImageCache.getInstance().loadImage(null, url, new ImageLoadCallback() {
                @Override
                public void onFileReady(String localPath) {
                    file[0] = localPath;
                }

                @Override
                public void onLoaded(android.graphics.Bitmap bitmap) {
                    loaded[0] = bitmap;
                }
            });
            ShowApp.waitUntil(() -> loaded[0] != null);
            assertNotNull(loaded[0]);
            assertEquals(4, loaded[0].getWidth());
            assertTrue(file[0].startsWith(FileUtil.getDownloadDir()));
            // The saved file is under the download directory and registered as cached.
            assertTrue(ImageCache.getInstance().isCached(file[0]));
        } finally {
            server.stop();
        }
    }

    /** The animation path, or the failure message. */
    private static String download(String url, String md5) throws InterruptedException {
        // A one-element array lets the anonymous callback hand its result back to this method.
        String[] result = new String[1];
        EffectDownloader.getInstance().download(url, md5, new IMHttpCallback<String>() {
            @Override
            public void onSuccess(IMHttpEntity<String> entity) {
                result[0] = entity.bean;
            }

            @Override
            public void onFailed(int code, String message, String body) {
                // A failure stores its message, which callers compare as a string.
                result[0] = message;
            }
        });
        // Blocks until one of the two callbacks has run.
        ShowApp.waitUntil(() -> result[0] != null);
        assertNotNull(result[0]);
        return result[0];
    }

    /**
     * Arguments are name and text pairs, and each pair becomes one UTF-8 entry. An odd number of
     * arguments would index past the end.
     */
    private static byte[] zip(String... namesAndTexts) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            // The & 0xff stops negative bytes from sign-extending, so each byte gives exactly two
            // lowercase hex digits and the digest gives 32.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static void write(File file, String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String read(String path) throws Exception {
        return new String(java.nio.file.Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
