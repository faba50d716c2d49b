/*
 * Exercises TaskManager against the default Realm and Robolectric's AlarmManager shadow. The
 * static helpers at(), task() and taskAlarms() build local times, store TaskModel rows with an
 * optional AlarmModel, and list alarms aimed at MyAlarmReceiver; BackgroundJobsTest reuses the
 * last two. Each test follows the app's order: store tasks, build a date's DailyStatus with
 * loadTasksOftheDay, then complete, delete or roll tasks forward. Dates use the "dd-MMM-yyyy"
 * format, and "NULL" marks an unused date or week-day field.
 */
package com.dorvator.muhammad.dailyscheduleapp.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Looper;

import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.receivers.MyAlarmReceiver;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.AlarmModel;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.DailyStatus;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskModel;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskObject;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskStatus;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {

    /**
     * Milliseconds; DAY is 86,400,000.
     */
    static final long HOUR = 3600000L, DAY = 24 * HOUR;
    final Application app = RuntimeEnvironment.getApplication();
    final Realm realm = Realm.getDefaultInstance();
    /**
     * The manager gets the same Realm instance as the test, so managed objects the test holds show
     * the manager's writes once they commit.
     */
    final TaskManager manager = new TaskManager(realm, app);

    /** Millis of date ("dd-MMM-yyyy") at the hour. */
    public static long at(String date, int hour) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTime(GeneralFunctions.getDateFormat().parse(date));
        // Only the hour is set; minutes and seconds come from the parsed date, so
        // at("15-Jun-2020", 10) is 10:00 local on that day.
        c.set(Calendar.HOUR_OF_DAY, hour);
        return c.getTimeInMillis();
    }

    /** Stores a task as AddTaskActivity does; alarmPosition < 0 means no reminder. */
    public static TaskModel task(Realm realm, long id, String type, long time, String date, String weekDay, int alarmPosition, boolean popup) {
        TaskModel t = new TaskModel();
        t.setTASK_ID(id);
        t.setTASK_TITLE("Task " + id);
        t.setTASK_DESCRIPTION("About " + id);
        t.setTASK_TYPE(type);
        t.setTASK_PRIORITY("High");
        t.setTASK_TIME(time);
        t.setTASK_DATE(date);
        t.setTASK_WeekDAY(weekDay);
        // Monthly and Yearly tasks also carry their date in UPDATED_DATE, which updateTasksTiming
        // moves forward with the task (see the monthly and yearly asserts).
        t.setUPDATED_DATE(type.startsWith("Monthly") || type.startsWith("Yearly") ? date : "NULL");
        t.setALTERNATE_DATE(3);
        if (alarmPosition >= 0) {
            AlarmModel a = new AlarmModel();
            a.setIS_ACTIVE(true);
            a.setIS_POPUP_WINDOW(popup);
            a.setALARM_TONE_URI("content://settings/system/notification_sound");
            a.setAlarmPosition(alarmPosition);
            // The alarm starts at the task time; updateTasksTiming later sets it from
            // alarmPosition (position 2 gives five minutes earlier).
            a.setALARM_TIME(time);
            t.setAlarmModel(a);
        }
        realm.beginTransaction();
        // copyToRealmOrUpdate replaces any row with the same TASK_ID. The returned managed object
        // is what tests read to see the manager's later changes.
        TaskModel managed = realm.copyToRealmOrUpdate(t);
        realm.commitTransaction();
        return managed;
    }

    /** The task alarms armed for MyAlarmReceiver: task id to trigger time. */
    public static List<long[]> taskAlarms(Application app) {
        List<long[]> list = new ArrayList<>();
        // Only alarms whose PendingIntent targets MyAlarmReceiver count, so the midnight alarm for
        // DailyAlarmReceiver is left out. Each entry is {taskID extra, trigger time}, with -1 when
        // the extra is absent.
        for (ScheduledAlarm a : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(MyAlarmReceiver.class.getName())) {
                list.add(new long[]{shadowOf(a.operation).getSavedIntent().getLongExtra("taskID", -1), a.triggerAtTime});
            }
        }
        return list;
    }

    private Set<Long> ids(DailyStatus status) {
        // The TreeSet ignores order and collapses duplicates; double loading is caught by the
        // per-type counts instead.
        Set<Long> ids = new TreeSet<>();
        for (TaskStatus s : status.getTodaysTasksList()) {
            ids.add(s.getTask_id());
        }
        return ids;
    }

    @Test
    public void dayListTakesTheTasksDueThatDateOnceAndCountsThem() throws Exception {
        String mon = "15-Jun-2020", sun = "14-Jun-2020";
        // 15-Jun-2020 is a Monday. Due that day: 1 (dated then), 2 (daily), 3 (weekly, Mon), 5
        // (week days) and 7 (monthly on the 15th). Not due: 4 (Tue), 6 (weekend), 8 (yearly on
        // 16-Jun) and 9 (dated 16-Jun).
        task(realm, 1, "Never Repeat", at(mon, 9), mon, "NULL", -1, false);
        task(realm, 2, "Daily", at(mon, 10), "NULL", "NULL", 0, false);
        task(realm, 3, "Weekly", at(mon, 11), "NULL", "Mon", -1, false);
        task(realm, 4, "Weekly", at(mon, 12), "NULL", "Tue", -1, false);
        task(realm, 5, "Week Days", at(mon, 13), "NULL", "NULL", -1, false);
        task(realm, 6, "Weekend", at(mon, 14), "NULL", "NULL", -1, false);
        task(realm, 7, "Monthly", at(mon, 15), mon, "NULL", -1, false);
        task(realm, 8, "Yearly", at(mon, 16), "16-Jun-2020", "NULL", -1, false);
        task(realm, 9, "Never Repeat", at(mon, 17), "16-Jun-2020", "NULL", -1, false);

        assertTrue(manager.loadTasksOftheDay(mon));
        // Loading the same date again must still return true without adding entries twice, which
        // the Weekly count of 1 confirms.
        assertTrue(manager.loadTasksOftheDay(mon));
        DailyStatus status = manager.getTodaysListOfTasks(mon);
        assertEquals(new TreeSet<>(Arrays.asList(1L, 2L, 3L, 5L, 7L)), ids(status));
        assertEquals(1, status.getCountOfTotalTaskType("Weekly"));
        assertEquals(1, status.getCountOfTotalTaskType("Never Repeat"));
        assertEquals(0, status.getCountOfTotalTaskType("Weekend"));
        // the daily task's active reminder is armed at its alarm time
        assertEquals(1, taskAlarms(app).size());
        assertEquals(at(mon, 10), taskAlarms(app).get(0)[1]);

        // Sunday 14-Jun takes only the daily and the weekend task.
        assertTrue(manager.loadTasksOftheDay(sun));
        assertEquals(new TreeSet<>(Arrays.asList(2L, 6L)), ids(manager.getTodaysListOfTasks(sun)));
        // a day without tasks still gets its (empty) status
        assertEquals(0, manager.getTodaysListOfTasks("01-Jan-2021").getTodaysTasksList().size());
    }

    @Test
    public void completedAndBackToPendingMoveTheCounterAndTheAlarm() throws Exception {
        String day = "15-Jun-2020";
        task(realm, 2, "Daily", at(day, 10), "NULL", "NULL", 0, false);
        task(realm, 3, "Week Days", at(day, 11), "NULL", "NULL", -1, false);
        manager.loadTasksOftheDay(day);
        DailyStatus status = manager.getTodaysListOfTasks(day);

        // Completing twice must count once, and with 1 of 2 due tasks done the efficiency is 50.
        manager.markTaskAsCompleted(day, 2L);
        manager.markTaskAsCompleted(day, 2L);
        shadowOf(Looper.getMainLooper()).idle();
        // entry is a managed object, so later status changes show through it without a new query.
        TaskStatus entry = status.getTodaysTasksList().where().equalTo("task_id", 2L).findFirst();
        assertEquals("Completed", entry.getTaskStatus());
        assertEquals(1, status.getCountOfCompTaskType("Daily"));
        assertEquals(50, status.getTodaysEfficiency());
        // Completing the task cancels its reminder.
        assertTrue(taskAlarms(app).isEmpty());

        // Back to Pending undoes the counter (0, efficiency 0) and re-arms the reminder at 10:00,
        // even though that time is past.
        manager.markTaskAsIncompleted(day, 2L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pending", entry.getTaskStatus());
        assertEquals(0, status.getCountOfCompTaskType("Daily"));
        assertEquals(0, status.getTodaysEfficiency());
        assertEquals(at(day, 10), taskAlarms(app).get(0)[1]);
    }

    @Test
    public void deleteTaskRemovesItFromEveryDayWithOrWithoutItsStatistics() throws Exception {
        String d1 = "15-Jun-2020", d2 = "16-Jun-2020";
        task(realm, 2, "Daily", at(d1, 10), "NULL", "NULL", 0, false);
        task(realm, 3, "Daily", at(d1, 11), "NULL", "NULL", -1, false);
        // Both daily tasks are completed on d1, rolled a day forward, and loaded again as pending
        // on d2.
        manager.loadTasksOftheDay(d1);
        manager.markTaskAsCompleted(d1, 2L);
        manager.markTaskAsCompleted(d1, 3L);
        manager.updateTasksTiming();
        manager.loadTasksOftheDay(d2);

        // With true, task 2's statistics go too; with false, task 3's stay: d1 keeps total 1 and
        // completed 1, d2 keeps total 1 and completed 0.
        manager.deleteTask(2L, true);
        manager.deleteTask(3L, false);
        shadowOf(Looper.getMainLooper()).idle();
        DailyStatus first = manager.getTodaysListOfTasks(d1), second = manager.getTodaysListOfTasks(d2);
        assertTrue(first.getTodaysTasksList().isEmpty());
        assertTrue(second.getTodaysTasksList().isEmpty());
        // task 3's statistics stay
        assertEquals(1, first.getCountOfTotalTaskType("Daily"));
        assertEquals(1, first.getCountOfCompTaskType("Daily"));
        assertEquals(1, second.getCountOfTotalTaskType("Daily"));
        assertEquals(0, second.getCountOfCompTaskType("Daily"));
        assertNull(realm.where(TaskModel.class).equalTo("TASK_ID", 2L).findFirst());
        // The task's TaskObject row is removed along with its TaskModel.
        assertNull(realm.where(TaskObject.class).equalTo("taskId", 2L).findFirst());
        // Task 2's reminder is cancelled; task 3 never had one.
        assertTrue(taskAlarms(app).isEmpty());
    }

    @Test
    public void updateTasksTimingRollsEachRepeatTypeForward() throws Exception {
        // A day ahead of now, so this task has not passed and must be left alone; the 2020
        // fixtures are all in the past.
        long future = System.currentTimeMillis() + DAY;
        TaskModel never = task(realm, 1, "Never Repeat", at("10-Jun-2020", 10), "10-Jun-2020", "NULL", -1, false);
        // The +1, +2 and +3 ms survive into the expected times, showing that only the day moves
        // and the time of day is kept exactly.
        TaskModel daily = task(realm, 2, "Daily", at("10-Jun-2020", 10) + 1, "NULL", "NULL", 2, false);
        TaskModel later = task(realm, 3, "Daily", future, "NULL", "NULL", -1, false);
        TaskModel weekly = task(realm, 4, "Weekly", at("10-Jun-2020", 10) + 2, "NULL", "Wed", -1, false);
        TaskModel weekDays = task(realm, 5, "Week Days", at("12-Jun-2020", 10), "NULL", "NULL", -1, false);
        TaskModel weekend = task(realm, 6, "Weekend", at("15-Jun-2020", 10), "NULL", "NULL", -1, false);
        TaskModel monthly = task(realm, 7, "Monthly", at("05-Jun-2020", 10), "05-Jun-2020", "NULL", -1, false);
        TaskModel monthEnd = task(realm, 8, "Monthly", at("31-Jan-2020", 10), "31-Jan-2020", "NULL", -1, false);
        TaskModel yearly = task(realm, 9, "Yearly", at("10-Jun-2020", 10) + 3, "10-Jun-2020", "NULL", -1, false);

        assertTrue(manager.updateTasksTiming());
        assertEquals(at("10-Jun-2020", 10), (long) never.getTASK_TIME());
        // A daily task moves exactly one day, 10-Jun to 11-Jun, not up to today.
        assertEquals(at("11-Jun-2020", 10) + 1, (long) daily.getTASK_TIME());
        // Alarm position 2 puts the reminder 5 × 60000 ms before the new task time.
        assertEquals(at("11-Jun-2020", 10) + 1 - 5 * 60000, (long) daily.getAlarmModel().getALARM_TIME());
        assertEquals(future, (long) later.getTASK_TIME());
        // Wednesday 10-Jun moves seven days to 17-Jun.
        assertEquals(at("17-Jun-2020", 10) + 2, (long) weekly.getTASK_TIME());
        assertEquals(at("15-Jun-2020", 10), (long) weekDays.getTASK_TIME());   // Fri -> Mon
        assertEquals(at("20-Jun-2020", 10), (long) weekend.getTASK_TIME());    // Mon -> Sat
        assertEquals(at("05-Jul-2020", 10), (long) monthly.getTASK_TIME());
        assertEquals("05-Jul-2020", monthly.getUPDATED_DATE());
        // 31-Jan-2020 has no 31st in February, so it lands on the 29th, the last day of that
        // leap-year month.
        assertEquals(at("29-Feb-2020", 10), (long) monthEnd.getTASK_TIME());
        assertEquals("29-Feb-2020", monthEnd.getUPDATED_DATE());
        // Yearly moves one year and keeps its UPDATED_DATE in step.
        assertEquals(at("10-Jun-2021", 10) + 3, (long) yearly.getTASK_TIME());
        assertEquals("10-Jun-2021", yearly.getUPDATED_DATE());
    }

    @Test
    public void newTaskArmsItsReminderOnlyWhileItIsActive() {
        TaskModel t = task(realm, 4, "Daily", System.currentTimeMillis() + HOUR, "NULL", "NULL", 0, false);
        realm.beginTransaction();
        // The reminder is switched off in its own transaction before the manager sees the task, so
        // newTaskCreated must not arm an alarm.
        t.getAlarmModel().setIS_ACTIVE(false);
        realm.commitTransaction();
        manager.newTaskCreated(t);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(taskAlarms(app).isEmpty());
    }

    @Test
    public void anEditBeforeTodayIsLoadedStillMovesTheTaskToItsDay() {
        // Two days ahead, so the date has never been loaded. getTodaysListOfTasks then creates an
        // empty status, which updateTaskModel must still fill.
        long time = System.currentTimeMillis() + 2 * DAY;
        String day = GeneralFunctions.getDateFormat().format(time);
        TaskModel t = task(realm, 5, "Never Repeat", time, day, "NULL", -1, false);
        DailyStatus status = manager.getTodaysListOfTasks(day);
        manager.updateTaskModel(t);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5L, (long) status.getTodaysTasksList().get(0).getTask_id());
    }

    @Test
    public void setAlarmReplacesTheTasksAlarmAndCancelAlarmFindsItById() {
        MyAlarmManager alarms = MyAlarmManager.getMyAlarmManager(app);
        // A second setAlarm for id 7 replaces the first, leaving two alarms, with 7 set to fire at
        // 2000. The shadow's order is not fixed, so either index may hold it.
        alarms.setAlarm(7L, "Daily", 1000L);
        alarms.setAlarm(7L, "Daily", 2000L);
        alarms.setAlarm(8L, "Weekly", 3000L);
        List<long[]> armed = taskAlarms(app);
        assertEquals(2, armed.size());
        assertTrue(Arrays.equals(new long[]{7L, 2000L}, armed.get(0)) || Arrays.equals(new long[]{7L, 2000L}, armed.get(1)));
        alarms.cancelAlarm(7L);
        // Cancelling an id with no alarm must leave the others as they are.
        alarms.cancelAlarm(9L);
        armed = taskAlarms(app);
        assertEquals(1, armed.size());
        assertEquals(8L, armed.get(0)[0]);
    }
}
