package com.quabeno.live.network.interception;

import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.util.AesCipher;
import com.quabeno.live.network.request.AuthToken;
import com.quabeno.live.network.request.RequestSigner;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.LocationUtils;
import com.quabeno.live.util.LogUtils;
import com.cloud.im.util.ScreenUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 网络请求拦截器，统一的参数和签名
 */
public class SignatureInterceptor implements Interceptor {

    /**
     * Supplies the key used to encrypt the "data" parameter.
     */
    private AuthToken config;

    public SignatureInterceptor(AuthToken config) {
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        Request request;
        Map<String, String> params = new HashMap<>();
        String method = originalRequest.method();

        // Only form-encoded POSTs are rewritten. A POST with no content type is not rewritten and
        // only gets the headers.
        if (originalRequest.method().equals("POST") && originalRequest.body().contentType() != null && originalRequest.body().contentType().subtype().equals("x-www-form-urlencoded")) {
            String paramsBody = readBody(originalRequest.body());
            //添加公共参数
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            // The params map is still empty at this point, so this loop adds nothing.
            for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
                formBodyBuilder.add(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
            method = "POST";
            // The body is split first and each key and value is then decoded on its own, so an
            // encoded '&' or '=' stays inside its value.
            if (!TextUtils.isEmpty(paramsBody)) {
                String[] arr = paramsBody.split("&");
                for (String str : arr) {
                    // Only the first '=' separates key and value, so "a=b=c" keeps the value "b=c".
                    // "a=" is kept with an empty value.
                    String[] kv = decodedPair(str);
                    if (kv.length == 2) {
                        if ("data".equals(kv[0])) {
                            // Only the "data" value is encrypted, and params records the encrypted
                            // text so the signature covers what is sent.
                            String yencrypted = AesCipher.encryptSafe(kv[1], config.getToken());
                            formBodyBuilder.add(kv[0], yencrypted);
                            params.put(kv[0], yencrypted);
                        } else {
                            LogUtils.debug("param-headerinterceptor", kv[0] + " --- " + kv[1]);
                            formBodyBuilder.add(kv[0], kv[1]);
                            params.put(kv[0], kv[1]);
                        }
                    } else if (kv.length == 1) {
                        params.put(kv[0], "");
                        formBodyBuilder.add(kv[0], "");
                    }
                }
            }
            // FormBody re-encodes the pairs, so params2 is the URL-encoded form string.
            String params2 = readBody(formBodyBuilder.build());
            LogUtils.debug("headerinterceptor", params2);
            RequestBody newFormBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), params2);
            builder.post(newFormBody);
        } else if (originalRequest.method().equals("GET")) {
            String query = originalRequest.url().encodedQuery();

            HttpUrl.Builder modifiedUrl = originalRequest.url().newBuilder();

            //添加公共参数
            for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
                modifiedUrl.addQueryParameter(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
            method = "GET";
            // A URL with no query yields a null query, which skips parsing. The query is split
            // first and each key and value is then decoded on its own, as in the form body.
            if (!TextUtils.isEmpty(query)) {
                String[] arr = query.split("&");
                for (String str : arr) {
                    String[] kv = decodedPair(str);
                    if (kv.length == 2 && !kv[1].isEmpty()) {
                        if ("data".equals(kv[0])) {
                            String yencrypted = AesCipher.encryptSafe(kv[1], config.getToken());
                            // The plain "data" value is replaced with its encrypted form, keeping
                            // one occurrence.
                            modifiedUrl.removeAllQueryParameters(kv[0]);
                            modifiedUrl.addQueryParameter(kv[0], yencrypted);
                            params.put(kv[0], yencrypted);
                        } else {
                            params.put(kv[0], kv[1]);
                        }
                    } else {
                        // Keys without a value are removed from the URL and are not added to the
                        // signed params.
                        modifiedUrl.removeAllQueryParameters(kv[0]);
                    }
                }
            }
            builder.url(modifiedUrl.build());
        }
        try {
            // Headers are added to the rewritten request (encrypted data, re-encoded body or URL),
            // so the signature over the method and params collected above covers what is sent.
            request = builder
                    // 添加新的,统一添加在header中
                    .addHeader("apiVersion", "2")
                    .addHeader("versionCode", orEmpty(DisplayUtils.getVersionCode(SocialApplication.getContext())))
                    .addHeader("deviceId", orEmpty(DisplayUtils.getDeviceId(SocialApplication.getContext())))
                    .addHeader("country", orEmpty(LocationUtils.getCountryCode(SocialApplication.getContext())).toUpperCase())
                    .addHeader("package", "com.quabeno.live")
                    .addHeader("gaid", orEmpty(AppPrefs.getInstance().getAppsFlyerId()))
                    .addHeader("appsflyerId", orEmpty(AppsFlyerLib.getInstance().getAppsFlyerUID(SocialApplication.getContext())))
                    .addHeader("platform", "1")
                    .addHeader("longitude", String.valueOf(AppPrefs.getInstance().getLongitude()))
                    .addHeader("latitude", String.valueOf(AppPrefs.getInstance().getLatitude()))
                    .addHeader("token", orEmpty(AppPrefs.getInstance().getToken()))
                    .addHeader("Authentication", orEmpty(RequestSigner.sign(method, params, "YOUR_SIGNING_SALT")))
                .addHeader("languageCode", orEmpty(ScreenUtil.getLanguage()))
                .addHeader("language", orEmpty(ScreenUtil.getLanguage()))
                    .build();
        } catch (Exception e) {
            // A request that cannot be signed fails as an I/O error; it is not sent unsigned.
            throw new IOException("cannot sign request", e);
        }

        return chain.proceed(request);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /** Splits "key=value" at its first '=' and decodes each part on its own. */
    private static String[] decodedPair(String pair) throws IOException {
        String[] kv = pair.split("=", 2);
        for (int i = 0; i < kv.length; i++) {
            kv[i] = URLDecoder.decode(kv[i], "UTF-8");
        }
        return kv;
    }

    /**
     * Returns an empty string for a null body, and the literal "did not work" on an IOException.
     * Callers then parse that text as the body.
     */
    private static String readBody(RequestBody requestBody) {
        Buffer buffer;
        try {
            buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (IOException e) {
            return "did not work";
        }
    }
}
