/*
 * Maps a fixed set of remote stylesheet and script URLs to files bundled in the app's assets, so a
 * WebView can be served local copies. hasLocalResource checks for an exact key.
 * getReplacedWebResourceResponse opens the matching asset and wraps it in a WebResourceResponse
 * with a MIME type guessed from the URL. The map is filled once in the constructor and not changed
 * afterwards.
 */
package com.eltezo.businessweek.reader.other.base;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

class DataHelper {
    private Map<String, String> mMap = new HashMap<>();

    DataHelper() {
        init();
    }

    private void init() {
        // Keys are matched exactly. A URL with a query suffix and the same URL without it
        // therefore need separate entries pointing to the same asset, as flexible.debug.css has,
        // and any other query string misses.
        mMap.put("https://i.businessweekly.com.tw/resource/css/flexible.debug.css?1565251200709",
                "flexible.debug.css");
        mMap.put("https://i.businessweekly.com.tw/resource/css/flexible.debug.css",
                "flexible.debug.css");
        mMap.put("https://i.businessweekly.com.tw/resource/js/flexible.debug.js",
                "flexible.debug.js");
        mMap.put("https://i.businessweekly.com.tw/resource/css/swiper.min.css",
                "swiper.min.css");
        mMap.put("https://i.businessweekly.com.tw/resource/css/style.css?1565251200709",
                "style.css");
        mMap.put("https://i.businessweekly.com.tw/resource/css/main_cahnnel.css?1565251200709",
                "main_cahnnel.css");
        mMap.put("https://i.businessweekly.com.tw/resource/css/swiper_index.css?1565251200709",
                "swiper_index.css");
        mMap.put("https://i.businessweekly.com.tw/resource/css/base.css?1565251200709",
                "base.css");
        mMap.put("https://i.businessweekly.com.tw/resource/css/debug.css?1565251200709",
                "debug.css");
        mMap.put("https://i.businessweekly.com.tw/resource/js/swiper.min.js",
                "swiper.min.js");
        mMap.put("https://i.businessweekly.com.tw/resource/jquery/jquery.js",
                "jquery.js");
        mMap.put("https://i.businessweekly.com.tw/resource/js/swiper_index.js?1565251205211",
                "swiper_index.js");
        mMap.put("https://i.businessweekly.com.tw/resource/js/index_native.js?1565251205211",
                "index_native.js");
        mMap.put("https://i.businessweekly.com.tw/resource/js/base.js",
                "base.js");
    }

    boolean hasLocalResource(String url) {
        return mMap.containsKey(url);
    }

    WebResourceResponse getReplacedWebResourceResponse(Context context, String url) {
        String fileName = mMap.get(url);
        // Unknown URLs and failed asset opens both return null, meaning no local replacement.
        if (TextUtils.isEmpty(fileName)) return null;
        InputStream inputStream;
        try {
            inputStream = context.getApplicationContext().getAssets().open(fileName);
        } catch (Exception e) {
            return null;
        }
        String mimeType = "";
        // The first substring found anywhere in the URL wins. A path under /resource/css/ gives
        // text/css, while one ending in /resource/js/base.js contains no "css", "jpg" or "png" and
        // gets text/javascript. With none of them, the MIME type stays empty. The stream is handed
        // over open, with UTF-8 as its encoding.
        if (url.contains("css")) {
            mimeType = "text/css";
        } else if (url.contains("jpg")) {
            mimeType = "image/jpeg";
        } else if (url.contains("png")) {
            mimeType = "image/png";
        } else if (url.contains("js")) {
            mimeType = "text/javascript";
        }
        return new WebResourceResponse(mimeType, "utf-8", inputStream);
    }
}
