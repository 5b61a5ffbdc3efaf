/*
 * Contract between an action bar builder and its host. The host registers an OnEventListener, then
 * passes a container and a JSON configuration to setBarType. Later it can switch playback button
 * states or read back the current configuration. Callbacks cover navigation, search, links, script
 * calls, speech control and status bar visibility.
 */
package com.eltezo.businessweek.reader.other.view;

import android.view.ViewGroup;

public interface IActionBarController {
    // 設置行為監聽器
    void setOnEventListener(OnEventListener listener);

    // 設置ActionBar根據Type去改變的顏色及按鈕
    void setBarType(ViewGroup rootBar, String barConfigJson);

    // 要進行播放時候調用這方法去改變按鈕狀態
    void setPlayViewSetting(int mode);

    /**
     * Returns the current configuration as JSON, including any changes made by playback state
     * switches.
     */
    String getActionBarConfig();

    // Actionbar 的事件Listener
    interface OnEventListener {
        void toQRCodeScanner();

        void goToSearch();

        void goToAI();

        void openLink(String url);

        void callJS(String event);

        void callAudioTtsPlayer(String action);

        void callArticleContent();

        void onResumeTTS();

        void onPlayTTS();

        void onPauseTTS();

        void onStopTTS();

        void hideStatusBar();

        void showStatusBar(String color);

        void addToStack();

        void addToStackForOther();

        void onBack();

        void onCloseOther();

        void onCloseAll();

        void toSearch(String keyword);
    }
}
