/*
 * Keeps a task's Realm records in step across three kinds of rows: TaskModel rows hold task
 * definitions, DailyStatus rows are keyed by a formatted date string and hold that day's
 * TaskStatus entries plus per-type total and completed counters, and TaskObject rows list the Day
 * entries on which each task id has been placed. loadTasksOftheDay builds a day's DailyStatus from
 * the TaskModels that fall on it, and newTaskCreated, updateTaskModel, deleteTask and the two mark
 * methods then add, move, remove or flip single entries. Each change to the counters is followed
 * by setTodaysEfficiency on the same status. updateTasksTiming moves past times of repeating tasks
 * forward and shifts their alarm times to match. Alarms are set or cancelled through
 * MyAlarmManager, and that, like the preference reads, relies on the context that only the
 * two-argument constructor sets.
 */
package com.dorvator.muhammad.dailyscheduleapp.managers;

import android.content.Context;

import com.dorvator.muhammad.dailyscheduleapp.Utils.Constants;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.DailyStatus;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.Day;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskModel;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskObject;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskStatus;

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
     * Realm used for the queries and synchronous transactions in this class; the execute callbacks
     * receive their own Realm parameter, which shadows this field inside them.
     */
    Realm realm;
    Context context;
    PreferenceManager preferenceManager;
    /**
     * Calendar.DAY_OF_WEEK numbers kept as strings (1 is Sunday, 7 is Saturday), read once at
     * construction from the "weekDaysNumber" preference; checkTimeAndUpdate treats members as
     * working days and every other day as weekend. The field stays null under the one-argument
     * constructor, and then "Week Days" and "Weekend" times are never moved.
     */
    private Set<String> weekDays;


    /**
     * Leaves context, preferenceManager and weekDays null, so this form suits only calls that
     * touch neither alarms nor preferences.
     */
    public TaskManager(Realm realm) {
        this.realm = realm;
    }

    /**
     * Also loads the working-day set, so later edits to that preference are not seen by this
     * instance until a new TaskManager is built.
     */
    public TaskManager(Realm realm, Context context) {
        this.realm = realm;
        this.context = context;
        this.preferenceManager = PreferenceManager.getPreferenceManager(context);
        weekDays = PreferenceManager.getPreferenceManager(context).getWeekDaysNumber("weekDaysNumber");
    }

    /**
     * Places a task on the DailyStatus of the date its TASK_TIME falls on, records that date on
     * the task's TaskObject, and sets its alarm only after the async transaction commits, so a
     * failed write never schedules an alarm.
     */
    public void newTaskCreated(final TaskModel taskModel) {
        // The date string is built here, outside the transaction, so the background callback
        // captures a final value; it must use the same GeneralFunctions format as every statusDate
        // lookup or the query below never matches.
        final String date = GeneralFunctions.getDateFormat().format(new Time(taskModel.getTASK_TIME())).toString().trim();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // DailyStatus Code
                DailyStatus status = realm.where(DailyStatus.class).equalTo("statusDate", date).findFirst();     //Checking if there is already an entry of current date

                // A status row for the date exists, so the task is merged into it instead of
                // creating a second row for the same day.
                if (status != null) {

                    TaskStatus targetTaskStatus = null;
                    // The size check skips querying an empty list; the where() on the RealmList
                    // searches only this day's entries, not every TaskStatus in the Realm.
                    if (status.getTodaysTasksList().size() > 0) {
                        targetTaskStatus = status.getTodaysTasksList().where().equalTo("task_id", taskModel.getTASK_ID()).findFirst();
                    }

                    // An entry already in the day is reset to Pending and refreshed. The total
                    // counter is not bumped again, since it was counted when the entry was first
                    // added; a completed mark is taken back out of the completed counter.
                    if (targetTaskStatus != null) {
                        if (targetTaskStatus.getTaskStatus().equalsIgnoreCase("Completed")) {
                            status.decrementCounterForCompTaskType(targetTaskStatus.getTask_type());
                        }
                        targetTaskStatus.setTaskStatus("Pending");
                        targetTaskStatus.setTask_type(taskModel.getTASK_TYPE());
                        targetTaskStatus.setTask_time(taskModel.getTASK_TIME());
                        targetTaskStatus.setTask_id(taskModel.getTASK_ID());
                        targetTaskStatus.setTaskModel(taskModel);
                    } else {
                        // A task new to this day starts as Pending and raises only the total
                        // counter for its type.
                        TaskStatus newTaskStatus = new TaskStatus(taskModel.getTASK_ID(), "Pending");
                        newTaskStatus.setTask_type(taskModel.getTASK_TYPE());
                        newTaskStatus.setTask_time(taskModel.getTASK_TIME());
                        newTaskStatus.setTaskModel(taskModel);
                        status.getTodaysTasksList().add(newTaskStatus);
                        status.incrementCounterForTotalTaskType(taskModel.getTASK_TYPE());

                    }
                } else {
// No Previous Record found
                    status = new DailyStatus();      //Create new record for the day with all statuses as pending

                    // Only the date and this single task are filled in here; loadTasksOftheDay
                    // adds the day's other tasks to this row later.
                    status.setStatusDate(date);
                    TaskStatus taskStatus = new TaskStatus(taskModel.getTASK_ID(), "Pending");
                    taskStatus.setTask_type(taskModel.getTASK_TYPE());
                    taskStatus.setTask_time(taskModel.getTASK_TIME());
                    taskStatus.setTaskModel(taskModel);
                    status.getTodaysTasksList().add(taskStatus);
                    status.incrementCounterForTotalTaskType(taskModel.getTASK_TYPE());

                }

                // Recomputed after any counter change so the stored efficiency matches the new
                // totals.
                status.setTodaysEfficiency();

                // Writes the newly built status into the Realm; a status found by the query is
                // already managed, so its changes are already part of this transaction.
                realm.copyToRealmOrUpdate(status);

                //Task Object Code

                TaskObject object = realm.where(TaskObject.class).equalTo("taskId", taskModel.getTASK_ID()).findFirst();

                // A Day is appended on every call without first looking for the same date in the
                // list, so repeated calls for one date leave repeated Day entries that deleteTask
                // later walks.
                if (object != null) {
                    object.getDaysList().add(new Day(date));
                } else {
                    object = new TaskObject(taskModel.getTASK_ID());
                    object.getDaysList().add(new Day(date));
                }

                realm.copyToRealmOrUpdate(object);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {

                // The captured taskModel is the caller's object, so the alarm uses the alarm
                // settings it held when passed in.
                if (taskModel.getAlarmModel() != null && taskModel.getAlarmModel().IS_ACTIVE()) {
                    //Set Alarm for taskModel
                    MyAlarmManager.getMyAlarmManager(context).setAlarm(taskModel.getTASK_ID(), taskModel.getTASK_TYPE(), taskModel.getAlarmModel().getALARM_TIME());
                }
            }
        });
    }

    /**
     * Chooses which TaskModels belong on a date: one-off tasks whose TASK_DATE equals it, every
     * Daily task, Weekly tasks whose TASK_WeekDAY name matches the date's weekday name, Yearly and
     * Monthly tasks whose UPDATED_DATE equals it, plus "Week Days" tasks on a working day or
     * "Weekend" tasks otherwise. Returns null when the date string cannot be parsed.
     */
    private RealmResults<TaskModel> getTodaysTasksList(String todaysDate) {

        DateFormat df = GeneralFunctions.getDateFormat();
        RealmResults<TaskModel> todaysTasksList = null;
        try {
            Date dateObj = df.parse(todaysDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateObj.getTime());
            String todaysDay = GeneralFunctions.getDayFormat().format(calendar.getTime()).toString();
            // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday); the preference array is indexed from 0,
            // hence the minus one below, e.g. a Saturday gives 7 and reads index 6.
            int todaysNo = calendar.get(Calendar.DAY_OF_WEEK);

            boolean[] daysListBool = PreferenceManager.getPreferenceManager(context).getBooleanArray("weekDaysList");
            if (daysListBool[todaysNo - 1]) {
                // Each beginGroup/endGroup keeps a type test and its second condition joined by
                // AND inside the OR chain, so a Weekly task only matches on its own weekday rather
                // than on every day.
                todaysTasksList = realm.where(TaskModel.class).equalTo("TASK_DATE", todaysDate).or().equalTo("TASK_TYPE", "Daily").
                        or().beginGroup().equalTo("TASK_TYPE", "Weekly").equalTo("TASK_WeekDAY", todaysDay).endGroup().
                        or().equalTo("TASK_TYPE", "Week Days").or().
                        beginGroup().equalTo("TASK_TYPE", "Yearly").equalTo("UPDATED_DATE", todaysDate).endGroup().or().
                        beginGroup().equalTo("TASK_TYPE", "Monthly").equalTo("UPDATED_DATE", todaysDate).endGroup().findAll();
            } else {
                // Same query as the working-day branch except that "Weekend" tasks replace "Week
                // Days" tasks.
                todaysTasksList = realm.where(TaskModel.class).equalTo("TASK_DATE", todaysDate).or().equalTo("TASK_TYPE", "Daily").
                        or().beginGroup().equalTo("TASK_TYPE", "Weekly").equalTo("TASK_WeekDAY", todaysDay).endGroup().
                        or().equalTo("TASK_TYPE", "Weekend").or().beginGroup().
                        equalTo("TASK_TYPE", "Yearly").equalTo("UPDATED_DATE", todaysDate).endGroup().or().beginGroup().
                        equalTo("TASK_TYPE", "Monthly").equalTo("UPDATED_DATE", todaysDate).endGroup().findAll();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return todaysTasksList;
    }

    /**
     * Sets a day's entry to Completed, raises the completed counter and cancels an active alarm.
     * The synchronized keyword covers only queuing the async transaction, not the transaction
     * itself, which runs later on a background thread.
     */
    public synchronized void markTaskAsCompleted(final String date, final Long task_id) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // If no status exists for the date, nothing is written and no alarm is touched.
                DailyStatus status = realm.where(DailyStatus.class).equalTo("statusDate", date).findFirst();     //Checking if there is already an entry of current date

                if (status != null) {
                    TaskStatus targetTaskStatus = null;
                    if (status.getTodaysTasksList().size() > 0) {
                        targetTaskStatus = status.getTodaysTasksList().where().equalTo("task_id", task_id).findFirst();
                    }

                    if (targetTaskStatus != null) {
                        // An entry already Completed is left alone, so a repeated call does not
                        // count it twice.
                        if (!targetTaskStatus.getTaskStatus().equalsIgnoreCase("Completed")) {
                            targetTaskStatus.setTaskStatus("Completed");
                            // The counter key is the type on the linked TaskModel, not the
                            // task_type copy stored on the entry; both match unless the model
                            // changed after the entry was written.
                            status.incrementCounterForCompTaskType(targetTaskStatus.getTaskModel().getTASK_TYPE());

                            // The cancel happens inside the transaction body on the background
                            // thread, before the commit.
                            if (targetTaskStatus.getTaskModel().getAlarmModel() != null) {
                                if (targetTaskStatus.getTaskModel().getAlarmModel().IS_ACTIVE()) {
                                    MyAlarmManager alarmManager = MyAlarmManager.getMyAlarmManager(context);
                                    alarmManager.cancelAlarm(targetTaskStatus.getTask_id());
                                }
                            }
                        }
                    }

                    // Runs even when no entry matched the id, so the stored efficiency is
                    // refreshed either way.
                    status.setTodaysEfficiency();
                    realm.copyToRealmOrUpdate(status);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Returns the date's status, creating an empty one in a synchronous transaction when none
     * exists. It runs on this.realm's thread and must not be called while that Realm is already in
     * a transaction.
     */
    public DailyStatus getTodaysListOfTasks(final String date) {
        DailyStatus status = realm.where(DailyStatus.class).equalTo("statusDate", date).findFirst();
        if (status == null) {
            realm.beginTransaction();
            status = realm.createObject(DailyStatus.class);
            status.setStatusDate(date);
            status.setTodaysEfficiency();
            realm.commitTransaction();
        }
        return status;
    }


    /**
     * Fills the date's DailyStatus with every task getTodaysTasksList picks for the date, sets
     * alarms for those not yet completed and records the date on each task's TaskObject. It runs
     * synchronously, so the returned flag is true once the body has run to its last step.
     */
    public Boolean loadTasksOftheDay(final String date) {


        // A one-element array so the anonymous Transaction can write a value this method can read
        // after executeTransaction returns.
        final boolean[] result = {false};

        // Queried before the transaction on the same Realm; a null result, from an unparseable
        // date, would make the loops below fail.
        final RealmResults<TaskModel> list = getTodaysTasksList(date);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                DailyStatus status = realm.where(DailyStatus.class).equalTo("statusDate", date).findFirst();     //Checking if there is already an entry of current date

                if (status != null) {
                    status.setStatusDate(date);
                    // With entries already present each task is looked up first; with an empty
                    // list every task is added without a lookup.
                    if (status.getTodaysTasksList().size() > 0) {
                        for (TaskModel task : list) {

                            TaskStatus taskStatus = status.getTodaysTasksList().where().equalTo("task_id", task.getTASK_ID()).findFirst();

                            // Only tasks missing from the day get an entry and a total-count
                            // increment, so reloading the same date keeps existing statuses and
                            // does not count a task twice.
                            if (taskStatus == null) {
                                taskStatus = new TaskStatus(task.getTASK_ID(), "Pending");
                                taskStatus.setTask_time(task.getTASK_TIME());
                                taskStatus.setTask_type(task.getTASK_TYPE());
                                taskStatus.setTaskModel(task);

                                status.getTodaysTasksList().add(taskStatus);
                                status.incrementCounterForTotalTaskType(taskStatus.getTaskModel().getTASK_TYPE());
                            }

                            // For alarm Updation


                            if (task.getAlarmModel() != null) {
                                // A Completed entry gets no alarm; any other entry with an active
                                // alarm has it set again on every load, inside the transaction and
                                // before the commit.
                                if (!taskStatus.getTaskStatus().equalsIgnoreCase("Completed")) {
                                    if (task.getAlarmModel().IS_ACTIVE()) {
                                        //Set Alarm for taskModel
                                        MyAlarmManager.getMyAlarmManager(context).setAlarm(task.getTASK_ID(), task.getTASK_TYPE(), task.getAlarmModel().getALARM_TIME());
                                    }
                                }
                            }


                            // Runs for every listed task, including ones already on the day, so
                            // each load appends another Day for the date.
                            TaskObject object = realm.where(TaskObject.class).equalTo("taskId", task.getTASK_ID()).findFirst();

                            if (object != null) {
                                object.getDaysList().add(new Day(date));
                            } else {
                                object = new TaskObject(task.getTASK_ID());
                                object.getDaysList().add(new Day(date));
                            }

                            realm.copyToRealmOrUpdate(object);
                        }
                    } else {
                        for (TaskModel task : list) {

                            TaskStatus taskStatus = new TaskStatus(task.getTASK_ID(), "Pending");
                            taskStatus.setTask_time(task.getTASK_TIME());
                            taskStatus.setTask_type(task.getTASK_TYPE());
                            taskStatus.setTaskModel(task);

                            status.getTodaysTasksList().add(taskStatus);
                            status.incrementCounterForTotalTaskType(task.getTASK_TYPE());


                            // For the alarm updation

                            if (task.getAlarmModel() != null) {
                                if (!taskStatus.getTaskStatus().equalsIgnoreCase("Completed")) {
                                    if (task.getAlarmModel().IS_ACTIVE()) {
                                        //Set Alarm for taskModel
                                        MyAlarmManager.getMyAlarmManager(context).setAlarm(task.getTASK_ID(), task.getTASK_TYPE(), task.getAlarmModel().getALARM_TIME());
                                    }
                                }
                            }


                            TaskObject object = realm.where(TaskObject.class).equalTo("taskId", task.getTASK_ID()).findFirst();

                            if (object != null) {
                                object.getDaysList().add(new Day(date));
                            } else {
                                object = new TaskObject(task.getTASK_ID());
                                object.getDaysList().add(new Day(date));
                            }

                            realm.copyToRealmOrUpdate(object);
                        }
                    }
                } else {
// No Previous Record found
                    status = realm.createObject(DailyStatus.class);
                    status.setStatusDate(date);
                    for (TaskModel task : list) {

                        TaskStatus taskStatus = new TaskStatus(task.getTASK_ID(), "Pending");
                        taskStatus.setTask_time(task.getTASK_TIME());
                        taskStatus.setTask_type(task.getTASK_TYPE());
                        taskStatus.setTaskModel(task);

                        status.getTodaysTasksList().add(taskStatus);
                        status.incrementCounterForTotalTaskType(task.getTASK_TYPE());


                        // For Alarm updation


                        if (task.getAlarmModel() != null) {
                            // No Completed check is needed here, since every entry on this new day
                            // has just been made Pending.
                            if (task.getAlarmModel().IS_ACTIVE()) {
                                //Set Alarm for taskModel
                                MyAlarmManager.getMyAlarmManager(context).setAlarm(task.getTASK_ID(), task.getTASK_TYPE(), task.getAlarmModel().getALARM_TIME());
                            }
                        }


                        //Task Object Code

                        TaskObject object = realm.where(TaskObject.class).equalTo("taskId", task.getTASK_ID()).findFirst();

                        if (object != null) {
                            object.getDaysList().add(new Day(date));
                        } else {
                            object = new TaskObject(task.getTASK_ID());
                            object.getDaysList().add(new Day(date));
                        }

                        realm.copyToRealmOrUpdate(object);
                    }
                }

                // Stored last, after every counter change in whichever branch ran.
                status.setTodaysEfficiency();           // to set today efficiency
                realm.copyToRealmOrUpdate(status);

                result[0] = true;

            }
        });


        return result[0];

    }


    /**
     * Walks every TaskModel and moves past times of repeating tasks forward through
     * checkTimeAndUpdate inside one synchronous transaction; the rows come from the query and are
     * managed, so the setters write directly.
     */
    public boolean updateTasksTiming() {
        final boolean[] result = {false};
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<TaskModel> tasksList = realm.where(TaskModel.class).findAll();
                for (TaskModel taskModel : tasksList) {
                    checkTimeAndUpdate(taskModel);
                    realm.copyToRealmOrUpdate(taskModel);
                }
                result[0] = true;
            }
        });
        return result[0];
    }


    /**
     * Moves a repeating task's time forward according to the prefix of its type and then
     * re-derives its alarm time. startsWith lets type strings that carry extra text after the
     * known prefix still match, and "Never Repeat" tasks keep both times unchanged.
     */
    private void checkTimeAndUpdate(TaskModel taskModel) {

        String type = taskModel.getTASK_TYPE();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(taskModel.getTASK_TIME());

        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeInMillis(System.currentTimeMillis());

        if (!type.startsWith("Never Repeat"))       // if not never tasks
        {

            if (type.startsWith("Daily")) {
                // A Daily time moves by exactly one day per call, e.g. 09:00 three days ago
                // becomes 09:00 two days ago, which is still past and moves again on the next
                // call.
                if (calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    taskModel.setTASK_TIME(calendar.getTimeInMillis());
                }
            } else if (type.startsWith("Weekly")) {
                if (calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                    // Adding one WEEK_OF_MONTH shifts the date by seven days, keeping weekday and
                    // time of day.
                    calendar.add(Calendar.WEEK_OF_MONTH, 1);
                    taskModel.setTASK_TIME(calendar.getTimeInMillis());
                }

            } else if (type.startsWith("Week Days")) {

                // With no working days known, "Week Days" times are left untouched.
                if (weekDays != null && weekDays.size() != 0) {
                    // A future time that already falls on a working day needs no change.
                    if (weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK))) && calendar.getTimeInMillis() > currentTime.getTimeInMillis()) {
                        return;
                    } else if (weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK))) && calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                        // Steps at least one day, then at most seven more until a working day is
                        // reached; only the day changes, so the time of day is kept. Example with
                        // working days 2 to 6: a past Friday (6) at 09:00 tries Saturday (7) and
                        // Sunday (1) and stops on Monday (2) at 09:00.
                        calendar.add(Calendar.DAY_OF_WEEK, 1);

                        for (int i = 0; i < 7; i++) {
                            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                            if (weekDays.contains(String.valueOf(dayOfWeek))) {
                                break;
                            } else {
                                calendar.add(Calendar.DAY_OF_WEEK, 1);
                            }
                        }
                        taskModel.setTASK_TIME(calendar.getTimeInMillis());

                    } else if (!weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)))) {
                        calendar.add(Calendar.DAY_OF_WEEK, 1);

                        for (int i = 0; i < 7; i++) {
                            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                            if (weekDays.contains(String.valueOf(dayOfWeek))) {
                                break;
                            } else {
                                calendar.add(Calendar.DAY_OF_WEEK, 1);
                            }
                        }
                        taskModel.setTASK_TIME(calendar.getTimeInMillis());

                    }
                }

            } else if (type.startsWith("Weekend")) {

                // Fewer than seven working days means at least one weekend day exists for the scan
                // below to find; an empty set makes every day a weekend day.
                if (weekDays != null && weekDays.size() < 7) {
                    // Mirror of the "Week Days" rules with the membership test inverted: a future
                    // time on a non-working day stays put.
                    if (!weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK))) && calendar.getTimeInMillis() > currentTime.getTimeInMillis()) {
                        return;
                    } else if (!weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK))) && calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                        // Same forward scan as above, stopping on the first day that is not a
                        // working day, e.g. with working days 2 to 6 a past Sunday (1) moves to
                        // the next Saturday (7).
                        calendar.add(Calendar.DAY_OF_WEEK, 1);

                        for (int i = 0; i < 7; i++) {
                            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                            if (!weekDays.contains(String.valueOf(dayOfWeek))) {
                                break;
                            } else {
                                calendar.add(Calendar.DAY_OF_WEEK, 1);
                            }
                        }
                        taskModel.setTASK_TIME(calendar.getTimeInMillis());

                    } else if (weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)))) {

                        calendar.add(Calendar.DAY_OF_WEEK, 1);
                        for (int i = 0; i < 7; i++) {
                            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                            if (!weekDays.contains(String.valueOf(dayOfWeek))) {
                                break;
                            } else {
                                calendar.add(Calendar.DAY_OF_WEEK, 1);
                            }
                        }
                        taskModel.setTASK_TIME(calendar.getTimeInMillis());
                    }
                }
            } else if (type.startsWith("Monthly")) {
                // The first two characters of TASK_DATE are read as the chosen day of the month; a
                // value that is not numeric throws NumberFormatException and ends the whole
                // transaction.
                String taskDate = taskModel.getTASK_DATE();
                int selectedDate = Integer.parseInt(taskDate.substring(0, 2));

                // Days 1 to 28 exist in every month, so a plain one-month add keeps the same day;
                // UPDATED_DATE is refreshed because getTodaysTasksList matches Monthly tasks on
                // it.
                if (selectedDate < 29 && calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                    calendar.add(Calendar.MONTH, 1);
                    taskModel.setTASK_TIME(calendar.getTimeInMillis());
                    String updatedDate = GeneralFunctions.getDateFormat().format(new Date(calendar.getTimeInMillis()));
                    taskModel.setUPDATED_DATE(updatedDate);
                } else if (selectedDate >= 29) {
                    if (calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {

                        if (taskModel.getALTERNATE_DATE() == Constants.END_OF_MONTH) {

                            int selectedMonth = calendar.get(Calendar.MONTH);
                            int year = calendar.get(Calendar.YEAR);
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            int minutes = calendar.get(Calendar.MINUTE);

                            // December (11) wraps to January (0), and the year is raised to match.
                            int nextMonth = (selectedMonth + 1) % 12;

                            if (selectedMonth == Calendar.DECEMBER) {
                                year = year + 1;
                            }

                            calendar.set(Calendar.MONTH, nextMonth);
                            calendar.set(Calendar.YEAR, year);
                            // Day 1 is set before the month length is read, so a day such as 31
                            // carried over from the old date cannot push the new month into the
                            // one after it.
                            calendar.set(Calendar.DAY_OF_MONTH, 1);

                            int maxDaysOfNextMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

                            // Clamp to the last day when the next month is shorter
                            if (maxDaysOfNextMonth >= selectedDate) {
                                calendar.set(Calendar.DAY_OF_MONTH, selectedDate);
                            } else {
                                calendar.set(Calendar.DAY_OF_MONTH, maxDaysOfNextMonth);
                            }

                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                            calendar.set(Calendar.MINUTE, minutes);
                            // Seconds are zeroed, while milliseconds keep whatever the old time
                            // held.
                            calendar.set(Calendar.SECOND, 0);

                            taskModel.setTASK_TIME(calendar.getTimeInMillis());
                            String updatedDate = GeneralFunctions.getDateFormat().format(new Date(calendar.getTimeInMillis()));
                            taskModel.setUPDATED_DATE(updatedDate);
                        }
                    }
                }
            } else if (type.startsWith("Yearly")) {
                // One year is added per call; Calendar moves a 29 February date to 28 February in
                // a non-leap year.
                if (calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                    calendar.add(Calendar.YEAR, 1);
                    taskModel.setTASK_TIME(calendar.getTimeInMillis());
                    String updatedDate = GeneralFunctions.getDateFormat().format(new Date(calendar.getTimeInMillis()));
                    taskModel.setUPDATED_DATE(updatedDate);
                }
            }


            // For alarm

            if (taskModel.getAlarmModel() != null) {
                // Shift the alarm time to follow the task time
                updateTimeForAlarm(taskModel);

            }
        }
    }

    /**
     * Sets the alarm time to the task time minus the offset chosen by alarmPosition: 1 to 7 give
     * 1, 5, 10, 15, 20, 25 and 30 minutes, 8 to 10 give 1, 5 and 12 hours, and 11 to 13 give 1, 2
     * and 5 days. Any other value leaves the alarm at the task time itself, e.g. a 09:00 task with
     * position 4 alarms at 08:45. It only stores ALARM_TIME and does not schedule anything.
     */
    private void updateTimeForAlarm(TaskModel taskModel) {
        int alarmPosition = taskModel.getAlarmModel().getAlarmPosition();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(taskModel.getTASK_TIME());

        switch (alarmPosition) {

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
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                break;


            case 12:
                calendar.add(Calendar.DAY_OF_MONTH, -2);
                break;


            case 13:
                calendar.add(Calendar.DAY_OF_MONTH, -5);
                break;


        }

        taskModel.getAlarmModel().setALARM_TIME(calendar.getTimeInMillis());
    }


    /**
     * Exact, case-sensitive match on TASK_TYPE, returned as results of this.realm on the caller's
     * thread.
     */
    public RealmResults<TaskModel> getSingleTypeTasks(String type) {
        return realm.where(TaskModel.class).equalTo
                ("TASK_TYPE", type).
                findAll();
    }

    /**
     * After a task is edited, moves its entry so that among the statuses from today on only the
     * one dated on the task's new time holds it: that day's entry is added or refreshed, and any
     * other day in the range loses the entry, its counts and its Day record. When no status in
     * that range carries the task's date, a status for that date is created with the entry if none
     * exists.
     */
    public void updateTaskModel(final TaskModel taskModel) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        final String taskDate = GeneralFunctions.getDateFormat().format(new Date(taskModel.getTASK_TIME())).toString();
        // Both dates come from the same formatter, so they can be compared to statusDate strings.
        final String todaysDate = GeneralFunctions.getDateFormat().format(calendar.getTime()).toString();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Today's DailyStatus gives the lower bound of the range below; before today is
                // loaded, an unsaved one gives today's date.
                DailyStatus dailyStatus = realm.where(DailyStatus.class).equalTo("statusDate", todaysDate).findFirst();
                // The unsaved status is used only for the range bound below and is never written
                // to the Realm.
                if (dailyStatus == null) {
                    dailyStatus = new DailyStatus();
                    dailyStatus.setStatusDate(todaysDate);
                }

                final RealmResults<DailyStatus> results = realm.where(DailyStatus.class).
                        greaterThanOrEqualTo("date", dailyStatus.getDate()).findAll();

                boolean found = false;
                if (results != null && results.size() > 0) {
                    for (DailyStatus status : results) {

                        // Only the status whose date equals the task's new date keeps or gains the
                        // entry; every other status in the range takes the removal branch.
                        if (status.getStatusDate().equalsIgnoreCase(taskDate)) {
                            TaskStatus targetTaskStatus = null;
                            if (status.getTodaysTasksList().size() > 0) {
                                targetTaskStatus = status.getTodaysTasksList().where().equalTo("task_id", taskModel.getTASK_ID()).findFirst();
                            }

                            if (targetTaskStatus != null) {

                                // The existing entry keeps its place and is brought in line with
                                // the new time.
                                targetTaskStatus.setTask_id(taskModel.getTASK_ID());
                                targetTaskStatus.setTask_time(taskModel.getTASK_TIME());

                                // The completed count is lowered under the entry's old type before
                                // the type can change below, so the right counter is reduced.
                                if (targetTaskStatus.getTaskStatus().equalsIgnoreCase("Completed")) {
                                    status.decrementCounterForCompTaskType(targetTaskStatus.getTask_type());
                                    targetTaskStatus.setTaskStatus("Pending");
                                }

                                // When the type changed, the total moves between counters, e.g.
                                // Daily to Weekly lowers the Daily total by one and raises the
                                // Weekly total by one.
                                if (!targetTaskStatus.getTask_type().equalsIgnoreCase(taskModel.getTASK_TYPE())) {
                                    status.decrementCounterForTotalTaskType(targetTaskStatus.getTask_type());

                                    targetTaskStatus.setTask_type(taskModel.getTASK_TYPE());

                                    status.incrementCounterForTotalTaskType(taskModel.getTASK_TYPE());
                                }


                            } else {
                                TaskStatus newTaskStatus = new TaskStatus(taskModel.getTASK_ID(), "Pending");
                                newTaskStatus.setTask_type(taskModel.getTASK_TYPE());
                                newTaskStatus.setTask_time(taskModel.getTASK_TIME());
                                newTaskStatus.setTaskModel(taskModel);
                                status.getTodaysTasksList().add(newTaskStatus);
                                status.incrementCounterForTotalTaskType(taskModel.getTASK_TYPE());

                            }

                            found = true;


                            // The Day is appended even when the entry already existed, so this
                            // date can appear again in the list.
                            TaskObject object = realm.where(TaskObject.class).equalTo("taskId", taskModel.getTASK_ID()).findFirst();

                            if (object != null) {
                                object.getDaysList().add(new Day(status.getStatusDate()));
                            } else {
                                object = new TaskObject(taskModel.getTASK_ID());
                                object.getDaysList().add(new Day(status.getStatusDate()));
                            }

                            realm.copyToRealmOrUpdate(object);
                        } else {

                            TaskStatus targetTaskStatus = null;
                            if (status.getTodaysTasksList().size() > 0) {
                                targetTaskStatus = status.getTodaysTasksList().where().equalTo("task_id", taskModel.getTASK_ID()).findFirst();
                            }

                            if (targetTaskStatus != null) {

                                // Both counters are lowered under the entry's stored type before
                                // the entry is removed, since the type cannot be read afterwards.
                                status.decrementCounterForTotalTaskType(targetTaskStatus.getTask_type());
                                if (targetTaskStatus.getTaskStatus().equalsIgnoreCase("Completed")) {
                                    status.decrementCounterForCompTaskType(targetTaskStatus.getTask_type());
                                }

                                status.getTodaysTasksList().remove(targetTaskStatus);

                                TaskObject object = realm.where(TaskObject.class).equalTo("taskId", taskModel.getTASK_ID()).findFirst();

                                if (object != null) {
                                    // Only the first Day with this date is removed, so earlier
                                    // repeated appends of that date leave further copies in the
                                    // list.
                                    Day day = object.getDaysList().where().equalTo("date", status.getStatusDate()).findFirst();
                                    if (day != null) {
                                        object.getDaysList().remove(day);

                                    }
                                }

                                realm.copyToRealmOrUpdate(object);
                            }
                        }

                        status.setTodaysEfficiency();           // to set today efficiency
                        realm.copyToRealmOrUpdate(status);


                        // Sits inside the loop, so an active alarm is set once for each status in
                        // the range, with the same arguments every time.
                        if (taskModel.getAlarmModel() != null) {
                            if (taskModel.getAlarmModel().IS_ACTIVE()) {
                                //Set Alarm for taskModel
                                MyAlarmManager.getMyAlarmManager(context).setAlarm(taskModel.getTASK_ID(), taskModel.getTASK_TYPE(), taskModel.getAlarmModel().getALARM_TIME());

                            }
                        }
                    }
                }


                // No status from today on matched the task date
                if (!found) {

                    // Reached when no status from today on carries the task's date, for example a
                    // date before today. An existing status for that date gets no entry here, only
                    // a refreshed efficiency and another Day on the task's TaskObject.
                    DailyStatus status = realm.where(DailyStatus.class).equalTo("statusDate", taskDate).findFirst();

                    if (status == null) {
                        status = new DailyStatus();
                        status.setStatusDate(taskDate);

                        TaskStatus taskStatus = new TaskStatus(taskModel.getTASK_ID(), "Pending");

                        taskStatus.setTask_type(taskModel.getTASK_TYPE());
                        taskStatus.setTask_time(taskModel.getTASK_TIME());
                        taskStatus.setTaskModel(taskModel);

                        status.getTodaysTasksList().add(taskStatus);
                        status.incrementCounterForTotalTaskType(taskModel.getTASK_TYPE());


                    }

                    status.setTodaysEfficiency();
                    realm.copyToRealmOrUpdate(status);

                    TaskObject object = realm.where(TaskObject.class).equalTo("taskId", taskModel.getTASK_ID()).findFirst();
                    if (object != null) {
                        object.getDaysList().add(new Day(status.getStatusDate()));
                    } else {
                        object = new TaskObject(taskModel.getTASK_ID());
                        object.getDaysList().add(new Day(status.getStatusDate()));
                    }


                    realm.copyToRealmOrUpdate(object);

                    if (taskModel.getAlarmModel() != null) {
                        if (taskModel.getAlarmModel().IS_ACTIVE()) {
                            //Set Alarm for taskModel
                            MyAlarmManager.getMyAlarmManager(context).setAlarm(taskModel.getTASK_ID(), taskModel.getTASK_TYPE(), taskModel.getAlarmModel().getALARM_TIME());
                        }
                    }

                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {

            }
        });
    }


    /**
     * Removes a task everywhere: its entry from each day listed on its TaskObject, then the
     * TaskObject and the TaskModel, and cancels its alarm after the commit. It expects a
     * TaskObject for the id and a DailyStatus for every listed day, since neither lookup is
     * checked for null. With deleteStatistics false the entries go but the day counters keep
     * counting the task.
     */
    public void deleteTask(final Long deletedTaskId, final boolean deleteStatistics) {

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {


                TaskObject object = realm.where(TaskObject.class).equalTo("taskId", deletedTaskId).findFirst();


                // Iterated before the TaskObject is deleted below, because its days list is the
                // only record of which days hold the task.
                for (Day day : object.getDaysList()) {
                    final DailyStatus status = realm.where(DailyStatus.class).
                            equalTo("statusDate", day.getDate()).findFirst();
                    RealmList<TaskStatus> taskStatuses = status.getTodaysTasksList();
                    final TaskStatus targetTaskStatus = taskStatuses.where().equalTo("task_id", deletedTaskId).findFirst();
                    if (targetTaskStatus != null) {
                        if (deleteStatistics) {
                            // The completed counter is lowered only for a Completed entry,
                            // matching how markTaskAsCompleted raised it.
                            status.decrementCounterForTotalTaskType(targetTaskStatus.getTask_type());
                            if (targetTaskStatus.getTaskStatus().equalsIgnoreCase("Completed")) {
                                status.decrementCounterForCompTaskType(targetTaskStatus.getTask_type());
                            }
                        }
                        taskStatuses.remove(targetTaskStatus);
                    }
                    // Call for efficiency percentage
                    status.setTodaysEfficiency();

                    // Update status
                    realm.copyToRealmOrUpdate(status);
                }

                // Deleting the TaskObject last keeps its days list readable for the whole loop
                // above.
                object.deleteFromRealm();

                // Row of Task Model


                TaskModel taskModel = realm.where(TaskModel.class).equalTo("TASK_ID", deletedTaskId).findFirst();

                if (taskModel != null) {

                    taskModel.deleteFromRealm();
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {                                       // Cancel the alarms of tasks
                MyAlarmManager.getMyAlarmManager(context).cancelAlarm(deletedTaskId);

            }
        });

    }

    /**
     * Sets a day's entry back to Pending, lowers its completed counter and sets the stored alarm
     * again if it is active. Unlike markTaskAsCompleted there is no check of the current status
     * first, so an entry that is already Pending still lowers the counter.
     */
    public void markTaskAsIncompleted(final String date, final Long task_id) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                DailyStatus status = realm.where(DailyStatus.class).equalTo("statusDate", date).findFirst();     //Checking if there is already an entry of current date

                if (status != null) {
                    TaskStatus targetTaskStatus = null;

                    if (status.getTodaysTasksList().size() > 0) {
                        targetTaskStatus = status.getTodaysTasksList().where().equalTo("task_id", task_id).findFirst();
                    }

                    if (targetTaskStatus != null) {
                        targetTaskStatus.setTaskStatus("Pending");
                        // The counter key is the linked TaskModel's type, the same key
                        // markTaskAsCompleted raised.
                        status.decrementCounterForCompTaskType(targetTaskStatus.getTaskModel().getTASK_TYPE());

                        if (targetTaskStatus.getTaskModel().getAlarmModel() != null) {
                            if (targetTaskStatus.getTaskModel().getAlarmModel().IS_ACTIVE()) {
                                MyAlarmManager alarmManager = MyAlarmManager.getMyAlarmManager(context);
                                // Reuses the ALARM_TIME already stored on the model, as last
                                // derived by updateTimeForAlarm or set when the task was saved.
                                alarmManager.setAlarm(targetTaskStatus.getTask_id(), targetTaskStatus.getTask_type(), targetTaskStatus.getTaskModel().getAlarmModel().getALARM_TIME());
                            }
                        }
                    }

                    status.setTodaysEfficiency();
                    realm.copyToRealmOrUpdate(status);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {

            }
        });
    }

}
