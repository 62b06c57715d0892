/*
 * Builds a request envelope. create stamps the current user id from AppPrefs, a fixed app id and
 * version "1", the current time in milliseconds as text, and a fresh random UUID nonce around the
 * given data string.
 */
package com.quabeno.live.network.request;

import com.quabeno.live.config.AppPrefs;

import java.util.UUID;

public class RequestParams {
    public long userId;
    public String version;
    public String appId;
    public String timestamp;
    public String nonce;
    public String data;

    public static RequestParams create(String data) {
        RequestParams requestParams = new RequestParams();
        requestParams.userId = AppPrefs.getInstance().getUserInfo().getUserId();
        requestParams.appId = "YOUR_APP_ID";
        requestParams.version = "1";
        requestParams.timestamp = String.valueOf(System.currentTimeMillis());
        requestParams.nonce = UUID.randomUUID() .toString();
        requestParams.data = data;
        return requestParams;
    }
}
