/*
 * Runs one one-to-one chat screen. It reads a conversation id and the peer's UserInfo from the
 * launching intent, wires the message list and input panel, and turns their callbacks into text,
 * voice, image, private-photo, gift and call actions sent through IMManager and the API client.
 * Incoming messages and command events arrive through a ChatListener and a CommandListener
 * registered in onCreate and removed in onDestroy, while EventBus delivers purchase, balance,
 * profile and limited-gem events. Shared state is the conversation id and target user, which
 * onNewIntent can replace, a locally tracked gem balance that gates paid unlocks, and optional
 * task progress counters. Most paid or interactive actions pass through checkVipAccess first, and
 * type-5 users get onboarding overlays that chain from the private-photo hint to the gift hint.
 */
package com.quabeno.live.ui.message;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.helper.GiftSender;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.ConfigInfoResponse;
import com.quabeno.live.network.bean.NoticeInfo;
import com.quabeno.live.ui.audio.dialog.QuickMessageDialog;
import com.quabeno.live.ui.details.DetailsActivity;
import com.quabeno.live.ui.details.ReportDetailsActivity;
import com.quabeno.live.ui.details.dialog.PullBlackDialog;
import com.quabeno.live.ui.details.dialog.ReportSelectDialog;
import com.quabeno.live.ui.dialog.CheckDialog;
import com.quabeno.live.ui.dialog.CustomDialog;
import com.quabeno.live.ui.home.ImCallEvent;
import com.quabeno.live.ui.limited.RemainingTimeEvent;
import com.quabeno.live.ui.limited.state.LimitedGemsHelper;
import com.quabeno.live.ui.message.bonus.BonusTaskReporter;
import com.quabeno.live.ui.message.dialog.PrivacyPicSendDialog;
import com.quabeno.live.ui.message.dialog.PrivacyPicUnlockDialog;
import com.quabeno.live.ui.message.gift.GiftConfirmDialog;
import com.quabeno.live.ui.message.gift.GiftRequestDialog;
import com.quabeno.live.ui.notification.NotificationHelper;
import com.quabeno.live.ui.pay.PayActivity;
import com.quabeno.live.ui.subscription.PurchaseResultEvent;
import com.quabeno.live.ui.subscription.SubscriptionActivity;
import com.quabeno.live.util.ClipboardUtils;
import com.quabeno.live.util.EventReporter;
import com.quabeno.live.util.LocaleUtils;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.RxUtils;
import com.quabeno.live.util.ToastUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.util.UpdateHelper;
import com.quabeno.live.util.glide.CircleTransform;
import com.quabeno.live.widget.AnchorTaskView;
import com.quabeno.live.widget.JumpRouter;
import com.quabeno.live.widget.LimitedTimeView;
import com.quabeno.stats.analytics.tracker.AnalyticsTracker;
import com.cloud.im.ChatListener;
import com.cloud.im.CommandListener;
import com.cloud.im.IMSApplication;
import com.cloud.im.MessageBuilder;
import com.cloud.im.MessageManager;
import com.cloud.im.command.SimpleCommandListener;
import com.cloud.im.db.dao.ConversationDao2;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.db.dao.TaskProgressDao;
import com.cloud.im.helper.DeviceUtils;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.http.model.IMGiftList;
import com.cloud.im.http.model.IMOnlineBean;
import com.cloud.im.http.service.IMApiService;
import com.cloud.im.manager.IMManager;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.CmdType;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.model.message.TipsType;
import com.cloud.im.model.newmsg.AnchorCheckEntity;
import com.cloud.im.model.newmsg.AnswerMessage;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.GiftExtensionData;
import com.cloud.im.model.newmsg.GuideExtension;
import com.cloud.im.model.newmsg.LikeExtension;
import com.cloud.im.model.newmsg.MediaCallEntity;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgImageEntity;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.model.newmsg.QuestionExtension;
import com.cloud.im.model.newmsg.TipsExtension;
import com.cloud.im.model.newmsg.ViewProfileEntity;
import com.cloud.im.model.task.TaskProgress;
import com.cloud.im.socket.callback.NotificationProvider;
import com.cloud.im.ui.IMBaseActivity;
import com.cloud.im.ui.image.IMImagePagerActivity;
import com.cloud.im.ui.image.IMImagePreviewActivity;
import com.cloud.im.ui.translate.TranslateHelper;
import com.cloud.im.ui.voice.IMVoiceRecorderView;
import com.cloud.im.ui.voice.VoicePlayer;
import com.cloud.im.ui.widget.IMGuideLayout;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.ui.widget.input.InputCallbacks;
import com.cloud.im.ui.widget.message.IMMessageList;
import com.cloud.im.utils.FileUtil;
import com.cloud.im.utils.ImLog;
import com.cloud.im.utils.PermissionCompat;
import com.cloud.im.utils.ScreenUtil;
import com.cloud.im.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Chat screen for a single conversation; it expects the "convId" and "targetUser" extras that
 * createIntent puts in and onCreate validates.
 */
public class IMChatActivity extends IMBaseActivity {

    /**
     * Conversation id read from the "convId" extra; 0 counts as missing and closes the screen. The
     * listeners compare incoming sender ids against this field, so they follow the new value after
     * onNewIntent replaces it.
     */
    private long convId;
    private IMMessageList messageList;
    private IMInputView inputView;
    private CommandListener commandListener;
    private ChatListener conversationListener;
    private ImageView headView;
    private TextView nickView;
    private ImageView statusView;
    /**
     * Current onboarding overlays, kept so onRequestGiftClick can dismiss them when the
     * gift-request panel opens.
     */
    private IMGuideLayout privatePicGuide;
    private IMGuideLayout giftGuide;
    private ImageView requestGiftView;
    private ImageView enterGameView;
    private LimitedTimeView timerView;
    private AnchorTaskView anchorTaskView;
    private ImageView giftDynamicView;
    /**
     * Locally tracked gem balance, seeded from the stored profile when the activity object is
     * built. It is reloaded in setupInput, in onTranslateBuyConfirm and on
     * EVENT_USER_INFO_UPDATED, and lowered locally after a successful photo unlock or translation
     * purchase.
     */
    private int giftBalance = AppPrefs.getInstance().getUserInfo().getGems();
    private int unreadCount;
    private int imageCount;
    private int voiceCount;
    /**
     * Handle for the gift list request; both the success and the error callback of loadGiftList
     * dispose it.
     */
    private Disposable requestDisposable;
    /**
     * Output location handed to the camera app when a capture starts, read back in
     * onActivityResult for request code 1000.
     */
    private Uri photoUri;
    /**
     * Task progress counters updated by the chat listener; each listener path checks it for null,
     * and refreshTaskProgress, sendTaskTip, showTaskDialog and markTaskStateDone are only reached
     * once it is set.
     */
    private TaskProgress chatStats;
    /**
     * The peer of this conversation, read from the "targetUser" extra; a null value closes the
     * screen in onCreate and in onNewIntent.
     */
    private UserInfo targetUser;

