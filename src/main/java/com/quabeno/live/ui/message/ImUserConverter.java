/*
 * Copies identity and profile fields from the app's many user beans into the IM library's
 * UserInfo, so chat screens can be opened from lists, profiles, ranks, seats and call notices.
 * There is one static overload per source type, and the compiler picks one by the argument's
 * declared type. Each call builds a fresh UserInfo. All but the overload for the app's own network
 * UserInfo bean also write in the session token, read from AppPrefs at call time rather than taken
 * from the source bean. Where age is set it goes through String.valueOf, so an age of 25 arrives
 * as "25". The overloads differ mainly in which of level, status, extra, label and country they
 * fill.
 */
package com.quabeno.live.ui.message;

import androidx.annotation.NonNull;

import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.network.bean.AnchorProfileResponse;
import com.quabeno.live.network.bean.DetailsResponse;
import com.quabeno.live.network.bean.FeedUserInfo;
import com.quabeno.live.network.bean.FollowMeResponse;
import com.quabeno.live.network.bean.FollowResponse;
import com.quabeno.live.network.bean.HeartbeatResponse;
import com.quabeno.live.network.bean.RankUser;
import com.quabeno.live.network.bean.RoomSeatUser;
import com.quabeno.live.network.bean.SeeMeResponse;
import com.quabeno.live.network.bean.SimpleUserInfo;
import com.quabeno.live.network.bean.UserDetail;
import com.quabeno.live.network.bean.UserProfile;
import com.quabeno.live.network.bean.UserProfile2;
import com.quabeno.live.ui.me.bean.AnchorBean;
import com.quabeno.live.ui.me.bean.SelfUserInfo;
import com.quabeno.live.ui.rank.model.RankList;
import com.cloud.im.model.UserInfo;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectNotify;

/**
 * Builds the IM user info used by the chat screens from the app's user beans.
 */
public class ImUserConverter {

    /**
     * The fullest mapping here. Besides the common fields it carries the bean's level, extra and
     * status, and it is the only overload that copies status.
     */
    public static UserInfo toImUser(@NonNull SelfUserInfo userInfo){
        UserInfo imUserInfo = new UserInfo();
        imUserInfo.setUid(userInfo.getUserId());
        // The token comes from the app-wide AppPrefs singleton, so it belongs to the signed-in
        // session whichever user is being converted.
        imUserInfo.setToken(AppPrefs.getInstance().getToken());
        imUserInfo.setNickname(userInfo.getUserName());
        imUserInfo.setAvatar(userInfo.getHeadPic());
        imUserInfo.setLevel(userInfo.getLevel());
        imUserInfo.setAge(String.valueOf(userInfo.getAge()));
        imUserInfo.setCountry(userInfo.getCountry());
        imUserInfo.setCountryIcon(userInfo.getNationalFlag());
        imUserInfo.setUserType(userInfo.getUserType());
        imUserInfo.setStatus(userInfo.getStatus());
        imUserInfo.setExtra(userInfo.getExtra());
        return imUserInfo;
    }

    /**
     * Matches the SelfUserInfo mapping except that status is not written, so it keeps whatever a
     * new UserInfo starts with; extra is still copied.
     */
    public static UserInfo toImUser(@NonNull AnchorBean anchor){
        UserInfo imUserInfo = new UserInfo();
        imUserInfo.setUid(anchor.getUserId());
        imUserInfo.setToken(AppPrefs.getInstance().getToken());
        imUserInfo.setNickname(anchor.getUserName());
        imUserInfo.setAvatar(anchor.getHeadPic());
        imUserInfo.setLevel(anchor.getLevel());
        imUserInfo.setAge(String.valueOf(anchor.getAge()));
        imUserInfo.setCountry(anchor.getCountry());
        imUserInfo.setCountryIcon(anchor.getNationalFlag());
        imUserInfo.setUserType(anchor.getUserType());
        imUserInfo.setExtra(anchor.getExtra());
        return imUserInfo;
    }

