/*
 * On a broadcast, dismisses the notification with id 3 and opens the URL from the PARAM_URL extra
 * in whatever app handles viewing it.
 */
package ru.telratia.cleaner.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(3);
        try {
            Uri uri = Uri.parse(intent.getStringExtra("PARAM_URL"));
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            // Needed because the start comes from a receiver's Context, which has no activity task
            // to join.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
