/*
 * Application subclass that sets up the process at startup. It stores the singleton instance and
 * starts the media, analytics, attribution, push, downloader and stats libraries. It registers
 * lifecycle watchers that move a floating room view and a timer between foreground and background,
 * and it applies the user's chosen language. The locale is applied in attachBaseContext, applied
 * again on configuration changes, and supplied to LanguageManager through a LocaleProvider. The
 * static getters depend on onCreate having set instance.
 */
package com.quabeno.live;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.keys.KeyBytes;
import com.quabeno.live.ui.audio.AudioRoomActivity;
import com.quabeno.live.ui.audio.floatview.ActivityWatcher;
import com.quabeno.live.ui.audio.floatview.FloatRoomManager;
import com.quabeno.live.ui.audio.floatview.FloatViewManager;
import com.quabeno.live.ui.limited.state.LimitedGemsHelper;
import com.quabeno.live.util.AdIdProvider;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.LanguageSettings;
import com.quabeno.live.util.LocaleUtils;
import com.quabeno.live.util.LocationUtils;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.VideoCacheUtils;
import com.quabeno.live.ui.notification.ImNotificationListener;
import com.quabeno.live.util.AppStateChecker;
import com.quabeno.live.zego.ZegoStoragePaths;
import com.quabeno.live.zego.helper.ZGBaseHelper;
import com.quabeno.live.zego.helper.ZegoHelper;
import com.quabeno.live.zego.log.AppLogger;
import com.quabeno.live.zego.state.ZegoStateManager;
import com.quabeno.stats.StatsManager;
import com.cloud.im.IMSApplication;
import com.facebook.FacebookSdk;
import com.github.language.locale.helper.LanguageManager;
import com.github.language.locale.helper.LocaleProvider;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.obs.services.LogConfigurator;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.video.cache.ProxyCacheServer;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;

public class SocialApplication extends IMSApplication {

    /**
     * Starts at 0 and is set to 1 at the start of onCreate.
     */
    public static int initState = 0;
    private static SocialApplication instance;
    /**
     * Video cache proxy. It is built on the first getImClient call and then kept on this instance.
     */
    private ProxyCacheServer imClient;

    /**
     * Throws NullPointerException if it is called before onCreate has set instance.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static SocialApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The selected locale is applied, and the context wrapped by LanguageManager, before super
        // receives it, so the application context uses the chosen language from the start.
        LocaleUtils.applyCurrentLocale(base);
        super.attachBaseContext(LanguageManager.attachBaseContext(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the selected locale again on top of the new configuration.
        LocaleUtils.applyConfiguration(getApplicationContext(), newConfig);
        LanguageManager.onConfigurationChanged(getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // instance is set before any setup below, so the static getters and reportStatsError can
        // be used by what starts next.
        instance = this;
        initState = 1;

        // On a device the Facebook SDK's FacebookInitProvider (in the manifest) has started the SDK
        // before this; a host that installs no content providers (Robolectric) has not. A second
        // start does nothing.
        FacebookSdk.sdkInitialize(this);

        // Clears floating-room state and hides its view before the activity watcher registered
        // below can show them.
        FloatRoomManager.getInstance().reset();
        FloatViewManager.getInstance().dismiss();

        // 初始化即构SDK
        initZego();

        initUmeng();

        initAppsFlyer();

        // AppStateChecker receives activity lifecycle callbacks from here on.
        registerActivityLifecycleCallbacks(new AppStateChecker());

        // Chat messages and calls arriving while their screen is not open become notifications.
        ImNotificationListener.register(this);

        initXiaomiPush();

        AppPrefs.getInstance().addPaySdk("1");
        AppPrefs.getInstance().addPaySdk("10");

        initFileDownloader();

        // 放在子线程
        fetchAdvertisingIdAsync();

        initActivityCallbacks();

        // LanguageManager asks this provider for a locale, and it returns the user's selection
        // from LocaleUtils.
        LanguageManager.setLocaleProvider(new LocaleProvider() {
            @Override
            public Locale getLocale(Context context) {
                return LocaleUtils.getSelectedLocale(context);
            }
        });

        LanguageManager.init(this);

        // A stored selection of 10 makes the code take the language from the device. The device
        // language's index in AppPrefs.LANGUAGE_CODES replaces the selection, so a language at
        // index 3 stores 3, and a language not in the list stores 0. An empty device language
        // returns from onCreate at this point.
        int langCode = LanguageSettings.getInstance(SocialApplication.this).getLanguageSelect();

        if (langCode == 10) {
            String language = LocationUtils.getDeviceLanguage();
            if (TextUtils.isEmpty(language)) {
                return;
            }
            LogUtils.i("SocialApplication", "getLanguage: " + language);

            if (AppPrefs.LANGUAGE_CODES.contains(language)) {
                int position = AppPrefs.LANGUAGE_CODES.indexOf(language);
                LogUtils.i("SocialApplication", "getLanguage: indexOf = " + position);

                if (position > -1) {
                    LanguageSettings.getInstance(SocialApplication.this).setLanguageSelect(position);
                }
            } else {
                LanguageSettings.getInstance(SocialApplication.this).setLanguageSelect(0);
            }
        }

        initStats();

        // Turns on the log output of the com.obs.services library at DEBUG level.
        LogConfigurator.enableLog();
        LogConfigurator.setLogLevel(LogConfigurator.DEBUG);

    }

    private void initStats() {
        // StatsManager is initialized before the error listener is attached, so errors are
        // forwarded only after this step.
        StatsManager.getInstance().init(this, false);

        StatsManager.getInstance().setErrorListener(SocialApplication::reportStatsError);
    }

    /**
     * Sends each stats error as a "stats_error" analytics event, with the message under "content".
     * It uses getAppContext, so it depends on instance having been set.
     */
    private static void reportStatsError(String message) {
        HashMap<String, String> event = new HashMap<>();
        event.put("content", message);
        MobclickAgent.onEvent(getAppContext(), "stats_error", event);
    }

