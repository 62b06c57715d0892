/*
 * Models a detailed user profile parsed by Gson, with photos, tags, labels, received gifts and a
 * room id and type. Tag data nests two levels: tags holds TagTitleModel groups, each with its own
 * TagModel list, while iwant is a single TagModel. TagModel, TagTitleModel and LabelModel are
 * non-static inner classes. GiftModel is static and can also be built directly through its
 * three-argument constructor. getHeadPic and getIsPullBlack are aliases that return realPic and
 * pullBlack, the same values as getRealPic and getPullBlack.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class DetailsResponse implements Serializable {

    @SerializedName("userId")
    private long userId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("country")
    private String country;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("age")
    private int age;

    @SerializedName("sex")
    private int sex;

    @SerializedName("realPic")
    private String realPic;

    @SerializedName("nationalFlag")
    private String nationalFlag;

    /**
     * Stays null when the key is absent. getAlbum hands out this same array, so changes a caller
     * makes to its elements are seen by this object.
     */
    @SerializedName("album")
    private String[] album;

    /**
     * The JSON key is tagsV2, not tags. Each element groups tags under one title and type.
     */
    @SerializedName("tagsV2")
    private ArrayList<TagTitleModel> tags;

    @SerializedName("isOnLine")
    private boolean isOnLine;

    @SerializedName("isLiked")
    private boolean isLiked;

    @SerializedName("voiceUrl")
    private String voiceUrl;

    @SerializedName("isSayHi")
    private int isSayHi;

    /**
     * Read from the JSON key type and exposed as getUserType.
     */
    @SerializedName("type")
    private int userType;

    /**
     * Kept as the string sent in the response; no numeric parsing happens here.
     */
    @SerializedName("anchorScore")
    private String anchorScore;

    @SerializedName("likeMeCount")
    private int likeMeCount;

    @SerializedName("pullBlack")
    private boolean pullBlack;

    @SerializedName("anchorLevel")
    private String anchorLevel;

    @SerializedName("roomType")
    private int roomType;

    @SerializedName("roomId")
    private long roomId;

    /**
     * A single TagModel read from the lowercase JSON key iwant.
     */
    @SerializedName("iwant")
    private TagModel iWantModel;

    /**
     * List of GiftModel entries; null when the key is absent.
     */
    @SerializedName("receivedGifts")
    private ArrayList<GiftModel> receivedGifts;

    public String getAnchorScore() {
        return anchorScore;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * Parsed from the key level. Its position among the getters does not affect Gson mapping.
     */
    @SerializedName("level")
    private int level;

    public int getLevel() {
        return level;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCountry() {
        return country;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public String getRealPic() {
        return realPic;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public String[] getAlbum() {
        return album;
    }

    public ArrayList<TagTitleModel> getTags() {
        return tags;
    }

    public boolean getIsOnLine() {
        return isOnLine;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public int getIsSayHi() {
        return isSayHi;
    }

    public String getCountryCode() {
        return countryCode;
    }
    
    @SerializedName("description")
    private String description;

    @SerializedName("videoUrl")
    private String videoUrl;

    /**
     * The JSON key is labelJson, while the field and its getter are spelled labeJsons.
     */
    @SerializedName("labelJson")
    private ArrayList<LabelModel> labeJsons;

    public String getDescription() {
        return description;
    }

    public TagModel getIWantModel() {
        return iWantModel;
    }

    public int getLikeMeCount() {
        return likeMeCount;
    }

    public boolean getPullBlack() {
        return pullBlack;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public ArrayList<LabelModel> getLabeJsons() {
        return labeJsons;
    }

    public ArrayList<GiftModel> getReceivedGifts() {
        return receivedGifts;
    }

    @Override
    public String toString() {
        // Prints identity, location, photo, tag and status fields. description, videoUrl, labels,
        // gifts, room and level are not printed.
        return "DetailsResponse{" +
                "userId=" + userId +
                ", userName='" + userName + '\'' +
                ", country='" + country + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", age=" + age +
                ", sex=" + sex +
                ", realPic='" + realPic + '\'' +
                ", nationalFlag='" + nationalFlag + '\'' +
                ", album=" + Arrays.toString(album) +
                ", tags=" + tags +
                ", isOnLine=" + isOnLine +
                ", isLiked=" + isLiked +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", isSayHi=" + isSayHi +
                ", userType=" + userType +
                '}';
    }

    /**
     * One label entry with an integer id and its text. count arrives as a string, not a number.
     */
    public class LabelModel implements Serializable {

        @SerializedName("id")
        private int id;

        @SerializedName("label")
        private String label;
        @SerializedName("count")
        private String count;

        public String getCount() {
            return count;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * A single tag, used both inside TagTitleModel lists and as the iwant value. It is a
     * non-static inner class, so code outside DetailsResponse cannot create one without an
     * enclosing instance.
     */
    public class TagModel implements Serializable {

        @SerializedName("id")
        private int id;

        @SerializedName("tagName")
        private String tagName;

        @SerializedName("tagType")
        private int tagType;
        @SerializedName("tagTitle")
        private String tagTitle;

        public int getId() {
            return id;
        }

        public String getTagName() {
            return tagName;
        }

        public int getTagType() {
            return tagType;
        }

        public String getTagTitle() {
            return tagTitle;
        }

        /**
         * tagTitle is not printed.
         */
        @Override
        public String toString() {
            return "TagModel{" +
                    "id=" + id +
                    ", tagName='" + tagName + '\'' +
                    ", tagType=" + tagType +
                    '}';
        }
    }

    /**
     * Groups tags of one type under a title. tagList is null when the group has no tagList key.
     */
    public class TagTitleModel implements Serializable {

        @SerializedName("tagType")
        private int tagType;

        @SerializedName("tagList")
        private ArrayList<TagModel> tagList;

        @SerializedName("tagTitle")
        private String tagTitle;

        public int getTagType() {
            return tagType;
        }

        public ArrayList<TagModel> getTagList() {
            return tagList;
        }

        public String getTagTitle() {
            return tagTitle;
        }

        @Override
        public String toString() {
            return "TagTitleModel{" +
                    "tagType=" + tagType +
                    ", tagList=" + tagList +
                    ", tagTitle='" + tagTitle + '\'' +
                    '}';
        }
    }
    /**
     * Static nested class, so it can be built without a DetailsResponse, for example new
     * DetailsResponse.GiftModel("10", 3, imageUrl). diamond is a string here, whereas GiftInfo
     * holds it as a double.
     */
    public static class GiftModel implements Serializable {

        /**
         * Keeps a no-argument constructor for Gson and other callers. Without it, declaring the
         * three-argument constructor would remove the implicit default.
         */
        public GiftModel() {
        }

        /**
         * Sets diamond, giftId and giftImage only; num stays 0.
         */
        public GiftModel(String diamond, int giftId, String giftImage) {
            this.diamond = diamond;
            this.giftId = giftId;
            this.giftImage = giftImage;
        }

        @SerializedName("diamond")
        private String diamond;

        @SerializedName("giftId")
        private int giftId;

        @SerializedName("giftImage")
        private String giftImage;

        /**
         * Gift count as a long. Of this class's fields, only num and giftImage have getters.
         */
        @SerializedName("num")
        private long num;

        public String getGiftImage() {
            return giftImage;
        }

        public long getNum() {
            return num;
        }
    }

    /**
     * Alias of getRealPic: the head picture comes from the realPic field.
     */
    public String getHeadPic() {
        return realPic;
    }

    /**
     * Returns the same value as getPullBlack.
     */
    public boolean getIsPullBlack() {
        return pullBlack;
    }
}
