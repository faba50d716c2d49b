/*
 * Starts DailyAlarmService whenever any broadcast reaches it. The action and extras are ignored,
 * so every trigger leads to the same service start.
 */
package com.dorvator.muhammad.lifemanager.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvator.muhammad.lifemanager.services.DailyAlarmService;

public class DailyAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intent1 = new Intent(context, DailyAlarmService.class);
        context.startService(intent1);

    }
}
