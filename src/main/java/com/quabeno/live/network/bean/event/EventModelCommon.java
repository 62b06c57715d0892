/*
 * Collects the device, app and user context shared by the events in an EventModel. Each setter
 * stores its string as given, with no check or default. A field that is never set stays null and
 * prints as "null" in toString.
 */
package com.quabeno.live.network.bean.event;

import java.io.Serializable;

public class EventModelCommon implements Serializable{
    private String pkg;
    /**
     * The fields use snake_case while the setters use camelCase. A field-reading serializer such
     * as Gson would emit keys like sys_version and app_version, not the setter names.
     */
    private String sys_version;
    private String app_version;
    private String did;
    private String channel;
    private String network;
    private String locale;
    private String mcc;
    private String uid;
    private String country;
    private String afid;
    private String timezone;
    private String idfa;

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setSysVersion(String sys_version) {
        this.sys_version = sys_version;
    }

    public void setAppVersion(String app_version) {
        this.app_version = app_version;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setAfid(String afid) {
        this.afid = afid;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    /**
     * All thirteen fields are printed, including the did, uid, afid and idfa identifiers, so
     * wherever this output is logged it carries those ids.
     */
    @Override
    public String toString() {
        return "EventModelCommon{" +
                "pkg='" + pkg + '\'' +
                ", sys_version='" + sys_version + '\'' +
                ", app_version='" + app_version + '\'' +
                ", did='" + did + '\'' +
                ", channel='" + channel + '\'' +
                ", network='" + network + '\'' +
                ", locale='" + locale + '\'' +
                ", mcc='" + mcc + '\'' +
                ", uid='" + uid + '\'' +
                ", country='" + country + '\'' +
                ", afid='" + afid + '\'' +
                ", timezone='" + timezone + '\'' +
                ", idfa='" + idfa + '\'' +
                '}';
    }
}
