package com.eltezo.businessweek.reader;

public final class BuildConfig {
    public static final String API_REDPOINT_URL = "https://mc.reader-portal.example/";
    public static final String API_URL = "https://club.reader-portal.example/api/";
    public static final String APPLICATION_ID = "com.bwplus.reader";
    public static final String APP_TYPE = "bw_app";
    public static final String BUILD_TYPE = "release";
    public static final String BW_ARTICLE_LOG_API = "https://cmsapicore.reader-portal.example/api/";
    public static final String BW_SHORT_URL_API = "https://short-link.example/";
    public static final String BW_TO_PLUS_URL = "https://cdn-i.reader-portal.example/apis/utils/drainage?bwUrl=";
    public static final String COOKIE = ".reader-portal.example";
    public static final boolean DEBUG = false;
    public static final String DOWNLOAD_APP_ID = "com.bwplus.reader";
    public static final String FDL_URL = "https://links.reader-app.example/";
    public static final String FLAVOR = "Prod";
    public static final String INTERNAL_DOMAIN = "reader-portal.example";
    public static final String IOS_BUNDLE_ID = "com.bw.business.ap02";
    public static final String MEMBER_URL = "https://club.reader-portal.example/#/";
    public static final String REDIRECT = "https://m.reader-portal.example/apis/utils/drainage?bwUrl=";
    public static final String URL_FORCE_UPDATE = "https://ibw.reader-network.example/assets/library/app-config/prod/app-version.json";
    public static final int VERSION_CODE = 236;
    public static final String VERSION_NAME = "1.18.14";
    public static final String VIDEO_URL = "https://www.reader-portal.example/";
    public static final String WEB_URL = "https://m.reader-portal.example/";
    public static final String WHITE_LIST_URL = "https://static.reader-portal.example/res/config/white_list.json";
}