    /**
     * Copies the bean's label instead of extra; neither status nor extra is set here.
     */
    public static UserInfo toImUser(@NonNull UserProfile2 profile){
        UserInfo imUserInfo = new UserInfo();
        imUserInfo.setUid(profile.getUserId());
        imUserInfo.setToken(AppPrefs.getInstance().getToken());
        imUserInfo.setNickname(profile.getUserName());
        imUserInfo.setAvatar(profile.getHeadPic());
        imUserInfo.setLevel(profile.getLevel());
        imUserInfo.setAge(String.valueOf(profile.getAge()));
        imUserInfo.setCountry(profile.getCountry());
        imUserInfo.setCountryIcon(profile.getNationalFlag());
        imUserInfo.setUserType(profile.getUserType());
        imUserInfo.setLabel(profile.getLabel());
        return imUserInfo;
    }

    /**
     * Maps the common fields and keeps the feed bean's own level; no extra, status or label is
     * written.
     */
    public static UserInfo toImUser(@NonNull FeedUserInfo feedAnchor){
        UserInfo imUserInfo = new UserInfo();
        imUserInfo.setUid(feedAnchor.getUserId());
        imUserInfo.setToken(AppPrefs.getInstance().getToken());
        imUserInfo.setNickname(feedAnchor.getUserName());
        imUserInfo.setAvatar(feedAnchor.getHeadPic());
        imUserInfo.setLevel(feedAnchor.getLevel());
        imUserInfo.setAge(String.valueOf(feedAnchor.getAge()));
        imUserInfo.setCountry(feedAnchor.getCountry());
        imUserInfo.setCountryIcon(feedAnchor.getNationalFlag());
        imUserInfo.setUserType(feedAnchor.getUserType());
        return imUserInfo;
    }

    /**
     * Same field set as the FeedUserInfo overload, read from the UserDetail getters.
     */
    public static UserInfo toImUser(@NonNull UserDetail userDetail){
        UserInfo imUserInfo = new UserInfo();
        imUserInfo.setUid(userDetail.getUserId());
        imUserInfo.setToken(AppPrefs.getInstance().getToken());
        imUserInfo.setNickname(userDetail.getUserName());
        imUserInfo.setAvatar(userDetail.getHeadPic());
        imUserInfo.setLevel(userDetail.getLevel());
        imUserInfo.setAge(String.valueOf(userDetail.getAge()));
        imUserInfo.setCountry(userDetail.getCountry());
        imUserInfo.setCountryIcon(userDetail.getNationalFlag());
        imUserInfo.setUserType(userDetail.getUserType());
        return imUserInfo;
    }

    /**
     * Copies the common fields with the bean's own level; toImUser2 below writes the identical set
     * of fields from the same type.
     */
    public static UserInfo toImUser(@NonNull DetailsResponse anchorDetail){
        UserInfo imUserInfo = new UserInfo();
        imUserInfo.setUid(anchorDetail.getUserId());
        imUserInfo.setToken(AppPrefs.getInstance().getToken());
        imUserInfo.setNickname(anchorDetail.getUserName());
        imUserInfo.setAvatar(anchorDetail.getHeadPic());
        imUserInfo.setLevel(anchorDetail.getLevel());
        imUserInfo.setAge(String.valueOf(anchorDetail.getAge()));
        imUserInfo.setCountry(anchorDetail.getCountry());
        imUserInfo.setCountryIcon(anchorDetail.getNationalFlag());
        imUserInfo.setUserType(anchorDetail.getUserType());
        return imUserInfo;
    }

