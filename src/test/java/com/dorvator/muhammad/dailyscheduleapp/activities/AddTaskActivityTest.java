/*
 * Each test opens AddTaskActivity through Robolectric, fills it in through the views and dialogs a
 * user would touch, and saves through the menu item. It then checks three places: the TaskModel
 * rows in the default Realm, the DailyStatus list for the day the task falls on, and the alarms
 * reported by taskAlarms. Times are compared to the minute, because the pickers set only hours and
 * minutes. The helpers find views by id in the window's tree, take the newest match, and idle the
 * main looper after each click so dialogs and posted work settle before the next step.
 */
package com.dorvator.muhammad.dailyscheduleapp.activities;

import static com.dorvator.muhammad.dailyscheduleapp.managers.TaskManagerTest.task;
import static com.dorvator.muhammad.dailyscheduleapp.managers.TaskManagerTest.taskAlarms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;
import com.dorvator.muhammad.dailyscheduleapp.managers.TaskManager;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.DailyStatus;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskModel;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/** AddTaskActivity driven as a user drives it: fields, dialogs, pickers, the save item. */
@RunWith(RobolectricTestRunner.class)
public class AddTaskActivityTest {

    /**
     * Spans in milliseconds: MIN is 60000, HOUR is 3600000 and DAY is 86400000.
     */
    static final long MIN = 60000L, HOUR = 60 * MIN, DAY = 24 * HOUR;
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * One Realm per test instance. It is used to seed tasks and to read back what the activity
     * stored.
     */
    final Realm realm = Realm.getDefaultInstance();
    /**
     * This is captured once per test instance, and every later or past time in a test is measured
     * from it.
     */
    final long now = System.currentTimeMillis();
    AddTaskActivity a;

    private void open(Intent intent) {
        // setup() runs the activity until it is resumed and visible, so its views exist when the
        // helpers look for them. Each call replaces a, and the helpers then look only at the
        // newest activity.
        a = Robolectric.buildActivity(AddTaskActivity.class, intent).setup().get();
    }

    private void open() {
        open(new Intent(app, AddTaskActivity.class));
    }

