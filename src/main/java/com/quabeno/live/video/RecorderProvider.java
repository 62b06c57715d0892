/*
 * Splits recording into a provider and its session. The session starts and stops each segment in a
 * file it supplies, then receives the finished path.
 */
package com.quabeno.live.video;

import java.io.File;

/**
 * Supplies the recording session (camera and recorder) that the controller drives.
 */
public interface RecorderProvider {
    Session getSession();

    interface Session {
        /** Starts writing one segment into the file; false when the recorder can't start. */
        boolean startSegment(File file);

        void stopSegment();

        File newSegmentFile();

        /** The recorded clip is complete and saved at the path. */
        void onSaved(String path);
    }
}
