/*
 * Fluent builder around one ChatMessage. create sets the conversation; each content method
 * overwrites msgType and, for media and gifts, the extension entity, so the last one called
 * decides the kind. build returns that same instance, not a copy, so using the builder after build
 * changes the returned message.
 */
package com.cloud.im;

import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.GiftExtensionData;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgImageEntity;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.model.newmsg.MsgVoiceEntity;

/**
 * Builds a chat message to a conversation: MessageBuilder.create(convId).text("hi").build().
 */
public class MessageBuilder {

    private final ChatMessage message = new ChatMessage();

    private MessageBuilder(long convId) {
        message.convId = convId;
    }

    public static MessageBuilder create(long convId) {
        return new MessageBuilder(convId);
    }

    public MessageBuilder text(String text) {
        message.msgType = ChatType.TEXT;
        message.content = text;
        return this;
    }

    /**
     * Only the local file path is recorded; no other field of the picture entity is set here.
     */
    public MessageBuilder image(String path) {
        MsgPictureEntity picture = new MsgPictureEntity();
        picture.localPath = path;
        message.msgType = ChatType.IMAGE;
        message.extensionData = picture;
        return this;
    }

    /** A private picture that up to maxCount users may unlock for diamond gems, each for expireTime ms. */
    public MessageBuilder privacyPicture(String path, int maxCount, int expireTime, int diamond) {
        MsgImageEntity picture = new MsgImageEntity();
        picture.localPath = path;
        picture.diamond = diamond;
        picture.maxCount = maxCount;
        picture.expire = expireTime;
        message.msgType = ChatType.PRIVACY_PIC;
        message.extensionData = picture;
        return this;
    }

    /** A voice of duration seconds. */
    public MessageBuilder voice(String path, int duration) {
        MsgVoiceEntity voice = new MsgVoiceEntity();
        voice.localPath = path;
        voice.duration = duration;
        message.msgType = ChatType.VOICE;
        message.extensionData = voice;
        return this;
    }

    public MessageBuilder sayHi() {
        message.msgType = ChatType.SAY_HI;
        return this;
    }

    /**
     * The gift must be non-null. Its id, image, diamond value and effect are copied into the
     * entity together with the count, scene and sender.
     */
    public MessageBuilder gift(IMGiftBean gift, GiftScene scene, int num, UserInfo sender) {
        MsgGiftEntity entity = new MsgGiftEntity();
        entity.id = gift.getId();
        entity.image = gift.getImage();
        entity.diamond = gift.getDiamond();
        entity.effect = gift.getEffect();
        entity.num = num;
        entity.scene = scene;
        entity.userInfo = sender;
        // Example: getGlobal 1 gives GIFT_GLOBAL; 0 or any other value gives GIFT.
        message.msgType = gift.getGlobal() == 1 ? ChatType.GIFT_GLOBAL : ChatType.GIFT;
        message.extensionData = entity;
        return this;
    }

    /**
     * Unlike gift, this keeps the global flag and effectMd5 in the data instead of choosing a type
     * from them, and it carries no count, scene or sender.
     */
    public MessageBuilder giftRequest(IMGiftBean gift) {
        GiftExtensionData data = new GiftExtensionData();
        data.id = gift.getId();
        data.image = gift.getImage();
        data.diamond = gift.getDiamond();
        data.effect = gift.getEffect();
        data.effectMd5 = gift.getEffectMd5();
        data.global = gift.getGlobal();
        message.msgType = ChatType.GIFT_REQUEST;
        message.extensionData = data;
        return this;
    }

    /**
     * MessageManager.send later fills in any missing id and timestamp, and sets the sender,
     * direction and status on this same object.
     */
    public ChatMessage build() {
        return message;
    }
}
