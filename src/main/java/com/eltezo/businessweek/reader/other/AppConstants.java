/*
 * Gathers the constants the app shares in one place: preference, cookie and log keys, page URLs,
 * toolbar icon and event names, names of messages passed to and from web pages, activity request
 * codes, and share, link and tracking settings. The class holds no state and no behavior, and
 * every member is a public static final String or int. Each is a compile-time constant, so its
 * value is copied into every class that uses it, and changing one means rebuilding those classes.
 * Several constants share a value, so once one is passed on as a plain string or int it cannot be
 * told apart from the others.
 */
package com.eltezo.businessweek.reader.other;

public class AppConstants {

    /**
     * SP
     */
    public static final String PREF_NAME = "BW";

    public static final String COOKIE_LEVEL = "level";

    /**
     * 錯誤代碼
     */
    public static final int NOT_CERTIFIED = 110;//尚未賦予憑證


    /**
     * log 參數
     */
    public static final String DATA = "data";
    public static final String ACTION = "action";

    /**
     * Playback states: PLAY is 0, PAUSE 1 and STOP 2, so the numeric order differs from the
     * declaration order, and START is -1 so it never collides with them.
     */
    public static final int START = -1;
    public static final int PAUSE = 1;
    public static final int PLAY = 0;
    public static final int STOP = 2;

    /**
     * NATIVE, JS and LINK reuse 0, 1 and 2, the same ints as PLAY, PAUSE and STOP, so a value from
     * one group cannot be checked against the other.
     */
    public static final int JS = 1;
    public static final int NATIVE = 0;
    public static final int LINK = 2;


    /**
     * MainActivity log 參數
     */

    public static final String TAB = "Tab";

    /**
     * BW, LINE, FB and GOOGLE are not consecutive (6, 5, 2, 3), and FB shares the value 2 with
     * CENTER, so an int of 2 matches either constant.
     */
    public static final int BW = 6;
    public static final int LINE = 5;
    public static final int FB = 2;
    public static final int GOOGLE = 3;
    public static final int CENTER = 2;
    public static final int LEFT_TOP = 0;
    public static final int LEFT_BOTTOM = 1;

    /**
     * Pairs with ANI_SCROLL, which is declared near the end of the class as 1.
     */
    public static final int ANI_GENERAL = 0;

    /**
     * 57 follows the share request codes 53 to 56, so the five codes stay distinct.
     */
    public static final int _INAPP_Finish = 57;

    /**
     * GENERAL_TYPE, declared below as 0, completes this 0 to 2 range.
     */
    public static final int PLAY_TYPE = 1;
    public static final int SEARCH_TYPE = 2;

    // UTM
    public static final String UTM_RESOURCE = "utm_source=app";
    /**
     * Like UTM_RESOURCE, these carry no leading ? or &, so the caller adds the separator itself:
     * url + ? + UTM_RESOURCE + & + UTM_MEDIUM_SHARE ends in ?utm_source=app&utm_medium=share.
     */
    public static final String UTM_MEDIUM_SHARE = "utm_medium=share";
    public static final String UTM_MEDIUM_PUSH = "utm_medium=push";
    public static final String UTM_MEDIUM_DIRECT = "utm_medium=direct";

    public static final int UTM_ACTION_GENERAL = 0;
    public static final int UTM_ACTION_SHARE = 1;
    public static final int UTM_ACTION_PUSH = 2;


    public static final int GENERAL_TYPE = 0;

    public static final String URL = "Url";

    public static final String REDIRECT = "https://portal.example/apis/utils/drainage?bwUrl=";

    // action
    public static final String INDEX = "https://m.magazine.example/";
    public static final String TOPIC = "https://m.magazine.example/project/index.html";
    public static final String PODCAST = "https://m.magazine.example/WeGrow/timeline.html";
    public static final String VIDEO = "https://www.magazine.example/event/site/video";

    public static final String PRIME = "https://m.magazine.example/Prime/index.html";
    public static final String ICON_HUMAN_VOICE = "humanVoice";
    public static final String LOGIN = "https://club.magazine.example/#/login?origin=navi";
    /**
     * about:blank is the standard empty-document URL; loading it shows a blank page without any
     * network request.
     */
    public static final String EMPTY_WEB_PAGE = "about:blank";
    public static final String BW_LOGIN = "https://member.magazine.example/n/App/Login";
    /**
     * SEARCH ends in keyword= and CAMPAIGN ends in aid=, so each expects its value appended
     * directly after it.
     */
    public static final String SEARCH = "https://m.magazine.example/searchResult.html?keyword=";
    public static final String CAMPAIGN = "https://club.magazine.example/#/Campaign/Partner?aid=";

