/*
 * Wraps an upload reply's message, which the upload callback logs on success.
 */
package com.quabeno.live.ui.register.bean;

public class UploadResultBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
