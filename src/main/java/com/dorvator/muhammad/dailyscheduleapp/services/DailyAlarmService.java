/*
 * Runs the daily refresh on the IntentService worker thread. It first updates task timings through
 * TaskManager and loads today's tasks by a formatted date string. It refreshes the home-screen
 * widget only when both steps report success. It then sets the daily alarm again through
 * MyAlarmManager, which it does whatever the earlier results were, so the daily cycle goes on even
 * when the widget is not refreshed. The receivers start it with an empty intent, and
 * onHandleIntent does not read that intent.
 */
package com.dorvator.muhammad.dailyscheduleapp.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.activities.HomeActivity;
import com.dorvator.muhammad.dailyscheduleapp.managers.MyAlarmManager;
import com.dorvator.muhammad.dailyscheduleapp.managers.TaskManager;
import com.dorvator.muhammad.dailyscheduleapp.widget.DailyScheduleRemoteViewFactory;
import com.dorvator.muhammad.dailyscheduleapp.widget.DailyScheduleWidget;

import io.realm.Realm;

import java.sql.Time;
import java.util.Calendar;

public class DailyAlarmService extends IntentService {

    TaskManager taskManager;

    public DailyAlarmService() {
        super("DailyAlarmService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A new TaskManager is built for each intent, wrapping the default Realm instance with
        // this service as its context.
        taskManager = new TaskManager(Realm.getDefaultInstance(), this);
        boolean timingsUpdated = taskManager.updateTasksTiming();

        // Generate Today Date
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // java.sql.Time wraps the current milliseconds so that the shared date format from
        // GeneralFunctions can render today's date; loadTasksOftheDay receives the resulting
        // string.
        String date = GeneralFunctions.getDateFormat().format(new Time(calendar.getTimeInMillis())).toString();
        // Because && short-circuits, tasks are loaded only when the timing update returned true.
        // The three widget calls then run in this fixed order only if both calls returned true.
        if (timingsUpdated && taskManager.loadTasksOftheDay(date)) {
            DailyScheduleRemoteViewFactory.populateList();
            DailyScheduleWidget.updateEventList(this);
            DailyScheduleWidget.updateAllWidgets(this);
        }
        // This runs outside the if, so the next daily alarm is scheduled even when the update or
        // the load fails.
        MyAlarmManager.getMyAlarmManager(this).resetDailyAlarm();
    }

    /**
     * Posts a notification under the fixed ID 100, so each new one replaces the last; tapping it
     * opens HomeActivity, and setAutoCancel removes it after the tap.
     */
    private void createNotification() {

        Intent intent = new Intent(this, HomeActivity.class);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);

        // build notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle("Daily Alarm");
        builder.setContentText("This is daily alarm");
        builder.setContentIntent(pIntent);
        builder.setSmallIcon(R.mipmap.ic_launcher);


        // On Lollipop and later, icon_notification replaces the launcher icon set just above as
        // the small icon; older versions keep the launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.icon_notification);
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher);
        }
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));

        builder.setAutoCancel(true);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        // The pattern is in milliseconds and starts with a delay: wait 1 s, vibrate 0.5 s, pause 1
        // s, vibrate 0.5 s, then a final 1 s off.
        builder.setVibrate(new long[]{1000, 500, 1000, 500, 1000});
        Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(defaultRingtoneUri);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotificationManager.notify(100, builder.build());
    }

}
