/*
 * Delivers the outcome of an IM request or transfer: a wrapped bean on success, or a code, message
 * and body on failure.
 */
package com.cloud.im.http;

/**
 * Result of an IM request or file transfer, on the main thread.
 */
public interface IMHttpCallback<T> {

    void onSuccess(IMHttpEntity<T> entity);

    void onFailed(int code, String message, String body);
}
