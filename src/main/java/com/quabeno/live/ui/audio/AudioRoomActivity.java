/*
 * Runs the voice chat room screen. It reads the room ID and type from the launching intent, asks
 * the presenter for room info, online users and seats, joins both the streaming room and the IM
 * room, and draws each reply through the GiftContract.View2 callbacks. IM messages reach
 * handleLiveMsg, which updates the seat grid, the online counter and strip, and the emoji and gift
 * queues. Presenter replies to seat actions, gift sends and time purchases arrive in
 * showGiftStatus, showToken and showTimestamp. One Handler drives both the room expiry countdown
 * and the incoming-call loading dots. Static fields hold the enter and sit-down times that
 * recordSeatDuration and the exit dialog report when the user leaves.
 */
package com.quabeno.live.ui.audio;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.config.PlaybackPrefs;
import com.quabeno.live.databinding.LiveRoomBinding2;
import com.quabeno.live.helper.EnterRoomHelper;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.network.bean.OnlineUsersResponse;
import com.quabeno.live.network.bean.PriceResponse;
import com.quabeno.live.network.bean.RoomInfo;
import com.quabeno.live.network.bean.RoomInfoResponse;
import com.quabeno.live.network.bean.SeatActionResponse;
import com.quabeno.live.network.bean.SeatInfo;
import com.quabeno.live.network.bean.SeatListResponse;
import com.quabeno.live.network.bean.UserInfo;
import com.quabeno.live.ui.anchor.media.MusicInfo;
import com.quabeno.live.ui.anchor.media.MusicRepository;
import com.quabeno.live.ui.audio.adapter.PopularityAdapter;
import com.quabeno.live.ui.audio.adapter.SeatAdapter;
import com.quabeno.live.ui.audio.contract.GiftContract;
import com.quabeno.live.ui.audio.dialog.ContributionDialog;
import com.quabeno.live.ui.audio.dialog.KeepCloseDialog;
import com.quabeno.live.ui.audio.dialog.MusicSelectDialog;
import com.quabeno.live.ui.audio.dialog.OnlineUserDialog;
import com.quabeno.live.ui.audio.dialog.RecordsDialog;
import com.quabeno.live.ui.audio.dialog.RoomTimeConfirmDialog;
import com.quabeno.live.ui.audio.dialog.RoomTimeDialog;
import com.quabeno.live.ui.audio.dialog.SeatInviteDialog;
import com.quabeno.live.ui.audio.dialog.SetDownConfirmDialog;
import com.quabeno.live.ui.audio.dialog.ShareSelectUsersDialog;
import com.quabeno.live.ui.audio.dialog.UserDetailsDialog;
import com.quabeno.live.ui.audio.floatview.FloatRoomManager;
import com.quabeno.live.ui.audio.floatview.FloatViewManager;
import com.quabeno.live.ui.audio.manager.AudioCountdown;
import com.quabeno.live.ui.audio.player.MusicPlayer;
import com.quabeno.live.ui.audio.popup.SeatMenuPopup;
import com.quabeno.live.ui.audio.presenter.AudioRoomPresenter;
import com.quabeno.live.ui.audio.stream.AudioStreamManager;
import com.quabeno.live.ui.details.ReportDetailsActivity;
import com.quabeno.live.ui.details.dialog.ReportSelectDialog;
import com.quabeno.live.ui.dialog.CustomDialog;
import com.quabeno.live.ui.home.LikeEvent;
import com.quabeno.live.ui.me.bean.UserProfile;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.ui.pay.PayActivity;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.EventReporter;
import com.quabeno.live.util.InputValidator;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.SvgaLoader;
import com.quabeno.live.util.ToastUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.widget.ToastHelper;
import com.quabeno.live.zego.helper.ZGBaseHelper;
import com.quabeno.live.zego.log.AppLogger;
import com.quabeno.live.zego.ui.VideoCallActivity;
import com.quabeno.live.zego.ui.VoiceCallActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.LiveCmdListener;
import com.cloud.im.LiveMsgListener;
import com.cloud.im.MessageManager;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.model.IMLiveGiftBean;
import com.cloud.im.http.model.IMLiveGiftList;
import com.cloud.im.manager.LiveRoomManager;
import com.cloud.im.manager.MediaCallManager;
import com.cloud.im.model.live.AtUin;
import com.cloud.im.model.live.AudioRoomRenewExt;
import com.cloud.im.model.live.EmojiExt;
import com.cloud.im.model.live.GiftExt;
import com.cloud.im.model.live.IMLiveCmdType;
import com.cloud.im.model.live.IMLiveRoomAction;
import com.cloud.im.model.live.IMLiveRoomSeatAction;
import com.cloud.im.model.live.InviteExt;
import com.cloud.im.model.live.LiveCmd;
import com.cloud.im.model.live.LiveMember;
import com.cloud.im.model.live.LiveMsg;
import com.cloud.im.model.live.RoomActionExt;
import com.cloud.im.model.live.SeatActionExt;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.ui.download.EffectDownloader;
import com.cloud.im.ui.widget.livegift.IMLiveGiftCommonView;
import com.cloud.im.ui.widget.livegift.IMLiveGiftGlobalView;
import com.cloud.im.ui.widget.liveinput.IMLiveInputView;
import com.cloud.im.ui.widget.liveinput.LiveInputCallbacks;
import com.cloud.im.ui.widget.liveinput.LiveInputListeners;
import com.cloud.im.util.ImLog;
import com.cloud.im.util.ScreenUtil;
import com.cloud.im.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter comes from updateSecureFlag, and every view is reached through binding. Most
 * callbacks touch the fields below without locking; the sound level path is the exception and
 * synchronizes on the activity instance.
 */
public class AudioRoomActivity extends BaseMvpActivity<GiftContract.Presenter, LiveRoomBinding2> implements GiftContract.View2 {

    /**
     * Room currently shown. readIntent sets it from the intent extra, with 0 when the extra is
     * absent, and onNewIntent compares it with a new intent's extra to decide whether the room
     * must be rebuilt.
     */
    private long roomId;
    /**
     * Starts as the intent value and is replaced by the server's room type in handleRoomInfo. Type
     * 1 lets an empty seat be taken at once with action 6, other types go through the paid
     * SetDownConfirmDialog, and type 5 makes isRoomHost true.
     */
    private int roomType;
    /**
     * Owner's user ID from room info. updateSoundLevel compares it, as a string, with the IDs
     * taken from speaking streams to decide whether to play the owner's talking animation.
     */
    private long ownerId;
    /**
     * Null until the first successful room info reply. Most handlers check it first; the like
     * button and owner avatar clicks use it directly, but they are only wired inside
     * handleRoomInfo after it has been set.
     */
    private RoomInfo roomInfo;
    /**
     * Created in handleSeatList only when the seat list is non-empty; seatsInited tells IM-driven
     * seat updates whether it exists yet.
     */
    private SeatAdapter seatAdapter;

    /**
     * True when the logged-in user's ID equals the room owner's ID. The owner gets the seat menu
     * popup on seat taps, sends emoji from seat 0 and starts publishing as soon as room info
     * arrives.
     */
    private boolean isOwner;
    /**
     * Follow state shown by followButton. onLikeClick posts the old value in its LikeEvent and
     * flips this field only afterwards.
     */
    private boolean liked;
    /**
     * Copy of the user's balance taken from the saved user info each time refreshBalance runs.
     */
    private int balance;
    /**
     * Set once the first non-empty seat list has been bound. Until then updateSeatState drops seat
     * changes that come from IM, so they can't reach an adapter that has not been built.
     */
    private boolean seatsInited;
    private ContributionDialog contributionDialog;
    /**
     * Endless 0 to 360 degree spin of the music disc icon, started in setupMusicPanel and
     * cancelled in resetRoomState.
     */
    private ValueAnimator rotateAnimator;
    /**
     * Horizontal strip of online users. handleLiveMsg adds joiners to its front and removes users
     * who leave.
     */
    private PopularityAdapter popularityAdapter;
    private OnlineUserDialog onlineUserDialog;
    private RecordsDialog recordsDialog;
    private RoomTimeDialog roomTimeDialog;

    /**
     * The IM command and message listener references are kept so onDestroy can remove the same
     * objects that setupRoomListeners registered.
     */
    private LiveCmdListener imListener;
    private LiveMsgListener msgListener;
    /**
     * Static copy of the shown room ID for code outside this instance; readIntent updates it on
     * every launch or room switch.
     */
    public static long currentRoomId;
    /**
     * Whether the owner's stream was above the speaking threshold in the most recent sound update
     * that had any speaker at all.
     */
    private boolean isSpeaking;
    /**
     * Set when turning the speaker off paused a playing song, so turning it on again resumes that
     * song. resetRoomState clears it.
     */
    private boolean musicPausedBySpeaker;
    /**
     * Popup shown to the owner for a tapped seat. Only one is kept: a new tap dismisses the old
     * popup before creating another.
     */
    private SeatMenuPopup seatMenu;
    /**
     * Set by onSeatInfoReset; a stand-up reply in showGiftStatus then reports stand-up type 3
     * instead of 1.
     */
    private boolean isForceStand;

    /**
     * Shared singleton that holds room ID, type, info, owner avatar and stream IDs for the
     * floating view shown after the user leaves the screen.
     */
    private FloatRoomManager floatRoomManager;
    /**
     * Media type of the last incoming call event; passiveDotsTask uses it to choose between the
     * video and the voice loading text.
     */
    private boolean isVideoCall;
    /**
     * Static enter time in epoch milliseconds. A return from the floating view keeps the earlier
     * value so the reported room duration covers the whole stay; the leave branch of the exit
     * dialog zeroes it after reporting.
     */
    public static long enterTime;
    /**
     * Static sit-down time, or 0 when the user has no seat. recordSeatDuration reports only while
     * it is above 0 and then clears it.
     */
    public static long seatStartTime;
    /**
     * How the user sat down: 2 for a free seat in room type 1, 1 for the paid path in other types,
     * and 3 for the owner on leaving; sent with the seat duration report.
     */
    public static int seatDownType;
    /**
     * System audio service, used in onResume to request music-stream focus.
     */
    private AudioManager audioManager;

    /**
     * Normal entry, so onCreate starts a fresh enterTime.
     */
    public static void start(Context context, long roomId, int roomType) {
        startRoom(context, roomId, roomType, false);
    }

    /**
     * Builds the same intent start would send, for callers that launch it themselves.
     */
    public static Intent buildIntent(Context context, long roomId, int roomType) {
        return createIntent(context, roomId, roomType, false);
    }

    /**
     * isFromFloat true marks a return from the floating view, which keeps the running enterTime
     * instead of restarting it.
     */
    public static void startRoom(Context context, long roomId, int roomType, boolean isFromFloat) {
        context.startActivity(createIntent(context, roomId, roomType, isFromFloat));
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a running instance and delivers the intent to onNewIntent
     * instead of stacking a second room screen. NEW_TASK is added only for contexts that are not
     * an Activity, since Android refuses to start an activity from them without it.
     */
    public static Intent createIntent(Context context, long roomId, int roomType, boolean isFromFloat) {
        Intent intent = new Intent(context, AudioRoomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The room ID goes under the key intent_room_info; readIntent and onNewIntent read it back
        // with a default of 0.
        intent.putExtra("intent_room_info", roomId);
        intent.putExtra("intent_room_type", roomType);
        intent.putExtra("intent_is_from_float", isFromFloat);
        return intent;
    }


    /**
     * Handles a relaunch of the running screen. getIntent still returns the previously held intent
     * here, so enterTime restarts unless that intent came from the float. A different room ID
     * stops the tracked streams, resets timers, music and menus, reads the new intent and runs
     * setupRoom again; the same room ID changes nothing.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        if (getIntent() != null && !getIntent().getBooleanExtra("intent_is_from_float", false)) {
            enterTime = System.currentTimeMillis();
        }
        super.onNewIntent(intent);
        // Only a different room ID rebuilds; reopening the same room keeps its streams, seats and
        // timers as they are.
        if (intent != null && roomId != intent.getLongExtra("intent_room_info", 0L)) {
            // The old room's streams are stopped by the IDs gathered in the stream callbacks
            // before readIntent replaces roomId.
            AudioStreamManager.stopAll(streamIds);
            resetRoomState();
            readIntent(intent);
            setupRoom();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A launch from the floating view keeps the earlier enterTime, so the later room duration
        // spans the whole visit instead of restarting.
        if (getIntent() != null && !getIntent().getBooleanExtra("intent_is_from_float", false)) {
            enterTime = System.currentTimeMillis();
        }
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as the room window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Returns the presenter through which every room, seat, gift and time request below is sent.
     */
    @Override
    protected GiftContract.Presenter updateSecureFlag() {
        return new AudioRoomPresenter();
    }

    /**
     * Builds the room UI. It joins the IM room and wires chat, emoji, gift and menu input, runs
     * setupRoom for the server loads and streaming, then sets the top bar click handlers and hides
     * the call header.
     */
    @Override
    protected void initView() {
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        setTransparentStatusBar();

        requestAudioPermission(101);

        setupRoomListeners();


        // setupRoom installs its own click handlers; the six lines after it replace them, so after
        // initView these handlers are the active ones. When onNewIntent later runs setupRoom
        // again, setupRoom's handlers replace these.
        setupRoom();
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.shareButton.setOnClickListener(this::onInviteClick);
        binding.tipText.setOnClickListener(this::onOnlineClick);
        // The gift records and contributions links are the texts tv_gift (idText) and
        // tv_contributions (nameText); giftButton is the online count's background.
        binding.idText.setOnClickListener(this::onGiftRecordClick);
        binding.nameText.setOnClickListener(this::onContributeClick);
        binding.infoPanel.setOnClickListener(this::onRoomTimeClick);
        initVibrator();
        // Posted so the header has been laid out and has a real height; slideHeaderUp moves it up
        // by that height so it stays out of sight until a call event arrives.
        binding.includedHeader.getRoot().post(this::slideHeaderUp);
    }
    private void onCloseClick(View it) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_close_click");
        showExitConfirm();
    }

    private void onInviteClick(View it) {
        EnterRoomHelper.getInstance().enterRoom(getSupportFragmentManager(), roomId);
    }

    private void onOnlineClick(View it) {
        showOnlineDialog();
    }

    private void onGiftRecordClick(View it) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_gift_record_click");
        showRecordsDialog();
    }

