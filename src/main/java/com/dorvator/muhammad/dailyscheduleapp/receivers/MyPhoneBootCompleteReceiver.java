/*
 * Starts DailyAlarmService for any broadcast it receives, in the same way as DailyAlarmReceiver,
 * so the daily refresh runs and the daily alarm is set again.
 */
package com.dorvator.muhammad.dailyscheduleapp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvator.muhammad.dailyscheduleapp.services.DailyAlarmService;

public class MyPhoneBootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, DailyAlarmService.class);
        context.startService(i);
    }
}
