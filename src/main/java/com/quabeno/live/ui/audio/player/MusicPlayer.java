/*
 * Holds one app-wide player. play picks the next index from the repository's list and the saved
 * loop mode, marks the chosen song as running, posts its name, and setPath then prepares and
 * starts it. The completion listener calls playNext(true), so the list goes on by itself. The
 * paused flag and the null player tell apart three states: playing, paused and stopped. The
 * TypeHolder events follow those changes.
 */
package com.quabeno.live.ui.audio.player;

import android.media.MediaPlayer;

import com.quabeno.live.config.PlaybackPrefs;
import com.quabeno.live.ui.audio.TextValue;
import com.quabeno.live.ui.audio.TypeHolder;
import com.quabeno.live.ui.anchor.media.MusicInfo;
import com.quabeno.live.ui.anchor.media.MusicRepository;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays the room's play list with the platform's player, in the saved loop mode (10000 all,
 * 10001 one song, 10002 shuffle) and volume (0 to 100). Tells the room whether it plays
 * (TypeHolder 1) or not (0), and the name of each song it goes on to (TextValue).
 */
public class MusicPlayer {
    private static final MusicPlayer INSTANCE = new MusicPlayer();

    private MediaPlayer player;
    /**
     * -1 means no current song.
     */
    private long currentId = -1;
    private boolean paused;

    public static MusicPlayer getInstance() {
        return INSTANCE;
    }

    public long getCurrentId() {
        return currentId;
    }

    public void setCurrentId(long currentId) {
        this.currentId = currentId;
    }

    /** Plays the file at once. */
    public void setPath(String path) {
        // Any earlier player is released first, so only one plays.
        release();
        paused = false;
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> playNext(true));
            // prepare is synchronous, so this blocks the calling thread until the file is ready.
            player.prepare();
            setVolume(PlaybackPrefs.getInstance().getVolume());
            player.start();
            EventBus.getDefault().post(new TypeHolder(1));
        } catch (Exception e) {
            release();
        }
    }

    public boolean isPlaying() {
        return player != null && !paused;
    }

    public void setVolume(int volume) {
        // The volume is saved even when no player exists, so the next song starts at it.
        PlaybackPrefs.getInstance().setVolume(volume);
        if (player != null) {
            // The 0 to 100 scale maps to the player's 0 to 1 gain on both channels; for example,
            // 50 gives 0.5.
            player.setVolume(volume / 100f, volume / 100f);
        }
    }

    public void pause() {
        if (player != null && !paused) {
            player.pause();
            paused = true;
            EventBus.getDefault().post(new TypeHolder(0));
        }
    }

    public void resume() {
        if (player != null && paused) {
            player.start();
            paused = false;
            EventBus.getDefault().post(new TypeHolder(1));
        } else if (player == null) {
            // With no player, resume starts the list from the song after the current id, or from
            // the first song when there is none.
            playNext(false);
        }
    }

    /** auto: the song ended by itself, so the one-song loop repeats it. */
    public void playNext(boolean auto) {
        play(auto, 1);
    }

    public void playPrevious(boolean auto) {
        play(auto, -1);
    }

    private void play(boolean auto, int step) {
        List<MusicInfo> list = MusicRepository.getInstance().getMusicInList();
        if (list.isEmpty()) {
            // An empty list stops playback and forgets the current song.
            reset();
            return;
        }
        int index = -1;
        // The last match wins. The index stays -1 when the current id is not in the list.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == currentId) {
                index = i;
            }
        }
        int loop = PlaybackPrefs.getInstance().getLoopType();
        // The one-song loop repeats only when a known song ends by itself. A manual next or
        // previous in that mode still steps.
        if (loop == 10001 && auto && index >= 0) {
            // the same song again
        } else if (loop == 10002) {
            // Shuffle may pick the song that is already playing.
            index = new Random().nextInt(list.size());
        } else {
            // Adding the size keeps the sum from going negative. With 5 songs: index 4 and step +1
            // gives (4+1+5)%5 = 0; index 0 and step -1 gives 4. An unknown song gives the first
            // song on next (-1+1 = 0) and the last on previous ((0-1+5)%5 = 4).
            index = ((index < 0 ? (step > 0 ? -1 : 0) : index) + step + list.size()) % list.size();
        }
        for (int i = 0; i < list.size(); i++) {
            // Only the chosen song is marked as running, and every entry is saved back to the
            // repository.
            list.get(i).setRunning(i == index);
            MusicRepository.getInstance().updateMusic(list.get(i));
        }
        currentId = list.get(index).getId();
        EventBus.getDefault().post(new TextValue(list.get(index).getName()));
        setPath(list.get(index).getPath());
    }

    public void stop() {
        stop(true);
    }

    /** clear: also forget which song was playing. */
    public void stop(boolean clear) {
        release();
        EventBus.getDefault().post(new TypeHolder(0));
        if (clear) {
            // stop(false) keeps the id, so a later resume goes on from the song after it.
            currentId = -1;
        }
    }

    public void reset() {
        stop(true);
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        // The flag is cleared even with no player, so a release always leaves the stopped state.
        paused = false;
    }
}