    /**
     * LOGIN and CAMPAIGN are routes under this same #/ fragment of the club site.
     */
    public static final String MY = "https://club.magazine.example/#/";

    /**
     * Several icon names equal event names: back, pause, play and closeOther appear in both
     * groups, and ICON_CLOSE holds close, the same value as EVENT_CLOSE_ALL.
     */
    public static final String ICON_CLOSE = "close";
    public static final String ICON_BACK = "back";
    public static final String ICON_BACK_WHITE = "backWhite";
    public static final String ICON_LOGO_WHITE = "logoWhite";
    public static final String ICON_QR_CODE_WHITE = "qrcodeWhite";
    public static final String ICON_SEARCH_WHITE = "searchWhite";
    public static final String ICON_FAVORITE_WHITE = "favoriteWhite";
    public static final String ICON_SETTING_WHITE = "settingWhite";
    public static final String ICON_CLOSE_WHITE = "closeWhite";
    public static final String ICON_NOTIFICATION = "notification";
    public static final String ICON_AI_SERVICE = "aiService";
    public static final String ICON_CLOSE_OTHER = "closeOther";
    public static final String ICON_VOICE = "voice";
    public static final String ICON_PAUSE = "pause";
    public static final String ICON_PLAY = "play";
    public static final String ICON_STOP = "stop";
    public static final String EVENT_NONE = "none";
    public static final String EVENT_GET_POINTS = "get_points";
    public static final String EVENT_TAB_PODCAST = "tabbar_podcast";
    public static final String EVENT_TAB_SELECT = "tabbar_select";
    public static final String EVENT_TAB_PRIME = "tabbar_prime";
    public static final String EVENT_TAB_WE_GROW = "tabbar_wegrow";
    /**
     * The value tabbar_member does not follow the constant's name, and EVENT_TAB_HONE below holds
     * tabbar_home; in any string comparison the value counts, not the name.
     */
    public static final String EVENT_TAB_MY = "tabbar_member";
    public static final String EVENT_OPEN_QRCODE = "openQrcode";
    public static final String EVENT_TAB_HONE = "tabbar_home";
    public static final String EVENT_BACK = "back";
    public static final String EVENT_PAUSE = "pause";
    public static final String EVENT_PLAY = "play";
    public static final String EVENT_WEB_PAGE = "web_page";
    public static final String EVENT_GO_TO_AI = "gotoAI";
    public static final String EVENT_GO_TO_SEARCH = "gotoSearch";
    public static final String EVENT_CLOSE_OTHER = "closeOther";
    public static final String EVENT_PAUSE_TTS = "pauseTTS";
    public static final String EVENT_PLAY_TTS = "playTTS";
    public static final String EVENT_STOP_TTS = "stopTTS";
    public static final String EVENT_CLOSE_ALL = "close";
    public static final String EVENT_ARTICLE_PLAY = "article_play";

    // AppReferrer
    public static final String APP_REFERRER = "AppReferrer";

    // tts
    // tts control action
    public static final String GET_ARTICLE_PLAYER_STATUS = "getArticlePlayerStatus";
    /**
     * GET_ARTICLE_PLAYER is a prefix of GET_ARTICLE_PLAYER_STATUS, so a startsWith or contains
     * check on the shorter name also matches the longer one.
     */
    public static final String GET_ARTICLE_PLAYER = "getArticlePlayer";
    public static final String GET_ARTICLE_CONTENT = "getArticleContent";
    public static final String ADD_UNDERLINE = "addUnderline";
    public static final String ADD_NOTES = "addNotes";

    public static final String CHANGE_TEXT_COLOR = "changeTextColor";
    public static final String BW_TRACK_ACTION = "bw_track_action";
    public static final String FINISH_SHARE = "finishShare";

    //webview user agent
    public static final String WEB_USER_AGENT = " Name/BW";

    public static final String BADGE_RECORD = "isBadgeRecordInApp";
    public static final String BADGE_TYPE = "tabPage";

