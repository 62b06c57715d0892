/*
 * A single process-wide instance holds profile fields that several screens write and read back.
 * Alias getters share one field, so getName, getNickName and getNickname always agree. reset
 * returns every field to null, zero or a fresh empty list. The list setters copy their input and
 * turn null into an empty list, so the lists are never null. Getters hand out the live lists, so a
 * caller that mutates one changes the shared state.
 */
package com.quabeno.live.ui.me.bean;

import com.quabeno.live.network.bean.Poster;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile being shown or edited, shared by the Me tab and the register/edit screens. Name,
 * nick name and nickname are one value; so are age and birthday (the age text sent to the server).
 * The photo string is the comma-joined photo list that updateInfo sends.
 */
public class MeInfo {
    /**
     * Created at class load and never replaced, so every getInstance call sees the same object. No
     * field access is synchronized.
     */
    private static final MeInfo INSTANCE = new MeInfo();

    private String userId;
    private String nickname;
    private String email;
    private String age;
    private String country;
    private int gender;
    private int vipStatus;
    private String voiceUrl;
    private String signature;
    private String photoString;
    private int editType;
    private int editSource;
    private int updateType;
    private List<String> photoList = new ArrayList<>();
    private List<Poster> posterList = new ArrayList<>();
    private List<String> tags = new ArrayList<>();

    public static MeInfo getInstance() {
        return INSTANCE;
    }

    /**
     * The chained assignment sets all eight strings to null. The lists are replaced rather than
     * cleared, so a list fetched before reset keeps its old contents.
     */
    public void reset() {
        userId = nickname = email = age = country = voiceUrl = signature = photoString = null;
        gender = vipStatus = editType = editSource = updateType = 0;
        photoList = new ArrayList<>();
        posterList = new ArrayList<>();
        tags = new ArrayList<>();
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return nickname;
    }

    public String getNickName() {
        return nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickName(String nickname) {
        this.nickname = nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAge() {
        return age;
    }

    /**
     * Returns the age text, the same value as getAge. No separate date is stored.
     */
    public String getBirthday() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getSignature() {
        return signature;
    }

    public String getPhotoString() {
        return photoString;
    }

    public void setPhotoString(String photoString) {
        this.photoString = photoString;
    }

    public List<String> getPhotoList() {
        // This is the live list, so adding to it changes MeInfo directly, unlike setPhotos, which
        // copies.
        return photoList;
    }

    public void setPhotos(List<String> photos) {
        // For example, setPhotos(null) leaves an empty list.
        this.photoList = photos != null ? new ArrayList<>(photos) : new ArrayList<String>();
    }

    public List<Poster> getPosterList() {
        // No setter replaces this list. Only reset swaps it for an empty one.
        return posterList;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getTagIds() {
        // Same list as getTags. SingleChoiceActivity reads it to pre-check the grid.
        return tags;
    }

    public void setTags(List<String> tags) {
        // SingleChoiceActivity calls this only after a 200 answer, so the stored tags match what
        // the server accepted.
        this.tags = tags != null ? new ArrayList<>(tags) : new ArrayList<String>();
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public int getEditSource() {
        return editSource;
    }

    public void setEditSource(int editSource) {
        this.editSource = editSource;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    @Override
    public String toString() {
        // Prints userId, nickname, email, age, gender and photos. It leaves out country, voice,
        // signature, tags, posters and the edit, source and update values.
        return "MeInfo{userId=" + userId + ", nickname=" + nickname + ", email=" + email
                + ", age=" + age + ", gender=" + gender + ", photos=" + photoList + "}";
    }
}