    /**
     * Level is written as 0 rather than read from the bean, so a user converted this way carries
     * level 0. NearbyUserAdapter uses this overload when opening a chat.
     */
    public static UserInfo toImUser(@NonNull FollowResponse followResponse){
        UserInfo imUserInfo = new UserInfo();
        imUserInfo.setUid(followResponse.getUserId());
        imUserInfo.setToken(AppPrefs.getInstance().getToken());
        imUserInfo.setNickname(followResponse.getUserName());
        imUserInfo.setAvatar(followResponse.getHeadPic());
        imUserInfo.setLevel(0);
        imUserInfo.setAge(String.valueOf(followResponse.getAge()));
        imUserInfo.setCountry(followResponse.getCountry());
        imUserInfo.setCountryIcon(followResponse.getNationalFlag());
        imUserInfo.setUserType(followResponse.getUserType());
        return imUserInfo;
    }

    /**
     * Same shape as the FollowResponse overload with level fixed at 0; OnlineUserAdapter calls
     * this one from its chat button.
     */
    public static UserInfo toImUser(@NonNull FollowMeResponse.FollowMe followMe){
        UserInfo imUserInfo = new UserInfo();
        imUserInfo.setUid(followMe.getUserId());
        imUserInfo.setToken(AppPrefs.getInstance().getToken());
        imUserInfo.setNickname(followMe.getUserName());
        imUserInfo.setAvatar(followMe.getHeadPic());
        imUserInfo.setLevel(0);
        imUserInfo.setAge(String.valueOf(followMe.getAge()));
        imUserInfo.setCountry(followMe.getCountry());
        imUserInfo.setCountryIcon(followMe.getNationalFlag());
        imUserInfo.setUserType(followMe.getUserType());
        return imUserInfo;
    }

    /**
     * Level is fixed at 0; the other fields are copied as in the follow overloads.
     */
    public static UserInfo toImUser(@NonNull SeeMeResponse.SeeMe seeMe){
        UserInfo imUserInfo = new UserInfo();
        imUserInfo.setUid(seeMe.getUserId());
        imUserInfo.setToken(AppPrefs.getInstance().getToken());
        imUserInfo.setNickname(seeMe.getUserName());
        imUserInfo.setAvatar(seeMe.getHeadPic());
        imUserInfo.setLevel(0);
        imUserInfo.setAge(String.valueOf(seeMe.getAge()));
        imUserInfo.setCountry(seeMe.getCountry());
        imUserInfo.setCountryIcon(seeMe.getNationalFlag());
        imUserInfo.setUserType(seeMe.getUserType());
        return imUserInfo;
    }

    /**
     * Takes the AnchorProfile nested in AnchorProfileResponse. The top-level AnchorProfile in the
     * response package is a different type with its own overload below.
     */
    public static UserInfo toImUser(@NonNull AnchorProfileResponse.AnchorProfile anchorProfile){
        UserInfo imUserInfo = new UserInfo();
        imUserInfo.setUid(anchorProfile.getUserId());
        imUserInfo.setToken(AppPrefs.getInstance().getToken());
        imUserInfo.setNickname(anchorProfile.getUserName());
        imUserInfo.setAvatar(anchorProfile.getHeadPic());
        imUserInfo.setLevel(0);
        imUserInfo.setAge(String.valueOf(anchorProfile.getAge()));
        imUserInfo.setCountry(anchorProfile.getCountry());
        imUserInfo.setCountryIcon(anchorProfile.getNationalFlag());
        imUserInfo.setUserType(anchorProfile.getUserType());
        return imUserInfo;
    }

    /**
     * Reads the user type from getType() rather than getUserType(); level is fixed at 0.
     */
    public static UserInfo toImUser(@NonNull com.quabeno.live.network.bean.response.AnchorProfile anchorProfile){
        UserInfo imUserInfo = new UserInfo();
        imUserInfo.setUid(anchorProfile.getUserId());
        imUserInfo.setToken(AppPrefs.getInstance().getToken());
        imUserInfo.setNickname(anchorProfile.getUserName());
        imUserInfo.setAvatar(anchorProfile.getHeadPic());
        imUserInfo.setLevel(0);
        imUserInfo.setAge(String.valueOf(anchorProfile.getAge()));
        imUserInfo.setCountry(anchorProfile.getCountry());
        imUserInfo.setCountryIcon(anchorProfile.getNationalFlag());
        imUserInfo.setUserType(anchorProfile.getType());
        return imUserInfo;
    }

