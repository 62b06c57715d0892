/*
 * Wraps an API reply in a generic envelope: Gson fills code, message and status, and binds the
 * JSON "result" object to data as type D.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse<D> implements Serializable {
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;
    @SerializedName("result")
    private D data;

    public D getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /** The code as a number; the status when the code is missing or not a number. */
    public int getCode() {
        // Example: code "200" returns 200. Code "E01" or a null code throws NumberFormatException
        // here, so with status 1 the method returns 1.
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return status;
        }
    }

    @Override
    public String toString() {
        return "IBaseResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", status=" + status +
                '}';
    }
}
