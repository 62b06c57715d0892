/*
 * Drives one voice call over two channels: IM signalling through IMManager and the listener
 * registered on MessageManager, and ZEGO audio through ZGBaseHelper, ZegoHelper and
 * ZegoPlayHelper. On the caller's side, initView asks the presenter through onSendResult, and
 * showAccount, when it is called, joins the room and sends the call start. On the callee's side,
 * the accept button leads to accept. Both sides meet in onCallConnected, which stops the ring,
 * plays the peer's stream and starts the per-second ticker. The connected and ended flags make
 * connecting happen once and ending happen at most once.
 */
package com.quabeno.live.zego.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.cloud.im.IMCallStatusListener;
import com.cloud.im.MessageManager;
import com.cloud.im.adapter.IMMediaCallAdapter;
import com.cloud.im.manager.IMManager;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallError;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.quabeno.live.R;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.LiveCallBinding;
import com.quabeno.live.network.bean.AccountResponse;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.ui.details.dialog.GiftDialog;
import com.quabeno.live.ui.home.ImCallEvent;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.ui.pay.PayActivity;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.util.ActivityStack;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.live.widget.CallSoundPlayer;
import com.quabeno.live.zego.helper.ZGBaseHelper;
import com.quabeno.live.zego.helper.ZegoHelper;
import com.quabeno.live.zego.helper.ZegoPlayHelper;
import com.quabeno.live.zego.presenter.StartLiveImpl;
import com.quabeno.live.zego.ui.dialog.EstimateDialogLauncher;
import com.quabeno.live.zego.view.LiveRoomContract;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * The one-to-one voice call. As the caller: the account check (VIP and balance), the ring, and the
 * call once the callee accepts. As the callee: accept or decline. Connected, both sides publish
 * their audio under their user id in the call's room, count the duration (charged by the server
 * from it) and may hang up; the caller then rates the call.
 */
