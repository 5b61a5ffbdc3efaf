/*
 * Names the two SharedPreferences files and the keys that PreferenceUtility uses, and JvmName sets
 * the Java class name for these constants. Changing any string value leaves data saved under the
 * old name unread on existing installs.
 */
@file:JvmName("PreferenceUtilityKt")

package com.eltezo.businessweek.reader.data.local

/**
 * This file holds the app's own settings, while PREF_PAGE_NAME keeps page values separately.
 */
internal const val PREF_NAME = "BW"
/** The file of the values pages keep through window.BW, apart from the app's own. */
internal const val PREF_PAGE_NAME = "BWPage"
internal const val KEY_IS_FIRST = "IsFirst"
internal const val KEY_FCM_TOKEN = "FCMToken"
internal const val KEY_LOGIN_STATUS = "LoginStatus"
internal const val KEY_PERMISSION_ACCESS = "PermissionAccess"
internal const val KEY_READ_MODE = "ReadMode"
internal const val KEY_SPEECH_MODE = "SpeechMode"
internal const val KEY_CAMPAIGN = "Campaign"
internal const val KEY_CURATE_URL = "CurateUrl"
internal const val KEY_BW_USER = "BWUser"
internal const val KEY_IS_LAUNCH_FROM_FDL = "IsLaunchFromFdl"
internal const val KEY_FDL_PARAMS = "FdlParams"

internal const val KEY_REGULAR_NOTIFICATION = "RegularNotification"
internal const val KEY_PODCAST_HISTORY = "PodcastHistory"


internal const val KEY_UUID = "UUID"
/**
 * This key is distinct from KEY_UUID, so both values are stored side by side.
 */
internal const val KEY_LOCAL_UUID = "LOCAL_UUID"
internal const val KEY_COOKIES = "Cookies"
internal const val KEY_PODCAST_PLAY_ALL_TUTORIAL = "ShowPodcastPlayAllTutorial"
internal const val KEY_PODCAST_LAST_PLAY = "podcastLastPlay"
internal const val KEY_PODCAST_ALBUM_URL = "podcastAlbumUrl"
internal const val KEY_WHITE_LIST = "whiteList"
internal const val KEY_APP_TRACK_DATA = "appTrackData"
internal const val KEY_H5_COOKIES_DATA = "h5CookiesData"
