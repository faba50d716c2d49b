/*
 * Runs the daily maintenance pass on the IntentService worker thread. It asks TaskManager to
 * update task timings; when that reports success and today's tasks load, it rebuilds the widget
 * list and updates every widget. It then re-arms the daily alarm through MyAlarmManager so the
 * pass can run again.
 */
package com.dorvator.muhammad.lifemanager.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dorvator.muhammad.lifemanager.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.activities.HomeActivity;
import com.dorvator.muhammad.dailyscheduleapp.managers.MyAlarmManager;
import com.dorvator.muhammad.lifemanager.managers.TaskManager;
import com.dorvator.muhammad.dailyscheduleapp.widget.DailyScheduleRemoteViewFactory;
import com.dorvator.muhammad.dailyscheduleapp.widget.DailyScheduleWidget;

import io.realm.Realm;

import java.sql.Time;
import java.util.Calendar;

public class DailyAlarmService extends IntentService {
    TaskManager taskManager;

    /**
     * IntentService needs a name for its worker thread; the public no-argument constructor lets
     * the system create the service.
     */
    public DailyAlarmService() {
        super("DailyAlarmService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        taskManager = new TaskManager(Realm.getDefaultInstance(), this);

        boolean timingsUpdated = taskManager.updateTasksTiming();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Formats the current time with the shared date format from GeneralFunctions, giving
        // today's date string for loadTasksOftheDay.
        String date = GeneralFunctions.getDateFormat().format(new Time(calendar.getTimeInMillis())).toString();
        // Widgets refresh only when both steps succeed; the factory list is rebuilt first, then
        // the widgets are told to reload and redraw.
        if (timingsUpdated && taskManager.loadTasksOftheDay(date)) {

            DailyScheduleRemoteViewFactory.populateList();

            DailyScheduleWidget.updateEventList(this);
            DailyScheduleWidget.updateAllWidgets(this);

        }


        // Runs whether or not the widgets were refreshed.
        MyAlarmManager.getMyAlarmManager(this).resetDailyAlarm();
    }


    /**
     * Posts a fixed-text notification under id 100, so each new one replaces the previous; tapping
     * it opens HomeActivity.
     */
    private void createNotification() {


        Intent contentIntent = new Intent(this, HomeActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                contentIntent, 0);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle("Daily Alarm");
        builder.setContentText("This is daily alarm");
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.mipmap.ic_launcher);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.icon_notification);

        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher);

        }

        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        builder.setAutoCancel(true);

        builder.setVisibility(Notification.VISIBILITY_PUBLIC);

        builder.setVibrate(new long[]{1000, 500, 1000, 500, 1000});

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(alarmSound);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(100, builder.build());
    }

}
