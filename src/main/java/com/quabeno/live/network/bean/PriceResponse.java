/*
 * Wraps a list of price packages. Each package has an id, valid time, package type, status,
 * diamond count, creation time, hot flag and unit, plus a selection flag. Only some fields have
 * getters: packageType, status and ctime are visible only through toString.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PriceResponse implements Serializable {
    @SerializedName("priceList")
    private ArrayList<PriceInfo> priceList;

    public ArrayList<PriceInfo> getPriceList() {
        return priceList;
    }

    @Override
    public String toString() {
        return "PriceResponse{" +
                "priceList=" + priceList +
                '}';
    }

    /**
     * Static nested, unlike PaymentConfig, so an instance needs no enclosing response.
     */
    public static class PriceInfo implements Serializable {
        @SerializedName("id")
        private int id;
        /**
         * validTime and unit are stored as separate ints; the class never combines them.
         */
        @SerializedName("validTime")
        private int validTime;
        @SerializedName("packageType")
        private int packageType;
        @SerializedName("status")
        private int status;
        @SerializedName("diamond")
        private int diamond;
        @SerializedName("ctime")
        private long ctime;
        @SerializedName("isHot")
        private int isHot;
        @SerializedName("unit")
        private int unit;
        /**
         * Has no SerializedName, so it maps by its own name if present and otherwise starts false;
         * setSelected overwrites it.
         */
        private boolean isSelected;

        public int getId() {
            return id;
        }

        public int getValidTime() {
            return validTime;
        }

        public int getDiamond() {
            return diamond;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getUnit() {
            return unit;
        }

        /**
         * Omits isHot, unit and isSelected.
         */
        @Override
        public String toString() {
            return "PriceInfo{" +
                    "id=" + id +
                    ", validTime=" + validTime +
                    ", packageType=" + packageType +
                    ", diamond=" + diamond +
                    ", status=" + status +
                    ", ctime=" + ctime +
                    '}';
        }
    }
}
