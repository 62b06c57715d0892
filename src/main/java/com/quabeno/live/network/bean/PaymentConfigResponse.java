/*
 * Holds a list of payment channel configs under the JSON key config. Each entry gives a channel's
 * name, type, icon, colour, placement and flags. Each PaymentConfig also carries an isSelected
 * flag that setSelected changes. The getTitle, getIconUrl, getIconName and getAmount methods
 * present a channel under a second set of names. The title is the channel name, the icon URL is
 * the channel icon, the amount is the channel type, and the icon name is built from the subchannel
 * type.
 */
package com.quabeno.live.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentConfigResponse implements Serializable {
    /**
     * The Java name configs differs from the JSON key config, and the annotation bridges the two.
     */
    @SerializedName("config")
    private ArrayList<PaymentConfig> configs;

    public ArrayList<PaymentConfig> getConfigs() {
        return configs;
    }

    @Override
    public String toString() {
        return "PaymentConfigResponse{" +
                "configs=" + configs +
                '}';
    }

    /**
     * A non-static inner class: each instance holds a reference to an enclosing
     * PaymentConfigResponse, so the language allows creating one only through an outer instance.
     */
    public class PaymentConfig implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("channelName")
        private String channelName;
        @SerializedName("channelType")
        private int channelType;
        @SerializedName("channelIcon")
        private String channelIcon;
        @SerializedName("interfaceType")
        private int interfaceType;
        @SerializedName("backgroundColor")
        private String backgroundColor;
        @SerializedName("subChannelType")
        private int subChannelType;
        @SerializedName("isHot")
        private int isHot;
        @SerializedName("platform")
        private int platform;
        @SerializedName("country")
        private String country;
        @SerializedName("position")
        private int position;
        @SerializedName("ctime")
        private long ctime;
        /**
         * Has no SerializedName, so it maps by its own field name if the data has that key;
         * otherwise it starts false.
         */
        private boolean isSelected;

        public String getChannelName() {
            return channelName;
        }

        public int getChannelType() {
            return channelType;
        }

        public String getChannelIcon() {
            return channelIcon;
        }

        public int getInterfaceType() {
            return interfaceType;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public int getSubChannelType() {
            return subChannelType;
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

        /** The limited-offer list shows a channel row by these: its name, icons and channel type. */
        public String getTitle() {
            return channelName;
        }

        public String getIconUrl() {
            return channelIcon;
        }

        public String getIconName() {
            // Builds the name from subChannelType. For example, 3 gives pay_location_3, while 0 or
            // any negative value gives plain pay_location.
            return subChannelType > 0 ? "pay_location_" + subChannelType : "pay_location";
        }

        /**
         * Returns channelType unchanged; no money value is held anywhere in this class.
         */
        public int getAmount() {
            return channelType;
        }

        /**
         * Omits subChannelType, isHot and isSelected.
         */
        @Override
        public String toString() {
            return "PaymentConfig{" +
                    "id=" + id +
                    ", channelName='" + channelName + '\'' +
                    ", channelType=" + channelType +
                    ", channelIcon='" + channelIcon + '\'' +
                    ", interfaceType=" + interfaceType +
                    ", backgroundColor='" + backgroundColor + '\'' +
                    ", platform=" + platform +
                    ", country='" + country + '\'' +
                    ", position=" + position +
                    ", ctime=" + ctime +
                    '}';
        }
    }
}