    private void onContributeClick(View it) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_contributes_click");
        showContribution();
    }

    /**
     * roomTimeDialog is created by initRoomTimeDialog inside setupRoom, which runs before this
     * listener is attached.
     */
    private void onRoomTimeClick(View it) {
        roomTimeDialog.show();
    }

    /**
     * Hiding by translation keeps the header laid out and visible, so showCallBanner can slide it
     * back to 0 without measuring again.
     */
    private void slideHeaderUp() {
        binding.includedHeader.getRoot().animate()
                .translationY(-binding.includedHeader.getRoot().getHeight())
                .start();
    }
    /**
     * Reports one seat session if seatStartTime is set, sending enterTime as startTime and the
     * current time as endTime. standUpType values used by callers: 1 normal stand or leave, 2
     * removed from the seat, 3 forced by onSeatInfoReset, 4 seat grabbed by someone else.
     */
    private void recordSeatDuration(int standUpType) {
        if (AudioRoomActivity.seatStartTime > 0) {
            Map<String, Object> data = new HashMap<>();
            data.put("startTime", enterTime);
            data.put("endTime", System.currentTimeMillis());
            data.put("userId", AppPrefs.getInstance().getUserInfo().getUserId());
            data.put("userType", AppPrefs.getInstance().getUserInfo().getUserType());
            data.put("roomId", this.roomId);
            data.put("sitDownType", AudioRoomActivity.seatDownType);
            data.put("standUpType", standUpType);
            EventReporter.getInstance().reportEvent("t_audio_room_behavior", "e_seat_duration", data);
        }
        // Cleared even when nothing was reported, so a second call for the same sit-down reports
        // nothing.
        AudioRoomActivity.seatStartTime = 0;
        AudioRoomActivity.seatDownType = 0;
    }

    /**
     * Prepares one room: sets the countdown format and warning threshold, records room ID and type
     * in FloatRoomManager, starts the three presenter loads, and either joins the streaming room
     * or, if the float manager still marks the user as in a room, only reattaches the sound
     * monitor. Music panel and time dialog are set up last.
     */
    private void setupRoom() {
        LogUtils.info("float -- ?> ", "initView");

        // UTC lets a duration stored as a Date format as plain hours, minutes and seconds with no
        // zone offset; for example 90000 ms formats as 00:01:30.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The preference is in seconds; 300 becomes 300000 ms, and the countdown shows only once
        // the remaining time falls below this value.
        warnTime = AppPrefs.getInstance().getRoomWarnSeconds() * 1000L;

        floatRoomManager = FloatRoomManager.getInstance();
        floatRoomManager.setRoomId(roomId);
        floatRoomManager.setRoomType(roomType);

        // The replies arrive later in showRoomInfo, showBalance and showRankList respectively.
        presenter.loadRoomInfo(roomId);
        presenter.loadOnlineUsers(roomId);
        presenter.loadSeats(roomId);

        binding.closeButton.setOnClickListener(this::onFloatCloseClick);
        binding.shareButton.setOnClickListener(this::onFloatInviteClick);
        binding.tipText.setOnClickListener(this::onFloatOnlineClick);
        binding.idText.setOnClickListener(this::onFloatGiftRecordClick);
        binding.nameText.setOnClickListener(this::onFloatContributeClick);
        binding.infoPanel.setOnClickListener(this::onFloatRoomTimeClick);
        // When the user is still in the room from the floating view, the existing stream session
        // is kept and only the sound level callbacks are attached again.
        if (!FloatRoomManager.getInstance().isInRoom()) {
            joinZegoRoom();
            FloatRoomManager.getInstance().setInRoom(true);
        } else {
            startSoundMonitor();
        }
        setupMusicPanel();
        initRoomTimeDialog();
    }

    private void onFloatCloseClick(View it) {
        showExitConfirm();
    }

    private void onFloatInviteClick(View it) {
        EnterRoomHelper.getInstance().enterRoom(getSupportFragmentManager(), roomId);
    }

    /**
     * Differs from onOnlineClick only by the analytics event it logs.
     */
    private void onFloatOnlineClick(View it) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_online_chart_click");
        showOnlineDialog();
    }

    private void onFloatGiftRecordClick(View it) {
        showRecordsDialog();
    }

    private void onFloatContributeClick(View it) {
        showContribution();
    }

    private void onFloatRoomTimeClick(View it) {
        roomTimeDialog.show();
    }
    /**
     * Offers two ways out. Confirm saves the stream IDs to FloatRoomManager and, with overlay
     * permission, keeps the room running in a floating view before finishing; without permission
     * it sends a broadcast and finishes. Cancel stops every stream, clears the in-room flag, hides
     * the float and reports room and seat durations.
     */
    private void showExitConfirm() {
        KeepCloseDialog keepCloseDialog = KeepCloseDialog.show(getSupportFragmentManager());
        keepCloseDialog.build();
        keepCloseDialog.setConfirmListener((View.OnClickListener) v -> {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_close_Exit");
            // Saved so the floating view, and a later return to the room, know which streams
            // belong to it.
            FloatRoomManager.getInstance().saveStreamIds(streamIds);
            // 显示悬浮窗，需判断权限
            if (FloatViewManager.getInstance().hasPermission(getApplicationContext())) {
                // Keeping the in-room flag true makes the next setupRoom skip the login and only
                // restart the sound monitor.
                FloatRoomManager.getInstance().setInRoom(true);
                FloatViewManager.getInstance().showFloatView(AudioRoomActivity.this);
                finish();
            } else {
                Intent intent = new Intent("com.tencent.testand.DynamicBroadcast");
                intent.putExtra("key", "I'm dynamic broadcast");
                sendBroadcast(intent);
                finish();
            }
            keepCloseDialog.dismiss();
        });
        keepCloseDialog.setCancelListener((v -> {
            // Leaving stops playback of every stream gathered for this room and clears the flag,
            // so the next entry logs in again.
            AudioStreamManager.stopAll(streamIds);
            FloatRoomManager.getInstance().setInRoom(false);
            FloatViewManager.getInstance().hideFloatView();
            finish();
            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_close_click");
            keepCloseDialog.dismiss();

            // enterTime is 0 once a leave report has been sent, which keeps a second leave from
            // reporting the same stay.
            if (enterTime > 0) {
                Map<String, Object> data = new HashMap<>();
                data.put("startTime", enterTime);
                data.put("endTime", System.currentTimeMillis());
                data.put("userId", AppPrefs.getInstance().getUserInfo().getUserId());
                data.put("userType", AppPrefs.getInstance().getUserInfo().getUserType());
                data.put("roomId", this.roomId);
                data.put("roomType", this.roomType);
                data.put("isMaster", this.isOwner);
                EventReporter.getInstance().reportEvent("t_audio_room_behavior", "e_room_duration", data);

                // The owner never gets a sit-down reply, so the whole stay from enterTime is
                // treated as a seat session with sit-down type 3, and recordSeatDuration reports
                // it with stand-up type 1.
                if (isOwner) {
                    seatStartTime = enterTime;
                    seatDownType = 3;
                }
                recordSeatDuration(1);
            }
            enterTime = 0;
        }));
    }

    /**
     * While a song plays, shows the footer player with the saved loop icon. Otherwise it opens the
     * song picker, or the add-music screen when the saved song list is null or empty.
     */
    private void toggleMusicPanel() {
        if (MusicPlayer.getInstance().isPlaying()) {
            updateLoopMode(false);
            binding.includedFooter.getRoot().setVisibility(View.VISIBLE);
        } else {
            List<MusicInfo> musicInfos = MusicRepository.getInstance().getMusicList();
            if (musicInfos == null || musicInfos.size() == 0) {
                AddMusicActivity.start(this, true);
            } else {
                postMusicDialog();
            }
        }
    }

    /**
     * Wires the footer player: list, previous, next, play or pause, close and loop buttons, plus a
     * volume bar whose every change goes straight to MusicPlayer. The bar starts at the saved
     * volume and the disc spin starts at once.
     */
    private void setupMusicPanel() {
        binding.includedFooter.imgList.setOnClickListener(this::onMusicListClick);
        binding.includedFooter.imgBefore.setOnClickListener(AudioRoomActivity::onPrevClick);
        binding.includedFooter.imgNext.setOnClickListener(AudioRoomActivity::onNextClick);
        binding.includedFooter.imgStart.setOnClickListener(this::onPlayPauseClick);
        binding.includedFooter.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires when setProgress below changes the bar's value, which hands the saved
                // volume to the player during setup.
                MusicPlayer.getInstance().setVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.includedFooter.imgDown.setOnClickListener(this::onMusicCloseClick);
        binding.includedFooter.imgLoop.setOnClickListener(this::onLoopClick);
        binding.includedFooter.seekBar.setProgress(PlaybackPrefs.getInstance().getVolume());
        startDiscRotation();
    }

    /**
     * The footer is hidden while the song picker is open; toggleMusicPanel shows it again later.
     */
    private void onMusicListClick(View it) {
        binding.includedFooter.getRoot().setVisibility(View.INVISIBLE);
        MusicSelectDialog.show(getSupportFragmentManager()).build();
    }

    private static void onPrevClick(View it) {
        MusicPlayer.getInstance().playPrevious(false);
    }

    private static void onNextClick(View it) {
        MusicPlayer.getInstance().playNext(false);
    }

    /**
     * onMusicEvent also sets icon_start when a new track begins, matching the resumed state here.
     */
    private void onPlayPauseClick(View it) {
        if (MusicPlayer.getInstance().isPlaying()) {
            MusicPlayer.getInstance().pause();
            binding.includedFooter.imgStart.setImageResource(R.drawable.icon_pause);
        } else {
            MusicPlayer.getInstance().resume();
            binding.includedFooter.imgStart.setImageResource(R.drawable.icon_start);
        }
    }

    private void onMusicCloseClick(View it) {
        binding.includedFooter.getRoot().setVisibility(View.INVISIBLE);
    }

    private void onLoopClick(View it) {
        updateLoopMode(true);
    }

    /**
     * One full turn every 1500 ms at constant speed, restarting from 0 forever; each frame writes
     * the angle to imgStatus until cancelValueAnimator stops it.
     */
    private void startDiscRotation() {
        rotateAnimator = ValueAnimator.ofFloat(0f, 360f);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.addUpdateListener(this::onRotateUpdate);
        rotateAnimator.setDuration(1500);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    private void onRotateUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        binding.includedFooter.imgStatus.setRotation(value);
    }

    /**
     * With autoUpdate false it only shows the icon for the saved loop type. With true it advances
     * 10000 to 10001 to 10002 and back to 10000, toasts the new mode and saves it. An unknown
     * saved value shows the all-loop icon and toast but is saved back unchanged. Example: saved
     * 10001 with autoUpdate true becomes 10002, keeps icon_loop_random and shows the shuffle text.
     */
    private void updateLoopMode(boolean autoUpdate) {
        int loop = PlaybackPrefs.getInstance().getLoopType();
        // icon_loop_random is the starting choice, and only type 10002 keeps it.
        int drawable = R.drawable.icon_loop_random;
        int strId = 0;
        if (autoUpdate) {
            switch (loop) {
                case 10000:
                    loop = 10001;
                    strId = R.string.tv_Loop_single;
                    drawable = R.drawable.icon_loop_one;
                    break;
                case 10001:
                    loop = 10002;
                    strId = R.string.tv_loop_shuffle;
                    break;
                case 10002:
                    loop = 10000;
                    strId = R.string.tv_loop_all;
                    drawable = R.drawable.icon_loop;
                    break;
                default:
                    strId = R.string.tv_loop_all;
                    drawable = R.drawable.icon_loop;
                    break;
            }
            ToastHelper.show(ResourceUtils.getString3(strId));
        } else {
            switch (loop) {
                case 10000:
                    drawable = R.drawable.icon_loop;
                    break;
                case 10001:
                    drawable = R.drawable.icon_loop_one;
                    break;
                case 10002:
                    break;
                default:
                    drawable = R.drawable.icon_loop;
                    break;
            }
        }
        binding.includedFooter.imgLoop.setImageResource(drawable);
        if (autoUpdate) {
            PlaybackPrefs.getInstance().setLoopType(loop);
        }
    }

    /**
     * Sets all 30 pattern slots to 1000 ms, so the pattern alternates one second off and one
     * second on. onCallEvent passes repeat index 0, which replays the whole pattern until
     * cancelVibrate.
     */
    private void initVibrator() {
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        for (int i = 0; i < vibratePattern.length; i++) {
            vibratePattern[i] = 1000L;
        }
    }

    /**
     * Each call builds a new dialog and keeps it in onlineUserDialog so showSeatTimeDialog can
     * close it; picking a user opens that user's details.
     */
    private void showOnlineDialog() {
        onlineUserDialog = OnlineUserDialog.newInstance(getSupportFragmentManager(), roomId);
        onlineUserDialog.setDismissListener(this::onOnlineUserSelected);
        onlineUserDialog.show();
    }

    private void onOnlineUserSelected(long roomId, long toUin, OnlineUsersResponse.OnlineUserInfo u) {
        showUserDetails(roomId, toUin);
    }

    /**
     * Stored in recordsDialog so showSeatTimeDialog can close it; tapping a profile in the records
     * opens the user details dialog.
     */
    private void showRecordsDialog() {
        recordsDialog = RecordsDialog.newInstance(getSupportFragmentManager(), roomId);
        recordsDialog.setDismissListener(this::onRecordProfileClick);
        recordsDialog.show();
    }

    private void onRecordProfileClick(long roomId, long uin) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_gift_record_view_profile");
        showUserDetails(roomId, uin);
    }

    /**
     * A plain pick puts an @ mention of the contributor into the chat input; the pick that carries
     * an avatar makes that contributor the only gift recipient. Both close the dialog first.
     */
    private void showContribution() {

        contributionDialog = ContributionDialog.newInstance(getSupportFragmentManager(), roomId);
        contributionDialog.setListener(new ContributionDialog.OnContributionSelectListener() {
            @Override
            public void onUserSelected(long fromUin, String fromName) {
                contributionDialog.dismiss();
                mentionUser(fromUin, fromName);
            }

            @Override
            public void onUserSelectedWithExtra(long fromUin, String fromName, String fromAvatar) {
                contributionDialog.dismiss();
                selectGiftTarget(fromUin, fromName, fromAvatar);
            }
        });
        contributionDialog.show();
    }

    /**
     * Sets the room callbacks before logging in, so they are in place for the login's events.
     * Added and removed streams keep streamIds current, which the exit dialog and room switches
     * use to stop playback. Error code 12 gets its own log line, other login failures share one.
     * Room and user IDs are passed as decimal strings.
     */
    private void joinZegoRoom() {
        ZGBaseHelper.getInstance().setRoomCallback(new ZGBaseHelper.RoomCallback() {

            @Override
            public void onLoginFailed(int errorCode) {
                if (12 == errorCode) {
                    AppLogger.getInstance().info(ZGBaseHelper.class, "房间已满人," + errorCode);
                } else {
                    AppLogger.getInstance().info(ZGBaseHelper.class, "登录房间失败," + errorCode);
                }
            }

            @Override
            public void onPublishFailed(int errorCode) {
                AppLogger.getInstance().info(ZGBaseHelper.class, "开启视频通话失败," + errorCode);
            }

            @Override
            public void onStreamAdded(ZegoStreamInfo streamInfo) {
                AudioRoomActivity.this.streamIds.add(streamInfo.streamID);
            }

            @Override
            public void onStreamRemoved(ZegoStreamInfo streamInfo) {
                AudioRoomActivity.this.streamIds.remove(streamInfo.streamID);
            }
        });
        ZGBaseHelper.getInstance().loginRoom(String.valueOf(roomId), String.valueOf(FloatRoomManager.getInstance().getLoginUserId()));
        startSoundMonitor();
    }

    /**
     * Turns mic and speaker on, then asks for sound levels every 500 ms. Remote levels go through
     * updateSoundLevels and the local capture level straight to updateSoundLevel; both paths end
     * in the same method, which synchronizes on the activity.
     */
    public void startSoundMonitor() {
        setMicEnabled(true);
        // Turning the speaker on also resumes a song that an earlier speaker-off paused.
        setSpeakerEnabled(
                true);
        ZegoSoundLevelMonitor.getInstance().setCallback(new IZegoSoundLevelCallback() {
            @Override
            public void onSoundLevelUpdate(ZegoSoundLevelInfo[] soundlevelArray) {
                // 所有用户声浪更新回调
                AudioRoomActivity.this.updateSoundLevels(soundlevelArray);
            }

            @Override
            public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo info) {
                // 本地声浪回调
                LogUtils.debug(AudioRoomActivity.this.tag, "onSoundLevelUpdate: " + info.soundLevel);
                AudioRoomActivity.this.updateSoundLevel(info);
            }

        });
        ZegoSoundLevelMonitor.getInstance().setCycle(500);
        ZegoSoundLevelMonitor.getInstance().start();
    }

    /**
     * Reads roomId and roomType from the launching intent; setupRoom and setupRoomListeners use
     * those values.
     */
    @Override
    protected void initData() {
        super.initData();
        readIntent(getIntent());
    }

    /**
     * A null intent leaves the previous room values in place; missing extras give room 0 and type
     * 0. The room ID is also published to currentRoomId and to MessageManager, which onDestroy
     * sets back to -1.
     */
    private void readIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // 页面传参
        roomId = intent.getLongExtra("intent_room_info", 0L);
        roomType = intent.getIntExtra("intent_room_type", 0);
        currentRoomId = roomId;

        // 登录IM房间
        MessageManager.getInstance().setCurrentRoomId(roomId);
        ImLog.info("live room", "roomId = " + roomId);
    }

    /**
     * Posts the audio list refresh event, removes both IM listeners by the stored references,
     * clears the IM room to -1, resets timers, vibration, music and the disc spin, and stops the
     * call dots.
     */
    @Override
    protected void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_UPDATE_AUDIO_FRAGMENT");
        super.onDestroy();
        MessageManager.getInstance().removeMsgListener(msgListener);
        MessageManager.getInstance().removeCmdListener(imListener);
        MessageManager.getInstance().setCurrentRoomId(-1L);
        resetRoomState();
        stopPassiveDots();
    }

    /**
     * Shared by onDestroy and a room switch: closes the seat menu, resets AudioCountdown, stops
     * the room countdown and vibration, stops music, forgets the speaker pause and cancels the
     * disc spin. Streams are stopped by the callers, not here.
     */
    private void resetRoomState() {
        dismissSeatMenu();
        AudioCountdown.getInstance().reset();
        handler.removeCallbacks(countdownTask);
        cancelVibrate();
        MusicPlayer.getInstance().stop(false);
        musicPausedBySpeaker = false;
        cancelValueAnimator();
    }

    private void cancelValueAnimator() {
        if (rotateAnimator != null) {
            rotateAnimator.removeAllListeners();
            rotateAnimator.cancel();
        }
    }

    private void dismissSeatMenu() {
        if (seatMenu != null && seatMenu.isShowing()) {
            seatMenu.dismiss();
        }
    }

    /**
     * 设置麦克风的可用性
     */
    private void setMicEnabled(boolean enabled) {
        ZGBaseHelper.getInstance().enableMic(enabled);
    }

    /**
     * 设置扬声器开关
     * A song that turning the speaker off paused plays on when the speaker is turned on again.
     */
    private void setSpeakerEnabled(boolean enabled) {
        // Music is touched only while a song plays, or when turning on after a speaker-off pause.
        // Example: song playing, speaker off pauses it and sets the flag; speaker on then sees the
        // flag, resumes and clears it. A song the user paused by hand leaves the flag false and
        // stays paused.
        if (MusicPlayer.getInstance().isPlaying() || (enabled && musicPausedBySpeaker)) {
            if (enabled) {
                MusicPlayer.getInstance().resume();
            } else {
                MusicPlayer.getInstance().pause();
            }
            musicPausedBySpeaker = !enabled;
        }
        ZGBaseHelper.getInstance().enableSpeaker(enabled);
    }

    /**
     * Null until initVibrator runs, which is why cancelVibrate checks it.
     */
    private Vibrator vibrator;
    /**
     * Thirty entries, every one set to 1000 ms by initVibrator.
     */
    private long[] vibratePattern = new long[30];

    /**
     * Shows the incoming call header for an EventBus call event. With both connect info and peer
     * present it fills name, age, avatar and country icon, wires accept to launchCall and reject
     * to a call rejection, and starts or stops the dots. The header is made visible and slid, and
     * vibration started or stopped, by isAvailable either way.
     */
    @Subscribe
    public void onCallEvent(CallConnectInfo callConnectInfo) {
        if (callConnectInfo != null) {
            final IMMediaCallConnectInfo info = callConnectInfo.getConnectInfo();
            final FeedUserInfo otherPhone = callConnectInfo.getRoomInfo();
            if (info != null && otherPhone != null) {
                // Shown as the peer's nickname followed by a comma and the age.
                binding.includedHeader.descriptionText.setText(otherPhone.getNickname() + " ," + otherPhone.getAge());
                Glide.with(binding.includedHeader.profileAvatar).load(otherPhone.getAvatar()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp)).into(binding.includedHeader.profileAvatar);
                Glide.with(binding.includedHeader.coverImage).load(otherPhone.getCountryIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dp2px(2))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(binding.includedHeader.coverImage);
                if (info.mediaType == IMMediaCallType.VIDEO) {
                    isVideoCall = true;
                }
                if (info.mediaType == IMMediaCallType.VOICE) {
                    isVideoCall = false;
                }
                binding.includedHeader.avatarImage.setOnClickListener(v -> {
                    launchCall(info, otherPhone);
                });
                binding.includedHeader.badgeImage.setOnClickListener(v -> {

                    stopPassiveDots();
                    //拒绝接听
                    MediaCallManager.getInstance().rejectCall(otherPhone.getUserId(), ImUserConverter.toImUser(otherPhone), IMMediaCallType.VIDEO, info.roomId);
                    binding.includedHeader.getRoot().setVisibility(View.INVISIBLE);
                    cancelVibrate();
                });

                // An available call stops the loading dots; otherwise passiveDotsTask starts and
                // reposts itself every 500 ms until stopPassiveDots.
                if (callConnectInfo.isAvailable()) {
                    stopPassiveDots();
                } else {
                    // 开始轮播点
                    handler.post(passiveDotsTask);
                }
            }
            binding.includedHeader.getRoot().setVisibility(View.VISIBLE);

            // Posted so the header has a measured height before showCallBanner uses it.
            binding.includedHeader.getRoot().post(() -> showCallBanner(callConnectInfo));
            if (!callConnectInfo.isAvailable()) {
                // Repeat index 0 loops the full one-second-on, one-second-off pattern until
                // cancelVibrate.
                vibrator.vibrate(vibratePattern, 0);
            } else {
                cancelVibrate();
            }
        }
    }

    /**
     * Slides the header in to 0 while the call is not yet available, and out by its own height
     * once it is.
     */
    private void showCallBanner(CallConnectInfo callConnectInfo) {
        binding.includedHeader.getRoot().animate()
                .translationY(callConnectInfo.isAvailable() ? -binding.includedHeader.getRoot().getHeight() : 0.0F)
                .start();
    }

    private void stopPassiveDots() {
        handler.removeCallbacks(passiveDotsTask);
    }

    /**
     * Logs out of the streaming room before the call screen opens, then starts the video or voice
     * call screen as the callee with the call duration. The header is hidden and vibration and
     * dots stop either way.
     */
    private void launchCall(IMMediaCallConnectInfo info, FeedUserInfo otherPhone) {
        ZGBaseHelper.getInstance().logoutRoom();

        if (info.mediaType == IMMediaCallType.VIDEO) {
            // 被叫方进入视频通话
            VideoCallActivity.launch(this, otherPhone, true, info.duration);
        }
        if (info.mediaType == IMMediaCallType.VOICE) {
            // 被叫方进入音频通话
            VoiceCallActivity.start(this, otherPhone, true, info.duration);
        }
        binding.includedHeader.getRoot().setVisibility(View.INVISIBLE);
        cancelVibrate();
        stopPassiveDots();
    }

    private void cancelVibrate() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    private static void onLiveCmd(IMLiveCmdType event, LiveCmd liveCmd) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_room;
    }

    @Override
    protected boolean isDebounceEnabled() {
        return false;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmptyView() {
    }

    /**
     * Hides the floating view whenever the room screen comes to the front, and requests
     * music-stream focus with no listener, so later focus changes are not reported back here.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.info("float -- ?> ", "onResume");

        FloatViewManager.getInstance().hideFloatView();
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.info("float -- ?> ", "onStart");

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.info("float -- ?> ", "onRestart");
    }

    /**
     * The first back press closes the music footer if it is showing; otherwise it closes the seat
     * menu. This method itself does not finish the activity.
     */
    @Override
    public void onBackPressed2() {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_return");
        if (binding.includedFooter.getRoot().getVisibility() == View.VISIBLE) {
            binding.includedFooter.getRoot().setVisibility(View.INVISIBLE);
            return;
        }
        dismissSeatMenu();
    }

    /**
     * String events from EventBus. A room status change logs into the streaming room again and, if
     * the user holds a seat, starts publishing; the empty music list event opens the song picker
     * after the footer's 100 ms delay.
     */
    @Override
    @Subscribe
    public void onMessageEvent(String updateType) {
        switch (updateType) {
            case "EVENT_USER_INFO_UPDATED":
                refreshBalance();
                break;
            case "EVENT_UPDATE_ROOM_INFO":
                ToastUtils2.showIconToast(false, ResourceUtils.getString3(R.string.toast_update_room_success),
                        R.drawable.icon_new_correct);
                break;
            case "EVENT_UPDATE_AUDIO_ROOM_STATUS":
                joinZegoRoom();
                refreshMySeatFloat();
                break;
            case "EVENT_UPDATE_MUSIC_LIST_FOR_EMPTY":
                postMusicDialog();
                break;
        }
    }

    /**
     * A new track shows its name and icon_start, the same image onPlayPauseClick sets after
     * resuming.
     */
    @Subscribe
    public void onMusicEvent(TextValue value) {
        if (value != null) {
            binding.includedFooter.tvMusicName.setText(value.getName());
            binding.includedFooter.imgStart.setImageResource(R.drawable.icon_start);
        }
    }

    /**
     * Replaces the remaining time and restarts the countdown. The info panel hides until the
     * countdown falls below warnTime again. Example: 3600000 ms left with a 300000 ms warning
     * keeps the panel hidden until 300 seconds remain. A time of 0 only stops the countdown,
     * without the unavailable dialog.
     */
    @Subscribe
    public void onUpdateRoomEvent(RoomTimeEvent event) {
        if (event != null) {
            remainingTime = event.getRemainingTime();
            handler.removeCallbacks(countdownTask);
            if (remainingTime > 0) {
                handler.post(countdownTask);
                binding.infoPanel.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The 100 ms delay runs on the footer's message queue, after the current event returns.
     */
    private void postMusicDialog() {
        binding.includedFooter.getRoot().postDelayed(this::showMusicSelectDialog, 100);
    }

    private void showMusicSelectDialog() {
        MusicSelectDialog.show(getSupportFragmentManager()).build();
    }

    /**
     * Finds the seat held by the logged-in user and starts publishing that user's stream, stopping
     * at the first match; with no seat nothing happens.
     */
    private void refreshMySeatFloat() {
        List<SeatInfo> seatInfoList = seatAdapter.getData();
        for (int i = 0; i < seatInfoList.size(); i++) {
            SeatInfo seatInfo = seatInfoList.get(i);
            if (seatInfo.getUserInfo() != null) {
                UserInfo userInfo = seatInfo.getUserInfo();
                if (userInfo.getUserId() == AppPrefs.getInstance().getUserInfo().getUserId()) {
                    // 已经上麦
                    leaveFloatRoom(userInfo.getUserId());
                    return;
                }
            }
        }
    }

    /**
     * Records the publishing user in the float manager and starts publishing a stream named by
     * that user ID.
     */
    private void leaveFloatRoom(long userId) {
        FloatRoomManager.getInstance().setPublishUserId(userId);
        ZGBaseHelper.getInstance().startPublishing(String.valueOf(userId));
    }

    /**
     * Seat menu actions from SeatMenuPopup, delivered over EventBus. Codes 1 to 8 each log an
     * analytics event chosen by isRoomHost and go to the presenter as seat actions, whose reply
     * lands in showGiftStatus. Code 1000 opens the seat user's profile and 1001 opens the online
     * list for inviting someone to that seat.
     */
    @Subscribe
    public void onMasterEvent(SeatMenuPopup.SeatAction event) {
        if (event != null) {
            switch (event.getAction()) {
                case 6:
                    // 上座
                    presenter.seatAction(event.getRoomId(), event.getSeatIndex(), event.getAction());
                    break;
                case 7:
                    // 下座
                    if (isRoomHost()) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_standup");
                    } else {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_standup");
                    }
                    presenter.seatAction(event.getRoomId(), event.getSeatIndex(), event.getAction());
                    break;
                case 8:
                    // 抢座
                    if (isRoomHost()) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_garb");
                    } else {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_garb");
                    }
                    presenter.seatAction(event.getRoomId(), event.getSeatIndex(), event.getAction());
                    break;
                case 1000:
                    // 查看资料
                    showUserDetails(event.getRoomId(), event.getUserId());
                    if (isRoomHost()) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_owner_profile");
                    } else {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_owner_profile");
                    }
                    break;
                case 1:
                    // 上锁
                    if (isRoomHost()) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_owner_lock_seat");
                    } else {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_owner_lock_seat");
                    }
                    presenter.seatAction(event.getRoomId(), event.getSeatIndex(), event.getAction());
                    break;
                case 2:
                    // 解锁
                    if (isRoomHost()) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_owner_unlock_seat");
                    } else {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_owner_unlock_seat");
                    }
                    presenter.seatAction(event.getRoomId(), event.getSeatIndex(), event.getAction());
                    break;
                case 3:
                    // 踢座
                    if (isRoomHost()) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_owner_remove_user");
                    } else {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_owner_remove_user");
                    }
                    presenter.seatAction(event.getRoomId(), event.getSeatIndex(), event.getAction());
                    break;
                case 4:
                    // 禁麦
                    if (isRoomHost()) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_owner_close_mic");
                    } else {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_owner_close_mic");
                    }
                    presenter.seatAction(event.getRoomId(), event.getSeatIndex(), event.getAction());
                    break;
                case 5:
                    // 解禁麦
                    if (isRoomHost()) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_owner_open_mic");
                    } else {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_owner_open_mic");
                    }
                    presenter.seatAction(event.getRoomId(), event.getSeatIndex(), event.getAction());
                    break;
                case 1001:
                    // 抱人上座
                    if (isRoomHost()) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_owner_invite_user");
                    } else {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_owner_invite_user");
                    }
                    onlineUserDialog = OnlineUserDialog.newInstance(getSupportFragmentManager(), roomId);
                    onlineUserDialog.show();
                    // Choosing oneself or a user already seated shows a toast and leaves the
                    // dialog open. Otherwise the invite goes out over IM for this seat index, the
                    // dialog closes and a confirmation toast shows.
                    onlineUserDialog.setDismissListener((fromRoomId, toUin, u) -> {
                        if (u.getUserId() == MessageManager.getInstance().getMyUin()) {
                            ToastUtils.makeText(SocialApplication.getInstance(), getString(R.string.can_not_invite_self), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (u.isSeat()) {
                            ToastUtils.makeText(SocialApplication.getInstance(), getString(R.string.can_not_invite_who_seated_down), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ArrayList<Long> toList = new ArrayList<>();
                        toList.add(toUin);
                        LiveRoomManager.getInstance().inviteToSeat(roomInfo.toLiveRoomInfo(), toList, event.getSeatIndex());
                        onlineUserDialog.dismiss();
                        ToastUtils2.showIconToast(false, ResourceUtils.getString3(R.string.invite_completed),
                                R.drawable.icon_invite);
                        if (isRoomHost()) {
                            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_owner_invite_user_choose");
                        } else {
                            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_owner_invite_user_choose");
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Seat time warning: logs the event and opens the seat confirm dialog in add-time mode 1001,
     * which sends seat action 9 on confirm.
     */
    @Subscribe
    public void onTipsEvent(DurationCount event) {
        if (event != null) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_seat_time_tip");
            showSeatTimeDialog(event.getAmount(), event.getCount(), 1001);
        }
    }

    /**
     * Type 1 sets music state 1 on the input bar; any other type sets 0.
     */
    @Subscribe
    public void onMusicStateEvent(TypeHolder event) {
        if (event != null) {
            if (event.getType() == 1) {
                binding.inputView.setCurrentMusicState(1);
            } else {
                binding.inputView.setCurrentMusicState(0);
            }
        }
    }

    /**
     * Two-step purchase. Picking a price closes the list and opens a confirm dialog for it;
     * confirming buys that price, and the reply reaches showTimestamp. The dialog is built once
     * per setupRoom and reused by every info panel tap.
     */
    private void initRoomTimeDialog() {
        roomTimeDialog = RoomTimeDialog.newInstance(getSupportFragmentManager());
        roomTimeDialog.setDismissListener((RoomTimeDialog.OnPriceSelectedListener) priceInfo -> {
            roomTimeDialog.dismiss();
            RoomTimeConfirmDialog roomTimeConfirmDialog = RoomTimeConfirmDialog.newInstance(getSupportFragmentManager(), priceInfo);
            roomTimeConfirmDialog.setListener((RoomTimeConfirmDialog.OnPriceSelectedListener) info -> {
                roomTimeConfirmDialog.dismiss();
                purchaseRoomTime(priceInfo);
            });
            roomTimeConfirmDialog.show();
        });
    }

    /**
     * A null price is ignored, so nothing is bought.
     */
    private void purchaseRoomTime(PriceResponse.PriceInfo priceInfo) {
        // 延长房间时间
        if (priceInfo != null) {
            presenter.buyRoomTime(roomId, priceInfo.getId());
        }
    }

    /**
     * Forced stand-up: the seat is emptied on screen at once through an empty copy, publishing
     * stops, and stand action 7 is sent to the server. isForceStand makes the later reply report
     * stand-up type 3.
     */
    @Subscribe
    public void onSeatInfoReset(SeatInfo seatInfo) {
        if (seatInfo != null) {
            isForceStand = true;
            SeatInfo emptySeat = seatInfo.emptyCopy();
            SeatActionResponse response = new SeatActionResponse();
            response.setSeatInfo(emptySeat);
            // Passed as a local change so it is applied even before seatsInited is set.
            updateSeatState(response, false);
            ZGBaseHelper.getInstance().stopPublishing();
            presenter.seatAction(seatInfo.getRoomId(), seatInfo.getSeatId(), 7);
            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_seat_stand_auto");
        }
    }

    /**
     * Joins the IM room, loads the gift list and counts, and wires touch, chat, emoji, gift and
     * menu callbacks to the input bar and panels. The message and command listeners registered
     * here are removed in onDestroy. It finishes by showing the balance, adding a welcome line,
     * refreshing the IM room and chaining emoji playback through playNextEmoji.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupRoomListeners() {
        LiveRoomManager.getInstance().joinRoom(roomId, roomType);
        presenter.loadGiftList();
        presenter.loadGiftNums();
        // A touch on the room background first collapses any open panel and consumes that touch.
        binding.getRoot().setOnTouchListener(this::onTouchInput);
        binding.msgList.setItemClickCallback(this::onChatItemClick);
        binding.inputView.setEmojiPanel(binding.emojiPanel);
        binding.inputView.setGiftPanel(binding.giftPanel);
        binding.emojiPanel.setEmojiLayout(getSupportFragmentManager());
        binding.inputView.setInputCallback(new LiveInputCallbacks.InputCallback() {
            @Override
            public void onSendTextWithTags(String text, List<AtUin> atUins) {
                // Empty text is not sent; @ mentions travel with the text.
                if (StringUtils.isNotEmpty(text)) {
                    LiveRoomManager.getInstance().sendText(AudioRoomActivity.this.roomId, text, atUins);
                }
            }

            @Override
            public void onSendText(String text) {
            }

            @Override
            public void onToggle(boolean shown) {
            }
        });
        binding.inputView.setMenuCallback(new LiveInputCallbacks.MenuCallback() {
            @Override
            public void onTabSelected(int state) {
                if (state == 1) {
                    if (isRoomHost()) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_emoji_fail");
                    } else {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_emoji_fail");
                    }
                }
            }

            @Override
            public void onPageChanged(int state) {
                // This menu callback opens the music player or the song picker.
                toggleMusicPanel();
            }

            // Builds the gift recipient list: the owner, unless the owner is the current user,
            // plus every occupied seat (status 2 with a user) not held by the current user.
            // Example: a user in seat 3 with seats 1 and 5 also taken gets owner, seat 1 and seat
            // 5.
            @Override
            public void onReset() {
                if (seatAdapter == null) {
                    return;
                }
                List members = new ArrayList<>();
                if (roomInfo != null && roomInfo.getUserId() != MessageManager.getInstance().getMyUin()) {
                    members.add(roomInfo.getOwnerMember());
                }
                for (SeatInfo seatInfo : seatAdapter.getData()) {
                    if (seatInfo.getStatus() == 2 && seatInfo.getUserInfo() != null
                            && seatInfo.getUserId() != MessageManager.getInstance().getMyUin()) {
                        members.add(seatInfo.toMember());
                    }
                }
                binding.giftPanel.setMembers(members, true);
                if (isRoomHost()) {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_gift_click");
                } else {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_gift_click");
                }
            }

            @Override
            public void onNumberSelected(int state) {
                // State 0 turns the speaker on and 1 turns it off; the change may also pause or
                // resume music.
                setSpeakerEnabled(state == 0);
                if (state == 1) {
                    if (isRoomHost()) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_close_speaker");
                    } else {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_close_speaker");
                    }
                }
            }

            @Override
            public void onGiftSelected(int state) {
                // Toggles the microphone: state 0 enables it and 1 disables it.
                setMicEnabled(state == 0);
                if (state == 1) {
                    if (isRoomHost()) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_close_mic");
                    } else {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_close_mic");
                    }
                }
            }

            // Opens the share picker. Sending shares the room over IM with the selected users and
            // then clears the static selection so it does not carry into the next share; nothing
            // is shared before room info has loaded.
            @Override
            public void onRefresh() {
                ShareSelectUsersDialog shareDialog = ShareSelectUsersDialog.newInstance(getSupportFragmentManager());
                shareDialog.show();
                shareDialog.setSendClickListener((View.OnClickListener) v -> {
                    shareDialog.dismiss();
                    if (roomInfo != null) {
                        LiveRoomManager.getInstance().shareRoom(roomInfo.toLiveRoomInfo(), new ArrayList(ShareSelectUsersDialog.getSelectedUsers()));
                        ShareSelectUsersDialog.getSelectedUsers().clear();
                        ToastUtils2.showIconToast(false, ResourceUtils.getString3(R.string.share_room_completed),
                                R.drawable.icon_share);
                        HashMap<String, String> properties = new HashMap<>();
                        properties.put("isHost", isOwner ? "true" : "false");
                        if (isRoomHost()) {
                            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_share_complete", properties);
                        } else {
                            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_share_complete", properties);
                        }
                    }
                });
                HashMap<String, String> properties = new HashMap<>();
                properties.put("isHost", isOwner ? "true" : "false");
                if (isRoomHost()) {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_share_click", properties);
                } else {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_share_click", properties);
                }
            }
        });
        binding.emojiPanel.setEmojiCallback(this::onEmojiSent);
        binding.giftPanel.setGiftCallback(new LiveInputListeners.GiftSendListener() {
            @Override
            public void onGiftClick(View view) {
                PayActivity.start(AudioRoomActivity.this);
                if (isRoomHost()) {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_gift_recharge");
                } else {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_gift_recharge");
                }
            }

            // Joins the recipient IDs with commas, skipping members that carry no user. Example:
            // members 11, 22 and 33 give "11,22,33". The presenter's reply arrives in showToken.
            @Override
            public void onGiftSent(int position, IMLiveGiftBean bean, List<LiveMember> members, int count) {
                ImLog.info("live msg",
                        "\u53d1\u9001\u793c\u7269 giftId=" + bean.getId() + " num=" + count + " members=" + members.size());
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < members.size(); i++) {
                    LiveMember member = members.get(i);
                    if (member.user != null) {
                        builder.append(member.user.getUin());
                        if (i < members.size() - 1) {
                            builder.append(",");
                        }
                    }
                }
                // The gift panel is closed before the request so the chat bar returns at once.
                binding.inputView.setInputType(IMLiveInputView.IMInputType.COMMON);
                presenter.sendGift(roomId, String.valueOf(bean.getId()), builder.toString(), count);
                if (isRoomHost()) {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_gift_send");
                } else {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_gift_send");
                }
            }
        });
        // Stored as fields so onDestroy can remove these exact listener objects.
        msgListener = this::handleLiveMsg;
        imListener = AudioRoomActivity::onLiveCmd;
        MessageManager.getInstance().addMsgListener(msgListener);
        MessageManager.getInstance().addCmdListener(imListener);
        refreshBalance();
        LiveRoomManager.getInstance().addWelcomeMessage(roomId, getString(R.string.live_org_welcome));
        LiveRoomManager.getInstance().refresh();
        // When a seat's emoji ends, the next queued emoji for that seat plays.
        LiveRoomManager.getInstance().setEmojiFinishListener(this::playNextEmoji);
    }

    /**
     * Returns true, consuming the touch, only when it collapsed a panel; otherwise the touch
     * passes on.
     */
    private boolean onTouchInput(View view, MotionEvent event) {
        IMLiveInputView.IMInputType inputType = binding.inputView.getInputType();
        if (inputType != IMLiveInputView.IMInputType.COMMON) {
            binding.inputView.setInputType(IMLiveInputView.IMInputType.COMMON);
            return true;
        }
        return false;
    }

    /**
     * Only item clicks act, and messages whose sender type is 2 open no profile.
     */
    private void onChatItemClick(View view, String action, LiveMsg liveMsg, int position) {
        switch (action) {
            case "ACTION_CLICK_ITEM":
                // 查看个人信息
                if (liveMsg.fromUserType != 2) {
                    showUserDetails(roomId, liveMsg.fromUin);
                    if (isRoomHost()) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_chat_list_click");
                    } else {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_chat_list_click");
                    }
                }
                break;
        }
    }

    /**
     * Sends the emoji from the user's own seat rather than the seatIndex argument: the owner is 0,
     * a seated user their seat ID, anyone else -1. The asset path comes from the code, so code
     * smile gives emoji/svg/smile.svga. canPlayEmoji decides whether that seat may send now; the
     * panel closes either way.
     */
    private void onEmojiSent(int seatIndex, String code, int pos) {
        // 发送表情
        final int mySeat = findMySeatIndex();
        if (StringUtils.isNotEmpty(code) && LiveRoomManager.getInstance().canPlayEmoji(mySeat)) {
            String filepath = String.format("emoji/svg/%s.svga", code);
            LiveRoomManager.getInstance().sendEmoji(roomId, filepath, mySeat);
        }

        binding.inputView.setInputType(IMLiveInputView.IMInputType.COMMON);

        if (isRoomHost()) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_emoji_succ");
        } else {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_emoji_succ");
        }
    }

    /**
     * Dispatches room IM messages by type. Enter and exit update the owner avatar, seats, online
     * count and strip; seat actions update one seat and the local mic; emoji and gifts play now or
     * wait in a queue; seat invites open a prompt; renewals post a new remaining time.
     */
    private void handleLiveMsg(LiveMsg liveMsg) {
        SeatInfo seatInfo;
        boolean silence;
        OnlineUsersResponse.OnlineUserInfo uu;
        switch (liveMsg.msgType) {
            case LIVE_AUDIO_ROOM_ACTION:
                uu = OnlineUsersResponse.OnlineUserInfo.fromImUser(liveMsg);
                if (liveMsg.extData instanceof RoomActionExt) {
                    RoomActionExt actionExt = (RoomActionExt) liveMsg.extData;
                    if (actionExt.roomActionType == IMLiveRoomAction.EXIT) {
                        // The owner leaving only swaps in the leaving icon; the seat grid is not
                        // touched for the owner.
                        if (roomInfo != null && roomInfo.getUserId() == liveMsg.fromUin) {
                            // 房主离开，切换头像
                            binding.anchorAvatar.setImageResource(R.drawable.icon_leaving);
                        } else {
                            // 观众退房
                            seatInfo = findSeatByUser(liveMsg.fromUin);
                            // A seated user who leaves is stood up on screen with action 7 as an
                            // IM change, which updateSeatState ignores until seats have loaded.
                            if (seatInfo != null) {
                                // 自动下座
                                seatInfo.setStatus(0);
                                seatInfo.setUserInfo(null);
                                SeatActionResponse seatActionResponse = new SeatActionResponse();
                                seatActionResponse.setSeatInfo(seatInfo);
                                seatActionResponse.setActionType(7);
                                updateSeatState(seatActionResponse, true);
                            }
                        }
                        // 观众列表
                        String text = binding.tipText.getText().toString();
                        // The online count is parsed back from its label, so it only changes while
                        // the label holds a number, and it never drops below 0.
                        if (!TextUtils.isEmpty(text) && InputValidator.isNumber(text)) {
                            int tipNum = Integer.parseInt(text);
                            if (tipNum > 0) {
                                binding.tipText.setText(String.valueOf(tipNum - 1));
                            }
                        }
                        if (popularityAdapter != null) {
                            List<OnlineUsersResponse.OnlineUserInfo> data = popularityAdapter.getData();
                            for (int i = 0; i < data.size(); i++) {
                                OnlineUsersResponse.OnlineUserInfo info = data.get(i);
                                // Matches by user ID and removes only the first matching entry.
                                if (info.getUserId() == uu.getUserId()) {
                                    popularityAdapter.remove(i);
                                    break;
                                }
                            }
                        }
                    } else if (actionExt.roomActionType == IMLiveRoomAction.JOIN) {
                        // Glide refuses loads for a destroyed activity, so the owner's picture is
                        // only reloaded while the screen is alive.
                        if (!isDestroyed() && !isFinishing()) {
                            if (roomInfo != null && roomInfo.getUserId() == liveMsg.fromUin) {
                                Glide.with(this).load(roomInfo.getHeadPic()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp)).into(binding.anchorAvatar);
                            }
                        }
                        // The user's own join changes neither the count nor the strip.
                        if (uu.getUserId() == AppPrefs.getInstance().getUserInfo().getUserId()) {
                            return;
                        }
                        // 观众进房
                        String text = binding.tipText.getText().toString();
                        if (TextUtils.isEmpty(text) || !InputValidator.isNumber(text)) {
                            return;
                        }
                        int tipNum = Integer.parseInt(text);
                        // The joiner is added to the front of the strip only while fewer than 20
                        // are counted, and only if the list's equals check finds no match; the
                        // count grows by one either way.
                        if (tipNum < 20) {
                            if (popularityAdapter != null) {
                                if (!popularityAdapter.getData().contains(uu)) {
                                    popularityAdapter.addData(0, uu);
                                    binding.userRecycler.scrollToPosition(0);
                                }
                            }
                        }
                        binding.tipText.setText(String.valueOf(tipNum + 1));
                    }
                }
                break;
            case LIVE_AUDIO_ROOM_SEAT_ACTION:
                if (liveMsg.extData instanceof SeatActionExt) {
                    SeatActionExt seatActionExt = (SeatActionExt) liveMsg.extData;
                    ImLog.info("live seat", "座位变更通知 " + "seatId=" + seatActionExt.seatId + " action=" + seatActionExt.seatAction);
                    // The seat grid is updated first, then the local mic is adjusted from the same
                    // message.
                    updateSeatState(SeatActionResponse.fromImSeatAction(liveMsg, seatActionExt), true);
                    com.cloud.im.model.UserInfo grabUser = null;
                    if (seatActionExt.seatInfo != null) {
                        grabUser = seatActionExt.seatInfo.userInfo;
                    }
                    // Closing the mic of the current user's seat turns the mic off and shows speak
                    // state 2. An open-mic action restores the mic from the last speak state: a
                    // last state of 0 turns it on, any other value keeps it off, and the bar shows
                    // state 0 in both cases.
                    if (grabUser != null && grabUser.getUin() == MessageManager.getInstance().getMyUin()
                            && seatActionExt.seatAction == IMLiveRoomSeatAction.CLOSE_MIC) {
                        // 麦位关闭，关闭麦克风
                        setMicEnabled(false);
                        binding.inputView.setCurrentSpeakState(2);
                        ImLog.debug("live mic", "disable by seat action");
                    } else if (seatActionExt.seatAction == IMLiveRoomSeatAction.OPEN_MIC) {
                        // 麦位开启，打开麦克风
                        silence = binding.inputView.getLastSpeakState() != 0;
                        setMicEnabled(!silence);
                        binding.inputView.setCurrentSpeakState(0);
                        ImLog.debug("live mic", "enable by seat action");
                    }

                    // Being removed from one's seat ends the seat session with type 2, and losing
                    // it to a grab ends it with type 4.
                    if (grabUser != null && grabUser.getUin() == MessageManager.getInstance().getMyUin()) {
                        if (seatActionExt.seatAction == IMLiveRoomSeatAction.REMOVE) {
                            // 被移出座位
                            recordSeatDuration(2);
                        } else if (seatActionExt.seatAction == IMLiveRoomSeatAction.GRAB) {
                            // 被抢座
                            recordSeatDuration(4);
                        }
                    }
                }
                break;
            case LIVE_EMOJI:
                if (liveMsg.extData instanceof EmojiExt) {
                    EmojiExt emojiExt = (EmojiExt) liveMsg.extData;
                    // 播放座位表情
                    boolean playing = LiveRoomManager.getInstance().isEmojiPlaying(emojiExt.seatId);
                    if (playing) {
                        enqueueEmoji(emojiExt.seatId, liveMsg);
                    } else {
                        playSeatEmoji(liveMsg.fromUin, emojiExt);
                    }
                }
                break;
            case LIVE_GIFT:
                if (liveMsg.extData instanceof GiftExt) {
                    GiftExt giftExt = (GiftExt) liveMsg.extData;
                    switch (giftExt.giftInfo.giftType) {
                        case NORMAL:
                            // Normal gifts show at once while micLayout has fewer than 2 children;
                            // otherwise they wait in smallGiftQueue, which each finished gift view
                            // drains.
                            if (binding.micLayout.getChildCount() < 2) {
                                showNormalGift(liveMsg);
                            } else {
                                smallGiftQueue.offer(liveMsg);
                            }
                            break;
                        case ANIM:
                            // Only one animated gift plays at a time; while giftAnimView is
                            // visible the rest wait in animGiftQueue.
                            if (binding.giftAnimView.getVisibility() != View.VISIBLE) {
                                showAnimGift(liveMsg);
                            } else {
                                animGiftQueue.offer(liveMsg);
                            }
                            break;
                        default:
                            break;
                    }

                    // 同时处理全局礼物
                    if (giftExt.giftInfo != null && giftExt.giftInfo.isGlobal) {
                        if (binding.bottomBar.getChildCount() < 2) {
                            showGlobalGift(liveMsg);
                        } else {
                            globalGiftQueue.offer(liveMsg);
                        }
                    }
                }
                break;
            case LIVE_INVITE_ENTER_SEAT:
                // Invites are handled only once room info has loaded and only when the sender's ID
                // differs from the room's ID. The prompt appears only for this room and only to a
                // user not already seated.
                if (roomInfo != null && liveMsg.fromUin != roomInfo.getId() && liveMsg.extData instanceof InviteExt) {
                    InviteExt inviteExt = (InviteExt) liveMsg.extData;
                    if (inviteExt.roomInfo == null) {
                        return;
                    }
                    if (inviteExt.roomInfo.roomId == roomId) {
                        // 该房间邀请
                        if (!isOnSeat()) {
                            SeatInviteDialog inviteDialog = SeatInviteDialog.newInstance(getSupportFragmentManager(), liveMsg);
                            inviteDialog.showDialog();
                            // Accepting sits straight away with action 6 in room type 1; other
                            // room types go through the paid seat dialog first.
                            inviteDialog.setClickListener((View.OnClickListener) v -> {
                                inviteDialog.dismiss();
                                if (roomType == 1) {
                                    presenter.seatAction(roomId, inviteDialog.getSeatId(), 6);
                                } else {
                                    showSeatTimeDialog(roomId, inviteDialog.getSeatId(), 1000);
                                }
                            });
                        }
                    }
                }
                break;
            case LIVE_AUDIO_ROOM_RENEW:
                // Turns the absolute expiry time into milliseconds left, floored at 0, and hands
                // it to onUpdateRoomEvent. Example: an expiry 60000 ms after now posts 60000; an
                // expiry in the past posts 0, which only stops the countdown.
                if (liveMsg.extData instanceof AudioRoomRenewExt) {
                    AudioRoomRenewExt roomRenewExt = (AudioRoomRenewExt) liveMsg.extData;
                    long time = System.currentTimeMillis();
                    time = roomRenewExt.expireTime - time;
                    if (time <= 0) {
                        time = 0;
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RoomTimeEvent(time));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Plays the next queued emoji of the seat that just finished; with an empty queue nothing
     * happens.
     */
    private void playNextEmoji(int seatId) {
        LiveMsg liveMsg = pollEmoji(seatId);
        if (liveMsg != null) {
            EmojiExt emojiExt = (EmojiExt) liveMsg.extData;
            playSeatEmoji(seatId, emojiExt);
        }
    }

    /**
     * Reads balance from the saved user info; called at setup and on each user info update event.
     */
    private void refreshBalance() {
        com.quabeno.live.ui.me.bean.UserInfo myInfo = AppPrefs.getInstance().getUserInfo();
        if (binding != null && myInfo != null) {
            balance = myInfo.getBalance();
            binding.giftPanel.setGiftBalance(myInfo.getBalance());
        }
    }

    /**
     * Inserts an @ tag for the user into the input and switches the bar to keyboard input.
     */
    private void mentionUser(long userId, String userName) {
        binding.inputView.addEmoji(new AtUin(userId, userName));
        binding.inputView.setInputType(IMLiveInputView.IMInputType.INPUT);
    }

    /**
     * Replaces the gift recipients with this one user and opens the gift panel.
     */
    private void selectGiftTarget(long userId, String userName, String userAvatar) {
        List<LiveMember> mMembers = new ArrayList<>();
        mMembers.add(LiveMember.create(userId, userName, userAvatar));
        binding.giftPanel.setMembers(mMembers, false);
        binding.inputView.setInputType(IMLiveInputView.IMInputType.GIFT);
    }

    /**
     * Sets emoji, speak and mic state from seat status. The owner or any seated user gets emoji
     * state 0; a seated user's mic follows the seat's supportMic (1 on, otherwise off with speak
     * state 2), and an owner without a seat gets the mic on. Everyone else gets emoji state 1,
     * speak state 2 and the mic off. msg only labels the log line.
     */
    private void updateInputStates(String msg) {
        SeatInfo mySeat = findSeatByUser(MessageManager.getInstance().getMyUin());
        if (isOwner || mySeat != null) {
            binding.inputView.setCurrentEmojiState(0);

            if (mySeat != null) {
                // 座位说话状态
                int speakState = mySeat.getSupportMic() == 1 ? 0 : 2;
                binding.inputView.setCurrentSpeakState(speakState);
                setMicEnabled(speakState == 0);
            } else {
                binding.inputView.setCurrentSpeakState(0);
                setMicEnabled(true);
            }
            ImLog.debug("live mic", "enable by " + msg);
        } else {
            binding.inputView.setCurrentEmojiState(1);
            binding.inputView.setCurrentSpeakState(2);
            setMicEnabled(false);
            ImLog.debug("live mic", "disable by " + msg);
        }
    }

    /**
     * Display time is 4 seconds while more gifts wait and 8 seconds otherwise, so a backlog drains
     * faster. Each view calls dequeueNormalGift when done, which chains through the queue; once
     * the activity is finishing nothing is shown, which also ends the chain.
     */
    private void showNormalGift(LiveMsg msg) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (msg != null) {
            IMLiveGiftCommonView.create(binding.micLayout, this::dequeueNormalGift)
                    .setData(msg, smallGiftQueue.size() > 0 ? 4 * 1000 : 8 * 1000)
                    .show();
        }
    }

    /**
     * Pulls the next waiting normal gift, if any, and shows it.
     */
    private void dequeueNormalGift() {
        final LiveMsg msg = smallGiftQueue.poll();
        if (msg != null) {
            showNormalGift(msg);
        }
    }

    /**
     * Shows one global gift in the bottom bar; when the view ends it calls dequeueGlobalGift,
     * chaining through the queue the same way as normal gifts.
     */
    private void showGlobalGift(LiveMsg msg) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (msg != null) {
            IMLiveGiftGlobalView.create(binding.bottomBar, this::dequeueGlobalGift)
                    .setData(msg)
                    .show();
        }
    }

    private void dequeueGlobalGift() {
        final LiveMsg msg = globalGiftQueue.poll();
        if (msg != null) {
            showGlobalGift(msg);
        }
    }

    /**
     * Downloads the gift's effect file, then plays it. A gift with no effect, or a failed
     * download, plays nothing; the next queued animated gift is pulled only when a played
     * animation finishes.
     */
    private void showAnimGift(LiveMsg msg) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (msg != null && msg.extData instanceof GiftExt) {
            GiftExt giftExt = (GiftExt) msg.extData;
            if (giftExt.giftInfo != null && !TextUtils.isEmpty(giftExt.giftInfo.effect)) {
                EffectDownloader.getInstance().download(giftExt.giftInfo.effect, new IMHttpCallback<String>() {
                    @Override
                    public void onSuccess(IMHttpEntity<String> response) {
                        playGiftSvga(response.bean);
                    }

                    @Override
                    public void onFailed(int code, String message, String responseString) {

                    }
                });
            }
        }
    }

    /**
     * Plays once; on finish the view hides and the next queued animated gift starts, which is what
     * keeps only one playing at a time.
     */
    private void playGiftSvga(String localPath) {
        // 播放动画
        SvgaLoader.loadSvgaFromFile(localPath, binding.giftAnimView);
        binding.giftAnimView.setVisibility(View.VISIBLE);
        binding.giftAnimView.setLoops(1);
        binding.giftAnimView.setCallback(new com.opensource.svgaplayer.SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onFinished() {
                binding.giftAnimView.setVisibility(View.GONE);
                final LiveMsg msg = animGiftQueue.poll();
                if (msg != null) {
                    showAnimGift(msg);
                }
            }

            @Override
            public void onRepeat() {

            }
        });
    }


    /**
     * Per-seat FIFO of emoji messages waiting for that seat's animation; a seat's list is created
     * on first use and never removed.
     */
    private Map<Integer, LinkedList<LiveMsg>> emojiQueues = new HashMap<>();
    /**
     * Normal gifts waiting for room in micLayout, drained one per finished view.
     */
    private LinkedList<LiveMsg> smallGiftQueue = new LinkedList<>();
    /**
     * Animated gifts waiting for giftAnimView to finish its current animation.
     */
    private LinkedList<LiveMsg> animGiftQueue = new LinkedList<>();
    /**
     * Global gifts waiting for room in the bottom bar.
     */
    private LinkedList<LiveMsg> globalGiftQueue = new LinkedList<>();

    private void enqueueEmoji(int seatId, LiveMsg liveMsg) {
        LinkedList<LiveMsg> emojiQueue = emojiQueues.get(seatId);
        if (emojiQueue == null) {
            emojiQueue = new LinkedList<>();
            emojiQueues.put(seatId, emojiQueue);
        }
        emojiQueue.offer(liveMsg);
    }

    /**
     * Returns null when the seat has no queue or its queue is empty.
     */
    private LiveMsg pollEmoji(int seatId) {
        LinkedList<LiveMsg> emojiQueue = emojiQueues.get(seatId);
        return emojiQueue != null ? emojiQueue.poll() : null;
    }

    /**
     * Seat ID 0 is the owner and plays on the two emoji views. Both views' finish callbacks clear
     * the playing flag and signal the finish.
     */
    private void playSeatEmoji(long userId, EmojiExt emojiExt) {
        // A seat that may not play right now drops the emoji without queueing it.
        if (!LiveRoomManager.getInstance().canPlayEmoji(emojiExt.seatId)) {
            return;
        }
        // The owner's emoji plays three loops on both owner views; the playing flag blocks a
        // second start until one of them finishes.
        if (emojiExt.seatId == 0 && !LiveRoomManager.getInstance().isEmojiPlaying(0)) {
            // 房主座位
            LiveRoomManager.getInstance().setEmojiPlaying(emojiExt.seatId, true);
            SvgaLoader.loadSvgaFromAssets(emojiExt.localPath, binding.enterAnimView);
            binding.enterAnimView.setLoops(3);
            binding.enterAnimView.setCallback(new com.opensource.svgaplayer.SVGACallback() {
                @Override
                public void onStep(int frame, double percentage) {

                }

                @Override
                public void onFinished() {
                    LiveRoomManager.getInstance().setEmojiPlaying(emojiExt.seatId, false);
                    LiveRoomManager.getInstance().finishEmoji(emojiExt.seatId);
                }

                @Override
                public void onRepeat() {

                }
            });
            SvgaLoader.loadSvgaFromAssets(emojiExt.localPath, binding.levelAnimView);
            binding.levelAnimView.setLoops(3);
            binding.levelAnimView.setCallback(new com.opensource.svgaplayer.SVGACallback() {
                @Override
                public void onStep(int frame, double percentage) {

                }

                @Override
                public void onFinished() {
                    LiveRoomManager.getInstance().setEmojiPlaying(emojiExt.seatId, false);
                    LiveRoomManager.getInstance().finishEmoji(emojiExt.seatId);
                }

                @Override
                public void onRepeat() {

                }
            });
        } else {
            // 观众座位，更新座位上的表情
            final int seatIndex = emojiExt.seatId - 1;
            // Audience seat IDs start at 1, so seat 3 is list index 2. The path is set only once
            // at least 8 seats have loaded, and the changed item is redrawn to show it.
            if (seatAdapter.getData().size() >= 8) {
                ((SeatInfo) seatAdapter.getData().get(seatIndex)).setEmojiPath(emojiExt.localPath);
                seatAdapter.notifyItemChanged(seatIndex);
            }
        }
    }

    /**
     * True for room type 5; chooses the host or user variant of analytics event names.
     */
    private boolean isRoomHost() {
        return roomType == 5;
    }

    /**
     * True when the logged-in user's type is 5; it only picks analytics event names in
     * onSeatItemClick.
     */
    private boolean isHostRole() {
        return AppPrefs.getInstance().getUserInfo().getUserType() == 5;
    }

    /**
     * The owner gets 0. A seated user gets the 1-based seat ID, and if several seats match, the
     * last one wins. Anyone else, or a room with no seats loaded, gets -1.
     */
    private int findMySeatIndex() {
        if (isOwner) {
            return 0;
        }
        if (StringUtils.hasItems(seatAdapter.getData())) {
            int mySeatIndex = -1;
            final long myId = MessageManager.getInstance().getMyUin();
            for (SeatInfo seatInfo : seatAdapter.getData()) {
                if (myId == seatInfo.getUserId()) {
                    mySeatIndex = seatInfo.getSeatId();
                }
            }
            return mySeatIndex;
        }
        return -1;
    }

    /**
     * The owner counts as seated even without a seat in the grid.
     */
    private boolean isOnSeat() {
        if (roomInfo != null && roomInfo.getUserId() == MessageManager.getInstance().getMyUin()) {
            return true;
        }
        if (seatAdapter != null) {
            for (SeatInfo seatInfo : seatAdapter.getData()) {
                if (seatInfo.getUserInfo() != null
                        && seatInfo.getUserInfo().getUserId() == MessageManager.getInstance().getMyUin()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * First seat whose user has this ID, or null when none matches or seats have not loaded.
     */
    private SeatInfo findSeatByUser(long uin) {
        if (seatAdapter != null) {
            for (SeatInfo seatInfo : seatAdapter.getData()) {
                if (seatInfo.getUserInfo() != null
                        && seatInfo.getUserInfo().getUserId() == uin) {
                    return seatInfo;
                }
            }
        }
        return null;
    }

    /**
     * Profile dialog actions: report the user, sit via the paid dialog in mode 1002 (grab), stand
     * the given seat with action 7 and reset AudioCountdown, add seat time in mode 1001, mention,
     * or gift.
     */
    private void showUserDetails(final long roomId, final long uin) {
        UserDetailsDialog dialog = UserDetailsDialog.newInstance(getSupportFragmentManager(), roomId, uin);
        dialog.setDismissListener(new UserDetailsDialog.UserDetailsListener() {
            @Override
            public void onUserConfirmed(long userId) {
                showReport(userId);
            }

            @Override
            public void onSeatAction(long fromUin, int seatIndex) {
                dialog.dismiss();
                showSeatTimeDialog(roomId, seatIndex, 1002);
            }

            @Override
            public void onMuteUser(long toUin, int currentSeatIndex) {
                // 下座
                presenter.seatAction(roomId, currentSeatIndex, 7);
                AudioCountdown.getInstance().reset();

            }

            @Override
            public void onKickUser(long toUin, int currentSeatIndex) {
                // 加时
                dialog.dismiss();
                showSeatTimeDialog(roomId, currentSeatIndex, 1001);
                MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_seat_profile_addtime");
            }

            @Override
            public void onMentionUser(long toUin, String userName) {
                mentionUser(toUin, userName);
            }

            @Override
            public void onGiftSend(long toUin, String userName, String toAvatar) {
                // 赠送礼物
                selectGiftTarget(toUin, userName, toAvatar);
            }
        });
        dialog.show();
    }

    /**
     * Confirming opens the report screen from the application context and closes the dialog while
     * allowing state loss, so it works after the activity's state has been saved.
     */
    private void showReport(long uin) {
        ReportSelectDialog dialog = ReportSelectDialog.newInstance(getSupportFragmentManager(), uin);
        dialog.setListener((View.OnClickListener) v -> {
            ReportDetailsActivity.start(SocialApplication.getInstance(), uin);
            dialog.dismissAllowingStateLoss();

        });
        dialog.show();
    }

    /**
     * On code 200 with room info it stores the info, takes its room type and expiry, updates the
     * float and IM room managers, fills name, avatars, topic and cover, and sets owner mode. The
     * countdown and input state are then updated even when the data was missing. Code 30002 shows
     * the room unavailable dialog; other codes do nothing.
     */
    private void handleRoomInfo(BaseResponse<RoomInfoResponse> response) {
        int code = response.getCode();
        switch (code) {
            case 200: {
                if (response.getData() != null && response.getData().getRoomInfo() != null) {
                    roomInfo = response.getData().getRoomInfo();
                    roomType = roomInfo.getRoomType();
                    floatRoomManager.setRoomInfo(roomInfo);
                    floatRoomManager.setOwnerAvatar(roomInfo.getHeadPic());
                    remainingTime = roomInfo.getExpire();
                    LiveRoomManager.getInstance().setRoomInfo(roomInfo.getId(), roomInfo.getUserId(), roomInfo.getRoomType());
                    // 更新房间信息
                    binding.countText.setText(roomInfo.getName());
                    Glide.with(this)
                            .load(roomInfo.getHeadPic())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp))
                            .into(binding.avatarImage);
                    // isOnline 1 shows the owner's picture on the seat; any other value shows the
                    // leaving icon.
                    if (roomInfo.getIsOnline() == 1) {
                        Glide.with(this)
                                .load(roomInfo.getHeadPic())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp))
                                .into(binding.anchorAvatar);
                    } else {
                        binding.anchorAvatar.setImageResource(R.drawable.icon_leaving);
                    }

                    isOwner = (AppPrefs.getInstance().getUserInfo().getUserId() == roomInfo.getUserId());
                    ownerId = roomInfo.getUserId();
                    // The owner publishes at once, hides follow, shows share and narrows the seat
                    // panel to 30% width at a 102:32 ratio.
                    if (isOwner) {
                        binding.followButton.setVisibility(View.GONE);
                        binding.shareButton.setVisibility(View.VISIBLE);
                        FloatRoomManager.getInstance().setPublishUserId(roomInfo.getUserId());
                        leaveFloatRoom(roomInfo.getUserId());
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.seatPanel.getLayoutParams();
                        params.dimensionRatio = "102:32";
                        params.matchConstraintPercentWidth = 0.3f;
                        binding.seatPanel.setLayoutParams(params);
                    } else {
                        binding.followButton.setVisibility(View.VISIBLE);
                        binding.shareButton.setVisibility(View.INVISIBLE);
                    }
                    liked = roomInfo.isLiked();

                    binding.followButton.setOnClickListener(this::onLikeClick);
                    binding.followButton.setImageResource(liked ? R.drawable.icon_room_like : R.drawable.icon_room_unlike);
                    final String title = "# " + roomInfo.getTopicName();
                    binding.timeText.setText(title);
                    Glide.with(this).load(roomInfo.getHeadPic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dp2px(2))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(binding.coverImage);
                    binding.avatarImage.setOnClickListener(this::onOwnerProfileClick);
                    binding.anchorAvatar.setOnClickListener(this::onOwnerSeatClick);
                }
                // The first tick runs on the next pass of the main loop and then once a second.
                if (remainingTime > 0) {
                    handler.post(countdownTask);
                }
                updateInputStates("room init");
                if (roomInfo != null && roomInfo.getUserId() == MessageManager.getInstance().getMyUin()) {
                    binding.inputView.setMusicVisible(true);
                } else {
                    binding.inputView.setMusicVisible(false);
                }
                break;
            }
            case 30002:
                showRoomUnavailable();
                break;
        }
    }

    /**
     * Following plays the one-shot follow animation in place of the button and shows the liked
     * icon when it ends; unfollowing swaps the unliked icon back at once. LikeEvent carries the
     * state from before the flip.
     */
    private void onLikeClick(View v) {
        if (liked) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_like_cancel_lefttop");
            binding.luckyAnimView.setVisibility(View.INVISIBLE);
            binding.followButton.setVisibility(View.VISIBLE);
            binding.followButton.setImageResource(R.drawable.icon_room_unlike);

        } else {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_like_lefttop");
            binding.followButton.setVisibility(View.INVISIBLE);
            binding.luckyAnimView.setVisibility(View.VISIBLE);
            SvgaLoader.loadSvgaFromAssets("guanzhu.svga", binding.luckyAnimView);
            binding.luckyAnimView.setLoops(1);
            binding.luckyAnimView.setCallback(new com.opensource.svgaplayer.SVGACallback() {
                @Override
                public void onStep(int frame, double percentage) {

                }

                @Override
                public void onFinished() {
                    binding.luckyAnimView.setVisibility(View.INVISIBLE);
                    binding.followButton.setVisibility(View.VISIBLE);
                    binding.followButton.setImageResource(R.drawable.icon_room_like);
                }

                @Override
                public void onRepeat() {

                }
            });
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new LikeEvent(0, liked, roomInfo.getUserId(), true, true));
        liked = !liked;
    }

    private void onOwnerProfileClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_view_owner_profile_lefttop");
        showUserDetails(roomInfo.getId(), roomInfo.getUserId());
    }

    private void onOwnerSeatClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_view_owner_profile_seat");
        showUserDetails(roomInfo.getId(), roomInfo.getUserId());
    }

    /**
     * Tells the audio list to refresh and shows a dialog whose OK closes the room.
     */
    private void showRoomUnavailable() {
        org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_UPDATE_AUDIO_FRAGMENT");
        CustomDialog customDialog = CustomDialog.newInstance(getSupportFragmentManager(), false, true, ResourceUtils.getString3(R.string.title_unavailable_room), ResourceUtils.getString3(R.string.title_unavailable_room_cotent), getString(R.string.common_ok), getString(R.string.cancel));
        customDialog.setOkListener((View.OnClickListener) v -> {

            customDialog.dismiss();
            finish();
        });
        customDialog.setDefaultClickListener();
    }

    /**
     * A missing or empty list leaves the grid unbuilt and seatsInited false. Otherwise a new
     * adapter on a 4-column grid that never scrolls vertically takes the seats and replaces any
     * earlier adapter.
     */
    private void handleSeatList(BaseResponse<SeatListResponse> response) {
        SeatListResponse seatListResponse = response.getData();
        if (seatListResponse == null) {
            return;
        }
        ArrayList<SeatInfo> seatInfos = seatListResponse.getSeatList();
        if (seatInfos != null && seatInfos.size() > 0) {
            seatAdapter = new SeatAdapter();
            binding.giftRecycler.setLayoutManager(new GridLayoutManager(this, 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            seatAdapter.bindToRecyclerView(binding.giftRecycler);
            seatAdapter.setNewData(seatInfos);
            seatAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this::onSeatItemClick);
            updateInputStates("seat init");
            seatsInited = true;
        }
    }

    /**
     * Owner taps open the seat menu in a mode chosen by status: 0 gives 1001, 1 gives 1002, 2 with
     * the mic closed (supportMic 0) gives 1003, otherwise 1000. Other users are blocked from an
     * empty seat while already seated; an empty seat is taken free in room type 1 or through the
     * paid dialog, and an occupied one opens the profile.
     */
    private void onSeatItemClick(BaseQuickAdapter adapter, View view, int position1) {
        final List data = adapter.getData();
        if (data.size() == 0) {
            return;
        }
        final SeatInfo seatInfo = (SeatInfo) data.get(position1);
        if (seatInfo == null) {
            return;
        }
        if (isOwner) {
            if (seatMenu != null && seatMenu.isShowing()) {
                seatMenu.dismiss();
            }
            seatMenu = new SeatMenuPopup(AudioRoomActivity.this);
            int action = 1000;
            switch (seatInfo.getStatus()) {
                case 0:
                    action = 1001;
                    break;
                case 1:
                    action = 1002;
                    break;
                case 2:
                    if (seatInfo.getSupportMic() == 0) {
                        action = 1003;
                    }
                    break;
                default:
                    break;
            }
            seatMenu.setRoomId(roomId);
            seatMenu.setSeatIndex(seatInfo.getSeatId());
            seatMenu.setUserId(seatInfo.getUserId());
            seatMenu.setAction(action);
            // The x offset is -1.55 times the cell's x position, so cells further right shift the
            // popup further left; a cell at x 200 gives -310.
            seatMenu.showAsDropDown(view, (int) (view.getX() * -1.55F), 15);
        } else {
            if (checkSeatConflict(data, seatInfo)) {
                return;
            }
            if (isRoomHost()) {
                if (isHostRole()) {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_seat_click_host");
                } else {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_seat_click_user");
                }
            } else {
                if (isHostRole()) {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_seat_click_host");
                } else {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_seat_click_user");
                }
            }
            switch (seatInfo.getStatus()) {
                case 0:
                    // 座位空
                    if (roomType == 1) {
                        presenter.seatAction(roomId, seatInfo.getSeatId(), 6);
                    } else {
                        showSeatTimeDialog(roomId, seatInfo.getSeatId(), 1000);
                    }
                    break;
                case 2:
                    // 麦位占用
                    UserInfo info = seatInfo.getUserInfo();
                    if (info != null) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_view_profile_seat");
                        showUserDetails(roomId, info.getUserId());
                    }
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Closes the online and records dialogs, then opens the seat confirm dialog. On confirm, mode
     * 1000 sends seat action 6 (sit), 1001 sends 9 (add time) and 1002 sends 8 (grab); any other
     * mode sends nothing. AudioCountdown is reset before each request.
     */
    private void showSeatTimeDialog(long roomId, int seatIndex, int action) {
        if (onlineUserDialog != null && onlineUserDialog.isShowing()) {
            onlineUserDialog.dismiss();
        }
        if (recordsDialog != null && recordsDialog.isShowing()) {
            recordsDialog.dismiss();
        }
        SetDownConfirmDialog dialog = SetDownConfirmDialog.newInstance(getSupportFragmentManager(), roomId, seatIndex, action);
        dialog.setDismissListener((fromRoomId, fromSeatIndex, count) -> {
            int type;
            switch (action) {
                case 1000:
                    type = 6;
                    if (isRoomHost()) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_seat_pay_confirm");
                    }
                    break;
                case 1001:
                    type = 9;
                    break;
                case 1002:
                    type = 8;
                    break;
                default:
                    type = 0;
                    break;
            }
            // A type of 0 sends no request, but the confirm event is still logged and the dialog
            // closed.
            if (type != 0) {
                AudioCountdown.getInstance().reset();
                presenter.seatAction(fromRoomId, fromSeatIndex, type);
            }
            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_seat_time_tip_confirm");
            dialog.dismiss();
        });
        dialog.setOnDismissListener(di -> MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_seat_time_tip_cancel"));
        dialog.show();
    }

    /**
     * True when the user already sits anywhere and the tapped seat is empty; the toast is skipped
     * on rapid repeat taps, but the tap is still blocked.
     */
    private boolean checkSeatConflict(List<SeatInfo> data, SeatInfo seatInfo) {
        for (int i = 0; i < data.size(); i++) {
            SeatInfo s = data.get(i);
            if (s != null && s.getUserId() == AppPrefs.getInstance().getUserInfo().getUserId()
                    && seatInfo != null && seatInfo.getStatus() == 0) {
                if (!isFastClick()) {
                    ToastUtils2.showIconToast(false, ResourceUtils.getString3(R.string.toast_reuse),
                            R.drawable.icon_sat);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the online strip. Fewer than 4 users stack from the end and hide giftButton. The
     * label shows the server total even when the list is empty, and handleLiveMsg later parses
     * that label to count joins and exits.
     */
    private void handleOnlineUsers(BaseResponse<OnlineUsersResponse> response) {
        final OnlineUsersResponse info = response.getData();
        if (info != null) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_update_succ");
            ArrayList<OnlineUsersResponse.OnlineUserInfo> onlineUserList = info.getOnlineUsers();
            if (onlineUserList != null && onlineUserList.size() > 0) {
                final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                if (onlineUserList.size() < 4) {
                    layoutManager.setStackFromEnd(true);
                    binding.giftButton.setVisibility(View.GONE);
                }
                popularityAdapter = new PopularityAdapter();
                popularityAdapter.setNewData(onlineUserList);
                binding.userRecycler.setLayoutManager(layoutManager);
                popularityAdapter.bindToRecyclerView(binding.userRecycler);
                popularityAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this::onOnlineUserItemClick);
            } else {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "room_update_fail");
            }
            binding.tipText.setText(String.valueOf(info.getTotal()));
        } else {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_update_fail");
        }
    }

    /**
     * Opens the profile of the tapped online user.
     */
    private void onOnlineUserItemClick(BaseQuickAdapter adapter, View view, int position2) {
        final List data = adapter.getData();
        if (data.size() == 0) {
            return;
        }
        final OnlineUsersResponse.OnlineUserInfo uInfo = (OnlineUsersResponse.OnlineUserInfo) data.get(position2);
        if (uInfo == null) {
            return;
        }
        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_view_profile_online_out");
        showUserDetails(roomId, uInfo.getUserId());
    }

    /**
     * Stream IDs currently in the room, kept by the room callbacks; saved to the float manager on
     * exit and stopped on leave or room switch.
     */
    private ArrayList<String> streamIds = new ArrayList<>();

    @Override
    public Context getContext2() {
        return activity;
    }

    /**
     * When the connection comes back, shows toast code 1000, the same code used for a failed gift
     * send.
     */
    @Override
    public void onNetChanged(boolean isNetConnected) {
        if (isNetConnected) {
            ToastUtils2.showCode(1000);
        }
    }

    @Override
    public void showRoomInfo(BaseResponse<RoomInfoResponse> response) {
        handleRoomInfo(response);
    }

    @Override
    public void showGiftList(final BaseResponse<IMLiveGiftList> response) {
        if (CommonUtils.isNotNull(response)) {
            binding.giftPanel.setGiftList(getSupportFragmentManager(), response.getData().getGiftList());
        }
    }

    /**
     * Gift send reply: 200 logs success, 1003 means the balance is too low and opens payment, and
     * any other code shows a failure toast. The user info refresh is posted after every reply so
     * the shown balance catches up.
     */
    @Override
    public void showToken(BaseResponse<String> response) {
        if (response != null) {
            final int code = response.getCode();
            switch (code) {
                case 200:
                    if (isRoomHost()) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_gift_send_succ");
                    } else {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_gift_send_succ");
                    }
                    break;
                case 1003:
                    ToastUtils2.showCode(1002);
                    PayActivity.start(this);
                    if (isRoomHost()) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_gift_send_fail_nomoney");
                    } else {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_gift_send_fail_nomoney");
                    }
                    break;
                default:
                    ToastUtils2.showCode(1000);
                    if (isRoomHost()) {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_gift_send_fail");
                    } else {
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_gift_send_fail");
                    }
                    break;
            }
        }
        org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }

    /**
     * Receives the online users reply and builds the strip from it.
     */
    @Override
    public void showBalance(BaseResponse<OnlineUsersResponse> response) {
        handleOnlineUsers(response);
    }

    /**
     * Receives the seat list; after 200 ms the chat list is sized to fill the gap between the
     * seats and the input bar.
     */
    @Override
    public void showRankList(BaseResponse<SeatListResponse> response) {
        handleSeatList(response);
        binding.msgList.postDelayed(this::adjustSeatListHeight, 200);
    }

    /**
     * Height is the gap from the seat grid's bottom to the input bar's top, less 10 dp, floored at
     * 0. Example: input top 1600 px, grid y 400 and height 600 give 600 px less 10 dp.
     */
    private void adjustSeatListHeight() {
        int y = (int) (binding.inputView.getTop() - (binding.giftRecycler.getY() + binding.giftRecycler.getHeight()));
        binding.msgList.setVisibility(View.VISIBLE);
        binding.msgList.getLayoutParams().height = Math.max((int) (y - ScreenUtil.dp2px(10.0F)), 0);
        binding.msgList.requestLayout();
    }

    /**
     * Seat action reply. On 200 a grab fills the seat's user from the IM self profile, a sit
     * starts the seat timer, and a stand reports the seat duration (type 3 when forced); then the
     * seat is applied and user info refreshed. 1003 opens payment, 1006 replaces the seat with the
     * server's copy and says it is taken, 1007, 1008 and 1010 show toasts, and 1005 does nothing.
     */
    @Override
    public void showGiftStatus(BaseResponse<SeatActionResponse> response) {
        int code = response.getCode();
        switch (code) {
            case 200:
                if (response.getData() != null && response.getData().getSeatInfo() != null) {
                    if (response.getData().getActionType() == 8) {
                        com.cloud.im.model.UserInfo selfInfo = MessageManager.getInstance().getSelfUser();
                        if (selfInfo != null) {
                            UserInfo user = response.getData().getSeatInfo().getUserInfo();
                            user.setUserId(selfInfo.getUin());
                            user.setUserName(selfInfo.getNickname());
                            user.setHeadPic(selfInfo.getAvatar());
                            // Example: age "25" gives 25, while "" or "2a" gives 0.
                            user.setAge(TextUtils.isEmpty(selfInfo.getAge()) || !TextUtils.isDigitsOnly(selfInfo.getAge()) ? 0 : Integer.parseInt(selfInfo.getAge()));
                            user.setLevel(selfInfo.getLevel());
                        }
                    } else if (response.getData().getActionType() == 6) { // 上座
                        seatStartTime = System.currentTimeMillis();
                        // Sit-down type 2 marks the free path of room type 1, and 1 the paid path
                        // of other types.
                        seatDownType = roomType == 1 ? 2 : 1;
                    } else if (response.getData().getActionType() == 7) {
                        recordSeatDuration(isForceStand ? 3 : 1);
                    }
                    updateSeatState(response.getData(), false);
                }
                org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
                break;
            case 1003:
                ToastUtils2.showCode(1002);
                PayActivity.start(this);
                if (isRoomHost()) {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_seat_pay_nomoney");
                }
                break;
            case 1010:
                ToastUtils2.showIconToast(false, ResourceUtils.getString3(R.string.toast_1010),
                        R.drawable.icon_new_fault);
                break;
            case 1005:
                break;
            case 1006:
                if (response.getData() != null && response.getData().getSeatInfo() != null) {
                    final SeatInfo seat0 = response.getData().getSeatInfo();
                    final List seats = seatAdapter.getData();
                    // Seat IDs are 1-based, so seat 4 sits at index 3; the item is redrawn only
                    // when the swap found a match.
                    if (Collections.replaceAll(seats, seats.get(seat0.getSeatId() - 1), seat0)) {
                        seatAdapter.notifyItemChanged(seat0.getSeatId() - 1);
                    }
                    ToastUtils2.showIconToast(false, ResourceUtils.getString3(R.string.toast_reuse),
                            R.drawable.icon_sat);
                }
                break;
            case 1007:
                ToastUtils2.showIconToast(false, ResourceUtils.getString3(R.string.toast_1007),
                        R.drawable.icon_new_fault);
                if (isRoomHost()) {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_seat_sit_fail_change");
                } else {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_seat_sit_fail_change");
                }
                break;
            case 1008:
                ToastUtils2.showIconToast(false, ResourceUtils.getString3(R.string.toast_1008),
                        R.drawable.icon_new_fault);
                if (isRoomHost()) {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_seat_sit_fail_repeat");
                } else {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_seat_sit_fail_repeat");
                }
                break;
            default:
                if (isRoomHost()) {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_seat_sit_fail");
                } else {
                    MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_seat_sit_fail");
                }
                break;
        }
    }

    /**
     * Takes the activity lock around the shared update so remote and local levels do not
     * interleave.
     */
    private void updateSoundLevels(ZegoSoundLevelInfo[] infos) {
        synchronized (this) {
            updateSoundLevel(infos);
        }
    }

    /**
     * A level above 3.0 counts as speaking, for each stream of the update. The stream ID keeps
     * only the part after the first underscore, so "room_123" becomes "123". That part is then
     * compared with seat user IDs and ownerId as strings.
     */
    private void updateSoundLevel(ZegoSoundLevelInfo... infos) {
        synchronized (this) {
            Set<String> speakingIds = new HashSet<>();
            for (ZegoSoundLevelInfo info : infos) {
                if (info.soundLevel > 3.0F) {
                    String streamID = info.streamID;
                    // 流ID形如 "xxx_用户ID"，取下划线后的部分
                    if (streamID.contains("_")) {
                        streamID = streamID.substring(streamID.indexOf("_") + 1);
                    }
                    LogUtils.debug(tag, "updateSeatSoundMonitor: " + streamID);
                    speakingIds.add(streamID);
                }
            }
            // An update where nobody is above the threshold changes nothing, so seats and the
            // owner animation keep their last state.
            if (speakingIds.isEmpty()) {
                return;
            }
            if (seatAdapter == null) {
                return;
            }
            List<SeatInfo> seats = seatAdapter.getData();
            for (int i = 0; i < seats.size(); i++) {
                SeatInfo seatInfo = seats.get(i);
                // Speaking seats are notified with a payload, which RecyclerView delivers as a
                // partial change of that item.
                if (seatInfo.getUserInfo() != null) {
                    if (speakingIds.contains(String.valueOf(seatInfo.getUserInfo().getUserId()))) {
                        seatInfo.setSpeaking(true);
                        seatAdapter.notifyItemChanged(i, "payload");
                    } else {
                        seatInfo.setSpeaking(false);
                    }
                }
            }
            // While the owner speaks, each update restarts the one-loop talking animation on both
            // views; otherwise both stop and hide.
            isSpeaking = speakingIds.contains(String.valueOf(ownerId));
            if (isSpeaking) {
                binding.effectAnimView.setVisibility(View.VISIBLE);
                SvgaLoader.loadSvgaFromAssets("talking.svga", binding.effectAnimView);
                binding.effectAnimView.setLoops(1);
                binding.bannerAnimView.setVisibility(View.VISIBLE);
                SvgaLoader.loadSvgaFromAssets("talking.svga", binding.bannerAnimView);
                binding.bannerAnimView.setLoops(1);
            } else {
                binding.effectAnimView.setVisibility(View.INVISIBLE);
                binding.effectAnimView.stopAnimation();
                binding.bannerAnimView.setVisibility(View.INVISIBLE);
                binding.bannerAnimView.stopAnimation();
            }
        }
    }

    /**
     * Applies a seat change to the grid, dropping IM changes until seats load. For local replies
     * it first runs the action's side effects: 3 and 7 clear the seat's user, 6 starts publishing,
     * 7 stops it, and 8 empties the user's previous seat. Then the seat at index seatId minus 1 is
     * replaced and input and mic state are recomputed.
     */
    private void updateSeatState(SeatActionResponse response, boolean fromIm) {
        if (fromIm && !seatsInited) {
            return;
        }
        if (response != null) {
            SeatInfo seatInfo = response.getSeatInfo();
            List seats = seatAdapter.getData();
            if (!fromIm) {
                switch (response.getActionType()) {
                    case 3:
                        if (response.getSeatInfo() != null) {
                            response.getSeatInfo().setUserInfo(null);
                        }
                        break;
                    case 6:
                        leaveFloatRoom(seatInfo.getUserId());
                        ToastUtils2.showIconToast(false, ResourceUtils.getString3(R.string.toast_already),
                                R.drawable.icon_sat);
                        if (isRoomHost()) {
                            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_seat_sit_succ");
                        } else {
                            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_seat_sit_succ");
                        }
                        break;
                    case 7:
                        if (response.getSeatInfo() != null) {
                            response.getSeatInfo().setUserInfo(null);
                        }
                        ZGBaseHelper.getInstance().stopPublishing();
                        ToastUtils2.showIconToast(false, ResourceUtils.getString3(R.string.toast_stand),
                                R.drawable.icon_stand);
                        break;
                    case 8: {
                        if (isRoomHost()) {
                            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_user_garb_succ");
                        } else {
                            MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_garb_succ");
                        }
                        // 抢座后清空自己原来的座位
                        int index = findMySeatIndex();
                        // findMySeatIndex runs before the swap below, so it still finds the old
                        // seat; owner 0 or -1 skips this. Example: an old seat 5 means index 4 is
                        // replaced by an empty copy.
                        if (index > 0) {
                            index--;
                            SeatInfo oldSeat = (SeatInfo) seats.get(index);
                            if (Collections.replaceAll(seats, oldSeat, oldSeat.emptyCopy())) {
                                seatAdapter.notifyItemChanged(index);
                            }
                        }
                        break;
                    }
                    case 9:
                        MobclickAgent.onEvent(SocialApplication.getInstance(), "room_host_seat_time_tip_succ");
                        break;
                    default:
                        break;
                }
            }
            // replaceAll swaps every element equal to the current entry and returns whether any
            // matched, so the redraw only follows a real change.
            if (Collections.replaceAll(seats, seats.get(seatInfo.getSeatId() - 1), seatInfo)) {
                seatAdapter.notifyItemChanged(seatInfo.getSeatId() - 1);
            }
            updateInputStates("seat operation");
        }
    }

    /**
     * Passes the list to the gift panel as the gift quantity choices.
     */
    @Override
    public void showUserIds(List<Integer> ids) {
        binding.giftPanel.setGiftNums(ids);
    }

    /**
     * Room time purchase reply: 200 posts the new remaining time, which restarts the countdown
     * through onUpdateRoomEvent, and refreshes user info; 1003 opens payment; 30002 shows room
     * unavailable.
     */
    @Override
    public void showTimestamp(BaseResponse<Long> response) {
        final int code = response.getCode();
        switch (code) {
            case 200:
                ToastUtils2.showIconToast(false, ResourceUtils.getString3(R.string.toast_add_time_success),
                        R.drawable.icon_new_correct);
                org.greenrobot.eventbus.EventBus.getDefault().post(new RoomTimeEvent(response.getData().longValue()));
                org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
                break;
            case 1003:
                ToastUtils2.showCode(1002);
                PayActivity.start(this);
                break;
            case 30002:
                showRoomUnavailable();
                break;
        }
    }

    /**
     * Milliseconds left before the room expires; countdownTask lowers it by 1000 each tick.
     */
    private long remainingTime;
    /**
     * Threshold in milliseconds below which the countdown panel appears; set from preferences in
     * setupRoom.
     */
    private long warnTime;
    /**
     * Reused Date that holds the remaining time as epoch milliseconds, formatted in UTC as a clock
     * reading.
     */
    private Date displayDate = new Date();
    /**
     * Created while the activity is built on the main thread, so the countdown and dots tasks run
     * there.
     */
    private Handler handler = new Handler();
    /**
     * Each tick: at 0 or below it stops and shows the unavailable dialog; below warnTime it shows
     * the time left. The next tick is scheduled before the decrement. Example with warnTime
     * 300000: 299000 shows 00:04:59, then 298000 one second later.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (remainingTime <= 0) {
                handler.removeCallbacks(countdownTask);
                showRoomUnavailable();
                return;
            }
            if (remainingTime < warnTime) {
                displayDate.setTime(remainingTime);
                binding.priceText.setText(timeFormat.format(displayDate));
                binding.infoPanel.setVisibility(View.VISIBLE);
            }
            handler.postDelayed(countdownTask, 1000);
            remainingTime -= 1000;
        }
    };

    /**
     * HH runs from 00 to 23, so 24 hours or more wraps; 25 hours left would show 01:00:00.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    /**
     * Cycles the loading text every 500 ms through no dot, one, two and three dots. dotIndex
     * survives between runs, so a restarted task continues the cycle where it stopped.
     */
    private Runnable passiveDotsTask = new Runnable() {
        private int dotIndex;

        @Override
        public void run() {
            int index = dotIndex % 4;
            String dots;
            if (index == 0) {
                dots = "";
            } else if (index == 1) {
                dots = ".";
            } else if (index == 2){
                dots = "..";
            } else {
                dots = "...";
            }
            String text;
            if (isVideoCall) {
                text = AudioRoomActivity.this.activity.getString(R.string.tv_passive_call_loading, dots);
            } else {
                text = activity.getString(R.string.tv_passive_voice_call_loading, dots);
            }
            binding.includedHeader.nameText.setText(text);
            handler.postDelayed(this, 500);
            dotIndex++;
        }
    };
    private long mRoomId = 0L;
    private int mSeatId = 0;

}
