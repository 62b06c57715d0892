/*
 * Drives a segmented recorder screen. Touch down or a click starts a segment through the session.
 * Touch up, cancel, a second click, pause or reaching the limit stops it. segments and durations
 * are parallel lists holding one file and one length in ms per segment. A main-thread ticker
 * refreshes the progress bar every 100 ms, and saveVideo hands one file, or all segments muxed
 * together, to session.onSaved.
 */
package com.quabeno.live.video;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Records the clip in segments: hold (or tap) the shutter to record a segment, delete the last one,
 * save joins the segments into one file and hands it to the session.
 */
public class RecordController implements View.OnTouchListener, View.OnClickListener {
    /**
     * Total length cap over all segments in milliseconds; startSegment refuses at it and the
     * ticker stops the segment there.
     */
    static final int MAX_DURATION = 60000;

    private final RecordProgressLayout progressLayout;
    private final ImageView shutterBtn, saveBtn, deleteBtn, closeBtn, backBtn;
    private final ViewGroup uploadBtn;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Parallel to durations: index i is segment i's file and its stored length.
     */
    private final ArrayList<File> segments = new ArrayList<>();
    private final ArrayList<Integer> durations = new ArrayList<>();
    private RecordingCheck recordingCheck;
    private RecorderProvider.Session session;
    /**
     * While true, the last segment is open and its length is measured from segmentStart in
     * wall-clock ms, not read from durations.
     */
    private boolean recording;
    private long segmentStart;

    /**
     * Re-posts itself every 100 ms while recording; it stops the segment once the total reaches
     * MAX_DURATION, so a held shutter overruns by at most one tick before the stored length is
     * capped.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            int total = getDuration();
            progressLayout.setProgress(total, MAX_DURATION);
            if (total >= MAX_DURATION) {
                stopSegment();
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    public RecordController(RecordProgressLayout progressLayout, ImageView shutterBtn, ImageView saveBtn, ImageView deleteBtn,
                            ImageView closeBtn, ImageView backBtn, ViewGroup uploadBtn) {
        this.progressLayout = progressLayout;
        this.shutterBtn = shutterBtn;
        this.saveBtn = saveBtn;
        this.deleteBtn = deleteBtn;
        this.closeBtn = closeBtn;
        this.backBtn = backBtn;
        this.uploadBtn = uploadBtn;
    }

    public void setRecordingCheck(RecordingCheck recordingCheck) {
        this.recordingCheck = recordingCheck;
    }

    public void setSession(RecorderProvider.Session session) {
        this.session = session;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startSegment();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            stopSegment();
        }
        // Returning true even for ACTION_DOWN keeps this view receiving the gesture, so the UP or
        // CANCEL that ends a hold arrives.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Click toggles, so a tap starts a segment and the next tap ends it.
        if (recording) {
            stopSegment();
        } else {
            startSegment();
        }
    }

    private void startSegment() {
        // Nothing starts while a segment is open, before a session is set, at the length cap, or
        // when recordingCheck refuses.
        if (recording || session == null || getDuration() >= MAX_DURATION
                || (recordingCheck != null && !recordingCheck.canRecord())) {
            return;
        }
        File file = session.newSegmentFile();
        // If the session refuses, the lists and buttons stay as they were and the new file is not
        // tracked.
        if (!session.startSegment(file)) {
            return;
        }
        recording = true;
        segmentStart = System.currentTimeMillis();
        segments.add(file);
        // The 0 placeholder keeps getDuration right while recording; stopSegment replaces it with
        // the real length.
        durations.add(0);
        shutterBtn.setSelected(true);
        progressLayout.setVisibility(View.VISIBLE);
        backBtn.setVisibility(View.GONE);
        uploadBtn.setVisibility(View.GONE);
        saveBtn.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
        // Posted rather than run directly, so the first progress update comes on the next loop
        // turn.
        handler.post(ticker);
    }

    private void stopSegment() {
        if (!recording) {
            return;
        }
        handler.removeCallbacks(ticker);
        // The length is capped to what the limit leaves: with 50000 ms already stored and a 12000
        // ms segment, 10000 is kept and the total is exactly 60000.
        durations.set(durations.size() - 1, (int) Math.min(System.currentTimeMillis() - segmentStart,
                MAX_DURATION - sum(durations.size() - 1)));
        recording = false;
        session.stopSegment();
        shutterBtn.setSelected(false);
        int total = getDuration();
        progressLayout.setProgress(total, MAX_DURATION);
        // The mark sits at the segment's end as a fraction of the cap: 30000 ms gives 0.5.
        progressLayout.addMark((float) total / MAX_DURATION);
        deleteBtn.setVisibility(View.VISIBLE);
        closeBtn.setVisibility(View.VISIBLE);
        // Save shows only when the total passes 5000 ms; 4800 ms keeps it hidden.
        saveBtn.setVisibility(total > 5000 ? View.VISIBLE : View.GONE);
    }

    public void pause() {
        // Closing the open segment keeps what was recorded so far as a finished segment.
        stopSegment();
    }

    public void resume() {
        progressLayout.setProgress(getDuration(), MAX_DURATION);
    }

    public int getDuration() {
        int total = sum(durations.size());
        if (recording) {
            // The open segment's elapsed time replaces its 0 placeholder: stored [3000, 0] with
            // 1500 ms elapsed gives 4500.
            total += (int) (System.currentTimeMillis() - segmentStart) - durations.get(durations.size() - 1);
        }
        return total;
    }

    /**
     * Adds the first count stored lengths; stopSegment uses size - 1 to get everything before the
     * open segment.
     */
    private int sum(int count) {
        int total = 0;
        for (int i = 0; i < count; i++) {
            total += durations.get(i);
        }
        return total;
    }

