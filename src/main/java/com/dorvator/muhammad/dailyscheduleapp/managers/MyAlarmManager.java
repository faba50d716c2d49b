/*
 * Each call to getMyAlarmManager builds a fresh instance that holds only the context and the
 * system AlarmManager. setAlarm and resetDailyAlarm wrap a broadcast Intent in a PendingIntent and
 * hand it to setExact. cancelAlarm rebuilds a matching PendingIntent and cancels it only when one
 * already exists.
 */
package com.dorvator.muhammad.dailyscheduleapp.managers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dorvator.muhammad.dailyscheduleapp.Utils.Constants;
import com.dorvator.muhammad.dailyscheduleapp.receivers.DailyAlarmReceiver;
import com.dorvator.muhammad.dailyscheduleapp.receivers.MyAlarmReceiver;

import java.util.Calendar;

/**
 * Arms and cancels the app's AlarmManager alarms. A task's alarm uses the task id as its request
 * code, so setting it again replaces it and cancelAlarm finds it from the id alone. It keeps no
 * state and touches no Realm, so it may be called from any thread, inside a transaction too.
 */
public class MyAlarmManager {

    private Context context;
    private AlarmManager alarmManager;

    private MyAlarmManager(Context context) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public static MyAlarmManager getMyAlarmManager(Context context) {
        return new MyAlarmManager(context);
    }

    /**
     * At alarmTime MyAlarmReceiver gets the task's id, type and the alarm time.
     */
    public void setAlarm(Long taskId, String taskType, Long alarmTime) {
        Intent intent = new Intent(context, MyAlarmReceiver.class);
        intent.putExtra(Constants.TASK_ID, taskId);
        intent.putExtra(Constants.TASK_TYPE, taskType);
        intent.putExtra(Constants.TASK_TIME, alarmTime);
        // The request code is taskId.intValue(), the low 32 bits of the id. FLAG_UPDATE_CURRENT
        // keeps an existing PendingIntent for the same code and receiver but swaps in the new
        // extras, so the receiver always reads the latest type and time.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, taskId.intValue(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        setExact(alarmTime, pendingIntent);
    }

    public void cancelAlarm(Long taskId) {
        Intent intent = new Intent(context, MyAlarmReceiver.class);
        // Extras take no part in PendingIntent matching, so this bare Intent with the same request
        // code finds the one made by setAlarm. FLAG_NO_CREATE returns null instead of creating one
        // when no alarm exists, and then nothing is done.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, taskId.intValue(), intent, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
            // The PendingIntent itself is cancelled too, so a later FLAG_NO_CREATE lookup for this
            // id returns null.
            pendingIntent.cancel();
        }
    }

    /**
     * Arms DailyAlarmReceiver for the start of the next day, replacing any daily alarm already set.
     */
    public void resetDailyAlarm() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // This moves to 00:00:00.000 of the next day, for example from 22:40 on the 14th to
        // midnight starting the 15th. Adding to DAY_OF_MONTH rolls over the month and year, so 31
        // December becomes 1 January.
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        Intent intent = new Intent(context, DailyAlarmReceiver.class);
        // The request code is fixed, so there is only ever one daily alarm and each call replaces
        // it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Constants.DAILY_ALARM_REQ_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        setExact(calendar.getTimeInMillis(), pendingIntent);
    }

    private void setExact(long time, PendingIntent pendingIntent) {
        // From KitKat on, set() may be delivered late to batch alarms, so setExact is needed for
        // an exact time. RTC_WAKEUP reads time as wall-clock milliseconds and wakes the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        }
    }
}
