/*
 * Wraps a request's result; the bean can stay null, as for answer reports.
 */
package com.cloud.im.http;

/**
 * The result of an IM request: its data.
 */
public class IMHttpEntity<T> {
    public T bean;
}
