/*
 * Contract for reading and writing persisted settings, with each setter paired with a getter or
 * is-check for the same value. PreferenceHelper backs it with SharedPreferences.
 */
package com.eltezo.businessweek.reader.data.local;

/**
 * all methods using preference data be declared here
 */
public interface PreferenceImp {

    void setFirst(boolean isFirst);
    boolean isFirst();
    void setFCMToken(String token);
    String getFCMToken();
    void setLoginStatus(boolean isLogin);
    boolean isLogin();
    /**
     * Expects PreferenceHelper.READ_DARK (0) or READ_LIGHT (1); the int is stored as given, with
     * no range check.
     */
    void setReadMode(int mode);
    int getReadMode();
    void setBWInfo(String jUser);
    String getBWInfo();
    void setPodcastHistory(String json);
    String getPodcastHistory();
    void setCampaign(String jCampaign);
    String getCampaign();
    void setPermissionAccess(boolean isAccess);
    boolean isPermissionAccess();
    void setCurateUrl(String url);
    String getCurateUrl();
    void setLaunchFromFdlStatus(boolean isLaunchFromFdl);
    boolean getLaunchFromFdlStatus();
    void setFdlUtmParams(String json);
    String getFdlUtmParams();
}
