/*
 * Exposes app settings and session values as Kotlin properties that read and write the
 * SharedPreferences keys from PreferenceUtilityKt, plus a free-form key store for pages. Each
 * getter supplies a default, so nothing must be written before the first read. Each setter opens
 * its own editor, so writing two properties makes two separate commits. The white list alone is
 * kept as JSON and converted with Gson on every access.
 */
package com.eltezo.businessweek.reader.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

/**
 * Wraps two private SharedPreferences files: the app's own values, and the values pages keep through
 * saveString, getString and clearValue. Setters use apply(), so the in-memory value updates at once
 * and the disk write happens later.
 */
class PreferenceUtility(context: Context) {
    private val preference: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    /**
     * Kept apart from preference so that a page key can never overwrite an app key of the same
     * name, such as UUID.
     */
    private val pageValues: SharedPreferences =
            context.getSharedPreferences(PREF_PAGE_NAME, Context.MODE_PRIVATE)
    /**
     * Only whiteList uses it.
     */
    private val mGson = Gson()

    /**
     * Defaults to true, so a fresh install reads as a first launch until this is set to false.
     */
    var first: Boolean
        get() = preference.getBoolean(KEY_IS_FIRST, true)
        set(value) = preference.edit().putBoolean(KEY_IS_FIRST, value).apply()

    /**
     * The !! cannot fail for a missing key because the default is non-null, so an unset key reads
     * as an empty string.
     */
    var fcmToken: String
        get() = preference.getString(KEY_FCM_TOKEN, "")!!
        set(value) = preference.edit().putString(KEY_FCM_TOKEN, value).apply()

    var isLogin: Boolean
        get() = preference.getBoolean(KEY_LOGIN_STATUS, false)
        set(value) = preference.edit().putBoolean(KEY_LOGIN_STATUS, value).apply()

    /**
     * Stores an ordinal, not ReadType's constructor value: the default READ_LIGHT.ordinal is 0,
     * although READ_LIGHT is built with 1, so compare stored values against ordinal.
     */
    var readMode: Int
        get() = preference.getInt(KEY_READ_MODE, ReadType.READ_LIGHT.ordinal)
        set(value) = preference.edit().putInt(KEY_READ_MODE, value).apply()

    /**
     * Follows the same ordinal rule: the default SPEECH_SINGLE.ordinal is 1, while its constructor
     * value is 0.
     */
    var speechMode: Int
        get() = preference.getInt(KEY_SPEECH_MODE, SpeechMode.SPEECH_SINGLE.ordinal)
        set(value) = preference.edit().putInt(KEY_SPEECH_MODE, value).apply()

    var bwInfo: String
        /**
         * Java callers see getBWInfo and setBWInfo in place of the default getBwInfo names.
         */
        @JvmName("getBWInfo")
        get() = preference.getString(KEY_BW_USER, "")!!
        @JvmName("setBWInfo")
        set(value) = preference.edit().putString(KEY_BW_USER, value).apply()

    var podcastHistory: String
        get() = preference.getString(KEY_PODCAST_HISTORY, "")!!
        set(value) = preference.edit().putString(KEY_PODCAST_HISTORY, value).apply()

    var campaign: String
        get() = preference.getString(KEY_CAMPAIGN, "")!!
        set(value) = preference.edit().putString(KEY_CAMPAIGN, value).apply()

    var permissionAccess: Boolean
        get() = preference.getBoolean(KEY_PERMISSION_ACCESS, false)
        set(value) = preference.edit().putBoolean(KEY_PERMISSION_ACCESS, value).apply()

    var curateUrl: String
        get() = preference.getString(KEY_CURATE_URL, "")!!
        set(value) = preference.edit().putString(KEY_CURATE_URL, value).apply()


    // ---------- FDL ----------
    var launchFromFdlStatus: Boolean
        get() = preference.getBoolean(KEY_IS_LAUNCH_FROM_FDL, false)
        set(value) = preference.edit().putBoolean(KEY_IS_LAUNCH_FROM_FDL, value).apply()

    var fdlUtmParams: String
        get() = preference.getString(KEY_FDL_PARAMS, "")!!
        set(value) = preference.edit().putString(KEY_FDL_PARAMS, value).apply()
    // ---------- FDL ----------

    var uuid: String
        get() = preference.getString(KEY_UUID, "")!!
        set(value) = preference.edit().putString(KEY_UUID, value).apply()

    var localUuid: String
        get() = preference.getString(KEY_LOCAL_UUID, "")!!
        set(value) = preference.edit().putString(KEY_LOCAL_UUID, value).apply()

    var cookies: String
        get() = preference.getString(KEY_COOKIES, "")!!
        set(value) = preference.edit().putString(KEY_COOKIES, value).apply()

    /** Podcast **/
    var podcastPlayAllTutorial: Boolean
        get() = preference.getBoolean(KEY_PODCAST_PLAY_ALL_TUTORIAL, false)
        set(value) = preference.edit().putBoolean(KEY_PODCAST_PLAY_ALL_TUTORIAL, value).apply()

    var podcastLastPlay: String
        get() = preference.getString(KEY_PODCAST_LAST_PLAY, "")!!
        set(value) = preference.edit().putString(KEY_PODCAST_LAST_PLAY, value).apply()

    var podcastAlbumUrl: String
        get() = preference.getString(KEY_PODCAST_ALBUM_URL, "")!!
        set(value) = preference.edit().putString(KEY_PODCAST_ALBUM_URL, value).apply()
    /** Podcast  End**/

    /** WhiteList **/
    var whiteList: List<String>
        get(){
            // The non-null default means an unset key yields an empty string, which the branch
            // below turns into an empty list.
            val whiteList = preference.getString(KEY_WHITE_LIST, "")!!
            return if(!whiteList.isNullOrEmpty()){
                // The TypeToken keeps the List<String> element type that erasure would drop, so
                // the stored text ["a","b"] reads back as a two-item list.
                mGson.fromJson(whiteList, object : TypeToken<List<String>>() {}.type)
            }
            else{
                emptyList()
            }
        }
        set(value) {
            // The list is stored as a JSON array string, so setting listOf("a") writes ["a"] under
            // KEY_WHITE_LIST.
            val json = mGson.toJson(value)
            return preference.edit().putString(KEY_WHITE_LIST, json).apply()
        }
    /** WhiteList End**/


    /** AppTrackData **/
    var appTrackData: String
        get() = preference.getString(KEY_APP_TRACK_DATA, "")!!
        set(value) = preference.edit().putString(KEY_APP_TRACK_DATA, value).apply()
    /** AppTrackData End**/


    /** h5CookiesData **/
    var h5CookiesData: String
        get() = preference.getString(KEY_H5_COOKIES_DATA, "")!!
        set(value) = preference.edit().putString(KEY_H5_COOKIES_DATA, value).apply()
    /** h5CookiesData End**/

    fun saveString(key: String, value: String) = pageValues.edit().putString(key, value).apply()
    /**
     * The elvis keeps the result non-null even though the platform call is typed nullable; an
     * unknown key returns defaultValue.
     */
    fun getString(key: String, defaultValue: String = ""): String = pageValues.getString(key, defaultValue)?:defaultValue
    /**
     * After removal, getString returns its default again.
     */
    fun clearValue(keyToRemove: String) = pageValues.edit().remove(keyToRemove).apply()
}
