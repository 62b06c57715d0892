/*
 * Lists the songs in the room's play queue and lets the user play, remove or clear them, add more,
 * and cycle the loop mode. The queue lives in MusicRepository: the list is loaded from it when the
 * view is created, each change is written back through it, and the header count is re-read from it
 * rather than from the adapter. Playback goes through the MusicPlayer singleton. The dialog
 * listens on EventBus between onAttach and onDetach, so queue changes made elsewhere refresh the
 * list.
 */
package com.quabeno.live.ui.audio.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseDialogFragment;
import com.quabeno.live.databinding.CoinListBinding;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.config.PlaybackPrefs;
import com.quabeno.live.ui.anchor.media.MusicInfo;
import com.quabeno.live.ui.anchor.media.MusicRepository;
import com.quabeno.live.ui.audio.AddMusicActivity;
import com.quabeno.live.ui.audio.TextValue;
import com.quabeno.live.ui.audio.adapter.MediaTrackAdapter;
import com.quabeno.live.ui.audio.player.MusicPlayer;
import com.quabeno.live.ui.dialog.CustomDialog;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MusicSelectDialog extends BaseDialogFragment<CoinListBinding> {


    private MediaTrackAdapter musicAdapter;

    public static MusicSelectDialog show(FragmentManager fragmentManager) {
        MusicSelectDialog musicListDialog = new MusicSelectDialog();
        musicListDialog.setFragmentManager(fragmentManager);
        return musicListDialog;
    }

    public MusicSelectDialog build() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<MusicInfo> songs = MusicRepository.getInstance().getMusicInList();
        int songCount = (null == songs) ? 0 : songs.size();
        // For three queued songs and a room limit of 50, the header reads "(3 / 50 " followed by
        // the songs label and ")"; a null list counts as zero.
        binding.countText.setText("(" + songCount + " / "
                + AppPrefs.getInstance().getRoomMusicNumLimit() + " " + ResourceUtils.getString3(R.string.tv_songs) + ")");

        setupList(songs);

        binding.addImage.setOnClickListener(MusicSelectDialog::onAddMusicClick);// 添加音乐
        binding.clearAllImage.setOnClickListener(this::onClearClick);// 清除
        binding.loopLayout.setOnClickListener(this::onLoopClick);// 循环
        // Passing false only paints the stored mode and does not change it.
        updateLoopMode(false);
    }

    /**
     * Static, and started with the application context, so it keeps no reference to the dialog.
     */
    private static void onAddMusicClick(View view) {// 添加音乐
        AddMusicActivity.start(SocialApplication.getInstance());
    }

    private void onClearClick(View view) {// 清除
        showClearConfirm();
    }

    private void onLoopClick(View view) {// 循环切换
        updateLoopMode(true);
    }

    /**
     * With play false, the stored loop type is only shown as an icon and label. With play true, it
     * moves one step through the cycle 10000 (all), 10001 (single), 10002 (shuffle), back to
     * 10000, shows the new mode and saves it. The shuffle label and icon are the defaults, so the
     * branches that land on shuffle leave them as they are. Example: with 10001 stored, a tap
     * gives 10002, the shuffle icon, and 10002 written back.
     */
    private void updateLoopMode(boolean play) {
        int loopType = PlaybackPrefs.getInstance().getLoopType();
        int tvResId = R.string.tv_loop_shuffle, drawRes = R.drawable.icon_loop_random;

        if (play) {
            switch (loopType) {
                case 10000:// loop all
                    loopType = 10001;
                    tvResId = R.string.tv_Loop_single;
                    drawRes = R.drawable.icon_loop_one;
                    break;
                case 10001:// loop single
                    loopType = 10002;
                    break;
                case 10002:// shuffle
                    loopType = 10000;
                    tvResId = R.string.tv_loop_all;
                    drawRes = R.drawable.icon_loop;
                    break;
                // Any other stored value shows the loop-all label and icon and is written back
                // unchanged.
                default:
                    tvResId = R.string.tv_loop_all;
                    drawRes = R.drawable.icon_loop;
                    break;
            }
        } else {
            switch (loopType) {
                case 10000:// loop all
                    tvResId = R.string.tv_loop_all;
                    drawRes = R.drawable.icon_loop;
                    break;
                case 10001:// loop single
                    tvResId = R.string.tv_Loop_single;
                    drawRes = R.drawable.icon_loop_one;
                    break;
                case 10002:// shuffle
                    break;
                default:
                    tvResId = R.string.tv_loop_all;
                    drawRes = R.drawable.icon_loop;
                    break;
            }
        }

        binding.loopImage.setImageResource(drawRes);
        binding.loopText.setText(tvResId);
        // Only a user tap saves the mode; the first paint never writes.
        if (play) {
            PlaybackPrefs.getInstance().setLoopType(loopType);
        }
    }

    private void showClearConfirm() {//清空音乐弹窗
        CustomDialog customDialog = CustomDialog.newInstance(this.getChildFragmentManager(),
                true, false, getString(R.string.title_clear_list_tips),
                getString(R.string.tv_clear_music), getString(R.string.cancel),
                getString(R.string.confirm));

        // The listener registered as cancel clears the queue, and the one registered as ok only
        // closes the prompt; both close it.
        customDialog.setCancelListener(v -> clearAllMusic(customDialog, v));
        customDialog.setOkListener(v -> dismissConfirm(customDialog, v));
        customDialog.showDialog();
    }

    /**
     * Empties the repository queue before the adapter's list, so refreshSongCount, which reads the
     * repository, shows zero. The player is reset here and reset again by refreshSongCount because
     * the count is zero.
     */
    private void clearAllMusic(CustomDialog confirmDialog, View view) {//清空音乐
        MusicRepository.getInstance().resetMusicInList();
        musicAdapter.getData().clear();
        musicAdapter.notifyDataSetChanged();
        refreshSongCount();
        MusicPlayer.getInstance().reset();
        confirmDialog.dismiss();
    }

    private static void dismissConfirm(CustomDialog confirmDialog, View view) {//关闭清空音乐弹窗
        confirmDialog.dismiss();
    }

    private void setupList(List<MusicInfo> songs) {
        musicAdapter = new MediaTrackAdapter();
        binding.recycler.setLayoutManager(new CustomLinearLayoutManager(SocialApplication.getInstance()));
        musicAdapter.bindToRecyclerView(binding.recycler);
        musicAdapter.setNewData(songs);
        musicAdapter.setEmptyView(R.layout.layout_empty_music);

        musicAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this::onItemRemove);// 移除音乐
        musicAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::onItemClick);// 播放音乐
    }

    /**
     * Marks the song as out of the queue and saves that before the count is refreshed, because the
     * count comes from the repository. If the removed song is the one playing, playback stops. The
     * adapter removal is wrapped, so a failure there is only printed and the count is still
     * refreshed.
     */
    private void onItemRemove(BaseQuickAdapter adapter, View view, int position) {// 移除音乐
        List<MusicInfo> musics = adapter.getData();
        if (musics.size() == 0) {
            return;
        }

        Object obj = musics.get(position);
        if (obj instanceof MusicInfo) {
            MusicInfo music = (MusicInfo) obj;
            music.setInMusicList(false);
            MusicRepository.getInstance().updateMusic(music);

            if (music.getId() == MusicPlayer.getInstance().getCurrentId()) {//从播放列表中移除当前正在播放的音乐
                MusicPlayer.getInstance().stop();
            }

            try {
                musicAdapter.remove(position);
            } catch (Exception e) {
                e.printStackTrace();
            }

            refreshSongCount();
        }
    }

    /**
     * Marks only the tapped song as running, clears the flag on every other song, and saves each
     * one. The tapped song's id and path go to the player, and its name is posted on EventBus as a
     * TextValue. Example: tapping row 2 of 4 writes all four songs, and only index 2 is running.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {// 播放音乐
        List<MusicInfo> musics = musicAdapter.getData();
        if (musics.size() == 0) {
            return;
        }

        for (int i = 0; i < musics.size(); i++) {
            MusicInfo music = musics.get(i);
            music.setRunning(false);
            if (position == i) {
                music.setRunning(true);
                EventBus.getDefault().post(new TextValue(music.getName()));
                MusicPlayer.getInstance().setCurrentId(music.getId());
                MusicPlayer.getInstance().setPath(music.getPath());
            }
            MusicRepository.getInstance().updateMusic(music);
        }
        musicAdapter.notifyDataSetChanged();
    }

    /**
     * Resets the player whenever the repository queue is empty, so every removal or clear that
     * goes through here leaves no stale track loaded.
     */
    private void refreshSongCount() {
        List<MusicInfo> songs = MusicRepository.getInstance().getMusicInList();
        int songCount = (null == songs) ? 0 : songs.size();
        if (songCount == 0) {
            MusicPlayer.getInstance().reset();
        }
        binding.countText.setText("(" + songCount + " / "
                + AppPrefs.getInstance().getRoomMusicNumLimit() + " " + ResourceUtils.getString3(R.string.tv_songs) + ")");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_music_select;
    }


    /**
     * Registration follows attach and detach, not the view, so the adapter null checks in onEvent
     * cover events that arrive before setupList has run.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EVENT_UPDATE_MUSIC_LIST reloads both the list and the header count;
     * EVENT_UPDATE_MUSIC_SELECT reloads only the list.
     */
    @Subscribe
    public void onEvent(String message) {
        if (TextUtils.equals("EVENT_UPDATE_MUSIC_LIST", message)) {
            if (null != musicAdapter) {
                musicAdapter.setNewData(MusicRepository.getInstance().getMusicInList());
                refreshSongCount();
            }
        }
        if (TextUtils.equals("EVENT_UPDATE_MUSIC_SELECT", message)) {
            if (null != musicAdapter) {
                musicAdapter.setNewData(MusicRepository.getInstance().getMusicInList());
            }
        }
    }
}
