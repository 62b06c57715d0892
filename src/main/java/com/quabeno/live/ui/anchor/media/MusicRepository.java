/*
 * Caches the song list, kept as JSON in one SharedPreferences entry. load reads and parses it
 * once, then keeps returning the same list, which every method edits in place. save writes the
 * whole list back with apply. Readers get copied lists, but the MusicInfo objects in them are the
 * stored ones. Changing a flag on one changes the cache until the next save.
 */
package com.quabeno.live.ui.anchor.media;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quabeno.live.SocialApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The songs found on the device and their flags, kept in the app's preferences so the room's play
 * list stays between visits.
 */
public class MusicRepository {
    private static final MusicRepository INSTANCE = new MusicRepository();
    private static final String PREFS = "room_music";
    private static final String KEY = "music";

    private List<MusicInfo> all;

    public static MusicRepository getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return SocialApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The default "[]" covers a missing entry, and a null parse result is replaced by an empty
     * list.
     */
    private synchronized List<MusicInfo> load() {
        if (all == null) {
            List<MusicInfo> stored = new Gson().fromJson(prefs().getString(KEY, "[]"),
                    new TypeToken<ArrayList<MusicInfo>>() { }.getType());
            all = stored == null ? new ArrayList<>() : stored;
        }
        return all;
    }

    private synchronized void save() {
        // apply writes in the background; the in-memory list is already current, so reads right
        // after this see the change.
        prefs().edit().putString(KEY, new Gson().toJson(load())).apply();
    }

    public List<MusicInfo> getAllMusic() {
        return new ArrayList<>(load());
    }

    /** The songs in the play list, in the order they were added. */
    public List<MusicInfo> getMusicInList() {
        List<MusicInfo> list = new ArrayList<>();
        for (MusicInfo music : load()) {
            if (music.isInMusicList()) {
                list.add(music);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(a.getAddTime(), b.getAddTime()));
        return list;
    }

    public List<MusicInfo> getMusicList() {
        return getMusicInList();
    }

    public void insertMusic(MusicInfo music) {
        // Duplicates are judged by path through MusicInfo.equals; a song already known keeps its
        // stored copy and flags.
        if (!load().contains(music)) {
            load().add(music);
            save();
        }
    }

    public void insertMusicList(List<MusicInfo> list) {
        for (MusicInfo music : list) {
            if (!load().contains(music)) {
                load().add(music);
            }
        }
        // Saves once after the whole batch, even when nothing was added.
        save();
    }

    /** Stores the song's flags over the stored copy of the same song. */
    public void updateMusic(MusicInfo music) {
        // Matches by path: the passed object replaces the stored one, and a song not yet stored is
        // appended.
        int index = load().indexOf(music);
        if (index >= 0) {
            load().set(index, music);
        } else {
            load().add(music);
        }
        save();
    }

    /** Empties the play list; the songs stay known. */
    public void resetMusicInList() {
        for (MusicInfo music : load()) {
            music.setInMusicList(false);
            music.setRunning(false);
        }
        save();
    }
}
