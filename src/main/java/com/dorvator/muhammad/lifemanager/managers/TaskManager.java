/*
 * Keeps per-day task tracking in a Realm database in step with the task definitions, and schedules
 * the tasks' alarms. Each TaskModel is mirrored into DailyStatus records, keyed by a formatted
 * date string, as TaskStatus entries. Their Pending or Completed state feeds per-type total and
 * completed counters and an efficiency value, while a TaskObject per task id lists the days the
 * task was placed on so deleteTask can find them again. newTaskCreated, updateTaskModel and
 * loadTasksOftheDay add or move entries, the two mark methods flip status and counters, and
 * updateTasksTiming rolls repeating tasks forward to their next occurrence and recomputes alarm
 * times. Most writes run as asynchronous Realm transactions that call MyAlarmManager;
 * getTodaysListOfTasks, loadTasksOftheDay and updateTasksTiming write synchronously on the
 * caller's Realm.
 */
package com.dorvator.muhammad.lifemanager.managers;

import android.content.Context;
import android.util.Log;

import com.dorvator.muhammad.dailyscheduleapp.Utils.Constants;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.managers.MyAlarmManager;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;
import com.dorvator.muhammad.lifemanager.realm_db_models.DailyStatus;
import com.dorvator.muhammad.lifemanager.realm_db_models.Day;
import com.dorvator.muhammad.lifemanager.realm_db_models.TaskModel;
import com.dorvator.muhammad.lifemanager.realm_db_models.TaskObject;
import com.dorvator.muhammad.lifemanager.realm_db_models.TaskStatus;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;

public class TaskManager {

    /**
     * Realm used by the synchronous methods and to start the asynchronous transactions; the
     * asynchronous bodies work on the Realm instance they are handed instead.
     */
    Realm realm;
    Context context;
    PreferenceManager preferenceManager;
    /**
     * Day-of-week numbers held as strings and compared against Calendar.DAY_OF_WEEK values, where
     * Sunday is 1; checkTimeAndUpdate treats members as week days and non-members as weekend days.
     */
    private Set<String> weekDays;

    /**
     * Leaves context, preferenceManager and weekDays null, so checkTimeAndUpdate moves no Week
     * Days or Weekend task and the alarm calls receive a null context.
     */
    public TaskManager(Realm realm) {
        this.realm = realm;
    }

    public TaskManager(Realm realm, Context context) {
        this.realm = realm;
        this.context = context;
        this.preferenceManager = PreferenceManager.getPreferenceManager(context);
        // The week-day set is read once here and used by checkTimeAndUpdate.
        weekDays = PreferenceManager.getPreferenceManager(context).getWeekDaysNumber("weekDaysNumber");

    }


