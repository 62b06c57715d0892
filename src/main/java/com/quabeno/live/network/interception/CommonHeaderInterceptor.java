/*
 * Rewrites each outgoing OkHttp request by adding one fixed set of headers: device id, a
 * locale-based country code, package, platform, stored location, token and an Authentication
 * signature. It then passes the request on down the chain, and the body and URL are never touched.
 * If building the headers throws, the original request is sent unchanged.
 */
package com.quabeno.live.network.interception;

import android.text.TextUtils;

import com.quabeno.live.SocialApplication;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.request.RequestParams;
import com.quabeno.live.network.request.RequestSigner;
import com.quabeno.live.util.DisplayUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求拦截器，统一的参数和签名
 */
public class CommonHeaderInterceptor implements Interceptor {

    RequestParams config;

    public CommonHeaderInterceptor(RequestParams config) {
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        Request request;
        // Nothing is ever added to this map, so the signature covers the HTTP method with an empty
        // parameter set.
        Map<String, String> params = new HashMap<>();
        String method = originalRequest.method();

        try {
            // OkHttp's addHeader throws on a null value or on illegal header characters. That
            // lands in the catch below, so one bad value drops all of these headers at once, not
            // just that one.
            request = originalRequest.newBuilder()
                    // 添加新的,统一添加在header中
                    .addHeader("deviceId", DisplayUtils.getDeviceId(SocialApplication.getContext()))
                    .addHeader("country", getCountryCode())
                    .addHeader("package", "com.quabeno.live")
                    .addHeader("gaid", "")
                    .addHeader("platform", "1")
                    .addHeader("longitude", String.valueOf(AppPrefs.getInstance().getLongitude()))
                    .addHeader("latitude", String.valueOf(AppPrefs.getInstance().getLatitude()))
                    .addHeader("token", AppPrefs.getInstance().getToken())
                    .addHeader("Authentication", RequestSigner.sign(method, params, "YOUR_SIGNING_SALT"))

                    .build();
        } catch (Exception e) {
            // Falls back to the unmodified request, so the call still goes out, without any of the
            // headers or the signature, instead of failing.
            request = originalRequest;
            e.printStackTrace();
        }

        return chain.proceed(request);
    }


    /**
     * Builds the country header from the default locale. zh_TW gives "ZH-TW", zh_CN gives "ZH",
     * pt_BR gives "PT-BR", pt_PT gives "PT" and en_US gives "EN". A locale with a script, such as
     * zh-Hant-TW, gives "ZH-HANT-TW", and any exception yields "EN".
     */
    private static String getCountryCode(){
        try {
            String lang = Locale.getDefault().getLanguage();
            String country = Locale.getDefault().getCountry();
            if (TextUtils.equals(lang, "zh")){
                if (TextUtils.equals(country, "HK") || TextUtils.equals(country, "TW")){
                    return Locale.getDefault().toLanguageTag().toUpperCase();
                }else{
                    return lang.toUpperCase();
                }

            }else if(TextUtils.equals(lang, "pt")){
                if (TextUtils.equals(country, "BR")){
                    return Locale.getDefault().toLanguageTag().toUpperCase();
                }else{
                    return lang.toUpperCase();
                }
            }else{
                return lang.toUpperCase();
            }
        } catch (Exception e) {
            return "EN";
        }
    }
}
