/*
 * Runs one side of a one-to-one video call, as caller or as callee (passive), using three things:
 * an IM signalling channel, a Zego room that publishes and plays camera streams, and an optional
 * preset video played through MediaPlayer. The launch intent supplies the peer, the role and a
 * duration limit. Only after the presenter's showAccount response arrives does the activity log
 * into the room, publish under its own user id and play the peer's stream under the peer's id.
 * Call signals, Zego callbacks and clicks move the screen through the numbered states of
 * updateCallState. One Handler drives the dot texts, the duration ticker and the delayed exits.
 */
package com.quabeno.live.zego.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.base.common.config.AppConfig;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.VideoLiveBindingBase;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.network.bean.AccountResponse;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.ui.audio.AudioRoomActivity;
import com.quabeno.live.ui.audio.floatview.FloatRoomManager;
import com.quabeno.live.ui.audio.floatview.FloatViewManager;
import com.quabeno.live.ui.audio.stream.AudioStreamManager;
import com.quabeno.live.ui.home.ImCallEvent;
import com.quabeno.live.ui.me.bean.MeInfo;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.ui.pay.PayActivity;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.live.util.RandomUtils;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.SvgaLoader;
import com.quabeno.live.util.ToastUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.util.VideoCacheUtils;
import com.quabeno.live.util.ActivityStack;
import com.quabeno.live.widget.CallSoundPlayer;
import com.quabeno.live.widget.ToastHelper;
import com.quabeno.live.zego.StreamSlot;
import com.quabeno.live.zego.helper.StreamViewManager;
import com.quabeno.live.zego.helper.ZGBaseHelper;
import com.quabeno.live.zego.helper.ZegoHelper;
import com.quabeno.live.zego.helper.ZegoLogTag;
import com.quabeno.live.zego.helper.ZegoPlayHelper;
import com.quabeno.live.zego.log.AppLogger;
import com.quabeno.live.zego.presenter.StartLiveImpl;
import com.quabeno.live.zego.ui.dialog.EstimateDialogLauncher;
import com.quabeno.live.zego.ui.dialog.GiftAnimationDialog;
import com.quabeno.live.ui.details.dialog.GiftDialog;
import com.quabeno.live.zego.view.LiveRoomContract;
import com.cloud.im.IMCallStatusListener;
import com.cloud.im.MessageManager;
import com.cloud.im.adapter.IMMediaCallAdapter;
import com.cloud.im.listener.IMGiftListener;
import com.cloud.im.log.ImLog;
import com.cloud.im.manager.IMManager;
import com.cloud.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallError;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.message.CmdType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.umeng.analytics.MobclickAgent;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoCallActivity extends BaseMvpActivity implements LiveRoomContract.StartLiveView {

    /**
     * Formats elapsedDate for the call timer. With the UTC zone set in onCreate, a value of 65000
     * ms shows as 01:05. startVideoPlayback replaces it with a seconds-only pattern for the
     * countdown.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

    /**
     * True when this side received the call; chosen from the IS_PASSIVE extra. It changes the
     * initial screen, who sends the start signal and who reports a connected stream.
     */
    private boolean passive;

    private FeedUserInfo peerUser;

    private long userId, myUserId;

    /**
     * Peer's preset video URL from the account response. A non-empty value decides whether a
     * MediaPlayer is created, whether the hang-up button can be hidden, and whether
     * checkBalanceAndPrompt returns early instead of opening a purchase page.
     */
    private volatile String videoUrl;

    private Date elapsedDate = new Date();

    /**
     * Filled in initRingAndVibrator with 30 entries of 1000 ms. Android reads it as alternating
     * wait and vibrate spans, so with repeat index 0 the device waits 1 s, vibrates 1 s, and loops
     * until cancelled.
     */
    private long[] vibratePattern = new long[30];

    private ValueAnimator pulseAnimator;

    /**
     * Global flag for other components: set in onCreate and cleared in onDestroy after
     * super.onDestroy.
     */
    public static volatile boolean isVideoCallRunning;

    /**
     * Random delay from RandomUtils, set in showAccount. It is used both as the delay before
     * markConnecting and, plus 3000 ms, as the delay before the purchase fallbacks.
     */
    private volatile int ringDelay;

    /**
     * Once markConnecting sets this, callingDotsTicker switches its text from the calling string
     * to the connecting string.
     */
    private volatile boolean connecting;

    /**
     * Set by showVideoViewsPassive when either connected layout is shown. From then on every
     * publish state update stops the ring instead of restarting it.
     */
    private volatile boolean connectedUi;

    private MediaPlayer mediaPlayer;

    private volatile boolean playerReady;

    /**
     * Duration limit from the DURATION extra, later overwritten by the value in the onConnected
     * signal. Zero disables the limit check in durationTicker.
     */
    private long maxDuration;

    /**
     * Last error reported by the onPermission signal. durationTicker polls it each second to end
     * the call for INSUFFICIENT_BALANCE or MEDIA_CALL_END.
     */
    public IMMediaCallError mediaError;

    private boolean showEstimate = false;

    /**
     * Set by stopRingAndVibrate so later publish state updates do not start the ring again.
     */
    private boolean ringStopped;

    /**
     * Set when the callee taps accept before showAccount has supplied callInfo; showAccount then
     * calls acceptCall itself.
     */
    private boolean acceptPending;

    private String roomId;

    /**
     * Stream id of the peer, recorded on a successful play and cleared on a failed one.
     * onStreamUpdated reacts only to room stream changes for this id.
     */
    private String playStreamId;

    private StreamSlot localView;

    private StreamSlot remoteView;

    /**
     * Milliseconds shown by the timer. It counts up by 1000 per tick for a live call and down from
     * the video length for a preset video. It is also passed to endCall and used for the spend
     * estimate in finish.
     */
    private long callDuration;

    /**
     * Set on the first durationTicker run; onVideoPrepared and showVideoViewsPassive check it
     * before posting the ticker so that only one timer chain runs.
     */
    private volatile boolean timerStarted;

    /**
     * Accumulates on every frame of the connecting animation, so each update moves the avatar
     * group further up.
     */
    private int translationOffset;

    /**
     * Playing time limit
     */
    private volatile boolean countdown;


    /**
     * Set when preset playback starts; onVideoPrepared reports the seconds elapsed since then as
     * the video load time.
     */
    private volatile long playStartTime;

    /**
     * calling...
     */
    private volatile boolean notified;

    /**
     * Ensures the callee sends sendCallConnected only once, on its first successful stream play.
     */
    private volatile boolean passiveStreamNotified;

    /**
     * Nulled by stopRingAndVibrate after cancelling. This means a later publish success cannot
     * restart vibration for the rest of this activity.
     */
    private volatile Vibrator vibrator;

    private volatile CallSoundPlayer ringPlayer;

    private boolean micOn = true;

    /**
     * Created with the constructing thread's looper, so all posted tickers and delayed exits run
     * on that thread. onDestroy clears every pending callback on it.
     */
    private Handler handler = new Handler();

    /**
     * Account and pricing data from showAccount. It stays null until the presenter answers, and
     * several click handlers branch on that.
     */
    private AccountResponse callInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call;
    }

    @Override
    protected BaseContract.Presenter updateSecureFlag() {
        return newPresenter();
    }

    @Override
    protected boolean isSecureScreen() {
        return true;
    }

    @Override
    protected boolean isDebounceEnabled() {
        return false;
    }

    /**
     * Starts the call screen. CLEAR_TOP with SINGLE_TOP reuses an existing instance on top of the
     * task. NEW_TASK is added only for non-activity contexts, which Android requires in that case.
     * The extra keys must match those read in initData.
     */
    public static void launch(Context context, FeedUserInfo peerUser, boolean passive, long maxDuration) {
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER", peerUser);
        intent.putExtra("IS_PASSIVE", passive);
        intent.putExtra("DURATION", maxDuration);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Logged before super.onCreate, so it marks the call start before any base-class setup
        // runs.
        ImLog.debug("media call", "\n\n=============video start");
        super.onCreate(savedInstanceState);
        isVideoCallRunning = true;
        // UTC keeps the mm:ss display equal to the raw duration; a local offset would otherwise be
        // added to the epoch-based Date.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    protected void initView() {
        // The ring player and vibrator must exist before setupCallListeners and the Zego
        // callbacks, which use ringPlayer without a null check.
        initRingAndVibrator();

        ((LiveRoomContract.StartLivePresenter) presenter).onSendResult(userId, 2, NavigationStacks.getInstance().popPath());

        // Camera, mic and speaker are switched on before any room login, so the first publish
        // starts with all three enabled.
        ZegoHelper.getInstance().setCameraEnabled(true);
        ZegoHelper.getInstance().setMicEnabled(true);
        ZegoHelper.getInstance().setSpeakerEnabled(true);

        setTransparentStatusBar();
        requestCameraAudioPermission(101);
        // The initial layout depends on passive, so initData must already have read the intent
        // extras.
        setupInitialView();
        setupCallListeners();
        ((VideoLiveBindingBase) binding).toolbarInclude.vBg.setBackgroundColor(ResourceUtils.getResources2().getColor(R.color.black_70p_color));
    }

    @Override
    public void onResume() {
        super.onResume();
        FloatViewManager.getInstance().hide();
    }

    /**
     * Loads two raw sounds into the ring player and prepares the repeating vibration pattern.
     * Vibration itself starts only when a callee's publish succeeds.
     */
    private void initRingAndVibrator() {
        ringPlayer = new CallSoundPlayer();
        ringPlayer.load(this,  new int[]{R.raw.call, R.raw.hung_up});

        // init vibrator
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        for (int i = 0; i < 30; i++) {
            vibratePattern[i] = 1000;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        try {
            // Each field read here is guarded by one try block, so a bad extra leaves later fields
            // at their defaults: userId 0, roomId null, passive false, maxDuration 0.
            Intent data = getIntent();
            peerUser = (FeedUserInfo) data.getSerializableExtra("USER");
            if (peerUser != null) {
                userId = peerUser.getUserId();
                roomId = peerUser.getRoomId();
                // myUserId becomes the local stream id in publishStream and the key of the local
                // StreamSlot.
                myUserId = AppPrefs.getInstance().getUserInfo().getUserId();
            }

            passive = data.getBooleanExtra("IS_PASSIVE", false);
            maxDuration = data.getLongExtra("DURATION", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IMCallStatusListener callListener;

    private IMGiftListener messageListener;

    /**
     * Registers two listeners with MessageManager: one for call signalling and one for gift and
     * command events. onDestroy removes both, so callbacks stop once the activity is destroyed.
     */
    private void setupCallListeners() {
        callListener = new IMMediaCallAdapter() {
            // Per-listener guard so playRemoteStream runs once, whether triggered by onConnected
            // or by the caller's permission path.
            private boolean connectedNotified;

            @Override
            public void onConnected(IMMediaCallConnectInfo info) {
                // The server-supplied duration replaces the intent limit before the stream starts,
                // so durationTicker enforces the newest value.
                maxDuration = info.duration;

                ImLog.debug("media chatting", "onConnected");
                if (!connectedNotified) {
                    connectedNotified = true;
                    playRemoteStream();
                }
            }

            @Override
            public void onAccepted(IMMediaCallAcceptedInfo info) {
                ImLog.debug("media chatting", "onAccepted");
            }

            @Override
            public void onPermission(IMMediaCallPermissionInfo info) {
                ImLog.debug("media chatting", "onPermission");
                mediaError = info.error;

                // Only the caller takes this path. A MEDIA_CALL_START permission before any
                // onConnected makes it accept and start playing the peer's stream. Setting
                // connectedNotified keeps a later onConnected from playing it a second time.
                if (!passive && !connectedNotified && mediaError != null && mediaError == IMMediaCallError.MEDIA_CALL_START) {
                    ImLog.debug("media chatting", "onConnected from permisssion");
                    IMManager.getInstance().acceptIncoming();

                    connectedNotified = true;
                    playRemoteStream();
                }
            }

            @Override
            public void onFinished(IMMediaCallFinishInfo info) {
                // With a known peer (userId > 0), finish signals about other users are ignored.
                // With userId 0 every finish signal closes this screen.
                if (userId > 0) {
                    if (info.userId != userId) {
                        return;
                    }
                }

                ImLog.debug("media chatting", "onFinished");
                // Each branch shows its own toast and finishes after the 1500 ms delay in
                // runAfterToast. Decline and cancel also stop the ring player.
                if (info.msgType == IMMediaCallMsgType.DECLINE_BY) {
                    ringPlayer.stop(1);
                    runAfterToast(() -> finishAfterDecline(), ResourceUtils.getResources2().getString(R.string.toast_call_declined));
                } else if (info.msgType == IMMediaCallMsgType.CANCEL || info.msgType == IMMediaCallMsgType.CANCEL_BY) {
                    ringPlayer.stop(1);
                    runAfterToast(() -> finishAfterCancel(), ResourceUtils.getResources2().getString(R.string.toast_call_canceled));
                } else if (info.msgType == IMMediaCallMsgType.END) {
                    // User type 5 marks that the rating dialog should appear in onDestroy after an
                    // END signal; the same check repeats in the other end paths.
                    if (callInfo != null && callInfo.getUserType() == 5) {
                        showEstimate = true;
                    }
                    runAfterToast(() -> finishAfterEnd(), ResourceUtils.getResources2().getString(R.string.toast_call_ended));
                } else {
                    // other messages
                    runAfterToast(() -> finishAfterEnd(), ResourceUtils.getResources2().getString(R.string.toast_call_ended));
                }

                // Refresh the user info
                EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
            }

            private void finishAfterDecline() {
                VideoCallActivity.this.finish();
            }

            private void finishAfterCancel() {
                VideoCallActivity.this.finish();
            }

            private void finishAfterEnd() {
                VideoCallActivity.this.finish();
            }

            @Override
            public void onError(IMMediaCallErrorInfo info) {
                ImLog.debug("media", "onError");

                // Busy and cancel errors get specific toasts. Any other error uses the generic
                // call-ended toast before finishing.
                if (info.error == IMMediaCallError.OTHER_BUSY) {
                    //line busy
                    ringPlayer.stop(1);
                    runAfterToast(() -> finishAfterBusy(), ResourceUtils.getResources2().getString(R.string.toast_line_busy));
                } else if (info.error == IMMediaCallError.MEDIA_CALL_CANCEL) {
                    //call canceled
                    ringPlayer.stop(1);
                    runAfterToast(() -> finishAfterCancelled(), ResourceUtils.getResources2().getString(R.string.toast_call_canceled));
                } else {
                    runAfterCallEnded(() -> finishOnError());
                }
            }

            private void finishAfterBusy() {
                VideoCallActivity.this.finish();
            }

            private void finishAfterCancelled() {
                VideoCallActivity.this.finish();
            }

            private void finishOnError() {
                VideoCallActivity.this.finish();
            }
        };

        messageListener = new IMGiftListener() {
            @Override
            public void onCmdReceived(CmdType type, Object obj) {
                // Insufficient balance only shows a coded toast. A successful gift send plays the
                // gift image animation, but only when the command object is a ChatMessage with
                // MsgGiftEntity data.
                if (type == CmdType.INSUFFICIENT_BALANCE) {
                    ToastUtils2.showCode(1002);
                } else if (type == CmdType.GIFT_SENT_SUCCESS) {
                    if (obj instanceof ChatMessage) {
                        ChatMessage msg1 = (ChatMessage) obj;
                        if (msg1.extensionData instanceof MsgGiftEntity) {
                            MsgGiftEntity info = (MsgGiftEntity) msg1.extensionData;
                            GiftAnimationDialog.newInstance(getSupportFragmentManager(), info.image, 1000).showDialog4();
                        }

                    }
                }
            }

            @Override
            public void onGiftReceived(ChatMessage msgEntity, MsgGiftEntity msgGift) {   // Display anchor gift receiving animation.
                GiftAnimationDialog.newInstance(getSupportFragmentManager(), msgGift.image, 1001).showDialog4();
            }
        };

        MessageManager.getInstance().addCallListener(callListener);
        MessageManager.getInstance().addGiftListener(messageListener);
    }

    private void setupInitialView() {
        // The callee's buttons are hidden first; the 10005 branch then calls updateCallLayout,
        // which decides which of them to show again.
        if (passive) {
            ((VideoLiveBindingBase) binding).overlayInclude.hangupButton.setVisibility(View.INVISIBLE);
            ((VideoLiveBindingBase) binding).overlayInclude.hangupText.setVisibility(View.INVISIBLE);
            ((VideoLiveBindingBase) binding).overlayInclude.acceptButton.setVisibility(View.INVISIBLE);
            ((VideoLiveBindingBase) binding).overlayInclude.acceptText.setVisibility(View.INVISIBLE);
            updateCallState(10005);
        } else {
            updateCallState(10000);
            startCallingDots();
        }
    }

    private void loginRoom() {
        // Logs in as role 1. The result arrives asynchronously in onLoginRoomResult, which runs
        // the publish and play setup only on error code 0.
        ZGBaseHelper.getInstance().loginRoom(roomId, 1, (errorCode, zegoStreamInfos) -> onLoginRoomResult(errorCode, zegoStreamInfos));
    }

    private void onLoginRoomResult(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
        if (errorCode == 0) {
            AppLogger.getInstance().info(ZegoLogTag.class, "登录房间成功, errorCode : %s", errorCode);
            setupPublish();
            setupPlayer();
        } else {
            // A failed login is reported to analytics and shown as a toast with the code. Nothing
            // retries here, and the screen stays open.
            HashMap<String, String> map = new HashMap<>();
            map.put("error_code", String.valueOf(errorCode));
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "zego_loginroom_failed", map);
            AppLogger.getInstance().info(ZegoLogTag.class, "登录房间失败, errorCode : %s", errorCode);
            ToastUtils.makeText(this, "登录房间失败,code + "+ errorCode, Toast.LENGTH_SHORT).show();
        }
    }

    private void setupPublish() {
        // The large textureView is the preview target for the local camera until swapViews moves
        // the slots.
        ZegoLogTag.getInstance().setPreviewView(((VideoLiveBindingBase) binding).textureView);
        ZegoLogTag.getInstance().setPublisherCallback(new IZegoLivePublisherCallback() {
            @Override
            public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> hashMap) {
                // Every publish state update, success or failure, first syncs the ring: stopped
                // once the connected layout is shown, otherwise restarted unless
                // stopRingAndVibrate already ran.
                if (connectedUi) {
                    stopRingAndVibrate();
                } else if (!ringStopped) {
                    ringPlayer.play(0, true);
                }
                if (stateCode == 0) {
                    ImLog.debug("media call", "推流成功, streamID: " + streamID);
                    AppLogger.getInstance().info(ZegoLogTag.class, "推流成功, streamID : %s", streamID);
                    // The caller sends the start signal only after its own stream is live and the
                    // balance check passes. notified keeps repeated successes from signalling
                    // twice. The callee instead starts the vibration loop.
                    if (!passive) {
                        if (checkBalanceAndPrompt(callInfo, true)) {
                            return;
                        }
                        if (!notified) {
                            IMManager.getInstance().sendCallStart(peerUser.getUserId(), ImUserConverter.toImUser(peerUser), roomId, IMMediaCallType.VIDEO, ImCallEvent.TAG);
                            notified = true;
                        }
                    } else {
                        // Vibration runs only when AppPrefs.isVibrate() returns false and the
                        // vibrator has not already been cancelled and nulled.
                        if (!AppPrefs.getInstance().isVibrate() && vibrator != null) {
                            vibrator.vibrate(vibratePattern, 0);
                        }
                    }
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("error_code", String.valueOf(stateCode));
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "zego_push_failed", map);

                    ImLog.debug("media call", "推流失败, streamID: " + streamID + " errorCode: " + stateCode);
                    AppLogger.getInstance().info(ZegoLogTag.class, "推流失败, streamID : %s, errorCode : %d", streamID, stateCode);

                    // Every failure except state 10000105 calls publishStream again, so a retry
                    // follows each failed update.
                    if (stateCode != 10000105) {
                        publishStream();
                    }
                }
            }

            @Override
            public void onPublishQualityUpdate(String s, ZegoPublishStreamQuality zegoPublishStreamQuality) {

            }

            @Override
            public void onJoinLiveRequest(int i, String s, String s1, String s2) {

            }

            @Override
            public AuxData onAuxCallback(int i) {
                return null;
            }

            @Override
            public void onCaptureVideoSizeChangedTo(int i, int i1) {

            }

            @Override
            public void onCaptureVideoFirstFrame() {

            }

            @Override
            public void onMixStreamConfigUpdate(int i, String s, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onCaptureAudioFirstFrame() {

            }
        });

        // set listener
        ((VideoLiveBindingBase) binding).controlsInclude.muteButton.setOnClickListener(v -> onMuteClick(v));

        ZGBaseHelper.getInstance().setRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onKickOut(int reason, String roomID, String customReason) {

            }

            @Override
            public void onDisconnect(int errorCode, String roomID) {
                AppLogger.getInstance().info(ZegoLogTag.class, "房间与server断开连接", roomID);
            }

            @Override
            public void onReconnect(int errorCode, String roomID) {

            }

            @Override
            public void onTempBroken(int errorCode, String roomID) {

            }

            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String extendedData) {

            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            @Override
            public void onRecvCustomCommand(String userID, String userName, String content, String roomID) {

            }
        });

        // start publishing
        publishStream();
    }

    private void onMuteClick(View v) {
        // The flag is flipped before the call, so micOn always reflects the last requested state.
        micOn = !micOn;
        ZegoHelper.getInstance().setMicOn(micOn);
    }

    private void setupPlayer() {
        // set listener
        ZegoPlayHelper.getInstance().setPlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int stateCode, String streamID) {
                // On success the callee reports the connection once. Then the views are swapped so
                // the peer fills the large view, and the connected layout with timer is shown.
                if (stateCode == 0) {
                    if (passive && !passiveStreamNotified) {
                        /* The callee reports that pulling the stream succeeded */
                        IMManager.getInstance().sendCallConnected(peerUser.getUserId(), roomId, IMMediaCallType.VIDEO);
                        passiveStreamNotified = true;
                    }

                    playStreamId = streamID;
                    ImLog.debug("media call", "拉流成功, streamID: " + streamID);
                    AppLogger.getInstance().info(ZegoLogTag.class, "拉流成功, streamID : %s", streamID);

                    swapViews();

                    updateCallState(10001);
                    // Update StreamView's Stream State.
                    ZegoHelper.getInstance().setStreamState(1, playStreamId);
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("error_code", String.valueOf(stateCode));
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "zego_play_failed", map);

                    // Clearing the id on failure makes onStreamUpdated ignore add or remove events
                    // until a later success records it again.
                    playStreamId = null;
                    ImLog.debug("media call", "拉流失败, streamID: " + streamID + " errorCode: " + stateCode);
                    AppLogger.getInstance().info(ZegoLogTag.class, "拉流失败, streamID : %s, errorCode : %d", streamID, stateCode);
                }
            }

            @Override
            public void onPlayQualityUpdate(String s, ZegoPlayStreamQuality zegoPlayStreamQuality) {

            }

            @Override
            public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

            }

            @Override
            public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {

            }

            @Override
            public void onVideoSizeChangedTo(String streamID, int i, int i1) {

            }
        });

        ZGBaseHelper.getInstance().setRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onKickOut(int reason, String roomID, String customReason) {

            }

            @Override
            public void onDisconnect(int errorCode, String roomID) {

            }

            @Override
            public void onReconnect(int errorCode, String roomID) {

            }

            @Override
            public void onTempBroken(int errorCode, String roomID) {

            }

            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String extendedData) {
                // Only changes for the current peer stream matter. Type 2001 (logged as Added)
                // plays it again into the large textureView, and 2002 stops it.
                for (ZegoStreamInfo stream : streamList) {
                    if (stream.streamID.equals(playStreamId)) {
                        if (type == 2001) {
                            AppLogger.getInstance().info(ZegoLogTag.class, "Added" + playStreamId);

                            ZegoPlayHelper.getInstance().playStream(playStreamId, ((VideoLiveBindingBase) binding).textureView);
                        } else if (type == 2002) {
                            ZegoPlayHelper.getInstance().stopStream(playStreamId);
                            AppLogger.getInstance().info(ZegoLogTag.class, "停止拉流");
                        }
                    }
                }
            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            @Override
            public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

            }
        });

        // The slots are built only after the room login succeeds, so swapViews does nothing while
        // remoteView is still null.
        setupStreamViews();
    }

    private void setupStreamViews() {
        ArrayList<StreamSlot> slotList = new ArrayList<>();
        // The local slot starts on the full-screen texture and the remote slot on the small one.
        // swapWith exchanges their surfaces each time swapViews runs.
        localView = new StreamSlot(((VideoLiveBindingBase) binding).textureView, true, String.valueOf(myUserId));
        localView.setLiveRoom(StreamViewManager.getInstance().getLiveRoom());
        remoteView = new StreamSlot(((VideoLiveBindingBase) binding).controlsInclude.textureSmall, false, String.valueOf(userId));
        remoteView.setLiveRoom(StreamViewManager.getInstance().getLiveRoom());

        slotList.add(localView);
        slotList.add(remoteView);
        StreamViewManager.getInstance().setSlots(slotList);

        ((VideoLiveBindingBase) binding).controlsInclude.swapButton.setOnClickListener(v -> onSwapClick(v));
    }

    private void onSwapClick(View v) {
        swapViews();
    }

    /**
     * Publishes the local camera under the local user id; playRemoteStream plays the peer under
     * the peer's id, so both sides find each other's stream by user id alone.
     */
    private void publishStream() {
        // In publish mode 1 an extra publish target is added first, named by prefixing myUserId
        // with the AppConfig key. Its result is only logged.
        if (AppPrefs.getInstance().getConfigInfo().getPublishMode() == 1) {
            ZGBaseHelper.getInstance().getLiveRoom().addPublishTarget(AppConfig.getSecretKey() + myUserId, String.valueOf(myUserId),
                (i, s) -> logPublishTarget(i, s));
        }

        if (!ZegoLogTag.getInstance().startPublish(String.valueOf(myUserId), "", 0)) {
            AppLogger.getInstance().info(ZegoLogTag.class, "推流失败, streamID : %s", String.valueOf(myUserId));
        }
    }

    private static void logPublishTarget(int i, String s) {
        AppLogger.getInstance().info(ZegoLogTag.class, "addPublishTarget, i : %d ; s : %s", i, s);
    }

    /**
     * Plays the peer's stream into the small texture. If the start call returns false, the call
     * ends with exit code 1003.
     */
    private void playRemoteStream() {
        if (!ZegoPlayHelper.getInstance().playStream(String.valueOf(userId), ((VideoLiveBindingBase) binding).controlsInclude.textureSmall)) {
            AppLogger.getInstance().info(ZegoLogTag.class, "拉流失败, streamID ");
            exitWithCode(1003);
        }
    }

    /**
     * 10000: outgoing call
     * 10001: connected
     * 10004: connecting animation
     * 10005: incoming call
     * 10006: connected with the preset video
     */
    private void updateCallState(int state) {
        // Each case sets which of the three included layouts is visible. 10001 and 10006 both show
        // the connected controls; only 10001 shows the gift button and starts the live timer.
        switch (state) {
            case 10000: {
                ((VideoLiveBindingBase) binding).toolbarInclude.getRoot().setVisibility(View.VISIBLE);
                ((VideoLiveBindingBase) binding).controlsInclude.getRoot().setVisibility(View.INVISIBLE);
                bindConnectingView();
            }
            break;
            case 10001: {
                ((VideoLiveBindingBase) binding).overlayInclude.getRoot().setVisibility(View.INVISIBLE);
                ((VideoLiveBindingBase) binding).toolbarInclude.getRoot().setVisibility(View.INVISIBLE);
                ((VideoLiveBindingBase) binding).controlsInclude.getRoot().setVisibility(View.VISIBLE);
                showVideoViewsPassive(true);
            }
            break;
            case 10004: {
                startConnectingAnimation();
            }
            break;
            case 10005:
                updateCallLayout();
                ((VideoLiveBindingBase) binding).overlayInclude.getRoot().setVisibility(View.VISIBLE);
                ((VideoLiveBindingBase) binding).controlsInclude.getRoot().setVisibility(View.INVISIBLE);
                bindCallerInfo();
                break;
            case 10006: {
                ((VideoLiveBindingBase) binding).overlayInclude.getRoot().setVisibility(View.INVISIBLE);
                ((VideoLiveBindingBase) binding).toolbarInclude.getRoot().setVisibility(View.INVISIBLE);
                ((VideoLiveBindingBase) binding).controlsInclude.getRoot().setVisibility(View.VISIBLE);
                showVideoViewsPassive(false);
            }
            break;
            default:
                break;
        }
    }

    private void updateCallLayout() {
        // With a preset video and the hang-up option set to 0, only the accept button is shown,
        // centred by a horizontal bias of 0.5. Otherwise both buttons are visible.
        if (!TextUtils.isEmpty(videoUrl) && AppPrefs.getInstance().getCallShowHangup() == 0) {
            // Hide the hang-up button and center the accept button.
            ((VideoLiveBindingBase) binding).overlayInclude.hangupButton.setVisibility(View.INVISIBLE);
            ((VideoLiveBindingBase) binding).overlayInclude.hangupText.setVisibility(View.INVISIBLE);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((VideoLiveBindingBase) binding).overlayInclude.acceptButton.getLayoutParams();
            layoutParams.horizontalBias = 0.5f;
            ((VideoLiveBindingBase) binding).overlayInclude.acceptButton.setLayoutParams(layoutParams);
            ((VideoLiveBindingBase) binding).overlayInclude.acceptButton.setVisibility(View.VISIBLE);
            ((VideoLiveBindingBase) binding).overlayInclude.acceptText.setVisibility(View.VISIBLE);
        } else {
            ((VideoLiveBindingBase) binding).overlayInclude.hangupButton.setVisibility(View.VISIBLE);
            ((VideoLiveBindingBase) binding).overlayInclude.hangupText.setVisibility(View.VISIBLE);

            ((VideoLiveBindingBase) binding).overlayInclude.acceptButton.setVisibility(View.VISIBLE);
            ((VideoLiveBindingBase) binding).overlayInclude.acceptText.setVisibility(View.VISIBLE);
        }
    }

    private void bindCallerInfo() {
        if (peerUser != null) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "video_call_show");

            // The listener returns false in both cases, so Glide still sets the image itself. The
            // ring animation starts only once the avatar has loaded.
            Glide.with(this).load(peerUser.getRealPic())
                .apply(((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop())
                .placeholder(R.drawable.pla_hp)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    ((VideoLiveBindingBase) binding).overlayInclude.ringSvga.setResource(R.drawable.ring_volet_bg);
                    ((VideoLiveBindingBase) binding).overlayInclude.ringSvga.start();
                    return false;
                }
            }).into(((VideoLiveBindingBase) binding).overlayInclude.ringAvatar);

            ((VideoLiveBindingBase) binding).overlayInclude.passiveRingView.setResource(R.drawable.ring_volet_passive_bg);
            ((VideoLiveBindingBase) binding).overlayInclude.passiveRingView.start();

            // Builds the "name, separator, age" label; the same pattern is used for the caller's
            // toolbar and the connected controls.
            String nameTxt = peerUser.getUserName() + ResourceUtils.getResources2().getString(R.string.common_separate) + peerUser.getAge();
            ((VideoLiveBindingBase) binding).overlayInclude.nameAgeText.setText(nameTxt);

            Glide.with(this).load(peerUser.getNationalFlag()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(((VideoLiveBindingBase) binding).overlayInclude.flagImage);
            ((VideoLiveBindingBase) binding).overlayInclude.countryText.setText(peerUser.getCountry());

            ((VideoLiveBindingBase) binding).overlayInclude.acceptButton.setOnClickListener(v -> onAcceptClick(v));
            ((VideoLiveBindingBase) binding).overlayInclude.hangupButton.setOnClickListener(v -> onHangupClick(v));
        }

        // Runs even without peer data, so the callee's loading dots always animate.
        startPassiveDots();
    }

    private void onAcceptClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "video_call_accept");

        // checkCancelled lets the accept be dropped. Without callInfo the tap is queued by
        // waitForAccept and replayed by showAccount.
        if (checkCancelled()) {
            return;
        }
        if (callInfo == null) {
            waitForAccept();
        } else {
            acceptCall();
        }
    }

    private boolean hungUp;

    private void onHangupClick(View v) {
        // Set before the cancel check, so a queued accept replayed later by showAccount returns at
        // once in acceptCall.
        hungUp = true;
        if (checkCancelled()) {
            return;
        }

        if (!TextUtils.isEmpty(videoUrl)) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_video_hangup");
        }
        ((VideoLiveBindingBase) binding).overlayInclude.hangupButton.setEnabled(false);
        IMManager.getInstance().hangupCall(peerUser.getUserId(), ImUserConverter.toImUser(peerUser), IMMediaCallType.VIDEO, roomId);
        runAfterCallEnded(() -> exitAfterHangup());
    }

    /**
     * Receiver hangs up
     */
    private void exitAfterHangup() {
        finish();
    }

    /**
     * Receiver accepts the call
     */
    private void acceptCall() {
        // Skips accepting after the callee has already tapped hang-up.
        if (hungUp) {
            return;
        }

        // A true result means the user cannot pay for a live call, so the preset video plays
        // instead. A false result (VIP with calling enabled) plays the real peer stream.
        if (checkBalanceAndPrompt(callInfo, false)) {
            startVideoPlayback();
        } else {
            playRemoteStream();
        }
    }

    private void waitForAccept() {
        // Shows a connecting state while the account request is pending: the passive dots are
        // swapped for connecting dots, the accept controls are hidden, and the ring stops.
        acceptPending = true;
        handler.removeCallbacks(passiveDotsTicker);
        startConnectingDots();
        // Hide the accept button and center the hang-up button
        ((VideoLiveBindingBase) binding).overlayInclude.passiveRingView.setVisibility(View.INVISIBLE);
        ((VideoLiveBindingBase) binding).overlayInclude.acceptText.setVisibility(View.INVISIBLE);
        ((VideoLiveBindingBase) binding).overlayInclude.acceptButton.setVisibility(View.INVISIBLE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((VideoLiveBindingBase) binding).overlayInclude.acceptButton.getLayoutParams();
        layoutParams.horizontalBias = 0.5f;
        ((VideoLiveBindingBase) binding).overlayInclude.hangupButton.setLayoutParams(layoutParams);

        stopRingAndVibrate();
    }

    /**
     * Plays the preset video as if the call had connected, counting down from the video length. It
     * needs a MediaPlayer, which exists only after showAccount ran setupSurface for a non-empty
     * videoUrl.
     */
    private void startVideoPlayback() {
        playStartTime = System.currentTimeMillis();

        // The start time is recorded before this check, even when there is no video to play.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }

        String cachePath = getCachedVideoPath();
        HashMap<String, String> params = new HashMap<>();
        // Type 1 in the analytics event means the video is served from the local cache; 0 means it
        // will stream through the proxy URL.
        if (!TextUtils.isEmpty(cachePath)) {
            params.put("type", "1");
        } else {
            params.put("type", "0");
        }
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_video_playable", params);
        FirebaseTracker.getInstance().logEventWithParams("call_video_playable", params);

        // The seconds-only pattern prints just the seconds field; for example, a 15000 ms video
        // starts at 15.
        timeFormat = new SimpleDateFormat("s", Locale.getDefault());
        ((VideoLiveBindingBase) binding).controlsInclude.tvTime.setVisibility(View.INVISIBLE);
        // Show the loading view
        ((VideoLiveBindingBase) binding).loadingView.setVisibility(View.VISIBLE);

        MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_video_accept");

        /** Set the playback time limit  */
        countdown = true;

        ((VideoLiveBindingBase) binding).surfaceView.setVisibility(View.VISIBLE);
        swapViews();

        updateCallState(10006);

        // prepareAsync returns at once; playback and the countdown start only in onVideoPrepared.
        // When the video ends, onVideoCompleted opens a purchase page.
        mediaPlayer.setOnPreparedListener(mp -> onVideoPrepared(mp));
        mediaPlayer.setOnCompletionListener(mp -> onVideoCompleted(mp));
        try {
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onVideoPrepared(MediaPlayer mp) {
        ((VideoLiveBindingBase) binding).loadingView.setVisibility(View.INVISIBLE);
        ((VideoLiveBindingBase) binding).controlsInclude.tvTime.setVisibility(View.VISIBLE);
        // Video load success
        HashMap<String, String> params = new HashMap<>();
        // Load time in whole seconds. For example, 2600 ms after playStartTime reports 2.
        params.put("duration", String.valueOf((System.currentTimeMillis() - playStartTime) / 1000));
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_video_duration", params);

        // The video length seeds the countdown; a non-positive length leaves the previous text,
        // and durationTicker stops at once when the value is below zero.
        callDuration = mp.getDuration();
        if (callDuration > 0) {
            elapsedDate.setTime(callDuration);
            ((VideoLiveBindingBase) binding).controlsInclude.tvTime.setText(timeFormat.format(elapsedDate));
        }

        ((VideoLiveBindingBase) binding).controlsInclude.tvFreeTime.setVisibility(View.VISIBLE);
        ((VideoLiveBindingBase) binding).controlsInclude.svgFree.setVisibility(View.VISIBLE);
        SvgaLoader.loadSvgaFromAssets("reciprocal.svga", ((VideoLiveBindingBase) binding).controlsInclude.svgFree);
        playerReady = true;
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();  // Play after setting the countdown
        }
        // The countdown ticker is posted only if no timer chain is already running.
        if (!timerStarted) {
            handler.post(durationTicker);
        }
    }

    private void onVideoCompleted(MediaPlayer mp) {
        // Gender 1 is sent to the pay page; every other value goes to the subscription page.
        if (MeInfo.getInstance().getGender() == 1) {
            openPay();
        } else {
            openSubscription();
        }
    }

    /**
     * 呼叫连接中
     */
    private void bindConnectingView() {
        if (peerUser != null) {
            // Fills the caller's toolbar with the peer's avatar, name, age, flag and country. The
            // ripple starts only after the avatar loads.
            Glide.with(this).load(peerUser.getRealPic())
                .apply(((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop())
                .placeholder(R.drawable.pla_hp)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    ((VideoLiveBindingBase) binding).toolbarInclude.ripple.setResource(R.drawable.ring_volet_bg);
                    ((VideoLiveBindingBase) binding).toolbarInclude.ripple.start();
                    return false;
                }
            }).into(((VideoLiveBindingBase) binding).toolbarInclude.imgIcon);

            String nameTxt = peerUser.getUserName() + ResourceUtils.getResources2().getString(R.string.common_separate) + peerUser.getAge();
            ((VideoLiveBindingBase) binding).toolbarInclude.tvName.setText(nameTxt);

            Glide.with(this).load(peerUser.getNationalFlag()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(((VideoLiveBindingBase) binding).toolbarInclude.imgLocation);
            ((VideoLiveBindingBase) binding).toolbarInclude.tvLocation.setText(peerUser.getCountry());

            ((VideoLiveBindingBase) binding).toolbarInclude.imgDecline.setOnClickListener(v -> onCancelClick(v));
        }
    }

    private void onCancelClick(View v) {
        if (checkCancelled()) {
            return;
        }
        UserInfo meInfo = AppPrefs.getInstance().getUserInfo();
        // Without callInfo, the flag is derived from the stored profile. For example, user type 1
        // who is VIP with balance 80 gives false, while any other user type gives true.
        boolean chat = callInfo != null ? callInfo.isEnableCall() : (meInfo.getUserType() != 1 || (meInfo.getIsVip() == 1 && meInfo.getBalance() >= 100));
        hangupCall(false, chat);
    }

    /**
     * Every caller in this class passes false, so the IM cancel signal is sent with the
     * enable-call flag. The hang-up branch is not reached from here.
     */
    private void hangupCall(boolean isHangUp, boolean enableCall) {
        ringPlayer.stop(1);
        if (isHangUp) {
            IMManager.getInstance().hangupCall(peerUser.getUserId(), ImUserConverter.toImUser(peerUser), IMMediaCallType.VIDEO, roomId);
        } else {
            IMManager.getInstance().cancelCall(peerUser.getUserId(), ImUserConverter.toImUser(peerUser), IMMediaCallType.VIDEO, roomId, enableCall);
        }
        runAfterCallEnded(() -> exitAfterReject());
    }

    /**
     * Caller ends call
     */
    private void exitAfterReject() {
        finish();
    }

    /**
     * Plays a three-stage connecting effect. First the avatar grows from 1 to 1.5 over 400 ms
     * while moving up. Next it pulses 1.5 to 1.8 to 1.5 three times at 250 ms each. Finally the
     * looping connecting SVGA and ripple start.
     */
    private void startConnectingAnimation() {
        ((VideoLiveBindingBase) binding).toolbarInclude.ripple.stop();
        ValueAnimator rippleAnimator = ValueAnimator.ofFloat(1f, 1.5f);
        rippleAnimator.addUpdateListener(animation -> onConnectingAnimUpdate(animation));
        rippleAnimator.setInterpolator(new LinearInterpolator());
        rippleAnimator.setDuration(400);
        rippleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.5f, 1.8f, 1.5f);
                scaleAnimator.setDuration(250);
                scaleAnimator.addUpdateListener(animation1 -> {
                    float scale = (float) animation1.getAnimatedValue();
                    ((VideoLiveBindingBase) binding).toolbarInclude.imgIcon.setScaleX(scale);
                    ((VideoLiveBindingBase) binding).toolbarInclude.imgIcon.setScaleY(scale);
                });
                scaleAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        SvgaLoader.loadSvgaFromAssets("connecting.svga", ((VideoLiveBindingBase) binding).toolbarInclude.svgConnecting);
                        ((VideoLiveBindingBase) binding).toolbarInclude.svgConnecting.setLoops(-1);
                        ((VideoLiveBindingBase) binding).toolbarInclude.imgIcon.setBackgroundResource(R.drawable.ring_connecting_bg);
                        ((VideoLiveBindingBase) binding).toolbarInclude.ripple.setResource(R.drawable.ring_connecting_bg);
                        ((VideoLiveBindingBase) binding).toolbarInclude.ripple.start();
                    }
                });
                scaleAnimator.setRepeatCount(2);
                scaleAnimator.setInterpolator(new LinearInterpolator());
                scaleAnimator.start();
            }
        });
        rippleAnimator.start();
        // Stopping the ring here runs as soon as the animation starts, not when it ends.
        stopRingAndVibrate();
    }

    private void onConnectingAnimUpdate(ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        ((VideoLiveBindingBase) binding).toolbarInclude.imgIcon.setScaleX(scale);
        ((VideoLiveBindingBase) binding).toolbarInclude.imgIcon.setScaleY(scale);

        // Offset for this frame: the negated scale minus the accumulated offset. With offset 0 and
        // scale 1.2 it is -1.2 px. The name and location rows sit 2 dp lower than the avatar.
        float d = -scale - translationOffset;
        ((VideoLiveBindingBase) binding).toolbarInclude.imgIcon.setTranslationY(d);
        ((VideoLiveBindingBase) binding).toolbarInclude.ripple.setTranslationY(d);
        ((VideoLiveBindingBase) binding).toolbarInclude.tvName.setTranslationY(DisplayUtils.dpToPx(2) + d);
        ((VideoLiveBindingBase) binding).toolbarInclude.clLocation.setTranslationY(d + DisplayUtils.dpToPx(2));
        // Grows by 3 dp per frame, so the upward shift depends on how many frames the 400 ms
        // animation draws.
        translationOffset = translationOffset + DisplayUtils.dpToPx(3);
    }

    private void showVideoViewsPassive(boolean visible) {
        // Marks the call as connected for the publish callback, which then keeps the ring stopped.
        connectedUi = true;
        if (peerUser != null) {
            String nameTxt = peerUser.getUserName() + ResourceUtils.getResources2().getString(R.string.common_separate) + peerUser.getAge();
            ((VideoLiveBindingBase) binding).controlsInclude.tvName.setText(nameTxt);
            Glide.with(this).load(peerUser.getNationalFlag()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(((VideoLiveBindingBase) binding).controlsInclude.imgLocation);
            Glide.with(this).load(peerUser.getRealPic())
                .apply(((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop())
                .placeholder(R.drawable.pla_hp)).into(((VideoLiveBindingBase) binding).controlsInclude.imgHeader);
            ((VideoLiveBindingBase) binding).controlsInclude.tvLocation.setText(peerUser.getCountry());

            ((VideoLiveBindingBase) binding).controlsInclude.imgDecline.setOnClickListener(v -> onEndCallClick(v));

            // Only a live call (visible true) gets the pulsing gift button and a count-up timer
            // here. A preset video's countdown is started by onVideoPrepared.
            if (visible) {
                ((VideoLiveBindingBase) binding).controlsInclude.btnGift.setVisibility(View.VISIBLE);
                startPulseAnimation();
            }
            ((VideoLiveBindingBase) binding).controlsInclude.btnGift.setOnClickListener(v -> onGiftClick(v));
        }

        // Both ring-time dot tickers stop once the call screen is shown.
        handler.removeCallbacks(callingDotsTicker);
        handler.removeCallbacks(passiveDotsTicker);
        if (!timerStarted && visible) {
            handler.post(durationTicker);
        }
        stopRingAndVibrate();
    }

    /**
     * Value passed to endCall when this side ends the call; both assignments copy callDuration
     * truncated to int.
     */
    private int billedSeconds; // Call duration sent when the call ended

    private void onEndCallClick(View v) {
        if (checkCancelled()) {
            return;
        }
        ((VideoLiveBindingBase) binding).controlsInclude.imgDecline.setEnabled(false);
        // The same truncated duration is recorded and sent in the end signal.
        billedSeconds = (int) callDuration;
        IMManager.getInstance().endCall(peerUser.getUserId(), ImUserConverter.toImUser(peerUser), IMMediaCallType.VIDEO, (int) callDuration, roomId);
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");

        if (callInfo != null && callInfo.getUserType() == 5) {
            showEstimate = true;
        }
        runAfterCallEnded(() -> exitAfterBilling());
    }

    /**
     * Caller ends call
     */
    private void exitAfterBilling() {
        finish();
    }

    private void onGiftClick(View v) {
        showGiftDialog();
    }

    private void startPulseAnimation() {
        // Scales the gift button 1.0 to 0.8 to 1.0 every 350 ms, repeating until
        // cancelPulseAnimation cancels it.
        pulseAnimator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f);
        pulseAnimator.addUpdateListener(animation -> onPulseUpdate(animation));
        pulseAnimator.setDuration(350);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        pulseAnimator.start();
    }

    private void onPulseUpdate(ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        ((VideoLiveBindingBase) binding).controlsInclude.btnGift.setScaleX(scale);
        ((VideoLiveBindingBase) binding).controlsInclude.btnGift.setScaleY(scale);
    }

    private void showGiftDialog() {
        // The gift tap is reported to three analytics services before the dialog opens; without
        // peer data no dialog is shown.
        AppsFlyerTracker.getInstance().trackEvent2("gift");
        FirebaseTracker.getInstance().logEvent("gift");

        MobclickAgent.onEvent(SocialApplication.getAppContext(), "video_call_gift");
        if (peerUser != null) {
            GiftDialog.newInstance(getSupportFragmentManager(), ImUserConverter.toImUser(peerUser)).display();
        }
    }

    /**
     * Ends ringing and vibration for good: ringStopped blocks restarts from the publish callback,
     * and the nulled vibrator blocks new vibration.
     */
    private void stopRingAndVibrate() {
        ringStopped = true;
        if (ringPlayer != null) {
            ringPlayer.pause(0);
        }

        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    private void startCallingDots() {
        handler.post(callingDotsTicker);
    }

    private void startPassiveDots() {
        handler.post(passiveDotsTicker);
    }

    private void startConnectingDots() {
        handler.post(connectingDotsTicker);
    }

    /**
     * Updates the caller toolbar every 500 ms with zero to three dots; tick % 4 cycles "", ".",
     * "..", "...". It reposts itself until removed by showVideoViewsPassive or onDestroy.
     */
    private Runnable callingDotsTicker = new Runnable() {
        private int tick;

        @Override
        public void run() {
            String dots;
            switch (tick % 4) {
                case 0:
                    dots = "";
                    break;
                case 1:
                    dots = ".";
                    break;
                case 2:
                    dots = "..";
                    break;
                default:
                    dots = "...";
                    break;
            }

            String text;
            // Reads connecting on each tick, so the text switches to the connecting string within
            // 500 ms of markConnecting.
            if (connecting) {
                text = activity.getString(R.string.tv_connecting, dots);
            } else {
                text = activity.getString(R.string.tv_calling, dots);
            }
            ((VideoLiveBindingBase) binding).toolbarInclude.tvCalling.setText(text);
            handler.postDelayed(this, 500);
            ++tick;
        }
    };

    /**
     * Same 500 ms dot cycle for the callee's loading text. It is removed by waitForAccept, by
     * showVideoViewsPassive, or by onDestroy.
     */
    private Runnable passiveDotsTicker = new Runnable() {
        private int tick;

        @Override
        public void run() {
            String dots;
            switch (tick % 4) {
                case 0:
                    dots = "";
                    break;
                case 1:
                    dots = ".";
                    break;
                case 2:
                    dots = "..";
                    break;
                default:
                    dots = "...";
                    break;
            }

            ((VideoLiveBindingBase) binding).overlayInclude.loadingText.setText(activity.getString(R.string.tv_passive_call_loading, dots));
            handler.postDelayed(this, 500);
            ++tick;
        }
    };

    /**
     * Dot cycle shown after an accept tap while callInfo is pending. Nothing in this class removes
     * it before onDestroy.
     */
    private Runnable connectingDotsTicker = new Runnable() {
        private int tick;

        @Override
        public void run() {
            String dots;
            switch (tick % 4) {
                case 0:
                    dots = "";
                    break;
                case 1:
                    dots = ".";
                    break;
                case 2:
                    dots = "..";
                    break;
                default:
                    dots = "...";
                    break;
            }

            ((VideoLiveBindingBase) binding).overlayInclude.loadingText.setText(activity.getString(R.string.tv_connecting, dots));
            handler.postDelayed(this, 500);
            ++tick;
        }
    };

    /**
     * Runs once per second on the Handler. Each run first checks the end conditions. Otherwise it
     * shows the current time, steps callDuration by 1000 and reposts itself. The end branches do
     * not repost, which stops the chain.
     */
    private Runnable durationTicker = new Runnable() {
        @Override
        public void run() {
            // Ends the call when the limit is exceeded or the balance error arrived. For example,
            // maxDuration 60000 ends the call on the tick where callDuration reaches 61000.
            // exitWithCode's 1500 ms delayed finish is posted before endCall is sent.
            if ((maxDuration != 0 && callDuration > maxDuration) || (mediaError != null && mediaError == IMMediaCallError.INSUFFICIENT_BALANCE)) {
                // Time limit reached or insufficient balance
                exitWithCode(1002);
                int duration = (int) callDuration;
                IMManager.getInstance().endCall(peerUser.getUserId(), ImUserConverter.toImUser(peerUser), IMMediaCallType.VIDEO, duration, roomId);
                billedSeconds = duration;

                if (callInfo != null && callInfo.getUserType() == 5) {
                    showEstimate = true;
                }
            } else if (mediaError != null && mediaError == IMMediaCallError.MEDIA_CALL_END) {
                // A MEDIA_CALL_END error ends the call with exit code 1004, passing true as the
                // extra endCall argument.
                exitWithCode(1004);
                int duration = (int) callDuration;
                IMManager.getInstance().endCall(peerUser.getUserId(), ImUserConverter.toImUser(peerUser), IMMediaCallType.VIDEO, duration, roomId, true);
                billedSeconds = duration;

                if (callInfo != null && callInfo.getUserType() == 5) {
                    showEstimate = true;
                }
            } else if (callDuration < 0) {
                // Reached only when a countdown passes zero. For example, 1000 shows 1, then 0,
                // then becomes -1000 and stops here.
                handler.removeCallbacks(durationTicker);
            } else {
                // Makes the timer and free-time views visible on every tick, covering the
                // live-call path where onVideoPrepared never ran.
                showVideoViews();

                timerStarted = true;
                elapsedDate.setTime(callDuration);
                ((VideoLiveBindingBase) binding).controlsInclude.tvTime.setText(timeFormat.format(elapsedDate));
                if (countdown) {
                    callDuration -= 1000;  // count down
                } else {
                    callDuration += 1000; // count up
                }
                handler.postDelayed(durationTicker, 1000);
                // The IM layer receives the value after the step, so it is 1000 ms ahead of the
                // value just displayed.
                IMManager.getInstance().updateDuration((int) callDuration);
            }
        }
    };

    private void showVideoViews() {
        ((VideoLiveBindingBase) binding).controlsInclude.svgFree.setVisibility(View.VISIBLE);
        ((VideoLiveBindingBase) binding).controlsInclude.tvTime.setVisibility(View.VISIBLE);
    }

    /**
     * Losing the network is treated as a start failure, which exits with code 1000.
     */
    protected void onNetDisconnected() {
        showStartFailed();
    }

    public void onNetConnected() {

    }

    /**
     * When the call is over, exit the call interface.
     */
    private void runAfterCallEnded(Runnable runnable) {
        runAfterToast(runnable, ResourceUtils.getResources2().getString(R.string.toast_call_ended));
    }

    /**
     * Shared exit path: stops the pulse, ring and vibration, shows the message, then runs the
     * action 1500 ms later. If onDestroy runs first, the action is removed and never runs.
     */
    private void runAfterToast(Runnable runnable, String msg) {
        ImLog.debug("media call", "exit msg = " + msg);
        cancelPulseAnimation();
        stopRingAndVibrate();
        ToastHelper.show(msg);
        handler.postDelayed(runnable, 1500);
    }

    @Override
    protected void onDestroy() {
        // Clears all tickers, fallbacks and delayed exits before teardown, so no posted runnable
        // touches the binding after destroy.
        handler.removeCallbacksAndMessages(null);

        MessageManager.getInstance().removeCallListener(callListener);
        MessageManager.getInstance().removeGiftListener(messageListener);
        // The player callback is cleared here; the publisher and room callbacks set earlier stay
        // as they are.
        ZegoPlayHelper.getInstance().setPlayerCallback(null);

        EventBus.getDefault().post("EVENT_UPDATE_AUDIO_ROOM_STATUS");

        super.onDestroy();
        // Cleared after super.onDestroy, so the flag stays true for the whole base-class teardown.
        isVideoCallRunning = false;
        // Release the ringtone
        if (ringPlayer != null) {
            ringPlayer.release();
        }
        // Stop vibration
        if (vibrator != null) {
            vibrator.cancel();
        }

        try {
            // A playing player is stopped first. The player is released in any state.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The rating dialog is attached to whichever AppCompatActivity is now on top, because this
        // activity is finishing. It shows the last formatted timer value.
        if (showEstimate) {
            if (ActivityStack.getInstance().getTopActivity() instanceof AppCompatActivity) {
                EstimateDialogLauncher.show(((AppCompatActivity) ActivityStack.getInstance().getTopActivity())
                    .getSupportFragmentManager(), String.valueOf(peerUser.getUserId()), peerUser.getRealPic(), peerUser.getUserName(), peerUser.getNationalFlag(),
                    timeFormat.format(elapsedDate));
            }
        }

        // If a floating audio room exists, its stream restarts. The floating view is hidden when
        // the audio room screen is on top and shown otherwise.
        if (ActivityStack.getInstance().getTopActivity() instanceof AudioRoomActivity) {
            if (FloatRoomManager.getInstance().isFloating()) { // floating window
                FloatViewManager.getInstance().hide();
                AudioStreamManager.startStream(String.valueOf(FloatRoomManager.getInstance().getRoom().getId()), FloatRoomManager.getInstance().getRoom());
            }
        } else {
            if (FloatRoomManager.getInstance().isFloating()) { // floating window
                FloatViewManager.getInstance().show(getApplicationContext());
                AudioStreamManager.startStream(String.valueOf(FloatRoomManager.getInstance().getRoom().getId()), FloatRoomManager.getInstance().getRoom());
            }
        }
        ImLog.debug("media call", "=============video end\n\n" + FloatRoomManager.getInstance().getFloatState() + " room id " + FloatRoomManager.getInstance()
            .isFloating());
    }

    private void cancelPulseAnimation() {
        // Listeners are removed before cancel so cancelling fires no end callbacks, and the field
        // is nulled. An animator that is not running is left untouched.
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            pulseAnimator.removeAllListeners();
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }

    protected LiveRoomContract.StartLivePresenter newPresenter() {
        return new StartLiveImpl();
    }

    @Override
    public void showStartFailed() {
        // Maps the presenter's start failure to exit code 1000 and the delayed finish.
        exitWithCode(1000);
    }

    @Override
    public void onStartFailed() {
        exitWithCode(1002);
    }

    @Override
    public void showAccount(BaseResponse<AccountResponse> callInfo) {
        // Presenter callback with account data; it is the gate for the rest of call setup. roomId,
        // videoUrl and callInfo must be set before loginRoom, and the room login happens only
        // here.
        AccountResponse info = callInfo.getData();
        videoUrl = info.getVideoUrl();
        this.callInfo = info;
        ringDelay = RandomUtils.randomDuration();
        if (!passive) {
            this.roomId = info.getRoomId();
            // The caller schedules the connecting animation after the random ring delay, but only
            // when the balance check returns true.
            if (checkBalanceAndPrompt(info, true)) {
                handler.postDelayed(() -> markConnecting(), ringDelay);
            }
        }

        if (!TextUtils.isEmpty(videoUrl)) {
            // With a preset video and no room id yet, the local user id becomes the room id so
            // loginRoom has a value.
            if (TextUtils.isEmpty(roomId)) {
                roomId = String.valueOf(AppPrefs.getInstance().getUserInfo().getUserId());
            }

            setupSurface();

            // A cached file is preferred; otherwise the IM client's proxy URL for the video is
            // used. Errors while setting the source are printed and leave the player without data.
            String proxyUrl = SocialApplication.getImClient().getProxyUrl(videoUrl);
            try {
                String cachedPath = getCachedVideoPath();
                String url = TextUtils.isEmpty(cachedPath) ? proxyUrl : cachedPath;
                mediaPlayer.setDataSource(url);
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        loginRoom();

        // Replays an accept tapped before this response arrived; mediaPlayer already exists if
        // videoUrl was set just above.
        if (acceptPending) {
            acceptCall();
        }

        updateCallInfoViews(info);
    }

    private void markConnecting() {
        connecting = true;
        updateCallState(10004);
    }

    private void updateCallInfoViews(AccountResponse info) {
        // Type 5 users always see the host price in coins. Other users see the gem price only when
        // the response's show-price flag is 1.
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            String desc = info.getHostPrice() + " " + ResourceUtils.getString3(R.string.tv_coins_min);
            ((VideoLiveBindingBase) binding).overlayInclude.priceText.setText(desc);
            ((VideoLiveBindingBase) binding).overlayInclude.priceText.setVisibility(View.VISIBLE);

            ((VideoLiveBindingBase) binding).toolbarInclude.tvPrice.setText(desc);
            ((VideoLiveBindingBase) binding).toolbarInclude.tvPrice.setVisibility(View.VISIBLE);
        } else {
            if (info.getIsShowPrice() == 1) {
                String price = info.getPrice() + " " + ResourceUtils.getString3(R.string.tv_gems_min);
                ((VideoLiveBindingBase) binding).overlayInclude.priceText.setText(price);
                ((VideoLiveBindingBase) binding).overlayInclude.priceText.setVisibility(View.VISIBLE);

                ((VideoLiveBindingBase) binding).toolbarInclude.tvPrice.setText(price);
                ((VideoLiveBindingBase) binding).toolbarInclude.tvPrice.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the cached file path for the peer's video, or an empty string when there is no peer
     * or no cached copy. Callers treat empty as not cached.
     */
    private String getCachedVideoPath() {
        if (peerUser == null) {
            return "";
        }

        long userId = peerUser.getUserId();
        return VideoCacheUtils.isCached(String.valueOf(userId)) ? VideoCacheUtils.getCachedPath(String.valueOf(userId)) : "";
    }

    /**
     * Exit call interface
     */
    private void exitWithCode(int type) {
        // ToastUtils2 shows the coded message first; runAfterCallEnded then shows the call-ended
        // toast and finishes after 1500 ms.
        ImLog.debug("media call", "exit type = " + type);
        ringPlayer.stop(1);
        ToastUtils2.showCode(type);
        runAfterCallEnded(() -> exitOnError());
    }

    private void exitOnError() {
        finish();
    }

    /**
     * Held as fields so openSubscription and openPay can cancel a pending delayed launch by
     * identity.
     */
    private Runnable subscriptionFallback = () -> openSubscription();

    private Runnable payFallback = () -> openPay();

    /**
     * Returns false only for a VIP whose account info allows calling; every other case returns
     * true. A non-VIP caller with delay true posts the subscription page after ringDelay + 3000
     * ms. A non-VIP callee with a preset video returns true at once without opening anything;
     * without a video it opens the page now.
     */
    private boolean checkBalanceAndPrompt(AccountResponse info, boolean delay) {
        boolean isVip = AppPrefs.getInstance().getUserInfo().getIsVip() == 1;

        boolean hasVideo = !TextUtils.isEmpty(videoUrl);
        if (!isVip) {
            if (delay) {
                if (!passive) {
                    handler.postDelayed(subscriptionFallback, ringDelay + 3000);  // Wait for the dialing animation to end before showing the payment page.
                } else {
                    if (hasVideo) {
                        return true;
                    } else {
                        openSubscription();
                    }
                }
            } else {
                if (hasVideo) {
                    return true;
                } else {
                    openSubscription();
                }
            }
            return true;
        }

        // The same decision for a VIP who cannot call, with the pay page instead of subscription.
        // A null info counts as not allowed.
        if (info == null || !info.isEnableCall()) {
            if (delay) {
                if (!passive) {
                    handler.postDelayed(payFallback, ringDelay + 3000);  // Wait for the dialing animation to end before showing the payment page.
                } else {
                    if (hasVideo) {
                        return true;
                    } else {
                        openPay();
                    }

                }
            } else {
                if (hasVideo) {
                    return true;
                } else {
                    openPay();
                }
            }
            return true;
        }
        return false;
    }

    private void openSubscription() {
        // Removes any pending delayed launch first, so an immediate open is not followed by a
        // second one.
        handler.removeCallbacks(subscriptionFallback);
        stopRingAndVibrate();
        ToastUtils2.showCode(1001);
        SubscriptionActivity.startWithType(this, 6);
    }

    private void openPay() {
        handler.removeCallbacks(payFallback);
        stopRingAndVibrate();
        ToastUtils2.showCode(1002);
        PayActivity.start(this);
    }

    /**
     * Creates the MediaPlayer and connects it to the surface view. setDisplay runs only when the
     * surface is created, so a surface created before this callback was added would not be
     * attached.
     */
    private void setupSurface() {
        SurfaceHolder surfaceHolder = ((VideoLiveBindingBase) binding).surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                mediaPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

            }
        });
        // Keeps the screen on while the surface is shown.
        surfaceHolder.setKeepScreenOn(true);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    @Override
    @Subscribe
    public void onMessageEvent(String event) {
        // Purchase screens finish the outgoing call through these EventBus strings. Each sends a
        // cancel whose enable flag comes from the matching stored preference equalling 1.
        if (TextUtils.equals("EVENT_FINISH_CALLING_NO_VIP", event)) {
            hangupCall(false, AppPrefs.getInstance().getNoVipEnableCall() == 1);
        } else if (TextUtils.equals("EVENT_FINISH_CALLING_NO_GEM", event)) {
            hangupCall(false, AppPrefs.getInstance().getNoGemEnableCall() == 1);
        }

    }

    private void swapViews() {
        // Does nothing before setupStreamViews has built the slots after room login.
        if (remoteView != null) {
            remoteView.swapWith(localView);
        }
    }

    @Override
    public Context getContext2() {
        return activity;
    }

    @Override
    public void finish() {
        super.finish();
        // Room logout happens at finish time, not in onDestroy, so it runs as soon as any exit
        // path calls finish.
        ZGBaseHelper.getInstance().logoutRoom();

        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        // Spend is estimated only for VIP users of type 1 with a positive duration, rounding up to
        // whole minutes. For example, 125000 ms is 125 s: 2 minutes with 5 left over, so 3 minutes
        // times the stored video price.
        if (callDuration > 0 && userInfo != null && userInfo.getIsVip() == 1 && userInfo.getUserType() == 1) {
            long seconds = callDuration / 1000;
            long leftSeconds = seconds % 60;
            long minute = (seconds / 60);
            if (leftSeconds != 0) {
                minute++;
            }
            Map<String, Object> spendEventValues = new HashMap<>();
            spendEventValues.put("item_name", "video_call");
            spendEventValues.put("virtual_currency_name", "gem");
            spendEventValues.put("value", String.valueOf(minute * AppPrefs.getInstance().getCallVideoPrice()));
            FirebaseTracker.getInstance().trackEvent("spend_virtual_currency", spendEventValues);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
