/*
 * Exercises today's task list, its per-row popup menu, the task detail screen and the list for a
 * given date, on data built with TaskManagerTest's task and at helpers. Tasks are written to the
 * default Realm and registered through TaskManager.newTaskCreated, and the home screen is launched
 * with HomeActivityTest.start. titles lays the RecyclerView out again so its rows reflect the
 * latest data before they are read. Status changes are made through the row menu and checked in
 * the day's TaskStatus entries, the DailyStatus counters and the alarms taskAlarms reports.
 * HomeActivityTest imports titles back, so both classes depend on its signature.
 */
package com.dorvator.muhammad.dailyscheduleapp.activities;

import static com.dorvator.muhammad.dailyscheduleapp.activities.HomeActivityTest.start;
import static com.dorvator.muhammad.dailyscheduleapp.managers.TaskManagerTest.at;
import static com.dorvator.muhammad.dailyscheduleapp.managers.TaskManagerTest.task;
import static com.dorvator.muhammad.dailyscheduleapp.managers.TaskManagerTest.taskAlarms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.Constants;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;
import com.dorvator.muhammad.dailyscheduleapp.managers.TaskManager;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.DailyStatus;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskModel;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskStatus;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Today's list, its row menu, the task detail screen and a given date's list. */
@RunWith(RobolectricTestRunner.class)
public class TodaysTasksTest {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The activity reads the same default Realm, so tasks written here are the ones it lists.
     */
    final Realm realm = Realm.getDefaultInstance();
    final TaskManager manager = new TaskManager(realm, app);
    /**
     * Today is formatted with the app's own date format, the key TaskManager uses to find a day's
     * list.
     */
    final String today = GeneralFunctions.getDateFormat().format(new Date());

    /** Lays the list out again and returns its rows' titles. */
    static List<String> titles(RecyclerView list) {
        // Idling first lets pending adapter notifications run before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring at EXACTLY the current size and laying out at the same bounds makes the
        // RecyclerView bind rows for its current data.
        list.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(list.getHeight(), MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        List<String> titles = new ArrayList<>();
        // Only child views that are laid out are read, so rows past the visible height would be
        // missing; the tests keep their lists short.
        for (int i = 0; i < list.getChildCount(); i++) titles.add(text(list.getChildAt(i), R.id.tv_TaskTitle));
        return titles;
    }

    /**
     * Returns a view's text as a String, which lets fields that are left blank be compared with
     * "".
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the row's menu, checks its one item's title and picks it. */
    private void menu(RecyclerView list, int row, String item) {
        // Tapping ivTaskAction shows a popup menu, which the shadow records as the latest popup
        // window whose content is a ListView of MenuItems.
        list.getChildAt(row).findViewById(R.id.ivTaskAction).performClick();
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(item, ((MenuItem) menu.getAdapter().getItem(0)).getTitle());
        // performItemClick with the adapter's own view for position 0 simulates the tap, and
        // idling lets the status update and list refresh run.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a task and adds it to its day, as AddTaskActivity does. */
    private TaskModel add(long id, String type, long time, String date, String weekDay, int alarmPosition) {
        // Storing alone is not enough: newTaskCreated adds the task to its day's list and sets its
        // alarm, as the add screen would.
        TaskModel model = task(realm, id, type, time, date, weekDay, alarmPosition, false);
        manager.newTaskCreated(model);
        shadowOf(Looper.getMainLooper()).idle();
        return model;
    }

    private TaskStatus entry(String date, long id) {
        // Returns the task's entry in that day's list, or null when the day has no entry for the
        // id.
        return manager.getTodaysListOfTasks(date).getTodaysTasksList().where().equalTo("task_id", id).findFirst();
    }

    private int drawable(View row, int id) {
        // getCreatedFromResId gives the resource a drawable came from, so icons are compared by
        // resource id.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowMenuMarksCompletedAndNotCompletedAndARowOpensItsDetail() throws Exception {
        add(1, "Daily", at(today, 23), "NULL", "NULL", 0);
        // Task 2 is Weekly on today's weekday, so it also lands in today's list.
        add(2, "Weekly", at(today, 22), "NULL", GeneralFunctions.getDayFormat().format(new Date(at(today, 22))), -1);
        DailyStatus status = manager.getTodaysListOfTasks(today);

        HomeActivity home = start(true);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rvTodayFragment);
        // Rows are in time order, with Task 2 at hour 22 before Task 1 at hour 23, so row 1 is
        // Task 1.
        assertEquals(Arrays.asList("Task 2", "Task 1"), titles(list));
        menu(list, 1, "Mark as Completed");
        assertEquals("Completed", entry(today, 1).getTaskStatus());
        assertEquals(1, status.getCountOfCompTaskType("Daily"));
        // One of the two tasks is completed, which gives 50.
        assertEquals(50, status.getTodaysEfficiency());
        // Completing Task 1 cancels its alarm, and Task 2 never had one at position -1, so none
        // are left.
        assertTrue(taskAlarms(app).isEmpty());
        // Completed tasks are hidden by default.
        assertEquals(Arrays.asList("Task 2"), titles(list));

        // With SHOW_COMPLETED_TASKS on, a new launch lists the completed row again with the
        // completed icon.
        PreferenceManager.getPreferenceManager(app).setBoolPreferences(Constants.SHOW_COMPLETED_TASKS, true);
        home = start(true);
        list = (RecyclerView) home.findViewById(R.id.rvTodayFragment);
        assertEquals(Arrays.asList("Task 2", "Task 1"), titles(list));
        assertEquals(R.drawable.icon_task_completed, drawable(list.getChildAt(1), R.id.tv_TaskStatus));
        menu(list, 1, "Mark as Not Completed");
        assertEquals("Pending", entry(today, 1).getTaskStatus());
        assertEquals(0, status.getCountOfCompTaskType("Daily"));
        // Marking it Not Completed schedules the alarm again at the task's own time.
        assertEquals(at(today, 23), taskAlarms(app).get(0)[1]);

        // The row's click queues a TaskDetailActivity intent, which is then used to build that
        // screen.
        list.getChildAt(1).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, open).setup().get();
        View screen = detail.getWindow().getDecorView();
        // "About 1" and "High" are the description and priority the task helper writes.
        assertEquals("Task 1", text(screen, R.id.etTaskTitle));
        assertEquals("About 1", text(screen, R.id.etTaskDesc));
        assertEquals("Daily", text(screen, R.id.tvTaskType));
        assertEquals("High", text(screen, R.id.tvTaskPriority));
        String time = GeneralFunctions.getTimeFormat().format(new Date(at(today, 23)));
        assertEquals(time, text(screen, R.id.tvTaskTime));
        assertEquals("Reminder at " + time, text(screen, R.id.tvTaskReminder));
    }

