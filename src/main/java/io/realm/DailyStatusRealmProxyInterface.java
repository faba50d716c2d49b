/*
 * Getter and setter pairs for one day's status record. It holds a text date, the list of that
 * day's TaskStatus entries, and a total and a completed count for each of seven repeat types. It
 * also holds an int efficiency value and a second date stored as a long.
 */
package io.realm;

import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskStatus;

public interface DailyStatusRealmProxyInterface {
    public String realmGet$statusDate();
    public void realmSet$statusDate(String value);
    /**
     * The widget factory queries this list, keeping entries not marked Completed and sorting them
     * by task_time.
     */
    public RealmList<TaskStatus> realmGet$todaysTasksList();
    public void realmSet$todaysTasksList(RealmList<TaskStatus> value);
    /**
     * The counts come in matching pairs, total and comp, for the types Never repeat, Daily,
     * Weekly, Weekend, Weekdays, Monthly and Yearly.
     */
    public long realmGet$totalNeverRepeatTasks();
    public void realmSet$totalNeverRepeatTasks(long value);
    public long realmGet$totalDailyTasks();
    public void realmSet$totalDailyTasks(long value);
    public long realmGet$totalWeeklyTasks();
    public void realmSet$totalWeeklyTasks(long value);
    public long realmGet$totalWeekendTasks();
    public void realmSet$totalWeekendTasks(long value);
    public long realmGet$totalWeekdaysTasks();
    public void realmSet$totalWeekdaysTasks(long value);
    public long realmGet$totalMonthlyTasks();
    public void realmSet$totalMonthlyTasks(long value);
    public long realmGet$totalYearlyTasks();
    public void realmSet$totalYearlyTasks(long value);
    public long realmGet$compNeverRepeatTasks();
    public void realmSet$compNeverRepeatTasks(long value);
    public long realmGet$compDailyTasks();
    public void realmSet$compDailyTasks(long value);
    public long realmGet$compWeeklyTasks();
    public void realmSet$compWeeklyTasks(long value);
    public long realmGet$compWeekendTasks();
    public void realmSet$compWeekendTasks(long value);
    public long realmGet$compWeekdaysTasks();
    public void realmSet$compWeekdaysTasks(long value);
    public long realmGet$compMonthlyTasks();
    public void realmSet$compMonthlyTasks(long value);
    public long realmGet$compYearlyTasks();
    public void realmSet$compYearlyTasks(long value);
    public int realmGet$todaysEfficiency();
    public void realmSet$todaysEfficiency(int value);
    /**
     * Held as a long, alongside the text statusDate.
     */
    public long realmGet$date();
    public void realmSet$date(long value);
}