    /** A voice-room seat occupant. */
    public static UserInfo toImUser(@NonNull com.quabeno.live.network.bean.UserInfo seatUser){
        // The parameter is written with its full name because the short name UserInfo refers to
        // the IM class in this file. Only uid, nickname, avatar, age and user type (from
        // getType()) are set. Token, level, country and country icon stay as a new UserInfo has
        // them.
        UserInfo imUserInfo = new UserInfo();
        imUserInfo.setUid(seatUser.getUserId());
        imUserInfo.setNickname(seatUser.getUserName());
        imUserInfo.setAvatar(seatUser.getHeadPic());
        imUserInfo.setAge(String.valueOf(seatUser.getAge()));
        imUserInfo.setUserType(seatUser.getType());
        return imUserInfo;
    }

    /**
     * Level is fixed at 0; rank entries otherwise map like the follow overloads.
     */
    public static UserInfo toImUser(@NonNull RankList.RankItem rankItem){
        UserInfo imUserInfo = new UserInfo();
        imUserInfo.setUid(rankItem.getUserId());
        imUserInfo.setToken(AppPrefs.getInstance().getToken());
        imUserInfo.setNickname(rankItem.getUserName());
        imUserInfo.setAvatar(rankItem.getHeadPic());
        imUserInfo.setLevel(0);
        imUserInfo.setAge(String.valueOf(rankItem.getAge()));
        imUserInfo.setCountry(rankItem.getCountry());
        imUserInfo.setCountryIcon(rankItem.getNationalFlag());
        imUserInfo.setUserType(rankItem.getUserType());
        return imUserInfo;
    }

    public static UserInfo toImUser(@NonNull RoomSeatUser roomSeatUser){
        // The fully qualified name refers to the same IM UserInfo as the import.
        com.cloud.im.model.UserInfo imUserInfo = new com.cloud.im.model.UserInfo();
        imUserInfo.setUid(roomSeatUser.getUserId());
        imUserInfo.setToken(AppPrefs.getInstance().getToken());
        imUserInfo.setNickname(roomSeatUser.getUserName());
        imUserInfo.setAvatar(roomSeatUser.getHeadPic());
        imUserInfo.setLevel(0);
        // Country is set to an empty string while the flag icon is still copied. Age is never
        // written, so it keeps UserInfo's starting value.
        imUserInfo.setCountry("");
        imUserInfo.setCountryIcon(roomSeatUser.getNationalFlag());
        imUserInfo.setUserType(roomSeatUser.getUserType());
        return imUserInfo;
    }

    /**
     * Both country and country icon are set to empty strings, so a user built from this bean
     * carries no country data; level is 0.
     */
    public static UserInfo toImUser(@NonNull SimpleUserInfo userInfo){
        com.cloud.im.model.UserInfo imUserInfo = new com.cloud.im.model.UserInfo();
        imUserInfo.setUid(userInfo.getUserId());
        imUserInfo.setToken(AppPrefs.getInstance().getToken());
        imUserInfo.setNickname(userInfo.getUserName());
        imUserInfo.setAvatar(userInfo.getHeadPic());
        imUserInfo.setLevel(0);
        imUserInfo.setAge(String.valueOf(userInfo.getAge()));
        imUserInfo.setCountry("");
        imUserInfo.setCountryIcon("");
        imUserInfo.setUserType(userInfo.getUserType());
        return imUserInfo;
    }

    /**
     * Reads the caller's public fields straight from the live-video connect notice: fromUin
     * becomes the uid and fromNickname the nickname.
     */
    public static UserInfo toImUser(@NonNull IMLiveVideoConnectNotify connectNotify){
        UserInfo userInfo = new UserInfo();
        userInfo.setUid(connectNotify.fromUin);
        userInfo.setToken(AppPrefs.getInstance().getToken());
        userInfo.setNickname(connectNotify.fromNickname);
        userInfo.setAvatar(connectNotify.avatar);
        userInfo.setLevel(0);
        userInfo.setAge(String.valueOf(connectNotify.age));
        userInfo.setCountry(connectNotify.country);
        userInfo.setCountryIcon(connectNotify.countryIcon);
        // The user type is the constant 1, not a value taken from the notice.
        userInfo.setUserType(1);
        return userInfo;
    }

