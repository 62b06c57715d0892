package com.cloud.im.socket.provider;

import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMProgressCallback;
import com.cloud.im.http.model.IMFileBean;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.http.model.IMImageBean;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.TipsType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.socket.IMSTracker;

import java.util.List;
import java.util.Map;

/**
 * What the IM core needs from the app: push tokens, texts for messages, calls and tips, call
 * state, uploads, gift and block lists, translation and reports.
 */
public interface NotificationProvider {

    String getDeviceId();

    String getFcmToken();

    String getXiaomiToken();

    String getHuaweiToken();

    String getMessageDescription(ChatType type, ChatMessage message);

    String getCallTypeDescription(IMMediaCallType type);

    String getCallStatusDescription(IMMediaCallType callType, IMMediaCallMsgType msgType, int callDuration, boolean isInitiator);

    String getTipsDescription(TipsType tipsType);

    boolean isCallActive(boolean isIMLiving);

    boolean isNotifyAllowed();

    void trackEvent(String tracker, String eventId, Map<String, String> properties);

    void uploadImage(String filePath, IMHttpCallback<IMImageBean> callback, IMProgressCallback progressCallback);

    void uploadAudio(String filePath, IMHttpCallback<IMFileBean> callback, IMProgressCallback progressCallback);

    void loadGiftList(GiftListCallback callback);

    void loadBlackList(long sessionId, BlackListCallback callback);

    void translate(String item, int type, TranslateCallback callback);

    boolean isRestricted();

    boolean isZegoInitialized();

    void reportCallTrace(IMSTracker tracker, IMSTracker.IMState state, IMSTracker.ZGState zgState);

    int getChannelId();

    interface GiftListCallback {
        void onGiftsLoaded(List<IMGiftBean> gifts);

        default void onGiftListLoaded(List<IMGiftBean> gifts) {
            onGiftsLoaded(gifts);
        }
    }

    interface BlackListCallback {
        void onBlackListLoaded(List uins);
    }

    interface TranslateCallback {
        void onTranslated(String text);

        void onFailed(int code);
    }
}