    public static final String DN_URL = "DynamicLinkUrl"; // 動態連結路徑保存
    public static final String NATIVE_PAGE = "NativePage";
    public static final String CHANGE_PLAYER_BTN = "changePlayButton";
    public static final String GET_ACTION_BAR = "getActionBar";
    public static final String SEND_USER_INFO = "sendUserInformation";
    public static final String GET_COOKIES = "getCookies";

    public static final String PUT_PLAY_LIST = "putPlayList";

    // notification STATE
    public static final String SEND_NOTIFICATION_STATUS = "sendNotificationStatus";

    /**
     * The value is setContinueBtn; nothing in the string reflects the constant's name.
     */
    public static final String KEYBOARD_HEIGHT = "setContinueBtn";

    public static final String SEND_UPLOAD_VIDEO = "sendUploadVideo";
    public static final String UPDATE_USER_PHOTO = "updateUserPhoto";
    public static final String UPDATE_WEGROW_PHOTO = "updateWegrowPhoto";
    public static final String UPDATE_PHOTO_WITH_THUMBNAIL = "updatePhotoWithThumbnail";
    public static final String UPDATE_DATA = "updateData";
    public static final String ACTIVITY_CHECK = "ActivityCheck";
    public static final String ON_APP_END_PAGE = "onAppEndPage";
    public static final String GOTO_INAPP_Finish_PAGE = "inAppFinish";
    public static final String GOTO_CLICK_AR_VERIFY = "clickARVerify";
    public static final String RESPONSE_PERMISSION = "responsePermission";
    public static final String UPDATE_LOCATION = "updateLocation";
    public static final String JS_GET_SAVE_TOKEN = "getSaveToken";
    public static final String JS_GET_APP_TRACK_DATA = "getAppTrackData";
    public static final String JS_SET_DEVICE_ID = "setDeviceId";

    /**
     * Reuses PREF_NAME, so both are BW, and changing PREF_NAME changes this name as well.
     */
    public static final String JS_NAME = PREF_NAME;
    public static final String JS_SELECT = "SelectJavaScriptInterface";
    /**
     * A javascript: URL whose function returns localStorage as one string. Object.entries gives
     * the key/value pairs and toString joins everything with commas, so {a: 1, b: 2} becomes
     * a,1,b,2, and a comma inside a key or value cannot be told from a separator.
     */
    public static final String JS_DUMP_LOCALSTORAGE = "javascript:(function() { return Object.entries(localStorage).toString()})()";

    //Request Code
    public static final int _OPEN_LINK_REQUEST_CODE = 100;

    /**
     * SCHEME_ORIGIN and SHARE_ORIGIN both hold the value origin.
     */
    public static final String SCHEME_NAVI = "navi";
    public static final String SCHEME_URL = "url";
    public static final String SCHEME_ORIGIN = "origin";

    // push state webpage
    public static final String NEW_PAGE = "0";
    /**
     * Page states are the strings 0 to 4, starting with NEW_PAGE above, so they compare as text:
     * neither the int 1 nor the string 01 equals LOAD_PAGE.
     */
    public static final String LOAD_PAGE = "1";
    public static final String PLAY_PAGE_MAXIMIZE = "2";
    public static final String PLAY_PAGE_MINIMIZE = "3";
    public static final String ORIGINAL_PAGE = "4";

    // Notification Payload key
    public static final String NOTIFICATION_PAYLOAD_KEY_TITLE = "Title";
    public static final String NOTIFICATION_PAYLOAD_KEY_BODY = "Body";
    public static final String NOTIFICATION_PAYLOAD_KEY_BADGE = "Badge";

    // share flow
    public static final String SHARE_ORIGIN = "origin";

    public static final String SHARE_BEHAVIOR_CALL_JS_FUNCTION = "callJSFunction";
    public static final String SHARE_BEHAVIOR_OPEN_URL = "openUrl";
    public static final String SHARE_BEHAVIOR_OPEN_SYS_SHARE = "openSysShare";
    // 紅包推薦
    public static final int DYNAMIC_LINK_ANDROID_MINI_VERSION = 3;
    public static final String DYNAMIC_LINK_IOS_ID = "com.bw.business.ap02";
    /**
     * The iOS minimum is a dotted version string, while the Android minimum above is the int 3.
     */
    public static final String DYNAMIC_LINK_IOS_MINI_VERSION = "1.0.0";
    public static final String FILE_MIME_TYPE_TEXT = "text/plain";
    public static final String SHARE_BY_NATIVE_PACKAGE_NAME_FB = "com.facebook.katana";

