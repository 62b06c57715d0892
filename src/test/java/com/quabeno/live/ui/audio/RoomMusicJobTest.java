/*
 * Walks a room owner through the music feature against a fake backend. It builds a device media
 * store with two songs, media info for the shadow player, and a record of every MediaPlayer
 * created. setUp signs in, sets VIP status and balance on the server's user record, and creates
 * the room the test opens. The single test runs in order: open the room, open the add screen from
 * the music menu, select both songs and confirm. Then it plays the first song from the list
 * dialog, closes the dialog, steps next and previous from the player, and pauses and resumes with
 * the speaker button.
 */
package com.quabeno.live.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quabeno.live.R;
import com.quabeno.live.SeedUsers;
import com.quabeno.live.ShowApp;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.CoinListBinding;
import com.quabeno.live.databinding.LiveListBinding;
import com.quabeno.live.databinding.LiveRoomBinding2;
import com.quabeno.live.databinding.MusicAddBinding;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.CreateRoomResponse;
import com.quabeno.live.server.BackendServer;
import com.quabeno.live.server.BackendState;
import com.quabeno.live.ui.audio.adapter.AnchorMediaAdapter;
import com.quabeno.live.ui.audio.dialog.MusicSelectDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The room owner adds songs found on the device to the room's list and plays one in the
 * room; next and previous go through the list.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomMusicJobTest {
    /**
     * The same paths serve as the provider's path column and as the shadow player's data sources,
     * so the two must match.
     */
    private static final String SONG = "/storage/emulated/0/Music/evening_song.mp3";
    private static final String SONG2 = "/storage/emulated/0/Music/morning_song.mp3";

    private BackendServer server;
    private CreateRoomResponse created;

    /** The device's media store, holding two songs. */
    public static class DeviceAudio extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Values are placed by position under the caller's projection, so they only line up
            // when the app asks for id, title, path and duration in that order. Durations are in
            // ms.
            cursor.addRow(new Object[]{41L, "Evening Song", SONG, 180_000L});
            cursor.addRow(new Object[]{42L, "Morning Song", SONG2, 120_000L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is answered; every other provider call returns null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = ShowApp.startBackEnd();
        ShowApp.signIn("device-room-music");
        BackendState.User self = server.state.userOfToken(AppPrefs.getInstance().getToken());
        self.vipStatus = 1;
        self.balance = 100;
        // The created room's id and type are what the test opens later.
        created = ApiClient.getService().createRoom(UUID.randomUUID().toString(), System.currentTimeMillis(),
                1, 1, 0, "Music night", 1).blockingFirst().getData();
    }

    @After
    public void tearDown() throws Exception {
        // Stops the backend after each test, so the next setUp starts a fresh one.
        ShowApp.stopBackEnd();
    }

    @Test
    public void aSongPickedFromTheDeviceIsQueuedAndPlaysInTheRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants storage read access so the add screen's device scan can run.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers DeviceAudio under the MediaStore authority, so media store queries reach it.
        Robolectric.setupContentProvider(DeviceAudio.class, MediaStore.AUTHORITY);
        // Media info for each path, with the same durations as the provider's rows.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG), new ShadowMediaPlayer.MediaInfo(180_000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG2), new ShadowMediaPlayer.MediaInfo(120_000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Every player the app creates is recorded; the last one is the one that is playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        AudioRoomActivity.start(app, created.getRoomId(), created.getRoomType());
        Activity room = ShowApp.start(ShowApp.waitForNextStarted());
        LiveRoomBinding2 roomViews = binding(room);
        View music = roomViews.inputView.findViewById(R.id.menu_music);
        ShowApp.waitUntil(() -> music.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, music.getVisibility());
        ShowApp.tap(music);

        // No song is in the room's list yet: the add screen scans the device.
        Activity add = ShowApp.start(ShowApp.waitForNextStarted());
        RecyclerView found = SeedUsers.list(add.getWindow().getDecorView(), AnchorMediaAdapter.class);
        // Waiting for position 1 ensures both songs' rows are bound before they are tapped.
        ShowApp.waitUntil(() -> found.findViewHolderForAdapterPosition(1) != null);
        MusicAddBinding song = DataBindingUtil.getBinding(found.getChildAt(0));
        assertEquals("Evening Song", song.nameText.getText().toString());
        ShowApp.tap(song.selectedIcon);
        ShowApp.tap(((MusicAddBinding) DataBindingUtil.getBinding(found.getChildAt(1))).selectedIcon);
        // Tapping the subtitle confirms the two selections and closes the add screen.
        ShowApp.tap(((LiveListBinding) binding(add)).subtitleView);
        assertTrue(add.isFinishing());

        // The room opens its list, which shows the song; a tap plays it.
        CoinListBinding[] list = new CoinListBinding[1];
        // Polls the room's fragments for the list dialog once its view exists, then waits until
        // its adapter has data and its first row is bound.
        ShowApp.waitUntil(() -> {
            for (Fragment f : ((FragmentActivity) room).getSupportFragmentManager().getFragments()) {
                if (f instanceof MusicSelectDialog && f.getView() != null) {
                    list[0] = DataBindingUtil.getBinding(f.getView());
                }
            }
            return list[0] != null && !((BaseQuickAdapter<?, ?>) list[0].recycler.getAdapter()).getData().isEmpty()
                    && list[0].recycler.findViewHolderForAdapterPosition(0) != null;
        });
        ShowApp.tap(list[0].recycler.getChildAt(0));
        assertEquals("Evening Song", roomViews.includedFooter.tvMusicName.getText().toString());
        MediaPlayer player = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(SONG), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        // The menu icon switches to the playing drawable.
        assertEquals(R.drawable.im_live_input_menu_music_playing,
                shadowOf(((ImageView) music).getDrawable()).getCreatedFromResId());

        // The user closes the list, tapping beside it.
        for (Fragment f : ((FragmentActivity) room).getSupportFragmentManager().getFragments()) {
            if (f instanceof MusicSelectDialog) {
                ((MusicSelectDialog) f).getDialog().cancel();
            }
        }
        ShowApp.waitUntil(() -> ((FragmentActivity) room).getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof MusicSelectDialog));

        // While a song plays, the bar's music button opens the player; its next and previous play
        // the other song, and the footer names the one that plays.
        ShowApp.tap(music);
        View next = roomViews.includedFooter.imgNext;
        // Waits until next is shown and laid out, so the tap lands on it.
        ShowApp.waitUntil(() -> next.isShown() && next.getWidth() > 0);
        ShowApp.tap(next);
        assertEquals("Morning Song", roomViews.includedFooter.tvMusicName.getText().toString());
        assertEquals(DataSource.toDataSource(SONG2), shadowOf(players.get(players.size() - 1)).getDataSource());
        ShowApp.tap(roomViews.includedFooter.imgBefore);
        assertEquals("Evening Song", roomViews.includedFooter.tvMusicName.getText().toString());

        // The speaker button pauses the song, and turned on again, the song plays on.
        MediaPlayer playing = players.get(players.size() - 1);
        View speaker = roomViews.inputView.findViewById(R.id.menu_speak);
        ShowApp.tap(speaker);
        assertFalse(playing.isPlaying());
        ShowApp.tap(speaker);
        assertTrue(playing.isPlaying());
    }

    /**
     * Returns the data binding of the content view's first child. The type is inferred at the call
     * site, so asking for the wrong binding class fails with a ClassCastException at the point of
     * use.
     */
    private static <B extends ViewDataBinding> B binding(Activity screen) {
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }
}
