/*
 * Turns each incoming Firebase data message into a system notification through NotificationHelper,
 * reading title, body, URL, native page, tab and badge count from the message's data map. When the
 * message names a tab page, the cleaned URL and tab are copied into two instance fields. The entry
 * may then be recorded to the local "badgeInfo" history on a background thread, and a broadcast
 * asks the bottom navigation to update its badge. The saveBadge runnable reads those fields only
 * when it runs, so they must be set before its thread is started.
 */
package com.eltezo.businessweek.reader.other.fcm;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.data.network.UserNotification;
import com.eltezo.businessweek.reader.newarch.utils.dbjava.RoomDBUtil;
import com.eltezo.businessweek.reader.other.NotificationHelper;
import com.eltezo.businessweek.reader.utils.DateTimeFormatUtil;
import com.eltezo.businessweek.reader.utils.HtmlUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Set by sendNotification just before saveBadge is started; the runnable reads these fields
     * instead of taking arguments.
     */
    private String badgeUrl = "";
    private String badgeTab = "";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("onMessageReceived", "remoteMessage: " + remoteMessage);

        sendNotification(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void sendNotification(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Log.e("TAG", "data: " + data);
        NotificationHelper notificationHelper = NotificationHelper.getInstance();

        String title = data.get("Title");
        // A missing or empty "Title" falls back to the app name, while a missing body or URL
        // becomes an empty string.
        title = TextUtils.isEmpty(title) ? getString(R.string.app_name) : title;
        String body = data.get("Body");
        body = !TextUtils.isEmpty(body) ? body : "";
        String url = data.get("Url");
        url = !TextUtils.isEmpty(url) ? HtmlUtil.getUTMAction(url, 2) : "";
        String nativePage = data.get("NativePage");
        String tabPage = data.get("Tab");
        // "Tab" wins; "tabPage" is used only when the "Tab" key is absent (null), not when it is
        // present but empty.
        tabPage = tabPage == null ? data.get("tabPage") : tabPage;

        nativePage = TextUtils.isEmpty(nativePage) ? "" : nativePage;
        // A missing "Badge" counts as 1, so {"Badge":"3"} gives 3 and no key gives 1; a
        // non-numeric value throws NumberFormatException.
        int badge = Integer.parseInt(Objects.requireNonNull(data.getOrDefault("Badge", "1")));
        Log.e("TAG", "data: " + data);
        Log.e("TAG", "badge: " + badge);
        // Unlike tabPage above, the badge tab is read only from "tabPage" and never from "Tab".
        String badgeTab = data.get("tabPage");
        badgeTab = TextUtils.isEmpty(badgeTab) ? "" : badgeTab;
        String isBadgeRecordInApp = data.get("isBadgeRecordInApp");
        isBadgeRecordInApp = TextUtils.isEmpty(isBadgeRecordInApp) ? "false" : isBadgeRecordInApp;

        if (!badgeTab.isEmpty()) {
            // Strips the push tracking parameter, e.g. "page?id=7&utm_medium=push" becomes
            // "page?id=7".
            this.badgeUrl = url.replace("&utm_medium=push", "").replace("?utm_medium=push", "");
            this.badgeTab = badgeTab;
            if (isBadgeRecordInApp.equals("true"))
                // 資料庫執行緒、存入資料
                new Thread(saveBadge).start();
            try {
                // The 500 ms pause comes before the broadcast but does not wait for the save
                // thread to finish, so receivers may react before this entry is stored.
                Thread.sleep(500);
                Intent intent = new Intent("UPDATE_BOTTOM_NAVIGATION_BADGE");
                // Boolean.valueOf gives true only for the text "true", ignoring case; anything
                // else sends false.
                intent.putExtra("showBadge", Boolean.valueOf(isBadgeRecordInApp));
                sendBroadcast(intent);
                Log.e("TAG", "sendBroadcast");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The notification is posted whether or not a tab page was present.
        notificationHelper.pushNotification(title, body, url, nativePage, tabPage, badge);
    }

    private final Runnable saveBadge = () -> {
        // The tab string must be an integer item id, otherwise parseInt throws on the background
        // thread.
        int selectItemId = Integer.parseInt(badgeTab);
        UserNotification[] userNotifications = RoomDBUtil
                .getHistoryDataArray(this, "badgeInfo", UserNotification.class);
        UserNotification userNotification = new UserNotification(null, null, selectItemId, badgeUrl, DateTimeFormatUtil.getDateWithTime(), null);
        Log.e("TAG", "userNotification = " + userNotification);
        UserNotification[] notifications = new UserNotification[]{userNotification};
        if (userNotifications != null) {
            // The new record is placed ahead of the stored ones; the merged array is then filtered
            // by RoomDBUtil.distinctByKey on URL and tab page and replaces the stored history.
            notifications = Stream.concat(Arrays.stream(notifications), Arrays.stream(userNotifications)).toArray(UserNotification[]::new);
        }
        RoomDBUtil.updateHistoryData(this, "badgeInfo", Arrays.stream(notifications).
                filter(RoomDBUtil.distinctByKey(UserNotification::getUrl, UserNotification::getTabPage))
                .toArray(UserNotification[]::new));
    };
}
