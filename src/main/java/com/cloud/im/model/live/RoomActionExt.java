/*
 * Serializable extra of a join or exit message, typed by IMLiveRoomAction.
 */
package com.cloud.im.model.live;

import java.io.Serializable;

/**
 * A member joined or left; contribute is the member's contribution.
 */
public class RoomActionExt implements Serializable {
    public IMLiveRoomAction roomActionType;
    public int contribute;
}