    public void initActivityCallbacks() {

        new ActivityWatcher().register(this, new ActivityWatcher.Callback() {
            @Override
            public void onForeground(Activity activity) {
                // 屏幕界面在前台
                boolean isFloatShow = FloatRoomManager.getInstance().isShowing();

                // While the full audio room screen is in front, the floating view is hidden. On
                // any other screen it is shown if FloatRoomManager reports a room showing, and the
                // timer is restarted if LimitedGemsHelper is in its background state.
                if (activity.getClass().equals(AudioRoomActivity.class)) {
                    FloatViewManager.getInstance().dismiss();
                } else {
                    if (isFloatShow) {
                        LogUtils.d("float isShow -- > ", "前台");
                        FloatViewManager.getInstance().show(getApplicationContext());
                    }

                    if (LimitedGemsHelper.getInstance().isOnBack()) {
                        LimitedGemsHelper.getInstance().startTimer();
                    }

                }

                // 即构
                if (ZegoStateManager.getInstance().isActive()) {
                    ZegoStateManager.getInstance().onAppForeground();
                }
            }

            @Override
            public void onBackground(Activity activity) {
                LogUtils.d("float isShow -- > ", "后台");
                // 屏幕界面在后台
                FloatViewManager.getInstance().dismiss();
                // Stopping here is what the foreground branch later undoes with startTimer.
                LimitedGemsHelper.getInstance().cancelTimer(true);

                // 即构
                if (ZegoStateManager.getInstance().isActive()) {
                    ZegoStateManager.getInstance().onAppBackground();
                }
            }
        });

    }

    private void fetchAdvertisingIdAsync() {
        // Runs the lookup on a new single-thread executor, so onCreate does not wait for it.
        Executors.newSingleThreadExecutor().execute(this::fetchAdvertisingId);
    }


