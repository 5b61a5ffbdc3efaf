/*
 * Share payload built from a URL, with optional metadata and two behaviour flags.
 */
package com.eltezo.businessweek.reader.data.model.api;

import com.eltezo.businessweek.reader.utils.CommonUtil;

public class ShareResponse {
    /**
     * uid, token and action getters return raw values, so they may be null; the other string
     * getters go through CommonUtil.checkValue.
     */
    private String uid;
    private String token;
    private String action;
    private String origin;
    private String url;
    private String title;
    private String description;
    private String image;
    /**
     * Never set by the constructor, so it stays false until setUseBrowser is called.
     */
    private boolean useBrowser;
    /**
     * The explicit false matches the boolean default.
     */
    private boolean isForceFallbackUrl = false;

    /**
     * Sets only url; every other string starts null and both flags start false.
     */
    public ShareResponse(String url) {
        this.url = url;
    }

    public boolean isUseBrowser() {
        return useBrowser;
    }

    public void setUseBrowser(boolean useBrowser) {
        this.useBrowser = useBrowser;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getOrigin() {
        return CommonUtil.checkValue(origin);
    }

    public void setOrigin(String origin) {
        this.origin = origin;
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

    public String getDescription() {
        return CommonUtil.checkValue(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return CommonUtil.checkValue(image);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isForceFallbackUrl() {
        // Getter and setter drop the "is" prefix of the field name, so callers use
        // isForceFallbackUrl and setForceFallbackUrl.
        return isForceFallbackUrl;
    }

    public void setForceFallbackUrl(boolean forceFallbackUrl) {
        isForceFallbackUrl = forceFallbackUrl;
    }
}
