/*
 * Adds gift sending and push-token reporting to the base IM manager. getInstance casts the base
 * singleton, so it works only when the base holds an instance of this subclass; any other instance
 * throws ClassCastException. Each gift call builds a message for targetId with MessageBuilder and
 * passes it to the inherited send. The conversation goes with it as a UserInfo, or as null for any
 * other IMUserInfo kind.
 */
package com.cloud.im.core;

import com.cloud.im.MessageBuilder;
import com.cloud.im.MessageManager;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.IMUserInfo;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.socket.provider.NotificationProvider;
import com.google.gson.JsonObject;

/**
 * The IM manager with gifts and push tokens; the same one instance as
 * com.cloud.im.manager.IMManager.getInstance().
 */
public class IMManager extends com.cloud.im.manager.IMManager {

    public IMManager() {
    }

    public static IMManager getInstance() {
        return (IMManager) com.cloud.im.manager.IMManager.getInstance();
    }

    /** Whether the peer of the open chat is blocked. */
    public boolean isBlocked() {
        // Here, blocked and send-disabled are the same inherited flag.
        return isSendDisabled();
    }

    /** Sends the device's push tokens to the IM server, when connected. */
    public void updatePushTokens() {
        NotificationProvider provider = MessageManager.getInstance().provider();
        // Without a provider there are no tokens to report, so the call does nothing.
        if (provider == null) {
            return;
        }
        // One frame carries the device id, the token of each push vendor and the channel id.
        JsonObject frame = new JsonObject();
        frame.addProperty("t", "push");
        frame.addProperty("deviceId", provider.getDeviceId());
        frame.addProperty("fcm", provider.getFcmToken());
        frame.addProperty("xiaomi", provider.getXiaomiToken());
        frame.addProperty("huawei", provider.getHuaweiToken());
        frame.addProperty("channel", provider.getChannelId());
        MessageManager.getInstance().sendFrame(frame);
    }

    /** Asks the peer for this gift. */
    public void sendGiftRequest(long targetId, IMUserInfo conversation, IMGiftBean gift, GiftScene scene) {
        // The scene is not used for a request; only the gift goes into the message.
        send(MessageBuilder.create(targetId).giftRequest(gift).build(), asUser(conversation));
    }

    /** Sends num of a gift the peer asked for. */
    public void sendConfirmedGift(long targetId, IMUserInfo conversation, IMGiftBean gift, GiftScene scene, int num) {
        // Sends exactly what sendGift sends; confirming adds nothing to the message.
        sendGift(targetId, conversation, gift, scene, num);
    }

    public void sendGift(long targetId, IMUserInfo conversation, IMGiftBean gift, GiftScene scene, int num) {
        send(MessageBuilder.create(targetId).gift(gift, scene, num, MessageManager.getInstance().getUserInfo()).build(),
                asUser(conversation));
    }

    private static UserInfo asUser(IMUserInfo user) {
        // Null and other IMUserInfo kinds both become null, because instanceof is false for null.
        return user instanceof UserInfo ? (UserInfo) user : null;
    }
}
