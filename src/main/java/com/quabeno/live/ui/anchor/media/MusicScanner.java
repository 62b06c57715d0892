/*
 * Runs a media-store audio query on an io thread and delivers the result on the main thread to one
 * callback at a time. Starting a new scan disposes the previous one, so only the latest callback
 * is called. A failed query reports an empty list.
 */
package com.quabeno.live.ui.anchor.media;

import android.database.Cursor;
import android.provider.MediaStore;

import com.quabeno.live.SocialApplication;

import java.util.ArrayList;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Finds the songs on the device through the platform's media store, off the main thread.
 */
public class MusicScanner {
    private static final MusicScanner INSTANCE = new MusicScanner();

    private Disposable scan;

    public interface Callback {
        void onLoaded(ArrayList<MusicInfo> list);
    }

    public static MusicScanner getInstance() {
        return INSTANCE;
    }

    public void loadMusic(Callback callback) {
        dispose();
        // fromCallable defers the query until subscription, so it runs on the io scheduler.
        scan = Observable.fromCallable(this::query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onLoaded, e -> callback.onLoaded(new ArrayList<>()));
    }

    private ArrayList<MusicInfo> query() {
        ArrayList<MusicInfo> list = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        // Only rows flagged as music are read, ordered by title; the column indices 0 to 3 follow
        // the projection above.
        try (Cursor cursor = SocialApplication.getInstance().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, MediaStore.Audio.Media.IS_MUSIC + " != 0",
                null, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new MusicInfo(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
            }
        }
        return list;
    }

    public void dispose() {
        if (scan != null) {
            scan.dispose();
            scan = null;
        }
    }

    /** Milliseconds as "mm:ss". */
    public String formatDuration(long duration) {
        long seconds = duration / 1000;
        // 125000 ms gives 125 s, printed as "02:05". Minutes are not capped, so 3602000 ms prints
        // as "60:02".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