    /**
     * Wraps the base context with the language manager so the screen's resources use the locale
     * selected in the app.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(com.github.language.locale.helper.LanguageManager.attachBaseContext(newBase));
    }

    /**
     * Keeps only the uiMode of the incoming override and copies everything else from the base
     * context's configuration, so the locale applied in attachBaseContext is not replaced; a null
     * override is passed on unchanged.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Registers with EventBus, validates the extras, then builds the screen. The setup order
     * matters: bindViews must find inputView and messageList before setupInput and
     * setupMessageList use them, and the listeners are added last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the extras check, so even an early finish leaves a
        // registration that onDestroy removes.
        EventBus.getDefault().register(this);
        setContentView(R.layout.im_chat_activity);

        //从Intent中解析参数
        convId = getIntent().getLongExtra("convId", 0);
        // The cast relies on the extra having been stored as a serializable UserInfo, as
        // createIntent does.
        targetUser = (UserInfo) getIntent().getSerializableExtra("targetUser");

        //参数校验
        if (convId == 0 || targetUser == null) {
            //参数有误直接关闭
            finish();
            // Returning here skips listener creation, so conversationListener and commandListener
            // stay null for this instance.
            return;
        }

        //清除该会话未读消息的通知
        NotificationHelper.resetBadge(convId);

        //设置沉浸式
        applyImmersive(true);

        // bindViews also calls refreshHeader(false); the message list itself is bound afterwards
        // in setupMessageList.
        bindViews();

        //设置输入区域
        setupInput();

        //加载礼物列表
        loadGiftList();

        //设置消息列表
        setupMessageList();

        //监听聊天消息事件
        conversationListener = new ChatListener() {
            // Only the first message of a batch is inspected, and its direction and sender decide
            // whether the whole batch counts as replies from this peer. Example: a batch of 3
            // received messages whose first sender equals convId adds 3 to responseCount.
            @Override
            public void onMessagesReceived(List<ChatMessage> messages) {
                if (StringUtils.isNotEmpty(messages)) {
                    ChatMessage first = messages.get(0);
                    if (chatStats != null && first.direction == ChatDirection.RECV && first.fromId == convId) {
                        //回复全民任务进度
                        chatStats.responseCount += messages.size();
                        anchorTaskView.setResponseProgress(chatStats.responseCount);
                        refreshTaskProgress();
                    }
                    // The gift effect also looks only at the first message, and only when it is a
                    // gift or global gift from this peer carrying a MsgGiftEntity payload.
                    if (first.direction == ChatDirection.RECV && first.fromId == convId && (first.msgType == ChatType.GIFT || first.msgType == ChatType.GIFT_GLOBAL) && first.extensionData instanceof MsgGiftEntity) {
                        MsgGiftEntity gift = (MsgGiftEntity) first.extensionData;
                        // Gifts sent inside live or media-call scenes are skipped; the effect
                        // plays for other scenes and only when an effect resource is named.
                        if (gift.scene != GiftScene.LIVE && gift.scene != GiftScene.MEDIA_CALL) {
                            if (StringUtils.isNotEmpty(gift.effect)) {
                                //播放礼物动效
                                playGiftEffect(IMGiftBean.fromMsgGift(gift));
                                // The flag is written back to storage so the stored message
                                // records that its effect was shown.
                                gift.isDynamicShowed = true;
                                MessageDao.getInstance().update(first);
                            }
                        }
                    }
                }
            }

            // Counts one image or voice task step each time one of my own sent messages reaches
            // RECV_UNREADED. findMessage can return null for a message the list does not hold, and
            // then nothing is counted.
            @Override
            public void onMessageStatusChanged(String msgId, ChatStatus status, boolean isTop) {
                //更新发送全民图片或者语音任务进度
                ChatMessage message = messageList.findMessage(msgId);
                if (chatStats != null && message != null && message.direction == ChatDirection.SEND && message.fromId == MessageManager.getInstance().getMyUid() && status == ChatStatus.RECV_UNREADED) {
                    if (message.msgType == ChatType.IMAGE) {
                        chatStats.imageCount++;
                        anchorTaskView.setImageProgress(chatStats.imageCount);
                        refreshTaskProgress();
                    } else if (message.msgType == ChatType.VOICE) {
                        chatStats.voiceCount++;
                        anchorTaskView.setVoiceProgress(chatStats.voiceCount);
                        refreshTaskProgress();
                    }
                }
            }
        };
        // Only INSUFFICIENT_BALANCE is handled: it shows the balance toast, pushes a navigation
        // key and opens the pay screen with the no-balance flag false. Other command types are
        // ignored.
        commandListener = new SimpleCommandListener() {
            @Override
            public void onCommand(CmdType type, Object param) {
                if (type == CmdType.INSUFFICIENT_BALANCE) {
                    ToastUtils2.showToast(1002);
                    NavigationStacks.getInstance().pushKey("gems_anchor_gift");
                    PayActivity.startWithNoBalanceFlag(IMChatActivity.this, false);
                }
            }
        };
        // Both listeners are removed in onDestroy; they are added last so every view they touch is
        // already bound.
        MessageManager.getInstance().addChatListener(conversationListener);
        MessageManager.getInstance().addCommandListener(commandListener);
    }

    //设置沉浸式
    private void applyImmersive(boolean set) {
        // The translucent flag is set and then, on API 21 and up, cleared again in favour of a
        // layout-fullscreen decor with a transparent status bar. Content then draws behind the
        // status bar, while the navigation bar stays black.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//5.0以上要加
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.BLACK);
        }
        // set true clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives light status icons; false
        // adds it for dark icons. The bit masking keeps all other visibility flags as they were.
        int visibility = getWindow().getDecorView().getSystemUiVisibility();
        if (set) {
            visibility = visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility = visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(visibility);
    }

    //设置输入区域
    private void setupInput() {
        // Installs every input-panel callback, then seeds the gem balance and, for type-5 users,
        // starts the onboarding overlays. The callback names do not match their actions; as each
        // body shows, the menu callbacks open the camera, the gallery, a video call, a voice call
        // and the gift panel.
        IMVoiceRecorderView recorderView = findViewById(R.id.recorderView);
        inputView.setRecorderView(recorderView);
        // VIP state is read once here, at setup time.
        inputView.setVip(isVip());
        inputView.setUserType(AppPrefs.getInstance().getUserInfo().getUserType());
        inputView.setInputCallback(new InputCallbacks.InputTextListener() {
            @Override
            public void onText(String text) {
                // Each typed text only reports activity for the conversation; the actual send
                // happens in onHint.
                IMManager.getInstance().reportActive(convId);
            }

            @Override
            public void setInputEnabled(boolean enable) {
                //重新打开键盘时也要滚动到最底部
                if (enable) {
                    // The 200 ms delay lets the keyboard finish opening before the list scrolls,
                    // so the last message stays in view. The Handler is created on the main thread
                    // here.
                    new Handler().postDelayed(this::scrollToBottom, 200);
                }
            }

            private void scrollToBottom() {
                messageList.scrollToBottom();
            }

            @Override
            public void onHint(String value) {
                // onHint carries the text to send. Empty text is ignored, non-VIP users are sent
                // to the subscription screen, and the text is trimmed before it is sent.
                if (StringUtils.isNotEmpty(value)) {
                    if (checkVipAccess()) return;
                    //发送文本消息
                    sendText(value.trim());
                }
            }

            @Override
            public void onTextWithCount(String text, int duration) {
                // Here text is the recorded voice file path and duration is its length; an empty
                // path or a zero or negative duration drops the recording.
                if (!TextUtils.isEmpty(text) && duration > 0) {
                    if (checkVipAccess()) return;
                    //发送语音消息
                    sendVoice(text, duration);
                }
            }

            @Override
            public void onClose() {
                // Closing only broadcasts FINISH_LIVE; this activity also receives that String
                // event in onMessageEvent but ignores it.
                EventBus.getDefault().post("FINISH_LIVE");
            }
        });
        inputView.setMenuCallback(new InputCallbacks.ChatInputListener() {
            @Override
            public void onSend() {
                // This menu action opens the camera after the VIP check, then broadcasts
                // FINISH_LIVE and logs the tap.
                if (checkVipAccess()) return;
                //相机
                openCamera();
                EventBus.getDefault().post("FINISH_LIVE");
                MobclickAgent.onEvent(SocialApplication.getInstance(), "chat_camera");
            }

            @Override
            public void onVoice() {
                //语音
                showAudioPicker();
            }

            @Override
            public void onEmoji() {
                if (checkVipAccess()) return;
                //相册
                pickImage();
                EventBus.getDefault().post("FINISH_LIVE");
                MobclickAgent.onEvent(SocialApplication.getInstance(), "chat_photo");
            }

            @Override
            public void onMore() {
                if (checkVipAccess()) return;
                // Starts a video call. The extra analytics event depends on the peer's user type,
                // 4 or 5; other types log none.
                startMediaCall(IMMediaCallType.VIDEO);
                MobclickAgent.onEvent(SocialApplication.getInstance(), "chat_call_video");
                EventReporter.getInstance().reportClick("t_user_behavior", "e_call_video", 1013, convId);
                if (targetUser != null) {
                    if (targetUser.getUserType() == 4) {
                        FirebaseTracker.getInstance().logEvent("AI_Video_Call_click");
                    } else if (targetUser.getUserType() == 5) {
                        FirebaseTracker.getInstance().logEvent("Anchor_Video_Call_click");
                    }
                }
            }

            @Override
            public void onKeyboard() {
                if (checkVipAccess()) return;
                // Same flow as the video call action, but it starts a voice call and logs the
                // audio events.
                startMediaCall(IMMediaCallType.VOICE);
                MobclickAgent.onEvent(SocialApplication.getInstance(), "chat_call_voice");
                EventReporter.getInstance().reportClick("t_user_behavior", "e_call_audio", 1013, convId);
                if (targetUser != null) {
                    if (targetUser.getUserType() == 4) {
                        FirebaseTracker.getInstance().logEvent("AI_Audio_Call_click");
                    } else if (targetUser.getUserType() == 5) {
                        FirebaseTracker.getInstance().logEvent("Anchor_Audio_Call_click");
                    }
                }
            }

            @Override
            public void onInputChanged() {
                //礼物
                if (checkVipAccess()) return;
                // Type-5 users get the anchor variant of the gift panel; everyone else gets the
                // normal gift panel.
                inputView.setInputType(AppPrefs.getInstance().getUserInfo().getUserType() == 5 ? IMInputView.IMInputType.GIFT_ANCHOR : IMInputView.IMInputType.GIFT);
                MobclickAgent.onEvent(SocialApplication.getInstance(), "chat_gift");
            }
        });
        // When the input panel reports a blocked action, the VIP purchase path is shown.
        inputView.setBlockCallback(this::openVipSubscription);
        inputView.setAnswerCallback(new InputCallbacks.MessageActionListener() {

            // Per-listener flag: only the first answer tapped is reported and sent. It is set as
            // soon as the request is issued, so a failed report is not retried from here.
            boolean answered = false;

            @Override
            public void onMessageAction(ChatMessage message, String answerId, AnswerMessage answerMessage) {
                // Answering also changes the input: VIP users get the common input, others get the
                // blocked state for the RECV direction.
                if (!answered) {
                    //设置回复状态
                    if (isVip()) {
                        inputView.setInputType(IMInputView.IMInputType.COMMON);
                    } else {
                        inputView.setBlock(ChatDirection.RECV);
                    }
                    //调用接口上报答案
                    IMApiService.getInstance().requestQuestionReport(message.convId, answerId, answerMessage.answerId, answerMessage.scriptMessageId, new IMHttpCallback<Object>() {
                        @Override
                        public void onSuccess(IMHttpEntity<Object> entity) {
                            // On success the chosen answer text is sent as a normal text message,
                            // and the question message is marked answered and saved. Failures
                            // leave both unchanged.
                            if (message.extensionData instanceof QuestionExtension) {
                                //发送选项数据
                                sendText(answerMessage.text);
                                //更新消息数据
                                ((QuestionExtension) message.extensionData).isAnswered = true;
                                MessageDao.getInstance().update(message);
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg, String dsc) {
                        }
                    });
                    answered = true;
                }
            }
        });
        inputView.setGiftCallback(new InputCallbacks.GiftPanelListener() {
            @Override
            public void onGiftPanelClose() {
                //礼物面板点击关闭
                AppPrefs.getInstance().setGiftGuideShowed(true);
                // The guide flag is persisted first, so the value passed to setGuide reflects the
                // updated preference.
                inputView.setGuide(!AppPrefs.getInstance().shouldShowGiftGuide());
            }

            @Override
            public void onGiftSelect(int count, IMGiftBean bean, int position) {
                //礼物选择后直接发送
                sendGift(bean);
                HashMap<String, String> map = new HashMap<>();
                map.put("giftItemId", bean.getId());
                MobclickAgent.onEvent(SocialApplication.getInstance(), "chat_message_gift", map);
            }

            @Override
            public void onGiftAttach(View view) {
                //点击钻石按钮，打开支付
                NavigationStacks.getInstance().pushKey("gems_im_gift");
                PayActivity.start(IMChatActivity.this);
            }
        });
        // Any vertical move of the input panel, such as the keyboard or a panel opening, scrolls
        // the list to the bottom through onInputLayoutChanged.
        inputView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onInputLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        //设置初始礼物余额
        if (StringUtils.isNotNull(AppPrefs.getInstance().getUserInfo())) {
            // Overrides the construction-time balance with the current profile gems and shows it
            // in the gift panel.
            giftBalance = AppPrefs.getInstance().getUserInfo().getGems();
            inputView.setGiftBalance(giftBalance);
        }
        // For type-5 users the private-photo guide comes first. Once it has been shown, the gift
        // guide is offered instead, and the photo guide's dismiss listener also chains to the gift
        // guide.
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            //主播进入IM时展示引导遮罩
            if (!AppPrefs.getInstance().isPrivatePicGuideShowed()) {
                showPrivatePicGuide(inputView.findViewById(R.id.menu_picture));
            } else {
                showGiftGuide(inputView.findViewById(R.id.menu_gift));
            }
        }
    }

    private void openVipSubscription() {
        // Shows the VIP toast, records a page marker and opens the subscription screen at position
        // 0. The other VIP prompts in this class open position 1.
        ToastUtils2.showToast(1001);
        NavigationStacks.getInstance().pushPage("vip_im_message_auto");
        SubscriptionActivity.startAtPosition(IMChatActivity.this, 0);
        FirebaseTracker.getInstance().logEvent("vip_buy_chat_reply");
        AnalyticsTracker.getInstance().logEvent("vip_buy_chat_reply");
    }

    private void onInputLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of the top edge scrolls the list; width or bottom changes alone do not.
        if (top != oldTop) {
            messageList.scrollToBottom();
        }
    }

    //显示私信引导
    public void showPrivatePicGuide(View menuView) {
        // Skips when any guide is already on screen. The overlay highlights the photo menu button,
        // closes from its close button, and dismisses itself after 3000 ms. Tapping the highlight
        // dismisses it and opens the photo menu, and its dismiss listener marks the guide shown
        // and moves on to the gift guide.
        if (IMGuideLayout.isShowing(this)) return;
        //展示私信图片引导
        IMGuideLayout guideLayout = IMGuideLayout.create(this);
        guideLayout.setBlockOutsideHighLight(false);
        guideLayout.setHighLightView(menuView, null, 0, 0);
        guideLayout.setGuideLayout(R.layout.im_chat_private_pic_guide, Gravity.TOP);
        guideLayout.setCenterAlignViews(new int[]{R.id.arrow});
        guideLayout.setOnViewsClickListener(new int[]{R.id.arrow, R.id.content, R.id.close}, (view) -> {
            if (view.getId() == R.id.close) {
                guideLayout.dismiss();
            }
        });
        guideLayout.setOnLayoutInflatedListener(this::fillPicGuideText);
        guideLayout.setOnHighLightClickListener(() -> dismissPicGuide(guideLayout));
        guideLayout.setOnDismissListener(this::onGuideDismissed);
        // The 3000 ms timeout is posted on inputView's message queue.
        inputView.postDelayed(() -> dismissGuide(guideLayout), 3000);
        privatePicGuide = guideLayout;
    }

    private void fillPicGuideText(View view) {
        // The price defaults to 50 and is replaced by the configured private-photo price when
        // config exists. Example: a configured price of 80 is formatted into the guide string
        // instead of 50.
        int price = 50;
        ConfigInfoResponse config = AppPrefs.getInstance().getConfigInfo();
        if (StringUtils.isNotNull(config)) {
            price = config.getPrivatePicPrice();
        }
        TextView content = view.findViewById(R.id.content);
        //设置引导文本
        String guideText = String.format(getString(R.string.chat_private_pic_guide), price);
        content.setText(guideText);
    }

    private void dismissPicGuide(IMGuideLayout guideLayout) {
        guideLayout.dismiss();
        // callOnClick runs the menu button's listener directly, as if the user had tapped it.
        inputView.findViewById(R.id.menu_picture).callOnClick();
    }

    private void onGuideDismissed() {
        // Persisting the flag here means the next session of a type-5 user goes straight to the
        // gift guide branch in setupInput.
        AppPrefs.getInstance().setPrivatePicGuideShowed(true);
        showGiftGuide(inputView.findViewById(R.id.menu_gift));
    }

    private static void dismissGuide(IMGuideLayout guideLayout) {
        guideLayout.dismiss();
    }

    //显示礼物引导
    public void showGiftGuide(View menuView) {
        // The overlay is built only when shouldShowGiftGuide() returns false; otherwise only
        // setGuide(false) is applied to the input view.
        if (IMGuideLayout.isShowing(this)) return;
        if (!AppPrefs.getInstance().shouldShowGiftGuide()) {
            //切换到普通输入模式再展示
            inputView.setInputType(IMInputView.IMInputType.COMMON);
            // The input is first switched to common mode with the keyboard hidden, and the overlay
            // is built 200 ms later so the layout has settled before the menu button is
            // highlighted.
            inputView.hideKeyboard();
            inputView.postDelayed(() -> showGiftGuideLayout(menuView), 200);
        } else {
            inputView.setGuide(false);
        }
    }

    /**
     * Unlike the photo guide, this overlay has no timeout and no close button. It goes away when
     * the highlight is tapped, which also opens the gift menu, or when onRequestGiftClick
     * dismisses it.
     */
    private void showGiftGuideLayout(View menuView) {
        //展示礼物引导
        IMGuideLayout guideLayout = IMGuideLayout.create(this);
        guideLayout.setBlockOutsideHighLight(false);
        guideLayout.setHighLightView(menuView, null, 0, 0);
        guideLayout.setGuideLayout(R.layout.im_chat_gift_guide, Gravity.TOP);
        guideLayout.setCenterAlignViews(new int[]{R.id.arrow});
        guideLayout.setOnViewsClickListener(new int[]{R.id.arrow, R.id.content}, (view) -> {

        });
        guideLayout.setOnHighLightClickListener(() -> dismissGiftGuide(guideLayout));
        // The input view is put into guide mode while the overlay is up.
        inputView.setGuide(true);
        giftGuide = guideLayout;
    }

