/*
 * Posts a single high-priority notification that opens MainActivity with the given url, native
 * page type and tab as extras. One eagerly created instance is shared through getInstance, and
 * init must supply a Context before pushNotification runs, because every step of the push reads
 * it. Each push builds the tap intent, wraps it in a PendingIntent, styles the notification, makes
 * sure the channel exists on Android O and later, and posts it under one fixed id, so a new push
 * replaces the one already shown.
 */
package com.eltezo.businessweek.reader.other;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.ui.MainActivity;

public class NotificationHelper {
    private static final NotificationHelper sInstance = new NotificationHelper();
    private Context context;
    public int notificationCount = 0;

    public static NotificationHelper getInstance() {
        return sInstance;
    }

    private NotificationHelper() {

    }

    public void init(Context context) {
        this.context = context;
    }

    public void pushNotification(String title, String message, String url, String nativePageType, String tab, int badgeCount) {
        Intent notifyIntent = new Intent();
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity in the task to the top, where
        // it receives these extras through onNewIntent instead of a second copy being started.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notifyIntent.setClass(context, MainActivity.class);
        notifyIntent.putExtra("Url", url);
        notifyIntent.putExtra("NativePage", nativePageType);
        notifyIntent.putExtra("Tab", tab);
        // Below API 31 the intent fires only once. From API 31 the platform requires an explicit
        // mutability flag, so IMMUTABLE takes the place of ONE_SHOT there. In both cases
        // UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent.
        int pendingIntentFlag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        // PendingIntent matching ignores extras, so request code 0 and the same target class make
        // every push share one PendingIntent, whose extras are overwritten by the latest call.
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(
                context, 0, notifyIntent, pendingIntentFlag
        );
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String channelId = context.getString(R.string.notification_channel_id);
        
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(false)
                .setColor(ActivityCompat.getColor(context, R.color.colorPrimary))
                .setSound(soundUri)
                .setContentIntent(notifyPendingIntent);
        // The number shown with the notification is fixed at 1 for every push.
        builder.setNumber(1);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // From Android O a notification only appears on an existing channel, so the channel is
        // created before posting. Creating a channel whose id already exists leaves the user's
        // settings for it unchanged. Its display name reuses the channel id string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, context.getString(R.string.notification_channel_id), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = builder.build();

        // The constant id Integer.MAX_VALUE makes each call update the same notification instead
        // of stacking a new one.
        notificationManager.notify(Integer.MAX_VALUE, notification);
    }
}
