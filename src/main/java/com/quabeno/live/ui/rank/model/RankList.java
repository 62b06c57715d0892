/*
 * Holds one ranking result: an optional summary row in UserRank and the list of RankItem rows, all
 * Serializable. RankItem's isSayHi is the only field with a setter. No constructor or setter here
 * assigns any other field, so those fields stay at their Java defaults (0 or null) unless they are
 * filled from outside these classes.
 */
package com.quabeno.live.ui.rank.model;

import java.io.Serializable;
import java.util.List;

public class RankList implements Serializable {


    private UserRank userRank;
    /**
     * getRankList returns null when this field was never set.
     */
    private List<RankItem> rank_list;

    public UserRank getUserRank() {
        return userRank;
    }

    public List<RankItem> getRankList() {
        return rank_list;
    }

    /**
     * Carries the same fields as RankItem except nationalFlag, country, type and isSayHi.
     */
    public static class UserRank implements Serializable {
        private int score;
        private int rank;
        private String userName;
        private long userId;
        private String headPic;
        private int age;

        public int getScore() {
            return score;
        }

        public int getRank() {
            return rank;
        }

        public String getUserName() {
            return userName;
        }

        public long getUserId() {
            return userId;
        }

        public String getHeadPic() {
            return headPic;
        }

        public int getAge() {
            return age;
        }
    }

    public static class RankItem implements Serializable {
        private int score;
        private int rank;
        private String userName;
        private long userId;
        private String headPic;
        private String nationalFlag;
        private String country;
        private int age;
        private int type;
        /**
         * The adapters treat 1 as already greeted and any other value as not yet greeted.
         */
        private int isSayHi;//1-打过招呼

        public String getNationalFlag() {
            return nationalFlag;
        }

        public String getCountry() {
            return country;
        }

        public int getIsSayHi() {
            return isSayHi;
        }

        public void setIsSayHi(int isSayHi) {
            this.isSayHi = isSayHi;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns the same type field as getType.
         */
        public int getUserType() {
            return type;
        }

        public int getScore() {
            return score;
        }

        public int getRank() {
            return rank;
        }

        public String getUserName() {
            return userName;
        }

        public long getUserId() {
            return userId;
        }

        public String getHeadPic() {
            return headPic;
        }

        public int getAge() {
            return age;
        }

        @Override
        public String toString() {
            // Labelled RankListBean; lists every field, ending with isSayHi.
            return "RankListBean{" +
                    "score=" + score +
                    ", rank=" + rank +
                    ", userName='" + userName + '\'' +
                    ", userId=" + userId +
                    ", headPic='" + headPic + '\'' +
                    ", nationalFlag='" + nationalFlag + '\'' +
                    ", country='" + country + '\'' +
                    ", age=" + age +
                    ", type=" + type +
                    ", isSayHi=" + isSayHi +
                    '}';
        }
    }
}