    /**
     * Puts a newly saved task on the DailyStatus for the day of its TASK_TIME and records that day
     * in its TaskObject, then sets its alarm once the transaction commits.
     */
    public void newTaskCreated(TaskModel taskModel) {

        // The key is built with the same GeneralFunctions formatter as every other statusDate, so
        // lookups by string equality match.
        final String date = GeneralFunctions.getDateFormat().format(new Time(taskModel.getTASK_TIME())).toString().trim();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realmTask) {

                TaskStatus targetTaskStatus = null;
                DailyStatus dailyStatus = realmTask.where(DailyStatus.class).equalTo("statusDate", date).findFirst();

                if (dailyStatus != null) {

                    // The list is queried only when it is non-empty.
                    if (dailyStatus.getTodaysTasksList().size() > 0)
                        targetTaskStatus = dailyStatus.getTodaysTasksList()
                            .where().equalTo("task_id", taskModel.getTASK_ID()).findFirst();

                    // A status already present for this id is reset to Pending and refreshed in
                    // place; the total counter is not raised again, so calling this twice for one
                    // task counts it once.
                    if (targetTaskStatus != null) {

                        targetTaskStatus.setTaskStatus("Pending");
                        targetTaskStatus.setTask_type(taskModel.getTASK_TYPE());
                        targetTaskStatus.setTask_time(taskModel.getTASK_TIME());
                        targetTaskStatus.setTask_id(taskModel.getTASK_ID());
                        targetTaskStatus.setTaskModel(taskModel);

                    } else {

                        // Otherwise a new entry is appended and the total counter for its type is
                        // raised.
                        targetTaskStatus = new TaskStatus(taskModel.getTASK_ID(), "Pending");
                        targetTaskStatus.setTask_type(taskModel.getTASK_TYPE());
                        targetTaskStatus.setTask_time(taskModel.getTASK_TIME());
                        targetTaskStatus.setTaskModel(taskModel);

                        dailyStatus.getTodaysTasksList().add(targetTaskStatus);
                        dailyStatus.incrementCounterForTotalTaskType(taskModel.getTASK_TYPE());
                    }

                } else {

                    // No record exists for that date yet, so an unmanaged DailyStatus is built
                    // here and saved by copyToRealmOrUpdate below.
                    dailyStatus = new DailyStatus();
                    dailyStatus.setStatusDate(date);
                    targetTaskStatus = new TaskStatus(taskModel.getTASK_ID(), "Pending");
                    targetTaskStatus.setTask_type(taskModel.getTASK_TYPE());
                    targetTaskStatus.setTask_time(taskModel.getTASK_TIME());
                    targetTaskStatus.setTaskModel(taskModel);
                    dailyStatus.getTodaysTasksList().add(targetTaskStatus);
                    dailyStatus.incrementCounterForTotalTaskType(taskModel.getTASK_TYPE());

                }

                // Efficiency is recomputed after the counters change and before the record is
                // written.
                dailyStatus.setTodaysEfficiency();
                realmTask.copyToRealmOrUpdate(dailyStatus);
                // A Day for this date is appended on each call, without checking whether the
                // TaskObject already lists it.
                TaskObject taskObject = realmTask.where(TaskObject.class).equalTo("taskId", taskModel.getTASK_ID()).findFirst();
                if (taskObject != null) {

                    taskObject.getDaysList().add(new Day(date));

                } else {
                    taskObject = new TaskObject(taskModel.getTASK_ID());
                    taskObject.getDaysList().add(new Day(date));

                }
                realmTask.copyToRealmOrUpdate(taskObject);
            }

        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {

                // Runs after the commit; the alarm is set whenever an alarm model exists, without
                // the IS_ACTIVE test the other methods make.
                if (taskModel.getAlarmModel() != null)
                    MyAlarmManager.getMyAlarmManager(context)
                        .setAlarm(taskModel.getTASK_ID(), taskModel.getTASK_TYPE(),
                            taskModel.getAlarmModel().getALARM_TIME());
            }
        });

    }

    /**
     * Returns the tasks that fall on the given date string, or null if the shared date format
     * cannot parse it. Fixed-date tasks match on TASK_DATE, Daily always matches, Weekly matches
     * the day name, and Monthly and Yearly match UPDATED_DATE, which checkTimeAndUpdate moves to
     * each next occurrence; the weekDaysList preference for this day decides between Week Days and
     * Weekend tasks.
     */
    private RealmResults<TaskModel> getTodaysTasksList(String todaysDate) {

        DateFormat df = GeneralFunctions.getDateFormat();
        RealmResults<TaskModel> todaysTasksList = null;
        try {
            Date dateObj = df.parse(todaysDate);
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateObj.getTime());
            String todaysDay = GeneralFunctions.getDayFormat().format(calendar.getTime()).toString();
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the boolean array is
            // indexed from Sunday at 0 and must hold at least seven entries; for a Wednesday,
            // todaysNo is 4 and index 3 is read.
            int todaysNo = calendar.get(Calendar.DAY_OF_WEEK);
            boolean[] daysListBool = PreferenceManager.getPreferenceManager(context).getBooleanArray("weekDaysList");
            // Conditions inside a group are combined with AND, so a Weekly task matches only on
            // its TASK_WeekDAY name and Monthly or Yearly ones only on their UPDATED_DATE. A true
            // flag brings in Week Days tasks, and a false one brings in Weekend tasks in the else
            // query.
            if (daysListBool[todaysNo - 1])
                todaysTasksList = realm.where(TaskModel.class)

                    .equalTo("TASK_DATE", todaysDate).or()
                    .equalTo("TASK_TYPE", "Daily").or()
                    .beginGroup()
                    .equalTo("TASK_TYPE", "Weekly")
                    .equalTo("TASK_WeekDAY", todaysDay).endGroup().or()
                    .equalTo("TASK_TYPE", "Week Days").or()
                    .beginGroup()
                    .equalTo("TASK_TYPE", "Yearly")
                    .equalTo("UPDATED_DATE", todaysDate).endGroup().or()
                    .beginGroup()
                    .equalTo("TASK_TYPE", "Monthly")
                    .equalTo("UPDATED_DATE", todaysDate).endGroup().findAll();

            else
                todaysTasksList = realm.where(TaskModel.class)

                    .equalTo("TASK_DATE", todaysDate).or()
                    .equalTo("TASK_TYPE", "Daily").or()
                    .beginGroup()
                    .equalTo("TASK_TYPE", "Weekly")
                    .equalTo("TASK_WeekDAY", todaysDay).endGroup().or()
                    .equalTo("TASK_TYPE", "Weekend").or()
                    .beginGroup()
                    .equalTo("TASK_TYPE", "Yearly")
                    .equalTo("UPDATED_DATE", todaysDate).endGroup().or()
                    .beginGroup()
                    .equalTo("TASK_TYPE", "Monthly")
                    .equalTo("UPDATED_DATE", todaysDate).endGroup().findAll();

        } catch (ParseException e) {
            // On a parse failure the result stays null and the caller receives null.
            e.printStackTrace();
        }
        return todaysTasksList;
    }

    /**
     * synchronized covers only handing the transaction to Realm; the body runs later on a
     * background thread, so the keyword does not order the transactions themselves. When no
     * DailyStatus exists for the date, nothing is changed.
     */
    public synchronized void markTaskAsCompleted(final String date, final Long task_id) {

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realmTask) {

                TaskStatus targetTaskStatus = null;

                DailyStatus dailyStatus = realmTask.where(DailyStatus.class).equalTo("statusDate", date).findFirst();

                if (dailyStatus != null) {
                    if (dailyStatus.getTodaysTasksList().size() > 0)
                        targetTaskStatus = dailyStatus.getTodaysTasksList()
                            .where().equalTo("task_id", task_id).findFirst();

                    if (targetTaskStatus != null) {
                        // An entry that is already Completed is left alone, so repeated calls
                        // raise the completed counter only once.
                        if (!targetTaskStatus.getTaskStatus().equalsIgnoreCase("Completed")) {
                            targetTaskStatus.setTaskStatus("Completed");
                            // The counter is chosen from the linked task model's type, not from
                            // the entry's own task_type.
                            dailyStatus.incrementCounterForCompTaskType(targetTaskStatus.getTaskModel().getTASK_TYPE());

                            // Only an active alarm is cancelled, and it is looked up by task id.
                            if (targetTaskStatus.getTaskModel().getAlarmModel() != null && targetTaskStatus.getTaskModel().getAlarmModel().IS_ACTIVE()) {
                                MyAlarmManager alarmManager = MyAlarmManager.getMyAlarmManager(context);
                                alarmManager.cancelAlarm(targetTaskStatus.getTask_id());
                            }

                        }
                    }
                }
                if (dailyStatus != null) {
                    dailyStatus.setTodaysEfficiency();
                    realmTask.copyToRealmOrUpdate(dailyStatus);
                }
            }

        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {

            }
        });

    }

    /**
     * Returns the managed DailyStatus for the date, creating an empty one synchronously on this
     * Realm when none exists; no tasks are added here.
     */
    public DailyStatus getTodaysListOfTasks(String todaysDate) {
        DailyStatus dailyStatus = realm.where(DailyStatus.class).equalTo("statusDate", todaysDate).findFirst();
        if(dailyStatus==null)
        {
            // Realm objects can only be created inside a write transaction, hence the begin and
            // commit around the creation.
            realm.beginTransaction();
            dailyStatus=realm.createObject(DailyStatus.class);
            dailyStatus.setStatusDate(todaysDate);
            dailyStatus.setTodaysEfficiency();
            realm.commitTransaction();
        }
        return dailyStatus;
    }

    /**
     * Fills the date's DailyStatus with every task getTodaysTasksList returns for it, arms their
     * alarms and records the date in each task's TaskObject, then returns true once the
     * synchronous transaction has run.
     */
    public Boolean loadTasksOftheDay(final String date) {

        // A one-element array lets the anonymous transaction hand back a flag; executeTransaction
        // runs the body before it returns, so the value is settled by the final return.
        final boolean[] result = {false};
        // Queried on the caller's Realm before the transaction; executeTransaction runs
        // synchronously on that same Realm, so these results can be iterated inside it.
        final RealmResults<TaskModel> list = getTodaysTasksList(date);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realmTask) {

                DailyStatus dailyStatus = realmTask.where(DailyStatus.class).equalTo("statusDate", date).findFirst();
                if (dailyStatus != null) {
                    dailyStatus.setStatusDate(date);

                    // When entries are already present, each task is added only if its id is
                    // missing, so reloading a day does not double its totals.
                    if (dailyStatus.getTodaysTasksList().size() > 0) {

                        for (TaskModel taskModel : list) {

                            TaskStatus targetTaskStatus = dailyStatus.getTodaysTasksList()
                                .where().equalTo("task_id", taskModel.getTASK_ID()).findFirst();

                            if (targetTaskStatus == null) {

                                targetTaskStatus = new TaskStatus(taskModel.getTASK_ID(), "Pending");
                                targetTaskStatus.setTask_time(taskModel.getTASK_TIME());
                                targetTaskStatus.setTask_type(taskModel.getTASK_TYPE());
                                targetTaskStatus.setTaskModel(taskModel);
                                dailyStatus.getTodaysTasksList().add(targetTaskStatus);
                                dailyStatus.incrementCounterForTotalTaskType(targetTaskStatus.getTaskModel().getTASK_TYPE());


                            }
                            // Alarms are set only for active alarm models on entries that are not
                            // yet Completed, which covers entries loaded earlier and already
                            // ticked off.
                            if (taskModel.getAlarmModel() != null && !targetTaskStatus.getTaskStatus().equalsIgnoreCase("Completed")
                                && taskModel.getAlarmModel().IS_ACTIVE()) {

                                MyAlarmManager alarmManager = MyAlarmManager.getMyAlarmManager(context);

                                alarmManager.setAlarm(taskModel.getTASK_ID(), taskModel.getTASK_TYPE(), taskModel.getAlarmModel().getALARM_TIME());
                            }

                            // The Day is appended on every load, including for tasks already
                            // listed on this day.
                            TaskObject taskObject = realmTask.where(TaskObject.class).equalTo("taskId", taskModel.getTASK_ID()).findFirst();
                            if (taskObject != null) {
                                taskObject.getDaysList().add(new Day(date));

                            } else {
                                taskObject = new TaskObject(taskModel.getTASK_ID());
                                taskObject.getDaysList().add(new Day(date));

                            }
                            realmTask.copyToRealmOrUpdate(taskObject);
                        }


                    } else {
                        // With an empty list every task is new, so each one is added and counted
                        // without a lookup.
                        for (TaskModel taskModel : list) {
                            TaskStatus targetTaskStatus = new TaskStatus(taskModel.getTASK_ID(), "Pending");
                            targetTaskStatus.setTask_time(taskModel.getTASK_TIME());
                            targetTaskStatus.setTask_type(taskModel.getTASK_TYPE());
                            targetTaskStatus.setTaskModel(taskModel);
                            dailyStatus.getTodaysTasksList().add(targetTaskStatus);
                            dailyStatus.incrementCounterForTotalTaskType(taskModel.getTASK_TYPE());
                            // A freshly built entry is always Pending, so the Completed test here
                            // always passes.
                            if (taskModel.getAlarmModel() != null && !targetTaskStatus.getTaskStatus().equalsIgnoreCase("Completed")
                                && taskModel.getAlarmModel().IS_ACTIVE()) {

                                MyAlarmManager alarmManager = MyAlarmManager.getMyAlarmManager(context);

                                alarmManager.setAlarm(taskModel.getTASK_ID(), taskModel.getTASK_TYPE(), taskModel.getAlarmModel().getALARM_TIME());
                            }
                            TaskObject taskObject = realmTask.where(TaskObject.class).equalTo("taskId", taskModel.getTASK_ID()).findFirst();
                            if (taskObject != null) {
                                taskObject.getDaysList().add(new Day(date));

                            } else {
                                taskObject = new TaskObject(taskModel.getTASK_ID());
                                taskObject.getDaysList().add(new Day(date));

                            }
                            realmTask.copyToRealmOrUpdate(taskObject);
                        }
                    }

                } else {
                    // No record exists yet, so it is created directly as a managed object and the
                    // entries added afterwards are stored with it.
                    dailyStatus = realmTask.createObject(DailyStatus.class);
                    dailyStatus.setStatusDate(date);

                    for (TaskModel taskModel : list) {
                        TaskStatus targetTaskStatus = new TaskStatus(taskModel.getTASK_ID(), "Pending");
                        targetTaskStatus.setTask_time(taskModel.getTASK_TIME());
                        targetTaskStatus.setTask_type(taskModel.getTASK_TYPE());
                        targetTaskStatus.setTaskModel(taskModel);
                        dailyStatus.getTodaysTasksList().add(targetTaskStatus);
                        dailyStatus.incrementCounterForTotalTaskType(taskModel.getTASK_TYPE());

                        // The Completed test is dropped here because the entries were just created
                        // as Pending.
                        if (taskModel.getAlarmModel() != null && taskModel.getAlarmModel().IS_ACTIVE()) {
                            MyAlarmManager alarmManager = MyAlarmManager.getMyAlarmManager(context);

                            alarmManager.setAlarm(taskModel.getTASK_ID(), taskModel.getTASK_TYPE(), taskModel.getAlarmModel().getALARM_TIME());
                        }
                        TaskObject taskObject = realmTask.where(TaskObject.class).equalTo("taskId", taskModel.getTASK_ID()).findFirst();
                        if (taskObject != null) {
                            taskObject.getDaysList().add(new Day(date));

                        } else {
                            taskObject = new TaskObject(taskModel.getTASK_ID());
                            taskObject.getDaysList().add(new Day(date));

                        }
                        realmTask.copyToRealmOrUpdate(taskObject);
                    }

                }
                // Runs for all three branches once the counters are final.
                dailyStatus.setTodaysEfficiency();
                realmTask.copyToRealmOrUpdate(dailyStatus);
                result[0] = true;
                Log.d("load_tasks", "Inside execute method");
            }
        });
        Log.d("load_tasks", "going to return from loadTaskOfTheDay() method");
        return result[0];
    }

    /**
     * Synchronous, so result[0] is true on return only if every task was processed.
     */
    public boolean updateTasksTiming() {
        final boolean[] result = {false};

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realmTask) {

                // Every stored task is processed, including Never Repeat ones, which
                // checkTimeAndUpdate returns from unchanged.
                RealmResults<TaskModel> tasksList = realmTask.where(TaskModel.class).findAll();

                for (TaskModel task : tasksList) {
                    // checkTimeAndUpdate edits the managed object in place inside this
                    // transaction, and the copy call then writes it back.
                    checkTimeAndUpdate(task);
                    realmTask.copyToRealmOrUpdate(task);
                }
                result[0] = true;
            }
        });
        return result[0];
    }

    /**
     * Moves a repeating task's TASK_TIME to its next occurrence when the stored time is now or
     * earlier, then recomputes its alarm time from the result. Types are matched by prefix; a type
     * that matches no branch keeps its time but still has its alarm recomputed.
     */
    private void checkTimeAndUpdate(TaskModel taskModel) {

        String type = taskModel.getTASK_TYPE();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(taskModel.getTASK_TIME());
        Calendar calendarCurrent = Calendar.getInstance();
        calendarCurrent.setTimeInMillis(System.currentTimeMillis());

        if (type.startsWith("Never Repeat")) {

            // non-repeating tasks keep their time and alarm unchanged
            return;
        } else if (type.startsWith("Daily")) {

            // Only one step is taken per call: a Daily task last due at 08:00 three days ago moves
            // to 08:00 two days ago and stays in the past until further calls.
            if (calendar.getTimeInMillis() <= calendarCurrent.getTimeInMillis()) {

                calendar.add(Calendar.DATE, 1);
                taskModel.setTASK_TIME(calendar.getTimeInMillis());
            }

        } else if (type.startsWith("Weekly")) {
            if (calendar.getTimeInMillis() <= calendarCurrent.getTimeInMillis()) {

                // Adding one WEEK_OF_MONTH moves the time exactly seven days.
                calendar.add(Calendar.WEEK_OF_MONTH, 1);
                taskModel.setTASK_TIME(calendar.getTimeInMillis());
            }

        } else if (type.startsWith("Week Days")) {
            // With no week-day set, Week Days tasks are not moved.
            if (weekDays != null && weekDays.size() != 0) {

                // A future time that already falls on a listed day is kept.
                if (weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)))
                    && calendar.getTimeInMillis() > calendarCurrent.getTimeInMillis()) {
                    return;
                } else if (weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)))
                    && calendar.getTimeInMillis() <= calendarCurrent.getTimeInMillis()) {

                    // From the next day, the loop walks forward to a listed day. With {2,3,4,5,6}
                    // and a Friday (6) time, Saturday (7) and Sunday (1) are skipped, and the task
                    // lands on Monday at the same clock time.
                    calendar.add(Calendar.DAY_OF_WEEK, 1);

                    // The start day is listed, so the walk always ends within seven steps, at the
                    // latest on the same weekday one week on.
                    for (int i = 0; i < 7; i++) {
                        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                        if (weekDays.contains(String.valueOf(dayOfWeek)))
                            break;
                        calendar.add(Calendar.DAY_OF_WEEK, 1);
                    }

                    taskModel.setTASK_TIME(calendar.getTimeInMillis());

                } else if (!weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)))) {
                    // A time on an unlisted day is moved to the next listed day, whether or not it
                    // is in the past.
                    calendar.add(Calendar.DAY_OF_WEEK, 1);

                    for (int i = 0; i < 7; i++) {
                        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                        if (weekDays.contains(String.valueOf(dayOfWeek)))
                            break;
                        calendar.add(Calendar.DAY_OF_WEEK, 1);
                    }

                    taskModel.setTASK_TIME(calendar.getTimeInMillis());
                }
            }

        } else if (type.startsWith("Weekend")) {
            // Mirrors Week Days with the test inverted: a weekend day is any day that is not in
            // the set.
            if (weekDays != null && weekDays.size() != 0) {

                if (!weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)))
                    && calendar.getTimeInMillis() > calendarCurrent.getTimeInMillis()) {
                    return;
                } else if (!weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)))
                    && calendar.getTimeInMillis() <= calendarCurrent.getTimeInMillis()) {

                    // In the Monday-to-Friday example, a past Saturday (7) time moves to Sunday
                    // (1), the next day outside the set.
                    calendar.add(Calendar.DAY_OF_WEEK, 1);

                    for (int i = 0; i < 7; i++) {
                        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                        if (!weekDays.contains(String.valueOf(dayOfWeek)))
                            break;
                        calendar.add(Calendar.DAY_OF_WEEK, 1);
                    }

                    taskModel.setTASK_TIME(calendar.getTimeInMillis());

                } else if (weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)))) {
                    // When the set holds all seven days no day qualifies, so the loop runs out
                    // after seven steps and the time ends up eight days later.
                    calendar.add(Calendar.DAY_OF_WEEK, 1);

                    for (int i = 0; i < 7; i++) {
                        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                        if (!weekDays.contains(String.valueOf(dayOfWeek)))
                            break;
                        calendar.add(Calendar.DAY_OF_WEEK, 1);
                    }

                    taskModel.setTASK_TIME(calendar.getTimeInMillis());
                }
            }

        } else if (type.startsWith("Monthly")) {

            // The day of month comes from the first two characters of TASK_DATE, so the stored
            // date must start with a two-digit day; this is the day originally chosen, not the
            // possibly clamped day in TASK_TIME.
            String taskDate = taskModel.getTASK_DATE();
            int selectedDate = Integer.parseInt(taskDate.substring(0, 2));
            // Days below 29 exist in every month, so adding one month keeps the day; UPDATED_DATE
            // is set so that getTodaysTasksList finds the task on its new date.
            if (selectedDate < 29 && calendar.getTimeInMillis() <= calendarCurrent.getTimeInMillis()) {
                calendar.add(Calendar.MONTH, 1);
                taskModel.setTASK_TIME(calendar.getTimeInMillis());
                String updatedDate = GeneralFunctions.getDateFormat().format(new Date(calendar.getTimeInMillis()));
                taskModel.setUPDATED_DATE(updatedDate);
            } else if (selectedDate >= 29 && calendar.getTimeInMillis() <= calendarCurrent.getTimeInMillis()) {
                // Days 29 to 31 move only when ALTERNATE_DATE is END_OF_MONTH; any other value
                // leaves the time as it is.
                if (taskModel.getALTERNATE_DATE() == Constants.END_OF_MONTH) {

                    int selectedMonth = calendar.get(Calendar.MONTH);
                    int year = calendar.get(Calendar.YEAR);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minutes = calendar.get(Calendar.MINUTE);

                    // December (11) wraps to January (0), and the year is raised.
                    int month_next = (selectedMonth + 1) % 12;
                    if (selectedMonth == Calendar.DECEMBER)
                        year++;

                    calendar.set(Calendar.MONTH, month_next);
                    calendar.set(Calendar.YEAR, year);
                    // The day is set to 1 before the month length is read, since a lenient
                    // Calendar holding 31 February would roll into March.
                    calendar.set(Calendar.DAY_OF_MONTH, 1);

                    int max_days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

                    // Clamps to the month end. A day of 31 after January 31 gives February 28 or
                    // 29, and the next call, reading 31 again from TASK_DATE, goes to March 31.
                    if (max_days >= selectedDate)
                        calendar.set(Calendar.DAY_OF_MONTH, selectedDate);
                    else
                        calendar.set(Calendar.DAY_OF_MONTH, max_days);

                    // Hour and minute are restored and seconds are zeroed after the date fields
                    // are set.
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minutes);
                    calendar.set(Calendar.SECOND, 0);


                    taskModel.setTASK_TIME(calendar.getTimeInMillis());
                    String updatedDate = GeneralFunctions.getDateFormat().format(new Date(calendar.getTimeInMillis()));
                    taskModel.setUPDATED_DATE(updatedDate);
                }
            }

        } else if (type.startsWith("Yearly")) {
            if (calendar.getTimeInMillis() <= calendarCurrent.getTimeInMillis()) {
                // Calendar.add clamps an invalid day, so a February 29 time becomes February 28 of
                // the next year.
                calendar.add(Calendar.YEAR, 1);
                taskModel.setTASK_TIME(calendar.getTimeInMillis());
                String updatedDate = GeneralFunctions.getDateFormat().format(new Date(calendar.getTimeInMillis()));
                taskModel.setUPDATED_DATE(updatedDate);
            }
        }

        // The alarm time is derived from the updated TASK_TIME, so it moves along with the task.
        if (taskModel.getAlarmModel() != null)
            updateTimeForAlarm(taskModel);
    }

    /**
     * Sets the alarm time to TASK_TIME minus the offset chosen by the alarm position; with
     * position 4 and a task at 10:00, the alarm is 09:45.
     */
    private void updateTimeForAlarm(TaskModel taskModel) {

        int alarmPos = taskModel.getAlarmModel().getAlarmPosition();
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(taskModel.getTASK_TIME());

        // alarm position selects how long before the task time the alarm fires
        switch (alarmPos) {
            case 1:
                calendar.add(Calendar.MINUTE, -1);
                break;
            case 2:
                calendar.add(Calendar.MINUTE, -5);
                break;
            case 3:
                calendar.add(Calendar.MINUTE, -10);
                break;
            case 4:
                calendar.add(Calendar.MINUTE, -15);
                break;
            case 5:
                calendar.add(Calendar.MINUTE, -20);
                break;
            case 6:
                calendar.add(Calendar.MINUTE, -25);
                break;
            case 7:
                calendar.add(Calendar.MINUTE, -30);
                break;
            case 8:
                calendar.add(Calendar.HOUR, -1);
                break;
            case 9:
                calendar.add(Calendar.HOUR, -5);
                break;
            case 10:
                calendar.add(Calendar.HOUR, -12);
                break;
            case 11:
                calendar.add(Calendar.DATE, -1);
                break;
            case 12:
                calendar.add(Calendar.DATE, -2);
                break;
            case 13:
                calendar.add(Calendar.DATE, -5);
                break;

            // Positions outside 1 to 13 apply no offset, so the alarm time equals the task time.
            default:
                break;
        }


        taskModel.getAlarmModel().setALARM_TIME(calendar.getTimeInMillis());


    }

    /**
     * Matches TASK_TYPE exactly and case-sensitively, unlike the prefix tests in
     * checkTimeAndUpdate.
     */
    public RealmResults<TaskModel> getSingleTypeTasks(String task_type) {

        return realm.where(TaskModel.class)
            .equalTo("TASK_TYPE", task_type).findAll();
    }

    /**
     * Both date strings are computed on the caller's thread before the async transaction starts.
     * Only DailyStatus records whose date is on or after today are rewritten. The record
     * matching the task's new date gains or refreshes the task, and every other record in that
     * range loses it.
     */
    public void updateTaskModel(final TaskModel taskModel) {

        Calendar calendarTodaysDate = Calendar.getInstance();
        calendarTodaysDate.setTimeInMillis(System.currentTimeMillis());

        // Both keys use the shared date formatter so they compare equal to statusDate strings.
        final String taskDate = GeneralFunctions.getDateFormat().format(new Date(taskModel.getTASK_TIME())).toString();
        final String todaysDate = GeneralFunctions.getDateFormat().format(calendarTodaysDate.getTime()).toString();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realmTask) {

                DailyStatus dailyStatus = realmTask.where(DailyStatus.class).equalTo("statusDate", todaysDate).findFirst();
                if (dailyStatus == null) {
                    // Today's record is not loaded yet; an unsaved one gives today's date.
                    dailyStatus = new DailyStatus();
                    dailyStatus.setStatusDate(todaysDate);
                }

                // Today's date is the lower bound of the range.
                RealmResults<DailyStatus> dailyStatusList = realmTask.where(DailyStatus.class).greaterThanOrEqualTo("date", dailyStatus.getDate()).findAll();

                // Records whether a record inside the range carried the task's date; the block
                // after the loop handles the case where none did.
                boolean found = false;

                if (dailyStatusList != null && dailyStatusList.size() > 0) {

                    for (DailyStatus singleDailyStatus : dailyStatusList) {

                        if (singleDailyStatus.getStatusDate().equalsIgnoreCase(taskDate)) {

//                        the task date is equal to the taskModel  date... so update the list based on this date

                            TaskStatus targetTaskStatus = null;

                            if (singleDailyStatus.getTodaysTasksList().size() > 0) {
                                targetTaskStatus = singleDailyStatus.getTodaysTasksList()
                                    .where().equalTo("task_id", taskModel.getTASK_ID()).findFirst();
                            }

                            // An existing entry keeps its id and gets the new time; its linked
                            // task model is not replaced here.
                            if (targetTaskStatus != null) {
                                targetTaskStatus.setTask_id(taskModel.getTASK_ID());
                                targetTaskStatus.setTask_time(taskModel.getTASK_TIME());

//                                if task was marked as completed then decrement the value of completed tasks
                                if (targetTaskStatus.getTaskStatus().equalsIgnoreCase("Completed")) {
                                    // This runs before the type swap below, so the completed count
                                    // is taken off the type it was added under.
                                    singleDailyStatus.decrementCounterForCompTaskType(targetTaskStatus.getTask_type());
                                    targetTaskStatus.setTaskStatus("Pending");
                                }


//                                if the task type is changed then decrement previously added type and increment the totalTaskCount by new task type
                                if (!targetTaskStatus.getTask_type().equalsIgnoreCase(taskModel.getTASK_TYPE())) {

                                    // Totals move between types only when the type changed, so an
                                    // edit that keeps the type leaves them as they were.
                                    singleDailyStatus.decrementCounterForTotalTaskType(targetTaskStatus.getTask_type());
//                                  set the new task type to task status
                                    targetTaskStatus.setTask_type(taskModel.getTASK_TYPE());
//                                  increment the total task count
                                    singleDailyStatus.incrementCounterForTotalTaskType(taskModel.getTASK_TYPE());

                                }

                            } else {

//                            task is not present in the list so we have to add the task

                                targetTaskStatus = new TaskStatus(taskModel.getTASK_ID(), "Pending");
                                targetTaskStatus.setTask_type(taskModel.getTASK_TYPE());
                                targetTaskStatus.setTask_time(taskModel.getTASK_TIME());
                                targetTaskStatus.setTaskModel(taskModel);
                                singleDailyStatus.getTodaysTasksList().add(targetTaskStatus);
                                singleDailyStatus.incrementCounterForTotalTaskType(taskModel.getTASK_TYPE());

                            }

                            found = true;
                            // The Day is appended even if the TaskObject already lists this date.
                            TaskObject taskObject = realmTask.where(TaskObject.class).equalTo("taskId", taskModel.getTASK_ID()).findFirst();
                            if (taskObject != null) {
                                taskObject.getDaysList().add(new Day(singleDailyStatus.getStatusDate()));
                            } else {
                                taskObject = new TaskObject(taskModel.getTASK_ID());
                                taskObject.getDaysList().add(new Day(singleDailyStatus.getStatusDate()));
                            }
                            realmTask.copyToRealmOrUpdate(taskObject);


                        } else {

//                        the date of the task is not similar to singleDailyStatus date so we have to remove the task from the list

                            TaskStatus targetTaskStatus = null;

                            if (singleDailyStatus.getTodaysTasksList().size() > 0) {
                                targetTaskStatus = singleDailyStatus.getTodaysTasksList()
                                    .where().equalTo("task_id", taskModel.getTASK_ID()).findFirst();
                            }

                            if (targetTaskStatus != null) {
//                            target task is present in this DailyStatus list so we have to remove it
                                singleDailyStatus.decrementCounterForTotalTaskType(targetTaskStatus.getTask_type());

                                // A Completed entry was counted in both counters, so both are
                                // lowered before it is removed.
                                if (targetTaskStatus.getTaskStatus().equalsIgnoreCase("Completed"))
                                    singleDailyStatus.decrementCounterForCompTaskType(targetTaskStatus.getTask_type());

                                singleDailyStatus.getTodaysTasksList().remove(targetTaskStatus);
                                TaskObject taskObject = realmTask.where(TaskObject.class).equalTo("taskId", taskModel.getTASK_ID()).findFirst();
                                if (taskObject != null) {
                                    Day day = taskObject.getDaysList().where().equalTo("date", singleDailyStatus.getStatusDate()).findFirst();
                                    if (day != null)
                                        taskObject.getDaysList().remove(day);

                                }
                                realmTask.copyToRealmOrUpdate(taskObject);
                            }
                        }
                        // Every record in the range is re-saved with fresh efficiency, whether or
                        // not it held the task.
                        singleDailyStatus.setTodaysEfficiency();
                        realmTask.copyToRealmOrUpdate(singleDailyStatus);

                        // This sits inside the loop, so the alarm is set once per record in the
                        // range, with the same arguments each time.
                        if (taskModel.getAlarmModel() != null && taskModel.getAlarmModel().IS_ACTIVE())
                            MyAlarmManager.getMyAlarmManager(context).setAlarm(taskModel.getTASK_ID(), taskModel.getTASK_TYPE(),
                                taskModel.getAlarmModel().getALARM_TIME());
                    }
                }

//            if the task whose date is modified is not present in dailyStatus then we have to add it afterwards

                if (!found) {
                    // Reached when no record in the range carries taskDate, which includes a new
                    // date before today.
                    DailyStatus dailyStatusTask = realmTask.where(DailyStatus.class).equalTo("statusDate", taskDate).findFirst();

                    // Only a newly created record receives the entry; an existing record found
                    // here is only re-saved with fresh efficiency, without the task.
                    if (dailyStatusTask == null) {

//                        the list is null for the selected date so we have to create a new list and add task into that list
                        dailyStatusTask = new DailyStatus();
                        dailyStatusTask.setStatusDate(taskDate);
                        TaskStatus targetTaskStatus = new TaskStatus(taskModel.getTASK_ID(), "Pending");
                        targetTaskStatus.setTask_type(taskModel.getTASK_TYPE());
                        targetTaskStatus.setTask_time(taskModel.getTASK_TIME());
                        targetTaskStatus.setTaskModel(taskModel);
                        dailyStatusTask.getTodaysTasksList().add(targetTaskStatus);
                        dailyStatusTask.incrementCounterForTotalTaskType(taskModel.getTASK_TYPE());

                    }
                    dailyStatusTask.setTodaysEfficiency();
                    realmTask.copyToRealmOrUpdate(dailyStatusTask);
                    TaskObject taskObject = realmTask.where(TaskObject.class).equalTo("taskId", taskModel.getTASK_ID()).findFirst();
                    if (taskObject != null) {
                        taskObject.getDaysList().add(new Day(dailyStatusTask.getStatusDate()));

                    } else {
                        taskObject = new TaskObject(taskModel.getTASK_ID());
                        taskObject.getDaysList().add(new Day(dailyStatusTask.getStatusDate()));

                    }
                    realmTask.copyToRealmOrUpdate(taskObject);
                    if (taskModel.getAlarmModel() != null && taskModel.getAlarmModel().IS_ACTIVE())
                        MyAlarmManager.getMyAlarmManager(context).setAlarm(taskModel.getTASK_ID(), taskModel.getTASK_TYPE(),
                            taskModel.getAlarmModel().getALARM_TIME());
                }
            }


        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {

            }
        });

    }

    /**
     * Removes the task from every day its TaskObject lists, deletes the TaskObject and the
     * TaskModel, and cancels the alarm after the commit. With deleteStatistics false the entries
     * are removed, but the counters keep counting them.
     */
    public void deleteTask(final Long deletedTaskId, final boolean deleteStatistics) {

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // The task must have a TaskObject, and each day it lists must have a DailyStatus,
                // since both are used without a null check; the parameter named realm is the
                // transaction's own instance and hides the field.
                final TaskObject taskObject = realm.where(TaskObject.class).equalTo("taskId", deletedTaskId).findFirst();

                for (Day day : taskObject.getDaysList()) {
                    DailyStatus dailyStatusTask = realm.where(DailyStatus.class).equalTo("statusDate", day.getDate()).findFirst();
                    RealmList<TaskStatus> list = dailyStatusTask.getTodaysTasksList();
                    TaskStatus taskStatus = list.where().equalTo("task_id", deletedTaskId).findFirst();
                    if (taskStatus != null) {
                        if(deleteStatistics){
                            dailyStatusTask.decrementCounterForTotalTaskType(taskStatus.getTask_type());
                            if (taskStatus.getTaskStatus().equalsIgnoreCase("Completed"))
                                dailyStatusTask.decrementCounterForCompTaskType(taskStatus.getTask_type());
                        }
                        list.remove(taskStatus);
                    }
                    dailyStatusTask.setTodaysEfficiency();
                    realm.copyToRealmOrUpdate(dailyStatusTask);
                }

                // The TaskObject is deleted only after its days have been walked, since the loop
                // iterates its list.
                taskObject.deleteFromRealm();

                TaskModel deletedTask = realm.where(TaskModel.class).equalTo("TASK_ID", deletedTaskId).findFirst();
                if (deletedTask != null)
                    deletedTask.deleteFromRealm();

            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Runs only after a successful commit, so the alarm stays set if the transaction
                // fails.
                MyAlarmManager.getMyAlarmManager(context).cancelAlarm(deletedTaskId);
            }
        });

    }

    /**
     * Reverses markTaskAsCompleted for one date: the entry goes back to Pending, the completed
     * counter for the task model's type drops, and an active alarm is set again from the stored
     * ALARM_TIME.
     */
    public void markTaskAsIncompleted(final String date, final Long task_id) {

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realmTask) {

                DailyStatus dailyStatus = realmTask.where(DailyStatus.class).equalTo("statusDate", date).findFirst();
                TaskStatus targetTaskStatus = null;
                if (dailyStatus != null) {
                    if (dailyStatus.getTodaysTasksList().size() > 0)

                        targetTaskStatus = dailyStatus.getTodaysTasksList().where().equalTo("task_id", task_id).findFirst();

                    // The current status is not checked first, so each call lowers the completed
                    // counter, even for an entry that is already Pending.
                    if (targetTaskStatus != null) {
                        targetTaskStatus.setTaskStatus("Pending");
                        dailyStatus.decrementCounterForCompTaskType(targetTaskStatus.getTaskModel().getTASK_TYPE());

                        if (targetTaskStatus.getTaskModel().getAlarmModel() != null && targetTaskStatus.getTaskModel().getAlarmModel().IS_ACTIVE()) {
                            MyAlarmManager alarmManager = MyAlarmManager.getMyAlarmManager(context);
                            alarmManager.setAlarm(targetTaskStatus.getTask_id(), targetTaskStatus.getTask_type(), (targetTaskStatus.getTaskModel().getAlarmModel().getALARM_TIME()));
                        }
                    }

                }
                if (dailyStatus != null) {
                    dailyStatus.setTodaysEfficiency();
                    realmTask.copyToRealmOrUpdate(dailyStatus);
                }


            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {

            }
        });
    }
}
