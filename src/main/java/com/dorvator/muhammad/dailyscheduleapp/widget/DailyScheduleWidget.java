package com.dorvator.muhammad.dailyscheduleapp.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import com.dorvator.muhammad.dailyscheduleapp.R;

/**
 * Home-screen provider. The rows of its list are supplied by DailyScheduleRemoteViewService.
 */
public class DailyScheduleWidget extends AppWidgetProvider {

    public DailyScheduleWidget() {
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Each widget id gets its own RemoteViews bound to the adapter service.
        final int N = appWidgetIds.length;

        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];

            // Get the layout for the App Widget
            RemoteViews views = updateWidgetListView(context, appWidgetId);

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    // updateWidgetListView will initialize RemoveViews and returned to calling function.
    private RemoteViews updateWidgetListView(Context context, int appWidgetId) {

        //which layout to show on widget
        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(), R.layout.widget_main_layout
        );

        //RemoteViews Service needed to provide adapter for ListView
        Intent svcIntent = new Intent(context, DailyScheduleRemoteViewService.class);
        //passing app widget id to that RemoteViews Service
        svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        //setting a unique Uri to the intent, this will ensure that the current Intent will not reuse another intent
        svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));
        //setting adapter to listview of the widget
        remoteViews.setRemoteAdapter(R.id.widgetList, svcIntent);
        //setting an empty view in case of no data
        remoteViews.setEmptyView(R.id.widgetList, R.id.noTaskText);
        // The empty view is shown whenever the adapter reports zero rows.
        return remoteViews;
    }

    /**
     * Asks every placed widget of this provider to refresh only its list data, leaving the outer
     * layout as it is. Both static methods are synchronized on the class, so they never run at the
     * same time.
     */
    public synchronized static void updateEventList(Context context) {

        Log.d("load_tasks", "inside updateEventList() method");

        // Get the app widget manager instance
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        ComponentName compName = new ComponentName(context, DailyScheduleWidget.class);

        // With no widgets placed this array is empty, and the notify call below updates nothing.
        int[] widgetIds = appWidgetManager.getAppWidgetIds(compName);

        //Now update all widgets

        appWidgetManager.notifyAppWidgetViewDataChanged(widgetIds, R.id.widgetList);
    }

    /**
     * Broadcasts ACTION_APPWIDGET_UPDATE to this provider with all of its widget ids. That runs
     * onUpdate, which rebuilds each widget's layout and adapter binding, a heavier refresh than
     * updateEventList.
     */
    public synchronized static void updateAllWidgets(Context context) {

        Log.d("load_tasks", "inside updateAllWidgets() method");

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        ComponentName compName = new ComponentName(context, DailyScheduleWidget.class);

        Intent intent = new Intent(context, DailyScheduleWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetManager.getAppWidgetIds(compName));

        context.sendBroadcast(intent);
    }
}
