/*
 * Serializable pair of the IMMediaCallError and the uin it came from.
 */
package com.cloud.im.model.mediacall;

import java.io.Serializable;

/**
 * A call failed with this error.
 */
public class IMMediaCallErrorInfo implements Serializable {
    public IMMediaCallError error;
    public long fromUin;
}