    private static void collect(View v, int id, List<View> out) {
        // The walk is depth-first with the parent before its children, so views found later in the
        // tree come later in out.
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The newest view with the id (dialogs are added last). */
    private View view(int id) {
        List<View> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, found);
        // With no match, found is empty and this throws IndexOutOfBoundsException, failing the
        // test at the step that expected the view.
        return found.get(found.size() - 1);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The Snackbar's message; then it times out, as SnackbarManager (one for all tests) waits for that. */
    private String snack() {
        // The text is read before idling, while the Snackbar is still attached to the window.
        String message = text(R.id.snackbar_text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return message;
    }

    @After
    public void letTheLastSnackbarGo() {
        // A Snackbar left on screen by one test would make the next test's message wait behind it
        // in the shared manager.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    private void click(int id) {
        view(id).performClick();
        // Running the looper after the click lets dialogs, fragment transactions and posted work
        // finish before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(String name) {
        click(R.id.tvTaskType);
        ListView list = (ListView) view(R.id.dialogplus_list);
        // Only the rows the ListView has laid out are searched. A row whose text matches is
        // clicked with its index as both position and id, and if nothing matches, no type is
        // chosen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(name)) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void title(String title) {
        ((EditText) view(R.id.etTaskTitle)).setText(title);
    }

    private void time(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        click(R.id.tvTaskTime);
        // The click must have shown the time picker, and its callback is then called directly with
        // the hour and minute of millis, always with 0 seconds. For example, a millis of 14:37:52
        // is set as 14:37.
        assertNotNull(a.getFragmentManager().findFragmentByTag("TimePicker"));
        a.onTimeSet(null, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), 0);
    }

    private void date(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        click(R.id.tvTaskDate);
        assertNotNull(a.getFragmentManager().findFragmentByTag("DatePicker"));
        // Calendar.MONTH is zero-based, as DatePickerDialog's month is, so it is passed through
        // unchanged.
        a.onDateSet(null, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private void reminder(int position) {
        // This opens the reminder dialog, picks the lead time by spinner position, ticks vibrate
        // and confirms. The tests expect position 7 to mean 30 minutes and position 8 to mean 60.
        click(R.id.tvTaskReminder);
        ((Spinner) view(R.id.spinnerMinutesBefore)).setSelection(position);
        ((CheckBox) view(R.id.cbVibrate)).setChecked(true);
        click(R.id.btnDoneReminder);
    }

    private void save() {
        // Clicking the menu item as a user would lets the activity run its own checks before
        // anything is stored.
        shadowOf(a).clickMenuItem(R.id.menuSaveTask);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TaskModel stored(String title) {
        // findFirst returns null when no task has the title, and the tests use that to show that
        // nothing was saved.
        return realm.where(TaskModel.class).equalTo("TASK_TITLE", title).findFirst();
    }

    private static long minutes(long millis) {
        // Gives whole minutes since the epoch, so 14:37:52.300 and 14:37:00 give the same number.
        return millis / MIN;
    }

    private DailyStatus status(long time) {
        // DailyStatus rows are found by their date text, so the lookup formats time with the same
        // GeneralFunctions date format.
        return realm.where(DailyStatus.class).equalTo("statusDate", GeneralFunctions.getDateFormat().format(new Date(time))).findFirst();
    }

    /** time moved by amount of the Calendar field, to the minute. */
    private static long after(long time, int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.add(field, amount);
        // The result is rounded down to the minute: dividing by MIN drops the seconds and
        // milliseconds, and multiplying restores the scale. For example, adding 1 DATE to 23:59:40
        // on 31 December gives 23:59:00 on 1 January.
        return c.getTimeInMillis() / MIN * MIN;
    }

    /** Minute of the alarm armed for the task, -1 when none. */
    private long alarm(long taskId) {
        for (long[] alarm : taskAlarms(app)) {
            // Each entry holds a task id at index 0 and its alarm time at index 1; the first entry
            // with the id is the one used.
            if (alarm[0] == taskId) {
                return minutes(alarm[1]);
            }
        }
        return -1;
    }

    /** The first moment after now on the week day at hour:minute. */
    private long next(int dayOfWeek, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        // Steps forward one day at a time from today at hour:minute until the week day matches and
        // the moment is strictly after now. For example, from Wednesday 10:15 with 11:15 it
        // returns the next Monday at 11:15, and on a Monday it returns today at 11:15. The
        // milliseconds keep their current value, which the minute comparisons ignore.
        while (c.get(Calendar.DAY_OF_WEEK) != dayOfWeek || c.getTimeInMillis() <= now) {
            c.add(Calendar.DATE, 1);
        }
        return c.getTimeInMillis();
    }

    @Test
    public void addsADailyAndAWeeklyTaskStoredListedOnTheirDayWithTheReminderArmed() {
        open();
        // The save item is checked by its title before the form is filled.
        assertEquals("Save", text(R.id.menuSaveTask));
        title("Gym");
        ((EditText) view(R.id.etTaskDesc)).setText("Legs");
        type("Daily");
        // Two hours ahead, so both the task and its 30-minute reminder, 90 minutes from now, still
        // lie in the future.
        long at = now + 2 * HOUR;
        time(at);
        click(R.id.tvTaskPriority);
        click(R.id.rlHighPriority);
        reminder(7);
        assertEquals("Remind 30 Minutes before selected time", text(R.id.tvTaskReminder));
        save();
        // The confirmation comes from the Snackbar, and by then the activity must already be
        // finishing.
        assertEquals("Task Added Successfully", snack());
        assertTrue(a.isFinishing());
        TaskModel daily = stored("Gym");
        assertEquals("Legs", daily.getTASK_DESCRIPTION());
        assertEquals("Daily", daily.getTASK_TYPE());
        assertEquals("High", daily.getTASK_PRIORITY());
        assertEquals(minutes(at), minutes(daily.getTASK_TIME()));
        // The stored alarm is 30 minutes before the task time: a task at 16:20 gets 15:50.
        assertEquals(minutes(at) - 30, minutes(daily.getAlarmModel().getALARM_TIME()));
        assertTrue(daily.getAlarmModel().IS_VIBRATE());
        // The task is found exactly once in the task list of its own day, through the DailyStatus
        // keyed by that date.
        assertEquals(1, status(at).getTodaysTasksList().where().equalTo("task_id", daily.getTASK_ID()).findAll().size());
        // The same minute must also be armed as a system alarm, not just stored.
        assertEquals(minutes(at) - 30, alarm(daily.getTASK_ID()));

        open();
        title("Swim");
        type("Weekly");
        // Choosing Weekly shows the week-day row that the Daily form keeps hidden.
        assertEquals(View.VISIBLE, view(R.id.llWeekDay).getVisibility());
        click(R.id.tvTaskDay);
        click(R.id.tvMon);
        time(now + HOUR);
        click(R.id.tvTaskPriority);
        click(R.id.rlLowPriority);
        reminder(8);
        save();
        TaskModel weekly = stored("Swim");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now + HOUR);
        // The expected time is the next Monday, after now, at the hour and minute of now + HOUR.
        // Spinner position 8 puts the alarm 60 minutes before it.
        long monday = next(Calendar.MONDAY, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        assertEquals("Mon", weekly.getTASK_WeekDAY());
        assertEquals("Low", weekly.getTASK_PRIORITY());
        assertEquals(minutes(monday), minutes(weekly.getTASK_TIME()));
        assertEquals(1, status(monday).getTodaysTasksList().where().equalTo("task_id", weekly.getTASK_ID()).findAll().size());
        assertEquals(minutes(monday) - 60, alarm(weekly.getTASK_ID()));
    }

    @Test
    public void editShowsTheStoredTaskAndSavesTheChangedTitleTimeAndReminder() {
        String today = GeneralFunctions.getDateFormat().format(new Date(now));
        // Task 5 is seeded directly in Realm and today's tasks are loaded through TaskManager, so
        // the form opens on a task that already exists.
        task(realm, 5, "Daily", now + HOUR, "NULL", "NULL", 7, false);
        new TaskManager(realm, app).loadTasksOftheDay(today);
        // The "update" extra together with the id opens the form in edit mode for task 5.
        open(new Intent(app, AddTaskActivity.class).putExtra("update", "update").putExtra("task_id", Long.valueOf(5)));
        assertEquals("Task 5", text(R.id.etTaskTitle));
        assertEquals("About 5", text(R.id.etTaskDesc));
        assertEquals("Daily", text(R.id.tvTaskType));
        assertEquals("High", text(R.id.tvTaskPriority));
        // The seeded reminder is expected to read as the task's own time, now + HOUR, and the date
        // row must stay hidden for a Daily task.
        assertEquals("Reminder at " + GeneralFunctions.getTimeFormat().format(new Date(now + HOUR)), text(R.id.tvTaskReminder));
        assertEquals(View.GONE, view(R.id.llWeekDate).getVisibility());

        title("Task 5 later");
        long at = now + 3 * HOUR;
        time(at);
        save();
        assertEquals("Task Updated Successfully", snack());
        // There is still only one task, so saving an edit replaces the stored row rather than
        // adding a new one.
        assertEquals(1, realm.where(TaskModel.class).findAll().size());
        TaskModel edited = stored("Task 5 later");
        assertEquals(minutes(at), minutes(edited.getTASK_TIME()));
        // The reminder moves with the task, staying 30 minutes before the new time of now + 3
        // hours.
        assertEquals(minutes(at) - 30, minutes(edited.getAlarmModel().getALARM_TIME()));
        assertEquals(1, status(at).getTodaysTasksList().where().equalTo("task_id", 5L).findAll().size());
        assertEquals(minutes(at) - 30, alarm(5));

        // edited again with the reminder cleared: the stored task and the alarms hold none
        open(new Intent(app, AddTaskActivity.class).putExtra("update", "update").putExtra("task_id", Long.valueOf(5)));
        click(R.id.tvTaskReminder);
        click(R.id.btnClearReminder);
        time(at + HOUR);
        save();
        // Clearing the reminder removes both the stored alarm model and the armed alarm for id 5;
        // alarm returns -1 when there is none.
        assertNull(stored("Task 5 later").getAlarmModel());
        assertEquals(-1, alarm(5));
    }

    /** Fills a new task (date, day and time 0 when not picked; the day before the time) and saves. */
    private void fill(String title, String type, long date, int dayId, long time) {
        open();
        title(title);
        type(type);
        if (dayId != 0) {
            click(R.id.tvTaskDay);
            click(dayId);
        }
        if (time != 0) {
            time(time);
        }
        if (date != 0) {
            date(date);
        }
        save();
    }

    private String refused(String title, String type, long date, int dayId, long time) {
        fill(title, type, date, dayId, time);
        // A refused form stays open, so the activity must not be finishing, and the Snackbar text
        // gives the reason.
        assertFalse(a.isFinishing());
        return snack();
    }

    @Test
    public void incompleteOrPastFormsShowWhyAndSaveNothing() {
        long later = now + HOUR;
        // A title made of a single space is refused as missing.
        assertEquals("Please Select Title", refused(" ", "Daily", 0, 0, later));
        assertEquals("Please Select Date", refused("T", "Never Repeat", 0, 0, later));
        assertEquals("Please Select Day of week.", refused("T", "Weekly", 0, 0, later));
        assertEquals("Please Select Time.", refused("T", "Daily", 0, 0, 0));
        // Both the date and the time are a day in the past.
        assertEquals("Date or Time must be in Future", refused("T", "Never Repeat", now - DAY, 0, now - DAY));
        // An empty set of working days leaves Week Days with no day to fall on.
        PreferenceManager.getPreferenceManager(app).saveWeekDaysNumber("weekDaysNumber", new HashSet<String>());
        assertEquals("Select your weekly working days in Settings.", refused("T", "Week Days", 0, 0, later));
        // With all seven days marked as working, Weekend has no day to fall on.
        PreferenceManager.getPreferenceManager(app).saveWeekDaysNumber("weekDaysNumber", new HashSet<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7")));
        assertEquals("Select your weekend/off days in Settings", refused("T", "Weekend", 0, 0, later));
        // After all seven refusals, Realm holds no task and no alarm is armed.
        assertEquals(0, realm.where(TaskModel.class).findAll().size());
        assertTrue(taskAlarms(app).isEmpty());
    }

    @Test
    public void aDateChosenBeforeTheTypeChangedIsNotKept() {
        long later = now + HOUR;
        open();
        title("T");
        type("Never Repeat");
        // A date five days ahead is picked while the type is Never Repeat, and then the type is
        // switched to Daily.
        date(after(now, Calendar.DATE, 5));
        type("Daily");
        time(later);
        save();
        // The stored time is one hour from now, not five days ahead, which shows the earlier date
        // was dropped.
        assertEquals(minutes(later), minutes(stored("T").getTASK_TIME()));
    }

    @Test
    public void aPastTimeMovesToTheTypesNextOccurrence() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        // Today at 00:00, with seconds and milliseconds left as they were. It has already passed,
        // so every type must move forward.
        long midnight = c.getTimeInMillis();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and (today + 1) % 7 + 1 is two
        // days later. For example, Friday (6) gives 1, Sunday, and Saturday (7) gives 2, Monday.
        int today = c.get(Calendar.DAY_OF_WEEK);
        int[] days = {R.id.tvSun, R.id.tvMon, R.id.tvTue, R.id.tvWed, R.id.tvThu, R.id.tvFri, R.id.tvSat};
        // working days: today and the day after tomorrow
        PreferenceManager.getPreferenceManager(app).saveWeekDaysNumber("weekDaysNumber",
                new HashSet<>(Arrays.asList(String.valueOf(today), String.valueOf((today + 1) % 7 + 1))));
        // The first of this month and then the first of this year, both at 00:00, so the monthly
        // and yearly dates also lie in the past.
        c.set(Calendar.DAY_OF_MONTH, 1);
        long firstOfMonth = c.getTimeInMillis();
        c.set(Calendar.DAY_OF_YEAR, 1);
        long newYear = c.getTimeInMillis();
        // Never Repeat gets tomorrow's date with the past midnight time, and tomorrow is kept as
        // picked.
        fill("never", "Never Repeat", after(midnight, Calendar.DATE, 1), 0, midnight);
        fill("daily", "Daily", 0, 0, midnight);
        // Weekly is set on today's own week day.
        fill("weekly", "Weekly", 0, days[today - 1], midnight);
        fill("weekDays", "Week Days", 0, 0, midnight);
        fill("weekend", "Weekend", 0, 0, midnight);
        fill("monthly", "Monthly", firstOfMonth, 0, midnight);
        fill("yearly", "Yearly", newYear, 0, midnight);

        assertEquals(after(midnight, Calendar.DATE, 1), stored("never").getTASK_TIME() / MIN * MIN);
        assertEquals(GeneralFunctions.getDateFormat().format(new Date(after(midnight, Calendar.DATE, 1))), stored("never").getTASK_DATE());
        assertEquals(after(midnight, Calendar.DATE, 1), stored("daily").getTASK_TIME() / MIN * MIN);
        // Weekly moves a full week ahead, because today's midnight has already gone.
        assertEquals(after(midnight, Calendar.DATE, 7), stored("weekly").getTASK_TIME() / MIN * MIN);
        // Today is a working day but its time has passed and tomorrow is not a working day, so
        // Week Days lands two days ahead.
        assertEquals(after(midnight, Calendar.DATE, 2), stored("weekDays").getTASK_TIME() / MIN * MIN);
        // Tomorrow is not a working day, so it is the first weekend day.
        assertEquals(after(midnight, Calendar.DATE, 1), stored("weekend").getTASK_TIME() / MIN * MIN);
        // Monthly and Yearly move one month and one year past their picked dates.
        assertEquals(after(firstOfMonth, Calendar.MONTH, 1), stored("monthly").getTASK_TIME() / MIN * MIN);
        assertEquals(after(newYear, Calendar.YEAR, 1), stored("yearly").getTASK_TIME() / MIN * MIN);
    }

    @Test
    public void monthlyOnDay29To31AsksForTheAlternateDateBeforeSaving() {
        Calendar c = Calendar.getInstance();
        // Day 31 at 10:00 in the coming year, so the date lies in the future and only the
        // end-of-month question is left before saving.
        c.set(c.get(Calendar.YEAR) + 1, Calendar.JANUARY, 31, 10, 0);
        fill("rent", "Monthly", c.getTimeInMillis(), 0, c.getTimeInMillis());
        // Saving first asks for the alternate date and stores nothing until it is answered.
        assertNull(stored("rent"));
        click(R.id.tvEndOfMonth);
        // Choosing end of month stores alternate date 3 with the picked time unchanged, and the
        // form then finishes.
        assertEquals(3, stored("rent").getALTERNATE_DATE());
        assertEquals(minutes(c.getTimeInMillis()), minutes(stored("rent").getTASK_TIME()));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theReminderFiresItsLeadTimeBeforeTheTaskOrNotAtAllWhenCleared() {
        long at = now + 2 * HOUR;
        // Spinner positions are paired by index with their expected lead in minutes: 0 with 0, 2
        // with 5, 9 with 300 and 12 with 2880, which is two days.
        int[] positions = {0, 2, 9, 12};
        long[] lead = {0, 5, 300, 2880};
        for (int position : positions) {
            open();
            title("R" + position);
            type("Daily");
            time(at);
            reminder(position);
            save();
        }
        open();
        title("cleared");
        type("Daily");
        time(at);
        // This reminder is set and then cleared before saving.
        reminder(7);
        click(R.id.tvTaskReminder);
        click(R.id.btnClearReminder);
        assertEquals("Add Reminder", text(R.id.tvTaskReminder));
        save();

        assertNull(stored("cleared").getAlarmModel());
        // Only the four tasks that kept a reminder armed an alarm; the cleared one added none.
        assertEquals(positions.length, taskAlarms(app).size());
        for (int i = 0; i < positions.length; i++) {
            TaskModel task = stored("R" + positions[i]);
            // Each task's stored alarm and armed alarm both sit lead[i] minutes before the shared
            // task time.
            assertEquals(minutes(at) - lead[i], minutes(task.getAlarmModel().getALARM_TIME()));
            assertEquals(minutes(at) - lead[i], alarm(task.getTASK_ID()));
        }
    }
}