    /**
     * A null or empty ID is stored as an empty string. Exceptions are caught and printed, so a
     * failed lookup leaves the stored value unchanged.
     */
    private void fetchAdvertisingId() {
        try {
            String resp = AdIdProvider.getAdId(getApplicationContext());
            Log.e("MainActivity", "adid:  " + resp);
            if (TextUtils.isEmpty(resp)) {
                AppPrefs.getInstance().setAppsFlyerId("");
            } else {
                AppPrefs.getInstance().setAppsFlyerId(resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the proxy on first use and reuses it after that. It throws NullPointerException if
     * instance is not yet set.
     */
    public static ProxyCacheServer getImClient() {
        SocialApplication app = SocialApplication.instance;
        ProxyCacheServer client = app.imClient;
        if (client == null) {
            client = app.createImClient();
            app.imClient = client;
        }
        return client;
    }

    /**
     * The cache directory comes from VideoCacheUtils.
     */
    private ProxyCacheServer createImClient() {
        return new ProxyCacheServer.Builder(this)
                .cacheDirectory(VideoCacheUtils.getVideoCacheDir(this))
                .build();
    }

    private void initXiaomiPush() {
        // Registers for push only on devices whose manufacturer is "xiaomi" (any letter case) and
        // only from the main process. The logger below is installed in every case, and it sends
        // all push library output to LogUtils.e.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && isMainProcess()) MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        Logger.setLogger(this, new LoggerInterface() {
            @Override
            public void log(String content, Throwable t) {
                LogUtils.e("SocialApplication", content, t);
            }

            @Override
            public void log(String content) {
                LogUtils.e("SocialApplication", content);
            }
        });

    }

    private void initUmeng() {
        // The channel reported to analytics comes from DisplayUtils.getChannel, and page views are
        // collected automatically.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", DisplayUtils.getChannel(getApplicationContext()), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * The zegoInitializing flag makes a call that arrives while an earlier start is still waiting
     * for its result return at once.
     */
    public void initZego() {

        if (zegoInitializing) return;
        zegoInitializing = true;

        // Builds a suffix from the current time in milliseconds, taken modulo that time divided by
        // 1000. For example, 5000123 % 5000 = 123 gives "-123". The suffix is appended to both the
        // log directory and the filter log path.
        String process = "-" + (new Date().getTime() % (new Date().getTime() / 1000));
        String zegoLogDir = ZegoStoragePaths.getLogDir(this) + process;

        ZegoHelper.getInstance()
                .setMode(4);

        String filterLogPath = ZegoStoragePaths.getFilterLogPath() + process;

        ZGBaseHelper.getInstance()
                .setSdkContext(zegoLogDir, filterLogPath, getFilesDir().getPath(), null, 10 * 1024 * 1024, this);

        ZGBaseHelper.getInstance()
                .initSdk(this, 1853405002L, KeyBytes.data, false, this::onZegoInitResult);
    }

    private boolean zegoInitializing;

    /**
     * A result of 0 marks the helper as ready and applies its settings, and any other code is only
     * logged. The flag is cleared in both cases, so initZego can run again after a failure.
     */
    private void onZegoInitResult(int i) {
        if (i == 0) {
            // 初始化成功

            //输出到调试信息
            AppLogger.getInstance().info(SocialApplication.class, "初始化zegoSDK成功");

            ZegoHelper.getInstance().setState(1);

            ZegoHelper.getInstance().setSdkReady(true);

            ZegoHelper.getInstance().applySettings();
        } else {
            AppLogger.getInstance().info(SocialApplication.class, "初始化sdk失败 错误码 : %d", i);
        }

        zegoInitializing = false;
    }


    private void initAppsFlyer() {
        // AppsFlyer
        AppsFlyerLib.getInstance().startTracking(this, "YOUR_APPSFLYER_DEV_KEY");
        AppsFlyerLib.getInstance().setDebugLog(false);
        AppsFlyerLib.getInstance().registerConversionListener(this, new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                LogUtils.e("AppsFlyerTest", "onInstallConversionDataLoaded map: " + conversionData);
                String status = Objects.requireNonNull(conversionData.get("af_status")).toString();

                if (status.equals("Non-organic")) {
                    AppPrefs.getInstance().setStatusValue("0");
                    // On the first launch of a non-organic install, the media source is saved, and
                    // the campaign is saved lowercased, so "Summer_Promo" becomes "summer_promo".
                    // An empty campaign is saved as "unknown". Every entry is copied as a string,
                    // and String.valueOf turns a null value into "null".
                    if (Objects.requireNonNull(conversionData.get("is_first_launch")).toString().equals("true")) {

                        Map<String, String> campaignParameters = new HashMap<>();

                        for (Map.Entry<String, Object> entry : conversionData.entrySet()) {
                            String key = entry.getKey();
                            String value = String.valueOf(entry.getValue());
                            // Add all conversion data into the result map
                            if ("media_source".equals(key)) {
                                AppPrefs.getInstance().setMediaSource(value);
                            } else if ("campaign".equals(key)) {
                                if (!TextUtils.isEmpty(value)) {
                                    // 转小写
                                    String campaign = value.toLowerCase();
                                    AppPrefs.getInstance().setCampaign(campaign);
                                    LogUtils.i("AppsFlyerTest", "campaign:" + value);
                                } else {
                                    AppPrefs.getInstance().setCampaign("unknown");
                                }
                            }

                            campaignParameters.put(key, value);
                        }

                        onAppOpenAttribution(campaignParameters);
                    } else {
                        Log.d("AppsFlyerTest", "Conversion: Not First Launch");
                    }
                } else {
                    // "Organic" in any letter case stores "1", and every other status stores "-1".
                    if ("Organic".equalsIgnoreCase(status)) {
                        AppPrefs.getInstance().setStatusValue("1");
                    } else if ("Error".equalsIgnoreCase(status)) {
                        AppPrefs.getInstance().setStatusValue("-1");
                    } else {
                        AppPrefs.getInstance().setStatusValue("-1");
                    }

                    Log.d("AppsFlyerTest", "Conversion: This is an organic install.");
                }

                // Three analytics events report the campaign, media source and status values now
                // held in AppPrefs, including values saved by earlier runs when this run did not
                // set them.
                HashMap<String, String> event = new HashMap<>();
                event.put("af_campaign", AppPrefs.getInstance().getCampaign());
                MobclickAgent.onEvent(getApplicationContext(), "af_campaign", event);

                HashMap<String, String> event1 = new HashMap<>();
                event1.put("af_media_source", AppPrefs.getInstance().getMediaSource());
                MobclickAgent.onEvent(getApplicationContext(), "af_media_source", event1);

                HashMap<String, String> event2 = new HashMap<>();
                event2.put("af_organic", AppPrefs.getInstance().getStatusValue());
                MobclickAgent.onEvent(getApplicationContext(), "af_organic", event2);

                // The listener is removed after the first successful result, so this handler runs
                // once per registration.
                AppsFlyerLib.getInstance().unregisterConversionListener();
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                LogUtils.e("LOG_GAGA_TAG", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {

            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                LogUtils.e("LOG_GAGA_TAG", "error onAttributionFailure : " + errorMessage);
            }
        });

    }

    /**
     * True only when the running-process list has an entry with this process's pid whose name
     * equals the package name.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private void initFileDownloader() {
        // Downloads use URL connections with 15,000 ms connect and read timeouts.
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000)
                        .readTimeout(15_000)))
                .commit();
    }

}