    @Test
    public void aRowMenuActsOnTheTaskTheRowShowsAfterTheListChanged() throws Exception {
        add(1, "Daily", at(today, 23), "NULL", "NULL", -1);
        RecyclerView list = (RecyclerView) start(true).findViewById(R.id.rvTodayFragment);
        assertEquals(Arrays.asList("Task 1"), titles(list));
        // a task sorted before it comes in while the row is still bound at position 0
        manager.newTaskCreated(task(realm, 2, "Daily", at(today, 22), "NULL", "NULL", -1, false));
        menu(list, 0, "Mark as Completed");
        assertEquals("Completed", entry(today, 1).getTaskStatus());
        assertEquals("Pending", entry(today, 2).getTaskStatus());
    }

    @Test
    public void singleDateListsThatDaysTasksAndChangesThemOnlyWhenOldTasksMayBeMarked() throws Exception {
        String date = "14-Jun-2020";
        // A Never Repeat task fixed to a past date gives that date its own list.
        add(3, "Never Repeat", at(date, 8), date, "NULL", -1);
        Intent intent = new Intent(app, SingleDateTasksActivity.class).putExtra("date", date);

        SingleDateTasksActivity day = Robolectric.buildActivity(SingleDateTasksActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) day.findViewById(R.id.rvSingleDateTasks);
        assertEquals(date, day.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Task 3"), titles(list));
        menu(list, 0, "Mark as Completed");
        // By default an old day's task cannot be marked: its status stays Pending and a snackbar
        // starting "Not Allowed" appears.
        assertEquals("Pending", entry(date, 3).getTaskStatus());
        assertTrue(text(day.getWindow().getDecorView(), R.id.snackbar_text).startsWith("Not Allowed"));

        PreferenceManager.getPreferenceManager(app).setBoolPreferences(Constants.MARK_OLD_TASK_COMPLETED, true);
        // A new activity is built so the changed MARK_OLD_TASK_COMPLETED preference takes effect.
        day = Robolectric.buildActivity(SingleDateTasksActivity.class, intent).setup().get();
        menu((RecyclerView) day.findViewById(R.id.rvSingleDateTasks), 0, "Mark as Completed");
        assertEquals("Completed", entry(date, 3).getTaskStatus());
    }

    @Test
    public void rowsShowTypePriorityStatusAndAlarmAndTheEmptyTextFollowsTheList() throws Exception {
        HomeActivity home = start(true);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rvTodayFragment);
        // The empty text shows while the list has no rows and hides once tasks arrive.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoTasks).getVisibility());
        // The future time adds 3,599,999 ms, one millisecond under an hour, to at(today, 23).
        long past = at(today, 0), future = at(today, 23) + 3599999;
        add(4, "Never Repeat", past, today, "NULL", 0);
        add(5, "Monthly", future, today, "NULL", -1);
        assertEquals(Arrays.asList("Task 4", "Task 5"), titles(list));
        assertEquals(View.GONE, home.findViewById(R.id.tvNoTasks).getVisibility());
        View missed = list.getChildAt(0), pending = list.getChildAt(1);
        // The type column shows a short code, "NR" for Never Repeat and "M" for Monthly.
        assertEquals("NR", text(missed, R.id.tv_TaskType));
        assertEquals("M", text(pending, R.id.tv_TaskType));
        assertEquals(today, text(pending, R.id.tv_TaskDate));
        // The task whose time has passed shows the missed icon; the later one shows pending.
        assertEquals(R.drawable.icon_task_missed, drawable(missed, R.id.tv_TaskStatus));
        assertEquals(R.drawable.icon_task_pending, drawable(pending, R.id.tv_TaskStatus));
        // The alarm icon is active for alarm position 0 and inactive for -1.
        assertEquals(R.drawable.icon_alarm_active, drawable(missed, R.id.ivAlarmIcon));
        assertEquals(R.drawable.icon_alarm_inactive, drawable(pending, R.id.ivAlarmIcon));

        // The add button starts AddTaskActivity.
        home.findViewById(R.id.fabAddTask).performClick();
        assertEquals(AddTaskActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailShowsTheRowsOfItsTypeAndReminderAndKeepsItsLayoutWithoutATask() throws Exception {
        TaskModel weekly = task(realm, 6, "Weekly", at(today, 7), "NULL", "Mon", 1, false);
        // Edits to a stored Realm object need an open transaction.
        realm.beginTransaction();
        weekly.setTASK_DESCRIPTION("Task detail goes here..");
        weekly.getAlarmModel().setALARM_TONE_TITLE("Bell");
        weekly.getAlarmModel().setIS_CUSTOM_MSG(true);
        weekly.getAlarmModel().setCUSTOM_MSG("Go");
        realm.commitTransaction();
        task(realm, 7, "Yearly", at(today, 7), today, "NULL", -1, false);
        // The intent is reused; each putExtra of task_id replaces the one before, while "update"
        // stays.
        Intent open = new Intent(app, TaskDetailActivity.class).putExtra("update", "update");

        // A Weekly task shows its weekday row, hides the date row and lists its sound and custom
        // message.
        View screen = Robolectric.buildActivity(TaskDetailActivity.class, open.putExtra("task_id", 6L)).setup().get().getWindow().getDecorView();
        assertEquals("", text(screen, R.id.etTaskDesc));
        assertEquals("Mon", text(screen, R.id.tvTaskDay));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llWeekDay).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llWeekDate).getVisibility());
        assertEquals("Sound : Bell", text(screen, R.id.tvSound));
        assertEquals("Custom Message : Go", text(screen, R.id.tvCustomMsg));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvCustomMsg).getVisibility());

        // A Yearly task with no alarm shows the date row, "Reminder Not Set" and none of the alarm
        // rows.
        screen = Robolectric.buildActivity(TaskDetailActivity.class, open.putExtra("task_id", 7L)).setup().get().getWindow().getDecorView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llWeekDate).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llWeekDay).getVisibility());
        assertEquals("Reminder Not Set", text(screen, R.id.tvTaskReminder));
        for (int id : new int[]{R.id.tvSound, R.id.tvVibrate, R.id.tvPopup, R.id.tvCustomMsgLabel, R.id.tvCustomMsg}) {
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }

        // An unknown id and an intent with no extras both still build the screen, leaving the
        // title empty.
        for (Intent none : new Intent[]{open.putExtra("task_id", 99L), new Intent(app, TaskDetailActivity.class)}) {
            screen = Robolectric.buildActivity(TaskDetailActivity.class, none).setup().get().getWindow().getDecorView();
            assertEquals("", text(screen, R.id.etTaskTitle));
        }
        // A date list started with no date shows no rows; the controller is destroyed to end its
        // lifecycle.
        ActivityController<SingleDateTasksActivity> noDate = Robolectric.buildActivity(SingleDateTasksActivity.class).setup();
        assertEquals(0, ((RecyclerView) noDate.get().findViewById(R.id.rvSingleDateTasks)).getChildCount());
        noDate.destroy();
    }
}
