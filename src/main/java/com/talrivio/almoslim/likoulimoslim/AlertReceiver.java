/*
 * Posts a reminder notification with fixed text and the launcher icon whenever the broadcast
 * arrives. Tapping it opens MainActivity and dismisses it. It always uses notification id 1, so a
 * new reminder replaces the last one rather than stacking.
 */
package com.talrivio.almoslim.likoulimoslim;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

public class AlertReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intentOne = new Intent(context, MainActivity.class);
        // Request code 0 and flags 0, so every broadcast reuses the same pending intent to
        // MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentOne, 0);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("تذكير")
                .setContentText("لا تنسى ابدا ذكر الله");
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        mBuilder.setAutoCancel(true);
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling id 1 before notifying with id 1 again means at most one reminder shows at a
        // time.
        mNotificationManager.cancel(1);
        mNotificationManager.notify(1, mBuilder.build());
    }
}
