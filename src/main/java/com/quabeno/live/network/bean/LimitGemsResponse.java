/*
 * Carries a limited product offer reply: a list of PaymentConfigResponse.PaymentConfig entries and
 * a list of LimitGemsInfo products, both filled by Gson. The getters return the lists themselves
 * without copying. Each product holds server fields plus unannotated local values for selection,
 * isGP and priceAmount. Either list is null when its key is absent from the JSON.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LimitGemsResponse implements Serializable {

    @SerializedName("payConfigList")
    private ArrayList<PaymentConfigResponse.PaymentConfig> payConfigList;
    @SerializedName("productList")
    private ArrayList<LimitGemsInfo> productList;

    /**
     * Returns the field itself, so a caller that adds or removes entries changes this response.
     */
    public ArrayList<PaymentConfigResponse.PaymentConfig> getPayConfigList() {
        return payConfigList;
    }

    public ArrayList<LimitGemsInfo> getProductList() {
        return productList;
    }

    @Override
    public String toString() {
        return "LimitGemsResponse{" +
                "payConfigList=" + payConfigList +
                ", productList=" + productList +
                '}';
    }

    /**
     * One product entry. Several decoded fields, such as label, sold, rate and svgImg, have no
     * getters and surface only in toString.
     */
    public class LimitGemsInfo implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("platformProductId")
        private String platformProductId;
        @SerializedName("diamond")
        private int diamond;
        @SerializedName("price")
        private String price;
        @SerializedName("isHot")
        private int isHot;
        @SerializedName("save")
        private String save;
        @SerializedName("rate")
        private String rate;
        @SerializedName("svgImg")
        private String svgImg;
        @SerializedName("label")
        private int label;
        @SerializedName("originalPrice")
        private String originalPrice;//原价
        @SerializedName("sold")
        private int sold;

        //是否选中
        private boolean isSelected;
        /**
         * Set through setGP; with no matching getter, its value is visible only in toString.
         */
        private boolean isGP;
        private long priceAmount;

        public int getId() {
            return id;
        }

        public String getPlatformProductId() {
            return platformProductId;
        }

        public int getDiamond() {
            return diamond;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Overwrites the server price string; getPrice then returns the new text.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public String getSave() {
            return save;
        }

        public void setGP(boolean GP) {
            isGP = GP;
        }

        @Override
        public String toString() {
            return "LimitGemsInfo{" +
                    "id=" + id +
                    ", platformProductId='" + platformProductId + '\'' +
                    ", diamond=" + diamond +
                    ", price='" + price + '\'' +
                    ", isHot=" + isHot +
                    ", save='" + save + '\'' +
                    ", rate='" + rate + '\'' +
                    ", svgImg='" + svgImg + '\'' +
                    ", label=" + label +
                    ", sold=" + sold +
                    ", isSelected=" + isSelected +
                    ", isGP=" + isGP +
                    ", priceAmount=" + priceAmount +
                    '}';
        }
    }
}