    private void dismissGiftGuide(IMGuideLayout guideLayout) {
        guideLayout.dismiss();
        inputView.findViewById(R.id.menu_gift).callOnClick();
    }

    //设置消息列表
    private void setupMessageList() {
        // Binds the list to this conversation with the current VIP state; refreshHeader(true)
        // repeats this bind when onNewIntent switches conversations. Gift picks made inside the
        // list only send the gift, and the close and attach events are ignored.
        messageList.bind(convId, targetUser, inputView, isVip());
        messageList.setItemClickCallback(this::onMessageItemClick);
        //设置默认的礼物选择回调
        messageList.setGiftCallback(new InputCallbacks.GiftPanelListener() {
            @Override
            public void onGiftPanelClose() {
            }

            @Override
            public void onGiftSelect(int count, IMGiftBean bean, int position) {
                //礼物选择后直接发送
                sendGift(bean);
            }

            @Override
            public void onGiftAttach(View view) {

            }
        });
        messageList.setItemLongClickCallback(this::onMessageItemLongClick);
    }

    /**
     * Dispatches row events by action string; any action not listed here has no effect.
     */
    private void onMessageItemClick(View v, String action, ChatMessage message, int position) {
        switch (action) {
            case "ACTION_CLICK_ITEM_ABS"://非消息区域点击
                resetInputMode();
                break;
            case "ACTION_CLICK_ITEM"://消息点击
                // Reading a message also collapses any open gift panel.
                markMessageRead(message);
                resetInputMode();
                break;
            case "ACTION_CLICK_UPDATE":
                // Opens the update link stored in preferences.
                UpdateHelper.openUpdate(this, AppPrefs.getInstance().getUpdateLink());
                break;
            case "ACTION_CLICK_HEAD"://头像点击
                {
                    // Tapping the peer's avatar opens the peer's profile; tapping my own avatar
                    // opens my profile with my profile type.
                    if (message.direction == ChatDirection.RECV) {
                        DetailsActivity.startDetailsWithAvatar(this, convId, targetUser.getAvatar());
                        EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1014, convId);
                    } else {
                        DetailsActivity.startDetailsFromType(this, AppPrefs.getInstance().getUserInfo().getUid(), AppPrefs.getInstance().getUserInfo().getProfileType());
                    }
                }
                break;
            case "ACTION_CLICK_STATUS"://状态点击
                {
                    // Retry is only offered for my own messages in SEND_FAIL. Image, voice and
                    // private-photo messages are only flagged SENDING and their row redrawn here,
                    // while all other types are passed to MessageManager.resend with the target
                    // user.
                    if (message.direction == ChatDirection.SEND && message.status == ChatStatus.SEND_FAIL) {
                        if (message.msgType == ChatType.IMAGE || message.msgType == ChatType.VOICE || message.msgType == ChatType.PRIVACY_PIC) {
                            //重新发送图片、语音、私照类消息
                            message.status = ChatStatus.SENDING;
                            messageList.refreshItem(position);
                        } else {
                            //重新发送文本类
                            MessageManager.getInstance().resend(message, targetUser);
                        }
                    }
                }
                break;
            case "ACTION_CLICK_IMAGE"://图片点击
                {
                    if (message.extensionData instanceof MsgPictureEntity) {
                        String fileId = ((MsgPictureEntity) message.extensionData).fileId;
                        // A null fileId becomes an empty string so the equals call below cannot
                        // throw.
                        if (fileId == null) fileId = "";
                        List<MsgPictureEntity> list = MessageDao.getInstance().queryPictures(message.convId);
                        IMImagePagerActivity.ImageSize lastSize = new IMImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                        int index = 0;
                        // The loop keeps the last matching index and falls back to 0 when none
                        // matches. Example: stored pictures a, b, c and a click on b open the
                        // pager at index 1. The clicked view's measured size is passed along as
                        // the starting size.
                        for (int i = 0; i < list.size(); i++) {
                            if (fileId.equals(list.get(i).fileId)) {
                                index = i;
                            }
                        }
                        IMImagePagerActivity.launch(this, list, index, lastSize, message.direction);
                    }
                }
                break;
            case "ACTION_CLICK_PRIVACY_PIC"://私照点击
                {
                    if (message.extensionData instanceof MsgImageEntity) {
                        MsgImageEntity pic = (MsgImageEntity) message.extensionData;
                        // My own private photos always open in preview. A received one must have
                        // hasLoaded set: status 0 goes to the unlock flow, 1 opens the preview,
                        // and any other value shows the expired toast.
                        if (message.direction == ChatDirection.SEND) {
                            IMImagePreviewActivity.launch(this, pic, new IMImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight()), message.direction);
                        } else {
                            if (pic.hasLoaded) {
                                if (pic.status == 0) {
                                    onPrivacyPicClick(pic, position, message.msgId);
                                } else if (pic.status == 1) {
                                    IMImagePreviewActivity.launch(this, pic, new IMImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight()), message.direction);
                                } else {
                                    ToastUtils2.showToast(false, getString(R.string.private_photo_expired), R.drawable.icon_new_fault);
                                }
                            } else {
                                ToastUtils.makeText(this, getString(R.string.the_photo_is_loading), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                break;
            case "ACTION_CLICK_VOICE"://语音点击
                // Playback is skipped while a recording is in progress, and each click creates a
                // new VoicePlayer for the row's icon.
                if (!IMInputView.recording) {
                    ImageView playView = v.findViewById(R.id.im_msg_voice_iv);
                    VoicePlayer player = new VoicePlayer(IMChatActivity.this, message, playView);
                    player.playVoice();
                    // A received unread voice message is marked read in the list and in storage,
                    // and the row's status indicator is hidden directly.
                    if (message.direction == ChatDirection.RECV && message.status != ChatStatus.RECV_READED) {
                        v.findViewById(R.id.im_msg_status).setVisibility(View.GONE);
                        messageList.updateStatus(message.msgId, ChatStatus.RECV_READED, false);
                        MessageDao.getInstance().updateStatus(message.msgId, -1, ChatStatus.RECV_READED);
                    }
                }
                break;
            case "ACTION_CLICK_MEDIA_CALL"://媒体通话点击
                {
                    if (message.extensionData instanceof MediaCallEntity) {
                        // Tapping a call record starts a new call of the same type, and the record
                        // is marked read whether or not it carried call data.
                        startMediaCall(((MediaCallEntity) message.extensionData).type);
                    }
                    //标记消息已读
                    markMessageRead(message);
                }
                break;
            case "ACTION_CLICK_GUIDE"://强引导消息点击
                {
                    if (message.extensionData instanceof GuideExtension) {
                        //跳转前上报强引导投放点击
                        GuideExtension data = (GuideExtension) message.extensionData;
                        // Two fixed links push a VIP page marker or a gem key marker carrying the
                        // push id before the link is opened; any other link is opened with no
                        // marker.
                        switch (data.link) {
                            case "gaga://gaga.live/vip":
                                NavigationStacks.getInstance().pushPage("vip_im_guide_" + data.pushId);
                                break;
                            case "gaga://gaga.live/diamond":
                                NavigationStacks.getInstance().pushKey("gems_im_guide_" + data.pushId);
                                break;
                            default:
                                break;
                        }
                        JumpRouter.openUrl(IMChatActivity.this, ((GuideExtension) message.extensionData).link, true);
                    }
                }
                break;
            case "ACTION_CLICK_LIKE"://喜欢主播/女生消息点击
                {
                    if (message.extensionData instanceof LikeExtension) {
                        // Opens the profile of the uin carried by the like message, passing -1 as
                        // the profile type.
                        DetailsActivity.startDetailsFromType(this, ((LikeExtension) message.extensionData).uin, -1);
                    }
                }
                break;
            case "ACTION_CLICK_VIEW_PROFILE"://查看主播资料
                {
                    if (message.extensionData instanceof ViewProfileEntity) {
                    }
                }
                break;
            case "ACTION_CLICK_GIFT"://礼物消息点击
                if (message.extensionData instanceof MsgGiftEntity) {
                    MsgGiftEntity gift = (MsgGiftEntity) message.extensionData;
                    // Shows the gift image and price in a confirmation dialog.
                    GiftConfirmDialog giftConfirmDialog = GiftConfirmDialog.newInstance(getSupportFragmentManager(), gift.image, gift.diamond);
                    giftConfirmDialog.setupActions();
                }
                break;
            case "ACTION_CLICK_GIFT_REQUEST"://礼物请求点击
                if (message.extensionData instanceof GiftExtensionData) {
                    GiftExtensionData data = (GiftExtensionData) message.extensionData;
                    int state = message.direction == ChatDirection.SEND ? 0 : 1;
                    GiftRequestDialog dialog = GiftRequestDialog.newInstance(getSupportFragmentManager(), data.image, data.diamond, state).setupActions();
                    dialog.setOnConfirmListener(v1 -> onGiftRequestConfirm(state, dialog, data, v1));
                }
                break;
            case "ACTION_CLICK_GIFT_REQUEST_SEND"://发送礼物
                if (message.extensionData instanceof GiftExtensionData) {
                    // Sends the requested gift directly, without a dialog.
                    sendGift(IMGiftBean.fromMsgGiftRequest((GiftExtensionData) message.extensionData));
                }
                break;
            case "ACTION_CLICK_TRANSLATE"://翻译点击
                {
                    // tranlateState 1 marks the row as translating and 2 as finished; the row is
                    // redrawn at each change through the position captured at click time. The
                    // device language tag is the target language for both translation paths.
                    message.tranlateState = 1;
                    messageList.refreshItem(position);
                    //获取系统语言
                    String language = LocaleUtils.getLanguageTag(SocialApplication.getInstance());
                    ImLog.d("translate", "language=" + language);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("language", language);
                    MobclickAgent.onEvent(this, "chat_translate", map);
                    AppsFlyerTracker.getInstance().trackEvent2("chat_translate_client_try_times");
                    // Client-side translation is tried first. When it fails, DeviceUtils.translate
                    // is tried next, with the caller's user type passed in.
                    TranslateHelper.translate(language, message.getContent(), new TranslateHelper.Callback() {
                        @Override
                        public void onSuccess(String result) {
                            AppsFlyerTracker.getInstance().trackEvent2("chat_translate_client_succ_times");
                            message.tranlateState = 2;
                            message.tranlatedContent = result;
                            messageList.refreshItem(position);
                        }

                        @Override
                        public void onFailure(String error) {
                            AppsFlyerTracker.getInstance().trackEvent2("chat_translate_client_fail_times");
                            AppsFlyerTracker.getInstance().trackEvent2("chat_translate_api_try_times");
                            DeviceUtils.translate(message.getContent(),
                                    AppPrefs.getInstance().getUserInfo().getUserType(), new NotificationProvider.TranslateCallback() {
                                        @Override
                                        public void onSuccess(String result) {
                                            AppsFlyerTracker.getInstance().trackEvent2("chat_translate_api_succ_times");
                                            message.tranlateState = 2;
                                            message.tranlatedContent = result;
                                            messageList.refreshItem(position);
                                            // A successful fallback translation is logged as
                                            // spending the configured translation price in gems.
                                            Map<String, Object> params = new HashMap<>();
                                            params.put("item_name", "translate");
                                            params.put("virtual_currency_name", "gem");
                                            params.put("value", String.valueOf(AppPrefs.getInstance().getTranslationPrice()));
                                            FirebaseTracker.getInstance().logEvent("spend_virtual_currency", params);
                                        }

                                        @Override
                                        public void onFailed(int code) {
                                            AppsFlyerTracker.getInstance().trackEvent2("chat_translate_api_fail_times");
                                            // 翻译失败
                                            message.tranlateState = 2;
                                            messageList.refreshItem(position);
                                            // A positive code is passed to showTranslatePrompt as
                                            // the price to show; zero or negative codes show
                                            // nothing.
                                            if (code > 0) {
                                                showTranslatePrompt(code);
                                            }
                                        }
                                    });
                        }
                    });
                }
                break;
            case "ACTION_CLICK_ANCHOR_CHECK":
                {
                    if (message.extensionData instanceof AnchorCheckEntity) {
                        // Opens the link carried by the check entity.
                        JumpRouter.openLink(this, ((AnchorCheckEntity) message.extensionData).link);
                    }
                }
                break;
        }
    }

    private void onGiftRequestConfirm(int state, GiftRequestDialog dialog, GiftExtensionData data, View v1) {
        // Both states dismiss the dialog; only state 1, a request that came from the peer, sends
        // the gift built from the request data.
        if (state == 1) {
            dialog.dismiss();
            sendGift(IMGiftBean.fromMsgGiftRequest(data));
        } else {
            dialog.dismiss();
        }
    }

    private void onMessageItemLongClick(View view, String action, ChatMessage message, int position) {
        // Only long presses on the content of a call record react. The call room id is copied and
        // the device vibrates once: in the pattern, the first 200 ms is a wait and the second a
        // vibration, and -1 turns off repeating.
        if ("ACTION_LONG_CLICK_CONTENT".equals(action) && message.extensionData instanceof MediaCallEntity) {
            ClipboardUtils.copyText(this, ((MediaCallEntity) message.extensionData).roomId, false);
            Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vib.vibrate(new long[]{200, 200}, -1);
        }
    }

    //加载礼物列表
    private void loadGiftList() {
        //发起请求
        requestDisposable = ApiClient.getInstance().requestGiftAllList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onGiftListLoaded, this::onGiftListError);
        //检查礼物是否显示过
        ChatMessage giftMessage = MessageDao.getInstance().findRecentMessage(convId);
        // The gift list request runs on the IO scheduler with a fresh UUID and timestamp and
        // delivers on the main thread. Separately, when the most recent stored message is a gift
        // with an effect, the effect plays at once and the message is saved with isDynamicShowed
        // set.
        if (giftMessage != null && giftMessage.extensionData instanceof MsgGiftEntity) {
            //判断是否需要显示动效
            MsgGiftEntity gift = (MsgGiftEntity) giftMessage.extensionData;
            if (StringUtils.isNotEmpty(gift.effect)) {
                //播放礼物动效
                playGiftEffect(IMGiftBean.fromMsgGift(gift));
                gift.isDynamicShowed = true;
                MessageDao.getInstance().update(giftMessage);
            }
        }
    }

    private void onGiftListLoaded(BaseResponse result) throws Exception {
        // A null response is skipped; otherwise the data is cast to IMGiftList and handed to the
        // input panel. The request handle is disposed in both cases.
        if (CommonUtils.isNotNull(result)) {
            inputView.setGiftList(getSupportFragmentManager(), ((IMGiftList) result.getData()).getGiftList());
        }
        RxUtils.disposeSafely(requestDisposable);
    }

    private void onGiftListError(Throwable thr) throws Exception {
        // Errors are only printed, so the gift panel keeps whatever list it already had.
        thr.printStackTrace();
        RxUtils.disposeSafely(requestDisposable);
    }

    /**
     * Runs on an existing instance because createIntent uses CLEAR_TOP and SINGLE_TOP. The new
     * extras replace convId and targetUser, and refreshHeader(true) rebinds the list; the
     * listeners stay registered and read the updated fields.
     */
    @Override
    protected void onNewIntent(Intent newintent) {
        super.onNewIntent(newintent);
        ImLog.d("chat", "IMChatActivity onNewIntent");
        // setIntent makes later getIntent calls return the new extras.
        setIntent(newintent);
        //从Intent中重新解析参数
        convId = getIntent().getLongExtra("convId", 0);
        targetUser = (UserInfo) getIntent().getSerializableExtra("targetUser");

        //参数校验
        if (convId == 0 || targetUser == null) {
            //参数有误直接关闭
            finish();
        } else {
            //刷新头部信息
            refreshHeader(true);
        }
    }

    //刷新头部信息
    private void refreshHeader(boolean loadMessage) {
        // Updates the cached conversation entry and clears the notification badge. It then loads
        // the avatar circle-cropped, with a default head as placeholder, and passes the nickname
        // and avatar to the input panel.
        if (targetUser != null) {
            //刷新缓存
            ConversationDao2.getInstance().update(targetUser);
            //清除该会话未读消息的通知
            NotificationHelper.resetBadge(convId);
            //加载头像
            Glide.with(this).load(targetUser.getAvatar()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.im_default_head).transform(new CircleTransform())).into(headView);
            nickView.setText(targetUser.getNickname());
            inputView.setUserInfo(targetUser.getAvatar(), targetUser.getNickname());
        }
        //异步请求用户在线情况
        if (targetUser != null && targetUser.getUserType() != 4 && targetUser.getUserType() != 2) {
            // Online state is fetched from the server for all user types except 4 and 2, which are
            // always shown as online; a null bean shows offline.
            IMApiService.getInstance().requestIsOnline(convId, new IMHttpCallback<IMOnlineBean>() {
                @Override
                public void onSuccess(IMHttpEntity<IMOnlineBean> entity) {
                    statusView.setSelected(entity.bean != null && entity.bean.isIsOnline());
                }

                @Override
                public void onFailed(int code, String msg, String dsc) {
                }
            });
        } else {
            statusView.setSelected(true);
        }
        //刷新消息列表
        if (loadMessage) {
            // Rebinding is skipped when called from bindViews, because setupMessageList binds the
            // list afterwards.
            messageList.bind(convId, targetUser, inputView, isVip());
        }
        //该类型用户隐藏输入区域与按钮
        if (targetUser != null && targetUser.getUserType() == 2) {
            // For user type 2 the request-gift button, the game button and the input panel are
            // hidden, and the list gets 20 dp of bottom padding.
            requestGiftView.setVisibility(View.GONE);
            enterGameView.setVisibility(View.GONE);
            inputView.setVisibility(View.GONE);
            messageList.getRecyclerView().setPadding(0, 0, 0, (int) ScreenUtil.dpToPx(20.0F));
        } else {
            // Otherwise the request-gift button is shown only to type-5 users, the input panel is
            // shown and the list padding returns to zero.
            if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                requestGiftView.setVisibility(View.VISIBLE);
            }
            inputView.setVisibility(View.VISIBLE);
            messageList.getRecyclerView().setPadding(0, 0, 0, 0);
        }
    }

    //标记消息已读
    private void markMessageRead(ChatMessage message) {
        // Only received messages not yet read change: both the list and the database status become
        // RECV_READED. Sent or already-read messages are left alone.
        if (message.direction == ChatDirection.RECV && message.status != ChatStatus.RECV_READED) {
            messageList.updateStatus(message.msgId, ChatStatus.RECV_READED, true);
            MessageDao.getInstance().updateStatus(message.msgId, -1, ChatStatus.RECV_READED);
        }
    }

    /**
     * Looks up the views and attaches click handlers; the lint suppression covers the touch
     * listener set on the RecyclerView.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindViews() {
        //获取控件引用
        headView = (ImageView) findViewById(R.id.head);
        nickView = (TextView) findViewById(R.id.nick);
        statusView = (ImageView) findViewById(R.id.status);
        inputView = (IMInputView) findViewById(R.id.inputView);
        messageList = (IMMessageList) findViewById(R.id.msgList);
        timerView = findViewById(R.id.timer);
        requestGiftView = findViewById(R.id.requestGift);
        enterGameView = findViewById(R.id.enterGame);
        anchorTaskView = findViewById(R.id.task);
        giftDynamicView = findViewById(R.id.giftDynamic);

        //设置控件逻辑
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        findViewById(R.id.head_layout).setOnClickListener(this::onHeadClick);
        findViewById(R.id.more).setOnClickListener(this::onMoreClick);
        findViewById(R.id.toolbar_layout).setOnClickListener(this::onToolbarClick);
        messageList.setOnClickListener(this::onMessageListClick);
        // The touch listener turns ACTION_UP into a click on the list, so resetInputMode still
        // runs when the RecyclerView handles the touch.
        messageList.getRecyclerView().setOnTouchListener(this::onMessageListTouch);
        //请求礼物
        if (StringUtils.isNotNull(AppPrefs.getInstance().getUserInfo())) {
            // Only type-5 users get the request-gift button and its handler.
            if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                requestGiftView.setVisibility(View.VISIBLE);
                requestGiftView.setOnClickListener(this::onRequestGiftClick);
            }
        }
        //注册限时宝石顶部悬浮条
        if (LimitedGemsHelper.getInstance().canShowGems()) {
            // When limited gems can be shown, the banner becomes visible with type 1000 and the
            // shared countdown starts; onLimitedGemsEvent receives its expiry.
            MobclickAgent.onEvent(SocialApplication.getInstance(), "gems_offer_banner_top_show");
            timerView.setVisibility(View.VISIBLE);
            timerView.setType(1000);
            LimitedGemsHelper.getInstance().startTimer();
        } else {
            timerView.setVisibility(View.GONE);
        }
        // Tapping the task view opens the bonus task explanation dialog; the header refresh that
        // follows runs once all views above are bound.
        anchorTaskView.setOnClickListener(this::onBonusTaskClick);
        //刷新头部信息，不加载消息列表
        refreshHeader(false);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onHeadClick(View v) {
        // Same destination as tapping the peer's avatar in the list, but reported with a different
        // source code.
        DetailsActivity.startDetailsWithAvatar(this, convId, targetUser.getAvatar());
        EventReporter.getInstance().reportClick("t_user_behavior", "e_view_profile", 1015, convId);
    }

    private void onMoreClick(View v) {
        showProfileMenu();
    }

    private void onToolbarClick(View v) {
        resetInputMode();
    }

    private void onMessageListClick(View v) {
        resetInputMode();
    }

    /**
     * Returning false leaves scrolling and item handling to the RecyclerView.
     */
    private boolean onMessageListTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            messageList.performClick();
        }
        return false;
    }

    private void onRequestGiftClick(View v) {
        // Opens the gift-request panel and dismisses either guide overlay if it was ever created.
        inputView.setInputType(IMInputView.IMInputType.GIFT_REQUEST);
        //关闭所有引导
        if (privatePicGuide != null) {
            privatePicGuide.dismiss();
        }
        if (giftGuide != null) {
            giftGuide.dismiss();
        }
    }

    private void onBonusTaskClick(View v) {
        // The explanation text is formatted with the bonus task reward rate under Locale.ENGLISH;
        // confirming only closes the dialog.
        MobclickAgent.onEvent(this, "bonus_tasks_taskdetail_click");
        CheckDialog dialog = CheckDialog.newInstance(getSupportFragmentManager(),
                String.format(Locale.ENGLISH, getString(R.string.task_cont_bonus_content), String.valueOf(AppPrefs.getInstance().getBonusTaskRewardRate())),
                getString(R.string.bonus_tasks), getString(R.string.chat_now), getString(R.string.dont_show_popup_text), true);
        dialog.setDefaultClickListener();
        dialog.setConfirmListener(v1 -> onBonusDialogConfirm(dialog, v1));
    }

    private static void onBonusDialogConfirm(CheckDialog dialog, View v) {
        dialog.dismissAllowingStateLoss();
    }

    //发送任务消息
    private void sendTaskTip(int type) {
        // Type 0 sends nothing. Otherwise a tip is sent at most once: an earlier SEND tip since
        // chatStats.startTime whose TipsType equals 100 + type counts as already shown. Example:
        // type 2 looks for TipsType 102.
        boolean show = false;
        if (type == 0) {
            return;
        }
        //检查是否已展示过
        List<ChatMessage> messages = MessageDao.getInstance().queryMessages(convId, ChatDirection.SEND,
                new ChatType[]{ChatType.TIPS}, chatStats.startTime, System.currentTimeMillis());
        for (ChatMessage message : messages) {
            if (message.extensionData instanceof TipsExtension && ((TipsExtension) message.extensionData).type == TipsType.valueOf(100 + type)) {
                show = true;
                break;
            }
        }
        // For type 2 only, a matching tip as the last message of the conversation also counts as
        // shown, even outside the time window.
        if (type == 2 && !show) {
            //失败检查最后一条消息是不是失败提示
            ChatMessage tipsMessage = MessageDao.getInstance().findLastMessage(convId);
            if (tipsMessage != null && tipsMessage.extensionData instanceof TipsExtension && ((TipsExtension) tipsMessage.extensionData).type == TipsType.valueOf(100 + type)) {
                show = true;
            }
        }
        // Each tip sent is also logged as a start, fail or success event for types 1, 2 and 3.
        if (!show) {
            IMManager.getInstance().sendTaskTips(convId, targetUser, type);
            if (type == 1) {
                MobclickAgent.onEvent(this, "bonus_tasks_start");
            } else if (type == 2) {
                MobclickAgent.onEvent(this, "bonus_tasks_fail");
            } else if (type == 3) {
                MobclickAgent.onEvent(this, "bonus_tasks_succ");
            }
        }
    }

    //刷新全民任务进度
    private void refreshTaskProgress() {
        // Once isFinished reports completion, reporting is cancelled, the task view hidden, the
        // tip for chatStats.tipType sent and the server report attempted.
        if (chatStats.isFinished(unreadCount, imageCount, voiceCount)) {
            BonusTaskReporter.getInstance().cancel();
            anchorTaskView.setVisibility(View.GONE);
            //显示对应tips
            sendTaskTip(chatStats.tipType);
            //显示弹窗
            showTaskDialog(true);
        }
    }

    private void showTaskDialog(boolean needWait) {
        // Reports only when chatStats.needReport() is true; when the report completes,
        // markTaskStateDone records the result.
        if (chatStats.needReport()) {
            //调用接口
            BonusTaskReporter.getInstance().reportBonusTask(convId, () -> markTaskStateDone(needWait));
        }
    }

    /**
     * Marks the task as reported and saves it. With needWait false the tip type is reset to 0,
     * which turns sendTaskTip into a no-op for it; true keeps the current tip type.
     */
    private void markTaskStateDone(boolean needWait) {
        //标记为已完成，不再显示弹窗
        chatStats.reported = true;
        chatStats.tipType = needWait ? chatStats.tipType : 0;
        TaskProgressDao.getInstance().save(chatStats);
    }

    //监听宝石过期事件
    @Subscribe
    public void onLimitedGemsEvent(RemainingTimeEvent event) {
        // This subscriber declares no thread mode, so EventBus calls it on the posting thread.
        // When the remaining time reaches zero or below, the row at position 1 is refreshed.
        if (event != null && event.getRemainingTime() <= 0) {
            messageList.refreshItem(1);
        }
    }

    //重置输入模式
    private void resetInputMode() {
        // Only the gift, gift-request and anchor gift panels are collapsed: VIP users return to
        // the common input and others to the blocked state. Any other input mode is left
        // unchanged.
        if (inputView.getInputType() == IMInputView.IMInputType.GIFT || inputView.getInputType() == IMInputView.IMInputType.GIFT_REQUEST || inputView.getInputType() == IMInputView.IMInputType.GIFT_ANCHOR) {
            if (isVip()) {
                inputView.setInputType(IMInputView.IMInputType.COMMON);
            } else {
                inputView.setBlock(ChatDirection.RECV);
            }
        }
    }

    //显示资料菜单
    private void showProfileMenu() {
        // The menu opens with the current block state of this conversation; its confirm button
        // leads to the report flow.
        PullBlackDialog dialog = PullBlackDialog.newInstance(getSupportFragmentManager(), convId, MessageManager.getInstance().isBlocked(convId));
        dialog.setConfirmListener(v -> onPullBlackConfirm(dialog, v));
        dialog.display();
    }

    private void onPullBlackConfirm(PullBlackDialog dialog, View v) {
        // The menu is dismissed before the report list opens.
        dialog.dismissAllowingStateLoss();
        //显示举报列表
        showReportDialog();
    }

    private void showReportDialog() {
        ReportSelectDialog dialog = ReportSelectDialog.newInstance(getSupportFragmentManager(), convId);
        dialog.setListener(v -> onReportOptionClick(dialog, v));
        dialog.display();
    }

    private void onReportOptionClick(ReportSelectDialog dialog, View v) {
        // Any report option opens the report details screen for this conversation, then closes the
        // list.
        ReportDetailsActivity.start(this, convId);
        dialog.dismissAllowingStateLoss();
    }

    //发送文本消息
    public void sendText(String content) {
        // Returns silently while sending is disabled.
        if (IMManager.getInstance().isSendDisabled()) return;
        IMManager.getInstance().send(MessageBuilder.create(convId).text(content)
                .build(), targetUser);
    }

    //发送图片消息
    public void sendImage(String path) {
        // Files above 10 * 1024 * 1024 = 10,485,760 bytes are rejected with a toast, before the
        // send-disabled check runs.
        if (FileUtil.getFileSize(path) > 10 * 1024 * 1024) {
            ToastUtils.makeText(IMSApplication.getContext(), "Max 10M", Toast.LENGTH_SHORT).show();
            return;
        }
        if (IMManager.getInstance().isSendDisabled()) return;
        // Type-5 users are asked whether to send the image as a paid private photo. Limit, price
        // and duration default to 100, 50 and 15000, and each is taken from config when config
        // exists.
        if (StringUtils.isNotNull(AppPrefs.getInstance().getUserInfo()) && AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            //主播发送私信图片
            int max = 100;
            int diamond = 50;
            int time = 15000;
            ConfigInfoResponse config = AppPrefs.getInstance().getConfigInfo();
            if (StringUtils.isNotNull(config)) {
                max = config.getPrivatePicMax();
            }
            if (StringUtils.isNotNull(config)) {
                diamond = config.getPrivatePicPrice();
            }
            if (StringUtils.isNotNull(config)) {
                time = config.getPrivatePicDuration();
            }
            // This message only feeds the dialog preview. Confirm builds a fresh private-photo
            // message, and cancel sends the image as a plain image instead.
            ChatMessage message = MessageBuilder.create(convId).privacyPicture(path, max, time, diamond).build();
            PrivacyPicSendDialog dialog = PrivacyPicSendDialog.newInstance(getSupportFragmentManager(), message, diamond).show();
            // Final copies are needed because the locals are reassigned above and are captured by
            // the lambda.
            int finalMax = max;
            int finalTime = time;
            int finalDiamond = diamond;
            dialog.setConfirmListener(v -> onSendDialogConfirm(dialog, path, finalMax, finalTime, finalDiamond, v));
            dialog.setCancelListener(v -> onSendDialogConfirm(dialog, path, v));
        } else {
            //发送普通图片
            IMManager.getInstance().send(MessageBuilder.create(convId).image(path)
                    .build(), targetUser, false);
        }
    }

    /**
     * Confirm path: sends the private photo with the same limit, duration and price the dialog
     * showed.
     */
    private void onSendDialogConfirm(PrivacyPicSendDialog dialog, String path, int maxCount, int expireTime, int diamond, View v) {
        dialog.dismiss();
        IMManager.getInstance().send(MessageBuilder.create(convId).privacyPicture(path, maxCount, expireTime, diamond)
                .build(), targetUser, false);
    }

    /**
     * Cancel path of the same dialog: the image is still sent, as an ordinary image.
     */
    private void onSendDialogConfirm(PrivacyPicSendDialog dialog, String path, View v) {
        dialog.dismiss();
        IMManager.getInstance().send(MessageBuilder.create(convId).image(path)
                .build(), targetUser, false);
    }

    //发送语音消息
    public void sendVoice(String path, int duration) {
        // path is the recorded file and duration its length, as the input panel passed them;
        // nothing is sent while sending is disabled.
        if (IMManager.getInstance().isSendDisabled()) return;
        IMManager.getInstance().send(MessageBuilder.create(convId).voice(path, duration)
                .build(), targetUser, false);
    }

    //发起媒体通话
    public void startMediaCall(IMMediaCallType type) {
        // Pushes navigation markers that depend on the call type, sets the static ImCallEvent tag
        // and posts an ImCallEvent for the call to be started elsewhere. VIDEO pushes both the
        // path and query markers, LIVE_VIDEO only the query marker, and every type pushes the page
        // and key markers.
        if (type == IMMediaCallType.VIDEO) {
            NavigationStacks.getInstance().pushPath("botchat");
        }
        if (type == IMMediaCallType.VIDEO || type == IMMediaCallType.LIVE_VIDEO) {
            NavigationStacks.getInstance().pushQuery("botchat");
        }
        NavigationStacks.getInstance().pushPage("vip_im_video");
        NavigationStacks.getInstance().pushKey("gems_im_video");
        // The tag is static, so it stays set for later ImCallEvent posts until some other code
        // changes it.
        ImCallEvent.TAG = "_chat";
        EventBus.getDefault().post(new ImCallEvent(convId, type.value(), targetUser, 10003));
    }

    public void sendGift(IMGiftBean gift) {
        // The gift scene depends on the caller's own user type: 5 sends with the anchor scene, any
        // other type with the normal scene.
        sendGiftWithScene(gift, AppPrefs.getInstance().getUserInfo().getUserType() == 5 ? GiftScene.ANCHOR_SEND_GIFT : GiftScene.NORMAL);
    }

    //按场景发送礼物
    public void sendGiftWithScene(IMGiftBean gift, GiftScene scene) {
        // GiftSender.create can return null, and then nothing is sent.
        GiftSender sender = GiftSender.create(this, inputView, giftDynamicView, convId, targetUser, gift, scene);
        if (sender != null) {
            sender.onSendClick();
        }
    }

    //打开私信图片
    public void onPrivacyPicClick(MsgImageEntity picture, int position, String msgId) {
        // Non-VIP users see the VIP screen. VIP users need the local balance to cover the price:
        // 120 gems against a 50-gem photo proceeds, 30 gems opens the pay screen. When the
        // unlock-confirmation preference is on, a dialog asks first.
        if (isVip()) {
            if (giftBalance >= picture.diamond) {
                if (AppPrefs.getInstance().isUnlockPrivacyPicDialog()) {
                    PrivacyPicUnlockDialog dialog = PrivacyPicUnlockDialog.newInstance(getSupportFragmentManager(), picture.diamond);
                    dialog.show();
                    dialog.setConfirmListener(v -> onUnlockConfirm(dialog, picture, position, msgId, v));
                } else {
                    unlockPrivacyPic(picture, position, msgId);
                }
            } else {
                ToastUtils2.showToast(1002);
                NavigationStacks.getInstance().pushKey("gems_anchor_photos");
                PayActivity.start(this);
            }
        } else {
            //打开VIP引导
            ToastUtils2.showToast(1001);
            SubscriptionActivity.startAtPosition(this, 1);
        }
    }

    private void onUnlockConfirm(PrivacyPicUnlockDialog dialog, MsgImageEntity picture, int position, String msgId, View v) {
        dialog.dismiss();
        unlockPrivacyPic(picture, position, msgId);
    }

    /**
     * Runs the unlock request on the IO scheduler with a fresh UUID and timestamp and delivers the
     * result on the main thread; the subscription handle is not kept.
     */
    public void unlockPrivacyPic(MsgImageEntity picture, int position, String msgId) {
        //发起解锁请求
        ApiClient.getInstance().unlockPic(UUID.randomUUID().toString(), System.currentTimeMillis(), convId, picture.fileId, msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((response) -> onUnlockResponse(picture, position, response), IMChatActivity::onUnlockError);
    }

    private void onUnlockResponse(MsgImageEntity picture, int position, BaseResponse result) throws Exception {
        // Any status other than 200 shows the failure toast and leaves the photo locked.
        if (result.getStatus() != 200) {
            ToastUtils2.showToast(1002);
            return;
        }
        //解锁成功，更新UI
        picture.status = 1;
        // The photo becomes unlocked at status 1 with the current time recorded, and its row is
        // redrawn.
        picture.unlockedTimestamp = System.currentTimeMillis();
        messageList.refreshItem(position);
        //扣减余额并更新
        giftBalance -= picture.diamond;
        // The balance drops locally without waiting for a profile refresh: 120 gems minus a 50-gem
        // photo shows 70.
        inputView.setGiftBalance(giftBalance);
        Map<String, Object> params = new HashMap<>();
        params.put("item_name", "private_photo");
        params.put("virtual_currency_name", "gem");
        params.put("value", String.valueOf(picture.diamond));
        FirebaseTracker.getInstance().logEvent("spend_virtual_currency", params);
    }

    private static void onUnlockError(Throwable thr) throws Exception {
        thr.printStackTrace();
        ToastUtils2.showToast(1002);
    }

    //显示翻译弹窗
    public void showTranslatePrompt(int price) {
        // VIP users are offered to buy translation at the given price, while others are offered
        // VIP instead; cancel only dismisses either dialog.
        if (isVip()) {
            CustomDialog dialog = CustomDialog.newInstance(getSupportFragmentManager(), true, false, getString(R.string.tips),
                    String.format(getString(R.string.translate_buy), price), getString(R.string.unlock_now), getString(R.string.tv_cancel));
            dialog.setDefaultClickListener();
            dialog.setCancelListener(v -> onTranslateCancelClick(dialog, v));
            dialog.setOkListener(v -> onTranslateBuyConfirm(dialog, price, v));
        } else {
            CustomDialog dialog = CustomDialog.newInstance(getSupportFragmentManager(), true, false, getString(R.string.tips),
                    getString(R.string.translate_vip), getString(R.string.get_vip), getString(R.string.tv_cancel));
            dialog.setDefaultClickListener();
            dialog.setCancelListener(v -> onVipPromptCancelClick(dialog, v));
            dialog.setOkListener(v -> onVipPromptConfirm(dialog, v));
        }
    }

    private static void onTranslateCancelClick(CustomDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onTranslateBuyConfirm(CustomDialog dialog, int price, View v) {
        // Reloads the balance from the stored profile before comparing, so gems bought elsewhere
        // count. Example: 40 gems against a price of 30 starts the purchase; 20 gems shows the
        // toast and opens the pay screen.
        dialog.dismiss();
        if (StringUtils.isNotNull(AppPrefs.getInstance().getUserInfo())) {
            giftBalance = AppPrefs.getInstance().getUserInfo().getGems();
            inputView.setGiftBalance(giftBalance);
        }
        //检查宝石余额是否足够
        if (giftBalance >= price) {
            //调用解锁接口
            ApiClient.getInstance().translateBuy(
                    UUID.randomUUID().toString(),
                    System.currentTimeMillis())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response) -> onTranslateBuyResponse(price, response), IMChatActivity::onTranslateBuyError);
        } else {
            ToastUtils2.showToast(1002);
            //余额不足，打开充值界面
            PayActivity.start(this);
        }
    }

    private void onTranslateBuyResponse(int price, BaseResponse result) throws Exception {
        // Success needs a non-null response whose data is true; the price is then taken off the
        // local balance and a success toast shown.
        if (CommonUtils.isNotNull(result) && (Boolean) result.getData()) {
            giftBalance -= price;
            inputView.setGiftBalance(giftBalance);
            ToastUtils2.showToast(false, ResourceUtils.getResources2().getString(R.string.translate_unlocked), R.drawable.icon_new_correct);
        } else {
            //购买失败
            ToastUtils2.showToast(1002);
        }
    }

    private static void onTranslateBuyError(Throwable thr) throws Exception {
        // Errors are printed and reported with the failure toast.
        thr.printStackTrace();
        ToastUtils2.showToast(1002);
    }

    private static void onVipPromptCancelClick(CustomDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onVipPromptConfirm(CustomDialog dialog, View v) {
        dialog.dismiss();
        // Opens the subscription screen at position 1, like the other VIP gates here.
        ToastUtils2.showToast(1001);
        //打开VIP购买页
        SubscriptionActivity.startAtPosition(this, 1);
    }

    //打开相机
    private void openCamera() {
        // Requests camera and storage permissions at runtime; when granted, the capture intent
        // starts with request code 1000.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(this::onCameraGranted)
                .onDenied(this::onCameraDenied)
                .start();
    }

    private void onCameraGranted(List<String> result) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new output Uri is made for each capture and kept in photoUri for onActivityResult.
        photoUri = FileUtil.createImageUri(this);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(takePictureIntent, 1000);
    }

    private void onCameraDenied(List<String> result) {
        ImLog.d("chat", "camera denied");
        // On denial the capture is still tried when PermissionCompat reports a special ROM with a
        // usable camera; otherwise nothing happens.
        if (PermissionCompat.isSpecialRom() && PermissionCompat.isCameraAvailable()) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoUri = FileUtil.createImageUri(this);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(takePictureIntent, 1000);
        }
    }

    //选择图片
    private void pickImage() {
        // Needs storage permissions, and a denial is ignored; the gallery result returns with
        // request code 1001.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(this::onGalleryGranted)
                .onDenied(IMChatActivity::onGalleryDenied)
                .start();
    }

    private void onGalleryGranted(List<String> result) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1001);
    }

    private static void onGalleryDenied(List<String> result) {
    }

    private void showAudioPicker() {
        // Shows the quick message dialog; a picked entry with non-empty content is trimmed and
        // sent as text.
        QuickMessageDialog dialog = QuickMessageDialog.show(getSupportFragmentManager());
        dialog.build();
        dialog.setListener((notice, pos) -> onAudioPicked(dialog, notice, pos));
    }

    private void onAudioPicked(QuickMessageDialog dialog, NoticeInfo notice, int pos) {
        // Empty entries, or a missing target user, only close the dialog.
        if (StringUtils.isNotEmpty(notice.content)) {
            if (targetUser != null) {
                sendText(notice.content.trim());
            }
        }
        dialog.dismiss();
    }

    //播放礼物动效
    private void playGiftEffect(IMGiftBean gift) {
        // Delegates to GiftSender to play the effect in giftDynamicView.
        GiftSender.playEffect(this, giftDynamicView, gift);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 1000:
                //图片相机拍照
                if (photoUri == null) {
                    return;
                }
                // imagePath is declared here, but its scope is the whole switch block, so case
                // 1001 assigns it without declaring it again.
                String imagePath = FileUtil.getPath(this, photoUri);
                if (StringUtils.isNotEmpty(imagePath)) {
                    ImLog.d("chat", "select path = " + imagePath);
                    sendImage(imagePath);
                }
                break;
            case 1001:
                //图片相册选择
                if (data != null && data.getData() != null) {
                    imagePath = FileUtil.getPath(this, data.getData());
                    ImLog.d("chat", "take path = " + imagePath);
                    if (StringUtils.isNotEmpty(imagePath)) {
                        sendImage(imagePath);
                    }
                }
                break;
        }
    }

    //判断是否是VIP
    private boolean isVip() {
        // Without a stored profile the user counts as non-VIP. Otherwise VIP means the user's own
        // vipStatus is 1 or the peer is of user type 2, so chats with type-2 peers pass every VIP
        // gate.
        if (StringUtils.isNull(AppPrefs.getInstance().getUserInfo())) {
            return false;
        }
        //自己是VIP，或对方用户类型为2
        return AppPrefs.getInstance().getUserInfo().getVipStatus() == 1 || (targetUser != null && targetUser.getUserType() == 2);
    }

    //检查vip
    private boolean checkVipAccess() {
        // Returns true when the caller must stop: the user is not VIP, so a toast is shown and the
        // subscription screen opens at position 1. Returns false for VIP users.
        if (!isVip()) {
            ToastUtils2.showToast(1001);
            SubscriptionActivity.startAtPosition(IMChatActivity.this, 1);
            return true;
        }
        return false;
    }

    //购买结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseResultEvent event) {
        // A successful purchase switches the input to common mode and re-evaluates VIP for the
        // list.
        if (event.isSuccess()) {
            inputView.setInputType(IMInputView.IMInputType.COMMON);
            messageList.setVip(isVip());
        }
    }

    //处理用户钱包更新消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // This subscriber receives every String posted on the default bus, including FINISH_LIVE
        // and EVENT_ME_UPDATE_USER_INFO posted by this class; only EVENT_USER_INFO_UPDATED is
        // handled, and it reloads the balance.
        if ("EVENT_USER_INFO_UPDATED".equals(event)) {
            //更新钻石余额
            if (StringUtils.isNotNull(AppPrefs.getInstance().getUserInfo())) {
                giftBalance = AppPrefs.getInstance().getUserInfo().getGems();
                inputView.setGiftBalance(giftBalance);
            }
        }
    }

    //处理会话信息变更
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo users) {
        // Peer profile updates from the bus are passed to the list; null events are ignored.
        if (StringUtils.isNotNull(users)) {
            messageList.updateConversation(users);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes to the front, pending chat notifications and the launcher
        // badge count are cleared.
        MessageManager.getInstance().clearNotification();
        ShortcutBadger.removeCount(getApplicationContext());
    }

    @Override
    public void finish() {
        // Before closing, posts a profile refresh request and the conversation id wrapped in a
        // LongHolder.
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
        EventBus.getDefault().post(new LongHolder(convId));
        // inputView is null when finish is called from onCreate before bindViews ran, hence the
        // check.
        if (inputView != null) {
            inputView.hideKeyboard();
        }
        // Any voice still playing is stopped so playback does not outlast the screen.
        if (VoicePlayer.currentPlayer != null && VoicePlayer.playing) {
            VoicePlayer.currentPlayer.stopVoice();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The listeners are removed and the bus unregistered before SHOW_ANCHOR_DIALOG is posted,
        // so this instance does not receive its own event.
        MessageManager.getInstance().removeChatListener(conversationListener);
        MessageManager.getInstance().removeCommandListener(commandListener);
        EventBus.getDefault().unregister(this);
        // Repeats the voice stop from finish, for a destroy that did not pass through finish.
        if (VoicePlayer.currentPlayer != null && VoicePlayer.playing) {
            VoicePlayer.currentPlayer.stopVoice();
        }
        EventBus.getDefault().post("SHOW_ANCHOR_DIALOG");
        super.onDestroy();
    }

    /**
     * Logs and starts the screen with the intent built by createIntent.
     */
    public static void start(Context context, long convId, @NonNull UserInfo user) {
        ImLog.d("chat", "start IMChatActivity");
        context.startActivity(createIntent(context, convId, user));
    }

    public static Intent createIntent(Context context, long convId, @NonNull UserInfo user) {
        Intent intent = new Intent(context, IMChatActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing chat screen on top of the stack through
        // onNewIntent instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A context that is not an activity needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // These extra keys must match the ones read in onCreate and onNewIntent.
        intent.putExtra("convId", convId);
        intent.putExtra("targetUser", user);
        return intent;
    }
}
