/*
 * Passes a per-task alarm broadcast on to MyAlarmService, copying the taskType, taskID and
 * taskTime extras under the same keys. MyAlarmService reads only taskID from them.
 */
package com.dorvator.muhammad.dailyscheduleapp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvator.muhammad.dailyscheduleapp.services.MyAlarmService;

import java.util.Calendar;

public class MyAlarmReceiver extends BroadcastReceiver {
    Calendar calendar;

    public MyAlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        calendar=Calendar.getInstance();
        String TaskType=intent.getStringExtra("taskType");
        // A value of -1 stands in for a missing extra; getLongExtra returns a primitive, which is
        // boxed into Long here and unboxed again by putExtra below.
        Long taskId=intent.getLongExtra("taskID",-1);
        Long taskTime=intent.getLongExtra("taskTime",-1);
        Intent i= new Intent(context,MyAlarmService.class);
        i.putExtra("taskType",TaskType);
        i.putExtra("taskTime",taskTime);
        i.putExtra("taskID",taskId);
        context.startService(i);

    }



}
