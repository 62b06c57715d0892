/*
 * Holds app-wide settings parsed from a JSON configuration response: feature switches, prices,
 * fees, limits and a free-form string map. No field carries @SerializedName, so under Gson's
 * default naming each JSON key must match the field name exactly. Fields with initializers keep
 * those values when a key is absent, because Gson builds the object through its implicit
 * no-argument constructor; an explicit zero in the JSON overwrites them. There are no setters, so
 * values change only through deserialization. A few private-photo getters substitute fallbacks for
 * non-positive values, and every other getter returns the stored value as received.
 */
package com.quabeno.live.network.bean;

import java.io.Serializable;
import java.util.Map;

public class ConfigInfoResponse implements Serializable {

    private int beckoningUpperLimit;

    private long reward;
    /**
     * Arbitrary key/value settings. This has no initializer, so it stays null when the response
     * has no properties key, and callers of getProperties must check for null.
     */
    private Map<String, String> properties;
    private int currencyType;
    /** 1: each call's stream is also pushed to a relay target before publishing. */
    private int publishMode;

    private boolean isOpenMessagebar;

    private boolean isOpenRich;

    public Map<String, String> getProperties() {
        return properties;
    }

    public int getPublishMode() {
        return publishMode;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    /**
     * Defaults to 15000 when the key is missing. getViewPrivacyImageExpire and
     * getPrivatePicDuration each apply their own fallback when the stored value is not positive.
     */
    private int viewPrivacyImageExpire = 15000;
    private int viewPrivacyImagePrice = 100;
    private int viewPrivacyImageCoinPrice = 50;
    /**
     * 获得的奖励
     */
    public long getReward() {
        return reward;
    }
    /**
     * 一个金币的价格
     */
    private int price = 0;

    /**
     * 是否 uploadLog
     */
    private int uploadLog = 0;


    /**
     * 是否游戏用户  1 是  0 不是
     */
    private int isGameUser = 0;

    /**
     * 是否开启小猫游戏 0.关闭  1.开启
     */
    private int isOpenCatGame = 0;
    /**
     * 小猫游戏url
     */
    private String catGameUrl = "";

    /**
     * 竖版
     */
    private String catGameBannerUrl = "";
    /**
     * 3.单屏幕连接
     * 2.用户规则
     * 1.主播规则
     */
    private int shieldStatus = 2;
    /**
     * 是否新的语音房
     */
    private int isOpenAudioRoom = 1;
    /**
     * 新语音房 砖石有效天数
     */
    private int audioRoomValid = 5;
    /**
     * 新语音房 坐下游戏消耗砖石
     */
    private int audioRoomSitdownFee = 100;
    /**
     * 新语音房 续签消耗砖石
     */
    private int audioRoomRenewFee = 80;
    /**
     * 新语音房 抢麦额外消耗砖石
     */
    private int audioRoomGrabSeatFee = 200;
    /**
     * 是否开启折扣
     */
    private int isOpenDiscount = 0;
    /**
     * 是否开启提速率 0-关闭; 1-开启
     */
    private int isOpenCdn = 0;
    /**
     * 提现金额的最低要求（钻石个数）
     */
    private int gemsLimit = 100;

    /**
     * 主播等级开关
     */
    private int anchorLevel;
    private int levelUpStatus;


    /**
     * 是否开启直播匹配开关 0.关闭 1.开启
     */
    private int isOpenLivingMatch;

    /**
     * 直播匹配 ab 测试字段 0:旧;1：新;2:中转
     */
    private int livingMatchAbTest;

    /**
     * Defaults to 0 when the key is absent. Unlike the view-privacy prices, this getter has no
     * fallback.
     */
    public int getPrice() {
        return price;
    }

    public int getIsOpenAudioRoom() {
        return isOpenAudioRoom;
    }

    /**
     * Returns 2 unless the response overrides it.
     */
    public int getShieldStatus() {
        return shieldStatus;
    }

    public int getViewPrivacyImageExpire() {
        // Returns the configured value if it is positive, otherwise 1500. For example, a response
        // carrying 0 yields 1500, while a missing key keeps the 15000 initializer and returns
        // that.
        return viewPrivacyImageExpire > 0 ?viewPrivacyImageExpire : 1500;
    }

    public int getViewPrivacyImagePrice() {
        // Zero or negative falls back to 100, the same as the field's initializer, so this getter
        // always returns a positive price.
        return viewPrivacyImagePrice > 0 ? viewPrivacyImagePrice : 100;
    }

    public int getViewPrivacyImageCoinPrice() {
        // Non-positive values fall back to 50, matching the initializer, so the result is always
        // positive.
        return viewPrivacyImageCoinPrice > 0 ? viewPrivacyImageCoinPrice : 50;
    }

    public String getCatGameUrl() {
        return catGameUrl;
    }

    public String getCatGameBannerUrl() {
        return catGameBannerUrl;
    }

    public int getAudioRoomValid() {
        return audioRoomValid;
    }

    public int getAudioRoomSitdownFee() {
        return audioRoomSitdownFee;
    }

    public int getAudioRoomRenewFee() {
        return audioRoomRenewFee;
    }

    public int getAudioRoomGrabSeatFee() {
        return audioRoomGrabSeatFee;
    }

    public int getIsOpenDiscount() {
        return isOpenDiscount;
    }

    public int getIsOpenCdn() {
        return isOpenCdn;
    }

    public int getGemsLimit() {
        return gemsLimit;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public int getLevelUpStatus() {
        return levelUpStatus;
    }

    public int getIsGameUser() {
        return isGameUser;
    }

    public int getUploadLog() {
        return uploadLog;
    }

    public int getIsOpenLivingMatch() {
        return isOpenLivingMatch;
    }
    public int getLivingMatchAbTest() {
        return livingMatchAbTest;
    }

    public boolean getIsOpenMessagebar() {
        return isOpenMessagebar;
    }

    @Override
    public String toString() {
        // Prints the view-privacy, price, game, audio-room and level settings. properties,
        // publishMode, currencyType, reward and the flags declared after this method are not
        // included.
        return "ConfigInfoResponse{" +
                "viewPrivacyImageExpire=" + viewPrivacyImageExpire +
                ", viewPrivacyImagePrice=" + viewPrivacyImagePrice +
                ", viewPrivacyImageCoinPrice=" + viewPrivacyImageCoinPrice +
                ", price=" + price +
                ", isGameUser=" + isGameUser +
                ", isOpenCatGame=" + isOpenCatGame +
                ", catGameUrl='" + catGameUrl + '\'' +
                ", catGameBannerUrl='" + catGameBannerUrl + '\'' +
                ", shieldStatus=" + shieldStatus +
                ", isOpenAudioRoom=" + isOpenAudioRoom +
                ", audioRoomValid=" + audioRoomValid +
                ", audioRoomSitdownFee=" + audioRoomSitdownFee +
                ", audioRoomRenewFee=" + audioRoomRenewFee +
                ", audioRoomGrabSeatFee=" + audioRoomGrabSeatFee +
                ", isOpenDiscount=" + isOpenDiscount +
                ", isOpenCdn=" + isOpenCdn +
                ", gemsLimit=" + gemsLimit +
                ", anchorLevel=" + anchorLevel +
                ", levelUpStatus=" + levelUpStatus +
                '}';
    }

    /** 1 turns the limited-time gems offer on. */
    private int limitedGemsSwitch;
    /** 1 turns ads off for everyone. */
    private int noAds;

    public int getLimitedGemsSwitch() {
        return limitedGemsSwitch;
    }

    public int getNoAds() {
        return noAds;
    }

    /** 2: hosts are invited to live video from profiles. */
    private int openMode;
    /** 2: chats with hosts are offered in the messages tab. */
    private int featureMode;
    /** Hosts online now, shown in the messages tab. */
    private int onlineCount;
    /** How many times a private photo may be viewed. */
    private int viewPrivacyImageMax = 100;

    public int getOpenMode() {
        return openMode;
    }

    public int getFeatureMode() {
        return featureMode;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    /**
     * Returns the raw viewPrivacyImagePrice without the fallback that getViewPrivacyImagePrice
     * applies, so a non-positive value from the response comes through unchanged.
     */
    public int getPrivatePicPrice() {
        return viewPrivacyImagePrice;
    }

    /**
     * Defaults to 100 when the response omits the key. It is returned without any lower-bound
     * check.
     */
    public int getPrivatePicMax() {
        return viewPrivacyImageMax;
    }

    public int getPrivatePicDuration() {
        // Uses the same positivity check as getViewPrivacyImageExpire but falls back to 15000. A
        // response value of 0 gives 15000 here and 1500 there.
        return viewPrivacyImageExpire > 0 ? viewPrivacyImageExpire : 15000;
    }
}
