/*
 * Starts DailyAlarmService for any broadcast it receives and passes no extras on; that service
 * then runs the daily refresh and sets the daily alarm again.
 */
package com.dorvator.muhammad.dailyscheduleapp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvator.muhammad.dailyscheduleapp.services.DailyAlarmService;

public class DailyAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i= new Intent(context,DailyAlarmService.class);
        context.startService(i);
    }
}
