/*
 * Adapts the app to the IM library's NotificationProvider, so the library can ask the app for
 * device and push tokens, localized text for messages, calls and tips, the current call and
 * foreground state, uploads, gift, block and translation lookups, and analytics events. A single
 * lazily created instance holds the push tokens; the platform push handlers set them and IM code
 * reads them back through the getters. The network methods build a request with ApiClient, run it
 * on the RxJava io scheduler and hand results to the caller's callback on the Android main thread
 * through small static handlers. Errors are printed, and only some paths report them back to the
 * callback.
 */
package com.quabeno.live.ui.message;

import androidx.annotation.NonNull;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.analytics.AppsFlyerTracker;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.network.ApiClient;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.GemInfo;
import com.quabeno.live.network.request.RequestParams;
import com.quabeno.live.ui.limited.state.LimitedGemsHelper;
import com.quabeno.live.ui.message.bonus.BonusTaskReporter;
import com.quabeno.live.ui.register.bean.UploadResultBean;
import com.quabeno.live.ui.register.progress.ProgressRequestBody;
import com.quabeno.live.ui.register.progress.UploadProgressObserver;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.EventReporter;
import com.quabeno.live.util.LocationUtils;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.AppStateChecker;
import com.quabeno.live.zego.helper.ZGBaseHelper;
import com.quabeno.live.zego.ui.LiveActivity;
import com.quabeno.live.zego.ui.VideoCallActivity;
import com.quabeno.live.zego.ui.VoiceCallActivity;
import com.cloud.im.IMSApplication;
import com.cloud.im.core.IMManager;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.IMProgressCallback;
import com.cloud.im.http.model.IMFileBean;
import com.cloud.im.http.model.IMGiftList;
import com.cloud.im.http.model.IMImageBean;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.TipsType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.LikeExtension;
import com.cloud.im.socket.IMSTracker;
import com.cloud.im.socket.provider.NotificationProvider;
import com.cloud.im.util.DurationFormatter;
import com.cloud.im.util.IdGenerator;
import com.cloud.im.util.ImLog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NotificationHelper implements NotificationProvider {

    /**
     * Created on the first getInstance call and shared for the rest of the process.
     */
    private static NotificationHelper instance;

    /**
     * Holds the last token read from Firebase, and "" until getFcmToken has run or when Firebase
     * has none.
     */
    private String fcmToken = "";
    /**
     * Set from outside through setXiaomiToken and set to "" until then, so the getter never
     * returns null unless a caller passes null.
     */
    private String xiaomiToken = "";
    private String huaweiToken = "";

    private NotificationHelper() {
    }

    /**
     * The null check is repeated inside the class lock so that two threads racing on first use do
     * not both construct an instance.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    public void setXiaomiToken(String xiaomiToken) {
        this.xiaomiToken = xiaomiToken;
        ImLog.d("notify", "update xiaomi token: " + xiaomiToken);
        // Runs after the field is assigned, so the token is already stored when the IM manager is
        // told to refresh push tokens.
        IMManager.getInstance().updatePushTokens();
    }

    public void setHuaweiToken(String huaweiToken) {
        this.huaweiToken = huaweiToken;
        ImLog.d("notify", "update huawei token: " + huaweiToken);
        // Same order as setXiaomiToken: the token is stored first, then the IM manager is asked to
        // refresh push tokens.
        IMManager.getInstance().updatePushTokens();
    }

    @Override
    public String getDeviceId() {
        String deviceId = DisplayUtils.getDeviceId(SocialApplication.getInstance());
        ImLog.d("notify", "get device id: " + deviceId);
        return deviceId;
    }

    @Override
    public String getFcmToken() {
        // Reads the token again from Firebase on each call rather than trusting the cached field.
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        // Maps a null token to "" so that callers and the log line never see null.
        this.fcmToken = fcmToken == null ? "" : fcmToken;
        ImLog.d("notify", "get fcm token: " + this.fcmToken);
        return this.fcmToken;
    }

    @Override
    public String getXiaomiToken() {
        ImLog.d("notify", "get xiaomi token: " + xiaomiToken);
        return xiaomiToken;
    }

    @Override
    public String getHuaweiToken() {
        ImLog.d("notify", "get huawei token: " + huaweiToken);
        return huaweiToken;
    }

    @Override
    public String getMessageDescription(@NonNull ChatType type, ChatMessage message) {
        // Every branch returns a localized string from the application context; types not listed
        // fall through to the unknown-message text.
        switch (type) {
            case IMAGE:
                return SocialApplication.getInstance().getString(R.string.desc_image);
            case PRIVACY_PIC:
                return SocialApplication.getInstance().getString(R.string.desc_privacy_photo);
            case VOICE:
                return SocialApplication.getInstance().getString(R.string.desc_audio);
            case SAY_HI:
                return SocialApplication.getInstance().getString(R.string.desc_hi);
            case QUESTION:
                return SocialApplication.getInstance().getString(R.string.desc_question);
            case GUIDANCE:
            case ANCHOR_CHECK:
                return SocialApplication.getInstance().getString(R.string.desc_official);
            case GIFT:
            case GIFT_GLOBAL:
                return SocialApplication.getInstance().getString(R.string.desc_gift);
            case GIFT_REQUEST:
                return SocialApplication.getInstance().getString(R.string.desc_gift_request);
            case VIEW_PROFILE:
                return SocialApplication.getInstance().getString(R.string.desc_view);
            case VIEW_PRIVACY_PIC:
                return SocialApplication.getInstance().getString(R.string.desc_viewed_notification);
            case LIKE:
                // Prefixes the liker's nick only when the message carries a LikeExtension; with a
                // nick X the result is "X " followed by the liked-you text, otherwise the
                // liked-you text alone.
                if (message != null && message.extensionData instanceof LikeExtension) {
                    return String.format("%s %s", ((LikeExtension) message.extensionData).nick,
                            SocialApplication.getInstance().getString(R.string.desc_liked_you));
                } else {
                    return SocialApplication.getInstance().getString(R.string.desc_liked_you);
                }
            case RECALL:
                // For a recall the sender's fromNick goes before the recalled text, for example a
                // fromNick X gives "X " followed by that text; a null message gives the text
                // alone.
                if (message != null) {
                    return String.format("%s %s", message.fromNick,
                            SocialApplication.getInstance().getString(R.string.desc_recalled));
                } else {
                    return SocialApplication.getInstance().getString(R.string.desc_recalled);
                }
            default:
                return SocialApplication.getInstance().getString(R.string.desc_unknown);
        }
    }

    @Override
    public String getCallTypeDescription(@NonNull IMMediaCallType type) {
        // Media call types other than voice and video give an empty string.
        switch (type) {
            case VOICE:
                return SocialApplication.getInstance().getString(R.string.desc_voice_call);
            case VIDEO:
                return SocialApplication.getInstance().getString(R.string.desc_video_call);
            default:
                return "";
        }
    }

    /**
     * The outcome is described by msgType alone, for calls made and received alike.
     */
    @Override
    public String getCallStatusDescription(IMMediaCallType callType, IMMediaCallMsgType msgType,
                                           int callDuration, boolean isInitiator) {
        switch (msgType) {
            case CANCEL:
            case CANCEL_BY:
                return SocialApplication.getInstance().getString(R.string.media_call_cancelled);
            case DECLINE:
            case DECLINE_BY:
                return SocialApplication.getInstance().getString(R.string.media_call_declined);
            // A call nobody answered uses the same cancelled text as a cancelled call.
            case NOT_ANSWER:
            case NOT_ANSWER_BY:
                return SocialApplication.getInstance().getString(R.string.media_call_cancelled);
            case END:
                // Only a finished call shows a length; callDuration goes through DurationFormatter
                // and is appended right after the duration label.
                return SocialApplication.getInstance().getString(R.string.media_call_duration)
                        + DurationFormatter.format(callDuration);
            case FAILED:
                return SocialApplication.getInstance().getString(R.string.media_call_failed);
            case ONLINE:
                return SocialApplication.getInstance().getString(R.string.media_call_busy);
            default:
                return "";
        }
    }

    @Override
    public String getTipsDescription(TipsType tipsType) {
        switch (tipsType) {
            case BLOCKED:
                return IMSApplication.getContext().getString(R.string.tips_blocked);
            case ANCHOR_TASK_START:
                // Locale.ENGLISH keeps the formatted numbers in ASCII digits whatever the device
                // locale is.
                return String.format(Locale.ENGLISH,
                        IMSApplication.getContext().getString(R.string.anchor_task_start),
                        AppPrefs.getInstance().getBonusTaskTimeLimit() / (60 * 1000),
                        AppPrefs.getInstance().getBonusTaskRewardRate());
            case ANCHOR_TASK_EXPIRED:
                return IMSApplication.getContext().getString(R.string.anchor_task_expired);
            case ANCHOR_TASK_COMPLETED:
                return String.format(Locale.ENGLISH,
                        IMSApplication.getContext().getString(R.string.anchor_task_completed),
                        AppPrefs.getInstance().getBonusTaskRewardRate());
            default:
                return "";
        }
    }

    @Override
    public boolean isCallActive(boolean isIMLiving) {
        // A video or voice call screen counts as busy on its own. For the live screen the flag
        // decides: when isIMLiving is false, being on the live screen is enough, and when it is
        // true the stream must also be active. For example, isIMLiving true with inLiveScreen true
        // and streamActive false gives false unless a call screen is running.
        return VideoCallActivity.isVideoCallRunning
                || VoiceCallActivity.voiceCallRunning
                || (!isIMLiving && LiveActivity.inLiveScreen)
                || (isIMLiving && LiveActivity.inLiveScreen && LiveActivity.streamActive);
    }

    @Override
    public boolean isNotifyAllowed() {
        // Notifications are allowed only while the app is not in the foreground.
        return !AppStateChecker.isAppForeground();
    }

    @Override
    public void trackEvent(String tracker, String eventId, Map<String, String> properties) {
        // The tracker key picks the backend: "umeng", "af" or "fb". Any other key, including null,
        // sends nothing.
        if ("umeng".equals(tracker)) {
            if (properties != null) {
                // Only the Umeng path forwards the properties map; the AppsFlyer and Firebase
                // paths get the event id alone.
                MobclickAgent.onEvent(SocialApplication.getInstance(), eventId, properties);
            } else {
                MobclickAgent.onEvent(SocialApplication.getInstance(), eventId);
            }
        } else if ("af".equals(tracker)) {
            AppsFlyerTracker.getInstance().trackEvent(eventId);
        } else if ("fb".equals(tracker)) {
            FirebaseTracker.getInstance().trackEvent(eventId);
        }
    }

    @Override
    public void uploadImage(String filePath, IMHttpCallback<IMImageBean> callback,
                            IMProgressCallback progressCallback) {
        File file = new File(filePath);
        // The whole file becomes the body of the request; the File is not checked for existence
        // here.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // This observer only writes success, failure and progress values to the log.
        UploadProgressObserver<UploadResultBean> progressObserver = createUploadObserver();

        // Wraps the file body so the observer receives progress while the bytes are written.
        ProgressRequestBody progressRequestBody = new ProgressRequestBody<>(fileBody, progressObserver);

        String fileName = file.getName();
        try {
            // The name is URL-encoded as UTF-8 before it goes into the multipart header; if
            // encoding throws, the raw file name is kept.
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MultipartBody.Part fileBodyPart =
                MultipartBody.Part.createFormData("file", fileName, progressRequestBody);

        // Builds the timestamp and nonce from the stored login token; the same params object
        // configures the service and supplies the two header values.
        RequestParams params = RequestParams.create(AppPrefs.getInstance().getToken());
        ApiClient.getService(params).uploadImage(params.timestamp, params.nonce, fileBodyPart)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onImageUploaded(callback, response),
                        error -> onImageUploadFailed(callback, error)
                );
    }

    /**
     * Expects the response data to be the uploaded file's path as a String and wraps it in an
     * IMImageBean; any other data type makes the cast throw.
     */
    private static void onImageUploaded(IMHttpCallback<IMImageBean> callback,
                                        BaseResponse response) throws Exception {
        IMHttpEntity<IMImageBean> httpEntity = new IMHttpEntity<>();
        httpEntity.bean = new IMImageBean();
        httpEntity.bean.setPath((String) response.getData());
        if (callback != null) {
            callback.onSuccess(httpEntity);
        }
    }

    private static void onImageUploadFailed(IMHttpCallback<IMImageBean> callback,
                                            Throwable error) throws Exception {
        error.printStackTrace();
        if (callback != null) {
            // The error detail is only printed, so callers always get code 0 with empty strings.
            callback.onFailed(0, "", "");
        }
    }

    /**
     * Follows the same steps as uploadImage but calls the audio endpoint and answers with an
     * IMFileBean.
     */
    @Override
    public void uploadAudio(String filePath, IMHttpCallback<IMFileBean> callback,
                            IMProgressCallback progressCallback) {
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        UploadProgressObserver<UploadResultBean> progressObserver = createUploadObserver();

        ProgressRequestBody progressRequestBody = new ProgressRequestBody<>(fileBody, progressObserver);

        String fileName = file.getName();
        try {
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MultipartBody.Part fileBodyPart =
                MultipartBody.Part.createFormData("file", fileName, progressRequestBody);

        RequestParams params = RequestParams.create(AppPrefs.getInstance().getToken());
        ApiClient.getService(params).uploadAudio(params.timestamp, params.nonce, fileBodyPart)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onAudioUploaded(callback, response),
                        error -> onAudioUploadFailed(callback, error)
                );
    }

    private static void onAudioUploaded(IMHttpCallback<IMFileBean> callback,
                                        BaseResponse response) throws Exception {
        IMHttpEntity<IMFileBean> httpEntity = new IMHttpEntity<>();
        httpEntity.bean = new IMFileBean();
        // As with images, the response data is cast to a String path.
        httpEntity.bean.setPath((String) response.getData());
        if (callback != null) {
            callback.onSuccess(httpEntity);
        }
    }

    private static void onAudioUploadFailed(IMHttpCallback<IMFileBean> callback,
                                            Throwable error) throws Exception {
        error.printStackTrace();
        if (callback != null) {
            // Callers get the same fixed code 0 with empty strings; the cause appears only in the
            // printed stack trace.
            callback.onFailed(0, "", "");
        }
    }

    /**
     * A new observer is made for each upload, so no progress state is shared between concurrent
     * uploads.
     */
    private UploadProgressObserver<UploadResultBean> createUploadObserver() {
        return new UploadProgressObserver<UploadResultBean>() {
            @Override
            public void onSuccess(UploadResultBean uploadResultBean) {
                LogUtils.log("RxProgressObserver", uploadResultBean.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable) {
                LogUtils.log("onFailure", throwable.getMessage());
            }

            @Override
            public void onProgress(int progress) {
                LogUtils.logValue("onProgress", progress);
            }
        };
    }

    @Override
    public void loadGiftList(NotificationProvider.GiftListCallback callback) {
        // A random UUID and the current time in milliseconds are sent with each request, so every
        // call carries its own id and timestamp.
        ApiClient.getService().requestGiftChatList(
                UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> deliverGiftList(callback, response),
                        error -> logGiftListError(error)
                );
    }

    private static void deliverGiftList(NotificationProvider.GiftListCallback callback,
                                        BaseResponse response) throws Exception {
        if (callback != null && CommonUtils.isNotNull(response)) {
            // Casts the data to IMGiftList and passes its list on; the callback runs only when a
            // callback exists and the response passes CommonUtils.isNotNull.
            callback.onGiftListLoaded(((IMGiftList) response.getData()).getGiftList());
        }
    }

    private static void logGiftListError(Throwable error) throws Exception {
        error.printStackTrace();
    }

    @Override
    public void loadBlackList(long sessionId, NotificationProvider.BlackListCallback callback) {
        // Sends the session id with a fresh UUID and timestamp; as with the gift list, a failed
        // request is only printed.
        ApiClient.getService().requestBlackList(
                UUID.randomUUID().toString(), System.currentTimeMillis(), sessionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> deliverBlackList(callback, response),
                        error -> logBlackListError(error)
                );
    }

    private static void deliverBlackList(NotificationProvider.BlackListCallback callback,
                                         BaseResponse response) throws Exception {
        if (callback != null && CommonUtils.isNotNull(response)) {
            // The data goes to the callback as a raw List with no check of its element type.
            callback.onBlackListLoaded((List) response.getData());
        }
    }

    private static void logBlackListError(Throwable error) throws Exception {
        error.printStackTrace();
    }

    @Override
    public void translate(String item, int type, NotificationProvider.TranslateCallback callback) {
        // The device language is sent so the server can translate item into it.
        String language = LocationUtils.getDeviceLanguage();
        ImLog.i("device", "language: " + language);
        ApiClient.getService().translate(
                UUID.randomUUID().toString(), System.currentTimeMillis(), language, item, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> deliverTranslation(callback, response),
                        error -> onTranslationFailed(callback, error)
                );
    }

    private static void deliverTranslation(NotificationProvider.TranslateCallback callback,
                                           BaseResponse response) throws Exception {
        if (callback != null) {
            // A zero code means the text was translated; any other code is handed back as is.
            if (CommonUtils.isNotNull(response) && ((GemInfo) response.getData()).getGems() == 0) {
                callback.onTranslated(((GemInfo) response.getData()).getText());
            } else {
                callback.onFailed(((GemInfo) response.getData()).getGems());
            }
        }
    }

    private static void onTranslationFailed(NotificationProvider.TranslateCallback callback,
                                            Throwable error) throws Exception {
        error.printStackTrace();
        if (callback != null) {
            // A failed network call is reported with code 0, the same value that means success in
            // deliverTranslation.
            callback.onFailed(0);
        }
    }

    @Override
    public boolean isRestricted() {
        // True when either helper is active: LimitedGemsHelper can show gems, or a bonus task
        // report is in progress.
        return LimitedGemsHelper.getInstance().canShowGems()
                || BonusTaskReporter.getInstance().isReporting();
    }

    @Override
    public boolean isZegoInitialized() {
        // Any ZGBaseHelper state other than InitSuccessState counts as not initialized.
        return ZGBaseHelper.getInstance().getState() == ZGBaseHelper.ZGBaseState.InitSuccessState;
    }

    @Override
    public void reportCallTrace(IMSTracker tracker, IMSTracker.IMState state, IMSTracker.ZGState zgPullState) {
        // Flattens the call tracker, the IM connection state and the ZG pull state into one map,
        // with a fresh id from IdGenerator for each report.
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", IdGenerator.generate());
        map.put("roomId", tracker.getRoomId());
        map.put("reporterUid", tracker.getReporterUid());
        map.put("fromUid", tracker.getFromUid());
        map.put("toUid", tracker.getToUid());
        map.put("type", tracker.getType());
        map.put("step", tracker.getStep());
        map.put("connectTime", tracker.getConnectTime());
        map.put("finishTime", tracker.getFinishTime());
        map.put("videoDuration", tracker.getVideoDuration());
        map.put("finishReason", tracker.getFinishReason());
        map.put("liveId", tracker.getLiveId());
        map.put("liveStartTime", tracker.getLiveStartTime());
        map.put("liveEndTime", tracker.getLiveEndTime());
        map.put("liveDuration", tracker.getLiveDuration());
        map.put("isIMLiving", state.isIMLiving);
        map.put("lastReConnectTime", state.lastReConnectTime);
        map.put("lastHeartBeatReqTime", state.lastHeartBeatReqTime);
        map.put("lastHeartBeatRspTime", state.lastHeartBeatRspTime);
        map.put("lastPermissionReqTime", state.lastPermissionReqTime);
        map.put("lastPermissionRspTime", state.lastPermissionRspTime);
        map.put("lastLiveHeartReqTime", state.lastLiveHeartReqTime);
        map.put("lastLiveHeartRspTime", state.lastLiveHeartRspTime);
        map.put("isZGLiving", zgPullState.isZGLiving);
        map.put("zgLoginError", zgPullState.zgLoginError);
        map.put("zgPushError", zgPullState.zgPushError);
        map.put("zgPullError", zgPullState.zgPullError);
        // Sends the map as event e_media_call under the name t_media_call_behavior.
        EventReporter.getInstance().reportEvent("t_media_call_behavior", "e_media_call", map);
    }

    @Override
    public int getChannelId() {
        // Always returns 0, whatever the call.
        return 0;
    }
}
