/*
 * Reading-activity record (device, duration, token, URL, title, uid, action, creation time) that
 * Gson maps by the snake-case names given in the annotations. It is Serializable so Java
 * serialization can also carry it. Several string getters route through CommonUtil.checkValue,
 * while uid and action fall back to "0".
 */
package com.eltezo.businessweek.reader.data.model.api;

import com.eltezo.businessweek.reader.utils.CommonUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReadInfoRequest implements Serializable {
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("duration")
    private String duration;
    @SerializedName("token")
    private String token;
    @SerializedName("url")
    private String url;
    @SerializedName("title")
    private String title;
    @SerializedName("uid")
    private String uid;
    @SerializedName("action")
    private String action;

    private long createTime;

    /**
     * No-argument constructor leaves every field at its default: null strings and zero createTime.
     */
    public ReadInfoRequest() {

    }

    /**
     * Leaves deviceId and duration null; set them through their setters when needed.
     */
    public ReadInfoRequest(String token, String url, String title, String uid, String action, long createTime) {
        this.token = token;
        this.url = url;
        this.title = title;
        this.uid = uid;
        this.action = action;
        this.createTime = createTime;
    }

    public String getDeviceId() {
        // Returned raw, unlike most other string getters here.
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDuration() {
        return CommonUtil.checkValue(duration);
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getToken() {
        return CommonUtil.checkValue(token);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return CommonUtil.checkValue(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return CommonUtil.checkValue(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUid() {
        // A null uid reads as "0", but an empty string is returned unchanged.
        return uid == null ? "0" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAction() {
        // Same fallback as getUid: a null action gives "0".
        return action == null ? "0" : action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
