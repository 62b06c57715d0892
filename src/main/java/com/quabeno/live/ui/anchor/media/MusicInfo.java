/*
 * Mutable song record whose identity is its file path alone. equals and hashCode ignore the id,
 * title and flags. So MusicRepository matches songs by path, and a copy with changed flags
 * replaces the stored one.
 */
package com.quabeno.live.ui.anchor.media;

import java.io.Serializable;

/**
 * One song found on the device: its media-store id, title, file path and length, whether it is
 * checked in the add screen, whether it is in the room's play list and whether it is the one playing.
 */
public class MusicInfo implements Serializable {
    private long id;
    private String name;
    private String path;
    private long duration;
    private boolean selected;
    private boolean inMusicList;
    private boolean running;
    /**
     * Callers set this to order the play list, and getMusicInList sorts by it in ascending order;
     * it starts at 0.
     */
    private long addTime;

    public MusicInfo(long id, String name, String path, long duration) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.duration = duration;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isInMusicList() {
        return inMusicList;
    }

    public void setInMusicList(boolean inMusicList) {
        this.inMusicList = inMusicList;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    /** The same song is the same file. */
    @Override
    public boolean equals(Object o) {
        // A song with a null path equals nothing, not even itself, so contains and indexOf never
        // find it.
        return o instanceof MusicInfo && path != null && path.equals(((MusicInfo) o).path);
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, which fits the equals rule based on the path alone.
        return path == null ? 0 : path.hashCode();
    }
}
