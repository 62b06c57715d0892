/*
 * Runs the host's live session. For a non-host intent, initView hands over to VideoCallActivity
 * and closes; for a host, it asks the presenter to start the live and load the record config.
 * showAccount logs in to the room named by the stream id and publishes under the user's id, and
 * success starts a once-a-second timer. Every way out (end button, back, start failure, disabled
 * account) goes through presenter.exitLive2, and local teardown happens in onExitDone and
 * onDestroy. The static flags are shared with other screens to decide whether a call may reach the
 * host.
 */
package com.quabeno.live.zego.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.LiveRoomBinding;
import com.quabeno.live.network.bean.AccountResponse;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.network.bean.RecordingStatus;
import com.quabeno.live.zego.helper.ZGBaseHelper;
import com.quabeno.live.zego.helper.ZegoLogTag;
import com.quabeno.live.zego.presenter.AnchorPresenterImpl;
import com.quabeno.live.zego.view.AnchorContract;

import java.util.Locale;

/**
 * The live screen. A host goes live with the stream the server started: the camera is published in
 * the stream's room until the host ends it, and viewers reach the host as video calls. An incoming
 * video call opened from a notification goes on to the call screen as the callee.
 */
public class LiveActivity extends BaseMvpActivity<AnchorContract.AnchorPresenter, LiveRoomBinding>
        implements AnchorContract.AnchorView {

    /** This screen is open. */
    public static volatile boolean inLiveScreen;
    /**
     * A viewer's call is on while the host is live, so the live screen takes no other call
     * (NotificationHelper.isCallActive). Publishing alone leaves the host free for viewers' calls.
     */
    public static volatile boolean streamActive;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Taken from the DURATION extra, which start fills with the stream id for a host; the same
     * value is the room id and the id sent to exitLive2.
     */
    private long streamId;
    /** The host's stream is being published. */
    private boolean publishing;
    /**
     * Wall-clock start of publishing; the ticker derives elapsed time from it rather than counting
     * ticks, so a late tick does not make the clock drift.
     */
    private long startTime;
    private RecordingStatus recordConfig;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // For example, 125000 ms after the start gives s = 125, shown as 02:05; minutes are
            // not capped, so 100 minutes reads 100:00.
            long s = (System.currentTimeMillis() - startTime) / 1000;
            binding.callingInclude.tvLiveTime.setText(String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
            // Re-posts itself every second until stopStream removes it.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * anchor: the user goes live with the stream id in duration; otherwise peerUser calls in (passive)
     * for at most duration seconds.
     */
    public static Intent createIntent(Context context, FeedUserInfo peerUser, boolean anchor, boolean passive, long duration) {
        Intent intent = new Intent(context, LiveActivity.class);
        // Starting an activity from a non-Activity context, such as a service or receiver,
        // requires NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER", peerUser);
        intent.putExtra("IS_ANCHOR", anchor);
        intent.putExtra("IS_PASSIVE", passive);
        intent.putExtra("DURATION", duration);
        return intent;
    }

    public static void start(Context context, FeedUserInfo peerUser, boolean anchor, long streamId) {
        // passive is always the opposite of anchor, and the stream id travels in the DURATION
        // extra.
        context.startActivity(createIntent(context, peerUser, anchor, !anchor, streamId));
    }

    @Override
    protected BaseContract.Presenter updateSecureFlag() {
        return new AnchorPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Non-host intents never show this screen; they only hand over to VideoCallActivity.
        if (!intent.getBooleanExtra("IS_ANCHOR", false)) {
            FeedUserInfo peerUser = (FeedUserInfo) intent.getSerializableExtra("USER");
            if (peerUser != null) {
                // A viewer's call to a live host goes on over the live screen.
                streamActive = inLiveScreen;
                // IS_PASSIVE defaults to true, so a missing extra opens the call as callee;
                // DURATION defaults to 0.
                VideoCallActivity.launch(this, peerUser, intent.getBooleanExtra("IS_PASSIVE", true), intent.getLongExtra("DURATION", 0));
            }
            // Finishes even when USER is missing, so an intent without a peer simply closes.
            finish();
            return;
        }
        // Set only for a host and cleared only for a host in onDestroy, so a forwarding instance
        // never changes it.
        inLiveScreen = true;
        streamId = intent.getLongExtra("DURATION", 0);
        // The host sees neither call panel; the calling panel is reused for the waiting text, the
        // timer and the end button.
        binding.passiveCallingInclude.getRoot().setVisibility(View.GONE);
        binding.connectedInclude.getRoot().setVisibility(View.GONE);
        binding.callingInclude.tvLiveWaitingUser.setText(R.string.live_waiting_users);
        binding.callingInclude.imgDecline.setOnClickListener(v -> endLive());
        long me = AppPrefs.getInstance().getUserInfo().getUserId();
        // Nothing is published yet; the room login and publishing happen in showAccount when it is
        // called.
        presenter.startLive(me, String.valueOf(streamId));
        presenter.loadRecordConfig();
    }

    @Override
    public void showAccount(BaseResponse<AccountResponse> response) {
        // A missing account, or one without live enabled, ends the stream on the server at once
        // without touching the room.
        if (response.getData() == null || !response.getData().isEnableLive()) {
            Toast.makeText(this, R.string.live_not_enabled, Toast.LENGTH_SHORT).show();
            presenter.exitLive2(streamId);
            return;
        }
        // The user's id doubles as the id of the published stream.
        String me = String.valueOf(AppPrefs.getInstance().getUserInfo().getUserId());
        // The preview is set up before login so the camera shows while the login is pending.
        ZegoLogTag.getInstance().setPreviewView(binding.fullTexture);
        ZGBaseHelper.getInstance().loginRoom(String.valueOf(streamId), 1, (errorCode, streams) -> {
            // Both steps must succeed: a non-zero login code or a refused startPublish lands in
            // showStartFailed, which ends the stream on the server.
            if (errorCode == 0 && ZegoLogTag.getInstance().startPublish(me, "", 0)) {
                // publishing guards stopStream, so stopPublishing and logoutRoom run only after a
                // successful start.
                publishing = true;
                startTime = System.currentTimeMillis();
                handler.post(ticker);
            } else {
                showStartFailed();
            }
        });
    }

    @Override
    public void showRecordConfig(BaseResponse<RecordingStatus> response) {
        recordConfig = response.getData();
    }

    private void endLive() {
        // When checkCancelled returns true, no exit request is sent.
        if (checkCancelled()) {
            return;
        }
        // Local teardown is not done here but in onExitDone.
        presenter.exitLive2(streamId);
    }

    @Override
    public void onExitDone() {
        stopStream();
        finish();
    }

    @Override
    public void showStartFailed() {
        // Both failure paths show the live_not_enabled text and end the stream.
        Toast.makeText(this, R.string.live_not_enabled, Toast.LENGTH_SHORT).show();
        presenter.exitLive2(streamId);
    }

    @Override
    public void onStartFailed() {
        showStartFailed();
    }

    private void stopStream() {
        // The ticker is removed whether or not publishing started; it is only ever posted after a
        // successful start.
        handler.removeCallbacks(ticker);
        if (publishing) {
            ZGBaseHelper.getInstance().stopPublishing();
            ZGBaseHelper.getInstance().logoutRoom();
        }
        // Cleared so the second call, from onDestroy after onExitDone, skips the room calls.
        publishing = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the host instance clears the flag; forwarding instances finish in initView before
        // ever resuming.
        if (getIntent().getBooleanExtra("IS_ANCHOR", false)) {
            // Back on the live screen: the viewer's call has ended.
            streamActive = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it goes through the same exit request as the
        // end button.
        endLive();
    }

    @Override
    protected void onDestroy() {
        // Covers a screen destroyed without onExitDone, for example one closed by the system, so
        // publishing still stops and the room is left.
        stopStream();
        if (getIntent().getBooleanExtra("IS_ANCHOR", false)) {
            inLiveScreen = false;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        binding.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.loading.setVisibility(View.GONE);
    }

    @Override
    public Context getContext2() {
        return this;
    }
}