public class VoiceCallActivity extends BaseMvpActivity<LiveRoomContract.StartLivePresenter, LiveCallBinding>
        implements LiveRoomContract.StartLiveView {

    /**
     * Set at the start of initView, even for an intent that then finishes, and cleared in
     * onDestroy.
     */
    public static volatile boolean voiceCallRunning;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FeedUserInfo peerUser;
    private UserInfo peerImUser;
    private boolean passive;
    /**
     * Seconds after which the ticker hangs up, where 0 means no limit; the intent sets it, and
     * onConnected may replace it with a positive duration from the call info.
     */
    private long maxDuration;
    /**
     * Starts as the peer's room id from the intent; the caller replaces it with the account's room
     * id in showAccount before joining.
     */
    private String roomId;
    /**
     * connected means onCallConnected has run, and ended means stopCall has run; once ended is
     * true, hangUp, endScreen and onCallConnected return at once.
     */
    private boolean connected;
    private boolean ended;
    /**
     * Seconds counted by the ticker, sent as the call length when a connected call ends.
     */
    private int seconds;
    private boolean speakerOn = true;
    private CallSoundPlayer ringPlayer;
    private IMCallStatusListener callListener;

    /** The call's time as its ticker shows it, "mm:ss". */
    private String elapsed() {
        // For example, seconds = 75 gives 01:15.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Incremented before it is reported, so the first tick, one second after connecting,
            // reports 1.
            seconds++;
            IMManager.getInstance().updateDuration(seconds);
            binding.bodyBinding.tvTime.setText(elapsed());
            // With maxDuration = 60, the 60th tick hangs up instead of re-posting, so the call
            // ends at 01:00; a limit of 0 never triggers.
            if (maxDuration > 0 && seconds >= maxDuration) {
                hangUp();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static Intent createIntent(Context context, FeedUserInfo peerUser, boolean passive, long maxDuration) {
        Intent intent = new Intent(context, VoiceCallActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a running call screen instead of stacking a
        // second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER", peerUser);
        intent.putExtra("IS_PASSIVE", passive);
        intent.putExtra("DURATION", maxDuration);
        return intent;
    }

    public static void start(Context context, FeedUserInfo peerUser, boolean passive, long maxDuration) {
        context.startActivity(createIntent(context, peerUser, passive, maxDuration));
    }

    @Override
    protected BaseContract.Presenter updateSecureFlag() {
        return new StartLiveImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_call;
    }

    @Override
    protected void initView() {
        voiceCallRunning = true;
        peerUser = (FeedUserInfo) getIntent().getSerializableExtra("USER");
        passive = getIntent().getBooleanExtra("IS_PASSIVE", false);
        maxDuration = getIntent().getLongExtra("DURATION", 0);
        // A missing peer closes the screen at once; onDestroy then skips hangUp because peerUser
        // is null.
        if (peerUser == null) {
            finish();
            return;
        }
        peerImUser = ImUserConverter.toImUser(peerUser);
        // The callee joins this room, while a caller's value is replaced in showAccount.
        roomId = peerUser.getRoomId();
        ringPlayer = new CallSoundPlayer();
        // Sound index 0 is R.raw.call, the sound played and stopped in this class.
        ringPlayer.load(this, new int[]{R.raw.call, R.raw.hung_up});
        showPeer();
        listenToCall();

        binding.headerBinding.imgDecline.setOnClickListener(v -> hangUp());
        binding.bodyBinding.imgDecline.setOnClickListener(v -> hangUp());
        binding.footerBinding.hangupButton.setOnClickListener(v -> hangUp());
        binding.footerBinding.acceptButton.setOnClickListener(v -> accept());
        binding.bodyBinding.imgSpeaker.setOnClickListener(v -> toggleSpeaker());
        binding.bodyBinding.btnGift.setOnClickListener(v -> GiftDialog.newInstance(getSupportFragmentManager(), peerImUser).display());
        binding.bodyBinding.clRecharge.setOnClickListener(v -> PayActivity.start(this));

        // The caller sees the header with cancel, and the callee sees the footer with accept and
        // hang up; the body appears only once the call is connected.
        binding.headerBinding.getRoot().setVisibility(passive ? View.GONE : View.VISIBLE);
        binding.footerBinding.getRoot().setVisibility(passive ? View.VISIBLE : View.GONE);
        binding.bodyBinding.getRoot().setVisibility(View.GONE);
        // Both sides ring, looping, until the call connects or stopCall runs.
        ringPlayer.play(0, true);
        if (!passive) {
            // Only the caller asks the presenter here; the callee waits for the accept button.
            presenter.onSendResult(peerUser.getUserId(), IMMediaCallType.VOICE.value(), NavigationStacks.getInstance().popPath());
        }
    }

    private void showPeer() {
        String name = peerUser.getUserName() + getString(R.string.common_separate) + peerUser.getAge();
        binding.headerBinding.tvName.setText(name);
        binding.headerBinding.tvLocation.setText(peerUser.getCountry());
        binding.headerBinding.tvCalling.setText(getString(R.string.tv_calling, "..."));
        binding.bodyBinding.tvName.setText(name);
        binding.bodyBinding.tvLocation.setText(peerUser.getCountry());
        binding.footerBinding.nameAgeText.setText(name);
        binding.footerBinding.countryText.setText(peerUser.getCountry());
        Glide.with(this).load(peerUser.getHeadPic()).into(binding.headerBinding.imgIcon);
        Glide.with(this).load(peerUser.getHeadPic()).into(binding.bodyBinding.imgIcon);
        Glide.with(this).load(peerUser.getHeadPic()).into(binding.footerBinding.ringAvatar);
    }

    private void listenToCall() {
        callListener = new IMMediaCallAdapter() {
            @Override
            public void onConnected(IMMediaCallConnectInfo info) {
                // A zero or negative duration keeps the limit from the intent.
                if (info.duration > 0) {
                    maxDuration = info.duration;
                }
                // The callee is already connected by accept, so only the caller reacts here.
                if (!passive) {
                    onCallConnected();
                }
            }

            @Override
            public void onPermission(IMMediaCallPermissionInfo info) {
                // The callee accepted: the caller counts the call as connected.
                if (!passive && info.error == IMMediaCallError.MEDIA_CALL_START) {
                    onCallConnected();
                }
            }

            @Override
            public void onFinished(IMMediaCallFinishInfo info) {
                // Finish events for any other user are ignored, so another call's end does not
                // close this screen.
                if (info.userId != peerUser.getUserId()) {
                    return;
                }
                // Any other message type keeps the generic ended text.
                int text = R.string.toast_call_ended;
                if (info.msgType == IMMediaCallMsgType.DECLINE_BY) {
                    text = R.string.toast_call_declined;
                } else if (info.msgType == IMMediaCallMsgType.CANCEL_BY || info.msgType == IMMediaCallMsgType.CANCEL) {
                    text = R.string.toast_call_canceled;
                }
                endScreen(text);
            }

            @Override
            public void onError(IMMediaCallErrorInfo info) {
                // Errors are not filtered by user as finish events are: any error ends this
                // screen, with the busy text only for OTHER_BUSY.
                endScreen(info.error == IMMediaCallError.OTHER_BUSY ? R.string.toast_line_busy : R.string.toast_call_ended);
            }
        };
        MessageManager.getInstance().addCallListener(callListener);
    }

    @Override
    public void showAccount(BaseResponse<AccountResponse> response) {
        AccountResponse info = response == null ? null : response.getData();
        // The VIP check comes first, so a non-VIP caller goes to subscription even when the
        // account allows calls.
        if (AppPrefs.getInstance().getUserInfo().getIsVip() != 1) {
            SubscriptionActivity.startWithType(this, 6);
            // finishQuietly sets ended through stopCall, so onDestroy sends no cancel for a call
            // that was never started, and no toast is shown.
            finishQuietly();
        } else if (info == null || !info.isEnableCall()) {
            PayActivity.start(this);
            finishQuietly();
        } else {
            // The room comes from the account response, and the same id is sent to the callee in
            // sendCallStart.
            roomId = info.getRoomId();
            // The room join starts before the call start is sent.
            joinRoom();
            IMManager.getInstance().sendCallStart(peerUser.getUserId(), peerImUser, roomId, IMMediaCallType.VOICE, ImCallEvent.TAG);
        }
    }

    private void joinRoom() {
        // Set before login; while the SDK is not ready, ZegoHelper only stores these values so
        // they can be applied later.
        ZegoHelper.getInstance().setCameraEnabled(false);
        ZegoHelper.getInstance().setMicEnabled(true);
        ZegoHelper.getInstance().setSpeakerEnabled(speakerOn);
        String me = String.valueOf(AppPrefs.getInstance().getUserInfo().getUserId());
        // The login callback runs later, so connected may already be true by the time it runs.
        ZGBaseHelper.getInstance().loginRoom(roomId, 1, (errorCode, streams) -> {
            if (errorCode == 0) {
                ZGBaseHelper.getInstance().startPublishing(me);
                // playStream returns false while not in a room, so a call that connected before
                // the login finished gets its peer stream here; once ended is set, nothing is
                // played.
                if (connected && !ended) {
                    ZegoPlayHelper.getInstance().playStream(String.valueOf(peerUser.getUserId()), null);
                }
            } else {
                // A failed login ends the screen, even mid-call.
                endScreen(R.string.toast_call_ended);
            }
        });
    }

    private void accept() {
        // When checkCancelled returns true, the accept is dropped and nothing is sent.
        if (checkCancelled()) {
            return;
        }
        // The order is: accept in IM, join the room, tell the caller the call is connected, then
        // connect locally.
        IMManager.getInstance().acceptIncoming();
        joinRoom();
        IMManager.getInstance().sendCallConnected(peerUser.getUserId(), roomId, IMMediaCallType.VOICE);
        onCallConnected();
    }

    private void onCallConnected() {
        // Guards against a second connect event, since both onConnected and onPermission can reach
        // this for the caller, and against connecting after the end.
        if (connected || ended) {
            return;
        }
        connected = true;
        ringPlayer.stop(0);
        // Keyed by the peer's user id, which is the stream id each side publishes under in
        // joinRoom.
        ZegoPlayHelper.getInstance().playStream(String.valueOf(peerUser.getUserId()), null);
        binding.headerBinding.getRoot().setVisibility(View.GONE);
        binding.footerBinding.getRoot().setVisibility(View.GONE);
        binding.bodyBinding.getRoot().setVisibility(View.VISIBLE);
        binding.bodyBinding.tvTime.setText("00:00");
        // The first tick comes after one second, so the display goes from 00:00 to 00:01.
        handler.postDelayed(ticker, 1000);
    }

    private void toggleSpeaker() {
        speakerOn = !speakerOn;
        ZegoHelper.getInstance().setSpeakerEnabled(speakerOn);
        // The selected state mirrors speakerOn, which starts true.
        binding.bodyBinding.imgSpeaker.setSelected(speakerOn);
    }

    /** Declines, cancels or ends the call by this side; the caller rates an ended call. */
    private void hangUp() {
        if (ended) {
            return;
        }
        long peer = peerUser.getUserId();
        // One IM message per case: end with the counted seconds when connected, hang-up for an
        // unanswered callee, and cancel for an unanswered caller.
        if (connected) {
            IMManager.getInstance().endCall(peer, peerImUser, IMMediaCallType.VOICE, seconds, roomId);
        } else if (passive) {
            IMManager.getInstance().hangupCall(peer, peerImUser, IMMediaCallType.VOICE, roomId);
        } else {
            IMManager.getInstance().cancelCall(peer, peerImUser, IMMediaCallType.VOICE, roomId, true);
        }
        // Only a caller whose call connected gets the rating.
        boolean rate = connected && !passive;
        stopCall();
        // Posted by both hangUp and endScreen, but not by finishQuietly.
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
        finish();
        // As the video call does: the rating shows on the screen below this finishing one.
        if (rate && ActivityStack.getInstance().getTopActivity() instanceof AppCompatActivity) {
            // elapsed() still reads the final count, since stopCall does not reset seconds.
            EstimateDialogLauncher.show(((AppCompatActivity) ActivityStack.getInstance().getTopActivity()).getSupportFragmentManager(),
                    String.valueOf(peer), peerUser.getHeadPic(), peerUser.getUserName(), peerUser.getCountry(), elapsed());
        }
    }

    private void endScreen(int text) {
        // Runs once, so a second event after the end shows no second toast.
        if (ended) {
            return;
        }
        stopCall();
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
        finish();
    }

    private void finishQuietly() {
        stopCall();
        finish();
    }

    /**
     * ended is set first so later listener events and a second end return early; the ring and
     * ticker stop, then the room is left in the order play, publish, logout.
     */
    private void stopCall() {
        ended = true;
        handler.removeCallbacks(ticker);
        ringPlayer.stop(0);
        // These stop calls run even when the room was never joined.
        ZegoPlayHelper.getInstance().stopStream(String.valueOf(peerUser.getUserId()));
        ZGBaseHelper.getInstance().stopPublishing();
        ZGBaseHelper.getInstance().logoutRoom();
        binding.bodyBinding.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        hangUp();
    }

    @Override
    protected void onDestroy() {
        voiceCallRunning = false;
        // A screen closed without hanging up, for example by the system, still sends its end,
        // hang-up or cancel message.
        if (peerUser != null && !ended) {
            hangUp();
        }
        // Removes every pending post, not only the ticker.
        handler.removeCallbacksAndMessages(null);
        if (callListener != null) {
            // Unregistered so that later call events no longer reach this finished screen.
            MessageManager.getInstance().removeCallListener(callListener);
        }
        if (ringPlayer != null) {
            ringPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showStartFailed() {
        // Both presenter failures end the call with the generic ended text.
        endScreen(R.string.toast_call_ended);
    }

    @Override
    public void onStartFailed() {
        endScreen(R.string.toast_call_ended);
    }

    @Override
    public Context getContext2() {
        return this;
    }
}
