/*
 * Relays an alarm broadcast to MyAlarmService by copying the task type, ID and time extras onto a
 * service intent. No other work is done here.
 */
package com.dorvator.muhammad.lifemanager.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvator.muhammad.lifemanager.services.MyAlarmService;

import java.util.Calendar;

public class MyAlarmReceiver extends BroadcastReceiver {

    Calendar calendar;

    @Override
    public void onReceive(Context context, Intent intent) {
        calendar = Calendar.getInstance();

        // A missing type is forwarded as null.
        String taskType = intent.getStringExtra("taskType");
        // A missing ID or time arrives as -1 and is passed on unchanged, so the service must treat
        // -1 as absent.
        Long taskID = intent.getLongExtra("taskID", -1);
        Long taskTime = intent.getLongExtra("taskTime", -1);

        Intent intentService = new Intent(context, MyAlarmService.class);
        intentService.putExtra("taskType", taskType);
        intentService.putExtra("taskTime", taskTime);
        intentService.putExtra("taskID", taskID);
        context.startService(intentService);

    }
}
