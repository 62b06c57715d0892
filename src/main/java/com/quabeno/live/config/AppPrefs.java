/*
 * Holds the app's persisted settings, counters and cached server objects behind one process-wide
 * instance. Each accessor maps to a fixed key through the put/get helpers inherited from
 * PrefsBase, and most members are plain typed read/write pairs that return a default when the key
 * is unset. Larger objects (user, banner, config, file info) go through saveObject and are also
 * kept in a field cache, so every read after the first comes from memory. Lists are stored as Gson
 * JSON strings. When an in-memory AdConfig is set, its values take precedence in the ad getters,
 * and checkDailyReset zeroes the per-day counters when the calendar day changes.
 */
package com.quabeno.live.config;

import android.text.TextUtils;

import com.quabeno.live.SocialApplication;
import com.quabeno.live.helper.GiftSender;
import com.quabeno.live.network.bean.AdConfig;
import com.quabeno.live.network.bean.Banner;
import com.quabeno.live.network.bean.ConfigInfoResponse;
import com.quabeno.live.network.bean.CountryResponse;
import com.quabeno.live.ui.home.FileInfoBean;
import com.quabeno.live.ui.me.bean.UserBean;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.util.video.LocationVideoFile;
import com.cloud.im.log.ImLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class AppPrefs extends PrefsBase {

    /**
     * Index-aligned with LANGUAGE_CODES: the display name at position i belongs to the code at the
     * same position, so both lists must keep ten entries in the same order. Arrays.asList returns
     * fixed-size lists, so set works but add and remove throw.
     */
    public static List<String> LANGUAGE_NAMES = Arrays.asList("English", "हिन्दी",
            "Hindi English", "العربية", "Indonesia", "Türkçe", "Việt nam", "繁體中文",
            "Português", "Español");
    /**
     * Codes mix bare languages such as "en" and "ar" with language_region forms. For example,
     * index 2 pairs "Hindi English" with "en_IN", which is a different code from "en" at index 0.
     */
    public static List<String> LANGUAGE_CODES = Arrays.asList("en", "hi_IN",
            "en_IN", "ar", "in_ID", "tr_TR", "vi_VN", "zh_TW", "pt_PT", "es_ES");

    /**
     * The single instance is created eagerly. The private constructor stops other code from
     * opening a second wrapper, and every accessor below reads and writes the preference file
     * named here.
     */
    private static final AppPrefs INSTANCE = new AppPrefs(
            "com.quabeno.live.DEVICE_PREF_HELPER");
    /**
     * Memory cache for the objects saved through saveObject. Each field is filled by its setter,
     * or lazily by its getter, and stays until the process ends or the setter replaces it.
     */
    UserInfo userInfo;
    Banner splashBannerInfo;
    ConfigInfoResponse configInfo;
    FileInfoBean fileInfo;
    UserBean.UserBeanCallback versionInfo;
    /**
     * Held only in memory and never saved. When non-null, its values take precedence in every ad
     * getter that checks it, so stored ad values are read only while no config has been set
     * through setAdRates.
     */
    AdConfig adRates;

    public static AppPrefs getInstance() {
        return INSTANCE;
    }

    private AppPrefs(String prefName) {
        super(prefName);
    }

    public void setLiveShowTime(long liveShowTime){
        putLong("key_is_show_live", liveShowTime);
    }

    public void setAnnouncementId(int announcementId) {
        putInt("ANNOUNCEMENT_ID", announcementId);
    }

    public int getAnnouncementId(){
        return getInt("ANNOUNCEMENT_ID",0);
    }

    public void setSplashHome(boolean splashHome){
        putBoolean("splash_home", splashHome);
    }

    public void setShowUpdateDialog(boolean flag) {
        putBoolean("key_show_update_dialog", flag);
    }

    public void setDescription(String description) {
        putString("KEY_DESCRIPTION", description);
    }

    public boolean isShowUpdateDialog() {
        return getBoolean("key_show_update_dialog", false);
    }

    public void setCountryId(String countryId) {
        putString("country_id", countryId);
    }

    public String getCountryId() {
        return getString("country_id", "");
    }

    public void setShowQuickCall(boolean showQuickCall) {
        putBoolean("show_quick_call", showQuickCall);
    }

    public boolean isShowQuickCall() {
        return getBoolean("show_quick_call", false);
    }

    public void setShowFastCall(boolean showFastCall) {
        putBoolean("show_fast_call", showFastCall);
    }

    public boolean isShowFastCall() {
        return getBoolean("show_fast_call", false);
    }

    public void setAppsFlyerId(String appflyerId) {
        putString("key_appflyer_id", appflyerId);
    }

    public String getAppsFlyerId() {
        return getString("key_appflyer_id", "");
    }

    public void setShowRate(int times) {
        putInt("key_show_rate", times);
    }

    public int getShowRate() {
        return getInt("key_show_rate", 0);
    }
    public void setShowRateVip(int values) {
        putInt("key_show_rate_vip", values);
    }
    public int getShowRateVip() {
        return getInt("key_show_rate_vip", 0);
    }

    public void setShowRateVipEnabled(boolean values) {
        putBoolean("key_show_rate_vip_boolen", values);
    }
    public boolean isShowRateVipEnabled() {
        return getBoolean("key_show_rate_vip_boolen",false);
    }

    public void setMediaSource(String platForm) {
        putString("key_media_source", platForm);
    }

    public void setSoundOff(boolean isSoundOff) {
        putBoolean("key_sound_off", isSoundOff);
    }

    public boolean isSoundOff() {
        return getBoolean("key_sound_off", false);
    }

    public void setVibrate(boolean isVibrate) {
        putBoolean("key_vibrate", isVibrate);
    }

    public boolean isVibrate() {
        return getBoolean("key_vibrate", false);
    }

    public String getMediaSource() {
        return getString("key_media_source", "");
    }

    public void setStatusValue(String statusValue) {
        putString("key_status_value", statusValue);
    }

    public String getStatusValue() {
        return getString("key_status_value", "");
    }

    public void setCampaign(String campaign) {
        putString("key_campaign", campaign);
    }

    public String getCampaign() {
        return getString("key_campaign", "");
    }

    public void setShowRateDialog(boolean flag) {
        putBoolean("key_show_rate_dialog", flag);
    }

    /**
     * The cache is updated before saving, so getUserInfo returns the new object immediately. A
     * null argument is still passed to saveObject, clears the cache and skips the gift-balance
     * push; the next getUserInfo then tries the saved copy before creating an empty UserInfo.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        saveObject(SocialApplication.getContext(), "key_user_info", userInfo);
        // Each time a non-null user is stored, GiftSender's balance is updated to match that
        // user's gift balance.
        if (userInfo != null)
            GiftSender.setGiftBalance(userInfo.getGiftBalance());
    }

    /**
     * Never returns null. It tries the cache first, then the saved copy, and if both fail it
     * returns a new empty UserInfo. That empty object is cached but not saved, so it lasts only
     * for this process unless setUserInfo is called.
     */
    public UserInfo getUserInfo() {

        if (userInfo == null) {
            // A failed load is printed and swallowed, then treated the same as a missing entry by
            // the null check below.
            try {
                userInfo = loadObject(SocialApplication.getContext(), "key_user_info",
                        UserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    public void setSplashBannerInfo(Banner info) {
        splashBannerInfo = info;
        saveObject(SocialApplication.getContext(), "key_splash_banner_info", info);
    }

    /**
     * Uses the same cache, saved-copy, empty-object order as getUserInfo. The empty Banner created
     * on a miss is cached but not saved.
     */
    public Banner getSplashBannerInfo() {
        if (splashBannerInfo == null) {
            try {
                splashBannerInfo = loadObject(SocialApplication.getContext(),
                        "key_splash_banner_info", Banner.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (splashBannerInfo == null) {
            splashBannerInfo = new Banner();
        }
        return splashBannerInfo;
    }

    public void setVersionInfo(UserBean.UserBeanCallback info) {
        versionInfo = info;
        saveObject(SocialApplication.getContext(), "key_version_info", info);
    }

    public void setConfigInfo(ConfigInfoResponse info) {
        configInfo = info;
        saveObject(SocialApplication.getContext(), "key_config_info", info);
    }

    /**
     * Same lazy load and empty fallback as the other cached getters. The difference is that a
     * failed load is also logged through ImLog under the "crash" tag before the stack trace is
     * printed.
     */
    public ConfigInfoResponse getConfigInfo() {
        if (configInfo == null) {
            try {
                configInfo = loadObject(SocialApplication.getContext(),
                        "key_config_info", ConfigInfoResponse.class);
            } catch (Exception e) {
                ImLog.log("crash", "ex: " + e.getMessage());
                e.printStackTrace();
            }
        }

        if (configInfo == null) {
            configInfo = new ConfigInfoResponse();
        }
        return configInfo;
    }

    public void setFileInfo(FileInfoBean info) {
        fileInfo = info;
        saveObject(SocialApplication.getContext(), "key_file_info", info);
    }

    /**
     * Unlike the other cached getters, there is no try here. An exception from loadObject reaches
     * the caller and leaves fileInfo null, so the next call tries the load again.
     */
    public FileInfoBean getFileInfo() {
        if (fileInfo == null) {
            fileInfo = loadObject(SocialApplication.getContext(), "key_file_info",
                    FileInfoBean.class);
        }
        if (fileInfo == null) {
            fileInfo = new FileInfoBean();
        }
        return fileInfo;
    }

    /**
     * Not persisted. After a restart the ad getters fall back to their stored keys until this is
     * called again, and passing null restores that fallback immediately.
     */
    public void setAdRates(AdConfig adRate){
        adRates = adRate;
    }

    public float getLongitude() {
        return getFloat("key_longitude", (float) 116.35585);
    }

    public float getLatitude() {
        return getFloat("key_latitude", (float) 40.077015);
    }

    public void setToken(String token) {
        putString("key_token", token);
    }

    public String getToken() {
        return getString("key_token", "");
    }

    /**
     * Saves the whole list as one JSON string and replaces any earlier list. A null list is
     * written by Gson as the text "null", which reads back as null.
     */
    public void setCountryList(ArrayList<CountryResponse> countryList) {

        Gson gson = new Gson();
        String json = gson.toJson(countryList);

        putString("key_country_list", json);

    }

    /**
     * Can return null, so callers must check. Gson gives null for the empty default when nothing
     * is stored, and malformed JSON is caught and mapped to null as well.
     */
    public ArrayList<CountryResponse> getCountryList() {
        ArrayList<CountryResponse> list;

        try {
            String json = getString("key_country_list", "");
            Type listType = new TypeToken<ArrayList<CountryResponse>>() {
            }.getType();
            Gson gson = new Gson();
            list = gson.fromJson(json, listType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            list = null;
        }

        return list;

    }

    public void setTagsList(List<UserBean.TagItem> tags) {
        putString("key_tags_list", new Gson().toJson(tags));
    }

    /**
     * Parses the same way as getCountryList, but replaces a null result (unset key or bad JSON)
     * with a new empty list, so callers never get null.
     */
    public List<UserBean.TagItem> getTagsList() {
        List<UserBean.TagItem> list;
        try {
            String json = getString("key_tags_list", "");
            Type listType = new TypeToken<ArrayList<UserBean.TagItem>>() {
            }.getType();
            Gson gson = new Gson();
            list = gson.fromJson(json, listType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            list = null;
        }
        return list != null ? list : new ArrayList<UserBean.TagItem>();
    }

    public boolean isGuideVertical() {
        return getBoolean("key_guide_vertical", false);
    }

    public boolean isGuideHorizontal() {
        return getBoolean("key_guide_horizontal", false);
    }

    public boolean isGuideClick() {
        return getBoolean("key_guide_click", false);
    }

    public void setLoginError(boolean isLoginError) {
        putBoolean("key_login_error", isLoginError);
    }

    /**
     * Read-modify-write of the stored set: the name is added to the set returned by getPaySdkList,
     * and the whole set is written back. Adding a name that is already present leaves the set
     * contents unchanged.
     */
    public void addPaySdk(String sdk) {
        Set<String> paySdks = getPaySdkList();
        paySdks.add(sdk);
        putStringSet("key_pay_sdk_list", paySdks);
    }

    public Set<String> getPaySdkList() {
        return getStringSet("key_pay_sdk_list");
    }

    /**
     * Defaults to true. checkDailyReset sets it back to true on each new day, whatever it held
     * before.
     */
    public boolean isNotifyDialog() {
        return getBoolean("key_notify_dialog", true);
    }

    public void setNotifyDialog(boolean flag) {
        putBoolean("key_notify_dialog", flag);
    }

    public long getNotifyTime() {
        return getLong("key_notify_time", 0);
    }

    public void setNotifyTime(long flag) {
        putLong("key_notify_time", flag);
    }

    public void setCallShowHangup(long limit) {
        putLong("key_call_show_hangup", limit);
    }

    public long getCallShowHangup() {
        return getLong("key_call_show_hangup", 1);
    }

    /** How many seconds before a voice room's paid time ends the owner is warned; 60 when unset. */
    public int getRoomWarnSeconds() {
        return getInt("key_room_warn_seconds", 60);
    }

    /** 1: a call ended for want of VIP still counts as enabled when cancelled; 0 when unset. */
    public int getNoVipEnableCall() {
        return getInt("key_no_vip_enable_call", 0);
    }

    /** 1: a call ended for want of gems still counts as enabled when cancelled; 0 when unset. */
    public int getNoGemEnableCall() {
        return getInt("key_no_gem_enable_call", 0);
    }

    public void setFactMatchBtnTime(long time){
        putLong("SHOW_FACTMATCH_BTN", time);
    }
    /**
     * Boxes the primitive getLong result, so it is never null; the default is 1.
     */
    public Long getFactMatchBtnTime(){
        return getLong("SHOW_FACTMATCH_BTN", 1);
    }

    /**
     * Formats the current date as yyyy/MM/dd in the device's default time zone and compares it
     * with the stored date. On a mismatch it stores today and zeroes the daily counters, so
     * calling it again the same day does nothing. With no stored date, getAdInterLastDate returns
     * today, so the first call on a fresh install resets nothing and writes nothing.
     */
    public void checkDailyReset() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String today = format.format(new Date(System.currentTimeMillis()));
        if (TextUtils.isEmpty(today) || !today.equals(getAdInterLastDate())) {
            // The date is written before the counters are cleared, so it always names the day
            // whose counters were last reset.
            putString("ad_inter_last", today);
            // 广告特权每日重置
            resetAdInterUserDetailToday();
            resetAdInterVipToday();
            resetAdInterFreeGemsToday();
            resetNearbyNativeBannerToday();
            resetLiveVideoInviteToday();
            resetSayHiFrequencyToday();
            setNotifyDialog(true);
            // 重置钻石获取指引今天里的计数
            if (getGiftGuideSwitch() == 1) {
                resetGiftGuideToday();
            }
        }
    }
    /**
     * When the key is unset, it returns today's formatted date rather than an empty string. This
     * is why checkDailyReset sees no change on the first run.
     */
    public String getAdInterLastDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String today = format.format(new Date(System.currentTimeMillis()));
        return getString("ad_inter_last", today);
    }

    public void setAdInterUserDetailRate(long rate) {
        putLong("ad_inter_user_detail_rate", rate);
    }
    /**
     * A config set through setAdRates takes precedence; otherwise the stored value is used, 30
     * when unset. The same override order holds for every getter below that checks adRates.
     */
    public long getAdInterUserDetailRate() {
        if (adRates != null) return adRates.getAdInterUserDetailRate();
        return getLong("ad_inter_user_detail_rate", 30);
    }

    public void setAdInterUserDetailLimit(long limit){
        putLong("ad_inter_user_detail_limit", limit);
    }
    /**
     * The limit pairs with the today counter below. checkDailyReset zeroes that counter on each
     * new day, and incrementAdInterUserDetailToday raises it.
     */
    public long getAdInterUserDetailLimit(){
        if (adRates != null) return adRates.getAdInterUserDetailLimit();
        return getLong("ad_inter_user_detail_limit", 5);
    }

    public void resetAdInterUserDetailToday() {
        putLong("ad_inter_user_detail_today", 0);
    }
    /**
     * Reads the stored counter, adds one and writes it back. Two calls after a reset leave it at
     * 2.
     */
    public void incrementAdInterUserDetailToday() {
        putLong("ad_inter_user_detail_today", getAdInterUserDetailToday() + 1);
    }
    public long getAdInterUserDetailToday() {
        return getLong("ad_inter_user_detail_today", 0);
    }

    public void setAdInterVipRate(long rate) {
        putLong("ad_inter_vip_rate", rate);
    }
    /**
     * Served from AdConfig's VIP interstitial rate when a config is set; otherwise the stored
     * value, 100 when unset.
     */
    public long getAdInterVipRate() {
        if (adRates != null) return adRates.getAdVipInterRate();
        return getLong("ad_inter_vip_rate", 100);
    }

    public void setAdInterVipLimit(long limit){
        putLong("ad_inter_vip_limit", limit);
    }
    public long getAdInterVipLimit(){
        if (adRates != null) return adRates.getAdVipInterLimit();
        return getLong("ad_inter_vip_limit", 10);
    }

    public void resetAdInterVipToday() {
        putLong("ad_inter_vip_today", 0);
    }
    public void incrementAdInterVipToday() {
        putLong("ad_inter_vip_today", getAdInterVipToday() + 1);
    }
    public long getAdInterVipToday() {
        return getLong("ad_inter_vip_today", 0);
    }

    public void setAdInterFreeGemsRate(long rate) {
        putLong("ad_inter_free_gems_rate", rate);
    }
    public long getAdInterFreeGemsRate() {
        // Served from AdConfig's full-screen free-gems values when a config is set; otherwise the
        // stored value, 100 when unset.
        if (adRates != null) return adRates.getFreeGemsFullscreenRate();
        return getLong("ad_inter_free_gems_rate", 100);
    }

    public void setAdInterFreeGemsLimit(long limit){
        putLong("ad_inter_free_gems_limit", limit);
    }
    public long getAdInterFreeGemsLimit(){
        if (adRates != null) return adRates.getFreeGemsFullscreenLimit();
        return getLong("ad_inter_free_gems_limit", 10);
    }
    public void resetAdInterFreeGemsToday() {
        putLong("ad_inter_free_gems_today", 0);
    }

    public void incrementAdInterFreeGemsToday() {
        putLong("ad_inter_free_gems_today", getAdInterFreeGemsToday() + 1);
    }
    public long getAdInterFreeGemsToday() {
        return getLong("ad_inter_free_gems_today", 0);
    }

    public void setNearbyNativeBannerLimit(long rate) {
        putLong("nearby_native_banner_limit", rate);
    }
    /**
     * AdConfig value first, else the stored limit, 10 when unset. The matching today counter is
     * zeroed by checkDailyReset.
     */
    public long getNearbyNativeBannerLimit() {
        if (adRates != null) return adRates.getNearbyNativeBannerLimit();
        return getLong("nearby_native_banner_limit", 10);
    }
    public void resetNearbyNativeBannerToday() {
        putLong("nearby_native_banner_today", 0);
    }
    public long getNearbyNativeBannerToday() {
        return getLong("nearby_native_banner_today", 0);
    }

    public boolean isGiftDialog() {
        return getBoolean("key_gift_dialog", true);
    }

    public void setGiftDialog(boolean flag) {
        putBoolean("key_gift_dialog", flag);
    }

    public boolean isUnlockPrivacyPicDialog() {
        return getBoolean("key_unlock_privacy_pic_dialog", true);
    }

    public void setUnlockPrivacyPicDialog(boolean flag) {
        putBoolean("key_unlock_privacy_pic_dialog", flag);
    }

    /**
     * Appends to the stored list, starting a new list when nothing readable is stored. Duplicates
     * are not checked, and the full list is rewritten as JSON on every call.
     */
    public void addLocationVideoFile(LocationVideoFile file) {
        ArrayList<LocationVideoFile> list = getLocationVideoFiles();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(file);
        setLocationVideoFiles(list);
    }

    public void setLocationVideoFiles(ArrayList<LocationVideoFile> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        putString("key_location_video_file", json);
    }

    /**
     * Returns null for an unset key or malformed JSON. addLocationVideoFile turns that null into a
     * new list.
     */
    public ArrayList<LocationVideoFile> getLocationVideoFiles() {
        ArrayList<LocationVideoFile> list;
        try {
            String json = getString("key_location_video_file", "");
            Type listType = new TypeToken<ArrayList<LocationVideoFile>>() {
            }.getType();
            Gson gson = new Gson();
            list = gson.fromJson(json, listType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    public String getUpdateLink() {
        return getString("key_update_link", "https://go.onelink.me/app/LINK_ID_PLACEHOLDER");
    }

    /**
     * Null and empty values are ignored, so the earlier link or the built-in default stays in
     * place.
     */
    public void setUpdateLink(String s) {
        if (!TextUtils.isEmpty(s))
            putString("key_update_link", s);
    }

    // 视频通话价格
    public long getCallVideoPrice() {
        // Each call price below is a long, 100 when unset, and its setter stores the value as
        // given.
        return getLong("call_video_price", 100);
    }

    public void setCallVideoPrice(long price) {
        putLong("call_video_price", price);
    }

    // 语音通话价格
    public long getCallAudioPrice() {
        return getLong("call_audio_price", 100);
    }

    public void setCallAudioPrice(long price) {
        putLong("call_audio_price", price);
    }

    // 翻译价格
    public long getTranslationPrice() {
        return getLong("translation_price", 100);
    }

    public void setTranslationPrice(long price) {
        putLong("translation_price", price);
    }

    // 开屏原生广告
    public long getAdNativeSplashRate() {
        if (adRates != null) return adRates.getAdNativeSplashRate();
        return getLong("ad_native_splash_rate", 100);
    }
    public void setAdNativeSplashRate(long rate) {
        putLong("ad_native_splash_rate", rate);
    }

    // 热门原生广告
    public long getAdNativeHotRate() {
        if (adRates != null) return adRates.getAdNativeHotRate();
        return getLong("ad_native_hot_rate", 100);
    }
    public void setAdNativeHotRate(long rate) {
        putLong("ad_native_hot_rate", rate);
    }

    // 个人中心头部广告
    public long getAdNativeProfileOutRate() {
        if (adRates != null) return adRates.getAdNativeProfileOutRate();
        return getLong("ad_native_profile_out_rate", 100);
    }
    public void setAdNativeProfileOutRate(long rate) {
        putLong("ad_native_profile_out_rate", rate);
    }

    // 个人中心底部广告
    public long getAdNativeProfileBottomRate() {
        if (adRates != null) return adRates.getAdNativeProfileBottomRate();
        return getLong("ad_native_profile_bottom_rate", 100);
    }
    public void setAdNativeProfileBottomRate(long rate) {
        putLong("ad_native_profile_bottom_rate", rate);
    }

    // 会话列表原生广告
    public long getAdNativeImRate() {
        if (adRates != null) return adRates.getAdNativeImRate();
        return getLong("ad_native_im_rate", 100);
    }
    public void setAdNativeImRate(long rate) {
        putLong("ad_native_im_rate", rate);
    }

    // 房间倒计时
    public long getRoomCountdown() {
        // The default is 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. setRoomCountdown takes the
        // same millisecond unit.
        return getLong("room_countdown", 24 * 60 * 60 * 1000);
    }
    public void setRoomCountdown(long millis) {
        putLong("room_countdown", millis);
    }

    // 房间内点歌时间限制
    public long getRoomMusicTimeLimit(){
        // Default 5. The setter's parameter is named min and is stored unchanged.
        return getLong("room_music_time_limit", 5);
    }
    public void setRoomMusicTimeLimit(long min) {
        putLong("room_music_time_limit", min);
    }

    // 房间内点歌数量限制
    public long getRoomMusicNumLimit(){
        return getLong("room_music_num_limit", 100);
    }
    public void setRoomMusicNumLimit(long num) {
        putLong("room_music_num_limit", num);
    }

    /**
     * Kept as text, "0.0" when no version is stored; the setter stores any string as given.
     */
    public String getGiftResVersion() {
        return getString("res_version_gift", "0.0");
    }

    public void setGiftResVersion(String version) {
        putString("res_version_gift", version);
    }

    // 用户行为打点频率
    public long getAfEventClientControl() {
        return getLong("af_event_client_control", 1);
    }
    public void setAfEventClientControl(long value) {
        putLong("af_event_client_control", value);
    }

    // 个人中心头部广告样式开关
    public long getAdProfileOutTypeSwitch() {
        // AdConfig value first, otherwise the stored switch, 0 when unset.
        if (adRates != null) return adRates.getAdProfileOutTypeSwitch();
        return getLong("ad_profile_out_type_switch", 0);
    }
    public void setAdProfileOutTypeSwitch(long value) {
        putLong("ad_profile_out_type_switch", value);
    }

    // 附近列表中banner开关
    public long getNearbyNativeBannerShow() {
        if (adRates != null) return adRates.getNearbyNativeBannerShow();
        return getLong("nearby_native_banner_show", 0);
    }
    public void setNearbyNativeBannerShow(long value) {
        putLong("nearby_native_banner_show", value);
    }

    // 附近列表中banner频率
    public long getNearbyNativeBannerRate() {
        if (adRates != null) return adRates.getNearbyNativeBannerRate();
        return getLong("nearby_native_banner_rate", 100);
    }
    public void setNearbyNativeBannerRate(long value) {
        putLong("nearby_native_banner_rate", value);
    }

    // 1: the chat bonus task is offered
    public long getBonusTaskSwitch() {
        // Defaults to 1 when unset, so the task is treated as on until a different value is
        // stored.
        return getLong("key_bonus_task_switch", 1);
    }

    // 任务中心观看直播时间限制
    public long getBonusTaskTimeLimit() {
        // Stored in seconds and returned in milliseconds: the default 600 becomes 600 * 1000 =
        // 600,000 ms.
        return getLong("bonus_task_time_limit", 600) * 1000;
    }
    public void setBonusTaskTimeLimit(long value) {
        // Zero and negative values are dropped, keeping the previous value or the 600-second
        // default. The same positive-only guard applies to every bonus task setter below.
        if (value > 0) putLong("bonus_task_time_limit", value);
    }
    // 任务中心奖励钻石
    public long getBonusTaskRewardRate(){
        return getLong("bonus_task_reward_rate", 10);
    }
    public void setBonusTaskRewardRate(long value) {
        if (value > 0) putLong("bonus_task_reward_rate", value);
    }

    // 任务中心发送图片任务数
    public long getBonusTaskImageSend(){
        return getLong("bonus_task_image_send", 1);
    }
    public void setBonusTaskImageSend(long value){
        if (value > 0) putLong("bonus_task_image_send", value);
    }

    // 任务中心发送语音任务数
    public long getBonusTaskVoiceSend(){
        return getLong("bonus_task_voice_send", 1);
    }
    public void setBonusTaskVoiceSend(long value){
        if (value > 0) putLong("bonus_task_voice_send", value);
    }

    // 任务中心接收消息任务数
    public long getBonusTaskMessageReceive(){
        return getLong("bonus_task_message_receive", 5);
    }
    public void setBonusTaskMessageReceive(long value){
        if (value > 0) putLong("bonus_task_message_receive", value);
    }

    // 任务中心主播观看任务数
    public void setBonusTaskAnchorReceive(long value) {
        // Positive-only guard, as with the other bonus task setters.
        if (value > 0) putLong("key_bonus_task_anchor_receive", value);
    }


    // vip最近点击的位置
    public int getLastClickVipPosition(){
        // Returns -1 when nothing is stored, which differs from any list position 0 or above; the
        // gems position below uses the same default.
        return getInt("key_last_click_vip_position", -1);
    }
    public void setLastClickVipPosition(int position){
        putInt("key_last_click_vip_position", position);
    }

    // gems最近点击的位置
    public int getLastClickGemsPosition(){
        return getInt("key_last_click_gems_position", -1);
    }
    public void setLastClickGemsPosition(int position){
        putInt("key_last_click_gems_position", position);
    }

    // 日常任务开关
    public long getDailyTaskSwitch(){
        return getLong("key_daily_task_switch", 1);
    }
    public void setDailyTaskSwitch(long state){
        putLong("key_daily_task_switch", state);
    }

    // 捕鱼开关
    public long getCatchFishSwitch(){
        return getLong("key_catch_fish_switch", 0);
    }
    public void setCatchFishSwitch(long state){
        putLong("key_catch_fish_switch", state);
    }

    // 水果机开关
    public long getGameFruitSwitch(){
        return getLong("key_game_fruit_switch", 0);
    }
    public void setGameFruitSwitch(long state){
        putLong("key_game_fruit_switch", state);
    }

    // 小游戏开关
    public long getGamePlaneSwitch(){
        return getLong("key_game_plane_switch", 0);
    }
    public void setGamePlaneSwitch(long state){
        putLong("key_game_plane_switch", state);
    }

    // API域名
    public void setApiUrl(String url){
        putString("key_url_api", url);
    }
    public String getApiUrl(){
        // Returns a built-in base URL when unset. Each of these URL setters stores the string as
        // given, without checking it.
        return getString("key_url_api", "https://api.social.example/");
    }

    // IM域名
    public void setImUrl(String url){
        putString("key_url_im", url);
    }
    public String getImUrl(){
        return getString("key_url_im", "https://sso.social.example/");
    }

    // 打点域名
    public void setEventUrl(String url){
        putString("key_url_event", url);
    }
    public String getEventUrl(){
        return getString("key_url_event", "https://report.social.example/");
    }

    // 上传域名
    public void setUploadUrl(String url){
        putString("key_upload", url);
    }
    public String getUploadUrl(){
        return getString("key_upload", "https://upload.social.example/");
    }

    // ZEGO域名
    public void setZegoRtmpUrl(String url){
        putString("key_zego_rtmp", url);
    }
    public String getZegoRtmpUrl(){
        return getString("key_zego_rtmp", "rtmp://publish-ws.social.example/stream/");
    }

    // 等级提升弹窗控制时间
    public long getShowLevelDialogTime(){
        return getLong("key_show_level_dialog_time", 0);
    }

    public void setShowLevelDialogTime(long time){
        putLong("key_show_level_dialog_time", time);
    }

    // 广告视频观看间隔时间
    public void setAdVideoWatchInterval(long limit){
        putLong("ad_video_watch_interval", limit);
    }

    public long getAdVideoWatchInterval(){
        // AdConfig value first, otherwise the stored interval, 0 when unset.
        if (adRates != null) return adRates.getAdVideoWatchInterval();
        return getLong("ad_video_watch_interval", 0);
    }

    // 直播邀请开关
    public void setLiveVideoInviteSwitch(long value){
        putLong("live_video_invite_switch", value);
    }

    public long getLiveVideoInviteSwitch(){
        return getLong("live_video_invite_switch", 0);
    }

    // 直播邀请每日上限
    public void setLiveVideoInviteLimit(long limit){
        putLong("live_video_invite_limit", limit);
    }
    public long getLiveVideoInviteLimit(){
        return getLong("live_video_invite_limit", 5);
    }

    /**
     * Zeroed by checkDailyReset on each new day. incrementLiveVideoInviteToday adds one per call
     * on top of the stored count.
     */
    public void resetLiveVideoInviteToday() {
        putLong("live_video_invite_today", 0);
    }
    public void incrementLiveVideoInviteToday() {
        putLong("live_video_invite_today", getLiveVideoInviteToday() + 1);
    }
    public long getLiveVideoInviteToday() {
        return getLong("live_video_invite_today", 0);
    }

    public void setLiveVideoInviteFirstMin(long limit) {
        putLong("live_video_invite_first_min", limit);
    }
    /**
     * Each min/max pair has defaults with min below max (30/60 here, 100/150 for the interval).
     * The setters store values as given without comparing them.
     */
    public long getLiveVideoInviteFirstMin(){
        return getLong("live_video_invite_first_min", 30);
    }

    public void setLiveVideoInviteFirstMax(long limit) {
        putLong("live_video_invite_first_max", limit);
    }
    public long getLiveVideoInviteFirstMax(){
        return getLong("live_video_invite_first_max", 60);
    }

    public void setLiveVideoInviteIntervalMin(long limit) {
        putLong("live_video_invite_interval_min", limit);
    }
    public long getLiveVideoInviteIntervalMin(){
        return getLong("live_video_invite_interval_min", 100);
    }

    public void setLiveVideoInviteIntervalMax(long limit) {
        putLong("live_video_invite_interval_max", limit);
    }
    public long getLiveVideoInviteIntervalMax(){
        return getLong("live_video_invite_interval_max", 150);
    }

    public void setLiveVideoAnchorStart(long value) {
        putLong("live_video_anchor_start", value);
    }

    // 注册时添加邮箱展示开关
    public void setRegisterAddEmailShow(long value) {
        putLong("register_add_email_show", value);
    }
    public long getRegisterAddEmailShow() {
        return getLong("register_add_email_show", 0);
    }

    // 注册时跳过添加邮箱展示开关
    public void setRegisterAddEmailSkipShow(long value) {
        putLong("register_add_email_skip_show", value);
    }
    public long getRegisterAddEmailSkipShow() {
        return getLong("register_add_email_skip_show", 0);
    }

    // 个人中心添加邮箱展示开关
    public void setMeAddEmailShow(long value) {
        putLong("me_add_email_show", value);
    }
    public long getMeAddEmailShow() {
        return getLong("me_add_email_show", 0);
    }

    public void setFeedbackUrl(String value) {
        putString("feedback_url", value);
    }
    /**
     * An empty or unset stored value falls back to a built-in form address with six indexed slots,
     * {0} through {5}.
     */
    public String getFeedbackUrl() {
        String url = getString("feedback_url", "");
        if (TextUtils.isEmpty(url)) {
            url = "https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER/viewform?usp=pp_url&entry.1696159737={0}&entry.276393223={1}&entry.1549210806={2}&entry.485428648={3}&entry.879531967={4}&entry.314104786={5}";
        }
        return url;
    }

    public void setRichBackUrl(String value){
        putString("key_rich_back_url", value);
    }

    public void setStartGuide(boolean startGuide) {
        putBoolean("start_guid", startGuide);
    }
    public boolean isStartGuide() {
        return getBoolean("start_guid", false);
    }
    public void setShowGuide(boolean startGuide) {
        putBoolean("show_guid", startGuide);
    }
    public void setShowGuideHome(boolean startGuide) {
        putBoolean("show_guid_home", startGuide);
    }

    public boolean isShowGuideHomeGirl() {
        return getBoolean("key_show_guid_home_girl", false);
    }

    /**
     * 是否已经展示了主播开播指引
     *
     * @param show true 已经展示过
     */
    public void setShowGuideHomeLive(boolean show) {
        putBoolean("key_show_guid_home_live", show);
    }

    public boolean isShowGuideHomeLive() {
        return getBoolean("key_show_guid_home_live", false);
    }

    public void setRechargeTime(long startGuide) {
        putLong("key_recharge_time", startGuide);
    }
    public Long getRechargeTime() {
        // Returns a boxed Long from the primitive read, 20000 when unset.
        return getLong("key_recharge_time", 20000);
    }

    public void setBuyVipCloseWindowsSwitch(long buyVipCloseWindowsSwitch) {
        putLong("buy_vip_close_windows_switch", buyVipCloseWindowsSwitch);
    }

    public Long getBuyVipCloseWindowsSwitch() {
        return getLong("buy_vip_close_windows_switch", 0);
    }

    public void setBuyGemsCloseWindowsSwitch(long buyGemsCloseWindowsSwitch) {
        putLong("buy_gems_close_windows_switch", buyGemsCloseWindowsSwitch);
    }

    public Long getBuyGemsCloseWindowsSwitch() {
        return getLong("buy_gems_close_windows_switch", 0);
    }

    public void setBuyActivityCloseWindowsSwitch(long buyActivityCloseWindowsSwitch) {
        putLong("buy_activity_close_windows_switch", buyActivityCloseWindowsSwitch);
    }

    public Long getBuyActivityCloseWindowsSwitch() {
        return getLong("buy_activity_close_windows_switch", 0);
    }

    public void setBuyVipNewUserWindowsSwitch(long buyVipNewUserWindowsSwitch) {
        putLong("buy_vip_new_user_windows_switch", buyVipNewUserWindowsSwitch);
    }

    public Long getBuyVipNewUserWindowsSwitch() {
        // Defaults to 1, whereas the close-window switches above default to 0.
        return getLong("buy_vip_new_user_windows_switch", 1);
    }

    public void setBuyVipChatVideoAndGift(long buyVipChatVideoAndGift) {
        putLong("buy_vip_chat_video_and_gift", buyVipChatVideoAndGift);
    }

    public void setSayHiUpperLimitFrequency(long setSayHiUpperLimitFrequency) {
        putLong("SayHi_upper_limit_frequency", setSayHiUpperLimitFrequency);
    }

    public Long getSayHiUpperLimitFrequency() {
        return getLong("SayHi_upper_limit_frequency", 0);
    }

    public void resetSayHiFrequencyToday() {
        // Zeroed by checkDailyReset on each new day, together with the ad counters.
        putLong("SayHi_frequency_today", 0);
    }
    public void incrementSayHiFrequencyToday() {
        putLong("SayHi_frequency_today", getSayHiFrequencyToday() + 1);
    }
    public long getSayHiFrequencyToday() {
        return getLong("SayHi_frequency_today", 0);
    }

    public void setGemBuyFirstChargeDiscountWindowSwitch(long buyFirstChargeDiscountWindowSwitch) {
        putLong("gem_buy_first_charge_discount_window_switch", buyFirstChargeDiscountWindowSwitch);
    }

    public Long getGemBuyFirstChargeDiscountWindowSwitch() {
        return getLong("gem_buy_first_charge_discount_window_switch", 1);
    }

    public void setBuyVipNonMembersWindowsSwitch(long BuyVipNonMembersWindowsSwitch) {
        putLong("buy_vip_non_members_windows_switch", BuyVipNonMembersWindowsSwitch);
    }

    public Long getBuyVipNonMembersWindowsSwitch() {
        return getLong("buy_vip_non_members_windows_switch", 1);
    }

    public void setShowPermissionDialog(boolean showPermissionDialog) {
        putBoolean("key_show_permission_dialog", showPermissionDialog);
    }

    public boolean isShowPermissionDialog() {
        return getBoolean("key_show_permission_dialog", true);
    }

    public void setStartAppOnlyOneHome(boolean startApp) {
        putBoolean("start_app_only_one_home", startApp);
    }
    public boolean isStartAppOnlyOneHome() {
        return getBoolean("start_app_only_one_home", true);
    }

    public void setFeedBackJson(String feedBackJson) {
        putString("feed_back_json", feedBackJson);
    }

    public String getFeedBackJson() {
        // The default is a JSON object whose "result" array holds two entries, one for country
        // "ar" and one for "all", each with a skipweb number and a url. A stored string replaces
        // this default entirely.
        return getString("feed_back_json", "{\"result\": [{ \"country\": \"ar\",\"skipweb\": 3,\"url\": \"support@social.example\"},{ \"country\": \"all\",\"skipweb\": 4,\"url\": \"https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER/viewform?usp=pp_url&entry.1696159737={0}&entry.276393223={1}&entry.1549210806={2}&entry.485428648={3}&entry.879531967={4}&entry.314104786={5}\"}]}");
    }

    public void setShowNotifyDialogUnreadCount(long showNotifyDialogUnreadCount) {
        putLong("show_notify_dialog_unread_count", showNotifyDialogUnreadCount);
    }

    public long getShowNotifyDialogUnreadCount() {
        return getLong("show_notify_dialog_unread_count", 30);
    }

    public void setPrivatePicGuideShowed(boolean values) {
        putBoolean("private_pic_guide_showed", values);
    }

    public boolean isPrivatePicGuideShowed() {
        return getBoolean("private_pic_guide_showed", false);
    }

    // 钻石获取指引开关
    public void setGiftGuideSwitch(long value) {
        putLong("gift_guide_switch", value);
    }
    public long getGiftGuideSwitch() {
        return getLong("gift_guide_switch", 0);
    }

    // 钻石获取指引间隔时间
    public void setGiftGuideInterval(long value) {
        // Takes minutes and stores milliseconds: 20 becomes 20 * 60 * 1000 = 1,200,000, the same
        // value as the default read by getGiftGuideInterval.
        putLong("gift_guide_interval", value * 60 * 1000);
    }
    public long getGiftGuideInterval() {
        return getLong("gift_guide_interval", 1200000);
    }

    // 钻石获取指引展示限制
    public void setGiftGuideLimit(long value) {
        putLong("gift_guide_limit", value);
    }
    public long getGiftGuideLimit() {
        return getLong("gift_guide_limit", 1);
    }

    // 重置钻石获取指引今天里的计数
    public void resetGiftGuideToday() {
        // Setting the last time to 0 makes the elapsed time in shouldShowGiftGuide equal to the
        // full current epoch millis. That is far above any interval, so the interval check is
        // treated as already passed.
        putLong("gift_guide_today", 0);
        setGiftGuideLastTime(0);
    }
    public void incrementGiftGuideToday() {
        // Counts one showing and stamps the current time, which is the point shouldShowGiftGuide
        // measures the interval from.
        putLong("gift_guide_today", getGiftGuideToday() + 1);
        setGiftGuideLastTime(System.currentTimeMillis());
    }
    public long getGiftGuideToday() {
        return getLong("gift_guide_today", 0);
    }

    // 上次展示钻石获取指引时间
    public void setGiftGuideLastTime(long value) {
        putLong("gift_guide_last_time", value);
    }
    public long getGiftGuideLastTime() {
        return getLong("gift_guide_last_time", 0);
    }

    // 钻石获取指引开关
    public void setGiftGuideShowed(boolean value) {
        // With the switch at 1, true counts a showing through incrementGiftGuideToday and leaves
        // the flag untouched; with any other switch value, true stores the flag. False always
        // clears the flag and never touches the counter.
        if (value) {
            if (getGiftGuideSwitch() == 1) incrementGiftGuideToday();
            else putBoolean("gift_guide_showed", true);
        } else {
            putBoolean("gift_guide_showed", false);
        }
    }
    public boolean shouldShowGiftGuide() {
        // With the switch at 1, this returns true once today's count reaches the limit, or while
        // less than the interval has passed since the last showing. Example with the default limit
        // 1 and interval 1,200,000: after a reset the count is 0 and the last time is 0, so it
        // returns false; after one showing the count is 1, so it returns true until the next daily
        // reset.
        if (getGiftGuideSwitch() == 1) {
            if (getGiftGuideToday() < getGiftGuideLimit()) return System.currentTimeMillis() - getGiftGuideLastTime() < getGiftGuideInterval();
            else return true;
        } else {
            // With the switch off, the result is simply the stored showed flag, false when unset.
            return getBoolean("gift_guide_showed", false);
        }
    }

    public void setRequestGiftInterval(long value) {
        // Takes seconds and stores milliseconds: 10 becomes 10,000, the same value as the getter's
        // default.
        putLong("request_gift_interval", value * 1000);
    }

    public long getRequestGiftInterval() {
        return getLong("request_gift_interval", 10000);
    }

    public void setPreloadGiftResBalance(long value) {
        putLong("preload_gift_res_balance", value);
    }

    public long getPreloadGiftResBalance() {
        // Default 50 when unset; the setter stores the value as given.
        return getLong("preload_gift_res_balance", 50);
    }

    public void setNotVipMessaging(long money) {
        putLong("Not_VIP_messaging", money);
    }

    public long getNotVipMessaging() {
        return getLong("Not_VIP_messaging", 0);
    }

    public void setVipMessaging(long money) {
        putLong("VIP_messaging", money);
    }

    public long getVipMessaging() {
        return getLong("VIP_messaging", 0);
    }

    public void setAdNativeImWholeClickable(long value) {
        putLong("ad_native_im_whole_clickable", value);
    }
    public long getAdNativeImWholeClickable() {
        // AdConfig value first, otherwise the stored flag, 0 when unset. The splash, profile
        // bottom and nearby variants below follow the same order.
        if (adRates != null) return adRates.getAdNativeImWholeClickable();
        return getLong("ad_native_im_whole_clickable", 0);
    }

    public void setAdNativeSplashWholeClickable(long value) {
        putLong("ad_native_splash_whole_clickable", value);
    }
    public long getAdNativeSplashWholeClickable() {
        if (adRates != null) return adRates.getAdNativeSplashWholeClickable();
        return getLong("ad_native_splash_whole_clickable", 0);
    }

    public void setAdNativeProfileBottomWholeClickable(long value) {
        putLong("ad_native_profile_bottom_whole_clickable", value);
    }
    public long getAdNativeProfileBottomWholeClickable() {
        if (adRates != null) return adRates.getAdNativeProfileBottomWholeClickable();
        return getLong("ad_native_profile_bottom_whole_clickable", 0);
    }

    public void setAdNativeNearbyWholeClickable(long value) {
        putLong("ad_native_nearby_whole_clickable", value);
    }
    public long getAdNativeNearbyWholeClickable() {
        if (adRates != null) return adRates.getAdNativeNearbyWholeClickable();
        return getLong("ad_native_nearby_whole_clickable", 0);
    }

    public void setNoneVipShowCallingPage(long value) {
        putLong("none_vip_show_calling_page", value);
    }

    public long getNoneVipShowCallingPage() {
        // Read from storage only: no AdConfig override applies here, unlike getVipShowImRv below.
        return getLong("none_vip_show_calling_page", 0);
    }

    public void setVipShowCallingPage(long value) {
        putLong("vip_show_calling_page", value);
    }

    public long getVipShowCallingPage() {
        return getLong("vip_show_calling_page", 0);
    }

    public void setVipShowImRv(long value) {
        putLong("vip_show_im_rv", value);
    }

    public long getVipShowImRv() {
        // An AdConfig set through setAdRates takes precedence over the stored value, which is 0
        // when unset.
        if (adRates != null) return adRates.getVipShowImRv();
        return getLong("vip_show_im_rv", 0);
    }

    public void setVipBuyGemsDialogStyle(long buyGemsDialogStyle) {
        putLong("vip_buy_gems_dialog_style", buyGemsDialogStyle);
    }

    public long getVipBuyGemsDialogStyle() {
        return getLong("vip_buy_gems_dialog_style", 1);
    }

    public void setSubscriptionStyle(long style) {
        putLong("subscription_style", style);
    }

    public int getSubscriptionStyle() {
        // The value is stored as a long and narrowed with an int cast, so values outside int range
        // wrap. The wallets and pay style getters below do the same.
        return (int) getLong("subscription_style", 0);
    }

    public void setWalletsStyle(long style) {
        putLong("wallets_style", style);
    }

    public int getWalletsStyle() {
        return (int) getLong("wallets_style", 0);
    }

    public void setPayStyle(long value) {
        putLong("pay_style", value);
    }

    public int getPayStyle() {
        return (int) getLong("pay_style", 0);
    }

    /**
     * Deduplicates before saving, so adding the same string twice leaves one entry. The list is
     * rewritten as JSON on every call, even when nothing changed.
     */
    public void addPayNotify(String payNotify) {
        ArrayList<String> list = getPayNotifyList();
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!list.contains(payNotify)) list.add(payNotify);
        putString("pay_notify", new Gson().toJson(list));
    }

    /**
     * An unset or unreadable list counts as not notified, so the result is false.
     */
    public boolean isPayNotified(String payNotify) {
        ArrayList<String> list = getPayNotifyList();
        if (list == null || list.size() == 0) return false;
        else return list.contains(payNotify);
    }

    /**
     * Returns null for an unset key or malformed JSON. Both public callers above handle that null
     * themselves.
     */
    private ArrayList<String> getPayNotifyList() {
        ArrayList<String> list;
        try {
            String json = getString("pay_notify", "");
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            Gson gson = new Gson();
            list = gson.fromJson(json, listType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

}