    public void deleteLastSegment() {
        // Refused while recording, since the last entry is then the file still being written.
        if (recording || segments.isEmpty()) {
            return;
        }
        // The file is deleted from disk as well as dropped from the list.
        segments.remove(segments.size() - 1).delete();
        durations.remove(durations.size() - 1);
        progressLayout.removeLastMark();
        progressLayout.setProgress(getDuration(), MAX_DURATION);
    }

    public void saveVideo() {
        // Closes any open segment first, so its file is complete and its length stored before
        // joining.
        stopSegment();
        if (segments.isEmpty()) {
            return;
        }
        // One segment needs no muxing; its own file is handed over as it is.
        if (segments.size() == 1) {
            session.onSaved(segments.get(0).getAbsolutePath());
            return;
        }
        // The joined output gets its file from the session, like a segment.
        File out = session.newSegmentFile();
        try {
            join(out);
            session.onSaved(out.getAbsolutePath());
        } catch (Exception e) {
            // A failed join keeps the first segment rather than losing the clip.
            session.onSaved(segments.get(0).getAbsolutePath());
        }
    }

    /** Appends the segments' tracks one after another into one MP4 file. */
    private void join(File out) throws Exception {
        // Copies compressed samples without re-encoding, shifting each segment's timestamps past
        // the previous one.
        MediaMuxer muxer = new MediaMuxer(out.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int[] trackMap = null;
        long offset = 0;
        ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        try {
            for (File segment : segments) {
                MediaExtractor extractor = new MediaExtractor();
                extractor.setDataSource(segment.getAbsolutePath());
                // The track layout comes from the first segment only, and every addTrack must come
                // before muxer.start.
                if (trackMap == null) {
                    trackMap = new int[extractor.getTrackCount()];
                    for (int i = 0; i < trackMap.length; i++) {
                        MediaFormat format = extractor.getTrackFormat(i);
                        trackMap[i] = muxer.addTrack(format);
                    }
                    muxer.start();
                }
                long last = 0;
                // Only as many tracks as the first segment had are selected, so trackMap[track]
                // below stays in range.
                for (int i = 0; i < Math.min(trackMap.length, extractor.getTrackCount()); i++) {
                    extractor.selectTrack(i);
                }
                while (true) {
                    int size = extractor.readSampleData(buffer, 0);
                    if (size < 0) {
                        break;
                    }
                    int track = extractor.getSampleTrackIndex();
                    // Sample times from getSampleTime are in microseconds; offset moves them after
                    // all earlier segments.
                    info.set(0, size, offset + extractor.getSampleTime(), extractor.getSampleFlags());
                    last = Math.max(last, extractor.getSampleTime());
                    muxer.writeSampleData(trackMap[track], buffer, info);
                    extractor.advance();
                }
                extractor.release();
                // The next segment starts 33000 µs after this one's latest sample: a last sample
                // at 2000000 gives a next start of 2033000.
                offset += last + 33000;
            }
        } finally {
            // The muxer is released even when a segment fails, and the exception then reaches
            // saveVideo's fallback.
            muxer.release();
        }
    }
}
