/*
 * Serializable notice naming the accepting uin and the call's room id.
 */
package com.cloud.im.model.mediacall;

import java.io.Serializable;

/**
 * The other side accepted the call.
 */
public class IMMediaCallAcceptedInfo implements Serializable {
    public long fromUin;
    public String roomId;
}