    /**
     * Level is fixed at 0; every other field comes from the matching UserProfile getter.
     */
    public static UserInfo toImUser(@NonNull UserProfile userProfile){
        UserInfo userInfo = new UserInfo();
        userInfo.setUid(userProfile.getUserId());
        userInfo.setToken(AppPrefs.getInstance().getToken());
        userInfo.setNickname(userProfile.getUserName());
        userInfo.setAvatar(userProfile.getHeadPic());
        userInfo.setLevel(0);
        userInfo.setAge(String.valueOf(userProfile.getAge()));
        userInfo.setCountry(userProfile.getCountry());
        userInfo.setCountryIcon(userProfile.getNationalFlag());
        userInfo.setUserType(userProfile.getUserType());
        return userInfo;
    }

    /**
     * Writes the same fields, from the same getters, as toImUser(DetailsResponse), and its
     * distinct name means it is called by name rather than chosen by overload resolution.
     */
    public static UserInfo toImUser2(@NonNull DetailsResponse anchorDetail){
        UserInfo imUserInfo = new UserInfo();
        imUserInfo.setUid(anchorDetail.getUserId());
        imUserInfo.setToken(AppPrefs.getInstance().getToken());
        imUserInfo.setNickname(anchorDetail.getUserName());
        imUserInfo.setAvatar(anchorDetail.getHeadPic());
        imUserInfo.setLevel(anchorDetail.getLevel());
        imUserInfo.setAge(String.valueOf(anchorDetail.getAge()));
        imUserInfo.setCountry(anchorDetail.getCountry());
        imUserInfo.setCountryIcon(anchorDetail.getNationalFlag());
        imUserInfo.setUserType(anchorDetail.getUserType());
        return imUserInfo;
    }

    /**
     * Keeps the rank user's own level, unlike the RankList.RankItem overload, which writes 0.
     */
    public static UserInfo toImUser(@NonNull RankUser rankUser){
        UserInfo imUserInfo = new UserInfo();
        imUserInfo.setUid(rankUser.getUserId());
        imUserInfo.setToken(AppPrefs.getInstance().getToken());
        imUserInfo.setNickname(rankUser.getUserName());
        imUserInfo.setAvatar(rankUser.getHeadPic());
        imUserInfo.setLevel(rankUser.getLevel());
        imUserInfo.setAge(String.valueOf(rankUser.getAge()));
        imUserInfo.setCountry(rankUser.getCountry());
        imUserInfo.setCountryIcon(rankUser.getNationalFlag());
        imUserInfo.setUserType(rankUser.getUserType());
        return imUserInfo;
    }

    /**
     * Builds the IM user from a heartbeat response with its level included; field for field it
     * matches the RankUser mapping.
     */
    public static UserInfo toImUser(@NonNull HeartbeatResponse heartbeatResponse){
        UserInfo imUserInfo = new UserInfo();
        imUserInfo.setUid(heartbeatResponse.getUserId());
        imUserInfo.setToken(AppPrefs.getInstance().getToken());
        imUserInfo.setNickname(heartbeatResponse.getUserName());
        imUserInfo.setAvatar(heartbeatResponse.getHeadPic());
        imUserInfo.setLevel(heartbeatResponse.getLevel());
        imUserInfo.setAge(String.valueOf(heartbeatResponse.getAge()));
        imUserInfo.setCountry(heartbeatResponse.getCountry());
        imUserInfo.setCountryIcon(heartbeatResponse.getNationalFlag());
        imUserInfo.setUserType(heartbeatResponse.getUserType());
        return imUserInfo;
    }
}
