/*
 * Gives the widget's list a new DailyScheduleRemoteViewFactory built on the application context;
 * creating it reloads today's tasks.
 */
package com.dorvator.muhammad.dailyscheduleapp.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class DailyScheduleRemoteViewService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new DailyScheduleRemoteViewFactory(getApplicationContext());
    }
}
