/*
 * Carries a list of IMLiveGiftBean gift entries and the giftResVersion string that came with them.
 * Both are read-only and null when their key is missing.
 */
package com.quabeno.live.network.bean;

import com.cloud.im.http.model.IMLiveGiftBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GiftListResponse implements Serializable {
    @SerializedName("giftRes")
    private List<IMLiveGiftBean> giftRes;
    @SerializedName("giftResVersion")
    private String giftResVersion;

    public List<IMLiveGiftBean> getGiftRes() {
        return giftRes;
    }

    public String getGiftResVersion() {
        return giftResVersion;
    }
}
