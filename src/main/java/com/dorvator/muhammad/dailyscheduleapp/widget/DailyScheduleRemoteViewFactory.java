/*
 * Supplies the rows of the home-screen list widget: today's tasks whose status is not "Completed",
 * in ascending task time. populateList looks up today's DailyStatus in the default Realm through
 * TaskManager, wraps each matching TaskStatus in a TaskStatusModel, stores them in a static list,
 * and closes the Realm. getCount and getViewAt read only that list. The list is static, so every
 * factory instance shares it. onDataSetChanged does nothing, so a refresh shows new rows only
 * after populateList has run again.
 */
package com.dorvator.muhammad.dailyscheduleapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.managers.TaskManager;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.DailyStatus;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskStatus;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskStatusModel;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;

public class DailyScheduleRemoteViewFactory implements RemoteViewsService.RemoteViewsFactory {

    private Context context;
    /**
     * Shared by all instances. populateList clears and refills it in place rather than replacing
     * it.
     */
    private static ArrayList<TaskStatusModel> taskStatuses = new ArrayList<>();

    public DailyScheduleRemoteViewFactory(Context context) {
        this.context = context;
        // Loading here means the first getCount already sees today's tasks, because onCreate and
        // onDataSetChanged load nothing.
        populateList();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
    }

    /**
     * Static, so it can refill the shared list without a factory instance.
     */
    public static void populateList() {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Today's date as text in the app's date format. It is the key passed to
        // getTodaysListOfTasks.
        String todaysDate = GeneralFunctions.getDateFormat().format(calendar.getTime()).toString();
        Log.d("load_tasks", "inside populateList() method date: " + todaysDate);

        Realm realm = Realm.getDefaultInstance();
        TaskManager taskManager = new TaskManager(realm);
        // The next statement calls getTodaysTasksList on this result without a null check, so the
        // lookup must return a DailyStatus for today's date.
        DailyStatus dailyStatus = taskManager.getTodaysListOfTasks(todaysDate);

// get not completed tasks from today
        RealmResults<TaskStatus> tasksList = dailyStatus.getTodaysTasksList()
                .where()
                .notEqualTo("taskStatus", "Completed")
                .findAllSorted("task_time", Sort.ASCENDING);

        // The list is cleared only after the query has run, so if an earlier step throws, the
        // previous rows stay in place.
        taskStatuses.clear();
        for (TaskStatus status : tasksList) {
            taskStatuses.add(new TaskStatusModel(status));
        }
        // Closing only after the loop matters because tasksList is a Realm result that can be read
        // only while its Realm is open.
        realm.close();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        // When this is zero, the list shows the noTaskText empty view that DailyScheduleWidget
        // registers.
        return taskStatuses.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        return getRemoteView(position);
    }

    /**
     * Builds one row from widget_row_layout. position indexes the shared list, so it must be below
     * getCount.
     */
    private RemoteViews getRemoteView(int position) {
        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(), R.layout.widget_row_layout
        );

        remoteViews.setTextViewText(R.id.tv_WidgetTaskTitle, taskStatuses.get(position).getTitle());
        remoteViews.setTextViewText(R.id.tv_WidgetTaskDesc, taskStatuses.get(position).getDesc());
        remoteViews.setTextViewText(R.id.tv_WidgetTaskTime, taskStatuses.get(position).getTime());
        remoteViews.setTextViewText(R.id.tv_WidgetTaskDesc, taskStatuses.get(position).getDesc());

        // type must be non-null. Its prefix is tested in order. For example, "Week Days" fails the
        // "Weekly" test because its fifth character is a space, not "l", so it gets "WD". A type
        // with no matching prefix keeps the layout's own badge text and colour.
        String type = taskStatuses.get(position).getType();
        if (type.startsWith("Never")) {
            remoteViews.setTextViewText(R.id.tv_TaskType, "NR");
            remoteViews.setInt(R.id.tv_TaskType, "setBackgroundColor", Color.parseColor("#80FFB805"));
        } else if (type.startsWith("Daily")) {
            remoteViews.setTextViewText(R.id.tv_TaskType, "D");
            remoteViews.setInt(R.id.tv_TaskType, "setBackgroundColor", Color.parseColor("#80E6403A"));
        } else if (type.startsWith("Weekly")) {
            remoteViews.setTextViewText(R.id.tv_TaskType, "W");
            remoteViews.setInt(R.id.tv_TaskType, "setBackgroundColor", Color.parseColor("#00CCCC"));
        } else if (type.startsWith("Week Days")) {
            remoteViews.setTextViewText(R.id.tv_TaskType, "WD");
            remoteViews.setInt(R.id.tv_TaskType, "setBackgroundColor", Color.parseColor("#8000B200"));
        } else if (type.startsWith("Weekend")) {
            remoteViews.setTextViewText(R.id.tv_TaskType, "WE");
            remoteViews.setInt(R.id.tv_TaskType, "setBackgroundColor", Color.parseColor("#BB8B50"));
        } else if (type.startsWith("Monthly")) {
            remoteViews.setTextViewText(R.id.tv_TaskType, "M");
            remoteViews.setInt(R.id.tv_TaskType, "setBackgroundColor", Color.parseColor("#AAB805"));
        } else if (type.startsWith("Yearly")) {
            remoteViews.setTextViewText(R.id.tv_TaskType, "Y");
            remoteViews.setInt(R.id.tv_TaskType, "setBackgroundColor", Color.parseColor("#DDB805"));
        }

        // Priority is compared ignoring case, so "HIGH" or "high" both match High. Any other value
        // leaves the priority line with the layout's colour.
        String priority = taskStatuses.get(position).getPriority();

        if (priority.equalsIgnoreCase("High")) {
            remoteViews.setInt(R.id.tv_PriorityLine, "setBackgroundColor", Color.parseColor("#e74c3c"));
        } else if (priority.equalsIgnoreCase("Normal")) {
            remoteViews.setInt(R.id.tv_PriorityLine, "setBackgroundColor", Color.parseColor("#00B200"));
        } else if (priority.equalsIgnoreCase("Low")) {
            remoteViews.setInt(R.id.tv_PriorityLine, "setBackgroundColor", Color.parseColor("#FFB805"));
        }

        return remoteViews;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the widget host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the single widget_row_layout.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are just positions and are declared unstable, so the host cannot match rows across
        // refreshes.
        return false;
    }
}
