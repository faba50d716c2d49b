/*
 * Turns a broadcast into a user-visible notification: onReceive logs, cuts the message text out of
 * the intent action and hands it to createNotification. That method builds a notification that
 * opens HomeActivity when tapped, uses the launcher icon, vibrates and plays the default
 * notification sound, then posts it under one fixed ID.
 */
package com.dorvator.muhammad.dailyscheduleapp.receivers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.activities.HomeActivity;

public class MemoryCleanReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("clean_memory", "Ram has been cleared successfuly");
        // The action must be non-null and at least 22 characters long, or substring throws;
        // everything after the first 22 characters becomes the notification body.
        String mem = intent.getAction().substring(22);
        createNotification(context, mem);
    }

    private void createNotification(Context mContext, String memory) {

        /**
         * Creates an explicit intent for an Activity in your app
         */
        Intent resultIntent = new Intent(mContext, HomeActivity.class);

        // Request code 0 and no flags, so a later call with an equal intent gets the same
        // PendingIntent back.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                mContext,
                0,
                resultIntent,
                0
        );

        NotificationCompat.Builder mNotifyBuilder;
        NotificationManager mNotificationManager;

        mNotifyBuilder = new NotificationCompat.Builder(mContext);

        mNotifyBuilder.setContentTitle("Clean Memory");

        mNotifyBuilder.setContentText(memory);


        // Set pending intent
        mNotifyBuilder.setContentIntent(resultPendingIntent);

        // Set Icon

        mNotifyBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mNotifyBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));

        // Dismiss Notification
        mNotifyBuilder.setAutoCancel(true);

        // Public visibility shows the full title and text on the lock screen.
        mNotifyBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // Android reads this as alternating off/on durations in milliseconds: wait 1000, buzz 500,
        // pause 1000, buzz 500, pause 1000.
        long[] pattern = new long[]{1000, 500, 1000, 500, 1000};

        mNotifyBuilder.setVibrate(pattern);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        mNotifyBuilder.setSound(soundUri);


        // Issue the notification with notification manager.
        mNotificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Because the ID is always 1000, each new notification replaces the one still showing
        // rather than stacking.
        mNotificationManager.notify(1000, mNotifyBuilder.build());
    }
}
