/*
 * Persists app settings and cached JSON strings in one private SharedPreferences file whose name
 * is injected. Each setter writes one key with apply, and each getter reads the same key with a
 * fixed default. Values therefore survive restarts, and a missing key yields its default. Speech
 * mode is offered here but is not part of PreferenceImp.
 */
package com.eltezo.businessweek.reader.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltezo.businessweek.reader.di.PreferenceInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class PreferenceHelper implements PreferenceImp {

    /**
     * These strings are the stored keys. Renaming one makes earlier saved values unreachable,
     * because the getters would then fall back to their defaults.
     */
    private final String IS_FIRST = "IsFirst";
    private final String READ_MODE = "ReadMode";
    private final String SPEECH_MODE = "SpeechMode";
    private final String LOGIN_STATUS = "LoginStatus";
    private final String FCM_TOKEN = "FCMToken";
    private final String BW_USER = "BWUser";
    private final String PODCAST_HISTORY = "PodcastHistory";
    private final String CAMPAIGN = "Campaign";
    private final String PERMISSION_ACCESS = "PermissionAccess";
    private final String CURATE_URL = "CurateUrl";
    private final String IS_LAUNCH_FROM_FDL = "IsLaunchFromFdl";
    private final String FDL_PARAMS = "FdlParams";

    private SharedPreferences sp;

    /**
     * SPEECH_SINGLE and READ_DARK both equal 0, but they are stored under different keys, so the
     * shared value never collides.
     */
    public static final int SPEECH_SINGLE = 0;
    public static final int SPEECH_CONTINUOUS = 1;
    public static final int READ_DARK = 0;
    public static final int READ_LIGHT = 1;

    @Inject
    public PreferenceHelper(Context context, @PreferenceInfo String prefFileName) {
        // MODE_PRIVATE restricts the file to this app, and every read and write in this class goes
        // through sp.
        sp = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public void setFirst(boolean isFirst) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following isFirst call already sees the new value.
        sp.edit().putBoolean(IS_FIRST, isFirst).apply();
    }

    @Override
    public boolean isFirst() {
        // Defaults to true, so a fresh install counts as the first launch until setFirst(false) is
        // stored.
        return sp.getBoolean(IS_FIRST, true);
    }

    @Override
    public void setFCMToken(String token) {
        sp.edit().putString(FCM_TOKEN, token).apply();
    }

    @Override
    public String getFCMToken() {
        return sp.getString(FCM_TOKEN, "");
    }

    @Override
    public void setLoginStatus(boolean isLogin) {
        sp.edit().putBoolean(LOGIN_STATUS, isLogin).apply();
    }

    @Override
    public boolean isLogin() {
        return sp.getBoolean(LOGIN_STATUS, false);
    }

    /**
     * Source-retention marker with no members. It documents the expected values but is discarded
     * at compile time and checks nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SpeechMode {

    }

    /**
     * Not declared in PreferenceImp, so callers need the PreferenceHelper type to use it. An unset
     * mode reads as SPEECH_SINGLE (0).
     */
    public void setSpeechMode(@SpeechMode int mode) {
        sp.edit().putInt(SPEECH_MODE, mode).apply();
    }

    public int getSpeechMode() {
        return sp.getInt(SPEECH_MODE, SPEECH_SINGLE);
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ReadMode {

    }

    @Override
    public void setReadMode(@ReadMode int mode) {
        sp.edit().putInt(READ_MODE, mode).apply();
    }

    @Override
    public int getReadMode() {
        // An unset read mode reads as READ_LIGHT (1).
        return sp.getInt(READ_MODE, READ_LIGHT);
    }

    @Override
    public void setBWInfo(String jUser) {
        sp.edit().putString(BW_USER, jUser).apply();
    }

    @Override
    public String getBWInfo() {
        // When the key is missing, the default empty string is returned, not null.
        return sp.getString(BW_USER, "");
    }

    @Override
    public void setPodcastHistory(String json) {
        sp.edit().putString(PODCAST_HISTORY, json).apply();
    }

    @Override
    public String getPodcastHistory() {
        return sp.getString(PODCAST_HISTORY, "");
    }

    @Override
    public void setCampaign(String json) {
        sp.edit().putString(CAMPAIGN, json).apply();
    }

    @Override
    public String getCampaign() {
        return sp.getString(CAMPAIGN, "");
    }

    @Override
    public void setPermissionAccess(boolean isFirst) {
        sp.edit().putBoolean(PERMISSION_ACCESS, isFirst).apply();
    }

    @Override
    public boolean isPermissionAccess() {
        // Defaults to false when the key has never been stored.
        return sp.getBoolean(PERMISSION_ACCESS, false);
    }

    @Override
    public void setCurateUrl(String url) {
        sp.edit().putString(CURATE_URL, url).apply();
    }

    @Override
    public String getCurateUrl() {
        return sp.getString(CURATE_URL, "");
    }

    @Override
    public void setLaunchFromFdlStatus(boolean isLaunchFromFdl) {
        sp.edit().putBoolean(IS_LAUNCH_FROM_FDL, isLaunchFromFdl).apply();
    }

    @Override
    public boolean getLaunchFromFdlStatus() {
        return sp.getBoolean(IS_LAUNCH_FROM_FDL, false);
    }

    @Override
    public void setFdlUtmParams(String json) {
        sp.edit().putString(FDL_PARAMS, json).apply();
    }

    @Override
    public String getFdlUtmParams() {
        return sp.getString(FDL_PARAMS, "");
    }
}
