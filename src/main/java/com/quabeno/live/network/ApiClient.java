/*
 * Builds Retrofit services, each on its own OkHttp client with one interceptor, Gson conversion
 * and RxJava 2 call adapters. The main service and the event service are cached together with a
 * key made from their base URL and the stored token. Either service is rebuilt on the next call
 * after that value changes in AppPrefs. Upload services are built anew on every call. Connectivity
 * answers come from the platform's ConnectivityManager.
 */
package com.quabeno.live.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quabeno.live.SocialApplication;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.interception.CommonHeaderInterceptor;
import com.quabeno.live.network.interception.EventService;
import com.quabeno.live.network.interception.ServerService;
import com.quabeno.live.network.interception.SignatureInterceptor;
import com.quabeno.live.network.request.AuthToken;
import com.quabeno.live.network.request.RequestParams;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the back end. Ordinary calls go to AppPrefs.getApiUrl() through the
 * SignatureInterceptor (form fields signed, token and device headers); uploads made with a
 * RequestParams go to getUploadUrl() through the CommonHeaderInterceptor; events go to
 * getEventUrl(). The api service is rebuilt when the api URL or the token changes.
 */
public class ApiClient {

    private static ServerService service;
    /**
     * The url and token, joined by a newline, that service was built for; a different key on the
     * next call means service is stale.
     */
    private static String serviceKey;
    private static final EventClient EVENT_CLIENT = new EventClient();

    /**
     * Synchronized, so two threads cannot both see a stale key and build two services. A caller
     * that keeps the returned service keeps the token it was built with.
     */
    public static synchronized ServerService getService() {
        String url = AppPrefs.getInstance().getApiUrl();
        String token = AppPrefs.getInstance().getToken();
        // After a new token is stored, the key differs and the next call builds a fresh
        // SignatureInterceptor; a null token becomes the text "null" inside the key.
        String key = url + "\n" + token;
        if (service == null || !key.equals(serviceKey)) {
            service = create(url, new SignatureInterceptor(new AuthToken(token)), ServerService.class);
            serviceKey = key;
        }
        return service;
    }

    public static ServerService getInstance() {
        return getService();
    }

    public static ServerService getApi() {
        return getService();
    }

    /** For uploads: the upload host, with the headers made for these params. */
    public static ServerService getService(RequestParams params) {
        // Never cached: each call builds a new OkHttp client and service for the given params.
        return create(AppPrefs.getInstance().getUploadUrl(), new CommonHeaderInterceptor(params),
                ServerService.class);
    }

    public static ServerService getApiWithParams(RequestParams params) {
        return getService(params);
    }

    public static EventClient getClient() {
        return EVENT_CLIENT;
    }

    public static String getChannel() {
        // Always the same text; nothing about the device or network changes it.
        return "Google";
    }

    /** "wifi", "mobile", another connection's type name in lower case, or "none". */
    public static String getNetworkType() {
        // A null context, a missing ConnectivityManager and no active network all end in the
        // "none" branch.
        NetworkInfo info = activeNetwork(SocialApplication.getAppContext());
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        return info.getTypeName().toLowerCase();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    private static <T> T create(String baseUrl, Interceptor interceptor, Class<T> type) {
        // Each service gets its own client, so connection pools are not shared between services.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a base URL that is malformed or whose path does not end in a slash, so
        // an unusable stored URL fails here.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(type);
    }

    /** The event report host; its service is rebuilt when the event URL or the token changes. */
    public static class EventClient {
        private EventService service;
        private String serviceKey;

        /**
         * Uses the same key scheme as ApiClient.getService, but with the event URL. It locks on
         * this EventClient, so it does not wait on the static lock of the main service.
         */
        public synchronized EventService getService() {
            String url = AppPrefs.getInstance().getEventUrl();
            String token = AppPrefs.getInstance().getToken();
            String key = url + "\n" + token;
            if (service == null || !key.equals(serviceKey)) {
                service = create(url, new SignatureInterceptor(new AuthToken(token)), EventService.class);
                serviceKey = key;
            }
            return service;
        }
    }
}
