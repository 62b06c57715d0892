/*
 * Serializable gift-panel entry that wraps a UserInfo with a seat number and three flags.
 */
package com.cloud.im.model.live;

import com.cloud.im.model.UserInfo;
import java.io.Serializable;

/**
 * A room member in the gift panel: the user, seat number and selection state.
 */
public class LiveMember implements Serializable {
    public UserInfo user;
    public int number;
    public boolean selected;
    public boolean checked;
    public boolean locked;

    /**
     * Builds a member whose new UserInfo carries only the uin, name and avatar; number stays 0 and
     * the flags stay false.
     */
    public static LiveMember create(long uin, String nickName, String avatar) {
        LiveMember member = new LiveMember();
        member.user = new UserInfo();
        member.user.setUid(uin);
        member.user.setNickname(nickName);
        member.user.setAvatar(avatar);
        return member;
    }
}
