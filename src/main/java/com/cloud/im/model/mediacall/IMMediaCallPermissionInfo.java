/*
 * Serializable holder of a single IMMediaCallError, null until filled.
 */
package com.cloud.im.model.mediacall;

import java.io.Serializable;

/**
 * The server's answer whether the call may go on.
 */
public class IMMediaCallPermissionInfo implements Serializable {
    public IMMediaCallError error;
}
