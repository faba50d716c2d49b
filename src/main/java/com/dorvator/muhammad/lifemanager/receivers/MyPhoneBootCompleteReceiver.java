/*
 * Starts DailyAlarmService on any broadcast it receives, without checking the action. This is the
 * same step DailyAlarmReceiver takes, so either receiver leads to the same service.
 */
package com.dorvator.muhammad.lifemanager.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvator.muhammad.lifemanager.services.DailyAlarmService;

public class MyPhoneBootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intent1 = new Intent(context, DailyAlarmService.class);
        context.startService(intent1);
    }
}