    // 社群分享使用
    public static final int _SHARE_REQUEST_CODE = 53;
    /**
     * The consecutive request codes 53 to 56 let a result handler tell the four share flows apart.
     */
    public static final int _SHARE_RED_ENVELOPE_REQUEST_CODE = 54;
    public static final int _SHARE_RED_ENVELOPE_WITHOUT_FDL_REQUEST_CODE = 55;
    public static final int _SHARE_RED_ENVELOPE_FOR_BROWSER_REQUEST_CODE = 56;


    // Dynamic Link
    public static final String DOMAIN = "https://links.example/";
    /**
     * Must match, character for character, the intent extra key that the Firebase Dynamic Links
     * library uses.
     */
    public static final String DYNAMIC_LINK_EXTRA_KEY = "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA";
    public static final String DYNAMIC_LINK_APPLE_STORE_ID = "YOUR_APPLE_STORE_ID";

    public static final String LINE_CHANNEL = "YOUR_LINE_CHANNEL_ID";

    /**
     * 1000 keeps this result code apart from the request codes declared in this class (53 to 57,
     * 100 and 301); the INDEX_ACTION values 0 to 3 follow.
     */
    public static final int _RESULT_GO_TO_INDEX = 1000;
    public static final int INDEX_ACTION_CLOSE = 0;
    public static final int INDEX_ACTION_NEW = 1;
    public static final int INDEX_ACTION_INDEX = 2;
    public static final int INDEX_ACTION_CLOSE_PAGE_STACK = 3;

    public static final String PODCAST_ALBUM_URL = "podcast_album_url";
    public static final String PODCAST_PLAY = "play";
    public static final String PODCAST_PAUSE = "pause";
    public static final String READ30 = "bw_read30";
    public static final String READ90 = "bw_read90";
    public static final String READ365 = "bw_read365";

    // 分享用字詞
    public static final String UTM_ARTICLE_SHARE = "&utm_source=app&utm_medium=share&utm_campaign=article_share";

    public static final String url_force_update = "https://config.publisher.example/assets/library/app-config/prod/app-version.json";

    /**
     * These strings 0 to 3 equal NEW_PAGE through PLAY_PAGE_MINIMIZE, so a page-type value and a
     * page-state value look the same as plain strings.
     */
    public static final String NATIVE_PAGE_TYPE_WEB = "0";
    public static final String NATIVE_PAGE_TYPE_BILLING_SUBSCRIBE = "1";
    public static final String NATIVE_PAGE_TYPE_BILLING_COIN = "2";
    public static final String NATIVE_PAGE_TYPE_TAB = "3";

    public static final String BW_NEED_ACCOUNT_QUAN_ACTION = "bw_need_account_quan_action";
    public static final String ULE_BASE_API = "https://" + "sta.group.example:443" + "/apis/track/track2/v2";
    public static final String BW_SHARE_INTENT_ACTION = "bw_share_action";

    /**
     * 其他
     */
    public static final String GOTO_PRIME = "gotoPrime";
    public static final String CURATE = "curate";

    /**
     * Pairs with ANI_GENERAL (0), declared near the top of the class.
     */
    public static final int ANI_SCROLL = 1;

    public static final String CUSTOMER_SERVICE_EMAIL_ADDRESS = "mailbox@publisher.example";
    public static final String CUSTOMER_SERVICE_EMAIL_SUBJECT = "Hi，我有意見想回饋給本App";

    //分享中心
    public static final int IMMERSIVE = 3;
    public static final int COVER = 4;

    public static final int PERMISSION_LOCATION = 1;
    public static final int PERMISSION_CAMERA = 2;

    public final static int _BW = 301;


    //--Badge
    public static final String NAV_TAB_POSITION = "IndexPosition";

    public static final int ANDROID = 1;

    /**
     * endARGameV2 starts with endARGame, so only an exact comparison keeps the two apart.
     */
    public static final String END_AR_GAME = "endARGame";

    public static final String END_AR_GAME_V2 = "endARGameV2";

    public static final String SHOW_POINT_MESSAGE = "uploadPointsData";
    public static final String SHOW_POINT_MESSAGE_WORD = "alertTitle";
}
