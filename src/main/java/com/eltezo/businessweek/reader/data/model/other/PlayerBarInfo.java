/*
 * Bundles the strings that describe one player-bar item: image, page and media URLs, title,
 * mission and user ids, a token and an activity id. Setters store values as given, and every
 * getter passes the stored value through CommonUtil.checkValue.
 */
package com.eltezo.businessweek.reader.data.model.other;

import com.eltezo.businessweek.reader.utils.CommonUtil;

public class PlayerBarInfo {

    private String imageUrl;
    private String url;
    private String mediaUrl;
    private String title;
    private String missionId;
    private String uid;

    private String token;
    private String activityId;

    /**
     * Leaves all eight fields null; the getters still route them through checkValue.
     */
    public PlayerBarInfo() {

    }

    /**
     * All eight parameters are Strings, so passing them in the wrong order still compiles. The
     * order is imageUrl, url, mediaUrl, title, missionId, uid, token, activityId.
     */
    public PlayerBarInfo(String imageUrl, String url, String mediaUrl, String title, String missionId, String uid, String token, String activityId) {
        this.imageUrl = imageUrl;
        this.url = url;
        this.mediaUrl = mediaUrl;
        this.title = title;
        this.missionId = missionId;
        this.uid = uid;
        this.token = token;
        this.activityId = activityId;
    }

    public String getToken() {
        return CommonUtil.checkValue(token);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getActivityId() {
        return CommonUtil.checkValue(activityId);
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getImageUrl() {
        return CommonUtil.checkValue(imageUrl);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return CommonUtil.checkValue(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMediaUrl() {
        return CommonUtil.checkValue(mediaUrl);
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getTitle() {
        return CommonUtil.checkValue(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMissionId() {
        return CommonUtil.checkValue(missionId);
    }

    public void setMissionId(String missionId) {
        this.missionId = missionId;
    }

    public String getUid() {
        return CommonUtil.checkValue(uid);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
