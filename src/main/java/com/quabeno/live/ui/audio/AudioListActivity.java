/*
 * Shows the voice-room list as a pager of room-list fragments under a tab strip, and reuses the
 * shared header's buttons: close finishes the screen and add enters the user's own room. initView
 * builds the pager at once with only the all-rooms tab, so the screen never waits on the network.
 * initData then asks for the topics on an IO thread, and onTopics rebuilds the pager on the main
 * thread with one more tab per topic. The request's disposable is kept so onDestroy can drop an
 * answer that is still pending.
 */
package com.quabeno.live.ui.audio;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.base.PageAdapter;
import com.quabeno.live.databinding.LiveFragmentBinding2;
import com.quabeno.live.helper.EnterRoomHelper;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.RoomTopicResponse;
import com.quabeno.live.ui.audio.fragment.AudioHomeFragment;
import com.quabeno.live.util.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The voice-room list: a tab of all rooms and one per topic, each a room list, and the button
 * that creates (or opens) the user's own room.
 */
public class AudioListActivity extends BaseActivity<LiveFragmentBinding2> {
    private Disposable topicDisposable;

    public static void start(Context context) {
        Intent intent = new Intent(context, AudioListActivity.class);
        // A context that is not an activity has no task to start the screen in, so Android needs
        // the new-task flag there.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_list;
    }

    @Override
    protected void initView() {
        binding.imageViewTop.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        binding.imageViewTop.setContentDescription(getString(R.string.cancel));
        binding.imageViewTop.setOnClickListener(v -> finish());
        binding.imageViewShare.setImageResource(android.R.drawable.ic_menu_add);
        binding.imageViewShare.setContentDescription(getString(R.string.voice_room_create));
        binding.imageViewShare.setOnClickListener(v -> EnterRoomHelper.getInstance().enterOwnRoom(getSupportFragmentManager()));
        // The shared header layout has more buttons than this screen uses, so the unused ones and
        // the bottom bar are hidden.
        binding.imageViewFollow.setVisibility(View.GONE);
        binding.imageViewClose.setVisibility(View.GONE);
        binding.imageViewVip.setVisibility(View.GONE);
        binding.layoutBottom.setVisibility(View.GONE);
        // An empty topic list still gives one page and one title, the all-rooms tab.
        showTopics(new ArrayList<>());
    }

    @Override
    protected void initData() {
        // Each request carries a fresh random id and the current time. A failure is only printed,
        // so the all-rooms tab stays on its own.
        topicDisposable = ApiClient.getInstance().getTopics(UUID.randomUUID().toString(), System.currentTimeMillis(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTopics, Throwable::printStackTrace);
    }

    private void onTopics(BaseResponse<ArrayList<RoomTopicResponse>> response) {
        // A null, missing or empty answer leaves the current pager as it is, so the all-rooms tab
        // is never lost.
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            showTopics(response.getData());
        }
    }

    /** The all-rooms tab, then one tab per topic. */
    private void showTopics(List<RoomTopicResponse> topics) {
        List<Fragment> fragments = new ArrayList<>();
        // Index 0 is kept for the all-rooms tab. For example, 3 topics give 4 fragments and the
        // titles at 0 to 3, where topic i sits at i + 1.
        String[] titles = new String[topics.size() + 1];
        fragments.add(AudioHomeFragment.newInstance(0));
        titles[0] = getString(R.string.voice_rooms_all);
        for (int i = 0; i < topics.size(); i++) {
            fragments.add(AudioHomeFragment.newInstance(topics.get(i).getTopicType()));
            titles[i + 1] = topics.get(i).getName();
        }
        // Each call sets a new adapter and binds the tab strip again, so tabs and pages stay
        // paired by index.
        binding.viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        binding.liveTabLayout.setViewPager(binding.viewPager, titles);
    }

    @Override
    protected void onDestroy() {
        // The pending topic request is dropped first, so onTopics cannot run on a destroyed
        // screen.
        RxUtils.disposeSafely(topicDisposable);
        super.onDestroy();
    }
}
