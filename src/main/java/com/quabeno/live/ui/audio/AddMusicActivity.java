/*
 * Lets the user choose local music to add to a room's music list. At start it reads stored music
 * from MusicRepository. If the store is empty it runs a scan, which needs storage read permission
 * and plays behind a looping SVGA animation, then merges newly found tracks into the repository
 * and shows them. Tapping an item toggles its selected flag and selectedCount, and the save button
 * shows that count against the limit from AppPrefs. Saving marks the selected tracks as in the
 * list, writes them back and posts an EventBus string event; leaving while saving is enabled asks
 * for confirmation first.
 */
package com.quabeno.live.ui.audio;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.LiveListBinding;
import com.quabeno.live.ui.anchor.media.MusicInfo;
import com.quabeno.live.ui.anchor.media.MusicRepository;
import com.quabeno.live.ui.anchor.media.MusicScanner;
import com.quabeno.live.ui.audio.adapter.AnchorMediaAdapter;
import com.quabeno.live.ui.dialog.CustomDialog;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.SvgaLoader;
import com.quabeno.live.widget.CustomLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGACallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddMusicActivity extends BaseActivity<LiveListBinding> implements androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback {
    private AnchorMediaAdapter adapter;
    private List<MusicInfo> musicList;
    private List<MusicInfo> localMusicList;
    /**
     * Read from the "intent_empty" extra in initData; it decides which event string is posted on
     * save.
     */
    private boolean emptyMode;
    /**
     * Starts at the number of tracks already in the list, then moves by one on each toggle; it is
     * never recounted from the adapter data.
     */
    private int selectedCount;
    /**
     * Counts animation repeats during a scan; it goes back to 0 when a scan finishes or is
     * cleared.
     */
    private int scanCallbackCount;
    /**
     * Stops onScanClick from starting a second scan while one is running.
     */
    private boolean scanning;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddMusicActivity.class);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, boolean empty) {
        Intent intent = new Intent(context, AddMusicActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_empty", empty);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_music;
    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        // loadMusicData runs before initAdapter, so its updateSelectedCount call finds no adapter
        // and still shows the count. The scan callback that uses the adapter only runs on an
        // animation repeat, which comes after initView has returned.
        loadMusicData();
        initAdapter();

        binding.avatar.setOnClickListener(this::onCloseClick);
        binding.subtitleView.setOnClickListener(this::onSaveClick);
        binding.titleView.setOnClickListener(this::onClearClick);
        binding.timeView.setOnClickListener(this::onScanClick);
    }

    private void onCloseClick(View view) {
        // When saving is enabled a dialog is shown and closing waits for the user's choice.
        if (confirmDiscardIfSelected()) {
            return;
        }
        finish();

    }

    private void onSaveClick(View view) {
        saveSelectedMusic();
    }

    private void onClearClick(View view) {
        // Stops the scanner, hides the animation and shows the list again; resetting the counter
        // makes the next scan wait for repeats again.
        MusicScanner.getInstance().dispose();

        binding.topLayout.setVisibility(View.INVISIBLE);
        binding.svgView.stopAnimation();
        scanCallbackCount = 0;
        binding.recyclerView.setVisibility(View.VISIBLE);
        // The save button is hidden here, and updateSelectedCount shows it again only when the
        // adapter has items.
        binding.subtitleView.setVisibility(View.INVISIBLE);
        updateSelectedCount();
        scanning = false;
    }

    private void onScanClick(View view) {
        if (scanning) {
            return;
        }
        startScan();
    }

    private void loadMusicData() {
        musicList = MusicRepository.getInstance().getAllMusic();
        localMusicList = MusicRepository.getInstance().getMusicInList();
        // With no stored music the save button stays hidden and a scan starts. Otherwise the count
        // starts at the number of tracks already in the list, and stays 0 if that list is null.
        if (musicList == null || musicList.size() == 0) {
            binding.subtitleView.setVisibility(View.INVISIBLE);
            startScan();
        } else if (null != localMusicList) {
            selectedCount = localMusicList.size();
            updateSelectedCount();
        }

    }

    private void startScan() {

        // Without permission a request is made and this returns; the scan starts again from
        // onRequestPermissionsResult if code 1001 is granted.
        if (!requestCameraAudioPermission(1001)) {
            return;
        }
        scanning = true;
        binding.subtitleView.setVisibility(View.INVISIBLE);
        binding.recyclerView.setVisibility(View.INVISIBLE);
        binding.topLayout.setVisibility(View.VISIBLE);
        SvgaLoader.loadSvgaFromAssets("scanning_music.svga", binding.svgView);
        binding.svgView.setLoops(-1);
        binding.svgView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onStep(int i, double v) {
            }

            @Override
            public void onRepeat() {
                // The scan only starts once the animation has played through at least once
                if (scanCallbackCount >= 1) {
                    // The first scan stores the whole result with one insert. Later scans add only
                    // tracks that contains does not find. Example: stored A,B and a scan result of
                    // B,C inserts only C and shows A,B,C.
                    MusicScanner.getInstance().loadMusic(arrayList -> {
                        List<MusicInfo> oldList = MusicRepository.getInstance().getAllMusic();
                        if (oldList == null || oldList.size() == 0) {
                            oldList = new ArrayList<>(arrayList);
                            MusicRepository.getInstance().insertMusicList(arrayList);
                        } else {
                            for (int i = 0; i < arrayList.size(); i++) {
                                MusicInfo music = (MusicInfo) arrayList.get(i);
                                if (!oldList.contains(music)) {
                                    oldList.add(music);
                                    MusicRepository.getInstance().insertMusic(music);
                                }
                            }
                        }
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        adapter.setNewData(oldList);
                        updateSelectedCount();
                        binding.svgView.stopAnimation();
                        binding.topLayout.setVisibility(View.INVISIBLE);
                        scanCallbackCount = 0;
                        scanning = false;
                    });
                }
                // The counter goes up after the check: the first repeat sees 0 and only counts,
                // and the second sees 1 and starts loadMusic.
                scanCallbackCount++;
            }
        });

    }

    @Override
    public boolean requestCameraAudioPermission(int requestCode) {
        boolean granted;
        // Before Android M, permissions are granted at install, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            granted = true;
        } else {
            granted = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted) {
            // Returns false so startScan stops here; the user's answer arrives in
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted first permission for code 1001 starts the scan again; a denial leaves the
        // screen as it is.
        if (requestCode == 1001 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
        }
    }

    private void saveSelectedMusic() {
        if (null != adapter) {
            // Each selected track is marked as in the list, cleared of its selected and running
            // flags, stamped with the current time, and written to the repository.
            List<MusicInfo> oldList = adapter.getData();
            for (int i = 0; i < oldList.size(); i++) {
                MusicInfo music = oldList.get(i);
                if (music.isSelected()) {
                    music.setInMusicList(true);
                    music.setSelected(false);
                    music.setRunning(false);
                    music.setAddTime(System.currentTimeMillis());
                    MusicRepository.getInstance().updateMusic(music);
                }
            }
            finish();
            // The two event strings let listeners tell a save that began from the empty-list entry
            // apart from a normal one.
            if (emptyMode) {
                EventBus.getDefault().post("EVENT_UPDATE_MUSIC_LIST_FOR_EMPTY");
            } else {
                EventBus.getDefault().post("EVENT_UPDATE_MUSIC_LIST");
            }
        }
    }

    private void initAdapter() {
        adapter = new AnchorMediaAdapter();
        adapter.bindToRecyclerView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        adapter.setNewData(musicList);
        // The empty-music layout shows whenever the adapter has no items.
        adapter.setEmptyView(R.layout.layout_empty_music);
        // Selection is toggled through item child clicks, not whole-item clicks.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        List<MusicInfo> musicInfoList = quickAdapter.getData();
        if (musicInfoList.size() == 0) {
            return;
        }
        Object object = musicInfoList.get(position);
        if (object instanceof MusicInfo) {
            MusicInfo media = (MusicInfo) object;
            media.setSelected(!media.isSelected());
            if (!media.isSelected()) {
                // The count moves by one for each toggle, and notifyDataSetChanged rebinds every
                // row so the selection shows.
                selectedCount--;
            } else {
                selectedCount++;
            }
        }
        adapter.notifyDataSetChanged();
        updateSelectedCount();
    }

    private void updateSelectedCount() {
        // An adapter that exists but is empty leaves the save button as it is.
        if (null != adapter && adapter.getData().size() == 0) {
            return;
        }
        // Example: with 3 selected and a limit of 10 the text ends in "(3/10)"; with 2 tracks
        // already in the list, 3 is more than 2, so saving is enabled.
        String text = ResourceUtils.getString3(R.string.tv_add_time) + " (" + selectedCount + "/" + AppPrefs.getInstance().getRoomMusicNumLimit() + ")";
        binding.subtitleView.setVisibility(View.VISIBLE);
        binding.subtitleView.setText(text);
        // Saving is only possible once more music is selected than is already in the list
        binding.subtitleView.setEnabled(selectedCount > (localMusicList == null ? 0 : localMusicList.size()));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to false when the extra is missing.
            emptyMode = intent.getBooleanExtra("intent_empty", false);
        }
    }

    @Override
    public void onBackPressed2() {
        // Back works like the close button: with saving enabled, it shows the dialog instead of
        // leaving.
        if (confirmDiscardIfSelected()) {
            return;
        }
        super.onBackPressed2();
    }

    private boolean confirmDiscardIfSelected() {
        // An enabled save button is taken to mean there are unsaved selections.
        if (binding.subtitleView.isEnabled()) {
            String title = getString(R.string.title_quit_tips);
            String message = getString(R.string.tv_clear_add_music);
            String confirm = getString(R.string.cancel);
            String cancel = getString(R.string.tv_continue_def);
            // The confirm text is the cancel string and goes to the ok listener, which only
            // dismisses. The cancel listener, labelled with the continue string, discards the
            // selection and leaves.
            final CustomDialog customDialog = CustomDialog.newInstance(getSupportFragmentManager(), true, false, title, message, confirm, cancel);
            customDialog.setCancelListener(view -> clearSelectionAndExit(customDialog, view));
            customDialog.setOkListener((View.OnClickListener) view -> dismissDialog(customDialog, view));
            customDialog.setDefaultClickListener();
            return true;
        }
        return false;
    }

    private void clearSelectionAndExit(CustomDialog customDialog, View view) {
        if (null != adapter) {
            List<MusicInfo> oldList = adapter.getData();
            if (oldList.size() > 0) {
                for (int i = 0; i < oldList.size(); i++) {
                    MusicInfo music = oldList.get(i);
                    // Selection flags are cleared in memory only; nothing is written to the
                    // repository.
                    music.setSelected(false);
                }
            }
        }
        finish();
        customDialog.dismiss();
    }

    private static void dismissDialog(CustomDialog customDialog, View view) {
        customDialog.dismiss();
    }
}
